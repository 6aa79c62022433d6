package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to ShareImage.performThirdAction.
 */
class ThirdActionClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ThirdActionClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.performThirdAction();
    }
}
