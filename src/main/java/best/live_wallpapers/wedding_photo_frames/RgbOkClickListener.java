/*
 * Accepts an RGB adjustment: default touch handling comes back, the main buttons row returns with
 * the adjustment controls hidden, and filteredBitmap becomes both sourceBitmap and originalBitmap.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class RgbOkClickListener implements View.OnClickListener {
    final Second activity;

    RgbOkClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Second.buttonsLayout.setVisibility(View.VISIBLE);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.clearAnimation();
        Second.cancelButton.setVisibility(View.INVISIBLE);
        Second.okButton.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.rgbButtonsLayout.setVisibility(View.INVISIBLE);
        this.activity.rgbButtonsLayout.clearAnimation();
        // Both fields now refer to the same filtered bitmap, so a later RGB cancel in either mode
        // restores this result rather than the earlier photo.
        Second.sourceBitmap = Second.filteredBitmap;
        Second.originalBitmap = Second.sourceBitmap;
    }
}
