/*
 * Records the tapped frame index in AppState, sets result code 2 carrying flowerIds[position]
 * under "imageId" on ImageChooser's activity, then opens the gallery picker with request code 1.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickImageClickListener implements View.OnClickListener {
    final ImageChooser chooser;
    final int position;

    PickImageClickListener(ImageChooser imageChooser, int position) {
        this.chooser = imageChooser;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppState.selectedIndex = this.position;
        Intent resultIntent = new Intent();
        // Position must be within flowerIds.
        resultIntent.putExtra("imageId", this.chooser.activity.flowerIds[this.position]);
        // setResult only sets what is delivered when the activity later finishes; the picked image
        // comes back to that activity's onActivityResult with request code 1.
        this.chooser.activity.setResult(2, resultIntent);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.chooser.activity.startActivityForResult(pickIntent, 1);
    }
}
