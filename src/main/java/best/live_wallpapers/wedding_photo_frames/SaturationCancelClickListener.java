/*
 * Cancels a saturation adjustment: userPhoto goes back to tempBitmap in mode 1 or to sourceBitmap
 * otherwise, touch handling returns to DefaultTouchListener, and the screen returns to the main
 * buttons row with the saturation buttons, OK, Cancel, the edit panel and both seek-bar panels
 * hidden.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class SaturationCancelClickListener implements View.OnClickListener {
    final Second activity;

    SaturationCancelClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // Mode 1 restores tempBitmap here, whereas RgbCancelClickListener restores originalBitmap.
        if(this.activity.mode == 1) {
            this.activity.mode = 1;
            Second.userPhoto.setImageBitmap(Second.tempBitmap);
        } else {
            // Any mode other than 1 ends up as mode 2.
            this.activity.mode = 2;
            Second.userPhoto.setImageBitmap(Second.sourceBitmap);
        }

        Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        // Hidden panels still keep their layout space.
        Second.buttonsLayout.setVisibility(View.VISIBLE);
        Second.buttonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.cancelButton.setVisibility(View.INVISIBLE);
        Second.okButton.setVisibility(View.INVISIBLE);
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.clearAnimation();
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.saturationButtonsLayout.setVisibility(View.INVISIBLE);
        this.activity.saturationButtonsLayout.clearAnimation();
    }
}
