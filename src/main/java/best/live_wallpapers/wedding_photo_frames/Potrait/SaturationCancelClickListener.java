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
   * Shows greenBitmap when pendingOffset is 1 and sourceBitmap otherwise, then restores the main
   * menu and hides the editing panels.
   */
  public void onClick(View view)
  {
    if (activity.pendingOffset == 1)
    { 
      activity.pendingOffset = 1;
      Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.greenBitmap);
     }
    
    else{
      activity.pendingOffset = 2;
      Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.sourceBitmap);
    }
    Potrait_Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
    Potrait_Second.buttonsLayout.setVisibility(View.VISIBLE);
    Potrait_Second.buttonsLayout.startAnimation(activity.rightScaleAnimation);
    // A visibility of 4 is View.INVISIBLE, so these views keep their layout space.
    Potrait_Second.okButton.setVisibility(4);
    Potrait_Second.cancelButton.setVisibility(4);
    Potrait_Second.rgbSeekBarLayout.setVisibility(4);
    Potrait_Second.rgbLayout.setVisibility(4);
    Potrait_Second.seekBarLayout.setVisibility(4);
    activity.saturationLayout.setVisibility(4);
    activity.saturationLayout.clearAnimation();
  }
}
