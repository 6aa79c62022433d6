package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's Facebook button while pressed.
 */
class FacebookTouchListener extends PressTintTouchListener {

    FacebookTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
