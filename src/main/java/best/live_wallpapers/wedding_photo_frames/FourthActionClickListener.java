package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.performFourthAction.
 */
class FourthActionClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    FourthActionClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.performFourthAction();
    }
}
