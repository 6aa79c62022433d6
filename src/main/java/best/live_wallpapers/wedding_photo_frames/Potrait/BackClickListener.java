package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

/**
 * Opens the save confirmation dialog.
 */
class BackClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    BackClickListener(Potrait_Second potrait_second) {
        this.activity = potrait_second;
    }

    @Override
    public void onClick(View view) {
        activity.showSaveDialog();
    }
}
