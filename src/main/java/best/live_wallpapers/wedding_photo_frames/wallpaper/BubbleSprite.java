package best.live_wallpapers.wedding_photo_frames.wallpaper;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * A picture that falls over the wallpaper: it starts just above the top at a random x, falls at
 * its own pace of 1 to 4 pixels a frame, and comes back from the top once it is below the bottom.
 * FlowerSprite and CardSprite fall the same way.
 */
public class BubbleSprite {
    private static final Random random = new Random();
    private final Bitmap bitmap;
    private final int screenHeight, screenWidth;
    private final int speed;
    float x, y;

    public BubbleSprite(Bitmap bitmap, int screenHeight, int screenWidth) {
        this.bitmap = bitmap;
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.speed = 1 + random.nextInt(4);
        startAtTop();
    }

    private void startAtTop() {
        x = random.nextInt(Math.max(1, screenWidth - bitmap.getWidth()));
        y = -bitmap.getHeight();
    }

    public void update() {
        y += speed;
        if (y > screenHeight) {
            startAtTop();
        }
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }
}
