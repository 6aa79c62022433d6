/*
 * Lets the user place a photo under one of sixteen flower frames, reposition it, swap in another
 * photo from the gallery, adjust its saturation and red, green and blue levels with seek bars, and
 * save the composed result as a JPEG. onCreate binds the views into public static fields, shows
 * the frame chosen by AppState.selectedIndex, and hands each button and seek bar a listener object
 * built with this activity. The colour tools share state: sourceBitmap is the input to every
 * filter, the scale and offset fields are set by a getter just before its filter runs, and each
 * result replaces workBitmap and filteredBitmap. A picked gallery image is decoded at reduced
 * size, rotated by its EXIF tag, fitted to the screen and becomes the new sourceBitmap.
 */
package best.live_wallpapers.wedding_photo_frames;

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
import android.view.Display;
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

import com.viewpagerindicator.CirclePageIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

/**
 * Most views and bitmaps are public static so the separate listener classes can reach them; they
 * hold nothing until onCreate has run, and a later instance overwrites them.
 */
public class Second extends Activity {
	public static RelativeLayout buttonsLayout;
	public static LinearLayout seekBarLayout;
	public static LinearLayout rgbSeekBarLayout;
	public static LinearLayout editImageLayout;
	public static ImageView userPhoto;
	Matrix imageMatrix;
	public static Context appContext;
    public static RelativeLayout totalLayout;
	public static ImageView framesView;
	public static ImageView backgroundView;
	public static ImageView saveView;
	public static ImageView rggbView;
	public static ImageView backView;
	public static ImageView saturationView;
	public static ImageView editImageView;
	public static ImageView textButton;
   public static ImageView stickersButton;
	/**
	 * Of these five bitmaps, the code here assigns only sourceBitmap and filteredBitmap; the
	 * others are read or written elsewhere, if at all.
	 */
	public static Bitmap savedBitmap;
	public static Bitmap tempBitmap;
	public static Bitmap originalBitmap;
	public static Bitmap filteredBitmap;
	/**
	 * Input to every colour filter; it starts as the photo from BackgroundSelectionActivity and is
	 * replaced whenever onActivityResult loads a new image.
	 */
	public static Bitmap sourceBitmap;
	public static ImageView okButton;
	public static ImageView cancelButton;
	public static ImageView rgbOkButton;
	public static ImageView rgbCancelButton;
	public static SeekBar saturationSeekBar;
	public static SeekBar redSeekBar;
	public static SeekBar greenSeekBar;
	public static SeekBar blueSeekBar;

	/**
	 * Captured when the activity object is constructed, so it holds whatever photoBitmap held at
	 * that moment; onActivityResult replaces it with the picked image.
	 */
	public Bitmap selectedImage = BackgroundSelectionActivity.photoBitmap;
	/**
	 * Static because showPreviewDialog is static; it is created in onCreate, so the preview cannot
	 * be shown before that.
	 */
	static Dialog previewDialog;
	Bitmap previewBitmap;
	/**
	 * Filled from the MediaStore DATA column of the picked item and then used for both decodes and
	 * the EXIF read.
	 */
	String imagePath = "";
	RelativeLayout.LayoutParams layoutParams;
	Animation rightScaleAnimation;
	Animation layoutDownAnimation;
	Animation layoutLeftAnimation;
	Animation bounceAnimation;
	Animation swingAnimation;
	Animation zoomOutAnimation;
	
	/**
	 * One-based frame number, AppState.selectedIndex + 1, kept so onActivityResult can reapply
	 * that frame's photo offset.
	 */
	public int frameIndex;
	/**
	 * Set twice in onCreate; the Display.getWidth and getHeight values are the ones kept.
	 */
	int screenWidth;
	int screenHeight;
	    int mode;

	static int pendingIndex = -1;
	int pickRequestCode;

	Dialog backgroundDialog;
	Dialog dialog;
	Bitmap frameBitmap;

	/**
	 * Asset paths in a fixed order, 54 entries: font1 to font21, then lovefont1 to lovefont33, so
	 * an index into this array is a position in that order.
	 */
	String[] fontPaths =
	{ "fonts/font1.ttf", "fonts/font2.ttf", "fonts/font3.ttf",
			"fonts/font4.ttf", "fonts/font5.ttf", "fonts/font6.ttf",
			"fonts/font7.ttf", "fonts/font8.ttf", "fonts/font9.ttf",
			"fonts/font10.ttf", "fonts/font11.ttf", "fonts/font12.ttf",
			"fonts/font13.ttf", "fonts/font14.ttf", "fonts/font15.ttf",
			"fonts/font16.ttf", "fonts/font17.ttf", "fonts/font18.ttf",
			"fonts/font19.ttf", "fonts/font20.ttf", "fonts/font21.ttf",

			"fonts/lovefont1.ttf", "fonts/lovefont2.ttf",
			"fonts/lovefont3.ttf", "fonts/lovefont4.ttf",
			"fonts/lovefont5.ttf", "fonts/lovefont6.ttf",
			"fonts/lovefont7.ttf", "fonts/lovefont8.ttf",
			"fonts/lovefont9.ttf", "fonts/lovefont10.ttf",
			"fonts/lovefont11.ttf", "fonts/lovefont12.ttf",
			"fonts/lovefont13.ttf", "fonts/lovefont14.ttf",
			"fonts/lovefont15.ttf", "fonts/lovefont16.ttf",
			"fonts/lovefont17.ttf", "fonts/lovefont18.ttf",
			"fonts/lovefont19.ttf", "fonts/lovefont20.ttf",
			"fonts/lovefont21.ttf", "fonts/lovefont22.ttf",
			"fonts/lovefont23.ttf", "fonts/lovefont24.ttf",
			"fonts/lovefont25.ttf", "fonts/lovefont26.ttf",
			"fonts/lovefont27.ttf", "fonts/lovefont28.ttf",
			"fonts/lovefont29.ttf", "fonts/lovefont30.ttf",
			"fonts/lovefont31.ttf", "fonts/lovefont32.ttf",
			"fonts/lovefont33.ttf", };
	int frameResId;
	TextView textView;
	EditText textInput;
	Typeface typeface;
	ImageView imageView;
	RelativeLayout captureLayout;
	RelativeLayout saturationButtonsLayout;
	RelativeLayout rgbButtonsLayout;
	
	/**
	 * Editor for the private "data" preferences, obtained in onCreate.
	 */
	SharedPreferences.Editor prefsEditor;
	/**
	 * Set in onCreate to 31 ids, sticker1 to sticker30 followed by dummysticker as the last entry.
	 */
	int[] stickerIds;
	 //**************************code for saturation,red,green,blue******************************
	
	 private Bitmap saturate(Bitmap bitmap, float saturation) 
	  {
		  // The result goes into the static workBitmap, the same slot the three colour filters
		  // write, so each call replaces the previous output.
		  workBitmap = Bitmap.createBitmap(bitmap.getWidth(),
			  bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(workBitmap);
		
		final Paint satPaint = new Paint();
		   final ColorMatrix satMatrix = new ColorMatrix();
		   // setSaturation(0) gives greyscale and 1 leaves colours as they are; getSaturatedBitmap
		   // passes progress / 256, so a progress of 256 returns the colours unchanged and 128
		   // halves their saturation.
		   satMatrix.setSaturation(saturation);
		   satPaint.setColorFilter(new ColorMatrixColorFilter(satMatrix));
			 canvas.drawBitmap(bitmap, 0, 0, satPaint);
		            
		// The result is returned and also kept in filteredBitmap, where it stays reachable through
		// the static field.
		filteredBitmap = workBitmap;
			return workBitmap;

}
	/**
	 * Grey with alpha 0 and with alpha 155; trimTransparentBorders compares against
	 * Color.TRANSPARENT, not against these.
	 */
	static final int TRANSPARENT = Color.argb(0, 185, 185, 185);
	static final int TRANSLUCENT = Color.argb(155, 185, 185, 185);

	 	// Crops the bitmap to the box around its non-transparent pixels
	 	public static Bitmap trimTransparentBorders(Bitmap bmp) 
	 	{
		 	// The margins start at the full size, so the first non-zero pixel found shrinks each
		 	// of them.
		 	int imgHeight = bmp.getHeight();
		    int imgWidth  = bmp.getWidth();
		 	int bottomMargin = imgHeight;
		 	int smallY = imgHeight;
		 	int rightMargin = imgWidth;
		 	int smallX = imgWidth;
		        
		 	for (int x = 0; x < imgWidth; x++)
		 		{
		        for (int y = 0; y < imgHeight; y++)
		        	{
		        	// Color.TRANSPARENT is 0, so only pixels whose alpha and colour bytes are all
		        	// 0 are skipped; a pixel with alpha 0 but some colour still widens the box.
		        	if (bmp.getPixel(x, y) != Color.TRANSPARENT)
		        		{
		        		if (x < smallX)
		        			{
		        			smallX = x;
		        			}
		        		// rightMargin and bottomMargin count the empty columns and rows after the
		        		// last hit, not positions, which keeps the crop size a simple subtraction
		        		// below.
		        		if (imgWidth - x - 1 < rightMargin)
		        			{
		        			rightMargin = imgWidth - x - 1;
		        			}
		        		if (y < smallY)
		        			{
		        			smallY = y;
		        			}
		        		if (imgHeight - y - 1 < bottomMargin)
		        			{
		        			bottomMargin = imgHeight - y - 1;
		        			}
		        		}
		        	}
		 		}
		      
		    // Worked example: with a width of 10 and non-zero pixels only in columns 2 to 7,
		    // smallX is 2 and rightMargin is 10 - 7 - 1 = 2, so the crop starts at x 2 and is 10 - 2
		    // - 2 = 6 wide. Height follows the same rule with smallY and bottomMargin.
		    return Bitmap.createBitmap(bmp, smallX, smallY, imgWidth - smallX - rightMargin, imgHeight - smallY - bottomMargin);
		}
	
	/**
	 * The view must already be laid out, because Bitmap.createBitmap rejects a width or height of
	 * 0.
	 */
	public static Bitmap captureView(View view) //View is the main layout to be captured
	 	{
		 	Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

		    Canvas  canvas = new Canvas(bitmap);

		    // The background drawable is drawn with its current bounds; without one the canvas is
		    // filled white, so see-through parts of the view come out white rather than
		    // transparent.
		    Drawable drawable =view.getBackground(); //Check if background exists
		    if(drawable!=null)
		    	{
		        drawable.draw(canvas); //draw background on the canvas 
		    	} 
		    else
		    	{
		        canvas.drawColor(Color.WHITE); //Gives a white background
		    	}
		  		            
		    // view.draw renders the view and its children onto the canvas as they look now,
		    // including any transforms already applied to the children.
		    view.draw(canvas); //Ask the view to draw on the canvas
		   	return bitmap;
	 	}
	
	public static String encodeToBase64(Bitmap bitmap) 
	  {
	   ByteArrayOutputStream baos = new ByteArrayOutputStream();
	   // PNG is lossless, so the quality value of 100 has no effect and the alpha channel is kept.
	   bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
	   byte[] b = baos.toByteArray();
	   // Base64.DEFAULT breaks the text into lines, so the string contains newline characters.
	   String imageEncoded = Base64.encodeToString(b,Base64.DEFAULT);
	  
	   return imageEncoded;
	  }
	/**
	 * Writes a JPEG at quality 90 into a "Wedding Photo Frames" folder on external storage. The
	 * name ends in a random number from 0 to 9999, drawn again while that name is taken. A failed
	 * write is reported in a toast and skips the media scan.
	 */
	final void saveBitmapToGallery(Bitmap bitmap) 
	  {
	   File filemain= new File(Environment.getExternalStorageDirectory().getAbsolutePath()+ "/"+"Wedding Photo Frames"+"/");
		    // mkdirs returns false when the folder already exists; that result is not needed, as
		    // the later write reports its own failure.
		    filemain.mkdirs();
		    int randomNumber;
		    Random r = new Random();
		    randomNumber = r.nextInt(10000);
		File file = new File(filemain,"Wedding Photo Frames"+"-"+randomNumber+".jpg");
	 
		// Redraws from the same 10000 names until a free one turns up, so an existing image is
		// never overwritten.
		while (file.exists ()) 
	    	{
			file = new File(filemain,"Wedding Photo Frames"+"-"+r.nextInt(10000)+".jpg");
	    	}
	 	 // The try-with-resources block closes the stream whether or not compress succeeds.
	 	 try (FileOutputStream out = new FileOutputStream(file))
	        {
	            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
	            out.flush();
	        } 
	        catch (Exception e) 
	        {
	            e.printStackTrace();
	            // This runs on the save task's worker thread, so the toast is shown from the UI thread.
	            runOnUiThread(() -> Toast.makeText(this, "Image could not be saved", Toast.LENGTH_LONG).show());
	            return;
	        }
	        // Scanning the new file adds it to the media store so gallery apps list it; this line
	        // is reached only after a successful write.
	        MediaScannerConnection.scanFile(this, new String[]{file.toString()},null,new SaveScanCompletedListener(this));
	        	
	}
	
	
	/**
	 * Builds a 4 x 5 colour matrix: each output channel is its input times that channel's scale
	 * plus colorOffset, clamped to 0 to 255, and alpha passes through. Example: a scale of 0.5 and
	 * an offset of 0 turn a red of 200 into 100.
	 */
	private Bitmap applyRedFilter(Bitmap b) {
	
		workBitmap = 
					Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
					Paint filteringPaint = new Paint();
			        Canvas myCanvas = new Canvas(workBitmap);
			        float[] matrix = new float[]{ redScale, 0, 0, 0, colorOffset,
			                                      0, greenScale, 0, 0, colorOffset,
			                                      0, 0,blueScale, 0, colorOffset,
			                                      0, 0, 0,  1, 0};
			        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
			        filteringPaint.setColorFilter(filter);
			        // Clears the new canvas to transparent before the filtered source is drawn
			        // over it.
			        myCanvas.drawARGB(0, 0, 0, 0);
			        myCanvas.drawBitmap(b, 0, 0, filteringPaint);
			        filteredBitmap = workBitmap;
			        return workBitmap;
	}
	/**
	 * Shared output slot for saturate and the three colour filters; every call replaces it with a
	 * new bitmap.
	 */
	static Bitmap workBitmap;
	/**
	 * Set by the matching get...FilteredBitmap method immediately before it calls its filter, so
	 * the filter methods read whatever values the last getter left.
	 */
	float blueScale,greenScale,redScale,colorOffset;
	
	/**
	 * The same matrix as applyRedFilter; the three filters differ only in which getter calls them,
	 * which decides the offset.
	 */
	private Bitmap applyGreenFilter(Bitmap b)
	{
		workBitmap = 
		Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
		Paint filteringPaint = new Paint();
        Canvas myCanvas = new Canvas(workBitmap);
        float[] matrix = new float[]{ redScale, 0, 0, 0, colorOffset,
                                      0, greenScale, 0, 0, colorOffset,
                                      0, 0,blueScale, 0, colorOffset,
                                      0, 0, 0,  1, 0};
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        filteringPaint.setColorFilter(filter);
        myCanvas.drawARGB(0, 0, 0, 0);
        myCanvas.drawBitmap(b, 0, 0, filteringPaint);
        filteredBitmap = workBitmap;
        return workBitmap;
	}
	/**
	 * Static, so it works only through static state: previewDialog from onCreate and
	 * ImageTouchListener.selectedView, which must be set and laid out before the call.
	 */
	public static void showPreviewDialog() 
	{
		// The content view is set again on every call, so the image and both buttons are bound
		// freshly each time the dialog opens.
		previewDialog.setContentView(R.layout.delectview);  
		previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		ImageView imageViewCapture=(ImageView)previewDialog.findViewById(R.id.addview);
	    ImageView cancel=(ImageView)previewDialog.findViewById(R.id.cancel);
		ImageView done=(ImageView)previewDialog.findViewById(R.id.ok);
		// The preview shows a snapshot taken at this moment; later changes to the selected view do
		// not update it.
		imageViewCapture.setImageBitmap(captureView(ImageTouchListener.selectedView));
		cancel.setOnClickListener(new PreviewCancelClickListener());
		done.setOnClickListener(new PreviewOkClickListener());
		previewDialog.show(); 
	}
	
	
	/**
	 * The same matrix as the red and green filters; only getBlueFilteredBitmap calls it.
	 */
	private Bitmap applyBlueFilter(Bitmap b) 
	{
	    
		workBitmap = 
		Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());
		Paint filteringPaint = new Paint();
        Canvas myCanvas = new Canvas(workBitmap);
        float[] matrix = new float[]{ redScale, 0, 0, 0, colorOffset,
                                      0, greenScale, 0, 0, colorOffset,
                                      0, 0,blueScale, 0, colorOffset,
                                      0, 0, 0,  1, 0};
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        filteringPaint.setColorFilter(filter);
        myCanvas.drawARGB(0, 0, 0, 0);
        myCanvas.drawBitmap(b, 0, 0, filteringPaint);
        filteredBitmap = workBitmap;
        return workBitmap;
	}
	 @Override
	 protected void onCreate(Bundle savedInstanceState) 
	 	{
		 	super.onCreate(savedInstanceState);
		 	setContentView(R.layout.new_layout); 
		 	// MODE_PRIVATE keeps the "data" file readable by this app only.
		 	SharedPreferences prefs = getSharedPreferences("data", MODE_PRIVATE);
		 	prefsEditor = prefs.edit();
		    userPhoto = (ImageView) findViewById(R.id.userphoto1);
		    framesView = (ImageView) findViewById(R.id.frames);
		    saveView = (ImageView) findViewById(R.id.save);
		    
		    backgroundView = (ImageView) findViewById(R.id.backgrd);
		    editImageView = (ImageView) findViewById(R.id.edit_image);
		    rggbView = (ImageView) findViewById(R.id.rggb);
		    saturationView = (ImageView) findViewById(R.id.saturation);
		    saturationSeekBar = (SeekBar) findViewById(R.id.seekBar2);
		    backView = (ImageView) findViewById(R.id.back);
		   
		    // Shown here and again in onResume, so these controls are visible whenever the screen
		    // returns to the front.
		    findViewById(R.id.back_layout).setVisibility(View.VISIBLE);
			saveView.setVisibility(View.VISIBLE);
		    findViewById(R.id.back_layout).setOnClickListener(new BackLayoutClickListener(this));
		    // Created here because showPreviewDialog is static and expects this dialog to exist;
		    // the title bar must be removed before any content is set.
		    previewDialog= new Dialog(Second.this);
		    previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    stickerIds = new int[]{R.mipmap.sticker1, R.mipmap.sticker2,R.mipmap.sticker3, R.mipmap.sticker4,R.mipmap.sticker5, R.mipmap.sticker6,R.mipmap.sticker7, R.mipmap.sticker8,R.mipmap.sticker9, R.mipmap.sticker10,R.mipmap.sticker11, R.mipmap.sticker12,R.mipmap.sticker13, R.mipmap.sticker14,R.mipmap.sticker15, R.mipmap.sticker16,R.mipmap.sticker17, R.mipmap.sticker18,R.mipmap.sticker19, R.mipmap.sticker20,R.mipmap.sticker21, R.mipmap.sticker22,R.mipmap.sticker23, R.mipmap.sticker24,R.mipmap.sticker25, R.mipmap.sticker26,R.mipmap.sticker27, R.mipmap.sticker28,R.mipmap.sticker29, R.mipmap.sticker30,R.mipmap.dummysticker};
		    totalLayout=(RelativeLayout) findViewById(R.id.total);
		    textButton=(ImageView)findViewById(R.id.text_button);
		    stickersButton=(ImageView)findViewById(R.id.stickers_image);
		    seekBarLayout=(LinearLayout)findViewById(R.id.seekBarlinear2);
			redSeekBar=(SeekBar)findViewById(R.id.sb_red);
			greenSeekBar=(SeekBar)findViewById(R.id.sb_green);
			blueSeekBar=(SeekBar)findViewById(R.id.sb_blue);
			rgbSeekBarLayout=(LinearLayout)findViewById(R.id.rgb_seekbar_lay);
			okButton = (ImageView) findViewById (R.id.ok_btn);
			cancelButton = (ImageView) findViewById (R.id.cancel_btn);
			rgbOkButton=(ImageView) findViewById (R.id.rgbok_btn);
			rgbCancelButton=(ImageView) findViewById (R.id.rgbcancel_btn);
			captureLayout=(RelativeLayout)findViewById(R.id.capturelayout);
			saturationButtonsLayout=(RelativeLayout) findViewById(R.id.saturationokcnbtn_liner);
			rgbButtonsLayout=(RelativeLayout) findViewById(R.id.rgbokcn_liner_btn);
			editImageLayout=(LinearLayout)findViewById(R.id.editimage_liner);
			buttonsLayout=(RelativeLayout)findViewById(R.id.buttons_layout);
			// The photo is read straight from BackgroundSelectionActivity.photoBitmap, the same
			// value selectedImage copied when the field was initialised.
			userPhoto.setImageBitmap(BackgroundSelectionActivity.photoBitmap);
			userPhoto.setOnTouchListener(new DefaultTouchListener());
			// The application context outlives this activity, so code that holds it through the
			// static field keeps no reference to the activity.
			appContext=getApplicationContext();
			  // Until a gallery image is picked, the filters work on the photo that came from
			  // BackgroundSelectionActivity.
			  sourceBitmap = selectedImage;
			bounceAnimation=AnimationUtils.loadAnimation(this,R.anim.btn_bounce );
			
			rightScaleAnimation=AnimationUtils.loadAnimation(this,R.anim.rightscale);
			layoutLeftAnimation=AnimationUtils.loadAnimation(this,R.anim.layout_left);
			layoutDownAnimation=AnimationUtils.loadAnimation(this,R.anim.layout_down);
			swingAnimation=AnimationUtils.loadAnimation(this,R.anim.swing);
			zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoomout);
				// The toolbar animates in as soon as the screen is created.
				buttonsLayout.startAnimation(rightScaleAnimation);
			
			
			DisplayMetrics displaymetrics = new DisplayMetrics(); 
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);   
			 screenHeight = displaymetrics.heightPixels;
			 screenWidth = displaymetrics.widthPixels;
			Display display = getWindowManager().getDefaultDisplay();                                                    
			// These overwrite the DisplayMetrics values read just above; both report the display
			// size in pixels.
			screenWidth = display.getWidth();    
			screenHeight = display.getHeight();    


		    imageMatrix = new Matrix();
		    // Both dimensions fill the parent.
		    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		    // selectedIndex is zero-based and the cases below are one-based, so an index of 0
		    // picks flower_1.
		    frameIndex = AppState.selectedIndex + 1;
		    	// Each case shows its frame, keeps a second decode in frameBitmap, and shifts the
		    	// photo. The x shift is derived from screenHeight and the y shift from
		    	// screenWidth. Example on a 1080 x 1920 screen: frame 1 shifts the photo by (640,
		    	// 108). With no default branch, any other number sets no frame, leaves frameBitmap
		    	// null and applies no matrix.
		    	switch (AppState.selectedIndex + 1) 
		    	{
		    	case 1:  
		    		
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_1));
		    	imageMatrix.setTranslate(screenHeight / 3, screenWidth / 10);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_1);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 2:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_2));
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_2);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 3:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_3));
		    	imageMatrix.setTranslate(0, screenWidth / 11);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_3);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 4:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_4));
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth /3);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_4);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 5:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_5));
		    	imageMatrix.setTranslate(0, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_5);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 6:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_6));
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 2);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_6);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 7:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_7));
		    	imageMatrix.setTranslate(0, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_7);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 8:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_8));
		    	imageMatrix.setTranslate(0, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_8);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 9:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_9));
		    	imageMatrix.setTranslate(0, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_9);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 10:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_10));
		    	imageMatrix.setTranslate(screenHeight / 3, screenWidth / 4);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_10);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 11:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_11));
		    	imageMatrix.setTranslate(0, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_11);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 12:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_12));
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_12);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 13:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_13));
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 12);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_13);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 14:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_14));
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 12);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_14);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 15:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_15));
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_15);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	case 16:  
		    	framesView.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.flower_16));
		    	// 1920 / 1.5 is 1280.0, cast to an int of 1280 for a 1920-pixel-high screen.
		    	imageMatrix.setTranslate((int) (screenHeight / 1.5), 0);
		    	frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_16);
		    	userPhoto.setImageMatrix(imageMatrix);
		    	break;
		    	 
		    	}
				
				// Publishes the frame view in AppState so other classes can reach it.
				AppState.imageView=framesView;	
			
			// Each listener is built with this activity; the behaviour of each button lives in its
			// listener class.
			okButton.setOnClickListener(new SaturationOkClickListener(this));
			stickersButton.setOnClickListener(new StickersClickListener(this));
			cancelButton.setOnClickListener(new SaturationCancelClickListener(this));
			rgbOkButton.setOnClickListener(new RgbOkClickListener(this));
			rgbCancelButton.setOnClickListener(new RgbCancelClickListener(this));
			saturationView.setOnClickListener(new SaturationClickListener(this));
			editImageView.setOnClickListener(new EditImageClickListener(this));
			backgroundView.setOnClickListener(new BackgroundClickListener(this));
			// textButton gets both a touch listener and a click listener.
			textButton.setOnTouchListener(new TextButtonTouchListener(this));
			backView.setOnClickListener(new BackClickListener(this));
			textButton.setOnClickListener(new TextButtonClickListener(this));
			saveView.setOnClickListener(new OpenGalleryClickListener(this));
			rggbView.setOnClickListener(new RgbClickListener(this));
			//*******************************code for seekbars started******************
			saturationSeekBar.setOnSeekBarChangeListener(new SaturationSeekBarListener(this));
		    // Each colour bar has its own listener class, matching the three getters below.
		    redSeekBar.setOnSeekBarChangeListener(new RedSeekBarListener(this));
		    greenSeekBar.setOnSeekBarChangeListener(new GreenSeekBarListener(this));
		    blueSeekBar.setOnSeekBarChangeListener(new BlueSeekBarListener(this));
 
		}
			//*********************************************onresume*****************************
	    @Override
  	 	protected void onResume() 
	    {
  	 		 // Runs after onCreate and on every return to the screen, undoing any hiding of these
  	 		 // two controls done elsewhere.
  	 		 super.onResume();
  	 		 
  	 		findViewById(R.id.back_layout).setVisibility(View.VISIBLE);
 			saveView.setVisibility(View.VISIBLE);
  	 	}
	    public void showBackgroundDialog() {
	        // A new dialog and pager are built on each call, so nothing from an earlier opening
	        // carries over.
	        backgroundDialog = new Dialog(this);
	        // The window animation is set before the content is added.
	        backgroundDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
	        backgroundDialog.setContentView(R.layout.bg_select_dialog);
	        backgroundDialog.setTitle("Select Wedding Photo Frames");
	        ViewPager backgroundViewPager = (ViewPager) backgroundDialog.findViewById(R.id.bg_pager);
	        // The order must match the frame numbers used in onCreate, flower_1 to flower_16, if
	        // the pager position is mapped back to AppState.selectedIndex + 1.
	        FramePagerAdapter backgroundPagerAdapter = new FramePagerAdapter(this, this, new int[] {
	                R.drawable.flower_1,
	                R.drawable.flower_2,
	                R.drawable.flower_3,                              
	                R.drawable.flower_4,                                    
	                R.drawable.flower_5,
	                R.drawable.flower_6,
	                R.drawable.flower_7,
	                R.drawable.flower_8,
	                R.drawable.flower_9,
	                R.drawable.flower_10,
	                R.drawable.flower_11,
	                R.drawable.flower_12,
	                R.drawable.flower_13,
	                R.drawable.flower_14,
	                R.drawable.flower_15,
	                R.drawable.flower_16,
	        		});
	        // The true argument reverses the drawing order of the pages for this transformer.
	        backgroundViewPager.setPageTransformer(true, new DepthPageTransformer());
	        backgroundViewPager.setAdapter(backgroundPagerAdapter);
	        CirclePageIndicator titlePageIndicator = (CirclePageIndicator) backgroundDialog.findViewById(R.id.bg_indicator);
	        titlePageIndicator.setViewPager(backgroundViewPager);
	        // Always opens on the first frame, since getDefaultFrame returns 0.
	        backgroundViewPager.setCurrentItem(getDefaultFrame());
	        backgroundDialog.show();
	    }

	    /**
	     * Returns 0, so the pager always starts at its first page, whichever frame is in use.
	     */
	    private int getDefaultFrame() 
	    {
			return 0;
	    }

	    
	    /**
	     * pickRequestCode records the request so onActivityResult can match the same code.
	     */
	    public void pickImageFromGallery() {
	        pickRequestCode = PICK_IMAGE_REQUEST;
	        // The picker returns its result to onActivityResult under PICK_IMAGE_REQUEST.
	        startActivityForResult( new Intent(Intent.ACTION_PICK,
	        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE_REQUEST);
	    	
	    }
	    /**
	     * Ties the gallery request to the check in onActivityResult.
	     */
	    static final int PICK_IMAGE_REQUEST = 1;

	    
	    
public void showSaveConfirmDialog() 

  {
	  // The two button listeners are given this activity; what saving does is decided there.
	  final AlertDialog.Builder builder = new AlertDialog.Builder(
		  Second.this);
		   String message = "Do you want to Save this Image ??";
		   builder.setMessage(message);
		   builder.setPositiveButton("yes", new SaveConfirmYesListener(this));

		   builder.setNegativeButton(
		  "No", new SaveConfirmNoListener(this));
		   
		  final AlertDialog alert = builder.create();
		   alert.show();
}


/**
 * Divides the longer side of the image by requiredSize and rounds. Example: a 4000 x 3000 image
 * with a requiredSize of 1920 gives 4000 / 1920 = 2.08, so 2. An image under half of requiredSize
 * rounds to 0, which BitmapFactory treats the same as 1.
 */
private int calculateInSampleSize( BitmapFactory.Options options, int requiredSize) {
	
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;
    if(width>=height){
    	inSampleSize = Math.round((float) width / (float) requiredSize);
    }else{
    	inSampleSize = Math.round((float) height / (float) requiredSize);
    }

    return inSampleSize;
}
/**
 * Fits the image to the display width for landscape or the display height for portrait, keeping
 * the aspect ratio. Example: on a 1080 x 1920 display, a 4000 x 3000 image becomes 1080 x 810. A
 * square image takes the width branch, so it stays square.
 */
private Bitmap scaleToScreen(Bitmap image) {
	int w = image.getWidth(), h = image.getHeight();
	DisplayMetrics display = getResources().getDisplayMetrics();
	int targetWidth = display.widthPixels;
	int targetHeight = display.heightPixels;

	// Landscape and square images keep the display width and derive the height; portrait images
	// keep the display height and derive the width.
	if (w >= h) {
	targetHeight = (int) (h / ((float) w / targetWidth));
	} else if (h > w) {
	targetWidth = (int) (w / ((float) h / targetHeight));
	}

	return Bitmap.createScaledBitmap(image, targetWidth, targetHeight, true);
	}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{
	  // Any other request code, a cancelled pick or a failed pick is ignored and the current photo
	  // stays.
	  if(requestCode==PICK_IMAGE_REQUEST&&resultCode==Activity.RESULT_OK)
	  {
	    
	     // Looks up the file path of the picked item in the DATA column; the cursor is closed in
	     // the finally block even if reading fails.
	     Uri selectedUri = data.getData();
	     String[] filePathColumn = {MediaStore.Images.Media.DATA};
	     Cursor cursor = getContentResolver().query(selectedUri, filePathColumn, null, null, null);
	     try {
	     cursor.moveToFirst();
	     int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
	     imagePath = cursor.getString(columnIndex);
	     } finally {
	     cursor.close();
	     }

		  BitmapFactory.Options options = new BitmapFactory.Options();
		     // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
		     // calculateInSampleSize needs before the real decode.
		     options.inJustDecodeBounds = true;
		 	 BitmapFactory.decodeFile(imagePath, options);
		 	
		 	DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
   	        int widthPixels = displaymetrics.widthPixels;
   	        int heightPixels = displaymetrics.heightPixels;
		     
		     // The screen's orientation, taken from the Display values, decides which display side
		     // the image's longer side is compared with. Example: on a 1080 x 1920 portrait screen
		     // a 4000 x 3000 photo is measured against 1920 and decoded at a sample size of 2, as
		     // 2000 x 1500.
		     if(this.screenWidth>=this.screenHeight){
		    	 options.inSampleSize = calculateInSampleSize(options, widthPixels);
		     }else{
		    	 options.inSampleSize = calculateInSampleSize(options, heightPixels);
		     }
		     // The flag must be cleared, or the second decode would again return no bitmap.
		     options.inJustDecodeBounds = false;
		     selectedImage  = BitmapFactory.decodeFile(imagePath, options);
		     // An item with no readable file decodes to null; the current photo then stays.
		     if (selectedImage == null) {
		    	 Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_LONG).show();
		    	 return;
		     }
		   	
		     // Any failure while reading or rotating is caught, and the image carries on
		     // unrotated.
		     try{
		    		ExifInterface exif =new ExifInterface(imagePath);
		        	int orientation =
		    		exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
		    		Matrix matrix = new Matrix();
		    		// Any other orientation still makes a copy, using the identity matrix.
		    		switch(orientation)
		        	    {
		        	    case ExifInterface.ORIENTATION_ROTATE_180:
		        	        matrix.postRotate(180);
		        	        // Passing true filters the pixels while the matrix rotates them.
		        	        selectedImage = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
		        	        break;
		        	    case ExifInterface.ORIENTATION_ROTATE_90:
		        	        matrix.postRotate(90);
		        	        // A 90 or 270 degree rotation swaps width and height, so a 2000 x 1500
		        	        // decode becomes 1500 x 2000.
		        	        selectedImage = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
		        	        break;
		        	    case ExifInterface.ORIENTATION_ROTATE_270:
		        	        matrix.postRotate(270);
		        	        selectedImage = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
		        	        break;
		        	    default:
		        	    	selectedImage = Bitmap.createBitmap(selectedImage, 0, 0, selectedImage.getWidth(), selectedImage.getHeight(), matrix, true);
		        	    	break;
		        	    }
		    	}catch(Throwable t){
		    		t.printStackTrace();
		    	}
		    		 
		     // Scaling comes after rotation, so the fit to the screen uses the upright shape of
		     // the image.
		     selectedImage = this.scaleToScreen(selectedImage);
		     
		     // From now on the colour filters work on this photo.
		     sourceBitmap = selectedImage;
				// The same offsets as onCreate for each frame number; the two switches must change
				// together or a new photo would land in a different place from the first.
				switch (frameIndex) 
		    	{
		    	case 1:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 3, screenWidth / 10);
		    	break;
		    	case 2:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	break;
		    	case 3:  
		    	
		    	imageMatrix.setTranslate(0, screenWidth / 11);
		    	break;
		    	case 4:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth /3);
		    	break;
		    	case 5:  
		    	
		    	imageMatrix.setTranslate(0, 0);
		    	break;
		    	case 6:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 2);
		    	break;
		    	case 7:  
		    	
		    	imageMatrix.setTranslate(0, 0);
		    	break;
		    	case 8:  
		    	
		    	imageMatrix.setTranslate(0, 0);
		    	break;
		    	case 9:  
		    	
		    	imageMatrix.setTranslate(0, 0);
		    	break;
		    	case 10:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 3, screenWidth / 4);
		    	break;
		    	case 11:  
		    	
		    	imageMatrix.setTranslate(0, 0);
		    	break;
		    	case 12:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	break;
		    	case 13:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 12);
		    	break;
		    	case 14:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, screenWidth / 12);
		    	break;
		    	case 15:  
		    	
		    	imageMatrix.setTranslate(screenHeight / 2, 0);
		    	break;
		    	case 16:  
		    	
		    	imageMatrix.setTranslate((int) (screenHeight / 1.5), 0);
		    	break;
		    	 
		    	}
				// The matrix is set before the new bitmap is shown.
				userPhoto.setImageMatrix(imageMatrix);	
				userPhoto.setImageBitmap(selectedImage); 
		}
	
}

/**
 * The red bar sets the shared offset, and each bar sets its own channel's scale. Example: all bars
 * at 128 give scales of 1 and an offset of 64, so a channel of 100 becomes 164; red at 64 gives a
 * red scale of 0.5 and an offset of 0.
 */
final Bitmap getRedFilteredBitmap() 
{

		colorOffset = redSeekBar.getProgress() - 64f;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() /128f;
		blueScale = blueSeekBar.getProgress() / 128f;
    	Bitmap filtered = applyRedFilter(sourceBitmap);
    	return filtered;
}


/**
 * The same as the red getter except that the offset comes from the green bar, as progress - 64.
 */
final Bitmap getGreenFilteredBitmap() 
{
    
		colorOffset = greenSeekBar.getProgress() - 64f;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() /128f;
		blueScale = blueSeekBar.getProgress() / 128f;	
		Bitmap filtered = applyGreenFilter(sourceBitmap);
    	return filtered;
}

/**
 * The same as the red getter except that the offset comes from the blue bar, as progress - 64.
 */
final Bitmap getBlueFilteredBitmap() 
{

		colorOffset = blueSeekBar.getProgress() - 64f;
		redScale = redSeekBar.getProgress() / 128f;
		greenScale = greenSeekBar.getProgress() /128f;
		blueScale = blueSeekBar.getProgress() / 128f;		
    	Bitmap filtered = applyBlueFilter(sourceBitmap);
    	return filtered;
}

/**
 * Each call filters the unedited sourceBitmap, not the last result, so moving the bar never
 * compounds earlier changes.
 */
final Bitmap getSaturatedBitmap() {
float saturation =saturationSeekBar.getProgress() / 256f;
Bitmap saturated = saturate(sourceBitmap,saturation);
return saturated;
}
 public void showRgbPanel() {
	// Removing the touch listener keeps the photo from being dragged while the colour bars are in
	// use.
	userPhoto.setOnTouchListener(null);
	rgbButtonsLayout.setVisibility(View.VISIBLE);
	rgbButtonsLayout.startAnimation(rightScaleAnimation);
	rgbSeekBarLayout.setVisibility(View.VISIBLE);
	editImageLayout.setVisibility(View.INVISIBLE);
	// Clearing the animation stops any running animation on the edit panel so it stays hidden.
	editImageLayout.clearAnimation();
	seekBarLayout.setVisibility(View.INVISIBLE);
	buttonsLayout.setVisibility(View.INVISIBLE);
	buttonsLayout.startAnimation(layoutDownAnimation);
	}
}
