/*
 * Handles a tap on the background control in Second: it hides the edit panel, stopping its
 * animation, and both seek-bar panels, then asks Second to show its background dialog.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class BackgroundClickListener implements View.OnClickListener {
    final Second activity;

    BackgroundClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.editImageLayout.clearAnimation();
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.showBackgroundDialog();
    }
}
