/*
 * Reads AppState.bitmap on each click, so the full view shows whatever that shared field holds at
 * that moment.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Shows the saved picture full size over the share screen.
 */
class MyImageClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    MyImageClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        photoShare.fullImageView.setImageBitmap(AppState.bitmap);
        photoShare.fullImageView.setVisibility(View.VISIBLE);
        // INVISIBLE keeps this layout's space; FullImageClickListener later restores both
        // visibilities.
        photoShare.savedImageLayout.setVisibility(View.INVISIBLE);
    }
}
