/*
 * Mirrors the dialog's input into the activity's textView on every edit, so the preview that
 * TextOkClickListener later copies matches what was typed.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Makes the text preview follow the input as it is typed.
 */
class TextChangeListener implements TextWatcher {
    final OpenTextDialogClickListener parent;

    TextChangeListener(OpenTextDialogClickListener openTextDialogClickListener) {
        this.parent = openTextDialogClickListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the full current text, not just the changed span, so this replaces the preview
        // outright; clearing the input clears the preview.
        parent.activity.textView.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
