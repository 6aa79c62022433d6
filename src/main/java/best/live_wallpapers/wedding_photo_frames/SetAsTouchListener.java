package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's SetAs button while pressed.
 */
class SetAsTouchListener extends PressTintTouchListener {

    SetAsTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
