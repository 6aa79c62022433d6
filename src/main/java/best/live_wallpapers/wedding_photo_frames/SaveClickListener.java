/*
 * Button handler that passes each click on to ShareImage.saveImage, ignoring which view was
 * clicked.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    SaveClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        this.shareImage.saveImage();
    }
}
