/*
 * Confirms the RGB adjustment in Potrait_Second. It brings back the main buttons with an
 * animation, hides the RGB panels and the OK and cancel buttons, and keeps the filtered photo.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

import best.live_wallpapers.wedding_photo_frames.DefaultTouchListener;

class RgbOkClickListener
  implements View.OnClickListener
{
  final Potrait_Second activity;

  RgbOkClickListener(Potrait_Second activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // A new DefaultTouchListener has no leftover gesture state, so dragging starts from the
    // photo's current image matrix.
    Potrait_Second.userPhoto.setOnTouchListener(new DefaultTouchListener());
    Potrait_Second.buttonsLayout.setVisibility(View.VISIBLE);
    Potrait_Second.buttonsLayout.startAnimation(activity.rightScaleAnimation);
    Potrait_Second.okButton.setVisibility(View.INVISIBLE);
    Potrait_Second.cancelButton.setVisibility(View.INVISIBLE);
    Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
    activity.rgbButtonsLayout.setVisibility(View.INVISIBLE);
    activity.rgbButtonsLayout.clearAnimation();
    // The accepted filterResult becomes the base that later filters start from, and blueBitmap is
    // reset to it as well.
    Potrait_Second.sourceBitmap = Potrait_Second.filterResult;
    Potrait_Second.blueBitmap = Potrait_Second.sourceBitmap;
  }
}
