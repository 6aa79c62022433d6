package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Removes the sticker last long-pressed, then closes the delete dialog.
 */
final class PreviewOkClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // selectedView is set by ImageTouchListener.
        Second.totalLayout.removeView(ImageTouchListener.selectedView);
        Second.totalLayout.invalidate();
        Second.previewDialog.dismiss();
    }
}
