package best.live_wallpapers.wedding_photo_frames.wallpaper;

import android.graphics.Bitmap;

/**
 * A falling picture of the wallpaper's card list; it falls as BubbleSprite does.
 */
public class CardSprite extends BubbleSprite {

    public CardSprite(Bitmap bitmap, int screenHeight, int screenWidth) {
        super(bitmap, screenHeight, screenWidth);
    }
}
