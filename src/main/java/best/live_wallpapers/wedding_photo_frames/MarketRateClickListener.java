package best.live_wallpapers.wedding_photo_frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class MarketRateClickListener implements View.OnClickListener
{
    final  CreationDisplay display;

    MarketRateClickListener(CreationDisplay activity)
    {
        display = activity;
    }

    public void onClick(View v) {
        // Opens the store listing through the market: scheme. startActivity throws
        // ActivityNotFoundException when no app handles it; the user is told, and the dismiss and
        // finish below still run.
        Uri uri = Uri.parse("market://details?id=" + "best.live_wallpapers.wedding_photo_frames");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            display.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(display, "No app store found", Toast.LENGTH_SHORT).show();
        }
         display.rateDialog.dismiss();
         display.finish();
    }
}
