package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;

/**
 * Recomputes the photo from the red bar.
 */
class RedSeekBarListener extends FilterSeekBarListener {

    RedSeekBarListener(Second second) {
        super(second);
    }

    @Override
    Bitmap filter() {
        return this.activity.getRedFilteredBitmap();
    }
}
