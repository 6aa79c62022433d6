package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the secondary button while pressed and restores it on release.
 */
class SecondaryButtonTouchListener implements View.OnTouchListener {
    final ShareImage shareImage;

    SecondaryButtonTouchListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 0 is DOWN and 1 is UP; ACTION_CANCEL is not handled, so the pressed tint can
        // stay.
        if(event.getAction() == 0) {
            this.shareImage.secondaryButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == 1) {
            this.shareImage.secondaryButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the normal click handling still run.
        return false;
    }
}
