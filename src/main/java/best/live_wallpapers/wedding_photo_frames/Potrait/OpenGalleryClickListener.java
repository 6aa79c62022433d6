/*
 * Hides the three colour-adjustment panels, then asks the activity to open the gallery.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    OpenGalleryClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // These views keep their layout space.
        Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
        Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
        // The panels are hidden first, so they are already out of view when openGallery runs.
        activity.openGallery();
    }
}
