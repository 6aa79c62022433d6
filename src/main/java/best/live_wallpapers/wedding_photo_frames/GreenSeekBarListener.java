package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;

/**
 * Recomputes the photo from the green bar.
 */
class GreenSeekBarListener extends FilterSeekBarListener {

    GreenSeekBarListener(Second second) {
        super(second);
    }

    @Override
    Bitmap filter() {
        return this.activity.getGreenFilteredBitmap();
    }
}
