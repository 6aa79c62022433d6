/*
 * Dialog button handler that finishes the ShareImage activity whichever button it is attached to,
 * since the button index is ignored.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final ShareImage shareImage;

    ExitDialogClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.shareImage.finish();
    }
}
