/*
 * The "not now" choice of the storage permission dialog: it only closes the dialog.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class NotNowClickListener implements View.OnClickListener {

    private final MainActivity activity;

    NotNowClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
    }
}
