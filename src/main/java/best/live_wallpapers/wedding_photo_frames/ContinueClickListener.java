/*
 * The "continue" choice of the storage permission dialog: it closes the dialog and asks the system
 * for both storage permissions with request code 0.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.Manifest;
import android.support.v4.app.ActivityCompat;
import android.view.View;

class ContinueClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ContinueClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.permissionDialog.dismiss();
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
    }
}
