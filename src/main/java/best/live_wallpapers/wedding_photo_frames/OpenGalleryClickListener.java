package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Hides the colour and seek bar panels before opening the gallery, so they are not left showing
 * over a new photo.
 */
class OpenGalleryClickListener implements View.OnClickListener {
    final Second activity;

    OpenGalleryClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        // 4 is View.INVISIBLE; these views keep their layout space.
        Second.editImageLayout.setVisibility(4);
        Second.rgbSeekBarLayout.setVisibility(4);
        Second.seekBarLayout.setVisibility(4);
        this.activity.pickImageFromGallery();
    }
}
