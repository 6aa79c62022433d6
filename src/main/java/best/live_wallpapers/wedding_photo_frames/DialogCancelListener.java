/*
 * When the dialog is cancelled, for example by back or an outside touch, the activity's scroll
 * view is made visible again.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;
import android.view.View;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    private final MainActivity activity;

    DialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.findViewById(R.id.myscrollview).setVisibility(View.VISIBLE);
    }
}
