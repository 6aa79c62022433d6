/*
 * Opens the saturation editing screen: the main buttonsLayout animates out, and saturationLayout,
 * rgbLayout, seekBarLayout, OK and cancel are shown. rgbSeekBarLayout stays hidden, so only the
 * saturation controls appear.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class SaturationClickListener
  implements View.OnClickListener
{
  final Potrait_Second activity;

  SaturationClickListener(Potrait_Second activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // Clearing the listener stops touch handling on the photo while the panel is open, until
    // SaturationCancelClickListener sets a new DefaultTouchListener.
    Potrait_Second.userPhoto.setOnTouchListener(null);
    Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbLayout.setVisibility(View.VISIBLE);
    Potrait_Second.buttonsLayout.setVisibility(View.INVISIBLE);
    // The bar is made invisible before the down animation starts; a view with a running animation
    // is still drawn, so the animation plays to its end before the bar disappears.
    Potrait_Second.buttonsLayout.startAnimation(activity.layoutDownAnimation);
    activity.saturationLayout.setVisibility(View.VISIBLE);
    activity.saturationLayout.startAnimation(activity.rightScaleAnimation);
    Potrait_Second.cancelButton.setVisibility(View.VISIBLE);
    Potrait_Second.okButton.setVisibility(View.VISIBLE);
    Potrait_Second.seekBarLayout.setVisibility(View.VISIBLE);
    // Makes the seek bar visible again if it was hidden.
    if (Potrait_Second.saturationSeekBar.getVisibility() == View.INVISIBLE)
    {
      Potrait_Second.saturationSeekBar.setVisibility(View.VISIBLE);
      activity.saturationLayout.setVisibility(View.VISIBLE);
      Potrait_Second.cancelButton.setVisibility(View.VISIBLE);
      Potrait_Second.okButton.setVisibility(View.VISIBLE);
      Potrait_Second.seekBarLayout.setVisibility(View.VISIBLE);
      Potrait_Second.rgbLayout.setVisibility(View.VISIBLE);
    }
  }
}
