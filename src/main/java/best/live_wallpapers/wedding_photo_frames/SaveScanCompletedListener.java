package best.live_wallpapers.wedding_photo_frames;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Reports the media scan of a saved picture, after which the gallery lists it.
 */
class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final Second activity;

    SaveScanCompletedListener(Second second) {
        this.activity = second;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + " -> " + uri);
    }
}
