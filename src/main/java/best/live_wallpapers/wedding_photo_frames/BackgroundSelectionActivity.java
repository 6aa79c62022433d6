/*
 * Builds the photo pipeline for choosing a background. It loads a picked gallery image into a
 * screen-sized, upright bitmap in the static photoBitmap, then always moves on to Second. onCreate
 * prepares the arrow animation and the flower drawable ids, then starts PhotoLoaderTask. When a
 * picker result with request code 1 comes back, onActivityResult resolves the file path and
 * decodes it downsampled via calculateSampleSize. It then rotates the bitmap by its EXIF
 * orientation and fits it with scaleToScreen. Any failure along that path leaves photoBitmap as
 * far as it got, and navigation still happens.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;

public class BackgroundSelectionActivity extends Activity implements Animation.AnimationListener {
    /**
     * Sixteen drawable ids, filled in onCreate in order from flower_1 to flower_16.
     */
    int[] flowerIds;
    ArrayList pageList;
    ViewPager viewPager;
    ImageChooser imageChooser;
    /**
     * Static, so the decoded photo outlives this activity instance and is reachable from any class
     * in the process; each successful pick replaces it.
     */
    public static Bitmap photoBitmap = null;
    public static int imageWidth = 0, imageHeight = 0;
    String imagePath = "";
    Animation arrowAnimation;
    ImageView arrowView;


    /**
     * Returns the larger image side divided by requiredSize, rounded to the nearest int. For
     * example, a 4000x3000 photo with requiredSize 1080 gives round(3.70) = 4, so the decode keeps
     * every fourth pixel. An image smaller than requiredSize can round to 0, which BitmapFactory
     * treats like 1.
     */
    private int calculateSampleSize(BitmapFactory.Options bitmapOptions,
                                    int requiredSize) {
        int height = bitmapOptions.outHeight;
        int width = bitmapOptions.outWidth;

        // Initialize sample size.
        int sampleSize;

        if (width >= height) {
            sampleSize = Math.round(width / (float) requiredSize);
        } else {
            sampleSize = Math.round(height / (float) requiredSize);
        }

        // Return sample size.
        return sampleSize;
    }

    /**
     * Keeps the aspect ratio by filling the screen along the bitmap's longer side. For example, a
     * 2000x1000 bitmap on a 1080x1920 screen gets height 1000 / (2000 / 1080) = 540, giving
     * 1080x540.
     */
    private Bitmap scaleToScreen(Bitmap selectedBitmap) {
        int originalWidth = selectedBitmap.getWidth();
        int originalHeight = selectedBitmap.getHeight();

        DisplayMetrics dm = getResources().getDisplayMetrics();

        // Width and Height of device
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // A square bitmap takes the width branch, so it stays square.
        if (originalWidth >= originalHeight) {
            // Target width is filled image
            height = (int) (originalHeight / (originalWidth / (float) width));
        } else if (originalHeight > originalWidth) {
            // Target height is filled image
            width = (int) (originalWidth / (originalHeight / (float) height));
        }

        selectedBitmap = Bitmap.createScaledBitmap(selectedBitmap, width, height, true);
        return selectedBitmap;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null Intent skips everything, including the move to Second, so a picker closed without
        // data leaves the user here.
        if (data != null) {

            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // The DATA column yields a filesystem path, which BitmapFactory and
                    // ExifInterface below need instead of a content Uri.
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    try {
                        Cursor c = getContentResolver().query(selectedImage,
                                filePath, null, null, null);
                        try {
                            c.moveToFirst();
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            imagePath = c.getString(columnIndex);
                        } finally {
                            c.close();
                        }

                        // Method to calculate sample Size
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        // The first decode only fills outWidth and outHeight without allocating
                        // pixels, so the sample size can be chosen before the full decode.
                        bitmapOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imagePath, bitmapOptions);

                        DisplayMetrics displayMetrics = getResources()
                                .getDisplayMetrics();
                        int screenWidth = displayMetrics.widthPixels;
                        int screenHeight = displayMetrics.heightPixels;

                        // The static imageWidth and imageHeight choose which screen side is the
                        // target. When both are 0 the screen width is used.
                        if (imageWidth >= imageHeight) {
                            bitmapOptions.inSampleSize = calculateSampleSize(
                                    bitmapOptions, screenWidth);
                        } else {
                            bitmapOptions.inSampleSize = calculateSampleSize(
                                    bitmapOptions, screenHeight);
                        }

                        // The flag must be cleared, or the second decode would again return no
                        // bitmap.
                        bitmapOptions.inJustDecodeBounds = false;
                        photoBitmap = BitmapFactory.decodeFile(imagePath,
                                bitmapOptions);

                        ExifInterface exif = null;
                        try {
                            exif = new ExifInterface(imagePath);

                            int orientation = exif
                                    .getAttributeInt(
                                            ExifInterface.TAG_ORIENTATION,
                                            ExifInterface.ORIENTATION_NORMAL);

                            Matrix mat = new Matrix();
                            switch (orientation) {
                                case ExifInterface.ORIENTATION_ROTATE_180:
                                    mat.postRotate(180);
                                    photoBitmap = Bitmap.createBitmap(
                                            photoBitmap, 0, 0,
                                            photoBitmap.getWidth(),
                                            photoBitmap.getHeight(), mat, true);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_90:
                                    mat.postRotate(90);
                                    photoBitmap = Bitmap.createBitmap(
                                            photoBitmap, 0, 0,
                                            photoBitmap.getWidth(),
                                            photoBitmap.getHeight(), mat, true);
                                    break;
                                case ExifInterface.ORIENTATION_ROTATE_270:
                                    mat.postRotate(270);
                                    photoBitmap = Bitmap.createBitmap(
                                            photoBitmap, 0, 0,
                                            photoBitmap.getWidth(),
                                            photoBitmap.getHeight(), mat, true);
                                    break;
                                // An identity matrix, so this only copies the bitmap unchanged.
                                default:
                                    photoBitmap = Bitmap.createBitmap(
                                            photoBitmap, 0, 0,
                                            photoBitmap.getWidth(),
                                            photoBitmap.getHeight(), mat, true);
                                    break;
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                        // Runs after rotation so the fit uses the upright width and height.
                        photoBitmap = scaleToScreen(photoBitmap);
                    } catch (Exception e) {
                        // The picked item has no readable image: the user stays here to pick again.
                        Toast.makeText(getApplicationContext(), "Image could not be loaded", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
            // Reached for any request code and result code whenever data is non-null.
            Intent i = new Intent(getApplicationContext(), Second.class);
            startActivity(i);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.background);

        arrowView = (ImageView) findViewById(R.id.arrow);
        arrowAnimation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.upanddowen);
        arrowAnimation.setAnimationListener(this);

        flowerIds = new int[]{R.drawable.flower_1,
                R.drawable.flower_2, R.drawable.flower_3, R.drawable.flower_4,
                R.drawable.flower_5, R.drawable.flower_6, R.drawable.flower_7,
                R.drawable.flower_8, R.drawable.flower_9, R.drawable.flower_10,
                R.drawable.flower_11, R.drawable.flower_12,
                R.drawable.flower_13, R.drawable.flower_14,
                R.drawable.flower_15, R.drawable.flower_16};

        // Started last, after the id array exists, with an empty argument array.
        PhotoLoaderTask task = new PhotoLoaderTask(this);
        task.execute(new String[]{});
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The activity is the arrow animation's listener, so the arrow is hidden once that
        // animation finishes.
        arrowView.setVisibility(View.INVISIBLE);

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
