package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

/**
 * Opens the RGB colour controls.
 */
class RgbClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    RgbClickListener(Potrait_Second potrait_second) {
        this.activity = potrait_second;
    }

    @Override
    public void onClick(View view) {
        activity.showRgbControls();
    }
}
