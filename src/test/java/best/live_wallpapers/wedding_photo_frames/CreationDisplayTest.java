/*
 * Drives the saved-creations screen on a simulated phone with external storage mounted. Before the
 * activity is built, pictures are written as JPEGs into the creations folder. Each case then
 * checks the grid, the intent a tap starts, deletion by dragging a cell onto the delete strip, the
 * alert shown when storage is missing, and the rate dialog that back brings up. The screen's file
 * and path lists are static fields, so each check reads what the screen it just opened stored
 * there.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import best.live_wallpapers.wedding_photo_frames.grid.DeleteDropView;
import best.live_wallpapers.wedding_photo_frames.grid.DynamicGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CreationDisplayTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
        // Mounted by default so that open lists the folder; the case without storage unmounts it
        // again before opening.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Saves pictures of the given widths into the creations folder, as the editors do. */
    static File[] savePictures(int... widths) throws IOException {
        // The folder name has to match the one the screen lists, or these files are not seen.
        File dir = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames");
        dir.mkdirs();
        for (int i = 0; i < widths.length; i++) {
            // Only the width differs between the pictures; each one is 40 pixels high and solid
            // green.
            Bitmap bitmap = Bitmap.createBitmap(widths[i], 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.GREEN);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "Wedding Photo Frames-" + i + ".jpg"))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return dir.listFiles();
    }

    private static CreationDisplay open() {
        CreationDisplay display = Robolectric.buildActivity(CreationDisplay.class).setup().get();
        TestSupport.idle();
        return display;
    }

    @Test
    public void listsTheSavedPicturesAndATapOpensShareImageThere() throws IOException {
        savePictures(60, 80, 100);
        CreationDisplay display = open();
        // The adapter count gives the entries, and the child count shows that all three cells were
        // laid out as views.
        assertEquals(3, display.gridView.getAdapter().getCount());
        assertEquals(3, display.gridView.getChildCount());
        // Clicks the third cell, so the started intent must carry 2 under the extra "position".
        display.gridView.performItemClick(display.gridView.getChildAt(2), 2, 2);
        Intent open = shadowOf(display).getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("position", -1));
    }

    @Test
    public void anEmptyFolderGetsTheDefaultPicture() {
        CreationDisplay display = open();
        // With nothing saved, the grid still shows one entry, and the file behind it is a .jpg.
        assertEquals(1, display.gridView.getAdapter().getCount());
        assertEquals(1, CreationDisplay.imageFiles.length);
        assertTrue(CreationDisplay.imageFiles[0].getName().endsWith(".jpg"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFileThatIsNoPictureOrAFolderThatCannotBeMadeStillOpens() throws IOException {
        // Native graphics mode makes bitmap decoding real, so notes.txt truly fails to decode and
        // the screen must cope with it.
        File dir = savePictures(60)[0].getParentFile();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "notes.txt"))) {
            out.write('x');
        }
        // Both files are listed, the non-picture included, which gives two cells.
        assertEquals(2, open().gridView.getAdapter().getCount());

        // The folder has to be emptied first, since File.delete does not remove a folder that
        // still has files in it.
        for (File file : dir.listFiles()) {
            file.delete();
        }
        dir.delete();
        // A file stands where the folder should be, so it can be neither made nor listed.
        dir.createNewFile();
        // With a plain file at the folder's path, there are no entries at all, not even the
        // default picture.
        assertEquals(0, open().gridView.getAdapter().getCount());
    }

    @Test
    public void withoutStorageTheScreenSaysSoAndCloses() {
        // Unmounted before open, overriding setUp, so the screen finds no storage while it starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        CreationDisplay display = open();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No SDCard found", shadowOf(dialog).getTitle().toString());
        // The alert's negative button is the one that closes the screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertTrue(display.isFinishing());
    }

    /** Presses on the grid's cell long enough to lift it. */
    private static void lift(DynamicGridView grid, int position) {
        View cell = grid.getChildAt(position);
        TestSupport.touch(grid, MotionEvent.ACTION_DOWN, cell.getLeft() + 5, cell.getTop() + 5);
        // Holding for a second goes past the platform's long-press timeout.
        TestSupport.idleFor(1000);
    }

    private static float[] centreOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // getLocationOnScreen gives the top-left corner and half the size is added on each axis,
        // so a view at (0, 700) sized 480 by 100 gives (240, 750).
        return new float[]{location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    @Test
    public void droppingACellOnTheDeleteStripDeletesItsPicture() throws IOException {
        File[] files = savePictures(60, 80);
        CreationDisplay display = open();
        DeleteDropView delete = display.deleteView;
        lift(display.gridView, 1);
        float[] target = centreOnScreen(delete);
        TestSupport.touch(display.gridView, MotionEvent.ACTION_MOVE, target[0], target[1]);
        // While the lifted cell is over the strip, the strip's drawable is at level 2; after the
        // drop, or when the cell is away from the strip, it is 0.
        assertEquals(2, delete.getDrawable().getLevel());
        TestSupport.touch(display.gridView, MotionEvent.ACTION_UP, target[0], target[1]);
        assertEquals(0, delete.getDrawable().getLevel());
        assertEquals(1, display.gridView.getAdapter().getCount());
        // The file at position 1 is gone from disk, the one at position 0 stays, and the folder
        // holds one file.
        assertFalse(new File(CreationDisplay.imagePaths[1]).exists());
        assertTrue(new File(CreationDisplay.imagePaths[0]).exists());
        assertEquals(1, files[0].getParentFile().listFiles().length);
    }

    @Test
    public void droppingACellElsewhereKeepsEverything() throws IOException {
        savePictures(60, 80);
        CreationDisplay display = open();
        lift(display.gridView, 0);
        // (150, 40) lies away from the strip, so the strip's drawable stays at level 0.
        TestSupport.touch(display.gridView, MotionEvent.ACTION_MOVE, 150, 40);
        assertEquals(0, display.deleteView.getDrawable().getLevel());
        TestSupport.touch(display.gridView, MotionEvent.ACTION_UP, 150, 40);
        assertEquals(2, display.gridView.getAdapter().getCount());
        assertTrue(Arrays.stream(CreationDisplay.imageFiles).allMatch(File::exists));
    }

    private static Dialog backToRateDialog(CreationDisplay display) {
        // A back press while rating is still wanted opens the dialog instead of leaving; the
        // helper returns the dialog so a case can click one of its buttons.
        display.onBackPressed();
        Dialog rate = display.rateDialog;
        assertTrue(rate.isShowing());
        return rate;
    }

    @Test
    public void rateDialogButtons() {
        CreationDisplay display = open();
        backToRateDialog(display).findViewById(R.id.rate_dialog_remindlater).performClick();
        assertFalse(display.rateDialog.isShowing());
        assertFalse(display.isFinishing());

        backToRateDialog(display).findViewById(R.id.rate_us_).performClick();
        // Rate us opens this package's store page through a market Uri and then closes the screen.
        assertEquals("market://details?id=best.live_wallpapers.wedding_photo_frames",
                shadowOf(display).getNextStartedActivity().getDataString());
        assertTrue(display.isFinishing());

        // A finishing activity cannot take another button, so a fresh screen is opened for each
        // further button.
        display = open();
        backToRateDialog(display).findViewById(R.id.rate_dialog_cancel).performClick();
        assertTrue(display.isFinishing());
        // getBoolean gives true whether the flag is unset or stored as true, so Cancel leaves the
        // dialog due again.
        assertTrue(display.prefs.getBoolean("rate_freference", true));

        // With no app store on the phone, the user is told and the screen still closes.
        display = open();
        // Starting an activity that nothing can handle now throws, as on a phone without a store;
        // the screen answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        backToRateDialog(display).findViewById(R.id.rate_us_).performClick();
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast());
        assertFalse(display.rateDialog.isShowing());
        assertTrue(display.isFinishing());
    }

    @Test
    public void noThanksStoresTheFlagAndLaterBackLeavesWithoutTheDialog() {
        CreationDisplay display = open();
        backToRateDialog(display).findViewById(R.id.rate_dialog_no_thanks).performClick();
        assertTrue(display.isFinishing());
        // No thanks stores false under rate_freference, so the next screen leaves on back without
        // ever building the dialog.
        assertFalse(display.prefs.getBoolean("rate_freference", true));

        display = open();
        display.onBackPressed();
        // The dialog field stays null, which shows this screen never created it.
        assertNull(display.rateDialog);
        assertTrue(display.isFinishing());
    }
}
