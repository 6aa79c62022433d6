package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;

/**
 * Negative button of the save dialog; closes it and leaves everything as it is.
 */
class SaveConfirmNoListener implements DialogInterface.OnClickListener {
    final Second activity;

    SaveConfirmNoListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
