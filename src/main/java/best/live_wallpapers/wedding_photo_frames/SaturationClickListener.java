/*
 * Switches Second into saturation editing: userPhoto's touch listener is removed, so touches on
 * the photo are not handled while adjusting, the main buttons row animates away, and the
 * saturation buttons, OK, Cancel and the seek-bar panel are shown.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class SaturationClickListener implements View.OnClickListener {
    final Second activity;

    SaturationClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        Second.userPhoto.setOnTouchListener((View.OnTouchListener)null);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.clearAnimation();
        Second.buttonsLayout.setVisibility(View.INVISIBLE);
        Second.buttonsLayout.startAnimation(this.activity.layoutDownAnimation);
        this.activity.saturationButtonsLayout.setVisibility(View.VISIBLE);
        this.activity.saturationButtonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.okButton.setVisibility(View.VISIBLE);
        Second.cancelButton.setVisibility(View.VISIBLE);
        Second.seekBarLayout.setVisibility(View.VISIBLE);
        // If the saturation seek bar itself was INVISIBLE it is shown as well; the other calls in
        // this block repeat ones just made, and a seek bar set to GONE does not match this check.
        if(Second.saturationSeekBar.getVisibility() == View.INVISIBLE) {
            Second.saturationSeekBar.setVisibility(View.VISIBLE);
            this.activity.saturationButtonsLayout.setVisibility(View.VISIBLE);
            Second.okButton.setVisibility(View.VISIBLE);
            Second.cancelButton.setVisibility(View.VISIBLE);
            Second.seekBarLayout.setVisibility(View.VISIBLE);
        }

    }
}
