/*
 * Delegates a click to showRgbControls on the activity passed to the constructor.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class RgbClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    RgbClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showRgbControls();
    }
}
