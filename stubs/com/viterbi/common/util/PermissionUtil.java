/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Runtime permissions: when all are granted the answer is true at once; otherwise the user reads why they
 * are needed (the message and the prompt of each permission), then the system asks, and the outcome is
 * reported. utils.PermissionUtils works through here too.
 */
public class PermissionUtil {

    public static void requestPermission(Context context, boolean a, boolean b, String title, String message, boolean c,
                                         Map<String, String> prompts, OnPermissionResultListener listener, String... permissions) {
        request(context, title, message, prompts, listener::onResult, permissions);
    }

    public static void requestPermissions(Context context, boolean a, boolean b, String title, String message, boolean c,
                                          Map<String, String> prompts, PermissionCallback callback, String... permissions) {
        request(context, title, message, prompts, callback::onResult, permissions);
    }

    public static void requestWithTip(Activity activity, boolean a, boolean b, String title, String message, boolean c,
                                      Map<String, String> prompts, OnPermissionResult result, String... permissions) {
        request(activity, title, message, prompts, result::onResult, permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void request(Context context, String title, String message, Map<String, String> prompts,
                               Result result, String... permissions) {
        if (hasPermissions(context, permissions)) {
            result.onResult(true);
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        StringBuilder text = new StringBuilder(message == null ? "" : message).append("\n\n");
        for (String permission : permissions) {
            String prompt = prompts == null ? null : prompts.get(permission);
            if (prompt != null && text.indexOf(prompt) < 0) text.append(prompt);
        }
        new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(title) ? "权限申请" : title)
                .setMessage(text.toString().trim())
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    RequestFragment fragment = new RequestFragment();
                    fragment.permissions = permissions;
                    fragment.result = result;
                    activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
                })
                .setNegativeButton("取消", (dialog, which) -> result.onResult(false))
                .show();
    }

    /** Asks the system for the permissions and reports whether all were granted. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        Result result;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
                    getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    if (result != null) result.onResult(!granted.isEmpty() && !granted.containsValue(false));
                });

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                launcher.launch(permissions);
            }
        }
    }

    public interface Result {
        void onResult(boolean allGranted);
    }

    public interface OnPermissionResultListener {
        void onResult(boolean allGranted);
    }

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    public interface OnPermissionResult {
        void onResult(boolean allGranted);
    }
}
