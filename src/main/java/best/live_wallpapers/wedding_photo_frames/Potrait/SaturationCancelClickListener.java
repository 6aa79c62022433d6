/*
 * Reverses the screen opened by SaturationClickListener: every view that one showed is hidden
 * again, buttonsLayout returns with rightScaleAnimation, and the touch listener it removed is
 * replaced by a new DefaultTouchListener.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

import best.live_wallpapers.wedding_photo_frames.DefaultTouchListener;

class SaturationCancelClickListener implements View.OnClickListener
{
  final Potrait_Second activity;

  SaturationCancelClickListener(Potrait_Second activity)
  {
    this.activity = activity;
  }
  
  /**
   * Shows greenBitmap when mode is 1 and sourceBitmap otherwise, then restores the main
   * menu and hides the editing panels.
   */
  public void onClick(View view)
  {
    if (activity.mode == 1)
    { 
      activity.mode = 1;
      Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.greenBitmap);
     }
    
    else{
      // Any mode other than 1, such as 0, is stored as 2, so the next cancel also shows
      // sourceBitmap.
      activity.mode = 2;
      Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.sourceBitmap);
    }
    Potrait_Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
    Potrait_Second.buttonsLayout.setVisibility(View.VISIBLE);
    Potrait_Second.buttonsLayout.startAnimation(activity.rightScaleAnimation);
    // INVISIBLE views keep their layout space.
    Potrait_Second.okButton.setVisibility(View.INVISIBLE);
    Potrait_Second.cancelButton.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
    activity.saturationLayout.setVisibility(View.INVISIBLE);
    // Without clearAnimation, a running entry animation on saturationLayout could keep drawing it
    // after it is set invisible.
    activity.saturationLayout.clearAnimation();
  }
}
