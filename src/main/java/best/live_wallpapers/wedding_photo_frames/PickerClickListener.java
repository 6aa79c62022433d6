/*
 * Routes the three buttons of a color picker dialog to an OnColorChangedListener. Positive reports
 * the color the ColorChooserDialog holds, neutral closes the dialog and reports white, and
 * negative only closes it.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;
import android.graphics.Color;

class PickerClickListener implements DialogInterface.OnClickListener {

    private final ColorChooserDialog config;
    private final OnColorChangedListener listener;

    PickerClickListener(ColorChooserDialog config, OnColorChangedListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE: {
                // config.color is read when the button is pressed, so the listener gets the color
                // selected at that moment, not the one present when this listener was built.
                listener.onColorChanged(config.color);
                break;
            }
            case DialogInterface.BUTTON_NEUTRAL: {
                dialog.dismiss();
                listener.onColorChanged(Color.WHITE);
                break;
            }
            case DialogInterface.BUTTON_NEGATIVE: {
                dialog.dismiss();
                break;
            }
        }
    }
}
