/*
 * Single-method callback that carries a boxed color int from the wheel and slider views to their
 * dialogs.
 */
package best.live_wallpapers.wedding_photo_frames;

public interface ColorListener
{
    public void onColorChanged(Integer color);
}
