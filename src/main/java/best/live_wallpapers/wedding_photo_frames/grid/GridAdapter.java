/*
 * Turns a list of GridItems into image cells for a grid. Each cell is sized and padded from its
 * item and shows the item's bitmap or, when it has none, its placeholder. remove drops an entry
 * from the same list and tells the grid to redraw.
 */
package best.live_wallpapers.wedding_photo_frames.grid;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Image cells for DynamicGridView, each of its item's size and padding.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Every element must be a GridItem, or getItemId and getView fail on the cast.
     */
    private final ArrayList items;

    public GridAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow each item's file index, not its position: after removing position 0 from
        // indexes 0, 1, 2, position 0 reports id 1.
        return ((GridItem) items.get(position)).index;
    }

    /**
     * Drops a cell, as when its picture is deleted.
     */
    void remove(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridItem item = (GridItem) items.get(position);
        // A view is reused only when it is an ImageView; a null or other view gets a fresh cell.
        ImageView cell = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        cell.setLayoutParams(new AbsListView.LayoutParams(item.width, item.height));
        cell.setPadding(item.padding, item.padding, item.padding, item.padding);
        cell.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (item.bitmap != null) {
            cell.setImageBitmap(item.bitmap);
        } else {
            cell.setImageResource(item.placeholderResId);
        }
        return cell;
    }
}
