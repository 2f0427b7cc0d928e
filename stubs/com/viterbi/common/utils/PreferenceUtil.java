/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.content.Context;

public class PreferenceUtil {
    public static String getString(Context context, String key, String defValue) {
        return SharedPreferencesUtil.prefs(context).getString(key, defValue);
    }
}
