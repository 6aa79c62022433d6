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
  
  /**
   * Removes the touch listener so the photo can't be dragged while the panel is open, then shows
   * the saturation controls.
   */
  public void onClick(View view)
  {
    Potrait_Second.userPhoto.setOnTouchListener(null);
    Potrait_Second.rgbSeekBarLayout.setVisibility(4);
    Potrait_Second.rgbLayout.setVisibility(0);
    Potrait_Second.buttonsLayout.setVisibility(4);
    Potrait_Second.buttonsLayout.startAnimation(activity.layoutDownAnimation);
    activity.saturationLayout.setVisibility(0);
    activity.saturationLayout.startAnimation(activity.rightScaleAnimation);
    Potrait_Second.cancelButton.setVisibility(0);
    Potrait_Second.okButton.setVisibility(0);
    Potrait_Second.seekBarLayout.setVisibility(0);
    // Makes the seek bar visible again if it was hidden (4 is INVISIBLE); 0 is View.VISIBLE.
    if (Potrait_Second.saturationSeekBar.getVisibility() == 4)
    {
      Potrait_Second.saturationSeekBar.setVisibility(0);
      activity.saturationLayout.setVisibility(0);
      Potrait_Second.cancelButton.setVisibility(0);
      Potrait_Second.okButton.setVisibility(0);
      Potrait_Second.seekBarLayout.setVisibility(0);
      Potrait_Second.rgbLayout.setVisibility(0);
    }
  }
}
