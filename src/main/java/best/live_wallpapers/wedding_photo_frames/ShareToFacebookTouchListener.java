package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the Facebook button while pressed and restores it on release.
 */
class ShareToFacebookTouchListener implements View.OnTouchListener {
    final ShareImage shareImage;

    ShareToFacebookTouchListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Up and cancel both restore the tint.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.shareImage.facebookButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.shareImage.facebookButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the click listener still receive the event.
        return false;
    }
}
