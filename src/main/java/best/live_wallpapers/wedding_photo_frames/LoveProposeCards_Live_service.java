/*
 * Runs as a live wallpaper service, creating a new LoveCardsEngine for each onCreateEngine call
 * and recording the screen size at that moment. It clears the engine reference when the service is
 * destroyed.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;

public class LoveProposeCards_Live_service extends WallpaperService {

    private LoveCardsEngine engine;
    public static Bitmap previewBitmap;
    int screenWidth;
    int screenHeight;
    @Override
    public void onCreate(){
        super.onCreate();

    }

    @Override
    public Engine onCreateEngine() {
        // Each call replaces the field, so only the most recent engine is kept here.
        engine = new LoveCardsEngine(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        return engine;
    }

    @Override
    public void onDestroy(){
        engine = null;
        super.onDestroy();

    }
}
