/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.viterbi.common.util.PermissionUtil;

import java.util.Map;

/**
 * The permission helper as the pages call it; the work is PermissionUtil's.
 */
public class PermissionUtils {

    public static boolean hasPermissions(Context context, String... permissions) {
        return PermissionUtil.hasPermissions(context, permissions);
    }

    public static void requestPermissions(Fragment fragment, boolean a, boolean b, String title, String message, boolean c,
                                          Map<String, String> prompts, OnPermissionResultListener listener, String... permissions) {
        PermissionUtil.request(fragment.requireActivity(), title, message, prompts, listener::onResult, permissions);
    }

    public interface OnPermissionResultListener {
        void onResult(boolean allGranted);
    }
}
