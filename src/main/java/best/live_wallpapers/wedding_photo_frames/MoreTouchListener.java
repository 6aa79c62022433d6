package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's More button while pressed.
 */
class MoreTouchListener extends PressTintTouchListener {

    MoreTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
