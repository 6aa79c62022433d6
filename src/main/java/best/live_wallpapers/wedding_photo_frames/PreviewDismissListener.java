/*
 * Image-tap handler for the preview dialog: dismisses whatever dialog shareImage.dialog holds at
 * click time, reached through the opening listener's adapter.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class PreviewDismissListener implements  View.OnClickListener
{

    final PreviewOpenListener  previewOpenListener;

    PreviewDismissListener(PreviewOpenListener listener)
    {
          previewOpenListener = listener;
    }

    public void onClick(View v) {
        previewOpenListener.adapter.shareImage.dialog.dismiss();
    }
}
