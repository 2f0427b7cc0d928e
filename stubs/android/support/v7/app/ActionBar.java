/* Stand-in for the support library's android.support.v7.app.ActionBar (appcompat-v7, not served by any registry), for ucrop 2.2.0's UCropActivity: written from that caller. */
package android.support.v7.app;

/** Passes the calls on to the window's framework action bar. */
public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
