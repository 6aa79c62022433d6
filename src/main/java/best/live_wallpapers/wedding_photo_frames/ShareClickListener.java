/*
 * Share button handler that hands each click to ShareImage.share without looking at the view.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.share();
    }
}
