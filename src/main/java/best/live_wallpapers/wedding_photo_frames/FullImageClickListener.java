package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Hides the full-size picture and shows the share screen again.
 */
class FullImageClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    FullImageClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        photoShare.fullImageView.setVisibility(View.GONE);
        photoShare.savedImageLayout.setVisibility(View.VISIBLE);
    }
}
