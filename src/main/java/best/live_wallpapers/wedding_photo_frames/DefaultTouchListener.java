package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves the photo of both editors on the ImageView's own matrix, starting from wherever that
 * matrix is (the frame's offset at first): one finger drags, two fingers zoom and turn around
 * their midpoint.
 */
public class DefaultTouchListener implements View.OnTouchListener {
    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private AnglePointF startFingers;
    private boolean zooming;

    public DefaultTouchListener() {
    }

    /**
     * The vector from the first finger to the second; its length is their distance.
     */
    static AnglePointF fingers(MotionEvent event) {
        AnglePointF vector = new AnglePointF();
        vector.set(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0));
        return vector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(view.getImageMatrix());
                start.set(event.getX(), event.getY());
                zooming = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startFingers = fingers(event);
                // Fingers that land almost on each other give no usable distance or angle.
                zooming = startFingers.length() > 10f;
                savedMatrix.set(view.getImageMatrix());
                mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the photo drags on from where the photo is now.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                zooming = false;
                savedMatrix.set(view.getImageMatrix());
                start.set(event.getX(remaining), event.getY(remaining));
                break;
            case MotionEvent.ACTION_MOVE:
                matrix.set(savedMatrix);
                if (zooming && event.getPointerCount() > 1) {
                    AnglePointF now = fingers(event);
                    float scale = now.length() / startFingers.length();
                    matrix.postScale(scale, scale, mid.x, mid.y);
                    AnglePointF before = new AnglePointF();
                    before.set(startFingers);
                    matrix.postRotate(AnglePointF.angleBetween(before, now), mid.x, mid.y);
                } else if (!zooming) {
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                }
                view.setImageMatrix(matrix);
                break;
        }
        return true;
    }
}
