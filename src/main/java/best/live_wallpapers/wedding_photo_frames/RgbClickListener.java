/*
 * Passes a tap to Second.showRgbPanel, which does the panel switching; the clicked view is not
 * read.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Opens the RGB colour controls.
 */
class RgbClickListener implements View.OnClickListener {
    final Second activity;

    RgbClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        this.activity.showRgbPanel();
    }
}
