package com.lannotor.widget.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the downloaded fonts live: the widgets' typefaces are read from the same folder (WidgetPaths).
 */
public class FontPathUtils {
    /**
     * Creates the folder on every call, so callers can write straight into the returned path.
     */
    public static String getFontDir(Context context) {
        File dir = new File(context.getFilesDir(), "fonts");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
