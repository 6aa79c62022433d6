/*
 * Adapter that shows the same sample text once for each font in Second.fontPaths, in both the
 * closed view and the drop-down list.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class FontListAdapter extends ArrayAdapter<String> {
    final Second activity;

    public FontListAdapter(Second second, Context context, int resource, String[] items) {
        super(context, resource, items);
        this.activity = second;
    }

    /**
     * Inflates a fresh row on every call, ignoring convertView, and loads the asset font at
     * fontPaths[position]; the font is also left in activity.typeface, so the last row drawn
     * decides that field, and position must be within fontPaths as well as items.
     */
    public View createItemView(int position, View convertView, ViewGroup parent) {
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.listtext, parent, false);
        TextView textView = (TextView)itemView.findViewById(R.id.customtext);
        textView.setText("Wedding Photo Frames");
        this.activity.typeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[position]);
        textView.setTypeface(this.activity.typeface);
        return itemView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return this.createItemView(position, convertView, parent);
    }
}
