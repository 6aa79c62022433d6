package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the primary button while pressed and restores it on release.
 */
class PrimaryButtonTouchListener implements View.OnTouchListener {
    final ShareImage shareImage;

    PrimaryButtonTouchListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; up and cancel both
        // restore the tint.
        if(event.getAction() == 0) {
            this.shareImage.primaryButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == 1 || event.getAction() == 3) {
            this.shareImage.primaryButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the click listener still receive the event.
        return false;
    }
}
