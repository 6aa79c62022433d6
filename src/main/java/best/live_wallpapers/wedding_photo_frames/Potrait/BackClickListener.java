/*
 * Handles a click by calling showSaveDialog on the Potrait_Second activity it was constructed
 * with.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    BackClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showSaveDialog();
    }
}
