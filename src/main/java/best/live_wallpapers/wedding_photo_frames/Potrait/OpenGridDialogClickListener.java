/*
 * Opens the sticker picker: a fresh untitled dialog with a transparent window and a grid filled by
 * ImageGridAdapter. It is stored in activity.pickerDialog so that GridItemClickListener can
 * dismiss it after a pick.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

import best.live_wallpapers.wedding_photo_frames.R;

class OpenGridDialogClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    OpenGridDialogClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Each click replaces the field, so it always refers to the newest picker, the one a later
        // grid tap closes.
        activity.pickerDialog = new Dialog(activity);
        // FEATURE_NO_TITLE must be requested before setContentView.
        activity.pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.pickerDialog.setContentView(R.layout.grid_layout1);
        activity.pickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // grid_view exists only after setContentView has inflated grid_layout1.
        GridView gridView = (GridView) activity.pickerDialog.findViewById(R.id.grid_view);
        gridView.setAdapter(new ImageGridAdapter(activity, activity));
        activity.pickerDialog.show();
        gridView.setOnItemClickListener(new GridItemClickListener(OpenGridDialogClickListener.this));
    }
}
