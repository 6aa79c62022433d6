/*
 * Opens a ColorChooserDialog on the activity, starting from the preview text's current colour. The
 * choice is handled by a TextColorListener that is given this listener, and through it the
 * activity.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

import best.live_wallpapers.wedding_photo_frames.ColorChooserDialog;

/**
 * Opens ColorChooserDialog on the preview's colour; TextColorListener applies the colour picked.
 */
class TextColorClickListener implements View.OnClickListener {
    final OpenTextDialogClickListener parentListener;

    TextColorClickListener(OpenTextDialogClickListener openTextDialogClickListener) {
        this.parentListener = openTextDialogClickListener;
    }

    @Override
    public void onClick(View view) {
        new ColorChooserDialog(parentListener.activity, parentListener.activity.textView.getCurrentTextColor(),
                new TextColorListener(this)).show();
    }
}
