/*
 * Pager adapter over a ready-made list of ImageViews. Each page object is the list's view itself:
 * instantiateItem adds it to the container and destroyItem removes it, which is why
 * isViewFromObject can compare by identity. Each instantiated page gets a new PreviewOpenListener
 * that opens the full preview dialog.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class ImagePagerAdapter extends android.support.v4.view.PagerAdapter
{

    /**
     * The raw list is held by reference and getCount follows its size; each entry must be an
     * ImageView, or the cast in instantiateItem throws ClassCastException.
     */
    private List images;
    final   ShareImage shareImage;

    public ImagePagerAdapter(ShareImage activity, List list) {

        this.shareImage = activity;
        this.images = list;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = (ImageView)this.images.get(position);
        container.addView(view);
        view.setOnClickListener(new PreviewOpenListener(ImagePagerAdapter.this));
        return view;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)this.images.get(position));
    }
}
