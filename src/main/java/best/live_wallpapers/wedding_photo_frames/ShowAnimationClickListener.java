/*
 * On click, makes the arrowView of the ImageChooser's activity visible and then starts
 * arrowAnimation on it, reading both fields at click time.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class ShowAnimationClickListener implements View.OnClickListener {


    final  ImageChooser owner;
    ShowAnimationClickListener(ImageChooser imageChooser)
    {
       owner = imageChooser;
    }

    public void onClick(View v) {
        owner.activity.arrowView.setVisibility(View.VISIBLE);
        owner.activity.arrowView.startAnimation(owner.activity.arrowAnimation);
    }
}
