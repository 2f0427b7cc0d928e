/*
 * Two flags drive the drawing. setRingColor stores the colour, sets hasColor and clears selected.
 * showSelected only sets selected, which then wins over the colour. clearRing clears both flags,
 * leaving only the image.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * A colour swatch: setRingColor draws a filled circle of the colour (with a thin outline, so white
 * shows), showSelected draws the selected state, a dark disc under the check icon, and clearRing
 * leaves only the image.
 */
public class RingView extends AppCompatImageView {
    private static final int SELECTED_COLOR = Color.parseColor("#424242");
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outline = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasColor;
    private boolean selected;

    public RingView(Context context) {
        this(context, null);
    }

    public RingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        outline.setStyle(Paint.Style.STROKE);
        // The outline is one density unit thick; e.g. 3px on a 3x screen.
        outline.setStrokeWidth(getResources().getDisplayMetrics().density);
        outline.setColor(Color.parseColor("#CCCCCC"));
    }

    public void setRingColor(int color) {
        fill.setColor(color);
        hasColor = true;
        selected = false;
        invalidate();
    }

    public void showSelected() {
        selected = true;
        invalidate();
    }

    public void clearRing() {
        hasColor = false;
        selected = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // super.onDraw has already drawn the image, so the circles are painted over it.
        if (!hasColor && !selected) {
            return;
        }
        // The radius keeps a full stroke width inside the smaller side so the centred outline
        // fits. E.g. 48x40px at density 2 gives 40/2 - 2 = 18px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - outline.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (selected) {
            // The selected disc borrows fill and then restores its colour, so the swatch colour
            // stored by setRingColor is not replaced by the dark grey.
            int color = fill.getColor();
            fill.setColor(SELECTED_COLOR);
            canvas.drawCircle(cx, cy, radius, fill);
            fill.setColor(color);
        } else {
            canvas.drawCircle(cx, cy, radius, fill);
        }
        canvas.drawCircle(cx, cy, radius, outline);
    }
}
