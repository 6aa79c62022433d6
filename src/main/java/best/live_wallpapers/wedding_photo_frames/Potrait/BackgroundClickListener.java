/*
 * Hides the RGB seek bar, RGB and seek bar panels before asking the activity for the background
 * dialog, so no adjustment panel stays visible behind it.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class BackgroundClickListener
  implements View.OnClickListener
{
  final Potrait_Second activity;

  BackgroundClickListener(Potrait_Second activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
    Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
    activity.showBackgroundDialog();
  }
}
