package best.live_wallpapers.wedding_photo_frames.grid;

import android.view.View;

/**
 * What DynamicGridView reports: a tap on a cell, and the start and end of a drag.
 */
public interface DynGridViewListener {
    void onGridItemClick(View view, int position, int id);

    void onStartDrag();

    void onEndDrag();
}
