/*
 * Opens a title-less, full-width preview dialog of the image on the current page of ShareImage's
 * pager, decoded from ShareImage.imageFiles at that index. The dialog is stored in
 * shareImage.imageDialog so that ClosePreviewClickListener can dismiss it.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

class ShowPreviewDialogClickListener implements View.OnClickListener {
    final ShareImage shareImage;

    ShowPreviewDialogClickListener(ShareImage image) {
        this.shareImage = image;
    }

    @Override
    public void onClick(View view) {
        // Each click builds a new Dialog and replaces the reference in imageDialog;
        // requestWindowFeature has to come before setContentView.
        this.shareImage.imageDialog = new Dialog(this.shareImage);
        this.shareImage.imageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.shareImage.imageDialog.setContentView(R.layout.image_dailog);
        // The dialog fills the screen width.
        this.shareImage.imageDialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.MATCH_PARENT;
        this.shareImage.imageDialog.getWindow().setGravity(Gravity.CENTER);
        this.shareImage.imageDialog.setCancelable(true);
        this.shareImage.imageDialog.setCanceledOnTouchOutside(true);
        // The current pager index must be within imageFiles; decodeFile returns null for a file it
        // cannot read, which leaves the preview empty.
        Bitmap bitmap = BitmapFactory.decodeFile(ShareImage.imageFiles[ShareImage.viewPager.getCurrentItem()].getAbsolutePath());
        ImageView previewView = (ImageView)this.shareImage.imageDialog.findViewById(R.id.image_dailog);
        ImageView closeView = (ImageView)this.shareImage.imageDialog.findViewById(R.id.cancle);
        previewView.setImageBitmap(bitmap);
        closeView.setOnClickListener(new ClosePreviewClickListener(this));
        this.shareImage.imageDialog.show();
    }
}
