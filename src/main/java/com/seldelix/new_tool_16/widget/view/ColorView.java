/*
 * setColor stores the fill colour and the selection, then redraws. onDraw fits both circles into
 * the smaller half of the view's size and turns its dp sizes into px through the display density.
 */
package com.seldelix.new_tool_16.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour swatch: a filled circle of the colour, ringed when it is the selected one.
 */
public class ColorView extends View {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean selected;

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color, boolean selected) {
        fill.setColor(color);
        this.selected = selected;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // e.g. a 40×48 px view gives a radius of 20.
        float radius = Math.min(cx, cy);
        // Set on each draw, because the width depends on selected: 3 dp when selected, 1 dp
        // otherwise.
        ring.setStrokeWidth(selected ? 3 * density : density);
        ring.setColor(selected ? 0xFF1A73E8 : 0xFFCCCCCC);
        // When selected, the fill stops 6 dp inside the edge, leaving a 3 dp gap within the 3 dp
        // ring; when not selected, it stops 1 dp in and meets the 1 dp ring.
        canvas.drawCircle(cx, cy, radius - (selected ? 6 : 1) * density, fill);
        // Pulled in by half the stroke so the whole ring stays inside the view.
        canvas.drawCircle(cx, cy, radius - ring.getStrokeWidth() / 2, ring);
    }
}
