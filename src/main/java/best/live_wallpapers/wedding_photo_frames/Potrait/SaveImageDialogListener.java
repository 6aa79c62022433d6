/*
 * Saves the edited picture when the save dialog is confirmed. It hides the back bar, the save
 * button and the adjustment panels, then captures captureLayout's drawing cache. It scales that
 * capture to frameBitmap's size and draws it onto a new ARGB_8888 bitmap, stores the result in the
 * static redBitmap and starts SaveBitmapTask. If any step throws, the hidden controls are shown
 * again along with a failure toast.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.Toast;

import best.live_wallpapers.wedding_photo_frames.R;

class SaveImageDialogListener implements DialogInterface.OnClickListener {
    final Potrait_Second activity;

    SaveImageDialogListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.findViewById(R.id.back_layout2).setVisibility(View.INVISIBLE);
        Potrait_Second.saveButton.setVisibility(View.INVISIBLE);

        try {
            Potrait_Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
            Potrait_Second.rgbLayout.setVisibility(View.INVISIBLE);
            Potrait_Second.seekBarLayout.setVisibility(View.INVISIBLE);
            // The toast appears before the save runs.
            Toast.makeText(activity.getApplicationContext(), "Image Saved To My Creations", Toast.LENGTH_LONG).show();
            Canvas canvas = new Canvas();
            // The output size follows the chosen frame, not the screen; a null frameBitmap throws
            // here and ends in the catch.
            Bitmap combinedBitmap = Bitmap.createBitmap(
                activity.frameBitmap.getWidth(),
                activity.frameBitmap.getHeight(),
                Bitmap.Config.ARGB_8888
            );
            canvas.setBitmap(combinedBitmap);

            // The drawing cache is switched on only long enough to copy it; a null cache makes
            // createBitmap throw into the catch.
            activity.captureLayout.setDrawingCacheEnabled(true);
            Bitmap screenCapture = Bitmap.createBitmap(activity.captureLayout.getDrawingCache());
            activity.captureLayout.setDrawingCacheEnabled(false);

            // Stretches the capture to frame size: a 1080x1920 layout with a 720x1280 frame
            // becomes 720x1280, drawn at the origin so it fills the whole output.
            Bitmap scaledCapture = Bitmap.createScaledBitmap(
                screenCapture,
                activity.frameBitmap.getWidth(),
                activity.frameBitmap.getHeight(),
                true
            );

            canvas.drawBitmap(scaledCapture, 0.0F, 0.0F, null);
            Paint paint = new Paint();
            paint.setAlpha(100);

            // The composed image is stored in the static redBitmap before SaveBitmapTask is
            // started.
            Potrait_Second.redBitmap = combinedBitmap;

            // Save the bitmap in the background
            new SaveBitmapTask(activity).execute(new String[]{});

        } catch (Exception ex) {
            // Nothing was saved: the controls come back and the user is told.
            activity.findViewById(R.id.back_layout2).setVisibility(View.VISIBLE);
            Potrait_Second.saveButton.setVisibility(View.VISIBLE);
            Toast.makeText(activity.getApplicationContext(), "Image could not be saved", Toast.LENGTH_LONG).show();
        }
    }
}
