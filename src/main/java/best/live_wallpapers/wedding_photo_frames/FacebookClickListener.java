/*
 * Holds the PhotoShare screen it was created with and, on each click, leaves all of the Facebook
 * share to that screen.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareToFacebook.
 */
class FacebookClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    FacebookClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareToFacebook();
    }
}
