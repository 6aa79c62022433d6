package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;

/**
 * Recomputes the photo from the saturation bar.
 */
class SaturationSeekBarListener extends FilterSeekBarListener {

    SaturationSeekBarListener(Second second) {
        super(second);
    }

    @Override
    Bitmap filter() {
        return this.activity.getSaturatedBitmap();
    }
}
