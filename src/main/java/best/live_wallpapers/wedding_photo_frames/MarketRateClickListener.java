package best.live_wallpapers.wedding_photo_frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketRateClickListener implements View.OnClickListener
{
    final  CreationDisplay display;

    MarketRateClickListener(CreationDisplay activity)
    {
        display = activity;
    }

    public void onClick(View v) {
        // Opens the store listing through the market: scheme. startActivity throws
        // ActivityNotFoundException when no app handles it, so the dismiss and finish below are
        // skipped.
        Uri uri = Uri.parse("market://details?id=" + "best.live_wallpapers.wedding_photo_frames");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        display.startActivity(goToMarket);
         display.rateDialog.dismiss();
         display.finish();
    }
}
