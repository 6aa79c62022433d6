/*
 * Lets a view's click start the general share of the PhotoShare screen passed in, holding no state
 * besides that reference.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareImage.
 */
class MoreClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    MoreClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareImage();
    }
}
