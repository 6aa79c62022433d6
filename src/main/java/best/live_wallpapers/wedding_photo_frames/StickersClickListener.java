/*
 * Opens Second's sticker picker: a title-less dialog with a transparent window, holding a GridView
 * filled by GridImageAdapter. The dialog is kept in activity.dialog so GridItemClickListener can
 * close it once a sticker is placed.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

class StickersClickListener implements View.OnClickListener {
    final Second activity;

    StickersClickListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(View view) {
        this.activity.dialog = new Dialog(this.activity);
        // FEATURE_NO_TITLE must be requested before setContentView or Android throws.
        this.activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity.dialog.setContentView(R.layout.grid_layout);
        // A transparent window background, so only the grid layout itself is drawn.
        this.activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GridView gridView = (GridView)this.activity.dialog.findViewById(R.id.grid_view);
        gridView.setAdapter(new GridImageAdapter(this.activity, this.activity));
        this.activity.dialog.show();
        // The item listener is attached after show(), but taps are handled only after this click
        // handler returns, by which time the listener is in place.
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }
}
