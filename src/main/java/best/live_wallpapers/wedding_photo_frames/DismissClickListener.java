/*
 * On a view click, dismisses the CreationDisplay's rateDialog and does not finish the activity.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class DismissClickListener implements  View.OnClickListener {

    final CreationDisplay display ;

    DismissClickListener(CreationDisplay activity)
    {
        display = activity;

    }

    public void onClick(View v) {
        display.rateDialog.dismiss();
    }
}
