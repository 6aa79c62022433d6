/*
 * Checks the two frame pickers, landscape and portrait, along the path from the frame pager
 * through the gallery pick to the editor screen they open. pickThirdFrame is the shared path: it
 * chooses frame index 2, presses OK, answers the gallery request with a photo Uri or a cancel, and
 * returns whatever was started next. Photos come from FakeGallery, given a size and an EXIF
 * orientation. The tests then read the static bitmap each picker leaves behind and build the
 * editor from the returned intent, checking the frame, the photo and its placement. The failure
 * cases check that a missing file or a cancel opens nothing.
 */
package best.live_wallpapers.wedding_photo_frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import best.live_wallpapers.wedding_photo_frames.Potrait.Potrait_BackgroundSelectionActivity;
import best.live_wallpapers.wedding_photo_frames.Potrait.Potrait_Second;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /**
     * Gives each test its own directory for the photo files the fake gallery hands out.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        TestSupport.setUp();
        FakeGallery.register();
    }

    /**
     * Swipes to the third frame, presses OK and answers the gallery with the photo; returns the
     * intent of the screen that opens next, or null.
     */
    private static Intent pickThirdFrame(Activity picker, Uri photo, int resultCode) {
        ViewPager pager = picker.findViewById(R.id.container);
        // Index 2 is the third frame. Without smooth scrolling the page becomes current at once,
        // and idle() is called so pending UI work has run before OK is pressed.
        pager.setCurrentItem(2, false);
        TestSupport.idle();
        picker.findViewById(R.id.bgok).performClick();
        // OK must ask for a pick from the external images collection and wait for its result,
        // rather than open the editor directly.
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        // Discards the next plain started intent, so the read at the end returns only a screen
        // opened after the result arrives.
        shadowOf(picker).getNextStartedActivity();
        // The chosen page is recorded in AppState before the gallery answers. The editors turn
        // index 2 into frame number 3.
        assertEquals(2, AppState.selectedIndex);
        // A null photo delivers null data, as a gallery closed without a choice would.
        shadowOf(picker).receiveResult(gallery.intent, resultCode,
                photo == null ? null : new Intent().setData(photo));
        return shadowOf(picker).getNextStartedActivity();
    }

    private static int frameColor(Activity activity, int resId) {
        // The pixel at (2, 2) of a drawable serves as a fingerprint for telling frames apart,
        // without comparing whole bitmaps.
        return BitmapFactory.decodeResource(activity.getResources(), resId).getPixel(2, 2);
    }

    @Test
    public void landscapePickOpensTheEditorOnFrameThreeWithThePhoto() throws Exception {
        BackgroundSelectionActivity picker = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        TestSupport.idle();
        // Once the pager has loaded, the loading panel is GONE and all 16 landscape frames are
        // paged.
        assertEquals(View.GONE, picker.findViewById(R.id.loadingPanel).getVisibility());
        assertEquals(16, picker.viewPager.getAdapter().getCount());
        Intent editor = pickThirdFrame(picker, FakeGallery.photo(folder.getRoot(), 400, 200, 1), Activity.RESULT_OK);
        assertEquals(Second.class.getName(), editor.getComponent().getClassName());
        Bitmap photo = BackgroundSelectionActivity.photoBitmap;
        // A 400 x 200 photo is scaled so that its width matches the display width.
        assertEquals(picker.getResources().getDisplayMetrics().widthPixels, photo.getWidth());

        // The editor is built from the very intent the picker started, so it sees the same extras
        // and the same static state.
        Second second = Robolectric.buildActivity(Second.class, editor).setup().get();
        assertEquals(3, second.frameIndex);
        assertEquals(frameColor(second, R.drawable.flower_3), second.frameBitmap.getPixel(2, 2));
        assertEquals(photo, ((BitmapDrawable) Second.userPhoto.getDrawable()).getBitmap());
        float[] offset = new float[9];
        Second.userPhoto.getImageMatrix().getValues(offset);
        // offset[5] is the Y translation, MTRANS_Y. Frame 3 places the photo screenWidth / 11 down
        // from the top.
        assertEquals(second.screenWidth / 11, (int) offset[5]);
    }

    @Test
    public void portraitPickOpensTheEditorOnFrameThreeWithThePhoto() throws Exception {
        Potrait_BackgroundSelectionActivity picker = Robolectric.buildActivity(Potrait_BackgroundSelectionActivity.class).setup().get();
        Intent editor = pickThirdFrame(picker, FakeGallery.photo(folder.getRoot(), 200, 400, 1), Activity.RESULT_OK);
        assertEquals(Potrait_Second.class.getName(), editor.getComponent().getClassName());
        // In portrait the 200 x 400 photo is fitted by height instead, so its height equals the
        // display height.
        assertEquals(picker.getResources().getDisplayMetrics().heightPixels,
                Potrait_BackgroundSelectionActivity.currentBitmap.getHeight());

        Potrait_Second second = Robolectric.buildActivity(Potrait_Second.class, editor).setup().get();
        // The portrait editor calls the frame number frameStyle. Index 2 again gives 3, and the
        // frame_3 drawable is shown in the frames view.
        assertEquals(3, second.frameStyle);
        ImageView frame = second.findViewById(R.id.frames);
        assertEquals(frameColor(second, R.drawable.frame_3), ((BitmapDrawable) frame.getDrawable()).getBitmap().getPixel(2, 2));
        assertEquals(Potrait_BackgroundSelectionActivity.currentBitmap,
                ((BitmapDrawable) Potrait_Second.userPhoto.getDrawable()).getBitmap());
    }

    @Test
    public void photoTurnedByItsExifOrientationArrivesUpright() throws Exception {
        BackgroundSelectionActivity picker = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        TestSupport.idle();
        // Stored 400 x 200, red left and blue right; orientation 6 turns it a quarter clockwise, so
        // upright it is tall with red on top.
        pickThirdFrame(picker, FakeGallery.photo(folder.getRoot(), 400, 200, 6), Activity.RESULT_OK);
        Bitmap photo = BackgroundSelectionActivity.photoBitmap;
        assertTrue(photo.getHeight() > photo.getWidth());
        // Samples the middle of row 5. A strongly red pixel there shows that the red half ended up
        // on top.
        int top = photo.getPixel(photo.getWidth() / 2, 5);
        assertTrue(Color.red(top) > 200 && Color.blue(top) < 60);
    }

    @Test
    public void aSquarePhotoStaysSquare() throws Exception {
        BackgroundSelectionActivity landscape = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        TestSupport.idle();
        pickThirdFrame(landscape, FakeGallery.photo(folder.getRoot(), 300, 300, 1), Activity.RESULT_OK);
        // A 300 x 300 photo comes out with equal sides in both orientations, whichever side is
        // fitted to the screen.
        assertEquals(BackgroundSelectionActivity.photoBitmap.getWidth(), BackgroundSelectionActivity.photoBitmap.getHeight());

        Potrait_BackgroundSelectionActivity portrait = Robolectric.buildActivity(Potrait_BackgroundSelectionActivity.class).setup().get();
        pickThirdFrame(portrait, FakeGallery.photo(folder.getRoot(), 300, 300, 1), Activity.RESULT_OK);
        assertEquals(Potrait_BackgroundSelectionActivity.currentBitmap.getWidth(),
                Potrait_BackgroundSelectionActivity.currentBitmap.getHeight());
    }

    @Test
    public void aPhotoWhoseFileIsGoneKeepsEitherPickerOpenAndSaysSo() throws Exception {
        Uri gone = FakeGallery.photo(folder.getRoot(), 200, 400, 1);
        // The Uri's last segment is the file's path, so deleting it leaves a gallery entry whose
        // data can no longer be read.
        new File(gone.getLastPathSegment()).delete();
        BackgroundSelectionActivity landscape = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        TestSupport.idle();
        // No screen opens, and a toast reports the failure.
        assertNull(pickThirdFrame(landscape, gone, Activity.RESULT_OK));
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());

        // Clears the toast record, so the portrait check cannot pass on the toast left by the
        // landscape picker.
        ShadowToast.reset();
        Potrait_BackgroundSelectionActivity portrait = Robolectric.buildActivity(Potrait_BackgroundSelectionActivity.class).setup().get();
        assertNull(pickThirdFrame(portrait, gone, Activity.RESULT_OK));
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheGalleryWithoutAPhotoStaysOnThePicker() {
        Potrait_BackgroundSelectionActivity picker = Robolectric.buildActivity(Potrait_BackgroundSelectionActivity.class).setup().get();
        // A cancelled pick with no data starts nothing and leaves the picker open.
        assertNull(pickThirdFrame(picker, null, Activity.RESULT_CANCELED));
        assertTrue(!picker.isFinishing());
    }
}
