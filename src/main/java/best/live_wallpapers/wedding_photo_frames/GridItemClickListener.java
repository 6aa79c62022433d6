/*
 * Places the tapped sticker on the photo: decodes stickerIds[position], adds it to
 * Second.totalLayout as a new ImageView with its own ImageTouchListener, then closes the sticker
 * dialog.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final StickersClickListener parent;

    GridItemClickListener(StickersClickListener stickersClickListener) {
        this.parent = stickersClickListener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.parent.activity.getResources(), this.parent.activity.stickerIds[position]);
        ImageView stickerView = new ImageView(this.parent.activity.getApplicationContext());
        stickerView.setImageBitmap(bitmap);
        // Each tap adds another view, so picking the same sticker twice leaves two copies on the
        // layout.
        Second.totalLayout.addView(stickerView);
        stickerView.setOnTouchListener(new ImageTouchListener(this.parent.activity.getApplicationContext()));
        this.parent.activity.dialog.dismiss();
    }
}
