/*
 * Handles a tap on the Start image. It zooms that image, stops the animation on the other two,
 * and records choice 1 in the activity's pendingAction.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class StartClickListener implements View.OnClickListener {

    private final MainActivity activity;

    StartClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.startImage.startAnimation(activity.zoomAnimation);
        activity.creationImage.clearAnimation();
        activity.settingsImage.clearAnimation();
        // Only the choice is recorded here; nothing opens until the activity reads pendingAction.
        activity.pendingAction = 1;
    }
}
