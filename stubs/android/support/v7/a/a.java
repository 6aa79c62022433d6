/*
 * Stand-in for the shrunk AppCompat action bar name (android.support.v7.app.ActionBar in the app's
 * own build) that e.f() returns. It forwards the three calls the app makes to the platform bar.
 */
package android.support.v7.a;

import android.app.ActionBar;

public class a {
    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Sets the bar's icon. */
    public void a(int resId) {
        actionBar.setIcon(resId);
    }

    /** Shows or hides the home icon. */
    public void a(boolean show) {
        actionBar.setDisplayShowHomeEnabled(show);
    }

    /** Shows or hides the home-as-up arrow, which sends android.R.id.home. */
    public void b(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
