/*
 * Starts picking a gallery photo for a chosen frame. The static AppState.selectedIndex and a
 * result intent carrying frameIds[index] as imageId record the choice, and then the system picker
 * opens with request code 1.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import best.live_wallpapers.wedding_photo_frames.AppState;

class PickImageClickListener implements View.OnClickListener {
    final int index;

    final FramePagerAdapter adapter;

    PickImageClickListener(FramePagerAdapter framePagerAdapter, int i) {
        this.adapter = framePagerAdapter;
        index = i;
    }

    @Override
    public void onClick(View view) {
AppState.selectedIndex = index;
Intent result = new Intent();
result.putExtra("imageId", adapter.frameIds[index]);
// Result code 2 reaches the caller only when this activity finishes.
adapter.activity.setResult(2, result);
Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
adapter.activity.startActivityForResult(pickIntent, 1);
    }
}
