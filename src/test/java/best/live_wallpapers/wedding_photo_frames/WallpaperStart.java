package best.live_wallpapers.wedding_photo_frames;

import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The wallpaper start command (see README): creates the wallpaper service and its engine as the
 * system does, gives the engine a surface, lets it draw frames for two seconds and saves the last
 * one as target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperStart {

    @Test
    public void start() throws Exception {
        LoveProposeCards_Live_service service = Robolectric.buildService(LoveProposeCards_Live_service.class).create().get();
        WallpaperService.Engine engine = service.onCreateEngine();
        BitmapSurfaceHolder surface = new BitmapSurfaceHolder(service.screenWidth, service.screenHeight);
        ShadowWallpaperEngine.surfaceHolder = surface;
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, service.screenWidth, service.screenHeight);
        TestSupport.idleFor(2000);
        try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
            surface.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(surface.framesPosted + " frames drawn; the last saved to target/wallpaper.png");
        engine.onSurfaceDestroyed(surface);
        engine.onDestroy();
    }
}
