/*
 * Fills a spinner-style list whose rows all show the same sample text, each row in the font loaded
 * from the activity's fontPaths entry at that row's position; the dropdown and the closed view
 * share createItemView.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.R;

public class FontListAdapter
  extends ArrayAdapter
{
  final Potrait_Second activity;
  
  public FontListAdapter(Potrait_Second activity, Context context, int resource, String[] items)
  {
    super(context, resource, items);
    this.activity = activity;
  }
  
  public View createItemView(int position, View convertView, ViewGroup parent)
  {
    View itemView = this.activity.getLayoutInflater().inflate(R.layout.listtext, parent, false);
    TextView textView = (TextView)itemView.findViewById(R.id.customtext);
    textView.setText("Wedding Photo Frames");
    // fontPaths needs an entry for every position of items. The typeface is loaded from assets on
    // each call and stored in the activity's fontTypeface, so that field holds the font of
    // whichever row was built last.
    this.activity.fontTypeface = Typeface.createFromAsset(this.activity.getAssets(), this.activity.fontPaths[position]);
    textView.setTypeface(this.activity.fontTypeface);
    return itemView;
  }
  
  public View getDropDownView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    return createItemView(position, convertView, parent);
  }
}
