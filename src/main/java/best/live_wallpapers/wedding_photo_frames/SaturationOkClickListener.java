/*
 * Ends saturation editing in Second: the photo can be dragged and zoomed again, the filter
 * controls are hidden, and the saturated result becomes the base for later edits.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Returns from the saturation panel to the main buttons and keeps the saturated photo.
 */
class SaturationOkClickListener implements View.OnClickListener {
    final Second activity;

    SaturationOkClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // A new listener has no leftover gesture state and moves the photo from its current
        // matrix.
        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Second.buttonsLayout.setVisibility(View.VISIBLE);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.cancelButton.setVisibility(View.INVISIBLE);
        Second.okButton.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.saturationButtonsLayout.setVisibility(View.INVISIBLE);
        this.activity.saturationButtonsLayout.clearAnimation();
        // filteredBitmap becomes the new source, so later filters build on the saturated photo,
        // and tempBitmap is set to it too.
        Second.sourceBitmap = Second.filteredBitmap;
        Second.tempBitmap = Second.sourceBitmap;
    }
}
