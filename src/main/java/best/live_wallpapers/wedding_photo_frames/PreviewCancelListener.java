/*
 * Close-icon handler for the preview dialog: reads shareImage.dialog at click time through the
 * opening listener's adapter and dismisses it.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class PreviewCancelListener implements  View.OnClickListener
{

    final PreviewOpenListener previewOpenListener;

    PreviewCancelListener(PreviewOpenListener listener)
    {
        previewOpenListener = listener;
    }

    public void onClick(View v) {
        previewOpenListener.adapter.shareImage.dialog.dismiss();
    }
}
