package best.live_wallpapers.wedding_photo_frames.grid;

import android.graphics.Bitmap;

/**
 * One cell of DynamicGridView: its size and padding, its picture (or a placeholder while there is
 * none) and the index of its file in the listing the grid was built from.
 */
public class GridItem {
    final Object tag;
    final int width, height, padding, placeholderResId;
    final Bitmap bitmap;
    final int index;

    public GridItem(Object tag, int width, int height, int padding, int placeholderResId, Bitmap bitmap, int index) {
        this.tag = tag;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.placeholderResId = placeholderResId;
        this.bitmap = bitmap;
        this.index = index;
    }
}
