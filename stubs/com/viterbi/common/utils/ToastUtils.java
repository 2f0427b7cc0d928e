/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.widget.Toast;

import com.viterbi.common.base.VTBApplication;

/**
 * A short toast; ToastUtil (both packages) says the same through here.
 */
public class ToastUtils {
    public static void show(String text) {
        Toast.makeText(VTBApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        show(text);
    }
}
