package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows the landscape frame drawables in a pager. A tap on a page animates the arrow, and the page
 * on screen binds the shared bgok button, so OK picks the frame the user sees.
 */
public class ImageChooser extends PagerAdapter {
	final BackgroundSelectionActivity activity;
	Context context;
	int[] frameIds;

	public ImageChooser(BackgroundSelectionActivity backgroundActivity, Context ctx, int[] frameIds) {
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
		View itemView = LayoutInflater.from(context).inflate(R.layout.viewpager_item, container, false);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.flag);
		imageView.setImageResource(frameIds[position]);
		imageView.setOnClickListener(new ShowAnimationClickListener(this));
		((ViewPager) container).addView(itemView);
		return itemView;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		activity.findViewById(R.id.bgok).setOnClickListener(new PickImageClickListener(this, position));
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((RelativeLayout) object);
	}
}
