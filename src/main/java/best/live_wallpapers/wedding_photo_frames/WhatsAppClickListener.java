/*
 * Calls shareToWhatsApp on the PhotoShare it holds; when that is a ShareImage, its override first
 * reloads the picture on screen.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareToWhatsApp.
 */
class WhatsAppClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    WhatsAppClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareToWhatsApp();
    }
}
