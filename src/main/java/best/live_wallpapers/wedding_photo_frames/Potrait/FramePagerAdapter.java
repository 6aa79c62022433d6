/*
 * Each page inflates viewpager_item and shows one frame drawable, and tapping the image gives a
 * ShowArrowClickListener that holds only the adapter, not the position. The OK button is not per
 * page: setPrimaryItem rebinds the activity's bgok view with a PickImageClickListener carrying the
 * current position, so the frame choice lives only in that listener.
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

/**
 * Shows the frame drawables in a pager. The page on screen binds the shared bgok button.
 */
public class FramePagerAdapter extends PagerAdapter {
	final Potrait_BackgroundSelectionActivity activity;
	Context context;
	int[] frameIds;
	LayoutInflater inflater;
	
	public FramePagerAdapter(Potrait_BackgroundSelectionActivity backgroundActivity, Context ctx, int[] frameIds) {
		activity = backgroundActivity;
		context = ctx;
		this.frameIds = frameIds;
	}
	
	@Override
	public int getCount() {
		return frameIds.length;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.flag);
		imageView.setImageResource(frameIds[position]);
		imageView.setOnClickListener(new ShowArrowClickListener(this));
		((ViewPager) container).addView(itemView);
		return itemView;
	}
	
	/**
	 * Called with the page on screen, so OK picks the frame the user sees.
	 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// ViewPager calls this repeatedly, and each call replaces the previous listener; after
		// swiping from page 0 to page 2 and settling, OK carries position 2.
		activity.findViewById(R.id.bgok).setOnClickListener( new PickImageClickListener(this, position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by their root view, which must be a RelativeLayout for these casts.
		return view == ((RelativeLayout) object);
	}
}
