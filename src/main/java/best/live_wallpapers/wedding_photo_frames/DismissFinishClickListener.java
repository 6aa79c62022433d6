/*
 * On a view click, dismisses the CreationDisplay's rateDialog first and then calls finish on the
 * CreationDisplay.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class DismissFinishClickListener implements  View.OnClickListener
{

     final CreationDisplay display;

    DismissFinishClickListener(CreationDisplay activity)
    {
        display = activity;
    }

    public void onClick(View v) {
         display.rateDialog.dismiss();
         display.finish();
    }
}
