/*
 * Covers the landscape editor, run with the land qualifier and opened on frame index 1 with a 200
 * x 100 red photo set in the picker's static photoBitmap. The editor keeps views, dialogs and
 * bitmaps in static fields, so tests read Second.userPhoto, totalLayout, the seek bars,
 * sourceBitmap and previewDialog directly. They can also replace sourceBitmap before calling a
 * filter method. Touch tests feed one- and two-finger gestures and read the result from the image
 * matrix, or from a view's translation, scale and rotation. Dialog, slider and save tests follow
 * the user's clicks, then check the layout, the committed bitmap, the file written and the screen
 * started.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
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
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "land")
public class SecondTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Second second;

    /**
     * Returns an opaque bitmap with the same level in all three channels. Tests use it as filter
     * input because per-channel arithmetic is easy to follow on it.
     */
    static Bitmap grey(int width, int height, int level) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(level, level, level));
        return bitmap;
    }

    @Before
    public void openEditorOnFrameTwo() {
        TestSupport.setUp();
        // Index 1 opens frame 2. The photo has to be set before the activity is built.
        AppState.selectedIndex = 1;
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 40, 40));
        BackgroundSelectionActivity.photoBitmap = photo;
        second = Robolectric.buildActivity(Second.class).setup().get();
        TestSupport.idle();
    }

    /**
     * Returns the bitmap on screen, which may be a filter result that has not yet been committed.
     */
    private Bitmap shownPhoto() {
        return ((BitmapDrawable) Second.userPhoto.getDrawable()).getBitmap();
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    @Test
    public void photoDragsWithOneFingerAndZoomsAndTurnsWithTwo() {
        assertEquals(2, second.frameIndex);
        float startX = values(Second.userPhoto.getImageMatrix())[Matrix.MTRANS_X];
        // Frame 2 starts the photo at half the screen height, measured on the X translation.
        assertEquals(second.screenHeight / 2, (int) startX);
        View photo = Second.userPhoto;
        // Down at (10, 10) then a move to (30, 50) drags by 20 across and 40 down. The photo is
        // expected at Y 40 afterwards.
        TestSupport.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        TestSupport.touch(photo, MotionEvent.ACTION_MOVE, 30, 50);
        float[] dragged = values(Second.userPhoto.getImageMatrix());
        assertEquals(startX + 20, dragged[Matrix.MTRANS_X], 0.01);
        assertEquals(40, dragged[Matrix.MTRANS_Y], 0.01);

        // The second finger goes down while the first is still at (30, 50), so the pinch starts
        // from this pair.
        TestSupport.touch(photo, TestSupport.secondPointer(MotionEvent.ACTION_POINTER_DOWN), 30, 50, 130, 50);
        // The fingers move from 100 px apart side by side to 200 px apart one above the other.
        TestSupport.touch(photo, MotionEvent.ACTION_MOVE, 80, 0, 80, 200);
        // Doubling the distance with a quarter turn gives scale 2 and rotation 90°. The matrix
        // therefore holds 2·cos 90° = 0 in MSCALE_X and 2·sin 90° = 2 in MSKEW_Y.
        float[] turned = values(Second.userPhoto.getImageMatrix());
        assertEquals(0, turned[Matrix.MSCALE_X], 0.01);
        assertEquals(2, turned[Matrix.MSKEW_Y], 0.01);
        TestSupport.touch(photo, MotionEvent.ACTION_UP, 80, 0);
    }

    @Test
    public void framesDialogAppliesTheTappedFrameAndItsOffset() {
        second.findViewById(R.id.backgrd).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewPager pager = dialog.findViewById(R.id.bg_pager);
        // The landscape frames dialog pages 16 frames and has a page indicator.
        assertEquals(16, pager.getAdapter().getCount());
        assertNotNull(dialog.findViewById(R.id.bg_indicator));
        // At page 0 the first child is taken to be that page. Tapping its thumbnail applies frame
        // 1 and closes the dialog.
        pager.setCurrentItem(0, false);
        TestSupport.idle();
        View page = pager.getChildAt(0);
        page.findViewById(R.id.flag).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, second.frameIndex);
        assertEquals(BitmapFactory.decodeResource(second.getResources(), R.drawable.flower_1).getPixel(2, 2),
                second.frameBitmap.getPixel(2, 2));
        // Frame 1 offsets the photo a third of the screen width across and a tenth of the screen
        // height down.
        float[] offset = values(Second.userPhoto.getImageMatrix());
        assertEquals(second.screenWidth / 3, (int) offset[Matrix.MTRANS_X]);
        assertEquals(second.screenHeight / 10, (int) offset[Matrix.MTRANS_Y]);
    }

    private View addSticker() {
        // Opens the sticker grid and picks item 4. The new view grows totalLayout by one and sits
        // at the old child count, so it was appended last.
        second.findViewById(R.id.stickers_image).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        GridView gridView = grid.findViewById(R.id.grid_view);
        int before = Second.totalLayout.getChildCount();
        gridView.performItemClick(null, 4, 0);
        assertFalse(grid.isShowing());
        assertEquals(before + 1, Second.totalLayout.getChildCount());
        TestSupport.idle();
        return Second.totalLayout.getChildAt(before);
    }

    @Test
    public void stickerMovesAndItsDeleteDialogRemovesOrKeepsIt() {
        View sticker = addSticker();
        // A one-finger move of (20, 30) becomes the sticker's translation.
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.touch(sticker, MotionEvent.ACTION_MOVE, 25, 35);
        assertEquals(20, sticker.getTranslationX(), 0.01);
        assertEquals(30, sticker.getTranslationY(), 0.01);
        // Fingers 50 px apart side by side move to 100 px apart one above the other, so the
        // sticker scales by 2 and turns 90°.
        TestSupport.touch(sticker, TestSupport.secondPointer(MotionEvent.ACTION_POINTER_DOWN), 25, 35, 75, 35);
        TestSupport.touch(sticker, MotionEvent.ACTION_MOVE, 25, 35, 25, 135);
        assertEquals(2, sticker.getScaleX(), 0.01);
        assertEquals(90, sticker.getRotation(), 0.01);
        TestSupport.touch(sticker, MotionEvent.ACTION_UP, 25, 35);

        // A 1500 ms hold is a long press. The sticker becomes ImageTouchListener.selectedView, and
        // previewDialog opens with a bitmap shown in addview.
        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.idleFor(1500);
        assertSame(sticker, ImageTouchListener.selectedView);
        assertTrue(Second.previewDialog.isShowing());
        assertNotNull(((BitmapDrawable) ((android.widget.ImageView) Second.previewDialog.findViewById(R.id.addview))
                .getDrawable()).getBitmap());
        // Cancel closes the preview and keeps the sticker. A second long press ended with OK
        // detaches it.
        Second.previewDialog.findViewById(R.id.cancel).performClick();
        assertFalse(Second.previewDialog.isShowing());
        assertSame(Second.totalLayout, sticker.getParent());

        TestSupport.touch(sticker, MotionEvent.ACTION_DOWN, 5, 5);
        TestSupport.idleFor(1500);
        Second.previewDialog.findViewById(R.id.ok).performClick();
        assertFalse(Second.previewDialog.isShowing());
        assertEquals(null, sticker.getParent());
    }

    @Test
    public void textDialogStylesThePreviewAndOkAddsItWhileCancelAddsNothing() {
        int before = Second.totalLayout.getChildCount();
        // A press on the text button runs the editor's swingAnimation on that button.
        TestSupport.touch(Second.textButton, MotionEvent.ACTION_DOWN, 1, 1);
        assertSame(second.swingAnimation, Second.textButton.getAnimation());
        second.findViewById(R.id.text_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("Anna & Tom");
        TextView preview = dialog.findViewById(R.id.textpreview);
        assertEquals("Anna & Tom", preview.getText().toString());

        dialog.findViewById(R.id.fonts).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        ListView list = fonts.findViewById(R.id.dialoglist);
        // The font list offers 54 entries. Picking entry 3 closes the list and puts the editor's
        // typeface on the preview.
        assertEquals(54, list.getAdapter().getCount());
        list.performItemClick(null, 3, 3);
        assertFalse(fonts.isShowing());
        assertSame(second.typeface, preview.getTypeface());

        dialog.findViewById(R.id.color).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        TestSupport.idle();
        // A touch on the middle of the drawn wheel picks no saturation.
        ColorWheelView wheel = picker.findViewById(picker.wheelId);
        TestSupport.touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        // Here the wheel's hsv is visible to the test, so the saturation from the centre touch is
        // read without reflection.
        assertEquals(0, wheel.hsv[1], 0.001);
        // Sets the picker's colour field directly. The positive button then applies it to the
        // preview.
        picker.color = Color.MAGENTA;
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(Color.MAGENTA, preview.getCurrentTextColor());

        // OK appends one TextView carrying the text, colour and typeface. A second dialog closed
        // with cancle adds nothing, even with text typed.
        dialog.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, Second.totalLayout.getChildCount());
        TextView added = (TextView) Second.totalLayout.getChildAt(before);
        assertEquals("Anna & Tom", added.getText().toString());
        assertEquals(Color.MAGENTA, added.getCurrentTextColor());
        assertSame(second.typeface, added.getTypeface());

        second.findViewById(R.id.text_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.name)).setText("left out");
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(before + 1, Second.totalLayout.getChildCount());
    }

    @Test
    public void saturationSliderChangesThePhotoOkKeepsItCancelGoesBack() {
        // edit_image shows the edit panel, and from there saturation opens the slider.
        second.findViewById(R.id.edit_image).performClick();
        assertEquals(View.VISIBLE, Second.editImageLayout.getVisibility());
        second.findViewById(R.id.saturation).performClick();
        assertEquals(View.VISIBLE, Second.seekBarLayout.getVisibility());
        TestSupport.assertShownAbove(second.findViewById(R.id.saturationokcnbtn_liner), Second.saturationSeekBar);
        // Progress 0 greys the photo, so the red of 200 and blue of 40 become equal.
        Second.saturationSeekBar.setProgress(0);
        int pixel = shownPhoto().getPixel(1, 1);
        assertEquals(Color.red(pixel), Color.blue(pixel));
        // OK hides the slider, restores the main buttons and commits the shown bitmap as
        // sourceBitmap.
        Second.okButton.performClick();
        assertEquals(View.VISIBLE, Second.buttonsLayout.getVisibility());
        assertFalse(Second.saturationSeekBar.isShown());
        assertSame(shownPhoto(), Second.sourceBitmap);

        Bitmap kept = Second.sourceBitmap;
        second.findViewById(R.id.saturation).performClick();
        // Progress 512 yields a new bitmap, and cancel shows the committed one again.
        Second.saturationSeekBar.setProgress(512);
        assertNotSame(kept, shownPhoto());
        Second.cancelButton.performClick();
        assertSame(kept, shownPhoto());
    }

    @Test
    public void rgbSlidersChangeThePhotoOkKeepsItCancelGoesBack() {
        second.findViewById(R.id.rggb).performClick();
        assertEquals(View.VISIBLE, Second.rgbSeekBarLayout.getVisibility());
        // While the RGB panel is open, the main buttons are INVISIBLE.
        assertEquals(View.INVISIBLE, Second.buttonsLayout.getVisibility());
        TestSupport.assertShownAbove(second.findViewById(R.id.rgbokcn_liner_btn),
                Second.redSeekBar, Second.greenSeekBar, Second.blueSeekBar);
        Bitmap original = Second.sourceBitmap;
        // Red progress 64 halves red, taking 200 to 100 within 1. As the moved bar, its offset is
        // 64 - 64 = 0.
        Second.redSeekBar.setProgress(64);
        assertEquals(100, Color.red(shownPhoto().getPixel(1, 1)), 1);
        // rgbOkButton commits the new bitmap in place of the original.
        Second.rgbOkButton.performClick();
        assertSame(shownPhoto(), Second.sourceBitmap);
        assertNotSame(original, Second.sourceBitmap);

        Bitmap kept = Second.sourceBitmap;
        second.findViewById(R.id.rggb).performClick();
        // A green change cancelled with rgbCancelButton restores the committed bitmap, hides the
        // sliders and shows the main buttons again.
        Second.greenSeekBar.setProgress(200);
        Second.rgbCancelButton.performClick();
        assertSame(kept, shownPhoto());
        assertEquals(View.VISIBLE, Second.buttonsLayout.getVisibility());
        assertFalse(Second.greenSeekBar.isShown());
    }

    private void pickFromGallery(Uri photo) {
        // saveView starts the gallery pick for a result, which is answered at once with the given
        // Uri.
        Second.saveView.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(second).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(second).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void newPhotoFromTheGalleryKeepsTheFrame() throws Exception {
        FakeGallery.register();
        pickFromGallery(FakeGallery.photo(folder.getRoot(), 300, 100, 1));
        assertSame(Second.sourceBitmap, shownPhoto());
        // A 300 x 100 photo is scaled to the screen width. Frame 2 is kept, with its offset of
        // half the screen height across.
        assertEquals(second.screenWidth, shownPhoto().getWidth());
        assertEquals(2, second.frameIndex);
        assertEquals(second.screenHeight / 2, (int) values(Second.userPhoto.getImageMatrix())[Matrix.MTRANS_X]);

        pickFromGallery(FakeGallery.photo(folder.getRoot(), 200, 200, 1));
        assertEquals(shownPhoto().getWidth(), shownPhoto().getHeight());

        // An item whose file is gone leaves the photo as it was and says so.
        Bitmap kept = shownPhoto();
        Uri gone = FakeGallery.photo(folder.getRoot(), 300, 100, 1);
        // Deleting the file behind the Uri makes the load fail.
        new File(gone.getLastPathSegment()).delete();
        pickFromGallery(gone);
        assertSame(kept, shownPhoto());
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWritesTheFramedPictureAndOpensPhotoShareNoLeavesItAndBackCloses() {
        Second.backView.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Answering no closes the confirm dialog, leaves the save button visible and starts
        // nothing.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.idle();
        assertFalse(confirm.isShowing());
        assertEquals(View.VISIBLE, Second.saveView.getVisibility());
        assertEquals(null, shadowOf(second).getNextStartedActivity());

        Second.backView.performClick();
        // Yes stores the framed picture in AppState.bitmap at the frame's width and writes one
        // .jpg of the same height into the Wedding Photo Frames folder. It then opens the share
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(PhotoShare.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertEquals(second.frameBitmap.getWidth(), AppState.bitmap.getWidth());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Wedding Photo Frames").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertEquals(AppState.bitmap.getHeight(), BitmapFactory.decodeFile(saved[0].getPath()).getHeight());

        // back_layout finishes the editor.
        second.findViewById(R.id.back_layout).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void trimTransparentBordersKeepsTheBoxAroundVisiblePixels() {
        Bitmap bitmap = Bitmap.createBitmap(10, 8, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).clipRect(2, 3, 8, 6);
        bitmap.eraseColor(Color.TRANSPARENT);
        // Fills x 2..7 and y 3..5 with blue, a 6 x 3 block. Trimming must return exactly that
        // block, with its bottom-right pixel at (5, 2).
        for (int x = 2; x <= 7; x++) {
            for (int y = 3; y <= 5; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        Bitmap trimmed = Second.trimTransparentBorders(bitmap);
        assertEquals(6, trimmed.getWidth());
        assertEquals(3, trimmed.getHeight());
        assertEquals(Color.BLUE, trimmed.getPixel(5, 2));
    }

    @Test
    public void colourFiltersScaleEachChannelAndAddTheMovedBarsOffset() {
        Second.sourceBitmap = grey(4, 4, 100);
        SeekBar[] bars = {Second.redSeekBar, Second.greenSeekBar, Second.blueSeekBar};
        for (SeekBar bar : bars) {
            bar.setProgress(128);
        }
        // Progress 128 keeps a channel and the red bar's offset of 128 - 64 lifts all three.
        assertEquals(Color.rgb(164, 164, 164), second.getRedFilteredBitmap().getPixel(0, 0));
        // With green at 96, the green filter gives 100 + 32 = 132 for red and blue, and 75 + 32 =
        // 107 for green.
        Second.greenSeekBar.setProgress(96);
        // The green bar scales green by 0.75 and its offset of 32 lifts all three.
        assertEquals(Color.rgb(132, 107, 132), second.getGreenFilteredBitmap().getPixel(0, 0));
        // Blue at 64 halves blue and adds 0, so grey 100 gives 100, 75 and 50, because green is
        // still at 96. Each filter applies all three scales but only its own bar's offset.
        Second.blueSeekBar.setProgress(64);
        assertEquals(Color.rgb(100, 75, 50), second.getBlueFilteredBitmap().getPixel(0, 0));
        // After filtering, filteredBitmap and workBitmap are the same object.
        assertSame(Second.filteredBitmap, Second.workBitmap);
    }

    @Test
    public void saturationFilterGreysAtZeroAndKeepsColoursAtFull() {
        Bitmap red = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.rgb(200, 40, 40));
        Second.sourceBitmap = red;
        // Progress 256 leaves (200, 40, 40) unchanged, and progress 0 makes all three channels
        // equal.
        Second.saturationSeekBar.setProgress(256);
        assertEquals(Color.rgb(200, 40, 40), second.getSaturatedBitmap().getPixel(0, 0));
        Second.saturationSeekBar.setProgress(0);
        int grey = second.getSaturatedBitmap().getPixel(0, 0);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
    }

    @Test
    public void encodeToBase64GivesThePngOfTheBitmap() {
        Bitmap bitmap = grey(3, 2, 77);
        // Decodes the Base64 text back to bytes and then to a bitmap, to check that size and
        // colour survive the round trip.
        byte[] png = Base64.decode(Second.encodeToBase64(bitmap), Base64.DEFAULT);
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(Color.rgb(77, 77, 77), decoded.getPixel(2, 1));
        // A PNG file starts with the byte 0x89 followed by the letters PNG, so the first two bytes
        // confirm the format.
        assertEquals((byte) 0x89, png[0]);
        assertEquals('P', png[1]);
    }
}
