/*
 * Turns a tap in the sticker grid into a new sticker. The tapped index selects a drawable from
 * activity.stickerIds, which is decoded into a fresh ImageView. That view is added to the static
 * totalLayout and given a StickerTouchListener, and then the picker dialog opened by
 * OpenGridDialogClickListener is closed.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import best.live_wallpapers.wedding_photo_frames.StickerTouchListener;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final OpenGridDialogClickListener parent;

    GridItemClickListener(OpenGridDialogClickListener openGridDialogClickListener) {
        this.parent = openGridDialogClickListener;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Bitmap bitmap1 = BitmapFactory.decodeResource(parent.activity.getResources(), parent.activity.stickerIds[i]);
        ImageView imageView = new ImageView(parent.activity.getApplicationContext());
        imageView.setImageBitmap(bitmap1);
        // Every tap adds another view, so picking the same sticker twice gives two independent
        // copies.
        Potrait_Second.totalLayout.addView(imageView);
        imageView.setOnTouchListener(new StickerTouchListener(parent.activity.getApplicationContext()));
        parent.activity.pickerDialog.dismiss();
    }
}
