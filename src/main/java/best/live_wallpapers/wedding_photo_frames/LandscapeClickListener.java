/*
 * The landscape choice of the frame-type dialog: it closes the dialog and opens the landscape frame
 * picker.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class LandscapeClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final Dialog dialog;

    LandscapeClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.startActivity(new Intent(activity, BackgroundSelectionActivity.class));
    }
}
