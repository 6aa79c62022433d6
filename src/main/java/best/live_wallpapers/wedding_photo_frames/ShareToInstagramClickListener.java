/*
 * Runs the Instagram share for the page the pager shows. ShareImage.shareToInstagram first decodes
 * that page's file into AppState.bitmap and then calls PhotoShare's version.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.shareToInstagram.
 */
class ShareToInstagramClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareToInstagramClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.shareToInstagram();
    }
}
