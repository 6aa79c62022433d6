/*
 * Handles a tap on the My Creations image. It zooms the creation image, stops the animation on the
 * other two, and records choice 2 in the activity's pendingAction.
 */
package best.live_wallpapers.wedding_photo_frames;

import android.view.View;

class MyCreationClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MyCreationClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.creationImage.startAnimation(activity.zoomAnimation);
        activity.startImage.clearAnimation();
        activity.settingsImage.clearAnimation();
        // Only the choice is recorded here; nothing opens until the activity reads pendingAction.
        activity.pendingAction = 2;
    }
}
