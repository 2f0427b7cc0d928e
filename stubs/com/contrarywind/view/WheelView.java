/* Stand-in for the wheel of Android-PickerView (com.contrarywind:wheelview, served by no registry here). */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A wheel of the adapter's items, five rows shown with the chosen one in the middle: the user drags it up or
 * down and, on release, it settles on the nearest row and reports that row's index.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private WheelAdapter<?> adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private int selected;
    /** How far the current drag has moved the rows, in px; positive brings later items up. */
    private float offset;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        selected = 0;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(itemHeight * 2, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null || adapter.getItemsCount() == 0) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                invalidate();
                return true;
            // Here the wheel only settles on the row nearest the drag when the finger lifts, with
            // no fling momentum, unlike the library's wheel, which keeps scrolling after a fling
            // before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int row = selected + Math.round(offset / itemHeight);
                int count = adapter.getItemsCount();
                selected = cyclic ? Math.floorMod(row, count) : Math.max(0, Math.min(count - 1, row));
                offset = 0;
                invalidate();
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(selected);
                return true;
        }
        return false;
    }

    /** The adapter index shown at a row position: wrapped when cyclic, -1 past either end otherwise. */
    private int position(int row) {
        int count = adapter.getItemsCount();
        if (cyclic) return Math.floorMod(row, count);
        return row >= 0 && row < count ? row : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) return;
        float centerY = getHeight() / 2f;
        int shift = Math.round(offset / itemHeight);
        float rest = offset - shift * itemHeight;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = position(selected + shift + i);
            if (index < 0) continue;
            float y = centerY + i * itemHeight - rest;
            paint.setColor(i == 0 ? 0xFF222222 : 0xFF999999);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }
}
