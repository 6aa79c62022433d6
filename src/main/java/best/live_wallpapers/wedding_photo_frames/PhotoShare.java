/*
 * Shows the finished image held in AppState.bitmap and lets the user share it through specific
 * apps, by email or through a system chooser, or set it as a live wallpaper. Every share path
 * first writes the bitmap into the MediaStore image collection through saveImageUri and sends the
 * returned content Uri as EXTRA_STREAM. AppState.bitmap must be set before this activity starts,
 * since onCreate shows it and each share reads it at click time. Wallpaper setting instead hands
 * the bitmap to LoveProposeCards_Live_service through a static field before launching the system
 * wallpaper screen.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

public class PhotoShare extends Activity {
    ImageView facebookButton;
    ImageView whatsappButton;
    ImageView twitterButton;
    ImageView instagramButton;
    ImageView mailButton;
    ImageView moreButton;
    ImageView setAsButton;
    ImageView photoView;
    ImageView fullImageView;
    LinearLayout savedImageLayout;
    Dialog dialog;
    /**
     * Same grey (185,185,185) at alpha 0, fully transparent, versus alpha 155 of 255, about 61%
     * opaque.
     */
    static final int transparentColor = Color.argb(0, 185, 185, 185);
    static final int semiTransparentColor = Color.argb(155, 185, 185, 185);

    /**
     * insertImage adds a new entry to the shared image store titled "Title" with a null
     * description and returns its content Uri as a string; each call adds another entry, so
     * sharing twice leaves two copies in the gallery. When the store refuses the image, insertImage
     * gives null and so does this, and the share goes out without the picture.
     */
    private Uri saveImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return path == null ? null : Uri.parse(path);
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * The argument is a package name; a NameNotFoundException from the package manager maps to
     * false.
     */
    private boolean isAppInstalled(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens the app's main screen first, then a chooser limited to that package with the saved
     * JPEG, so two activities are started back to back.
     */
    public void shareToFacebook() {
        if (isAppInstalled("com.facebook.katana")) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.facebook.katana");
            startActivity(launchIntent);
            System.out.println("App is already installed on your phone");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, saveImageUri(this, AppState.bitmap));
            share.setType("image/jpeg");
            share.setPackage("com.facebook.katana");
            startActivity(Intent.createChooser(share, "Wedding Photo Frames"));
        } else {
            Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
            System.out.println("App is not installed om your phone");
        }
    }

    /**
     * type is the MIME type given to the chooser; appName is sent as EXTRA_TEXT alongside the
     * image, and no package is set, so any matching app can appear.
     */
    public void shareWithType(String type, String appName) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(type);
        share.putExtra(Intent.EXTRA_STREAM, saveImageUri(this, AppState.bitmap));
        share.putExtra(Intent.EXTRA_TEXT, appName);
        startActivity(Intent.createChooser(share, "Share to"));
    }

    /**
     * Sends straight to the package with no chooser and grants read access on the content Uri so
     * the receiving app can open the saved image.
     */
    public void shareToWhatsApp() {
        if (isAppInstalled("com.whatsapp")) {
            Uri uri = saveImageUri(this, AppState.bitmap);
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            i.setPackage("com.whatsapp");
            i.putExtra(Intent.EXTRA_TEXT, "Wedding Photo Frames");
            i.putExtra(Intent.EXTRA_STREAM, uri);
            i.setType("image/jpeg");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(i);
        } else {
            Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
            System.out.println("App is not currently installed on your phone");
        }
    }

    /**
     * Same two-step pattern as shareToFacebook: the main screen is launched, then a chooser
     * limited to the package.
     */
    public void shareToTwitter() {
        if (isAppInstalled("com.twitter.android")) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.twitter.android");
            startActivity(launchIntent);
            System.out.println("App is already installed on your phone");
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_STREAM, saveImageUri(this, AppState.bitmap));
            share.setType("image/jpeg");
            share.setPackage("com.twitter.android");
            startActivity(Intent.createChooser(share, "Wedding Photo Frames"));
        } else {
            Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
            System.out.println("App is not currently installed on your phone");
        }
    }

    public void shareImage() {
        String someText = "Wedding Photo Frames";
        shareWithType("image/*", someText);
    }

    /**
     * The static previewBitmap is set before the intent starts, so the wallpaper service can read
     * the image when the preview creates it.
     */
    public void setLiveWallpaper() {
        Intent intent = new Intent();
        Bitmap bitmap = AppState.bitmap;
        LoveProposeCards_Live_service.previewBitmap=bitmap;
        // On API 16 and above (above ICE_CREAM_SANDWICH_MR1, which is 15) the preview for this
        // service opens directly; older versions open the general live wallpaper list and show a
        // custom toast instead.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // The component is built from the service class's own package and canonical name, so
            // it keeps matching if the class is renamed or moved along with its package.
            String packageName = LoveProposeCards_Live_service.class.getPackage().getName();
            String className = LoveProposeCards_Live_service.class.getCanonicalName();
            ComponentName componentName = new ComponentName(packageName, className);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, componentName);
        } else {
            intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(R.layout.my_toast, (ViewGroup) findViewById(R.id.custom_toast_layout));
            Toast toast = new Toast(getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setView(layout);
            toast.show();
        }
        // Request code 0.
        startActivityForResult(intent, 0);
    }

    /**
     * Any failure, including one from saving the image, is caught as Throwable and its text is
     * shown in a long toast.
     */
    public void shareByEmail() {
        try {
            Uri emailImage = saveImageUri(this, AppState.bitmap);
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("plain/text");
            // The stream extra is added only for a non-null Uri, so the email can still open with
            // just the text.
            if (emailImage != null) {
                emailIntent.putExtra(android.content.Intent.EXTRA_STREAM, emailImage);
            }
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, " Wedding Photo Frames");
            this.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
        } catch (Throwable t) {
            Toast.makeText(getApplicationContext(), "Request failed try again: " + t.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launches the app's main screen, then sends the image straight to the package without a
     * chooser.
     */
    public void shareToInstagram() {
        if (isAppInstalled("com.instagram.android")) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.instagram.android");
            startActivity(launchIntent);
            Uri uri = saveImageUri(this, AppState.bitmap);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TITLE, "Wedding Photo Frames");
            share.setPackage("com.instagram.android");
            startActivity(share);
        } else {
            System.out.println("App is not currently installed on your phone");
            Toast.makeText(getApplicationContext(),"Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The preview is filled from AppState.bitmap as soon as the layout is set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoshare);
        facebookButton = (ImageView) findViewById(R.id.facebook);
        whatsappButton = (ImageView) findViewById(R.id.whatsapp);
        twitterButton = (ImageView) findViewById(R.id.twitter);
        instagramButton = (ImageView) findViewById(R.id.instagram);
        mailButton = (ImageView) findViewById(R.id.mail);
        moreButton = (ImageView) findViewById(R.id.more);
        setAsButton = (ImageView) findViewById(R.id.setas);
        photoView = (ImageView) findViewById(R.id.myimage);
        fullImageView = (ImageView) findViewById(R.id.full_image);
        photoView.setImageBitmap(AppState.bitmap);
        savedImageLayout = (LinearLayout) findViewById(R.id.savedimage1);
        // Each share button gets both a touch listener and a click listener; touch events reach
        // the touch listener first, and the click fires only if that listener returns false for
        // them.
        facebookButton.setOnTouchListener(new FacebookTouchListener(this));
        setAsButton.setOnTouchListener(new SetAsTouchListener(this));
        whatsappButton.setOnTouchListener(new WhatsAppTouchListener(this));
        moreButton.setOnTouchListener(new MoreTouchListener(this));
        twitterButton.setOnTouchListener(new TwitterTouchListener(this));
        mailButton.setOnTouchListener(new MailTouchListener(this));
        instagramButton.setOnTouchListener(new InstagramTouchListener(this));
        facebookButton.setOnClickListener(new FacebookClickListener(this));
        whatsappButton.setOnClickListener(new WhatsAppClickListener(this));
        twitterButton.setOnClickListener(new TwitterClickListener(this));
        moreButton.setOnClickListener(new MoreClickListener(this));
        instagramButton.setOnClickListener(new InstagramClickListener(this));
        mailButton.setOnClickListener(new MailClickListener(this));
        setAsButton.setOnClickListener(new SetAsClickListener(this));
        // Both image views also get click listeners built with this activity.
        fullImageView.setOnClickListener(new FullImageClickListener(this));
        photoView.setOnClickListener(new MyImageClickListener(this));
    }

}
