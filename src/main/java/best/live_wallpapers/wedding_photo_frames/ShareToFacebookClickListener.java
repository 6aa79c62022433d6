/*
 * Forwards each click to the ShareImage activity's shareToFacebook and holds no state beyond that
 * activity.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class ShareToFacebookClickListener implements  View.OnClickListener
{

   final ShareImage shareImage;

    ShareToFacebookClickListener(ShareImage activity)
    {
        this.shareImage = activity;
    }

    public void onClick(View v) {
        shareImage.shareToFacebook();
    }
}
