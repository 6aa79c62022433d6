/*
 * Pager adapter that shows one frame thumbnail per resource id in imageResIds and gives each page
 * a FrameSelectListener carrying its index, so tapping a page applies that frame in Second.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class FramePagerAdapter extends PagerAdapter {
    final Second activity;
    Context context;
    int[] imageResIds;
    LayoutInflater inflater;

    public FramePagerAdapter(Second second, Context context, int[] imageResIds) {
        this.activity = second;
        this.context = context;
        this.imageResIds = imageResIds;
    }

    @Override
    public int getCount() {
        return this.imageResIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = this.inflater.inflate(R.layout.viewpager_itembg_2, container, false);
        ImageView imageView = (ImageView)itemView.findViewById(R.id.flag);
        imageView.setImageResource(this.imageResIds[position]);
        // The position passed here is zero-based; FrameSelectListener adds one to choose its frame
        // case.
        imageView.setOnClickListener(new FrameSelectListener(this, position));
        ((ViewPager)container).addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the inflated root views, so a page matches only its own object; the cast
        // expects the viewpager_itembg_2 root to be a RelativeLayout, as destroyItem also does.
        return view == (RelativeLayout)object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((RelativeLayout)object);
    }
}
