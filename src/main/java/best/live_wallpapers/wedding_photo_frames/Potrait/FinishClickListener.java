/*
 * Ends the Potrait_Second activity on click by calling finish, with no save prompt first.
 */
package best.live_wallpapers.wedding_photo_frames.Potrait;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Potrait_Second activity;

    FinishClickListener(Potrait_Second activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
