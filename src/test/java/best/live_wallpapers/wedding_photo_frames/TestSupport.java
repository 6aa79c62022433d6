package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * Shared set-up of the tests: the banner points at the stand-in under stubs/, AsyncTasks run their
 * background part at once, and a few helpers drive the main looper and touches.
 */
public final class TestSupport {
    public static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private TestSupport() {
    }

    public static void setUp() {
        MainActivity.bannerAdUrl = new File("stubs/bannerad/bannerad.json").toURI().toString();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ, WRITE);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on past every animation and delayed message due in that time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Sends a touch with one pointer per (x, y) pair; action is MotionEvent's, with the pointer
     * index already shifted in for POINTER_DOWN and POINTER_UP.
     */
    public static void touch(View view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Once the window is laid out, each slider is on screen and lies wholly above the Cancel/OK row. */
    public static void assertShownAbove(View row, View... sliders) {
        idle();
        int[] rowAt = new int[2];
        row.getLocationOnScreen(rowAt);
        assertTrue(row.isShown());
        for (View slider : sliders) {
            int[] sliderAt = new int[2];
            slider.getLocationOnScreen(sliderAt);
            assertTrue(slider.isShown() && slider.getHeight() > 0);
            assertTrue(sliderAt[1] + slider.getHeight() <= rowAt[1]);
        }
    }

    public static int secondPointer(int action) {
        return action | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }
}
