/*
 * On click, saves false under "rate_freference" in the CreationDisplay's prefs with a blocking
 * commit, then dismisses rateDialog and finishes the activity.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.SharedPreferences;
import android.view.View;

class RateDisabledClickListener implements  View.OnClickListener
{

    final CreationDisplay display;

    RateDisabledClickListener(CreationDisplay activity)
    {
        this.display = activity;
    }

    public void onClick(View v) {
        SharedPreferences.Editor e = display.prefs.edit();
        e.putBoolean("rate_freference", false);
        e.commit();
         display.rateDialog.dismiss();
         display.finish();
    }
}
