/*
 * Feeds Second.stickerIds to the sticker grid, drawing each id as a 150 x 150 centre-cropped
 * ImageView.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class GridImageAdapter extends BaseAdapter {
    final Second activity;
    private Context context;

    public GridImageAdapter(Second second, Context context) {
        this.activity = second;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.activity.stickerIds.length;
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(this.activity.stickerIds[position]);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0; GridItemClickListener works from the position, not from this
        // id.
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is built on each call because convertView is not reused; the 150 passed
        // to the layout params is in pixels, not dp.
        ImageView imageView = new ImageView(this.context);
        imageView.setImageResource(this.activity.stickerIds[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new AbsListView.LayoutParams(150, 150));
        return imageView;
    }
}
