/*
 * The screen shown on back from the home screen while online: it asks whether to leave, and
 * either closes or goes back to the home screen.
 */
package best.live_wallpapers.wedding_photo_frames.exit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import best.live_wallpapers.wedding_photo_frames.MainActivity;
import best.live_wallpapers.wedding_photo_frames.R;

public class ExitLayout extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_layout);
        findViewById(R.id.exit_leave).setOnClickListener(this);
        findViewById(R.id.exit_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exit_back) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }
}
