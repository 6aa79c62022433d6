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
            this.activity.mode = 2;
            Second.userPhoto.setImageBitmap(Second.sourceBitmap);
        }

        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Second.buttonsLayout.setVisibility(0);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.editImageLayout.setVisibility(4);
        Second.editImageLayout.clearAnimation();
        Second.cancelButton.setVisibility(4);
        Second.okButton.setVisibility(4);
        Second.rgbSeekBarLayout.setVisibility(4);
        Second.seekBarLayout.setVisibility(4);
        this.activity.rgbButtonsLayout.setVisibility(4);
        this.activity.rgbButtonsLayout.clearAnimation();
    }
}
