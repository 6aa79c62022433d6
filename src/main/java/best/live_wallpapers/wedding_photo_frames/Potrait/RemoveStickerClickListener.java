/*
 * Deletes the sticker held in StickerTouchListener.currentSticker from the static totalLayout,
 * requests a redraw and closes the delete dialog.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

import best.live_wallpapers.wedding_photo_frames.StickerTouchListener;

final class RemoveStickerClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Potrait_Second.totalLayout.removeView(StickerTouchListener.currentSticker);
        Potrait_Second.totalLayout.invalidate();
        Potrait_Second.deleteDialog.dismiss();
    }
}
