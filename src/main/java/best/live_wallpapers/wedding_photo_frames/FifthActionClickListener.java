package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.performFifthAction.
 */
class FifthActionClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    FifthActionClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.performFifthAction();
    }
}
