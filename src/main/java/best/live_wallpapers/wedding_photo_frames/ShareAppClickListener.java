/*
 * Handles a tap on the share-app image. It zooms that image, stops the animation on the three
 * tab images, and records choice 4 in the activity's pendingAction.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class ShareAppClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.shareAppImage.startAnimation(activity.zoomAnimation);
        activity.startImage.clearAnimation();
        activity.creationImage.clearAnimation();
        activity.settingsImage.clearAnimation();
        // Only the choice is recorded here; nothing opens until the activity reads pendingAction.
        activity.pendingAction = 4;
    }
}
