package com.seldelix.new_tool_16.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their total size in megabytes ("1.5M") and their clearing.
 */
public class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can be null when external storage is unavailable, and getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // For example, 1572864 bytes shows as "1.5M". Locale.US keeps the decimal point a dot.
        return String.format(Locale.US, "%.1fM", size / (1024.0 * 1024.0));
    }

    /** Deletes everything inside the cache folders; the folders stay. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null) return 0;
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which then counts its own length.
        if (children == null) return file.length();
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // Children go first, so each folder is already empty when it is deleted.
            deleteContents(child);
            child.delete();
        }
    }
}
