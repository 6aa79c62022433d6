/*
 * Email-share button handler; ShareImage.shareByEmail does the work and the clicked view is not
 * used.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.shareByEmail.
 */
class ShareByEmailClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareByEmailClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.shareByEmail();
    }
}
