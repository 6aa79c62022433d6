/*
 * Binds a view's click to the email share of the PhotoShare screen passed in, which does all of
 * the work.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

/**
 * Forwards the click to PhotoShare.shareByEmail.
 */
class MailClickListener implements View.OnClickListener {
    final PhotoShare photoShare;

    MailClickListener(PhotoShare photoShare) {
        this.photoShare = photoShare;
    }

    @Override
    public void onClick(View view) {
        this.photoShare.shareByEmail();
    }
}
