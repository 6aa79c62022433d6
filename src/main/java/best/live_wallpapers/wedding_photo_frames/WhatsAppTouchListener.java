package best.live_wallpapers.wedding_photo_frames;

/**
 * Tints PhotoShare's WhatsApp button while pressed.
 */
class WhatsAppTouchListener extends PressTintTouchListener {

    WhatsAppTouchListener(PhotoShare photoShare) {
        super(photoShare);
    }
}
