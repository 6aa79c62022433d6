package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Switches to saturation editing: disables photo dragging, swaps the main bar for the saturation
 * buttons and shows the seek bars.
 */
class SaturationClickListener implements View.OnClickListener {
    final Second activity;

    SaturationClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // Null removes the touch listener so the photo cannot be moved while sliders are in use.
        Second.userPhoto.setOnTouchListener((View.OnTouchListener)null);
        Second.rgbSeekBarLayout.setVisibility(4);
        Second.editImageLayout.setVisibility(4);
        Second.editImageLayout.clearAnimation();
        Second.buttonsLayout.setVisibility(4);
        Second.buttonsLayout.startAnimation(this.activity.layoutDownAnimation);
        this.activity.saturationButtonsLayout.setVisibility(0);
        this.activity.saturationButtonsLayout.startAnimation(this.activity.rightScaleAnimation);
        Second.okButton.setVisibility(0);
        Second.cancelButton.setVisibility(0);
        Second.seekBarLayout.setVisibility(0);
        // Only makes the saturation bar visible if it was INVISIBLE (4); a GONE bar stays hidden.
        if(Second.saturationSeekBar.getVisibility() == 4) {
            Second.saturationSeekBar.setVisibility(0);
            this.activity.saturationButtonsLayout.setVisibility(0);
            Second.okButton.setVisibility(0);
            Second.cancelButton.setVisibility(0);
            Second.seekBarLayout.setVisibility(0);
        }

    }
}
