/*
 * Closes the shared static deleteDialog on click, leaving every sticker in place.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

final class CloseDialogClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Potrait_Second.deleteDialog.dismiss();
    }
}
