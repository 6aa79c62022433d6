/*
 * Shows the saved images from the "Wedding Photo Frames" folder on external storage as a
 * three-column drag-and-drop grid. onCreate lists the folder, seeding it with one default image
 * through saveToGallery when it is empty. It then shrinks each file with fitBitmapToSize to the
 * placeholder's size and builds one GridItem per file. The grid sits above a black bottom strip
 * that holds the delete drop view and a hint text. The grid reports taps through onGridItemClick,
 * which opens ShareImage with the tapped position. onBackPressed shows a rating dialog instead of
 * leaving while a stored flag is true.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.LevelListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import best.live_wallpapers.wedding_photo_frames.grid.DeleteDropView;
import best.live_wallpapers.wedding_photo_frames.grid.DragController;
import best.live_wallpapers.wedding_photo_frames.grid.DynGridViewListener;
import best.live_wallpapers.wedding_photo_frames.grid.DynamicGridView;
import best.live_wallpapers.wedding_photo_frames.grid.GridAdapter;
import best.live_wallpapers.wedding_photo_frames.grid.GridItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * As the DynGridViewListener, it receives item clicks and drag start and end events from the grid
 * set up in onCreate.
 */
public class CreationDisplay extends AppCompatActivity implements
        View.OnClickListener, Animation.AnimationListener, DynGridViewListener {
    /**
     * Decoded from R.drawable.item2 only for its width and height, which set the size of every
     * thumbnail.
     */
    Bitmap placeholderBitmap;
    /**
     * Thumbnails held in the same order as imagePaths, so index i in both lists refers to the same
     * file.
     */
    ArrayList bitmaps;
    GridAdapter gridAdapter = null;
    DeleteDropView deleteView = null;
    ArrayList gridItems = null;

    /**
     * Static, and filled in folder-listing order. Grid positions follow this order, because
     * GridItem i is built from imagePaths[i].
     */
    public static String imagePaths[];
    public static File imageFiles[];
    File wallpaperDir;
    public static TextView dragHintView;
    AlertDialog.Builder dialogBuilder;

    DynamicGridView gridView = null;

    /**
     * Fixed view ids: 300 for the delete view, and 101 below for the bottom strip, which the
     * grid's ABOVE rule refers to.
     */
    int deleteViewId = 300;
    boolean rateEnabled;
    SharedPreferences prefs;
    public final String prefsName = "rate_dailog_";
    public Dialog rateDialog;


    /**
     * Writes the bitmap as a JPEG into the same folder that onCreate lists, so the next listing
     * finds it. Write errors are only printed.
     */
    private void saveToGallery(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Wedding Photo Frames/");
        dir.mkdirs();
        // The name carries a random number from 0 to 9999, so two saves can collide.
        String sca = new Random().nextInt(10000) + "";
        String scs = "Wedding Photo Frame-" + sca + ".jpg";
        File file = new File(dir, scs);
        // A collision removes the older file, so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();

        } catch (Exception e) {
            e.printStackTrace();

        }


    }




    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_display);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.mipmap.nr_icon);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);

        }


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int H = dm.heightPixels;
        int W = dm.widthPixels;


        placeholderBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.item2);



        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        rateEnabled = prefs.getBoolean("rate_freference", true);

        bitmaps = new ArrayList();

        dialogBuilder = new AlertDialog.Builder(CreationDisplay.this);
        String state = Environment.getExternalStorageState();
        // Without mounted external storage there is no folder to list. The dialog's listener gets
        // this activity, and onCreate returns before any grid is built.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            dialogBuilder.setTitle("No SDCard found");
            dialogBuilder.setMessage("Please insert SD Card to use this option");
            dialogBuilder.setNegativeButton("OK", new DialogFinishListener(
                    CreationDisplay.this));
            dialogBuilder.show();
            // Nothing to list without external storage
            return;
        } else {
            wallpaperDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/Wedding Photo Frames/");
            // Build the directory structure, if needed.
            wallpaperDir.mkdirs();
        }

        // imageFiles and imagePaths are rebuilt from scratch on every onCreate, so files added or
        // removed elsewhere show up the next time this screen is created. A folder that cannot be
        // made or listed counts as empty.
        imageFiles = new File[0];
        imagePaths = new String[0];
        if (wallpaperDir.isDirectory()) {
            imageFiles = wallpaperDir.listFiles();
            if (imageFiles == null) imageFiles = new File[0];
            imagePaths = new String[imageFiles.length];
            final String[] imagesNames = new String[imageFiles.length];

            for (int i = 0; i < imageFiles.length; i++) {
                imagePaths[i] = imageFiles[i].getAbsolutePath();
                imagesNames[i] = imageFiles[i].getName();

            }
        }
        // An empty folder gets flower_1 saved into it and is listed again, so the grid always has
        // at least one item when the save succeeds.
        if (imageFiles.length == 0) {
            // Seed the folder with a default image
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.flower_1);
            saveToGallery(bitmap);
            wallpaperDir = new File(Environment.getExternalStorageDirectory() + File.separator + "/Wedding Photo Frames/");
            // Build the directory structure, if needed.
            wallpaperDir.mkdirs();

            if (wallpaperDir.isDirectory()) {
                imageFiles = wallpaperDir.listFiles();
                if (imageFiles == null) imageFiles = new File[0];
                imagePaths = new String[imageFiles.length];
                final String[] imagesNames = new String[imageFiles.length];

                for (int i = 0; i < imageFiles.length; i++) {
                    imagePaths[i] = imageFiles[i].getAbsolutePath();
                    imagesNames[i] = imageFiles[i].getName();


                }
            }

        }

        // Every image is decoded at full size and then drawn into a placeholder-sized bitmap, so
        // only the small copies stay in the bitmaps list. A file that is not an image shows the
        // placeholder, so the list stays in step with imagePaths.
        for (int i = 0; i < imagePaths.length; i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(imagePaths[i]);
            if (bitmap == null) bitmap = placeholderBitmap;
            bitmaps.add(fitBitmapToSize(placeholderBitmap.getWidth(), placeholderBitmap.getHeight(), bitmap));

        }

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        // The bottom strip is a black bar with 8 px padding, pinned to the parent's bottom. It
        // stacks the delete target and the hint text centred on top of each other.
        RelativeLayout relative = new RelativeLayout(CreationDisplay.this);
        relative.setId(101);
        relative.setBackgroundColor(getResources().getColor(R.color.black));
        relative.setPadding(8, 8, 8, 8);

        LayoutParams relativeParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mainLayout.addView(relative, relativeParams);

        // The delete drop target is passed to the grid further down with setDeleteView, so
        // dragging an item onto it is handled by the grid code.
        deleteView = new DeleteDropView(CreationDisplay.this, W / 2,
                LayoutParams.MATCH_PARENT);
        deleteView.setId(deleteViewId);


        // A level from 0 to 1 shows the system delete icon, and level 2 shows delete_icon. Level 1
        // matches the first range, because the first matching range wins.
        LevelListDrawable listDrawable = new LevelListDrawable();
        listDrawable.addLevel(0, 1, getResources().getDrawable(android.R.drawable.ic_menu_delete));
        listDrawable.addLevel(1, 2, getResources().getDrawable(R.mipmap.delete_icon));
        deleteView.setImageDrawable(listDrawable);

        // The strip height is the screen height divided by 8.54. For example, 1920 px gives 224
        // px. The width spans the whole screen.
        LayoutParams deleteViewParams = new LayoutParams(W,
                (int) (H / 8.54)
        );

        deleteViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        deleteViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        relative.addView(deleteView, deleteViewParams);
        dragHintView = new TextView(CreationDisplay.this);
        dragHintView.setText("Drag and Drop Here To Delete Image");
        dragHintView.setTextColor(getResources().getColor(R.color.redfff));
        dragHintView.setTextSize(20.0f);
        Typeface tp = Typeface.createFromAsset(getAssets(), "fonts/BLKCHCRY.TTF");
        dragHintView.setTypeface(tp);


        LayoutParams deleteViewParams1 = new LayoutParams(W, LayoutParams.WRAP_CONTENT);

        deleteViewParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        deleteViewParams1.addRule(RelativeLayout.CENTER_VERTICAL);


        relative.addView(dragHintView, deleteViewParams1);

        LinearLayout linear = new LinearLayout(CreationDisplay.this);
        linear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linear.setOrientation(LinearLayout.VERTICAL);


        // The activity is passed twice, once as a Context and once as a listener.
        gridView = new DynamicGridView(CreationDisplay.this,
                CreationDisplay.this);

        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Keeps the grid from overlapping the delete strip: it fills the parent only down to the
        // strip's top edge.
        params.addRule(RelativeLayout.ABOVE, relative.getId());
        mainLayout.addView(gridView, params);

        gridItems = new ArrayList();

        for (int i = 0; i < imagePaths.length; i++) {

            // The cell size comes from the screen size. On a 1080x1920 screen, 1080 / 3.2 = 337
            // and 1920 / 5.6933 = 337, so the cells are square. The last argument is the item's
            // index, used later as the click position. i % length is always i here, because i <
            // length.
            GridItem gridItem = new GridItem(null,
                    (int) (W / 3.2), (int) (H / 5.69333333),
                    25, R.drawable.item2, (Bitmap) bitmaps.get(i
                    % imagePaths.length), i);
            gridItems.add(gridItem);

        }

        gridAdapter = new GridAdapter(CreationDisplay.this, gridItems);

        gridView.setAdapter(gridAdapter);
        // Three columns, each a third of the screen width, for example 360 px on a 1080 px screen.
        gridView.setColumnWidth(W / 3);
        gridView.setNumColumns(3);
        gridView.setSelection(2);
        gridView.setDynGridViewListener(CreationDisplay.this);
        gridView.setDeleteView(deleteView);

        // The drag controller is attached last, after the adapter, the listener and the delete
        // view are in place.
        DragController dragController = new DragController(
                CreationDisplay.this);
        gridView.setDragController(dragController);
    }

    /**
     * Scales the image so its width exactly fills the target, and centres it vertically. A taller
     * result is cropped equally at the top and bottom, and a shorter one leaves transparent bands
     * above and below. For example, a 600x600 image into 300x400 gets scale 0.5, a height of 300
     * and an offset of (400 - 300) / 2 = 50.
     */
    public Bitmap fitBitmapToSize(int targetImageViewWidth,
                                  int targetImageViewHeight, Bitmap bitmapImage) {
        Bitmap bitmapResult = Bitmap.createBitmap(targetImageViewWidth,
                targetImageViewHeight, Bitmap.Config.ARGB_8888);
        float originalWidth = bitmapImage.getWidth();
        float originalHeight = bitmapImage.getHeight();
        Canvas canvas = new Canvas(bitmapResult);
        float scale = targetImageViewWidth / originalWidth;
        float xTranslation = 0.0f;
        // This offset is negative when the scaled image is taller than the target, which shifts it
        // up to crop the top and bottom equally.
        float yTranslation = (targetImageViewHeight - originalHeight * scale) / 2.0f;
        Matrix transformation = new Matrix();
        transformation.postTranslate(xTranslation, yTranslation);
        // preScale applies the scale before the translation already set, so the offset is in
        // target pixels and is not scaled again.
        transformation.preScale(scale, scale);
        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmapImage, transformation, paint);
        return bitmapResult;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_launcher_page, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up button finishes this screen. The call then still falls
                // through to the superclass handler.
                finish();

                break;

            case R.id.fb_like:
                openFacebookPage(this);

                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens a page in an external app through a custom-scheme VIEW intent. If the package check
     * fails, or no activity handles the intent, it shows a toast instead.
     */
    public void openFacebookPage(Context context) {
        try {
            // getPackageInfo throws when the named package is not installed. The catch below turns
            // that into the toast.
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));

            startActivity(facebookIntent);
        } catch (Exception e) {
            Toast.makeText(context, "No Facebook app found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onGridItemClick(View view, int position, int id) {
        // Passes the grid position as the "position" extra. It matches the item's index in the
        // static imagePaths and imageFiles arrays.
        Intent k = new Intent(getApplicationContext(), ShareImage.class);
        k.putExtra("position", position);
        startActivity(k);


    }

    @Override
    public void onStartDrag() {

    }

    @Override
    public void onEndDrag() {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }


    @Override
    public void onBackPressed() {
        // The flag is read from SharedPreferences again on every back press, so a value changed by
        // the dialog's listeners takes effect on the next press without restarting the activity.
        prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
        boolean isFirstRun = prefs.getBoolean("rate_freference",
                true);

        // A missing key counts as true, so the dialog shows until the key is stored as false.
        if (isFirstRun) {

            rateDialog = new Dialog(CreationDisplay.this);
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.rate_dialog);
            rateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
            rateDialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);


            ImageView cancelImageView = (ImageView) rateDialog
                    .findViewById(R.id.rate_dialog_cancel);

            ImageView rateUsImageView = (ImageView) rateDialog
                    .findViewById(R.id.rate_us_);

            Button remindLaterBtn = (Button) rateDialog
                    .findViewById(R.id.rate_dialog_remindlater);

            Button noThanksBtn = (Button) rateDialog
                    .findViewById(R.id.rate_dialog_no_thanks);

            // Each control gets its own listener constructed with this activity. While the dialog
            // shows, leaving the screen depends on those listeners, because this branch never
            // calls the superclass.
            rateUsImageView.setOnClickListener(new MarketRateClickListener(CreationDisplay.this));
            remindLaterBtn.setOnClickListener(new DismissClickListener(CreationDisplay.this));
            noThanksBtn.setOnClickListener(new RateDisabledClickListener(CreationDisplay.this));
            cancelImageView.setOnClickListener(new DismissFinishClickListener(CreationDisplay.this));
            rateDialog
                    .setOnCancelListener(new CancelFinishListener(
                            CreationDisplay.this));

            rateDialog.show();

        } else {

            // The back press behaves normally only once the stored flag is false.
            super.onBackPressed();
        }
    }
}
