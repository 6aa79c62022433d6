package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's Mail button while pressed.
 */
class MailTouchListener extends PressTintTouchListener {

    MailTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
