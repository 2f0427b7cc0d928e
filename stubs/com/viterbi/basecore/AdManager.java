/* Stand-in for the maker's ad SDK com.viterbi.basecore: ads are not rebuilt; it shows none and lets the flow go on. */
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * Ads: none is shown. The personalised-ads choice is kept.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "ad_settings";
    private static final String KEY_PERSONALIZED = "personalized";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }

    public void loadAd(Activity activity, AdPosition position) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void showBannerAd(Activity activity, ViewGroup container) {
    }

    public void showInterstitial(Activity activity, String key) {
    }

    public void showAd(Activity activity) {
    }
}
