/* Stand-in for the support library's android.support.v7.app.AppCompatActivity (appcompat-v7, not served by any registry), for ucrop 2.2.0's UCropActivity: written from that caller. */
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * The framework activity with the support names UCropActivity calls: its toolbar becomes the
 * window's action bar.
 */
public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    /**
     * Null until setSupportActionBar runs, unlike AppCompat, which also returns the bar a theme
     * provides.
     */
    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
