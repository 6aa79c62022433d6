/*
 * Draws the pressed cell into a bitmap and adds that copy, at 70% opacity, as a child of the
 * activity's decor view, so it floats above all content. startDrag must run before moveTo or
 * endDrag, because dragView exists only between startDrag and endDrag. The context must be an
 * Activity, because window() casts it.
 */
package best.live_wallpapers.wedding_photo_frames.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Shows a copy of the dragged cell over the whole window, centred under the finger, until the drop.
 */
public class DragController {
    private final Context context;
    private ImageView dragView;

    public DragController(Context context) {
        this.context = context;
    }

    void startDrag(View cell, float rawX, float rawY) {
        Bitmap picture = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(picture));
        dragView = new ImageView(context);
        dragView.setImageBitmap(picture);
        dragView.setAlpha(0.7f);
        window().addView(dragView, new FrameLayout.LayoutParams(cell.getWidth(), cell.getHeight()));
        moveTo(rawX, rawY);
    }

    void moveTo(float rawX, float rawY) {
        int[] origin = new int[2];
        window().getLocationOnScreen(origin);
        // The decor view's screen origin and half the cell size are subtracted. Example: finger at
        // (500, 800), origin (0, 0) and a 200 by 300 cell give a translation of (400, 650), which
        // puts the cell's centre under the finger.
        dragView.setTranslationX(rawX - origin[0] - dragView.getLayoutParams().width / 2f);
        dragView.setTranslationY(rawY - origin[1] - dragView.getLayoutParams().height / 2f);
    }

    void endDrag() {
        window().removeView(dragView);
        dragView = null;
    }

    private ViewGroup window() {
        return (ViewGroup) ((Activity) context).getWindow().getDecorView();
    }
}
