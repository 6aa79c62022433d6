/*
 * Home screen that asks for storage access at launch, shows an online or offline banner depending
 * on connectivity, and runs the action picked from its image buttons. Each button gets a listener
 * built with this activity, and the real work happens in onAnimationEnd, which branches on
 * pendingAction once zoomAnimation finishes. Actions that touch photos (1 and 2) check storage
 * permission again at that moment and fall back to requestStoragePermission with permissionType
 * set to 1. The launch check sets permissionType to 0, so the same dialog shows different wording
 * depending on which path triggered it.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import best.live_wallpapers.wedding_photo_frames.exit.ExitLayout;
import best.live_wallpapers.wedding_photo_frames.wallpaper.Live_SettingsActivity;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements Animation.AnimationListener {
    public static int counter = 0;
    public static boolean isLoaded = false;
    public static String bannerAdUrl = "http://ads.example/glauncher/bannerad.html";
    TextView text1;
    TextView text2;
    ProgressBar progressBar;
    /**
     * Chooses the explanation text in requestStoragePermission: 0 (launch check) mentions saving
     * and getting photos, 1 (a blocked action) mentions only getting photos.
     */
    int permissionType = 0;
    ImageView startImage, creationImage, settingsImage;
    ImageView rateAppImage, shareAppImage;
    Animation zoomAnimation;
    /**
     * Read only in onAnimationEnd: 1 opens the frame-type dialog, 2 opens CreationDisplay, 3 opens
     * the wallpaper settings, 4 shares app text, 5 opens the store listing; any other value does
     * nothing.
     */
    int pendingAction;
    Dialog permissionDialog;
    ImageView bannerImage, bannerOfflineImage;
    RelativeLayout bannerLayout;
    public ScrollView scrollView;
    JSONObject json;
    private static boolean isFlagSet = false;

    /**
     * The custom dialog appears only when the platform reports that a rationale should be shown
     * for either storage permission, which happens after an earlier denial; otherwise both
     * permissions are requested directly from the system with request code 0.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissionDialog = new Dialog(MainActivity.this);
            permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            permissionDialog.setContentView(R.layout.permissions_dialog);
            TextView notNowView = (TextView) permissionDialog.findViewById(R.id.notnow);
            TextView dialogTextView = (TextView) permissionDialog.findViewById(R.id.dialogtext);
            // permissionType must be set before this call, because the text is fixed when the
            // dialog is built.
            if (permissionType == 0) {
                dialogTextView.setText("To Save images and get Photos on your device, allow Wedding " +
                        "Photo Frames to Access photos");
            } else {
                dialogTextView.setText("To Get Photos from your device, allow Wedding " +
                        "Photo Frames to Access photos");
            }
            TextView continueView = (TextView) permissionDialog.findViewById(R.id.continue1);
            // The "not now" and "continue" handlers receive this activity; the dialog is kept in
            // the permissionDialog field rather than a local.
            notNowView.setOnClickListener(new NotNowClickListener(this));
            continueView.setOnClickListener(new ContinueClickListener(this));
            permissionDialog.show();
        } else {
            //Mulitple permissions can be requested here
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
    }

    /**
     * getPackageInfo throws when the package is absent, and startActivity throws if nothing
     * handles the intent; the single broad catch shows the same toast for either case.
     */
    public void openFacebookPage(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
            Intent openFacebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/0000000000000000"));
            startActivity(openFacebookIntent);
        } catch (Exception e) {
            Toast.makeText(context, "No Facebook app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts a connecting network as available; with no active network, for example in airplane
     * mode, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Repeats the isNetworkAvailable test through the application context: when online, ExitLayout
     * is opened before this activity finishes, and when offline the activity just finishes.
     */
    @Override
    public void onBackPressed() {
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            Intent intent = new Intent(MainActivity.this, ExitLayout.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Views are looked up first because both the permission check and the network branch below
     * change their visibility or attach listeners to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        startImage = (ImageView) findViewById(R.id.start);
        creationImage = (ImageView) findViewById(R.id.mycreation);
        settingsImage = (ImageView) findViewById(R.id.seetings);
        rateAppImage = (ImageView) findViewById(R.id.rate_app1);
        shareAppImage = (ImageView) findViewById(R.id.share_app1);
        scrollView = (ScrollView) findViewById(R.id.myscrollview);
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoomout);
        zoomAnimation.setAnimationListener(this);
        bannerImage = (ImageView) findViewById(R.id.banneradimage);
        bannerOfflineImage = (ImageView) findViewById(R.id.banneradimage_offine);
        bannerLayout = (RelativeLayout) findViewById(R.id.banneradlayout);
        text1 = (TextView) findViewById(R.id.btext1);
        text2 = (TextView) findViewById(R.id.btext2);
        progressBar = (ProgressBar) findViewById(R.id.mainpagepprogress);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setIcon(R.mipmap.nr_icon);
            ab.setDisplayShowHomeEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Asks if either permission is missing, so an app holding only read access still goes
        // through the request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionType = 0;
            requestStoragePermission();
        }
        // Online: the two banner texts, the progress bar and the banner image are shown while the
        // offline placeholder is hidden; offline shows only the placeholder.
        if (isNetworkAvailable()) {
            text1.setVisibility(View.VISIBLE);
            text2.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            bannerImage.setVisibility(View.VISIBLE);
            bannerOfflineImage.setVisibility(View.GONE);
            // Started once per onCreate, so recreating the activity, for example on rotation,
            // starts another one; this activity is passed as both arguments.
            new JSONParser(this, this).execute();
        } else {
            text1.setVisibility(View.GONE);
            text2.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            bannerImage.setVisibility(View.GONE);
            bannerOfflineImage.setVisibility(View.VISIBLE);
        }
        // Every button listener is given this activity.
        startImage.setOnClickListener(new StartClickListener(this));
        creationImage.setOnClickListener(new MyCreationClickListener(this));
        settingsImage.setOnClickListener(new SettingsClickListener(this));
        shareAppImage.setOnClickListener(new ShareAppClickListener(this));
        rateAppImage.setOnClickListener(new RateAppClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_launcher_page, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only fb_like is handled here; every item, including this one, is also passed on to
            // the superclass.
            case R.id.fb_like:
                openFacebookPage(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Runs after the zoom animation, so the chosen action starts only once the animation has
     * played.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (pendingAction == 1) {
            // Permission is checked again here, not only at launch, so a denial at startup or a
            // later revocation sends the user back through the request.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // The scroll view is hidden behind the dialog and shown again only in onCancel,
                // that is on back or an outside touch, not when a frame type is picked.
                findViewById(R.id.myscrollview).setVisibility(View.GONE);
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.frames_type_selection);
                // The window animation is set on the attributes before show so that it also
                // applies to the dialog's entrance.
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation1;
                // Called after setContentView so the window shrinks to the selection layout
                // instead of the default dialog width.
                dialog.getWindow().setLayout(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView potraitTypeView = (ImageView) dialog.findViewById(R.id.potrait_type);
                ImageView landscapeTypeView = (ImageView) dialog.findViewById(R.id.landscape_type);
                // Both choice listeners get the dialog as well as the activity.
                potraitTypeView.setOnClickListener(new PortraitClickListener(this, dialog));
                landscapeTypeView.setOnClickListener(new LandscapeClickListener(this, dialog));
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        findViewById(R.id.myscrollview).setVisibility(View.VISIBLE);
                    }
                });
                dialog.show();
            } else {
                // Switches the rationale wording to the get-only text before asking.
                permissionType = 1;
                requestStoragePermission();
            }
        } else if (pendingAction == 2) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, CreationDisplay.class);
                startActivity(intent);
                overridePendingTransition(R.anim.layout_left, R.anim.layout_right);
            } else {
                permissionType = 1;
                requestStoragePermission();
            }
        } else if (pendingAction == 3) {
            // Settings needs no storage permission, so it opens without a check.
            Intent i = new Intent(getApplicationContext(), Live_SettingsActivity.class);
            startActivity(i);
        } else if (pendingAction == 4) {
            String sharebody;
            String shareSub = getString(R.string.share_title);
            String shareBodyPrefix = getString(R.string.share_text_prefix);
            String shareBodyContent = getString(R.string.share_text_content);
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The body is the prefix and content strings joined with no separator, so any spacing
            // must be inside the string resources.
            sharebody = shareBodyPrefix + shareBodyContent;
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
            // The chooser is titled with this activity's title.
            startActivity(Intent.createChooser(sharingIntent, getTitle()));
        } else if (pendingAction == 5) {
            // Opens the store listing for this app's package id with a plain view intent.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=best.live_wallpapers.wedding_photo_frames");
            Intent in = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(in);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

}
