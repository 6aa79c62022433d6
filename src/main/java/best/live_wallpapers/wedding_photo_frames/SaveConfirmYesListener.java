package best.live_wallpapers.wedding_photo_frames;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

/**
 * Confirms saving: hides the editing controls, renders the capture layout at the frame's own size
 * into Second.savedBitmap and hands that off to CacheAndShareTask.
 */
class SaveConfirmYesListener implements DialogInterface.OnClickListener {
    final Second activity;

    SaveConfirmYesListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Controls are hidden first so they stay out of the captured image.
        activity.findViewById(R.id.back_layout).setVisibility(View.INVISIBLE);
        Second.saveView.setVisibility(View.INVISIBLE);
        Second.editImageLayout.setVisibility(View.INVISIBLE);
        Second.rgbSeekBarLayout.setVisibility(View.INVISIBLE);
        Second.seekBarLayout.setVisibility(View.INVISIBLE);
        Toast.makeText(activity.getApplicationContext(), "Image Saved To My Creations", Toast.LENGTH_LONG).show();
        Bitmap screenCapture = Second.captureView(activity.captureLayout);
        // The capture is stretched to the frame bitmap's own size, so output resolution follows
        // the frame and not the screen.
        Second.savedBitmap = Bitmap.createBitmap(activity.frameBitmap.getWidth(),
                activity.frameBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(Second.savedBitmap).drawBitmap(Bitmap.createScaledBitmap(screenCapture,
                activity.frameBitmap.getWidth(), activity.frameBitmap.getHeight(), true), 0, 0, null);
        new CacheAndShareTask(activity).execute(new String[]{});
    }
}
