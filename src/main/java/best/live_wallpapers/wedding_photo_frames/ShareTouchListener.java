package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the more button while pressed and restores it on release.
 */
class ShareTouchListener implements View.OnTouchListener {
    final ShareImage shareImage;

    ShareTouchListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Up and cancel both restore the tint.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.shareImage.moreButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            this.shareImage.moreButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the click listener still fire.
        return false;
    }
}
