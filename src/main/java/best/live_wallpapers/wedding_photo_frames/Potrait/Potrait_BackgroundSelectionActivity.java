package best.live_wallpapers.wedding_photo_frames.Potrait;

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

import best.live_wallpapers.wedding_photo_frames.R;

/**
 * Lets the user pick a frame from a pager and a photo from the gallery, then hands the decoded
 * photo to Potrait_Second through the static currentBitmap field.
 */
public class Potrait_BackgroundSelectionActivity extends Activity implements Animation.AnimationListener {
	// Variables declaration
	public static Bitmap currentBitmap;
	public static int selectedHeight;
	public static int selectedWidth;
	ImageView arrowView;
	Animation arrowAnimation;
	String imagePath = "";

	/**
	 * Picks a decode sample size from the longer side: a 4000x3000 image with maxSize 1000 gives
	 * round(4.0) = 4. A result below 1 is treated as 1 by BitmapFactory.
	 */
	private int calculateSampleSize(final BitmapFactory.Options options, final int maxSize) {
		int sampleSize;
		// Check orientation of the image
		if (options.outWidth >= options.outHeight) {
			sampleSize = Math.round(options.outWidth / (float) maxSize);
		} else {
			sampleSize = Math.round(options.outHeight / (float) maxSize);
		}
		return sampleSize;
	}

	/**
	 * Fits the longer side to the screen and keeps the aspect ratio. On a 1080x1920 screen a
	 * 2000x1000 bitmap becomes 1080x540. A square bitmap fills the screen width and stays square.
	 */
	private Bitmap scaleToScreen(final Bitmap bitmap) {

		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();
		int scaledWidth = 0;
		int scaledHeight = 0;
		// Get Screen width, height
		final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		final int screenWidth = displaymetrics.widthPixels;
		final int screenHeight = displaymetrics.heightPixels;

		// Calculate scaling width, height
		if (width > height) {
			final float ratio = (float) width / screenWidth;
			scaledWidth = screenWidth;
			scaledHeight = (int) (height / ratio);
		} else if (height > width) {
			final float ratio = (float) height / screenHeight;
			scaledHeight = screenHeight;
			scaledWidth = (int) (width / ratio);
		} else {
			scaledWidth = screenWidth;
			scaledHeight = screenWidth;
		}

        // Scale the Image according to screen resolution
		final Bitmap output = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);

		return output;
	}


	/**
	 * Only request code 1 with RESULT_OK (-1) decodes the photo, but Potrait_Second is started for
	 * any non-null result intent unless the picked photo cannot be read.
	 */
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {

		if (intent != null) {
			if (requestCode == 1 && resultCode == -1) {
				final Uri selectedImage = intent.getData();

				final String[] filePathColumn = { MediaStore.Images.Media.DATA };
				try {
					final Cursor cursor = getContentResolver()
							.query(selectedImage, filePathColumn, null, null, null);
					// Only the first row is read; a failed query or a missing path ends in the
					// catch below, which keeps the user here.
					try {
						cursor.moveToFirst();
						final int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						imagePath = cursor.getString(columnIndex);
					} finally {
						cursor.close();
					}
					final BitmapFactory.Options option = new BitmapFactory.Options();
					// The first pass reads only the dimensions, so the sample size can be chosen
					// before any full-size pixels are allocated.
					option.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(imagePath, option);

					final DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
					final int screenWidth = displaymetrics.widthPixels;
					final int screenHeight = displaymetrics.heightPixels;
					// selectedWidth and selectedHeight are static and set elsewhere; while both
					// are 0 the screen width is used.
					if (selectedWidth >= selectedHeight) {
						option.inSampleSize = calculateSampleSize(option, screenWidth);
					} else {
						option.inSampleSize = calculateSampleSize(option, screenHeight);
					}

					option.inJustDecodeBounds = false;
					currentBitmap = BitmapFactory.decodeFile(imagePath, option);

					try {
						final ExifInterface ei = new ExifInterface(imagePath);
						// A missing tag gives ORIENTATION_NORMAL, which takes the default branch.
						final int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
						final Matrix matrix = new Matrix();
						switch (orientation) {
						case ExifInterface.ORIENTATION_ROTATE_180:
							matrix.postRotate(180.0F);
							currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
									currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
							break;
						case ExifInterface.ORIENTATION_ROTATE_90:
							matrix.postRotate(90.0F);
							currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
									currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							matrix.postRotate(270.0F);
							currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
									currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
							break;
						default:
							// With an identity matrix this copies the bitmap unchanged.
							currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0,
									currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
						}
					} catch (final Throwable tr) {
						tr.printStackTrace();
					}
					currentBitmap = scaleToScreen(currentBitmap);
				} catch (final Exception e) {
					Toast.makeText(getApplicationContext(), "Image could not be loaded", Toast.LENGTH_LONG).show();
					return;
				}
			}
			final Intent in = new Intent(getApplicationContext(), Potrait_Second.class);
			startActivity(in);

		}
	}

	/**
	 * Hides the arrow once its animation ends.
	 */
	public void onAnimationEnd(final Animation animation) {
		arrowView.setVisibility(android.view.View.INVISIBLE);

	}

	public void onAnimationRepeat(final Animation animation) {
	}

	public void onAnimationStart(final Animation animation) {}

	// OnCreate method : Entry point of this Activity
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background);
		// Finds fixed ids for view
		arrowView = (ImageView) findViewById(R.id.arrow);
		arrowAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.upanddowen);
		arrowAnimation.setAnimationListener(this);
		// Finds fixed ids for view
		findViewById(R.id.loadingPanel).setVisibility(View.GONE);

		// Frame image resources
		final int[] backgroundImageIds = { R.drawable.frame_1,
				R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4,
				R.drawable.frame_5, R.drawable.frame_6, R.drawable.frame_7,
				R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10,
				R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13,
				R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16,
				R.drawable.frame_17, R.drawable.frame_18 };

		final FramePagerAdapter mAdapter = new FramePagerAdapter(this, this,
				backgroundImageIds);
		final ViewPager mPager = (ViewPager) findViewById(R.id.container);
		mPager.setAdapter(mAdapter);
		mPager.setCurrentItem(0);
	}

}
