package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;
import android.widget.SeekBar;

/**
 * Seek bar listener of the landscape editor: each move recomputes the filter from sourceBitmap
 * and shows the result. Subclasses pick the filter.
 */
abstract class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final Second activity;

    FilterSeekBarListener(Second second) {
        this.activity = second;
    }

    abstract Bitmap filter();

    @Override
    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
        Second.userPhoto.setImageBitmap(filter());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
    }
}
