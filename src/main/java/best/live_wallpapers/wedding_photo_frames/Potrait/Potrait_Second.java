/*
 * Shows the user's photo under a chosen decorative frame and lets the user recolour it, add
 * stickers and save the result. onCreate binds the views into mostly static fields and uses
 * AppState.selectedIndex to pick the frame drawable and the photo's starting offset. A gallery
 * pick sends control to onActivityResult, which decodes, rotates and scales the new photo and
 * stores it in sourceBitmap. The saturation and RGB getters read the seek bars and redraw
 * sourceBitmap through a ColorMatrix into the shared static tempBitmap and filterResult. Static
 * members such as deleteDialog and the seek bars are only set in onCreate, so the static helpers
 * need an instance to have been created first.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import best.live_wallpapers.wedding_photo_frames.AppState;
import best.live_wallpapers.wedding_photo_frames.R;
import best.live_wallpapers.wedding_photo_frames.StickerTouchListener;
import best.live_wallpapers.wedding_photo_frames.DefaultTouchListener;

import com.viewpagerindicator.CirclePageIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Many views and bitmaps are static, so one instance's values are seen by every other instance and
 * by static code such as showDeleteDialog.
 */
public class Potrait_Second extends Activity {
	public static RelativeLayout totalLayout;
	public static Context appContext;
	static Dialog deleteDialog;
	RelativeLayout.LayoutParams fullLayoutParams;
	static int selectedIndex = -1;
	int[] stickerIds;
	public  int frameStyle;
	int selectedPosition;
	int currentPosition;
	int mode;
	int frameResId;
	RelativeLayout captureLayout, saturationLayout,rgbButtonsLayout;
	Animation bounceAnimation,swingAnimation, rightScaleAnimation, layoutLeftAnimation,layoutDownAnimation ,zoomOutAnimation;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Read once, when the activity object is built, so it holds whatever the background selection
	 * screen had stored at that moment.
	 */
	public  Bitmap userBitmap = Potrait_BackgroundSelectionActivity.currentBitmap;
	public static LinearLayout buttonsLayout, seekBarLayout, rgbSeekBarLayout,rgbLayout;
	public static ImageView userPhoto, saveButton, backgroundImage,rgbButton,saturationButton,backButton;
    public static ImageView textButton, stickersButton;
	Matrix imageMatrix;
	public static ImageView frameImage;
	Bitmap frameBitmap;
	
	public static  ImageView okButton,cancelButton,rgbOkButton,rgbCancelButton;
	
	public static SeekBar saturationSeekBar,redSeekBar,greenSeekBar,blueSeekBar;
	ImageView previewImage;
	Dialog backgroundDialog;
	int screenWidth, screenHeight;
	/**
	 * sourceBitmap is the unfiltered input for every saturation and tint pass; filterResult always
	 * points at the output of the most recent pass.
	 */
	public static Bitmap sourceBitmap, filterResult,redBitmap,  greenBitmap,  blueBitmap;
	static Bitmap tempBitmap;

	TextView textView;
	EditText textInput;
	Typeface fontTypeface;
	Dialog pickerDialog;
	int pickerMode;
	Bitmap previewBitmap;
	String imagePath = "";
	/**
	 * Holds 54 font asset paths: 21 numbered fonts followed by 33 lovefont files.
	 */
	String[] fontPaths = { "fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf", "fonts/font4.ttf", "fonts/font5.ttf",
			"fonts/font6.ttf", "fonts/font7.ttf", "fonts/font8.ttf", "fonts/font9.ttf", "fonts/font10.ttf",
			"fonts/font11.ttf", "fonts/font12.ttf", "fonts/font13.ttf", "fonts/font14.ttf", "fonts/font15.ttf",
			"fonts/font16.ttf", "fonts/font17.ttf", "fonts/font18.ttf", "fonts/font19.ttf", "fonts/font20.ttf",
			"fonts/font21.ttf", "fonts/lovefont1.ttf", "fonts/lovefont2.ttf", "fonts/lovefont3.ttf",
			"fonts/lovefont4.ttf", "fonts/lovefont5.ttf", "fonts/lovefont6.ttf", "fonts/lovefont7.ttf",
			"fonts/lovefont8.ttf", "fonts/lovefont9.ttf", "fonts/lovefont10.ttf", "fonts/lovefont11.ttf",
			"fonts/lovefont12.ttf", "fonts/lovefont13.ttf", "fonts/lovefont14.ttf", "fonts/lovefont15.ttf",
			"fonts/lovefont16.ttf", "fonts/lovefont17.ttf", "fonts/lovefont18.ttf", "fonts/lovefont19.ttf",
			"fonts/lovefont20.ttf", "fonts/lovefont21.ttf", "fonts/lovefont22.ttf", "fonts/lovefont23.ttf",
			"fonts/lovefont24.ttf", "fonts/lovefont25.ttf", "fonts/lovefont26.ttf", "fonts/lovefont27.ttf",
			"fonts/lovefont28.ttf", "fonts/lovefont29.ttf", "fonts/lovefont30.ttf", "fonts/lovefont31.ttf",
			"fonts/lovefont32.ttf", "fonts/lovefont33.ttf" };
	/**
	 * Picks a subsample factor by dividing the longer image side by targetSize and rounding.
	 * Example: a 4000x3000 image with a target of 1080 gives 3.7, which rounds to 4. An image
	 * smaller than half the target rounds to 0, and BitmapFactory treats that as no subsampling.
	 */
	private int calculateInSampleSize(BitmapFactory.Options options, int targetSize) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
       // Needs options filled in by a bounds-only decode, or outWidth and outHeight are not set.
       int  inSampleSize;
       if (width >= height) {
    	   inSampleSize = Math.round((float) width / (float) targetSize);
       } else {
    	   inSampleSize = Math.round((float) height / (float) targetSize);
       }

        return inSampleSize;
    }
     /**
      * Finds the smallest box around all non-transparent pixels by shrinking four margin counts,
      * then cuts that box out. Example: on a 10x10 bitmap whose only opaque pixel is at (3,5),
      * left becomes 3, right 6, top 5 and bottom 4, giving a 1x1 crop at (3,5).
      */
     public static Bitmap cropToContent(Bitmap bitmap) {
        // Each margin starts at the full width or height, so the first opaque pixel found sets all
        // four of them.
        int blank = 0, x, y, left = 0, right = 0, top = 0, bottom = 0;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        right = width ;
        left = width ;
        bottom = height;
        top = height;
        // Reads every pixel with getPixel, so the cost grows with width times height.
        for (x = blank; x < width; x++) {
            for (y = blank; y < height; y++) {
                if (bitmap.getPixel(x, y) != Color.TRANSPARENT ) {
                    if ((x - blank) < left) {
                    	 left = x - blank ;
                    }
                    // Right and bottom are counted as distances from the far edge, so a smaller
                    // value means content sits closer to that edge.
                    if ((width - x - 1) < right) {
                        right = width - x - 1;
                    }
                    if ((y - blank) < top) {
                        top = y - blank ;
                    }
                    if ((height - y - 1) < bottom) {
                        bottom = height - y - 1;
                    }
                }
            }
        }
        // If no pixel is non-transparent, the margins stay at full size and the width passed here
        // is negative, which createBitmap rejects with an exception.
        return Bitmap.createBitmap(bitmap, left, top, width - left - right,height - top - bottom);
    }
	/**
	 * Adjust the saturation of the bitmap and return saturated bitmap.
	 * 
	 * @param bitmap
	 *            Bitmap that is to be saturated.
	 * @param saturation
	 *            Value of saturation.
	 * @return Saturated bitmap.
	 */
	private Bitmap saturate(Bitmap bitmap, float saturation) {
		// Draws the input onto a fresh ARGB_8888 canvas through a saturation filter. A value of 0
		// gives greyscale and 1 leaves the colours as they are.
		tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tempBitmap);
		Paint paint = new Paint();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(saturation);
		ColorMatrixColorFilter colorMatrixFilter = new ColorMatrixColorFilter(
				colorMatrix);
		paint.setColorFilter(colorMatrixFilter);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		filterResult = tempBitmap;
		return filterResult;
	}

	/**
	 * Renders a view into a new bitmap of the view's current size, so the view must already be
	 * laid out. A zero width or height makes createBitmap throw.
	 */
	public static  Bitmap captureView(View view) {
		Bitmap copyBitmap = Bitmap.createBitmap(view.getWidth(),
				view.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(copyBitmap);
		// The background is drawn first, or white if there is none, so transparent parts of the
		// view come out on white rather than clear.
		Drawable bgDrawable = view.getBackground();
		if (bgDrawable != null) {
			bgDrawable.draw(canvas);
		} else {
			canvas.drawColor(Color.WHITE);
		}
		view.draw(canvas);
		return copyBitmap;
	}

	/**
	 * Encodes the bitmap as PNG, which is lossless, so the quality value has no effect, and
	 * returns the bytes as Base64 text.
	 */
	public static String bitmapToBase64(Bitmap paramBitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// The whole encoded string is written to the debug log, which can be very long for large
		// images.
		paramBitmap.compress(Bitmap.CompressFormat.PNG, 100,
				byteArrayOutputStream);
		byte[] imgBytes = byteArrayOutputStream.toByteArray();
		String encodedImage = Base64
				.encodeToString(imgBytes, Base64.DEFAULT);
		Log.d("Image Log:", encodedImage);
		return encodedImage;
	}

	/**
	 * Writes a JPEG at quality 90 under a fixed folder on external storage. The random suffix runs
	 * from 0 to 9999 and is drawn again while the name is taken, so no earlier save is replaced.
	 */
	final void saveImage(Bitmap finalBitmap) {

		// The folder sits directly under the external storage root and is shared by every save.
		File
		dir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + "Wedding Photo Frames" + "/");
		 // The result of mkdirs is not checked, so if the folder is missing the stream open below
		 // fails into the catch.
		 dir.mkdirs();
		 String filename = "Wedding Photo Frame-" + new Random().nextInt(10000) + ".jpg";
		 File file = new File(dir, filename);
		 while (file.exists()){
			 file = new File(dir, "Wedding Photo Frame-" + new Random().nextInt(10000) + ".jpg");
		 }
	       // A failed write is logged and told in a toast, and the media scan below is skipped.
	       try (FileOutputStream fos = new FileOutputStream(file)) { 
		         finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
		         fos.flush(); 
		         } 
		   catch (Exception e) {
		         e.printStackTrace();
		         // This runs on the save task's worker thread, so the toast is shown from the UI thread.
		         runOnUiThread(() -> Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show());
		         return;
		   }
		// Registers the new file with the media scanner so it can show up in the device's media
		// library. The path comes from the final file chosen by the retry loop.
		MediaScannerConnection.scanFile(this,
				new String[] { file.toString()}, null,
				new ScanCompletedListener(this));

	}

	/**
	 * Set by the get*TintedBitmap methods just before the matching apply* call reads them, so
	 * those two calls must stay in that order.
	 */
	float colorOffset, redScale,greenScale,blueScale;
	/**
	 * Applies a 4x5 colour matrix where each colour channel is multiplied by its own scale and
	 * then colorOffset is added, while alpha passes through. Example: scales of 1.0 and an offset
	 * of 64 lighten every channel by 64, capped at 255.
	 */
	private Bitmap applyRedTint(Bitmap source) {
		tempBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				source.getConfig());
		Paint paint = new Paint();
		Canvas canvas = new Canvas(tempBitmap);
		// Rows are R, G and B, each with its scale on the diagonal and colorOffset in the fifth
		// column; the last row keeps alpha unchanged.
		float[] redTint = new float[] { redScale, 0, 0, 0, 
				colorOffset, 0, greenScale, 0, 0, 
				colorOffset, 0, 0, blueScale, 0, 
				colorOffset, 0, 0, 0, 1, 0};
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set(redTint);
		paint.setColorFilter(new ColorMatrixColorFilter(redTint));
		// Clears the new bitmap to fully transparent before drawing, so pixels the source leaves
		// transparent stay transparent.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawBitmap(source, 0, 0, paint);
		filterResult = tempBitmap;
		return filterResult;
	}

	/**
	 * Builds the same matrix as applyRedTint; the only difference between the two paths is which
	 * seek bar getGreenTintedBitmap uses to set colorOffset.
	 */
	private Bitmap applyGreenTint(Bitmap source) {
		tempBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				source.getConfig());
		Paint paint = new Paint();
		Canvas canvas = new Canvas(tempBitmap);
		float[] greenTint = new float[] { redScale, 0, 0, 0, 
				colorOffset, 0, greenScale, 0, 0, 
				colorOffset, 0, 0, blueScale, 0, 
				colorOffset, 0, 0, 0, 1, 0};
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set(greenTint);
		paint.setColorFilter(new ColorMatrixColorFilter(greenTint));
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawBitmap(source, 0, 0, paint);
		filterResult = tempBitmap;
		return filterResult;
	}

	/**
	 * Reuses the dialog made in onCreate and needs StickerTouchListener.selectedView to be set,
	 * because a snapshot of that view is shown as the preview.
	 */
	public static void showDeleteDialog(){
		deleteDialog.setContentView(R.layout.delectview);
		deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ImageView image = (ImageView)deleteDialog.findViewById(R.id.addview);
		ImageView cancel  = (ImageView)deleteDialog.findViewById(R.id.cancel);
		ImageView ok = (ImageView)deleteDialog.findViewById(R.id.ok);
        // captureView draws the selected sticker at its current size, so an unlaid-out sticker
        // with zero size makes this call throw.
        image.setImageBitmap(captureView(StickerTouchListener.selectedView));

        cancel.setOnClickListener(new CloseDialogClickListener());

         ok.setOnClickListener (new RemoveStickerClickListener());
         deleteDialog.show();
		
	}

	/**
	 * Always returns 0, so the frame picker opens on its first page.
	 */
	private int getDefaultPage() {
		
			return 0;
	
	}
	/**
	 * Same matrix layout as the red and green paths; getBlueTintedBitmap sets colorOffset from the
	 * blue bar.
	 */
	private Bitmap applyBlueTint(Bitmap source) {
		tempBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
				source.getConfig());
		Paint paint = new Paint();
		Canvas canvas = new Canvas(tempBitmap);
		float[] blueTint = new float[] { redScale, 0, 0, 0, 
				colorOffset, 0,greenScale, 0, 0, 
				colorOffset, 0, 0, blueScale, 0, 
				colorOffset, 0, 0, 0, 1, 0};
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.set(blueTint);
		paint.setColorFilter(new ColorMatrixColorFilter(blueTint));
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawBitmap(source, 0, 0, paint);
		filterResult = tempBitmap;
		return filterResult;
	}
	/**
	 * Maps the bar progress to a saturation factor. Example: a progress of 128 gives 0.5, which is
	 * half saturation, and 256 gives 1.0, which leaves the photo unchanged.
	 */
	final Bitmap getSaturatedBitmap() {
		float saturation = saturationSeekBar.getProgress() / 256f;
		return saturate(sourceBitmap, saturation);
		
	}
	
	/**
	 * Fits the longer side of the bitmap to the matching screen side and keeps the aspect ratio.
	 * Example: a 2000x1000 bitmap on a 1080-wide screen gives a ratio of 1.85 and a height of 540.
	 * A square bitmap takes the width branch and stays square.
	 */
	private Bitmap scaleToScreen(Bitmap bitmap) {
		
		int bitmapWidth = bitmap.getWidth();
		int bitmapHeight = bitmap.getHeight();
		DisplayMetrics displayDimensions = getResources()
				.getDisplayMetrics();
		// These locals hide the fields with the same names, so the fields keep the values read in
		// onCreate.
		int screenWidth = displayDimensions.widthPixels;
		int screenHeight = displayDimensions.heightPixels;
		
		// The else-if condition is always true when it is reached, so every bitmap is scaled by
		// one of the two branches. Example for a tall bitmap: 1000x2000 on a 1920-high screen
		// gives a ratio of about 1.04 and a width of 960.
		if (bitmapWidth >= bitmapHeight) {
			float scaleRatio = (float) bitmapWidth / (float) screenWidth;
			screenHeight = (int) ((float) bitmapHeight / scaleRatio);
		} else if (bitmapHeight > bitmapWidth) {
			float scaleRatio = (float) bitmapHeight / (float) screenHeight;
			screenWidth = (int) ((float) bitmapWidth / scaleRatio);
		}
		// Scales with filtering switched on, so the result is smoothed and not pixelated.
		bitmap = Bitmap.createScaledBitmap(bitmap, screenWidth, screenHeight,true);
		
		return bitmap;
		
	}
	/**
	 * Example: red 64, green 128 and blue 128 give an offset of 0 and a red scale of 0.5, so red
	 * is halved while green and blue stay the same. The red bar both sets the red scale and,
	 * through the offset, shifts all three channels.
	 */
	final Bitmap  getRedTintedBitmap() {
		colorOffset = redSeekBar.getProgress() - 64;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() / 128f;
	    blueScale = blueSeekBar.getProgress() / 128f;
		return applyRedTint(sourceBitmap);
		
	}
	/**
	 * The offset comes from the green bar. Example: green at 192 adds 128 to every channel and
	 * also scales green by 1.5.
	 */
	final Bitmap getGreenTintedBitmap() {

		colorOffset = greenSeekBar.getProgress() - 64;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() / 128f;
	    blueScale = blueSeekBar.getProgress() / 128f;
		return applyGreenTint(sourceBitmap);
		
	}
	/**
	 * The offset comes from the blue bar; each scale is still read from its own bar.
	 */
	final Bitmap getBlueTintedBitmap() {
		colorOffset = blueSeekBar.getProgress() - 64;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() / 128f;
	    blueScale = blueSeekBar.getProgress() / 128f;
		return applyBlueTint(sourceBitmap);
		
	}

	// To show select background dialog.
	public void showBackgroundDialog() {
		// A new dialog is made on each call, and the previous reference is replaced.
		backgroundDialog = new Dialog(this);
		// The window animation is set before the content view and before show, so it already
		// applies the first time the dialog opens.
		backgroundDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		backgroundDialog.setContentView(R.layout.bg_select_dialog);
		backgroundDialog.setTitle("Select Wedding Photo Frames");
		ViewPager backgroundPager = (ViewPager) backgroundDialog
				.findViewById(R.id.bg_pager);
		// Holds 18 frame drawables in the same order as the frameStyle cases used elsewhere.
		int[] bgResIds = { R.drawable.frame_1,
						   R.drawable.frame_2, 
						   R.drawable.frame_3, 
						   R.drawable.frame_4,
						   R.drawable.frame_5,   
						   R.drawable.frame_6,
						   R.drawable.frame_7,
						   R.drawable.frame_8,
						   R.drawable.frame_9,
						   R.drawable.frame_10,
						   R.drawable.frame_11,
						   R.drawable.frame_12,
						   R.drawable.frame_13,
						   R.drawable.frame_14,
						   R.drawable.frame_15,
						   R.drawable.frame_16,
						   R.drawable.frame_17,
						   R.drawable.frame_18,
						   };
		BackgroundPagerAdapter backgroundAdapter = new BackgroundPagerAdapter(
				this, this, bgResIds);
		backgroundPager.setAdapter(backgroundAdapter);
		// The indicator is bound only after the pager has its adapter, because the indicator reads
		// its page count from that adapter.
		CirclePageIndicator bgIndicator = (CirclePageIndicator) backgroundDialog
				.findViewById(R.id.bg_indicator);
		bgIndicator.setViewPager(backgroundPager);
		backgroundPager.setCurrentItem(getDefaultPage());
		backgroundDialog.show();

	}

	// To open Gallery
	public void openGallery() {
		// Request code 1 is the only code onActivityResult handles, so the two values must match.
		pickerMode = 1;		
		Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 1);		 
		
	}

	// To showSaveDialog.
	public void showSaveDialog() {
		// The Yes and No choices are handled by the listener objects passed here; the dialog does
		// nothing else on its own.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Do you want to Save this Image ??");
		builder.setPositiveButton("yes", new SaveImageDialogListener(this));
		builder.setNegativeButton("No", new DismissDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	
	 
	
	/**
	 * Removes the photo's touch listener so that touches made while adjusting colours cannot move
	 * it. It then shows the RGB bars and buttons and hides the saturation bar and the main button
	 * row.
	 */
	public void showRgbControls() {
        userPhoto.setOnTouchListener(null);	
		rgbButtonsLayout.setVisibility(View.VISIBLE);
		rgbButtonsLayout.startAnimation(rightScaleAnimation);
		rgbSeekBarLayout.setVisibility(View.VISIBLE);
		rgbLayout.setVisibility(View.VISIBLE);
		seekBarLayout.setVisibility(View.INVISIBLE);
		buttonsLayout.setVisibility(View.INVISIBLE);
		buttonsLayout.startAnimation(layoutDownAnimation);
		
	}
	
	/**
	 * On success, the chain is path lookup, bounds decode, subsampled decode, EXIF rotation,
	 * screen scaling, and then the per-frame offset.
	 */
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {

		 
		// Only handles the gallery pick started by openGallery with request code 1. Any failure
		// inside, such as a missing path column or a decode error, is told in a toast, and the
		// current photo stays as it was.
		if (requestCode == 1) {
			if (resultCode == RESULT_OK) {
				 
				Uri selectedImage = data.getData();
				// The DATA column gives a file path that decodeFile and ExifInterface can read. A
				// URI with no such column leaves imagePath null, and the steps below fail into the
				// catch.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				try {
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					try {
						// On an empty cursor, moveToFirst fails and getString throws; the outer
						// catch turns that into the toast.
						cursor.moveToFirst();
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						imagePath = cursor.getString(columnIndex);
					} finally {
						// The cursor is closed in finally, so it is released even when reading the
						// path fails.
						cursor.close();
					}
					BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			
					   
			        //decode the image to get orignal bounds height and width of the image
			        bitmapOptions.inJustDecodeBounds = true;
			        // With inJustDecodeBounds set, the call returns no bitmap and only fills
			        // outWidth and outHeight for the sample-size step.
			        BitmapFactory.decodeFile(imagePath, bitmapOptions);	        
			        DisplayMetrics displayDimensions = getResources().getDisplayMetrics();
			        int realtargetWidth = displayDimensions.widthPixels;
			        int realtargetHeight  = displayDimensions.heightPixels;
			        // The branch uses the screen sizes saved in onCreate. Example: on a 1080x1920
			        // portrait screen the target is 1920, and a 3000x4000 photo gets 4000/1920 =
			        // 2.08, rounded to 2.
			        if (screenWidth  >= screenHeight ) {    
			            bitmapOptions.inSampleSize = calculateInSampleSize( bitmapOptions, realtargetWidth);
			        } else {
			            bitmapOptions.inSampleSize = calculateInSampleSize( bitmapOptions, realtargetHeight);
			            
			        }
			       
			        // Must be reset, or the second decode would return only bounds again.
			        bitmapOptions.inJustDecodeBounds =false;
			        userBitmap = BitmapFactory.decodeFile(imagePath,bitmapOptions);
			            // inspect camera image and rotate

						try {
							ExifInterface exif = new ExifInterface(imagePath);
							// Any other orientation, including the default ORIENTATION_NORMAL, still
							// makes a copy with an identity matrix.
							int orientation = exif.getAttributeInt(
									ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

							Matrix matrix = new Matrix();
							switch (orientation) {
							case ExifInterface.ORIENTATION_ROTATE_90:
								matrix.postRotate(90);
								// The 90 and 270 cases swap the bitmap's width and height, which
								// changes which branch scaleToScreen takes later.
								userBitmap = Bitmap.createBitmap(userBitmap, 0, 0,
										userBitmap.getWidth(), userBitmap.getHeight(),
										matrix, true);
								break;
							case ExifInterface.ORIENTATION_ROTATE_270:
								matrix.postRotate(270);
								userBitmap = Bitmap.createBitmap(userBitmap, 0, 0,
										userBitmap.getWidth(), userBitmap.getHeight(),
										matrix, true);
								break;
							case ExifInterface.ORIENTATION_ROTATE_180:
								matrix.postRotate(180);
								userBitmap = Bitmap.createBitmap(userBitmap, 0, 0,
										userBitmap.getWidth(), userBitmap.getHeight(),
										matrix, true);
								break;
							default:
								userBitmap = Bitmap.createBitmap(userBitmap, 0, 0,
										userBitmap.getWidth(), userBitmap.getHeight(),
										matrix, true);
								break;
							}
						} catch (Throwable t) {
							// If EXIF reading fails, userBitmap keeps the decoded but unrotated
							// image, and loading continues.
							t.printStackTrace();
						}

			        // Scaling happens after rotation, so the long side is measured on the upright
			        // image.
			        userBitmap = scaleToScreen( userBitmap ); 
			        // Filters always start from this bitmap, so a new pick discards earlier
			        // saturation or tint results.
			        sourceBitmap = userBitmap;
					// Uses the same offset for each frame as onCreate does, so a new photo lands
					// where the first one did. Example: frame 9 on a 1080x1920 screen translates
					// by (360, 640).
					switch(frameStyle) {
					case 1:
						imageMatrix.setTranslate(0, screenHeight/10);
						break;
					case 2:
						imageMatrix.setTranslate( 0,  screenHeight/10);
						break;
					case 3:
						imageMatrix.setTranslate(0, screenHeight/10);
						break;
					case 4:
						imageMatrix.setTranslate(0, screenHeight/10);
						break;
					case 5:
						imageMatrix.setTranslate(screenWidth/3,  screenHeight/4);
						break;
					case 6:
						imageMatrix.setTranslate(0,  screenHeight/10);
						break;
					case 7:
						imageMatrix.setTranslate(screenWidth/4, screenHeight/10);
						break;
					case 8:
						imageMatrix.setTranslate(0, screenHeight/10);
						break;
					case 9:
						imageMatrix.setTranslate(screenWidth/3, screenHeight/3);
						break;
					case 10:
						imageMatrix.setTranslate(screenWidth/4   , screenHeight/3);
						break;
					case 11:
						imageMatrix.setTranslate(0,  screenHeight/10);
						break;
					case 12:
						imageMatrix.setTranslate(screenWidth/3,  screenHeight/10);
						break;
					case 13:
						imageMatrix.setTranslate(0,  screenHeight/10);
						break;
					case 14:
						imageMatrix.setTranslate(screenWidth/3, screenHeight/10);
						break;
					case 15:
						imageMatrix.setTranslate(screenWidth/3,  screenHeight/3);
						break;
					case 16:
						imageMatrix.setTranslate(screenWidth/3, screenHeight/4);
						break;
					case 17:
						imageMatrix.setTranslate(screenWidth/3, 0);
						break;
					case 18:
						imageMatrix.setTranslate(0, screenHeight/4);
						break;
					// As in onCreate, x is a seventh of the screen height and y a seventh of the
					// width.
					default:
						imageMatrix.setTranslate(screenHeight/7, screenWidth/7);
						break;	
					}
					
					// The matrix takes effect only when the ImageView's scale type is MATRIX,
					// which is set in the layout and not in this code.
					userPhoto.setImageMatrix(imageMatrix);
					userPhoto.setImageBitmap(userBitmap);
					
				
				} catch (Exception e) {
					// Shown for any exception in the steps above; userBitmap or sourceBitmap may
					// already have been replaced if the failure came late.
					Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_LONG).show();
				}
			}

		}}
	/**
	 * Every static view and dialog is assigned here, so static helpers such as showDeleteDialog
	 * depend on this method having run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_new_layout);
		prefsEditor = getSharedPreferences("data",
				Context.MODE_PRIVATE).edit();
		userPhoto = (ImageView) findViewById(R.id.userphoto1);
		
		frameImage = (ImageView) findViewById(R.id.frames);		
		saveButton = (ImageView) findViewById(R.id.save);
		backgroundImage = (ImageView) findViewById(R.id.backgrd);
		rgbButton = (ImageView) findViewById(R.id.rggb);
		saturationButton = (ImageView) findViewById(R.id.saturation);
		saturationSeekBar = (SeekBar) findViewById(R.id.seekBar2);
		backButton = (ImageView) findViewById(R.id.back);
		seekBarLayout = (LinearLayout ) findViewById(R.id.seekBarlinear2);
		redSeekBar = (SeekBar) findViewById(R.id.sb_red);
		greenSeekBar = (SeekBar) findViewById(R.id.sb_green);
		blueSeekBar = (SeekBar) findViewById(R.id.sb_blue);
		rgbSeekBarLayout = (LinearLayout ) findViewById(R.id.rgb_seekbar_lay);
		rgbLayout = (LinearLayout ) findViewById(R.id.rgb_layout);
		okButton = (ImageView) findViewById(R.id.ok_btn);
		cancelButton = (ImageView) findViewById(R.id.cancel_btn);
		rgbOkButton = (ImageView) findViewById(R.id.rgbok_btn);
		rgbCancelButton = (ImageView) findViewById(R.id.rgbcancel_btn);
		captureLayout = (RelativeLayout)findViewById(R.id.capturelayout);
		saturationLayout =(RelativeLayout)findViewById(R.id.saturationokcnbtn_liner);
		rgbButtonsLayout = (RelativeLayout)findViewById(R.id.rgbokcn_liner_btn);
		buttonsLayout = (LinearLayout ) findViewById(R.id.buttons_layout);
		// Shows the bitmap the previous screen left in its static field; userBitmap was read from
		// the same field when the object was built.
		userPhoto.setImageBitmap(Potrait_BackgroundSelectionActivity.currentBitmap);
		// Gives the photo its default touch handling; showRgbControls removes it while colours are
		// being adjusted.
		userPhoto.setOnTouchListener(new DefaultTouchListener());
		// Holds 31 sticker resources: sticker1 to sticker30 followed by one dummysticker.
		stickerIds = new int[] {
				R.mipmap.sticker1,
				R.mipmap.sticker2,
				R.mipmap.sticker3,
				R.mipmap.sticker4,
				R.mipmap.sticker5,
				R.mipmap.sticker6,
				R.mipmap.sticker7,
				R.mipmap.sticker8,
				R.mipmap.sticker9,
				R.mipmap.sticker10,
				R.mipmap.sticker11,
				R.mipmap.sticker12,
				R.mipmap.sticker13,
				R.mipmap.sticker14,
				R.mipmap.sticker15,
				R.mipmap.sticker16,
				R.mipmap.sticker17,
				R.mipmap.sticker18,
				R.mipmap.sticker19,
				R.mipmap.sticker20,
				R.mipmap.sticker21,
				R.mipmap.sticker22,
				R.mipmap.sticker23,
				R.mipmap.sticker24,
				R.mipmap.sticker25,
				R.mipmap.sticker26,
				R.mipmap.sticker27,
				R.mipmap.sticker28,
				R.mipmap.sticker29,
				R.mipmap.sticker30,
				R.mipmap.dummysticker
	        };
		totalLayout = (RelativeLayout)findViewById(R.id.total);
	
		textButton = (ImageView) findViewById(R.id.text_button);
		stickersButton = (ImageView) findViewById(R.id.stickers_button);
		// Made once per activity and kept in a static field so that the static showDeleteDialog
		// can reach it.
		deleteDialog = new Dialog(this);
	    deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    // The application context outlives this activity, so keeping it in a static field does not
	    // hold on to the activity.
	    appContext =getApplicationContext();

		// Seeds the filter input with the photo passed in, so saturation and RGB work before any
		// gallery pick.
		sourceBitmap = userBitmap;
		bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.btn_bounce);
		rightScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.rightscale);
		layoutLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_left);
		layoutDownAnimation = AnimationUtils.loadAnimation(this, R.anim.layout_down);
		swingAnimation = AnimationUtils.loadAnimation(this, R.anim.swing);
		zoomOutAnimation= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
		
		
		// The entrance animation is started on the button row as soon as the views are bound.
		buttonsLayout.startAnimation(rightScaleAnimation);
		DisplayMetrics dimensions = new DisplayMetrics();
		 // The screen size must be read before the frame switch below, because every offset is a
		 // fraction of it.
		 getWindowManager().getDefaultDisplay().getMetrics(dimensions);
		 screenHeight = dimensions.heightPixels;
		 screenWidth =  dimensions.widthPixels;		
		saveButton.setVisibility(View.VISIBLE);
	
		findViewById(R.id.back_layout2).setOnClickListener(
				new FinishClickListener(this));
		
		imageMatrix = new Matrix();
		
		fullLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		// AppState.selectedIndex is zero-based, while the cases are numbered 1 to 18. Example:
		// index 4 selects case 5, which translates the photo by (360, 480) on a 1080x1920 screen.
		frameStyle=AppState.selectedIndex + 1;
		switch (AppState.selectedIndex + 1) {
		case 1:
			// Each frame is decoded twice: once for the overlay view and once more for
			// frameBitmap.
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_1));
			imageMatrix.setTranslate(0, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_1);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 2:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_2));
			imageMatrix.setTranslate(0, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_2);
			userPhoto.setImageMatrix(imageMatrix);
			break;		
		case 3:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_3));
			imageMatrix.setTranslate(0, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_3);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 4:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_4));
			imageMatrix.setTranslate(0, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_4);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 5:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_5));
			imageMatrix.setTranslate(screenWidth/3,  screenHeight/4);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_5);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 6:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_6));
			imageMatrix.setTranslate(0,  screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_6);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 7:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_7));
			imageMatrix.setTranslate(screenWidth/4, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_7);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 8:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_8));
			imageMatrix.setTranslate(0, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_8);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 9:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_9));
			imageMatrix.setTranslate(screenWidth/3, screenHeight/3);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_9);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 10:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_10));
			imageMatrix.setTranslate(screenWidth/4, screenHeight/3);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_10);
			userPhoto.setImageMatrix(imageMatrix);
			break;
			
			case 11:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_11));
			imageMatrix.setTranslate(0,  screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_11);
				userPhoto.setImageMatrix(imageMatrix);
				break;
			case 12:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_12));
			imageMatrix.setTranslate(screenWidth/3,  screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_12);
				userPhoto.setImageMatrix(imageMatrix);
				break;
			case 13:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_13));
			imageMatrix.setTranslate(0,  screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_13);
				userPhoto.setImageMatrix(imageMatrix);
				break;
			case 14:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_14));
			imageMatrix.setTranslate(screenWidth/3, screenHeight/10);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_14);
				userPhoto.setImageMatrix(imageMatrix);
				break;		
			case 15:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_15));
			imageMatrix.setTranslate(screenWidth/3,  screenHeight/3);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_15);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 16:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_16));
			imageMatrix.setTranslate(screenWidth/3, screenHeight/4);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_16);
			userPhoto.setImageMatrix(imageMatrix);
			break;
			
		case 17:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_17));
			imageMatrix.setTranslate(screenWidth/3, 0);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_17);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		case 18:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.frame_18));
			imageMatrix.setTranslate(0, screenHeight/4);
			frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.frame_18);
			userPhoto.setImageMatrix(imageMatrix);
			break;

		// Any index outside 0 to 17 falls back to frame_1 with a (height/7, width/7) offset.
		// Example: on 1080x1920 that is (274, 154).
		default:
			frameImage.setImageBitmap(BitmapFactory.decodeResource(
					getResources(),R.drawable.frame_1));
			imageMatrix.setTranslate(screenHeight /7,  screenWidth/7);
			frameBitmap = BitmapFactory.decodeResource(
					getResources(), R.drawable.frame_1);
			userPhoto.setImageMatrix(imageMatrix);
			break;
		}

		// Shares the frame overlay view through AppState so code outside this class can reach it.
		AppState.imageView= frameImage;
	
		// Each button gets a listener object that holds this activity, and the work for each
		// button is done in that listener.
		okButton.setOnClickListener(new SaturationOkClickListener(this));
		cancelButton.setOnClickListener(new SaturationCancelClickListener(this));
		stickersButton.setOnClickListener(new OpenGridDialogClickListener(this));
		textButton.setOnClickListener(new OpenTextDialogClickListener(this));
		rgbOkButton.setOnClickListener(new RgbOkClickListener(this));
		rgbCancelButton.setOnClickListener(new RgbCancelClickListener(this));
		saturationButton.setOnClickListener(new SaturationClickListener(this));
		backgroundImage.setOnClickListener(new BackgroundClickListener(this));
		backButton.setOnClickListener(new BackClickListener(this));
		saveButton.setOnClickListener(new OpenGalleryClickListener(this));
		rgbButton.setOnClickListener(new RgbClickListener(this));
		// Each bar has its own listener, so a change to one channel is handled separately from the
		// others.
		saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
		redSeekBar.setOnSeekBarChangeListener(new RedSeekBarListener(this));
		greenSeekBar.setOnSeekBarChangeListener(new GreenSeekBarListener(this));
		blueSeekBar.setOnSeekBarChangeListener(new BlueSeekBarListener(this));
		
	
		
	}
	/**
	 * Shows the back area and the save button again each time the activity comes back to the
	 * front, for example after the gallery picker returns.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		findViewById(R.id.back_layout2).setVisibility(View.VISIBLE);
		saveButton.setVisibility(View.VISIBLE);
	}

}
