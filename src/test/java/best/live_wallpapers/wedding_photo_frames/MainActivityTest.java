/*
 * Exercises the home screen from its launcher intent. The cases cover its five buttons, the banner
 * loaded online or its offline placeholder, the storage-permission request and its rationale
 * dialog, the frame-type dialog, and the screens and share, rate and like intents the buttons and
 * menu start. Network state, the rationale flag, the storage grant and installed packages are set
 * on the simulated device before the activity is built, because the screen reads them while
 * starting. start clears the intents queued at launch, so each getNextStartedActivity sees only
 * what the case itself triggered.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.Potrait.Potrait_BackgroundSelectionActivity;
import best.live_wallpapers.wedding_photo_frames.exit.ExitLayout;
import best.live_wallpapers.wedding_photo_frames.wallpaper.Live_SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // The launch's own permission request is not what the tests look at.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the state the screen treats as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** Taps a home button and lets its zoom animation run to its end. */
    private static void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        TestSupport.idleFor(1000);
    }

    private static void rationaleDue() {
        // The system then reports that a rationale is due for the read-storage permission, so the
        // screen shows its own dialog before asking.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(TestSupport.READ, true);
    }

    @Test
    public void launcherStartsHomeScreenWithItsFiveButtonsAndTheOnlineBanner() {
        // Resolves the launcher as Android would, which proves that the manifest's launcher entry
        // is MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("best.live_wallpapers.wedding_photo_frames");
        assertNotNull(launch);
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        TestSupport.idle();
        // Each of the five buttons must be visible and have a click listener.
        for (int id : new int[]{R.id.start, R.id.mycreation, R.id.seetings, R.id.share_app1, R.id.rate_app1}) {
            View button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertTrue(button.hasOnClickListeners());
        }
        assertEquals("Wedding Photo Frames", activity.text1.getText().toString());
        assertEquals("More frames for your big day", activity.text2.getText().toString());
        // A hidden progress bar and a drawable on the banner image show that the banner finished
        // loading.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertNotNull(activity.bannerImage.getDrawable());
        assertEquals(View.GONE, activity.bannerOfflineImage.getVisibility());

        // The banner's click opens a view intent on this package's store listing.
        activity.bannerLayout.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=best.live_wallpapers.wedding_photo_frames",
                link.getDataString());
    }

    @Test
    public void bannerThatFailsToLoadShowsTheOfflinePlaceholder() {
        // Set before start because the screen reads the URL while it loads; a missing file makes
        // the fetch fail.
        MainActivity.bannerAdUrl = "file:///no/such/bannerad.json";
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.bannerOfflineImage.getVisibility());
        assertEquals(View.GONE, activity.bannerImage.getVisibility());
        // On failure the placeholder replaces both the banner image and its caption, and the
        // spinner is hidden.
        assertEquals(View.GONE, activity.text1.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void offlineShowsPlaceholderAndBackLeavesWithoutExitScreen() {
        goOffline();
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.bannerOfflineImage.getVisibility());
        assertEquals(View.GONE, activity.text1.getVisibility());
        // Offline, back leaves directly; online it opens ExitLayout instead, as the next case
        // shows.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backOnlineOpensExitScreenWhoseButtonsLeaveOrReturnHome() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent exit = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExitLayout.class.getName(), exit.getComponent().getClassName());

        // The same exit intent builds two separate screens, one for each button, since a finished
        // screen cannot take the other click.
        ExitLayout leaving = Robolectric.buildActivity(ExitLayout.class, exit).setup().get();
        leaving.findViewById(R.id.exit_leave).performClick();
        assertTrue(leaving.isFinishing());
        // Leave finishes and starts nothing, while Back home finishes and starts MainActivity
        // again.
        assertNull(shadowOf(leaving).getNextStartedActivity());

        ExitLayout returning = Robolectric.buildActivity(ExitLayout.class, exit).setup().get();
        returning.findViewById(R.id.exit_back).performClick();
        assertTrue(returning.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(returning).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithoutStoragePermissionAsksTheSystem() {
        MainActivity activity = start();
        // Request code 0 for two permissions; no rationale is due, so no dialog comes first.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rationaleDialogAtLaunchClosesOnNotNowAndAsksAgainOnContinue() {
        // Set before start so that the dialog shows during the launch itself.
        rationaleDue();
        MainActivity activity = start();
        assertTrue(activity.permissionDialog.isShowing());
        TextView text = activity.permissionDialog.findViewById(R.id.dialogtext);
        assertTrue(text.getText().toString().startsWith("To Save images and get Photos"));
        activity.permissionDialog.findViewById(R.id.notnow).performClick();
        assertFalse(activity.permissionDialog.isShowing());
        // Not now closes the dialog and makes no permission request.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A second launch shows the dialog again; Continue closes it and asks the system with
        // request code 0.
        activity = start();
        activity.permissionDialog.findViewById(R.id.continue1).performClick();
        assertFalse(activity.permissionDialog.isShowing());
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startOrMyCreationsWithoutPermissionAskAgainWithTheSecondWording() {
        MainActivity activity = start();
        // Set only after start, so the launch asked the system directly and only the button taps
        // bring up the dialog.
        rationaleDue();
        for (int id : new int[]{R.id.start, R.id.mycreation}) {
            tap(activity, id);
            assertTrue(activity.permissionDialog.isShowing());
            TextView text = activity.permissionDialog.findViewById(R.id.dialogtext);
            // The wording shown at button time differs from the launch wording checked in the case
            // above.
            assertTrue(text.getText().toString().startsWith("To Get Photos from your device"));
            // Dismissed by hand so the next button's own dialog is the one checked; no screen may
            // start without the permission.
            activity.permissionDialog.dismiss();
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void startOpensFrameTypeDialogWhoseChoicesOpenThePickers() {
        // With storage granted first, Start goes straight to the frame-type choice.
        TestSupport.grantStorage();
        MainActivity activity = start();
        tap(activity, R.id.start);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The home buttons' scroll view is hidden while the dialog is up, and comes back once the
        // dialog is cancelled.
        assertEquals(View.GONE, activity.scrollView.getVisibility());
        dialog.findViewById(R.id.potrait_type).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Potrait_BackgroundSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Each choice closes the dialog, so Start is tapped again for the next choice.
        tap(activity, R.id.start);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.landscape_type).performClick();
        assertEquals(BackgroundSelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        tap(activity, R.id.start);
        ShadowDialog.getLatestDialog().cancel();
        TestSupport.idle();
        assertEquals(View.VISIBLE, activity.scrollView.getVisibility());
    }

    @Test
    public void myCreationsAndSettingsOpenTheirScreens() {
        // Without the grant, My creations would show the permission dialog instead, as the earlier
        // case shows.
        TestSupport.grantStorage();
        MainActivity activity = start();
        tap(activity, R.id.mycreation);
        assertEquals(CreationDisplay.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.seetings);
        assertEquals(Live_SettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAppSendsTheShareStringsAndRateOpensTheStoreListing() {
        MainActivity activity = start();
        tap(activity, R.id.share_app1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_title), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the prefix string followed directly by the content string, with nothing in
        // between.
        assertEquals(activity.getString(R.string.share_text_prefix) + activity.getString(R.string.share_text_content),
                share.getStringExtra(Intent.EXTRA_TEXT));

        tap(activity, R.id.rate_app1);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the ending with the package id is checked, so the scheme and host of the rate link
        // may vary.
        assertTrue(rate.getDataString().endsWith("id=best.live_wallpapers.wedding_photo_frames"));
    }

    @Test
    public void likeMenuOpensThePageOnlyWhenTheAppIsInstalled() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.fb_like));
        // With that package absent, the screen shows a toast and starts nothing.
        assertEquals("No Facebook app found", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // Installing a package of that name is all the check needs; the page then opens through a
        // Uri in the app's own page scheme.
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.fb_like));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("fb://page/"));
    }
}
