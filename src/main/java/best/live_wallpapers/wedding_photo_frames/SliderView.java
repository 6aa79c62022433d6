/*
 * Brightness strip for a fixed hue and saturation, drawn as a one-pixel-high bitmap that onDraw
 * stretches to the view's height. setColor takes hue and saturation from a color, optionally
 * keeping the current value, and touches set the value from x. Both report the combined color to
 * the listener and call redraw, which rebuilds the row with a marker at the value. Nothing is
 * drawn until onSizeChanged has built the bitmap.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class SliderView extends View
{
    private Rect srcRect;
    private Rect dstRect;
    private Bitmap bitmap;
    private int[] pixels;
    private ColorListener listener;
    /**
     * hsv[2], the value, is the strip's selection, from 0 at the left edge up to about 1 at the
     * right.
     */
    float[] hsv = new float[] { 0, 0, 1 };

    public SliderView(Context context)
    {
        super(context);
    }

    private void redraw()
    {
        if (bitmap != null) {
            int w = getWidth();
            int h = 1;
            float[] hsv = new float[] { this.hsv[0], this.hsv[1], 1 };
            // The marker spans selectedX - 1 to selectedX + 1; with w 200 and value 0.5 that is
            // pixels 99 to 101.
            int selectedX = (int) (this.hsv[2] * w);
            float step = 1f / w;
            float value = 0;
            for (int loopvar = 0; loopvar < w; loopvar++) {
                // value is stepped before use, so pixel i shows (i + 1) / w and the last pixel
                // reaches about 1.
                value += step;
                if ((loopvar >= selectedX-1) && (loopvar <= selectedX+1)) {
                    // Multiplying by 0x10101 copies one grey level into red, green and blue; at
                    // value 0.5 that is about 255 - 127 = 128, a grey opposite the strip's
                    // brightness at that point.
                    pixels[loopvar] = 0xFF000000 +
                            ((255 - (int)(value * 255)) * 0x10101); // Marker at the selected value, drawn in the inverted grey
                } else {
                    hsv[2] = value;
                    pixels[loopvar] = Color.HSVToColor(hsv);
                }
            }
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            this.invalidate();
        }
    }

    public void setColor(int color, boolean keepValue)
    {
        // With keepValue true the brightness already picked survives when only hue and saturation
        // should change, as when the wheel moves.
        float oldV = this.hsv[2];
        Color.colorToHSV(color, hsv);
        if (keepValue) {
            this.hsv[2] = oldV;
        }
        // Reports even when called from code, so the owning dialog's color follows wheel changes.
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(hsv));
        }
        redraw();
    }

    public void setListener(ColorListener l)
    {
        this.listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, srcRect, dstRect, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        srcRect = new Rect(0, 0, w, 1);
        dstRect = new Rect(0, 0, w, h);
        this.bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        this.pixels = new int[w];
        redraw();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The touch x is clamped to the bitmap's pixels and divided by its width, so the
                // value runs from 0 to (w - 1) / w; with w 200, a touch at x 250 gives 0.995.
                float v = (float) Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX())) / bitmap.getWidth();
                // Only a changed value reports and redraws, so moves within one pixel do nothing.
                if (hsv[2] != v) {
                    hsv[2] = v;
                    if (listener != null) {
                        listener.onColorChanged(Color.HSVToColor(hsv));
                    }
                    redraw();
                    this.invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
