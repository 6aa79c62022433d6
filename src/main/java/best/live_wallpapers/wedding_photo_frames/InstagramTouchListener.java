package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's Instagram button while pressed.
 */
class InstagramTouchListener extends PressTintTouchListener {

    InstagramTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
