package com.seldelix.new_tool_16.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers.
 */
public class BitmapUtils {

    /** The bitmap scaled to the given width and height in px. */
    public static Bitmap imageScale(Bitmap bitmap, float dstWidth, float dstHeight) {
        Matrix matrix = new Matrix();
        // Each factor is target over source, so 200 px down to 100 px is 0.5. The true flag
        // filters for smoother scaling.
        matrix.postScale(dstWidth / bitmap.getWidth(), dstHeight / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
