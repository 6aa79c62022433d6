/*
 * Calls shareToTwitter on whichever PhotoShare it holds; when that is a ShareImage, its override
 * first loads the picture on screen.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareToTwitter.
 */
class TwitterClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    TwitterClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareToTwitter();
    }
}
