/*
 * Runs LoveProposeCards_Live_service's engine against a BitmapSurfaceHolder. ShadowWallpaperEngine
 * returns that holder from getSurfaceHolder, so every frame the engine posts lands in a bitmap the
 * tests can read. startEngine sets the static previewBitmap, then makes the system's calls
 * onCreate, onSurfaceCreated and onSurfaceChanged in that order. tearDown reverses them and clears
 * previewBitmap so no picture carries over. Time moves only as the paused main looper is idled, so
 * frame counts follow scheduled delays, not wall time.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import best.live_wallpapers.wedding_photo_frames.wallpaper.Live_SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowWallpaperEngine.class)
public class WallpaperTest {
    /**
     * tearDown uses engine and surface, so every test must assign both, even one that draws
     * nothing.
     */
    private LoveProposeCards_Live_service service;
    private WallpaperService.Engine engine;
    private BitmapSurfaceHolder surface;

    @Before
    public void setUp() {
        service = Robolectric.buildService(LoveProposeCards_Live_service.class).create().get();
    }

    @After
    public void tearDown() {
        engine.onSurfaceDestroyed(surface);
        engine.onDestroy();
        // previewBitmap is static, so it is cleared here to keep one test's picture out of the
        // next.
        LoveProposeCards_Live_service.previewBitmap = null;
    }

    /** Starts the engine as the system does, on a surface of the screen's size. */
    private void startEngine(Bitmap picture) {
        LoveProposeCards_Live_service.previewBitmap = picture;
        engine = service.onCreateEngine();
        surface = new BitmapSurfaceHolder(service.screenWidth, service.screenHeight);
        // The shadow's static holder is set before any lifecycle call, so getSurfaceHolder already
        // returns it.
        ShadowWallpaperEngine.surfaceHolder = surface;
        engine.onCreate(surface);
        engine.onSurfaceCreated(surface);
        engine.onSurfaceChanged(surface, PixelFormat.RGBA_8888, service.screenWidth, service.screenHeight);
        // Runs the frames that were posted without delay; drawsThePicture... expects two posts by
        // this point.
        TestSupport.idle();
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Pixels of the last frame that are not the picture's colour: those of the sprites. */
    private int spritePixels(int background) {
        // Samples every second pixel on both axes, so the count is about a quarter of the
        // differing pixels; a 480×800 surface gives 240×400 = 96000 samples.
        int count = 0;
        for (int y = 0; y < surface.bitmap.getHeight(); y += 2) {
            for (int x = 0; x < surface.bitmap.getWidth(); x += 2) {
                if (surface.bitmap.getPixel(x, y) != background) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void theSystemListsTheWallpaperWithItsSettingsScreen() throws Exception {
        // Both are assigned only so that tearDown has something to release.
        engine = service.onCreateEngine();
        surface = new BitmapSurfaceHolder(1, 1);
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        // Exactly one service must answer the wallpaper interface, and its metadata must parse
        // into a WallpaperInfo that names this service and the settings activity.
        List<ResolveInfo> found = packages.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
        assertEquals(1, found.size());
        WallpaperInfo info = new WallpaperInfo(RuntimeEnvironment.getApplication(), found.get(0));
        assertEquals(LoveProposeCards_Live_service.class.getName(), info.getServiceName());
        assertEquals(Live_SettingsActivity.class.getName(), info.getSettingsActivity());
    }

    @Test
    public void drawsThePictureWithMoreFallingSpritesFrameAfterFrame() {
        startEngine(solid(100, 200, Color.BLUE));
        // One lock to measure the surface, then the first frame.
        assertEquals(2, surface.framesPosted);
        // A point near the bottom-left corner shows the picture's own colour.
        assertEquals(Color.BLUE, surface.bitmap.getPixel(5, surface.bitmap.getHeight() - 5));
        int first = spritePixels(Color.BLUE);
        assertTrue(first > 0);
        // One second of looper time must yield more than 20 frames and more sprite pixels than the
        // first frame.
        TestSupport.idleFor(1000);
        assertTrue(surface.framesPosted > 20);
        assertTrue(spritePixels(Color.BLUE) > first);

        // The system may give the engine a new surface; the sprites fall on there.
        engine.onSurfaceDestroyed(surface);
        // The same holder is handed back as a new surface, and frames must keep coming: more than
        // 5 in 300 ms.
        engine.onSurfaceCreated(surface);
        int frames = surface.framesPosted;
        TestSupport.idleFor(300);
        assertTrue(surface.framesPosted > frames + 5);
        assertTrue(spritePixels(Color.BLUE) > first);
    }

    @Test
    public void settingsChangesReachTheRunningEngine() {
        startEngine(solid(100, 200, Color.BLUE));
        // The settings screen is opened while the engine runs, so preference changes reach a live
        // engine.
        Live_SettingsActivity settings = Robolectric.buildActivity(Live_SettingsActivity.class).setup().get();
        TestSupport.idleFor(1000);
        int before = spritePixels(Color.BLUE);
        ((ListPreference) settings.findPreference("bubble_number")).setValue("10");
        // 40 ms gives the engine a few frames to react to the new sprite count.
        TestSupport.idleFor(40);
        // The lists were cleared, so only the sprites of the last few frames are left.
        assertTrue(spritePixels(Color.BLUE) < before);

        int frames = surface.framesPosted;
        TestSupport.idleFor(600);
        int atDefaultSpeed = surface.framesPosted - frames;
        ((ListPreference) settings.findPreference("bubble_falling_speed")).setValue("60");
        // 100 ms lets the new speed take hold before counting. Setting "60" should halve the frame
        // rate within ±2; for example, 30 frames at the default speed should give 13 to 17.
        TestSupport.idleFor(100);
        frames = surface.framesPosted;
        TestSupport.idleFor(600);
        assertEquals(atDefaultSpeed / 2.0, surface.framesPosted - frames, 2);
    }

    @Test
    public void aWidePicturePansWithTheHomeScreenOffset() {
        // A 200×100 picture, red on the left half and green on the right half, where clipRect
        // limits drawColor.
        Bitmap wide = solid(200, 100, Color.RED);
        Canvas right = new Canvas(wide);
        right.clipRect(100, 0, 200, 100);
        right.drawColor(Color.GREEN);
        startEngine(wide);
        int bottomLeft = surface.bitmap.getPixel(2, surface.bitmap.getHeight() - 2);
        assertEquals(Color.RED, bottomLeft);
        // An x offset of 1 pans to the picture's right end, so the surface's left edge now shows
        // green.
        engine.onOffsetsChanged(1f, 0, 0.5f, 0, 0, 0);
        TestSupport.idleFor(40);
        assertEquals(Color.GREEN, surface.bitmap.getPixel(2, surface.bitmap.getHeight() - 2));
    }
}
