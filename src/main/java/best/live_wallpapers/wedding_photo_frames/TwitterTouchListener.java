package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's Twitter button while pressed.
 */
class TwitterTouchListener extends PressTintTouchListener {

    TwitterTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
