package com.lannotor.widget.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * The launcher's "add to home screen" permission. Stock Android has none; MIUI keeps it as app
 * op 10017.
 */
public class ShortcutPermissionUtils {
    public static final int GRANTED = 0;
    public static final int DENIED = -1;
    public static final int UNKNOWN = 2;

    private static final int OP_INSTALL_SHORTCUT = 10017;

    public static int getShortcutPermissionState(Context context) {
        if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return GRANTED;
        }
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode = (int) AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, OP_INSTALL_SHORTCUT, Process.myUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED ? GRANTED : DENIED;
        } catch (Exception e) {
            return UNKNOWN;
        }
    }

    /** Opens the app's system settings page, where the user grants it. */
    public static void requestShortcutPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
