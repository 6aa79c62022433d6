/*
 * Handles a tap on the rate-app image. It zooms that image, stops the animation on the three
 * tab images, and records choice 5 in the activity's pendingAction.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    private final MainActivity activity;

    RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.rateAppImage.startAnimation(activity.zoomAnimation);
        activity.startImage.clearAnimation();
        activity.creationImage.clearAnimation();
        activity.settingsImage.clearAnimation();
        // Only the choice is recorded here; nothing opens until the activity reads pendingAction.
        activity.pendingAction = 5;
    }
}
