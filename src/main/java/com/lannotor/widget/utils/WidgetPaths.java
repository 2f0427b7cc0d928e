package com.lannotor.widget.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the widgets' files live.
 */
public class WidgetPaths {

    /** The folder of the downloaded typeface files, named in WidgetEntity.typeface. */
    public static String getTypefaceDir(Context context) {
        return new File(context.getFilesDir(), "fonts").getAbsolutePath();
    }
}
