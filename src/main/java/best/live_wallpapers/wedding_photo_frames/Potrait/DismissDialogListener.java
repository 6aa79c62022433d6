/*
 * Dialog button handler with an empty click body, so pressing its button changes no editor state.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final Potrait_Second activity;

    DismissDialogListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
