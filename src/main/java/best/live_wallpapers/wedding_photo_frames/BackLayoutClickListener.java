/*
 * Closes the Second activity when its back layout is tapped, returning to whatever screen opened
 * it.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class BackLayoutClickListener implements View.OnClickListener {
    final Second activity;

    BackLayoutClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
