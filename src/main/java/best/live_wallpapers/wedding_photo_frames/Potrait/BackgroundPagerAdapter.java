/*
 * Pages through the given frame drawable ids, one ImageView per page inflated from
 * viewpager_itembg_2. The inflated root view is both added to the pager and returned as the page
 * key, so isViewFromObject can match pages by identity and destroyItem can remove them. Both of
 * those cast the key to RelativeLayout, so that layout's root must stay a RelativeLayout.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import best.live_wallpapers.wedding_photo_frames.R;

public class BackgroundPagerAdapter
  extends PagerAdapter
{
  final Potrait_Second activity;
  Context context;
  int[] frameIds;
  LayoutInflater inflater;
  
  public BackgroundPagerAdapter(Potrait_Second activity, Context context, int[] frameIds)
  {
    this.activity = activity;
    this.context = context;
    this.frameIds = frameIds;
  }
  
  @Override
  public int getCount()
  {
    return this.frameIds.length;
  }
  
  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    this.inflater = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    View itemView = this.inflater.inflate(R.layout.viewpager_itembg_2, container, false);
    ImageView imageView = (ImageView)itemView.findViewById(R.id.flag);
    imageView.setImageResource(this.frameIds[position]);
    // Each page gets its own FrameClickListener holding the adapter and that page's position.
    imageView.setOnClickListener(new FrameClickListener(this, position));
    ((ViewPager)container).addView(itemView);
    return itemView;
  }
  
  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    ((ViewPager)container).removeView((RelativeLayout)object);
  }
  
  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    return view == ((RelativeLayout)object);
  }
}
