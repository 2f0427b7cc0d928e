package com.lannotor.widget.utils;

import android.content.Context;

/**
 * The launcher's "add to home screen" permission, as the editor asks for it; the work is LauncherUtils'.
 */
public class ShortcutPermissionUtils {

    /** 0 when granted. */
    public static int getShortcutPermissionState(Context context) {
        // Non-zero is the app-op's own mode; a failed check reports 0.
        return LauncherUtils.checkShortcutPermission(context);
    }

    /** Opens the app's system settings page, where the user grants it. */
    public static void requestShortcutPermission(Context context) {
        LauncherUtils.openShortcutPermissionSettings(context);
    }
}
