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
 * Shows the frame drawables in a pager. Each page also rebinds the shared bgok button.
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
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		View itemView = inflater.inflate(R.layout.viewpager_item, container, false);
		ImageView imageView = (ImageView) itemView.findViewById(R.id.flag);
		imageView.setImageResource(frameIds[position]);
		// The pager builds pages ahead of the one shown, so the listener here belongs to the last
		// page instantiated, which is not always the visible frame.
		activity.findViewById(R.id.bgok).setOnClickListener( new PickImageClickListener(this, position));
		imageView.setOnClickListener(new ShowPanelClickListener2(this));
		((ViewPager) container).addView(itemView);
		return itemView;
	}
	
	/**
	 * The cast needs viewpager_item to have a RelativeLayout root, or a ClassCastException is
	 * thrown.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((RelativeLayout) object);
	}
}
