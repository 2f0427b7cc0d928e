package com.seldelix.new_tool_16.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The full-screen caption: one line of text that scrolls in from the right edge, across and off to the
 * left, then comes round again, moving speed px a frame; stopped, it stands still.
 */
public class MarqueeView extends AppCompatTextView {
    private static final long FRAME_MS = 16;
    private int speed;
    private boolean fromRight;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Starting at minus the view width puts the text just past the right edge; every other
            // frame moves it left by speed px.
            int x = fromRight ? -getWidth() : getScrollX() + speed;
            // Wraps once the whole text has gone off the left edge. For example, with width 1080,
            // text 300 px and speed 5, a pass takes 277 frames.
            fromRight = x > getPaint().measureText(getText().toString());
            scrollTo(x, 0);
            // Reposts itself every 16 ms until stopScroll or release removes it.
            postDelayed(this, FRAME_MS);
        }
    };

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * Takes raw pixels, unlike the float overload, which takes sp.
     */
    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void startScroll() {
        // Removing any pending step first keeps repeated starts from running two loops at twice
        // the speed.
        removeCallbacks(step);
        fromRight = true;
        post(step);
    }

    public void stopScroll() {
        removeCallbacks(step);
        // Stopping also scrolls back so the text stands at its start position.
        scrollTo(0, 0);
    }

    public void release() {
        // Leaves the scroll position where it is, unlike stopScroll.
        removeCallbacks(step);
    }
}
