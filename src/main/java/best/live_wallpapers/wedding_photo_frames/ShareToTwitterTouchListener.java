/*
 * Touch listener that tints ShareImage's twitterButton while it is pressed, using the activity's
 * shared translucentColor and transparentColor filters.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

class ShareToTwitterTouchListener implements  View.OnTouchListener
{

   final  ShareImage shareImage ;

    ShareToTwitterTouchListener(ShareImage context)
    {
       shareImage = context;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ACTION_DOWN applies translucentColor. The ACTION_UP or ACTION_CANCEL branch below
            // restores transparentColor.
            shareImage.twitterButton.setColorFilter(shareImage.translucentColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            shareImage.twitterButton.setColorFilter(shareImage.transparentColor);
        }
        // Returning false leaves each event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
