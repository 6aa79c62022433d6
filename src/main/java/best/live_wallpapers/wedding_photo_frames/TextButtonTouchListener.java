package best.live_wallpapers.wedding_photo_frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swings the text button when it is pressed. It returns false so the click still fires.
 */
class TextButtonTouchListener implements View.OnTouchListener {
    final Second activity;

    TextButtonTouchListener(Second second) {
        this.activity = second;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.startAnimation(this.activity.swingAnimation);
        }
        return false;
    }
}
