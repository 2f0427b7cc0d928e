package com.lannotor.widget.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.Locale;

/**
 * Pictures of views, and the number formats the widgets show.
 */
public class ViewSnapshotUtils {

    /**
     * A bitmap of the view as laid out; a view that has no size yet (never attached) is measured at its own
     * size and laid out first.
     */
    public static Bitmap viewToBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(unspecified, unspecified);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getViewBitmap(View view) {
        return viewToBitmap(view);
    }

    /** The value with the given number of decimals, e.g. formatPercent(2, 45.8333f) is "45.83". */
    public static String formatPercent(int digits, float value) {
        return String.format(Locale.getDefault(), "%." + digits + "f", value);
    }
}
