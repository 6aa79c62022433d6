/*
 * A click on the attached view calls showSaveConfirmDialog on the Second activity given at
 * construction; no other state is kept.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Opens the save confirmation dialog.
 */
class BackClickListener implements View.OnClickListener {
    final Second activity;

    BackClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        this.activity.showSaveConfirmDialog();
    }
}
