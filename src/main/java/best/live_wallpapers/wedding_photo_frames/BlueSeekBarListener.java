package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;

/**
 * Recomputes the photo from the blue bar.
 */
class BlueSeekBarListener extends FilterSeekBarListener {

    BlueSeekBarListener(Second second) {
        super(second);
    }

    @Override
    Bitmap filter() {
        return this.activity.getBlueFilteredBitmap();
    }
}
