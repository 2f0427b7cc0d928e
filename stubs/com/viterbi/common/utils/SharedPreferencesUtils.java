/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.content.Context;

public class SharedPreferencesUtils {
    public static void putString(Context context, String key, String value) {
        SharedPreferencesUtil.putString(context, key, value);
    }
}
