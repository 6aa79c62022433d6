/*
 * Recomputes and shows the blue-tinted photo on every blue slider change, whether it comes from a
 * drag or from code.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.widget.SeekBar;

class BlueSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Potrait_Second activity;

    BlueSeekBarListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // The progress argument goes unused; the next line shows the static filterResult, so this
        // call must run first.
        activity.getBlueTintedBitmap();
        Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.filterResult);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
