/*
 * Shows the activity's stickerIds as a grid of images and reads that array on every call, so count
 * and content follow whatever array the activity holds.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ImageGridAdapter
  extends BaseAdapter
{
  private Context aContext;
  final Potrait_Second activity;
  
  public ImageGridAdapter(Potrait_Second activity, Context context)
  {
    this.activity = activity;
    this.aContext = context;
  }
  
  public int getCount()
  {
    return this.activity.stickerIds.length;
  }
  
  public Object getItem(int position)
  {
    return Integer.valueOf(this.activity.stickerIds[position]);
  }
  
  public long getItemId(int position)
  {
    // Every item reports id 0, so ids cannot tell items apart.
    return 0L;
  }
  
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView = new ImageView(this.aContext);
    imageView.setImageResource(this.activity.stickerIds[position]);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    // The 100 by 100 size is in pixels, so the cell looks smaller on denser screens.
    imageView.setLayoutParams(new AbsListView.LayoutParams(100, 100));
    return imageView;
  }
}
