package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the WhatsApp button while pressed and restores it on release.
 */
class ShareToWhatsAppTouchListener implements View.OnTouchListener {
    final ShareImage shareImage;

    ShareToWhatsAppTouchListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Up and cancel both restore the tint.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.shareImage.whatsappButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.shareImage.whatsappButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the normal click handling still run.
        return false;
    }
}
