/*
 * Checks under Robolectric that a CardSprite from a 10x10 bitmap starts at y -10, moves down with
 * each update, and returns to y -10 after passing 96.
 */
package best.live_wallpapers.wedding_photo_frames.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BubbleSpriteTest {

    @Test
    public void aSpriteFallsFromAboveTheTopAndComesBackThereOncePastTheBottom() {
        BubbleSprite sprite = new CardSprite(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 100, 50);
        assertEquals(-10, sprite.y, 0);
        assertTrue(sprite.x >= 0 && sprite.x <= 40);
        float previous = sprite.y;
        int frames = 0;
        // Stops on the first update that lowers y, the wrap to the top; previous keeps the last y
        // before it.
        while (sprite.y >= previous) {
            previous = sprite.y;
            sprite.update();
            frames++;
        }
        assertTrue(previous > 100 - 4);
        assertEquals(-10, sprite.y, 0);
        // 110 / 4 is 27: covering -10 to past 96 at no more than 4 per update takes that many
        // frames.
        assertTrue(frames >= 110 / 4);
    }
}
