package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Tints a PhotoShare button with semiTransparentColor while pressed and clears the tint on
 * release. It returns false so the button's click still fires.
 */
class PressTintTouchListener implements View.OnTouchListener {
    final PhotoShare photoShare;

    PressTintTouchListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ((ImageView) v).setColorFilter(PhotoShare.semiTransparentColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            ((ImageView) v).setColorFilter(PhotoShare.transparentColor);
        }
        return false;
    }
}
