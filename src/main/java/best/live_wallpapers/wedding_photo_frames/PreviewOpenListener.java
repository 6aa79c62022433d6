/*
 * On a page click, builds a new untitled Dialog from R.layout.image_dailog and stores it in
 * shareImage.dialog so the two close listeners can find it. It then loads the current page's image
 * file into the dialog and shows it. The dialog closes on a tap on the image or the close icon, a
 * touch outside the window, or back.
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

class PreviewOpenListener implements View.OnClickListener
{

    final ImagePagerAdapter adapter;

    PreviewOpenListener(ImagePagerAdapter context)
    {
         this.adapter = context;
    }

    public void onClick(View v) {
        // Replaces any dialog stored earlier; the close listeners act on this latest one.
        adapter.shareImage.dialog = new Dialog(adapter.shareImage);
        adapter.shareImage.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adapter.shareImage.dialog.setContentView(R.layout.image_dailog);
        adapter.shareImage.dialog.getWindow().getAttributes().width = ViewGroup.LayoutParams.FILL_PARENT;
        adapter.shareImage.dialog.getWindow().setGravity(Gravity.CENTER);
        adapter.shareImage.dialog.setCancelable(true);
        adapter.shareImage.dialog.setCanceledOnTouchOutside(true);
        // The file comes from imageFiles at the pager's current item, not from the clicked view;
        // decodeFile returns null if it cannot decode the file, and setImageBitmap(null) then
        // leaves the view empty.
        Bitmap bitmap = BitmapFactory.decodeFile(adapter.shareImage.imageFiles[adapter.shareImage.viewPager.getCurrentItem()].getAbsolutePath());
        ImageView image = (ImageView) adapter.shareImage.dialog.findViewById(R.id.image_dailog);
        ImageView close = (ImageView) adapter.shareImage.dialog.findViewById(R.id.cancle);
        image.setImageBitmap(bitmap);
        image.setOnClickListener(new PreviewDismissListener(PreviewOpenListener.this));
        close.setOnClickListener(new PreviewCancelListener(PreviewOpenListener.this));
        adapter.shareImage.dialog.show();
    }
}
