/*
 * Cancel handler for a dialog: dismisses the CreationDisplay's rateDialog and then calls finish on
 * that CreationDisplay.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {


    final CreationDisplay display;

    CancelFinishListener(CreationDisplay activity)
    {
        display = activity;
    }

    public void onCancel(DialogInterface dialog) {
        display.rateDialog.dismiss();
        display.finish();
    }
}
