/*
 * Handles clicks on ColorPickerDialog's buttons: OK passes the dialog's current color to its
 * colorListener, Cancel dismisses, and a neutral button, if one is set, dismisses and reports
 * white.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;
import android.graphics.Color;

class DialogButtonListener implements DialogInterface.OnClickListener {

    final ColorPickerDialog dialog;

    DialogButtonListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case DialogInterface.BUTTON_POSITIVE:
                this.dialog.colorListener.onColorChanged(this.dialog.color);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // Here dialog is the DialogInterface parameter, which shadows the field;
                // this.dialog is the ColorPickerDialog.
                dialog.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                dialog.dismiss();
                this.dialog.colorListener.onColorChanged(Color.WHITE);
                break;
            default:
                break;
        }
    }
}
