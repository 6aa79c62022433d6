/*
 * Static fields that any class in the process can read or change: an index, a count, a bitmap and
 * an image view.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class AppState {
    public static int selectedIndex = 0;
    public static int imageCount = 0;
    public static Bitmap bitmap = null;
    public static ImageView imageView = null;
}
