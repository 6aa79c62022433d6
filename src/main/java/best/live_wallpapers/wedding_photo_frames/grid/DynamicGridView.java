/*
 * A long press starts a drag. The position is kept in dragPosition, DragController floats a copy
 * of the cell at the last raw touch point, and the listener's onStartDrag is called. While
 * dragPosition is set, every touch event goes to the drag code instead of GridView's own handling.
 * Move events make the copy follow the finger and light the delete view; up or cancel ends the
 * drag and reports onEndDrag. setDeleteView and setDragController must be called before any long
 * press, because the drag code uses both.
 */
package best.live_wallpapers.wedding_photo_frames.grid;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.io.File;

import best.live_wallpapers.wedding_photo_frames.CreationDisplay;

/**
 * A grid of saved pictures. A tap reports onGridItemClick; a long press lifts the cell, which then
 * follows the finger; dropping it on the delete view deletes that picture's file
 * (CreationDisplay.imagePaths at the cell's index) and its cell.
 */
public class DynamicGridView extends GridView implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    private DynGridViewListener listener;
    private DeleteDropView deleteView;
    private DragController dragController;
    private int dragPosition = AdapterView.INVALID_POSITION;
    /**
     * Raw screen position of the latest touch event. onItemLongClick receives no event, so it
     * starts the drag from these values.
     */
    private float lastRawX, lastRawY;

    public DynamicGridView(Context context, DynGridViewListener listener) {
        super(context);
        this.listener = listener;
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
    }

    public void setDynGridViewListener(DynGridViewListener listener) {
        this.listener = listener;
    }

    public void setDeleteView(DeleteDropView deleteView) {
        this.deleteView = deleteView;
    }

    public void setDragController(DragController dragController) {
        this.dragController = dragController;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onGridItemClick(view, position, (int) id);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        dragPosition = position;
        dragController.startDrag(view, lastRawX, lastRawY);
        listener.onStartDrag();
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastRawX = event.getRawX();
        lastRawY = event.getRawY();
        // With no drag in progress, GridView handles the event as usual, which is what produces
        // taps and long presses.
        if (dragPosition == AdapterView.INVALID_POSITION) {
            return super.onTouchEvent(event);
        }
        boolean overDelete = deleteView.contains(lastRawX, lastRawY);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                dragController.moveTo(lastRawX, lastRawY);
                deleteView.setHeldOver(overDelete);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragController.endDrag();
                deleteView.setHeldOver(false);
                // A cancel never deletes; only a finger lifted over the delete view does. The file
                // is chosen by the item's index into CreationDisplay.imagePaths, not by the cell
                // position dragPosition.
                if (overDelete && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    GridAdapter adapter = (GridAdapter) getAdapter();
                    new File(CreationDisplay.imagePaths[((GridItem) adapter.getItem(dragPosition)).index]).delete();
                    adapter.remove(dragPosition);
                }
                // Reset after either outcome, so the next event goes back to GridView.
                dragPosition = AdapterView.INVALID_POSITION;
                listener.onEndDrag();
                break;
        }
        return true;
    }
}
