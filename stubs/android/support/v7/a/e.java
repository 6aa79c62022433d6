/*
 * Stand-in for the shrunk AppCompat activity name (android.support.v7.app.AppCompatActivity in the
 * app's own build) that MainActivity and CreationDisplay extend. No registry serves this shrunk
 * name, so this small class puts the platform Activity and its action bar behind it.
 */
package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;

public class e extends Activity {

    /**
     * The support action bar: the platform one wrapped in a, or null when the theme has none.
     */
    public a f() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
