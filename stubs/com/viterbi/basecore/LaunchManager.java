/* Stand-in for the maker's ad SDK com.viterbi.basecore: ads are not rebuilt; it shows none and lets the flow go on. */
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The launch ad: there is no config to load and no ad to show, so both steps finish at once.
 */
public class LaunchManager {
    private static final LaunchManager INSTANCE = new LaunchManager();

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public void loadConfig(Activity activity, String channel, OnConfigLoadedListener listener) {
        listener.onLoaded();
    }

    public void showLaunch(Activity activity, ViewGroup container, OnLaunchFinishListener listener) {
        listener.onFinish();
    }

    public boolean shouldInterceptTouch() {
        return false;
    }

    public interface OnConfigLoadedListener {
        void onLoaded();
    }

    public interface OnLaunchFinishListener {
        void onFinish();
    }
}
