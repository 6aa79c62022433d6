package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

/**
 * Shows the RGB button and slides it in.
 */
class ShowArrowClickListener implements View.OnClickListener {
    final FramePagerAdapter adapter;

    ShowArrowClickListener(FramePagerAdapter framePagerAdapter) {
        this.adapter = framePagerAdapter;
    }

    @Override
    public void onClick(View view) {
// The view is made visible before the animation so the slide-in can be seen.
adapter.activity.arrowView.setVisibility(View.VISIBLE);
adapter.activity.arrowView.startAnimation(adapter.activity.arrowAnimation);
    }
}
