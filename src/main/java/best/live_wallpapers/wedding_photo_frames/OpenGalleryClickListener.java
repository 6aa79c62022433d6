/*
 * Handles the gallery button of Second: it hides the edit, RGB and seek bar panels and then calls
 * pickImageFromGallery to choose a new photo.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    final Second activity;

    OpenGalleryClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // These views keep their layout space.
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        this.activity.pickImageFromGallery();
    }
}
