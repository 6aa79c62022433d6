package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Restores the photo to the temp bitmap or the source bitmap and returns the screen to the main
 * button bar.
 */
class SaturationCancelClickListener implements View.OnClickListener {
    final Second activity;

    SaturationCancelClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // Mode is set to the value it already holds in both branches; only the bitmap shown
        // depends on it.
        if(this.activity.mode == 1) {
            this.activity.mode = 1;
            Second.userPhoto.setImageBitmap(Second.tempBitmap);
        } else {
            this.activity.mode = 2;
            Second.userPhoto.setImageBitmap(Second.sourceBitmap);
        }

        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        // Visibility 0 is VISIBLE and 4 is INVISIBLE; hidden panels still keep their layout space.
        Second.buttonsLayout.setVisibility(0);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.cancelButton.setVisibility(4);
        Second.okButton.setVisibility(4);
        Second.editImageLayout.setVisibility(4);
        Second.editImageLayout.clearAnimation();
        Second.rgbSeekBarLayout.setVisibility(4);
        Second.seekBarLayout.setVisibility(4);
        this.activity.saturationButtonsLayout.setVisibility(4);
        this.activity.saturationButtonsLayout.clearAnimation();
    }
}
