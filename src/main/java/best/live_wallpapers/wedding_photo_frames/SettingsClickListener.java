/*
 * Handles a tap on the Settings image. It zooms the settings image, stops the animation on the
 * other two, and records choice 3 in the activity's pendingAction.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {

    private final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.settingsImage.startAnimation(activity.zoomAnimation);
        activity.startImage.clearAnimation();
        activity.creationImage.clearAnimation();
        // Only the choice is recorded here; nothing opens until the activity reads pendingAction.
        activity.pendingAction = 3;
    }
}
