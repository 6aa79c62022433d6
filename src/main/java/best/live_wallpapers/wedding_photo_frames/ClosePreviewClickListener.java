/*
 * Closes the preview dialog that ShowPreviewDialogClickListener stored on its ShareImage, reaching
 * it through the owning listener's shareImage field.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class ClosePreviewClickListener implements View.OnClickListener {
    final ShowPreviewDialogClickListener owner;

    ClosePreviewClickListener(ShowPreviewDialogClickListener showPreviewDialogClickListener) {
        this.owner = showPreviewDialogClickListener;
    }

    @Override
    public void onClick(View view) {
        this.owner.shareImage.imageDialog.dismiss();
    }
}
