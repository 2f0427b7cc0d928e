/* Stand-in for the support library's android.support.v7.widget.Toolbar (appcompat-v7, not served by any registry), for ucrop 2.2.0's crop screen layout: written from its callers. */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The framework toolbar under the support name that ucrop's layout and activity use. */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
