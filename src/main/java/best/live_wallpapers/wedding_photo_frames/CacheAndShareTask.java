/*
 * Runs off the UI thread to trim Second.savedBitmap, keep the result in AppState.bitmap, write it
 * as a Base64 string to preferences under "bitmapkey" and save it to the gallery, then opens
 * PhotoShare on the UI thread. onPreExecute shows loadingPanel3 before the work starts and
 * openPhotoShare hides it again afterwards. The untyped AsyncTask overrides only cast their
 * arguments and forward them to the typed helper methods.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

class CacheAndShareTask extends AsyncTask {
    final Second activity;

    CacheAndShareTask(Second second) {
        this.activity = second;
    }

    protected String cacheBitmap(String ... params) {
        AppState.bitmap = Second.trimTransparentBorders(Second.savedBitmap);
        String encoded = Second.encodeToBase64(AppState.bitmap);
        this.activity.prefsEditor.putString("bitmapkey", encoded);
        // commit blocks until the preferences are written; because cacheBitmap runs from
        // doInBackground, that wait stays off the UI thread.
        this.activity.prefsEditor.commit();
        this.activity.saveBitmapToGallery(AppState.bitmap);
        return null;
    }

    protected void openPhotoShare(String result) {
        Intent intent = new Intent(this.activity, PhotoShare.class);
        this.activity.startActivity(intent);
        // Hides the loading panel shown in onPreExecute.
        this.activity.findViewById(R.id.loadingPanel3).setVisibility(View.GONE);
    }

    protected void reportProgress(Void ... values) {
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.cacheBitmap((String[])params);
    }

    @Override
    protected void onPostExecute(Object result) {
        this.openPhotoShare((String)result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.findViewById(R.id.loadingPanel3).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.reportProgress((Void[])values);
    }
}
