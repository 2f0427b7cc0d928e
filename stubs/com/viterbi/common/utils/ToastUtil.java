/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

public class ToastUtil {
    public static void show(String text) {
        ToastUtils.show(text);
    }
}
