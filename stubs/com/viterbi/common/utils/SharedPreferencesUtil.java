/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store; PreferenceUtil, SharedPreferencesUtils and PrivacyStateUtils use it too.
 */
public class SharedPreferencesUtil {
    private static final String NAME = "vtb_common";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
