/*
 * WhatsApp-share button handler; all of the behaviour lives in ShareImage.shareToWhatsApp and the
 * clicked view is ignored.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.shareToWhatsApp.
 */
class ShareToWhatsAppClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShareToWhatsAppClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.shareToWhatsApp();
    }
}
