/*
 * Loads the online banner: reads the JSON at MainActivity.bannerAdUrl off the main thread, then the
 * image it names (resolved against that address), and fills the banner with the image and its
 * "title" and "text". A tap on the banner opens its "link". When anything fails, the banner falls
 * back to the offline placeholder, as when there is no network.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

class JSONParser extends AsyncTask<Void, Void, Bitmap> implements View.OnClickListener {

    private final Context context;
    private final MainActivity activity;
    private JSONObject json;

    JSONParser(Context context, MainActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        try {
            URL url = new URL(MainActivity.bannerAdUrl);
            InputStream in = url.openStream();
            json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            in.close();
            in = new URL(url, json.getString("image")).openStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        activity.progressBar.setVisibility(View.GONE);
        if (bitmap == null) {
            activity.text1.setVisibility(View.GONE);
            activity.text2.setVisibility(View.GONE);
            activity.bannerImage.setVisibility(View.GONE);
            activity.bannerOfflineImage.setVisibility(View.VISIBLE);
            return;
        }
        activity.json = json;
        MainActivity.isLoaded = true;
        activity.bannerImage.setImageBitmap(bitmap);
        activity.text1.setText(json.optString("title"));
        activity.text2.setText(json.optString("text"));
        activity.bannerLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(json.optString("link"))));
    }
}
