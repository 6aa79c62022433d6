/*
 * Twitter-share button handler; all of the behaviour lives in ShareImage.shareToTwitter and the
 * clicked view is ignored.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.shareToTwitter.
 */
class ShareToTwitterClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareToTwitterClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.shareToTwitter();
    }
}
