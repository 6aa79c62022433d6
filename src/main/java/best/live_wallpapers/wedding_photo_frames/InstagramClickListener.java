/*
 * Keeps a reference to the PhotoShare screen and leaves the whole Instagram share to it; the
 * listener holds no other state.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareToInstagram.
 */
class InstagramClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    InstagramClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareToInstagram();
    }
}
