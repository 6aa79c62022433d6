/*
 * Callback through which the color picker views and dialog buttons report a chosen color.
 */
package best.live_wallpapers.wedding_photo_frames;

public interface OnColorChangedListener {
    public void onColorChanged(Integer color);
}
