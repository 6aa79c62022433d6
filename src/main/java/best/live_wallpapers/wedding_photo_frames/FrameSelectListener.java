/*
 * Applies the frame chosen in the background pager to Second: it records a one-based frameIndex,
 * shows a flower drawable in framesView, keeps a decoded copy in frameBitmap and shifts userPhoto
 * by an offset set per frame. Afterwards it replaces framesView's image with the pager's own
 * resource for this position, stores that id in frameResId and dismisses Second's background
 * dialog. The activity, the resource ids and the zero-based position all come from
 * FramePagerAdapter.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

class FrameSelectListener implements View.OnClickListener {
    final FramePagerAdapter pagerAdapter;
    /**
     * Zero-based page index into FramePagerAdapter.imageResIds; the switch and frameIndex both use
     * position + 1.
     */
    final int position;

    FrameSelectListener(FramePagerAdapter framePagerAdapter, int position) {
        this.pagerAdapter = framePagerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A new Matrix on every click, so each offset is absolute rather than added to an earlier
        // frame's; frames with a zero translation put userPhoto back at its origin.
        Matrix matrix = new Matrix();
        this.pagerAdapter.activity.frameIndex = this.position + 1;
        // Only values 1 to 16 have a case; for a higher page number no offset or frameBitmap
        // change happens, yet frameIndex and frameResId are still updated below.
        switch (this.position+1) {
            case 1:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_1));
                // A third of the width across and a tenth of the height down: on a 1080 x 1920
                // screen that is (360, 192).
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 3, this.pagerAdapter.activity.screenHeight / 10);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_1);
                // setImageMatrix moves the photo only while userPhoto uses the MATRIX scale type;
                // with any other scale type ImageView computes its own matrix.
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 2:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_2));
                // Half the width across with no vertical shift, 540 on a 1080-wide screen; frames
                // 12 and 15 use the same offset.
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_2);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 3:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_3));
                // No horizontal shift and an eleventh of the height down, about 174.5 on a
                // 1920-high screen.
                matrix.setTranslate(0.0F, this.pagerAdapter.activity.screenHeight / 11);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_3);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 4:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_4));
                // Half the width and a third of the height, (540, 640) on a 1080 x 1920 screen.
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, this.pagerAdapter.activity.screenHeight / 3);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_4);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 5:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_5));
                // A zero offset puts the photo at the top-left; frames 7, 8, 9 and 11 do the same.
                matrix.setTranslate(0.0F, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_5);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 6:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_6));
                // The screen centre, (540, 960) on a 1080 x 1920 screen.
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, this.pagerAdapter.activity.screenHeight / 2);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_6);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 7:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_7));
                matrix.setTranslate(0.0F, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_7);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 8:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_8));
                matrix.setTranslate(0.0F, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_8);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 9:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_9));
                matrix.setTranslate(0.0F, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_9);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 10:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_10));
                // A third of the width and a quarter of the height, (360, 480) on a 1080 x 1920
                // screen.
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 3, this.pagerAdapter.activity.screenHeight / 4);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_10);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 11:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_11));
                matrix.setTranslate(0.0F, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_11);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 12:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_12));
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_12);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 13:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_13));
                // Frames 13 and 14 share this offset of half the width and a twelfth of the
                // height, (540, 160) on a 1080 x 1920 screen.
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, this.pagerAdapter.activity.screenHeight / 12);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_13);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 14:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_14));
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, this.pagerAdapter.activity.screenHeight / 12);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_14);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 15:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_15));
                matrix.setTranslate(this.pagerAdapter.activity.screenWidth / 2, 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_15);
                Second.userPhoto.setImageMatrix(matrix);
                break;
            case 16:
                Second.framesView.setImageBitmap(BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_16));
                // Two thirds of the width, cut to an int before use: 1080 / 1.5 gives 720, while
                // 1000 / 1.5 = 666.67 becomes 666.
                matrix.setTranslate((int) (this.pagerAdapter.activity.screenWidth / 1.5), 0.0F);
                this.pagerAdapter.activity.frameBitmap = BitmapFactory.decodeResource(this.pagerAdapter.activity.getResources(), R.drawable.flower_16);
                Second.userPhoto.setImageMatrix(matrix);
        }

        // frameResId holds the resource id of the frame just chosen.
        this.pagerAdapter.activity.frameResId = this.pagerAdapter.imageResIds[this.position];
        // This runs after the switch and overrides the flower bitmap set there, so framesView ends
        // up showing imageResIds[position], while frameBitmap still holds the flower drawable
        // decoded in the switch.
        Second.framesView.setImageResource(this.pagerAdapter.activity.frameResId);
        // Closing the dialog that hosts the pager ends the frame choice in one tap.
        this.pagerAdapter.activity.backgroundDialog.dismiss();
    }
}
