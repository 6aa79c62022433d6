/*
 * Draws a horizontal brightness bar for the current hue and saturation, with a thin marker at the
 * current value. The bar is rendered as a one-pixel-high bitmap and stretched to the view height
 * by srcRect and dstRect. setColor loads a new hue and saturation from outside, and touches choose
 * the value. Both paths report the combined color to the listener and rerender the bar.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ColorBarView extends View {

    private Bitmap bitmap;
    private int[] pixels;
    private Rect srcRect, dstRect;
    float[] hsv = new float[] { 0.0f, 0.0f, 1.0f };
    private OnColorChangedListener listener;

    public ColorBarView(Context context) {
        super(context);
    }

    /**
     * Value rises from 1/width at the left pixel to 1 at the right. Pixels from x1 - 1 to x1 + 1
     * form the marker, where x1 is the current value times the width.
     */
    private void renderBar() {
        if (bitmap == null) return;
        int width = getWidth();
        float[] hsv = new float[] { this.hsv[0], this.hsv[1], 1.0f };
        int x1 = (int) (this.hsv[2] * width);
        float step = 1.0f / width;
        float value = 0.0f;
        for (int x = 0; x < width; ++x) {
            value += step;
            if (x >= x1 - 1 && x <= x1 + 1) {
                // Builds an opaque gray whose brightness is the inverse of the bar at that point,
                // so the marker shows against it. For example, value 0.5 gives 128 × 0x010101 =
                // 0x808080. Subtracting 0x1000000 wraps the int to 0xFF808080.
                int c = (255 - (int) (255 * value)) * 0x010101 - 0x1000000;
                pixels[x] = c;
            } else {
                hsv[2] = value;
                pixels[x] = Color.HSVToColor(hsv);
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, 1);
        invalidate();
    }

    /**
     * keepValue keeps the brightness the user already chose and takes only hue and saturation from
     * the new color. The listener is told even when the color is unchanged.
     */
    public void setColor(int color, boolean keepValue) {
        float value = hsv[2];
        Color.colorToHSV(color, hsv);
        if (keepValue) hsv[2] = value;
        if (listener != null) {
            listener.onColorChanged(Color.HSVToColor(hsv));
        }
        renderBar();
    }

    public void setListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, srcRect, dstRect, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        srcRect = new Rect(0, 0, w, 1);
        dstRect = new Rect(0, 0, w, h);
        bitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        pixels = new int[w];
        renderBar();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // x is clamped to the bitmap width, so value stays in 0 to (width - 1) / width.
                // Dragging past either end pins the value instead of leaving the range.
                int x = Math.max(0, Math.min(bitmap.getWidth() - 1, (int) event.getX()));
                float value = (float) x / bitmap.getWidth();
                // Skips notifying and rerendering when the finger stays on the same pixel column.
                if (hsv[2] != value) {
                    hsv[2] = value;
                    if (listener != null) {
                        listener.onColorChanged(Color.HSVToColor(hsv));
                    }
                    renderBar();
                    invalidate();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
