/*
 * Reveals Second's edit controls: the main buttons row and the edit panel become visible, and the
 * edit panel plays the activity's bounce animation.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class EditImageClickListener implements View.OnClickListener {
    final Second activity;

    EditImageClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        Second.buttonsLayout.setVisibility(View.VISIBLE);
        Second.editImageLayout.setVisibility(View.VISIBLE);
        Second.editImageLayout.startAnimation(this.activity.bounceAnimation);
    }
}
