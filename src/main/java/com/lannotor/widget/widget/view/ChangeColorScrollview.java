/*
 * A ScrollView that reports each scroll position change to one optional listener, passing itself
 * with the new and old offsets.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ChangeColorScrollview extends ScrollView {


    private OnScrollChangedListener scrollListener = null;


    public ChangeColorScrollview(Context context) {
        super(context);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChangeColorScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The listener runs after the base class has handled the change.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    /**
     * Holds a single listener: a new one replaces the old, and null turns the callbacks off.
     */
    public void setScrollViewListener(OnScrollChangedListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(ChangeColorScrollview scrollView, int x, int y, int oldX, int oldY);
    }


}
