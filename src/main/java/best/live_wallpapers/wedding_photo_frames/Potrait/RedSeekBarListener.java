/*
 * Rebuilds and shows the red-tinted photo on each red slider change.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.widget.SeekBar;

class RedSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Potrait_Second activity;

    RedSeekBarListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        // Unlike the blue and green listeners, this one copies the slider's progress into
        // colorOffset before asking for the tinted bitmap; progress 40 stores 40.
        activity.colorOffset = Potrait_Second.redSeekBar.getProgress();
        activity.getRedTintedBitmap();
        Potrait_Second.userPhoto.setImageBitmap(Potrait_Second.filterResult);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
