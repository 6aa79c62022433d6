/*
 * Commits the colour adjustment. It restores a DefaultTouchListener on the photo, brings back the
 * animated button bar, and hides the OK and cancel buttons and every adjustment panel. It then
 * makes the filtered bitmap the new starting point.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

import best.live_wallpapers.wedding_photo_frames.DefaultTouchListener;

class SaturationOkClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    SaturationOkClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Potrait_Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
        Potrait_Second.buttonsLayout.setVisibility(View.VISIBLE);
        Potrait_Second.buttonsLayout.startAnimation(activity.rightScaleAnimation);
        Potrait_Second.cancelButton.setVisibility(View.INVISIBLE);
        Potrait_Second.okButton.setVisibility(View.INVISIBLE);
        Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
        Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
        activity.saturationLayout.setVisibility(View.INVISIBLE);
        // Stops any animation still running on the now hidden panel.
        activity.saturationLayout.clearAnimation();
        // From here on, sourceBitmap and greenBitmap both point at filterResult, so the next
        // filter starts from the adjusted photo.
        Potrait_Second.sourceBitmap = Potrait_Second.filterResult;
        Potrait_Second.greenBitmap = Potrait_Second.sourceBitmap;
    }
}
