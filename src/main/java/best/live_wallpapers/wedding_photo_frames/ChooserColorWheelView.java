/*
 * Draws a circular hue and saturation wheel into a bitmap and tracks a crosshair for the current
 * color. onSizeChanged derives every radius and grid size from the view size and renders the wheel
 * once. onDraw places the crosshair from the shared hsv array. Touches turn a point back into a
 * color through colorAt, which writes into that same array, so the crosshair follows the finger.
 * setColor moves the crosshair without notifying the listener.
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

class ChooserColorWheelView extends View {

    private final Context context;
    private Bitmap bitmap;
    private Rect bounds;
    private int[] pixels;
    private int[] colors;
    private int inset;
    private int rows;
    private int columns;
    private int cellSize;
    private float center, outerRadius, innerRadius, maxRadius, fadeWidth;
    private OnColorChangedListener listener;
    /**
     * Shared between colorAt, setColor and onDraw. Index 0 is hue in degrees and index 1 is
     * saturation. Index 2 stays at full value unless setColor loads a darker color.
     */
    float[] hsv = new float[] { 0.0f, 0.0f, 1.0f };

    private Paint paint = new Paint();
    private int crosshairSize;

    private Point cursor = new Point();

    public ChooserColorWheelView(Context context) {
        super(context);
        this.context = context;
        initSizes();
    }

    /**
     * Sizes scale with screen density. At density 2 a cell is 4 px, the crosshair arm is 20 px and
     * the inset is 10 px. The inset keeps the crosshair from being clipped at the edge.
     */
    private void initSizes() {
        float density = context.getResources().getDisplayMetrics().density;
        cellSize = (int) (2 * density);
        crosshairSize = (int) (10 * density);
        paint.setStrokeWidth((int) (2 * density));
        inset = crosshairSize / 2;
    }

    /**
     * Fills colors with one entry per grid cell, which is cellSize pixels square. Cells outside
     * maxRadius are transparent. Inside it, the angle gives the hue and the distance gives the
     * saturation. The cells are then expanded into full pixels and copied into the bitmap.
     */
    private void renderWheel() {
        int width = bounds.width(), height = bounds.height();
        float[] hsv = new float[] { 0.0f, 0.0f, 1.0f };
        double r, theta;
        // The walk starts a new row whenever i is a multiple of columns. Because the first step
        // already increments y, y starts one below -maxRadius so the first row, like the first
        // column, uses -maxRadius.
        int x = (int) -maxRadius, y = (int) -maxRadius - 1;
        for (int i = 0; i < colors.length; ++i) {
            if (i % columns == 0) {
                x = (int) -maxRadius;
                ++y;
            } else {
                ++x;
            }
            r = Math.sqrt(x * x + y * y);
            if (r <= maxRadius) {
                theta = Math.atan2(y, x);
                // atan2 returns a value from -π to π, so hue covers 0 to 360. For example, a cell
                // straight left (x < 0, y = 0) gives atan2 = π, which is hue 360.
                hsv[0] = (float) (theta / Math.PI * 180) + 180;
                hsv[1] = (float) (r / innerRadius);
                // Opaque inside innerRadius, then alpha falls linearly across fadeWidth to 0 at
                // maxRadius. This softens the rim.
                int alpha = (r <= innerRadius) ? 255 : 255 - (int) ((r - innerRadius) / fadeWidth * 255);
                colors[i] = Color.HSVToColor(alpha, hsv);
            } else {
                colors[i] = Color.TRANSPARENT;
            }
        }

        // Each pixel takes the color of the cell it falls in. Column and row are clamped so the
        // few pixels left over after integer division reuse the last cell.
        for (x = 0; x < width; ++x) {
            int col = x / cellSize;
            if (col >= columns) col = columns - 1;
            for (y = 0; y < height; ++y) {
                int row = y / cellSize;
                if (row >= rows) row = rows - 1;
                pixels[x * height + y] = colors[row + rows * col];
            }
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    /**
     * Turns a view coordinate into a color and writes the result into the caller's hsv array.
     * Saturation is clamped to 0 to 1, so touches outside the wheel land on its rim. Value is left
     * as the array already holds it.
     */
    public int colorAt(int x, int y, float[] hsv) {
        // The wheel is drawn inset, so the inset is taken off before measuring from its center.
        x -= inset + center;
        y -= inset + center;
        double r = Math.sqrt(x * x + y * y);
        hsv[0] = (float) (Math.atan2(y, x) / Math.PI * 180) + 180;
        hsv[1] = Math.max(0.0f, Math.min(1.0f, (float) (r / outerRadius)));
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) return;
        canvas.drawBitmap(bitmap, null, bounds, null);
        float theta = hsv[0] / 180 * (float)Math.PI;
        // Inverts the mapping in colorAt. The +180 degree hue offset is undone by negating the
        // cosine and sine. Saturation 0 puts the crosshair at the center, and saturation 1 puts it
        // on outerRadius.
        cursor.x = bounds.left + (int) (-(float)Math.cos(theta) * hsv[1] * outerRadius + center);
        cursor.y = bounds.top + (int) (-(float)Math.sin(theta) * hsv[1] * outerRadius + center);
        canvas.drawLine(cursor.x - crosshairSize, cursor.y, cursor.x + crosshairSize, cursor.y, paint);
        canvas.drawLine(cursor.x, cursor.y - crosshairSize, cursor.x, cursor.y + crosshairSize, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller of the two offered sizes, so the wheel stays circular.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                            MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap is drawn inset on every side so a crosshair placed on the rim still fits
        // inside the view.
        bounds = new Rect(inset, inset, w - inset, h - inset);
        bitmap = Bitmap.createBitmap(w - inset * 2, h - inset * 2, Bitmap.Config.ARGB_8888);
        // Example for a 400 px view at density 2: bounds are 380 px, center is 190, outerRadius is
        // about 184.3, columns and rows are 95, maxRadius is 47 (integer division), innerRadius is
        // about 45.6 and fadeWidth is about 1.4 cells.
        center = Math.min(bounds.width(), bounds.height()) / 2;
        outerRadius = center * 0.97f;
        columns = bounds.width() / cellSize;
        rows = bounds.height() / cellSize;
        maxRadius = Math.min(columns, rows) / 2;
        innerRadius = maxRadius * 0.97f;
        fadeWidth = maxRadius - innerRadius;
        colors = new int[columns * rows];
        pixels = new int[bounds.width() * bounds.height()];
        renderWheel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move are both consumed. Returning true keeps the following move events coming
        // to this view.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // colorAt updates hsv only inside this check, so with no listener set, touches do
                // not move the crosshair.
                if (listener != null) {
                    listener.onColorChanged(colorAt((int) event.getX(), (int) event.getY(), hsv));
                }
                invalidate();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
