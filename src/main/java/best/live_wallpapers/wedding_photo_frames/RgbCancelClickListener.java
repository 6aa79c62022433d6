/*
 * Cancels an RGB adjustment in Second: userPhoto is restored from originalBitmap when mode is 1 or
 * from sourceBitmap otherwise, and DefaultTouchListener is put back. The screen then returns to
 * the main buttons row, with the edit panel, OK and Cancel, both seek-bar panels and the RGB
 * buttons hidden.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Same as SaturationCancelClickListener but falls back to originalBitmap in mode 1 and hides the RGB
 * buttons instead of the saturation ones.
 */
class RgbCancelClickListener implements View.OnClickListener {
    final Second activity;

    RgbCancelClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        if(this.activity.mode == 1) {
            this.activity.mode = 1;
            Second.userPhoto.setImageBitmap(Second.originalBitmap);
        } else {
            // Any mode other than 1 ends up as mode 2.
            this.activity.mode = 2;
            Second.userPhoto.setImageBitmap(Second.sourceBitmap);
        }

        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Second.buttonsLayout.setVisibility(View.VISIBLE);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.clearAnimation();
        Second.cancelButton.setVisibility(View.INVISIBLE);
        Second.okButton.setVisibility(View.INVISIBLE);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.rgbButtonsLayout.setVisibility(View.INVISIBLE);
        this.activity.rgbButtonsLayout.clearAnimation();
    }
}
