/* Stand-in for the support library's android.support.v4.content.ContextCompat (support-v4, not served by any registry), for ucrop 2.2.0: written from its callers. */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Passes the calls on to AndroidX's ContextCompat. */
public class ContextCompat {
    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return androidx.core.content.ContextCompat.getDrawable(context, id);
    }
}
