/*
 * Dismisses the add-text dialog it was built with, leaving totalLayout untouched, so whatever was
 * typed is dropped.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the add-text dialog without adding anything.
 */
class TextCancelClickListener implements View.OnClickListener {
    final OpenTextDialogClickListener parent;
    final Dialog dialog;

    TextCancelClickListener(OpenTextDialogClickListener openTextDialogClickListener, Dialog dialog) {
        this.parent = openTextDialogClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
