package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Commits the filtered bitmap as the new source and original, then returns to the main button bar.
 */
class RgbOkClickListener implements View.OnClickListener {
    final Second activity;

    RgbOkClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Second.buttonsLayout.setVisibility(0);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.editImageLayout.setVisibility(4);
        Second.editImageLayout.clearAnimation();
        Second.cancelButton.setVisibility(4);
        Second.okButton.setVisibility(4);
        Second.seekBarLayout.setVisibility(4);
        Second.rgbSeekBarLayout.setVisibility(4);
        this.activity.rgbButtonsLayout.setVisibility(4);
        this.activity.rgbButtonsLayout.clearAnimation();
        // Both statics end up pointing at the same Bitmap object, not copies; later edits to one
        // are seen through the other.
        Second.sourceBitmap = Second.filteredBitmap;
        Second.originalBitmap = Second.sourceBitmap;
    }
}
