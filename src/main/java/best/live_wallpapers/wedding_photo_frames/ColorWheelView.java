/*
 * Draws a hue and saturation disc with a crosshair at the current hsv, and turns touches back into
 * colors. onSizeChanged derives the bounds, radii and grid size and calls rebuildBitmap, which
 * fills a coarse grid of cells and spreads it into the bitmap's pixels; onDraw draws nothing until
 * that has happened. Touches go through colorAt, which writes hue and saturation into the shared
 * hsv array that the crosshair reads and returns the color passed to the listener. setColor only
 * updates hsv and redraws, and never calls the listener.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ColorWheelView extends View
{
    private final Context context;
    private int margin;
    private Bitmap bitmap;
    private Rect bounds;
    private int ringWidth;
    private int columns;
    private int rows;
    private float outerRadius;
    private float innerRadius;
    private int[] cells;
    private int[] pixels;
    private float feather;
    private float wheelRadius;
    private int crosshairSize;
    private ColorListener listener;
    private Paint paint = new Paint();
    /**
     * Current color as hue 0 to 360, saturation 0 to 1, and value; touches change only the first
     * two, so value stays as setColor last left it.
     */
    float[] hsv = new float[] { 0, 0, 1 };
    private Point cursor = new Point();
    private float center;

    public ColorWheelView(Context context)
    {
        super(context);
        this.context = context;
        initSizes();
    }

    private void initSizes()
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Side in pixels of one grid cell; at density 2 cells are 4px, the crosshair arm is 20px
        // and the margin is 10px.
        ringWidth = (int) (density * 2);
        crosshairSize = (int) (10 * density);
        paint.setStrokeWidth((int) (density * 2));
        // Half the crosshair arm, so a crosshair at the disc's edge still fits inside the view.
        margin = (int) crosshairSize / 2;
    }

    // The wheel is computed on a coarse grid of cells, then scaled up into the bitmap
    private void rebuildBitmap()
    {
        int w = bounds.width();
        int h = bounds.height();
        // A local array shadows the field, so rebuilding the bitmap leaves the crosshair's color
        // alone; value stays 1 for full brightness.
        float[] hsv = new float[] { 0, 0, 1 };
        // Cells are visited in row order around the centre. Each new row resets left and
        // increments top, so the first row sits at -outerRadius, as the first column does.
        int left = (int)(-outerRadius);
        int top = (int) -outerRadius - 1;
        for (int loopvar = 0; loopvar < cells.length; loopvar++) {
            int a;
            if ((loopvar % columns) == 0) {
                left = (int)(-outerRadius);
                top++;
            } else {
                left++;
            }
            // Despite its name, angle holds the cell's distance from the centre in cell units.
            double angle = Math.sqrt((double) left * left + (double) top * top);
            if (angle <= outerRadius) {
                // atan2 gives -180 to 180 degrees, so adding 180 maps hue to 0 to 360, turned half
                // a circle from the atan2 direction; onDraw undoes this with negated cos and sin.
                hsv[0] = (float) (Math.atan2(top, left) / Math.PI * 180) + 180;
                hsv[1] = (float) (angle / innerRadius);
                if (angle <= innerRadius) {
                    a = 255;
                } else {
                    // Cells in the ring between innerRadius and outerRadius fade linearly; with
                    // innerRadius 48.5 and feather 1.5, a cell at distance 49.25 gets alpha 255 -
                    // 127 = 128.
                    a = 255 - (int)((angle - innerRadius)/feather*255);
                }
                cells[loopvar] = Color.HSVToColor(a, hsv);
            } else { // Outside outerRadius -> transparent
                cells[loopvar] = 0x0;
            }
        }
        // Each pixel takes its cell's color, scaling the grid up by ringWidth. The outer loop
        // variable indexes rows in both arrays. This lines up with setPixels' stride w because
        // onMeasure makes the view square, so w equals h and columns equals rows.
        for (left = 0; left < w; left++) {
            int ix = left / ringWidth;
            // The bounds need not be a multiple of ringWidth; with width 402 and ringWidth 4 there
            // are 100 columns, and pixel 401 gives index 100, pinned to 99.
            if (ix >= columns) ix = columns-1;
            for (top = 0; top < h; top++) {
                int iy = top / ringWidth;
                if (iy >= rows) iy = rows-1;
                pixels[left*h+top] = cells[iy + rows*ix];
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        this.invalidate();
    }

    public int colorAt(int x, final int y, float[] hsv)
    {
        // x and y are view coordinates; the disc is drawn inset by margin.
        int xx = (int) (x - margin - center);
        int yy = (int) (y - margin - center);
        double rr = Math.sqrt((double) xx * xx + (double) yy * yy);
        hsv[0] = (float) (Math.atan2(yy, xx) / Math.PI * 180) + 180;
        // Saturation is distance over wheelRadius, pinned to 0 to 1, so a touch outside the disc
        // picks the color at its rim in that direction.
        hsv[1] = Math.max(0f, Math.min(1f, ((float) (rr / wheelRadius))));
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color)
    {
        Color.colorToHSV(color, hsv);
        this.invalidate();
    }

    public void setListener(ColorListener l)
    {
        this.listener = l;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, bounds, null);
            float angle = hsv[0] / 180f * (float) Math.PI;
            // The negated cos and sin undo the 180 added to hue. Hue 180 with saturation 1 gives
            // cos = -1, so the crosshair lands wheelRadius right of centre, where atan2 returned
            // 0.
            cursor.x = bounds.left + (int) (-(float) Math.cos(angle) * hsv[1] * wheelRadius + center);
            cursor.y = bounds.top + (int) (-(float) Math.sin(angle) * hsv[1] * wheelRadius + center);
            canvas.drawLine(cursor.x - crosshairSize, cursor.y, cursor.x + crosshairSize, cursor.y, paint);
            canvas.drawLine(cursor.x, cursor.y - crosshairSize, cursor.x, cursor.y + crosshairSize, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int size = Math.min(wSize, hSize);
        // The view is square: its side is the smaller of the two offered sizes, and the spec modes
        // are ignored.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds = new Rect(margin, margin, w - margin, h - margin);
        this.bitmap = Bitmap.createBitmap(w - margin * 2, h - margin * 2, Bitmap.Config.ARGB_8888);
        // center and wheelRadius are in bitmap pixels, while outerRadius and innerRadius below are
        // in cells. A 400px box with 4px cells gives center 200, wheelRadius 194, 100 columns and
        // rows, outerRadius 50, innerRadius 48.5 and feather 1.5.
        this.center = Math.min(bounds.width(), bounds.height()) / 2;
        this.wheelRadius = center * 0.97f;
        this.columns = (bounds.width() / ringWidth);
        this.rows = (bounds.height() / ringWidth);
        this.outerRadius = Math.min(columns, rows) / 2;
        this.innerRadius = outerRadius * 0.97f;
        this.feather = outerRadius - innerRadius;
        this.cells = new int[columns * rows];
        // pixels covers the whole bounds area, matching the bitmap, which is inset by margin on
        // each side.
        this.pixels = new int[bounds.width() * bounds.height()];
        rebuildBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // colorAt writes into the field hsv, which also moves the crosshair; value
                    // stays as setColor left it.
                    listener.onColorChanged(colorAt((int) event.getX(), (int) event.getY(), hsv));
                }
                // Redraws even with no listener, so the crosshair follows the finger.
                this.invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
