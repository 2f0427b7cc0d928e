package com.seldelix.new_tool_16.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One card of the flip clock: a two-digit value that flips to its next value. flip and smoothFlip may be
 * called from any thread (the clock ticks on a Timer thread): the view's work runs on the main thread.
 */
public class FlipLayout extends FrameLayout {
    private static final long FLIP_DURATION = 300;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView card;
    /**
     * value is only read and written on the main thread, through onMainThread.
     */
    private int value;

    public FlipLayout(Context context) {
        this(context, null);
    }

    public FlipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        card = new TextView(context);
        card.setGravity(Gravity.CENTER);
        card.setTextColor(Color.WHITE);
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        card.setBackgroundColor(0xFF2B2B2B);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows value (wrapped into 0..max-1) at once; type names the unit (hour, minute, second). */
    public void flip(int value, int max, String type) {
        // floorMod keeps negatives in range too, so −1 with max 60 gives 59.
        onMainThread(() -> show(Math.floorMod(value, max)));
    }

    /** Moves the value on by step (back when minus), wrapping at max, and flips the card down into view. */
    public void smoothFlip(int step, int max, String type, boolean minus) {
        onMainThread(() -> {
            // The step counts from the value shown when the work runs, so 59 + 1 with max 60 flips
            // to 00.
            show(Math.floorMod(minus ? value - step : value + step, max));
            // The card starts edge-on (−90° about X) and turns flat over FLIP_DURATION ms.
            card.setRotationX(-90);
            card.animate().rotationX(0).setDuration(FLIP_DURATION).start();
        });
    }

    private void show(int newValue) {
        value = newValue;
        card.setText(String.format(Locale.ROOT, "%02d", newValue));
    }

    private void onMainThread(Runnable work) {
        // On the main thread the work runs at once; any other thread posts it to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            handler.post(work);
        }
    }

    public interface FlipOverListener {
        void onFLipOver(FlipLayout view);
    }
}
