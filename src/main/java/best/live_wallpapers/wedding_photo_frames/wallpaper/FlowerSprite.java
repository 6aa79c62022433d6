package best.live_wallpapers.wedding_photo_frames.wallpaper;

import android.graphics.Bitmap;

/**
 * A falling picture of the wallpaper's flower list; it falls as BubbleSprite does.
 */
public class FlowerSprite extends BubbleSprite {

    public FlowerSprite(Bitmap bitmap, int screenHeight, int screenWidth) {
        super(bitmap, screenHeight, screenWidth);
    }
}
