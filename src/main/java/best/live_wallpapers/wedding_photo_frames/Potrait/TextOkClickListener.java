/*
 * Turns the dialog's preview into a movable text item on the photo. The order is to copy it, add
 * it to totalLayout, attach a touch listener and then dismiss the dialog.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.StickerTouchListener;

/**
 * Adds a copy of the text preview to totalLayout as a movable item, then closes the dialog.
 */
class TextOkClickListener implements View.OnClickListener {
    final OpenTextDialogClickListener parent;
    final Dialog dialog;

    TextOkClickListener(OpenTextDialogClickListener openTextDialogClickListener, Dialog dialog) {
        this.parent = openTextDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The returned TextView, not the preview itself, is what goes onto the photo.
        TextView text = StickerTouchListener.copyText(parent.activity.textView);
        Potrait_Second.totalLayout.addView(text);
        // Each added text gets its own StickerTouchListener instance, so moving one item does not
        // share state with another.
        text.setOnTouchListener(new StickerTouchListener(parent.activity.getApplicationContext()));
        dialog.dismiss();
    }
}
