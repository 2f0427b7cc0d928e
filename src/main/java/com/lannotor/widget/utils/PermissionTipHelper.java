package com.lannotor.widget.utils;

import android.Manifest;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The texts that explain each permission on the widget screens.
 */
public class PermissionTipHelper {

    /** What each permission the widget screens ask for is used for, keyed by permission. */
    public static Map<String, String> getTip(Context context) {
        String storage = "存储权限--\n  用于读取相册中的图片, 裁剪后作为小组件的背景\n\n";
        // A new map on each call, so callers may change it. Read and write storage share one text.
        Map<String, String> tips = new HashMap<>();
        tips.put(Manifest.permission.READ_EXTERNAL_STORAGE, storage);
        tips.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage);
        return tips;
    }
}
