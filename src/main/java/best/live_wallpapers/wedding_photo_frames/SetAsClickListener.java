/*
 * Keeps the PhotoShare it was created with and calls its setLiveWallpaper on every tap, ignoring
 * which view was clicked.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.setLiveWallpaper.
 */
class SetAsClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    SetAsClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.setLiveWallpaper();
    }
}
