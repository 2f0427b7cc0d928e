/*
 * Ring gauge drawn by hand: a light grey full circle as the track, a round-capped arc in
 * ring_color (blue by default) over it, and the share printed in the middle with one decimal and a
 * percent sign. setProgress and setProgressTextColor store their value and redraw.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.utils.ViewSnapshotUtils;

/**
 * A ring that fills to a percentage, with the percentage written in its middle.
 */
public class RemainProgressView extends View {
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public RemainProgressView(Context context) {
        this(context, null);
    }

    public RemainProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RemainProgressView);
        ringPaint.setColor(array.getColor(R.styleable.RemainProgressView_ring_color, Color.BLUE));
        array.recycle();
        // The track and the arc share one 5dp stroke, so the arc lies exactly on the track.
        float stroke = SizeUtils.dp2px(5);
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeWidth(stroke);
        backPaint.setColor(0xFFE6E6E6);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.sp2px(11));
    }

    /** The share to show, 0 to 100. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so the oval is inset by half the stroke on each side.
        // Without the inset, the outer half of the ring would be clipped at the view's edges.
        float half = backPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, backPaint);
        // -90 degrees is twelve o'clock and the sweep runs clockwise; e.g. progress 25 sweeps
        // 360*25/100 = 90 degrees, ending at three o'clock.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, ringPaint);
        // ascent is negative, so subtracting half of descent+ascent lowers the baseline until the
        // glyphs' vertical middle sits on the view's centre.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(ViewSnapshotUtils.formatPercent(1, progress) + "%", getWidth() / 2f, baseline, textPaint);
    }
}
