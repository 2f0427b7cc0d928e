/*
 * Lazy process-wide cache of the palette colours. The first getInstance reads the resource array
 * through the application context, and later calls reuse that instance. getColors hands out a
 * copy, so callers cannot alter the cached values.
 */
package com.lannotor.widget.widget.view.color;

import android.content.Context;
import android.content.res.TypedArray;

import com.lannotor.widget.R;

/** The swatch colours of the colour rows, read once from the color_selector_palette array. */
public class ColorPalette {
    private static ColorPalette instance;
    private final int[] colors;

    private ColorPalette(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(R.array.color_selector_palette);
        colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            // An entry without a value reads as 0, which is transparent.
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
    }

    public static synchronized ColorPalette getInstance(Context context) {
        if (instance == null) {
            instance = new ColorPalette(context.getApplicationContext());
        }
        return instance;
    }

    public int[] getColors() {
        return colors.clone();
    }
}
