/*
 * Pages through the saved pictures of the "Wedding Photo Frames" folder, opened at the one tapped
 * in CreationDisplay, and runs PhotoShare's share actions on the picture on screen. The folder is
 * listed the same way CreationDisplay lists it, so grid positions and pages match.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

public class ShareImage extends PhotoShare {
    public static ViewPager viewPager;
    public static File[] imageFiles;
    static final int pressedFilter = semiTransparentColor;
    static final int normalFilter = transparentColor;
    final int translucentColor = semiTransparentColor;
    Dialog imageDialog;
    ImageView saveButton;

    /**
     * PhotoShare builds its own screen first; this screen's layout then replaces it, and the
     * share buttons that both screens have are bound to this one's views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_image);
        imageFiles = new File(Environment.getExternalStorageDirectory() + File.separator + "/Wedding Photo Frames/").listFiles();
        if (imageFiles == null || imageFiles.length == 0) {
            new AlertDialog.Builder(this).setMessage("No saved images found")
                    .setCancelable(false)
                    .setPositiveButton("OK", new ExitDialogClickListener(this)).show();
            return;
        }
        ArrayList<ImageView> pages = new ArrayList<ImageView>();
        for (File file : imageFiles) {
            ImageView page = new ImageView(this);
            page.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            pages.add(page);
        }
        viewPager = (ViewPager) findViewById(R.id.share_pager);
        viewPager.setAdapter(new ImagePagerAdapter(this, pages));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

        facebookButton = (ImageView) findViewById(R.id.share_facebook);
        whatsappButton = (ImageView) findViewById(R.id.share_whatsapp);
        moreButton = (ImageView) findViewById(R.id.share_more);
        saveButton = (ImageView) findViewById(R.id.share_save);
        twitterButton = (ImageView) findViewById(R.id.share_twitter);
        mailButton = (ImageView) findViewById(R.id.share_mail);
        instagramButton = (ImageView) findViewById(R.id.share_instagram);
        facebookButton.setOnTouchListener(new ShareToFacebookTouchListener(this));
        whatsappButton.setOnTouchListener(new ShareToWhatsAppTouchListener(this));
        moreButton.setOnTouchListener(new ShareTouchListener(this));
        saveButton.setOnTouchListener(new SaveTouchListener(this));
        twitterButton.setOnTouchListener(new ShareToTwitterTouchListener(this));
        mailButton.setOnTouchListener(new ShareByEmailTouchListener(this));
        instagramButton.setOnTouchListener(new ShareToInstagramTouchListener(this));
        facebookButton.setOnClickListener(new ShareToFacebookClickListener(this));
        whatsappButton.setOnClickListener(new ShareToWhatsAppClickListener(this));
        moreButton.setOnClickListener(new ShareClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        twitterButton.setOnClickListener(new ShareToTwitterClickListener(this));
        instagramButton.setOnClickListener(new ShareToInstagramClickListener(this));
        mailButton.setOnClickListener(new ShareByEmailClickListener(this));
        findViewById(R.id.share_view).setOnClickListener(new ShowPreviewDialogClickListener(this));
    }

    /**
     * The picture on screen, which the share actions send as PhotoShare sends AppState.bitmap.
     */
    private Bitmap shown() {
        AppState.bitmap = BitmapFactory.decodeFile(imageFiles[viewPager.getCurrentItem()].getAbsolutePath());
        return AppState.bitmap;
    }

    @Override
    public void shareToFacebook() {
        shown();
        super.shareToFacebook();
    }

    @Override
    public void shareToWhatsApp() {
        shown();
        super.shareToWhatsApp();
    }

    @Override
    public void shareToTwitter() {
        shown();
        super.shareToTwitter();
    }

    @Override
    public void shareToInstagram() {
        shown();
        super.shareToInstagram();
    }

    @Override
    public void shareByEmail() {
        shown();
        super.shareByEmail();
    }

    public void share() {
        shown();
        shareImage();
    }

    /**
     * Puts a copy of the picture on screen into the device's gallery.
     */
    public void saveImage() {
        MediaStore.Images.Media.insertImage(getContentResolver(), shown(),
                imageFiles[viewPager.getCurrentItem()].getName(), null);
        Toast.makeText(getApplicationContext(), "Image saved to the gallery", Toast.LENGTH_SHORT).show();
    }
}
