/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.util;

import com.viterbi.common.utils.ToastUtils;

public class ToastUtil {
    public static void show(String text) {
        ToastUtils.show(text);
    }
}
