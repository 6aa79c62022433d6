/*
 * Exercises the portrait editor, opened on frame index 4 with a 100 x 200 blue-green photo set as
 * the picker's static bitmap. The editor keeps its views and working bitmaps in static fields such
 * as userPhoto, totalLayout, the seek bars and sourceBitmap. Tests reach these directly and can
 * replace sourceBitmap before calling a tint method. Each test follows the user's path: a button
 * opens a dialog or panel, a touch or slider changes the photo, OK commits the shown bitmap into
 * sourceBitmap, and cancel restores it. Saving, gallery replacement and the two bitmap helpers are
 * checked through their results on disk, on screen and in pixels.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import best.live_wallpapers.wedding_photo_frames.AppState;
import best.live_wallpapers.wedding_photo_frames.ColorChooserDialog;
import best.live_wallpapers.wedding_photo_frames.FakeGallery;
import best.live_wallpapers.wedding_photo_frames.PhotoShare;
import best.live_wallpapers.wedding_photo_frames.R;
import best.live_wallpapers.wedding_photo_frames.StickerTouchListener;
import best.live_wallpapers.wedding_photo_frames.TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PotraitSecondTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Potrait_Second editor;

    @Before
    public void openEditorOnFrameFive() {
        TestSupport.setUp();
        // Index 4 opens frame 5. The photo must be in place before the activity is built, because
        // the editor takes it during setup.
        AppState.selectedIndex = 4;
        Bitmap photo = Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(40, 160, 200));
        Potrait_BackgroundSelectionActivity.currentBitmap = photo;
        editor = Robolectric.buildActivity(Potrait_Second.class).setup().get();
        TestSupport.idle();
    }

    /**
     * Returns the bitmap currently displayed. After a slider move this is the filter's output,
     * which may not yet be sourceBitmap.
     */
    private static Bitmap shownPhoto() {
        return ((BitmapDrawable) Potrait_Second.userPhoto.getDrawable()).getBitmap();
    }

    /**
     * Copies out the nine values of the photo's image matrix so tests can index them with
     * Matrix.MTRANS_X and the other Matrix constants.
     */
    private static float[] photoMatrix() {
        float[] values = new float[9];
        Potrait_Second.userPhoto.getImageMatrix().getValues(values);
        return values;
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
    }

    @Test
    public void photoDragsWithOneFinger() {
        assertEquals(5, editor.frameStyle);
        float startY = photoMatrix()[Matrix.MTRANS_Y];
        // Down at (50, 50) then a move to (40, 90) is a drag of -10 across and 40 down. Only the
        // vertical 40 is checked against the starting Y.
        TestSupport.touch(Potrait_Second.userPhoto, MotionEvent.ACTION_DOWN, 50, 50);
        TestSupport.touch(Potrait_Second.userPhoto, MotionEvent.ACTION_MOVE, 40, 90);
        assertEquals(startY + 40, photoMatrix()[Matrix.MTRANS_Y], 0.01);
    }

    @Test
    public void framesButtonOpensTheFramesDialogWhoseTapAppliesTheFrame() {
        // The frames dialog pages 18 portrait frames.
        click(R.id.backgrd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.bg_pager);
        assertEquals(18, pager.getAdapter().getCount());
        pager.setCurrentItem(6, false);
        TestSupport.idle();
        // ViewPager also keeps neighbouring pages as children, in no fixed order. Each child's
        // thumbnail is therefore compared with frame_7's fingerprint pixel, and only the match is
        // clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = pager.getChildAt(i).findViewById(R.id.flag);
            Bitmap thumb = ((BitmapDrawable) page.getDrawable()).getBitmap();
            if (thumb.getPixel(2, 2) == BitmapFactory.decodeResource(editor.getResources(), R.drawable.frame_7).getPixel(2, 2)) {
                page.performClick();
            }
        }
        // Tapping a frame closes the dialog and applies frame 7: its number, its drawable id, and
        // a photo offset of a quarter of the width across and a tenth of the height down.
        assertFalse(dialog.isShowing());
        assertEquals(7, editor.frameStyle);
        assertEquals(R.drawable.frame_7, editor.frameResId);
        assertEquals(editor.screenWidth / 4, (int) photoMatrix()[Matrix.MTRANS_X]);
        assertEquals(editor.screenHeight / 10, (int) photoMatrix()[Matrix.MTRANS_Y]);
    }

    @Test
    public void stickerLongPressOpensTheDeleteDialogWhoseOkRemovesIt() {
        click(R.id.stickers_button);
        Dialog grid = ShadowDialog.getLatestDialog();
        ((GridView) grid.findViewById(R.id.grid_view)).performItemClick(null, 0, 0);
        assertFalse(grid.isShowing());
        View sticker = Potrait_Second.totalLayout.getChildAt(Potrait_Second.totalLayout.getChildCount() - 1);
        TestSupport.idle();
        // Keeping the finger down through 1500 ms of idle time counts as a long press. It marks
        // the sticker as StickerTouchListener.currentSticker and opens the delete dialog.
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.idleFor(1500);
        assertSame(sticker, StickerTouchListener.currentSticker);
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(delete.isShowing());
        // Cancel closes the dialog and leaves the sticker in the layout.
        delete.findViewById(R.id.cancel).performClick();
        assertSame(Potrait_Second.totalLayout, sticker.getParent());

        // The finger is lifted before the next long press. OK is then pressed on the dialog found
        // earlier, and the sticker is detached from its parent.
        TestSupport.touch(sticker, MotionEvent.ACTION_UP, 5, 5);
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.idleFor(1500);
        delete.findViewById(R.id.ok).performClick();
        assertFalse(delete.isShowing());
        assertNull(sticker.getParent());
    }

    @Test
    public void textDialogTakesFontAndColourAndOkAddsTheTextCancelNothing() throws Exception {
        int before = Potrait_Second.totalLayout.getChildCount();
        click(R.id.text_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Just married");
        TextView preview = dialog.findViewById(R.id.textpreview);
        assertEquals("Just married", preview.getText().toString());
        dialog.findViewById(R.id.fonts).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ((ListView) fonts.findViewById(R.id.dialoglist)).performItemClick(null, 30, 30);
        assertFalse(fonts.isShowing());
        assertSame(editor.fontTypeface, preview.getTypeface());

        dialog.findViewById(R.id.color).performClick();
        ColorChooserDialog chooser = (ColorChooserDialog) ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.idle();
        // A touch on the middle of the drawn wheel picks no saturation.
        View wheel = chooser.findViewById(1);
        TestSupport.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        java.lang.reflect.Field hsv = wheel.getClass().getDeclaredField("hsv");
        hsv.setAccessible(true);
        assertEquals(0, ((float[]) hsv.get(wheel))[1], 0.001);
        // The colour the wheel and slider would have left in the dialog.
        java.lang.reflect.Field picked = ColorChooserDialog.class.getDeclaredField("color");
        picked.setAccessible(true);
        // Sets the chooser's private colour field directly. The positive button then pushes that
        // colour to the preview.
        picked.setInt(chooser, Color.BLUE);
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Color.BLUE, preview.getCurrentTextColor());

        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        // OK appends a TextView at index before, carrying the typed text and the chosen colour.
        // Opening the dialog again and pressing cancle adds nothing.
        TextView added = (TextView) Potrait_Second.totalLayout.getChildAt(before);
        assertEquals("Just married", added.getText().toString());
        assertEquals(Color.BLUE, added.getCurrentTextColor());

        click(R.id.text_button);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, Potrait_Second.totalLayout.getChildCount());
    }

    @Test
    public void eachPanelButtonDoesItsOwnJob() {
        // Saturation opens its slider panel and keeps the RGB panel INVISIBLE.
        click(R.id.saturation);
        assertEquals(View.VISIBLE, Potrait_Second.seekBarLayout.getVisibility());
        assertEquals(View.INVISIBLE, Potrait_Second.rgbSeekBarLayout.getVisibility());
        TestSupport.assertShownAbove(editor.findViewById(R.id.saturationokcnbtn_liner), Potrait_Second.saturationSeekBar);
        // Progress 0 removes all colour, so the photo's red of 40 and blue of 200 come out equal.
        Potrait_Second.saturationSeekBar.setProgress(0);
        Bitmap grey = shownPhoto();
        int pixel = grey.getPixel(1, 1);
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // OK adopts the shown grey bitmap itself as sourceBitmap and brings the main buttons back.
        Potrait_Second.okButton.performClick();
        assertSame(grey, Potrait_Second.sourceBitmap);
        assertEquals(View.VISIBLE, Potrait_Second.buttonsLayout.getVisibility());

        click(R.id.saturation);
        // A move to 400 followed by cancel puts the committed grey bitmap back on screen and hides
        // the panel.
        Potrait_Second.saturationSeekBar.setProgress(400);
        Potrait_Second.cancelButton.performClick();
        assertSame(grey, shownPhoto());
        assertEquals(View.INVISIBLE, Potrait_Second.seekBarLayout.getVisibility());

        click(R.id.rggb);
        assertEquals(View.VISIBLE, Potrait_Second.rgbSeekBarLayout.getVisibility());
        TestSupport.assertShownAbove(editor.findViewById(R.id.rgbokcn_liner_btn),
                Potrait_Second.redSeekBar, Potrait_Second.greenSeekBar, Potrait_Second.blueSeekBar);
        // Moving the blue bar yields a new bitmap, which rgbOkButton commits. A later red change
        // is undone by rgbCancelButton, which also hides the RGB panel.
        Potrait_Second.blueSeekBar.setProgress(0);
        Bitmap tinted = shownPhoto();
        assertNotSame(grey, tinted);
        Potrait_Second.rgbOkButton.performClick();
        assertSame(tinted, Potrait_Second.sourceBitmap);

        click(R.id.rggb);
        Potrait_Second.redSeekBar.setProgress(10);
        Potrait_Second.rgbCancelButton.performClick();
        assertSame(tinted, shownPhoto());
        assertEquals(View.INVISIBLE, Potrait_Second.rgbSeekBarLayout.getVisibility());
    }

    private void pickFromGallery(Uri photo) {
        // The button with id save opens the gallery for a result, and the answer is delivered
        // straight back to the editor.
        click(R.id.save);
        ShadowActivity.IntentForResult gallery = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(editor).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void newPhotoFromTheGalleryKeepsTheFrame() throws Exception {
        // The fake gallery serves the files made in this test's temporary folder.
        FakeGallery.register();
        pickFromGallery(FakeGallery.photo(folder.getRoot(), 100, 300, 3));
        assertSame(Potrait_Second.sourceBitmap, shownPhoto());
        // A 100 x 300 photo is fitted to the display height, is shown as the new sourceBitmap, and
        // the frame number stays 5.
        assertEquals(editor.getResources().getDisplayMetrics().heightPixels, shownPhoto().getHeight());
        assertEquals(5, editor.frameStyle);
        // Orientation 3 turns the photo half round: the red half that was stored on the left
        // is now on the right.
        int right = shownPhoto().getPixel(shownPhoto().getWidth() - 3, shownPhoto().getHeight() / 2);
        assertTrue(Color.red(right) > 200 && Color.blue(right) < 60);

        pickFromGallery(FakeGallery.photo(folder.getRoot(), 200, 200, 1));
        // A square 200 x 200 photo stays square.
        assertEquals(shownPhoto().getWidth(), shownPhoto().getHeight());

        // An item whose file is gone leaves the photo as it was and says so.
        Bitmap kept = shownPhoto();
        Uri gone = FakeGallery.photo(folder.getRoot(), 100, 300, 1);
        new File(gone.getLastPathSegment()).delete();
        pickFromGallery(gone);
        assertSame(kept, shownPhoto());
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesThePictureAndOpensPhotoShareAndBackCloses() {
        click(R.id.back);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Declining the confirm dialog starts nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertNull(shadowOf(editor).getNextStartedActivity());

        click(R.id.back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(PhotoShare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        // Yes writes exactly one file into the Wedding Photo Frames folder of external storage,
        // with the width of AppState.bitmap. It also opens the share screen and hides
        // loadingPanel2.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames").listFiles();
        assertEquals(1, saved.length);
        assertEquals(AppState.bitmap.getWidth(), BitmapFactory.decodeFile(saved[0].getPath()).getWidth());
        assertEquals(View.GONE, editor.findViewById(R.id.loadingPanel2).getVisibility());

        // back_layout2 finishes the editor.
        editor.findViewById(R.id.back_layout2).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSo() throws Exception {
        // A file stands where the pictures folder should be, so nothing can be written there.
        File blocked = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames");
        // createNewFile makes a plain file under the folder's name, so the folder cannot be
        // created there.
        blocked.createNewFile();
        click(R.id.back);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        // The save fails with a toast and leaves the blocking file as a file.
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertTrue(blocked.isFile());
    }

    @Test
    public void cropToContentKeepsTheBoxAroundVisiblePixels() {
        // A transparent 9 x 9 bitmap with red at (1, 2) and green at (6, 7). The box spans x 1..6
        // and y 2..7, so it is 6 x 6, with red at its top-left and green at its bottom-right.
        Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 2, Color.RED);
        bitmap.setPixel(6, 7, Color.GREEN);
        Bitmap cropped = Potrait_Second.cropToContent(bitmap);
        assertEquals(6, cropped.getWidth());
        assertEquals(6, cropped.getHeight());
        assertEquals(Color.RED, cropped.getPixel(0, 0));
        assertEquals(Color.GREEN, cropped.getPixel(5, 5));
    }

    @Test
    public void tintsScaleChannelsAndAddTheMovedBarsOffset() {
        Bitmap grey = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        grey.eraseColor(Color.rgb(100, 100, 100));
        Potrait_Second.sourceBitmap = grey;
        // Each bar scales its channel by progress / 128, and the filter for one bar adds that
        // bar's progress - 64 to every channel. Grey 100 with red 64, green 128 and blue 192
        // scales to 50, 100 and 150.
        Potrait_Second.redSeekBar.setProgress(64);
        Potrait_Second.greenSeekBar.setProgress(128);
        Potrait_Second.blueSeekBar.setProgress(192);
        // The red bar's offset is 64 - 64 = 0; its scale halves red.
        assertEquals(Color.rgb(50, 100, 150), editor.getRedTintedBitmap().getPixel(0, 0));
        // The blue bar's offset of 128 lifts every channel.
        assertEquals(Color.rgb(178, 228, 255), editor.getBlueTintedBitmap().getPixel(0, 0));
        // Blue's result is 50 + 128, 100 + 128 and 150 + 128, which gives 178, 228 and 278, the
        // last clamped to 255. Green adds 128 - 64 = 64, giving 114, 164 and 214, and returns the
        // same object it stores in filterResult.
        Bitmap green = editor.getGreenTintedBitmap();
        assertSame(Potrait_Second.filterResult, green);
        assertEquals(Color.rgb(114, 164, 214), Potrait_Second.filterResult.getPixel(0, 0));
    }
}
