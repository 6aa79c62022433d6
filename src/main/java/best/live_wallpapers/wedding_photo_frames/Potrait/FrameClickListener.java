/*
 * Applies the frame chosen from the background picker. Each thumbnail's listener holds its pager
 * position and records a 1-based frame style on the activity. It decodes the matching frame
 * drawable into the on-screen frame view and into activity.frameBitmap, and shifts the user photo
 * by an offset tied to that frame. SaveImageDialogListener sizes the saved image from frameBitmap,
 * so the choice made here fixes the output dimensions. After the switch, the frame view is set
 * again from the adapter's frameIds and the picker dialog is closed.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import best.live_wallpapers.wedding_photo_frames.R;

class FrameClickListener implements View.OnClickListener {
    /**
     * Zero-based page index from the adapter; the switch works on it plus one.
     */
    final int position;

    /**
     * Owning adapter, giving access to the activity and its frameIds array.
     */
    final BackgroundPagerAdapter adapter;

    FrameClickListener(BackgroundPagerAdapter backgroundPagerAdapter, int i) {
        this.adapter = backgroundPagerAdapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
// A fresh identity matrix on each click means translations from earlier picks never add up.
// setTranslate then replaces its contents with a single offset.
Matrix matrix = new Matrix();
// frameStyle is 1-based: position 0 stores 1 and selects case 1.
adapter.activity.frameStyle = this.position + 1;
// Cases 1 to 18 each pair frame_N with its own offset. The default label is listed first, but Java
// matches by value, so it runs only when no case fits, for example position 18 giving 19.
switch (this.position + 1) {
    default:
        // The fallback uses frame_1, as case 1 does, but with a different offset.
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_1));
        // Here x comes from screenHeight/7 and y from screenWidth/7, the reverse of the axes used
        // in the cases.
        matrix.setTranslate(adapter.activity.screenHeight / 7, adapter.activity.screenWidth / 7);
        // frameBitmap is what SaveImageDialogListener reads for the saved image's width and
        // height.
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_1);
        // The matrix moves the photo only when the ImageView uses matrix scaling.
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;
    case 1:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_1));
        // Most frames keep the photo at the left edge and push it down a tenth of the screen
        // height: at 1080x1920 that is (0, 192).
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_1);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 2:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_2));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_2);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 3:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_3));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_3);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 4:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_4));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_4);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 5:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_5));
        // Shifts right a third of the width and down a quarter of the height: at 1080x1920 the
        // photo starts at (360, 480). Frame 16 uses the same offset.
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 4);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_5);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 6:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_6));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_6);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 7:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_7));
        // Case 7 alone pairs a quarter of the width with a tenth of the height, giving (270, 192)
        // at 1080x1920.
        matrix.setTranslate(adapter.activity.screenWidth / 4, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_7);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 8:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_8));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_8);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 9:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_9));
        // A third of each axis, shared with case 15: (360, 640) at 1080x1920.
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 3);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_9);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 10:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_10));
        // A quarter of the width and a third of the height: (270, 640) at 1080x1920.
        matrix.setTranslate(adapter.activity.screenWidth / 4, adapter.activity.screenHeight / 3);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_10);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 11:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_11));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_11);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 12:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_12));
        // A third of the width and a tenth of the height, shared with case 14: (360, 192) at
        // 1080x1920.
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_12);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 13:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_13));
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_13);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 14:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_14));
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 10);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_14);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 15:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_15));
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 3);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_15);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 16:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_16));
        matrix.setTranslate(adapter.activity.screenWidth / 3, adapter.activity.screenHeight / 4);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_16);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 17:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_17));
        // Horizontal shift only: (360, 0) at 1080x1920.
        matrix.setTranslate(adapter.activity.screenWidth / 3, 0.0F);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_17);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;

    case 18:
        Potrait_Second.frameImage.setImageBitmap(BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_18));
        // Vertical shift only, a quarter of the height: (0, 480) at 1080x1920.
        matrix.setTranslate(0.0F, adapter.activity.screenHeight / 4);
        adapter.activity.frameBitmap = BitmapFactory.decodeResource(adapter.activity.getResources(), R.drawable.frame_18);
        Potrait_Second.userPhoto.setImageMatrix(matrix);
        break;
}
// frameResId is taken from frameIds by the raw position, not by the switch value. The next line
// sets the frame view from it, replacing the bitmap set above. The bitmaps decoded in the switch
// still supply frameBitmap.
adapter.activity.frameResId = adapter.frameIds[position];
Potrait_Second.frameImage.setImageResource(adapter.activity.frameResId);
// Closes the activity's background picker once the frame is applied.
adapter.activity.backgroundDialog.dismiss();

    }
}
