/*
 * Fills the landscape frame picker: loadingPanel shows while the pages are prepared, then an
 * ImageChooser over the activity's flowerIds is set on the container pager and the panel goes.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.os.AsyncTask;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoLoaderTask extends AsyncTask<String, Void, ArrayList> {
    final BackgroundSelectionActivity activity;

    PhotoLoaderTask(BackgroundSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        activity.findViewById(R.id.loadingPanel).setVisibility(View.VISIBLE);
    }

    /**
     * Lists the frame ids in page order.
     */
    @Override
    protected ArrayList doInBackground(String... params) {
        ArrayList pages = new ArrayList();
        for (int id : activity.flowerIds) {
            pages.add(id);
        }
        return pages;
    }

    @Override
    protected void onPostExecute(ArrayList pages) {
        activity.pageList = pages;
        activity.imageChooser = new ImageChooser(activity, activity, activity.flowerIds);
        activity.viewPager = (ViewPager) activity.findViewById(R.id.container);
        activity.viewPager.setAdapter(activity.imageChooser);
        activity.findViewById(R.id.loadingPanel).setVisibility(View.GONE);
    }
}
