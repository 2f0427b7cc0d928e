package com.lannotor.widget.utils;

import android.content.Context;

/**
 * Folders the widgets read from.
 */
public class WidgetPaths {
    /** The widgets' typefaces are the downloaded fonts. */
    public static String getTypefaceDir(Context context) {
        // This is the folder fonts are downloaded into, so a saved font can be used at once.
        return FontPathUtils.getFontDir(context);
    }
}
