/*
 * Settings of the live wallpaper: falling speed, number of sprites and sprite picture. They are
 * stored in the default shared preferences, which LoveCardsEngine reads and listens to.
 */
package best.live_wallpapers.wedding_photo_frames.wallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import best.live_wallpapers.wedding_photo_frames.R;

public class Live_SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.wallpaper_settings);
    }
}
