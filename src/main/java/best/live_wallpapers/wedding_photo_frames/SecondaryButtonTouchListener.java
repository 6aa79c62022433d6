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
        // Action 0 is DOWN, 1 is UP and 3 is CANCEL; up and cancel both restore the tint.
        if(event.getAction() == 0) {
            this.shareImage.secondaryButton.setColorFilter(ShareImage.pressedFilter);
        } else if(event.getAction() == 1 || event.getAction() == 3) {
            this.shareImage.secondaryButton.setColorFilter(ShareImage.normalFilter);
        }

        // Returning false lets the normal click handling still run.
        return false;
    }
}
