package com.lannotor.widget.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * The launcher's maker and its home-screen shortcut permission.
 */
public class LauncherUtils {
    /** The device maker in lower case, e.g. "xiaomi", "vivo", "oppo". */
    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    /** MIUI's app-op for "create home-screen shortcuts". */
    private static final int OP_INSTALL_SHORTCUT = 10017;

    /**
     * 0 (AppOpsManager.MODE_ALLOWED) when the app may add to the home screen, otherwise the app-op's mode.
     * Only MIUI keeps this permission apart; elsewhere it is granted.
     */
    public static int checkShortcutPermission(Context context) {
        // Other makers skip the app-op check and are reported as allowed.
        if (!manufacturer.contains("xiaomi")) return AppOpsManager.MODE_ALLOWED;
        try {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            // checkOpNoThrow with an int op is not public API, so it is found by reflection. If it
            // is absent or its call throws, the shortcut is treated as allowed.
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            return (Integer) check.invoke(appOps, OP_INSTALL_SHORTCUT, Process.myUid(), context.getPackageName());
        } catch (ReflectiveOperationException e) {
            return AppOpsManager.MODE_ALLOWED;
        }
    }

    /** Opens the app's page in the system settings, where the permission is granted. */
    public static void openShortcutPermissionSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed because context may not be an activity, e.g. the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
