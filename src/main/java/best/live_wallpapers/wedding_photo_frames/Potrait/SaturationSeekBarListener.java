/*
 * Recomputes the saturated photo and displays it on every saturation slider change.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.widget.SeekBar;

class SaturationSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Potrait_Second activity;

    SaturationSeekBarListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Must run before the next line, which shows whatever the static filterResult holds.
        activity.getSaturatedBitmap();
        Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.filterResult);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
