package best.live_wallpapers.wedding_photo_frames.grid;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The drop target that deletes a dragged picture. Its drawable (a LevelListDrawable) shows level 2
 * while an item is held over it and level 0 otherwise.
 */
public class DeleteDropView extends ImageView {

    public DeleteDropView(Context context, int width, int height) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /**
     * Whether a point given in screen coordinates lies on this view.
     */
    boolean contains(float rawX, float rawY) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return rawX >= location[0] && rawX < location[0] + getWidth()
                && rawY >= location[1] && rawY < location[1] + getHeight();
    }

    void setHeldOver(boolean heldOver) {
        getDrawable().setLevel(heldOver ? 2 : 0);
    }
}
