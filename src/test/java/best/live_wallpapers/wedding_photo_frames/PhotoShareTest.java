/*
 * Drives the share screen under Robolectric. Before each test a small yellow picture is placed in
 * AppState.bitmap, and the test then presses the screen's buttons and reads back the intents it
 * started and the toasts it showed. Installed apps are faked through the shadow package manager,
 * so each app button can be checked twice: once with its target package absent and once with it
 * present. Started intents are read one at a time from the activity's queue, and a chooser is
 * unwrapped to reach the send intent inside it.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhotoShareTest {
    private PhotoShare share;

    @Before
    public void openWithASavedPicture() {
        // The picture is set before the activity is built, so setup() runs with a picture already
        // present. The set-as test later checks that this exact object is handed on.
        AppState.bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        AppState.bitmap.eraseColor(Color.YELLOW);
        share = Robolectric.buildActivity(PhotoShare.class).setup().get();
    }

    /** Installs an app with a launcher screen, as the share targets are on a phone. */
    static void install(Activity activity, String packageName) {
        // A package on its own has no activity. A component named Main is therefore added with a
        // MAIN/LAUNCHER filter, so a query for the package's launcher activity finds a match.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /**
     * Removes and returns the oldest intent the share screen started that has not been read yet,
     * or null when none is left. Each call consumes one entry.
     */
    private Intent nextStarted() {
        return shadowOf(share).getNextStartedActivity();
    }

    /** The intent that a chooser wraps, or the intent itself. */
    static Intent unwrapped(Intent intent) {
        // Lets the tests accept a send intent whether the screen fired it directly or wrapped it
        // in a chooser. Any other intent passes through unchanged.
        return Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    @Test
    public void everyButtonTintsWhilePressedAndClearsOnRelease() {
        // All seven buttons must give the same press feedback. While held, each carries a
        // semiTransparentColor filter in SRC_ATOP mode. On release the filter is swapped for a
        // transparentColor one, so getColorFilter still returns a filter after the touch.
        for (int id : new int[]{R.id.facebook, R.id.whatsapp, R.id.twitter, R.id.instagram, R.id.mail, R.id.more, R.id.setas}) {
            ImageView button = share.findViewById(id);
            TestSupport.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals(new PorterDuffColorFilter(PhotoShare.semiTransparentColor, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
            TestSupport.touch(button, MotionEvent.ACTION_UP, 1, 1);
            assertEquals(new PorterDuffColorFilter(PhotoShare.transparentColor, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
        }
    }

    @Test
    public void appButtonsSendThePictureToTheirInstalledAppOrSayItIsMissing() {
        // Package names and display names pair up by index with the four button ids below. The
        // display name is what the missing-app toast must contain.
        String[][] apps = {{"com.facebook.katana", "Facebook"}, {"com.whatsapp", "WhatsApp"},
                {"com.twitter.android", "Twitter"}, {"com.instagram.android", "Instagram"}};
        int[] buttons = {R.id.facebook, R.id.whatsapp, R.id.twitter, R.id.instagram};
        for (int i = 0; i < buttons.length; i++) {
            // With the package not yet installed, the click must only show the toast and start
            // nothing.
            share.findViewById(buttons[i]).performClick();
            assertEquals(apps[i][1] + " is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
            assertNull(nextStarted());

            install(share, apps[i][0]);
            share.findViewById(buttons[i]).performClick();
            // Some apps get their own screen opened before the picture is sent to them.
            Intent send = null;
            // Drains every intent the click started. Any launch of an app screen must stay inside
            // that app's package, and the last ACTION_SEND found is the one checked below.
            for (Intent started = nextStarted(); started != null; started = nextStarted()) {
                if (Intent.ACTION_SEND.equals(unwrapped(started).getAction())) {
                    send = unwrapped(started);
                } else {
                    assertEquals(apps[i][0], started.getComponent().getPackageName());
                }
            }
            // The send intent is pinned to the app's package and carries the picture as a Uri in
            // EXTRA_STREAM.
            assertEquals(apps[i][0], send.getPackage());
            assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void aPictureTheGalleryRefusesIsLeftOutOfTheShare() {
        // The media store takes no new picture, as without the storage permission.
        Robolectric.buildContentProvider(FakeGallery.class).create(MediaStore.AUTHORITY);
        install(share, "com.whatsapp");
        share.findViewById(R.id.whatsapp).performClick();
        Intent send = nextStarted();
        // The send still targets the app directly; only the stream extra is absent.
        assertEquals("com.whatsapp", send.getPackage());
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void mailAndMoreOfferAChooserWithThePicture() {
        share.findViewById(R.id.mail).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        assertNotNull(unwrapped(mail).<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.more).performClick();
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, more.getAction());
        assertEquals("image/*", unwrapped(more).getType());
        assertNotNull(unwrapped(more).<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void setAsAsksForThisAppsWallpaperServiceWithThePicture() throws Exception {
        share.findViewById(R.id.setas).performClick();
        Intent intent = nextStarted();
        // Set-as goes through the system live-wallpaper picker, with this app's service named as
        // the component to preview.
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        ComponentName service = intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LoveProposeCards_Live_service.class.getName(), service.getClassName());
        // Reads the manifest entry of that service. The system binds a wallpaper service only if
        // it is protected by the BIND_WALLPAPER permission.
        ServiceInfo declared = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(service, 0);
        assertEquals("android.permission.BIND_WALLPAPER", declared.permission);
        // assertSame requires the service's previewBitmap to be the very object held in AppState.
        assertSame(AppState.bitmap, LoveProposeCards_Live_service.previewBitmap);
    }

    @Test
    public void tapOnThePictureShowsItFullSizeAndATapOnThatHidesIt() {
        // A tap on the small picture shows the full-size view and makes the saved layout
        // INVISIBLE. A tap on the full view makes it GONE and shows the layout again.
        share.photoView.performClick();
        assertEquals(View.VISIBLE, share.fullImageView.getVisibility());
        assertEquals(View.INVISIBLE, share.savedImageLayout.getVisibility());
        share.fullImageView.performClick();
        assertEquals(View.GONE, share.fullImageView.getVisibility());
        assertEquals(View.VISIBLE, share.savedImageLayout.getVisibility());
    }
}
