/*
 * Dialog button handler that finishes the CreationDisplay whichever button was pressed, ignoring
 * the which argument.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;

class DialogFinishListener implements  DialogInterface.OnClickListener {

    final  CreationDisplay display;
    DialogFinishListener(CreationDisplay activity)
    {
        display = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        display.finish();
    }
}
