/* Stand-in for the maker's ad SDK com.viterbi.basecore: ads are not rebuilt; it shows none and lets the flow go on. */
package com.viterbi.basecore;

import android.app.Activity;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }
}
