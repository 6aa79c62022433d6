package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.performSecondAction.
 */
class SecondActionClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    SecondActionClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.performSecondAction();
    }
}
