/*
 * Saves the edited picture off the UI thread: the worker crops redBitmap, stores it as base64 in
 * preferences and through saveImage, then the UI thread opens PhotoShare. A spinner is shown for
 * the whole run.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import best.live_wallpapers.wedding_photo_frames.AppState;
import best.live_wallpapers.wedding_photo_frames.PhotoShare;
import best.live_wallpapers.wedding_photo_frames.R;

class SaveBitmapTask
  extends AsyncTask
{
  final Potrait_Second activity;

  SaveBitmapTask(Potrait_Second activity)
  {
    this.activity = activity;
  }
  
  protected String saveBitmap(String... params)
  {
    // The cropped bitmap is kept in AppState.bitmap so the same image is both encoded and saved.
    AppState.bitmap = Potrait_Second.cropToContent(Potrait_Second.redBitmap);
    String str = Potrait_Second.bitmapToBase64(AppState.bitmap);
    activity.prefsEditor.putString("bitmapkey", str);
    // commit blocks until the write finishes; here it runs on the worker thread, not the UI
    // thread.
    activity.prefsEditor.commit();
    activity.saveImage(AppState.bitmap);
    // The result is always null, so openPhotoShare receives null.
    return null;
  }
  
  protected void openPhotoShare(String result)
  {
    Intent intent = new Intent(activity, PhotoShare.class);
    this.activity.startActivity(intent);
    // Hides the spinner shown in onPreExecute.
    this.activity.findViewById(R.id.loadingPanel2).setVisibility(View.GONE);
  }
  
  protected void updateProgress(Void... values) {}
  
  @Override
  protected Object doInBackground(Object[] params)
  {
    return saveBitmap((String[])params);
  }
  
  @Override
  protected void onPostExecute(Object result)
  {
    openPhotoShare((String) result);
  }
  
  @Override
  protected void onPreExecute()
  {
    this.activity.findViewById(R.id.loadingPanel2).setVisibility(View.VISIBLE);
  }
  
  @Override
  protected void onProgressUpdate(Object[] values)
  {
    updateProgress((Void[])values);
  }
}
