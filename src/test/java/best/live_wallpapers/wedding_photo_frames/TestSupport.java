package best.live_wallpapers.wedding_photo_frames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

/**
 * Shared set-up of the tests: the banner points at the stand-in under stubs/, AsyncTasks run their
 * background part at once, and a few helpers drive the main looper and touches.
 */
final class TestSupport {
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";

    private TestSupport() {
    }

    static void setUp() {
        MainActivity.bannerAdUrl = new File("stubs/bannerad/bannerad.json").toURI().toString();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(READ, WRITE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper on past every animation and delayed message due in that time. */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
