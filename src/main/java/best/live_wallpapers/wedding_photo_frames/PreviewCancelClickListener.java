/*
 * Cancel button of Second's delete dialog: it only closes the dialog and keeps the sticker.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

final class PreviewCancelClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        Second.previewDialog.dismiss();
    }
}
