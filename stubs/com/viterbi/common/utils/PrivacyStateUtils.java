/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.content.Context;

/**
 * Whether the user agreed to the user agreement and privacy policy.
 */
public class PrivacyStateUtils {
    private static final String KEY = "privacy_agreed";

    public static boolean isAgreed(Context context) {
        return SharedPreferencesUtil.prefs(context).getBoolean(KEY, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        SharedPreferencesUtil.prefs(context).edit().putBoolean(KEY, agreed).apply();
    }
}
