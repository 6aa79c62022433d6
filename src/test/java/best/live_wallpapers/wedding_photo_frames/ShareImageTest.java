/*
 * Drives the ShareImage screen under Robolectric with native graphics. Each test saves pictures
 * through CreationDisplayTest.savePictures and opens the screen on the second one through the
 * "position" extra. The assertions read the screen's static pager and file array and its instance
 * dialogs and buttons. shownFileWidth ties them together: it decodes the file on screen so that a
 * bitmap from a share action can be matched to it by width.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareImageTest {
    private ShareImage screen;
    private File[] files;

    /**
     * TestSupport.setUp runs before the activity is built, so the banner URL and the inline
     * AsyncTask executor are already in place when onCreate runs.
     */
    @Before
    public void openOnTheSecondPicture() throws Exception {
        TestSupport.setUp();
        // Storage is marked mounted before the pictures are saved and the screen is built, so both
        // steps see it as available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        files = CreationDisplayTest.savePictures(60, 80, 100);
        // Position 1 selects the second saved file; setup() takes the activity through create,
        // start and resume.
        screen = Robolectric.buildActivity(ShareImage.class, new Intent().putExtra("position", 1)).setup().get();
        TestSupport.idle();
    }

    /** Width of the picture file that the pager shows. */
    private int shownFileWidth() {
        // Width is the only mark used to tell pictures apart, so this check only holds while the
        // saved pictures differ in width.
        return android.graphics.BitmapFactory.decodeFile(ShareImage.imageFiles[ShareImage.viewPager.getCurrentItem()].getPath()).getWidth();
    }

    @Test
    public void pagerOpensOnTheTappedPictureOfTheFolder() {
        // Every saved file must become one pager page, and the pager must open at the index given
        // in the extra.
        assertEquals(files.length, ShareImage.viewPager.getAdapter().getCount());
        assertEquals(1, ShareImage.viewPager.getCurrentItem());
        assertEquals(files[1].getName(), ShareImage.imageFiles[1].getName());
    }

    @Test
    public void pageTapAndViewButtonOpenPreviewsThatCloseWithTheirButtons() {
        // The pager's second child is tapped as the page on show.
        ImageView page = (ImageView) ShareImage.viewPager.getChildAt(1);
        page.performClick();
        assertTrue(screen.dialog.isShowing());
        ImageView preview = screen.dialog.findViewById(R.id.image_dailog);
        // The preview must hold the same picture as the current page, which is checked by matching
        // widths.
        assertEquals(shownFileWidth(), ((android.graphics.drawable.BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
        // Two ways to close the preview are checked: a tap on the preview image itself, then,
        // after reopening it, the cancle button.
        preview.performClick();
        assertFalse(screen.dialog.isShowing());
        page.performClick();
        screen.dialog.findViewById(R.id.cancle).performClick();
        assertFalse(screen.dialog.isShowing());

        // share_view opens a second dialog, imageDialog, which is separate from the preview dialog
        // and closes with its own cancle button.
        screen.findViewById(R.id.share_view).performClick();
        assertTrue(screen.imageDialog.isShowing());
        screen.imageDialog.findViewById(R.id.cancle).performClick();
        assertFalse(screen.imageDialog.isShowing());
    }

    @Test
    public void everyButtonTintsWhilePressed() {
        // These four buttons switch between the static pressed and normal filters; the next three
        // use the instance translucentColor and the static transparentColor instead.
        ImageView[] filtered = {screen.facebookButton, screen.whatsappButton, screen.moreButton, screen.saveButton};
        for (ImageView button : filtered) {
            TestSupport.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
            // PorterDuffColorFilter equality compares colour and mode, so the exact filter set on
            // press is checked.
            assertEquals(new PorterDuffColorFilter(ShareImage.pressedFilter, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
            TestSupport.touch(button, MotionEvent.ACTION_UP, 1, 1);
            assertEquals(new PorterDuffColorFilter(ShareImage.normalFilter, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
        }
        for (ImageView button : new ImageView[]{screen.twitterButton, screen.mailButton, screen.instagramButton}) {
            TestSupport.touch(button, MotionEvent.ACTION_DOWN, 1, 1);
            assertEquals(new PorterDuffColorFilter(screen.translucentColor, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
            TestSupport.touch(button, MotionEvent.ACTION_UP, 1, 1);
            assertEquals(new PorterDuffColorFilter(ShareImage.transparentColor, PorterDuff.Mode.SRC_ATOP), button.getColorFilter());
        }
    }

    @Test
    public void actionsSendThePictureOnScreen() {
        // With Facebook absent, the screen still copies the shown picture into AppState.bitmap
        // before it shows the toast.
        screen.findViewById(R.id.share_facebook).performClick();
        assertEquals("Facebook is not currently installed on your phone", ShadowToast.getTextOfLatestToast());
        assertEquals(shownFileWidth(), AppState.bitmap.getWidth());

        String[] apps = {"com.whatsapp", "com.twitter.android", "com.instagram.android"};
        int[] buttons = {R.id.share_whatsapp, R.id.share_twitter, R.id.share_instagram};
        for (int i = 0; i < apps.length; i++) {
            PhotoShareTest.install(screen, apps[i]);
            // Clearing the bitmap before each click proves that this click, and not an earlier
            // one, set it.
            AppState.bitmap = null;
            screen.findViewById(buttons[i]).performClick();
            assertEquals(shownFileWidth(), AppState.bitmap.getWidth());
            Intent send = PhotoShareTest.unwrapped(shadowOf(screen).getNextStartedActivity());
            assertEquals(apps[i], send.getPackage());
            assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
            // Clearing the recorded starts means the next iteration reads only the intent its own
            // click started.
            shadowOf(screen).clearNextStartedActivities();
        }

        // Mail and More start a chooser, and the picture's stream sits on the wrapped intent in
        // EXTRA_INTENT.
        for (int id : new int[]{R.id.share_mail, R.id.share_more}) {
            AppState.bitmap = null;
            screen.findViewById(id).performClick();
            assertEquals(shownFileWidth(), AppState.bitmap.getWidth());
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
        }

        screen.findViewById(R.id.share_save).performClick();
        assertEquals("Image saved to the gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyFolderShowsADialogThatEndsTheScreen() {
        // Deleting every file before building a second screen leaves it an empty folder.
        for (File file : files) {
            file.delete();
        }
        ShareImage empty = Robolectric.buildActivity(ShareImage.class, new Intent().putExtra("position", 0)).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Pressing the positive button, then idling the looper, lets the finish request take
        // effect.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(empty.isFinishing());
    }
}
