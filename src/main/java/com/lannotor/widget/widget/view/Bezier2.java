/*
 * Draws a light rounded panel with a blue lower body topped by a quadratic wave whose start is
 * fixed at the panel's left edge. onSizeChanged sets radius and bounds from the padded content
 * size, and onDraw reads them after moving the origin to the view centre, so a size change must
 * happen before the first draw. waveLevel fixes the wave height, and wavePath is cleared with
 * rewind after every draw so paths do not pile up.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.text.NumberFormat;

public class Bezier2 extends View {
    private float waveOffset;
    private float waveLevel = 0.5f;
    private PointF anchor = new PointF(0, 0);
    private RectF bounds;
    private float radius;
    private Paint fillPaint = new Paint();
    private Path wavePath = new Path();
    private Paint wavePaint;
    protected int width;
    protected int height;
    private int cornerRadius;
    @SuppressWarnings("FieldCanBeLocal")
    protected int contentWidth;
    @SuppressWarnings("FieldCanBeLocal")
    protected int contentHeight;
    private float waveWidth;
    private Paint strokePaint;

    public Bezier2(Context context) {
        this(context, null);
    }

    public Bezier2(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint.setColor(Color.parseColor("#eff3f6"));
        fillPaint.setStrokeWidth(3);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        wavePaint = new Paint();
        wavePaint.setColor(Color.BLUE);
        wavePaint.setStrokeWidth(8);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(3);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTextSize(30);
        strokePaint.setAntiAlias(true);

        cornerRadius = SizeUtils.dp2px(12);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Moves the origin to the view centre, so the background rectangle is 2*radius wide and
        // spans the full view height.
        canvas.translate(width / 2, height / 2);
        //绘制背景
        canvas.drawRoundRect(new RectF(-radius, -height / 2, radius, height / 2), cornerRadius, cornerRadius, fillPaint);

        // waveLevel 0.5 gives offset 0; level 0.8 with radius 100 gives -60, which is above the
        // centre.
        waveOffset = (1 - 2 * waveLevel) * radius;
        // 计算交于圆上的弦的长度
        double angle = Math.acos((double) waveOffset / radius);
        // Half-chord length at the wave height: radius 100 and offset -60 give 80, and at the
        // default level 0.5 it equals radius.
        waveWidth = radius * (float) Math.sin(angle);
        wavePath.addRoundRect(new RectF(bounds.left, 0, bounds.right, bounds.bottom / 2), new float[]{0, 0, 0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius}, Path.Direction.CW);
        // The wave starts at x = -radius whatever the level; its two segments of waveWidth each
        // then reach -radius + 2*waveWidth, which is +radius only when waveWidth equals radius, as
        // at level 0.5.
        wavePath.moveTo(-radius, waveOffset);
        wavePath.rQuadTo(waveWidth / 2, -radius / 4, waveWidth, 0);
        wavePath.rQuadTo(waveWidth / 2, radius / 4, waveWidth, 0);
        canvas.drawPath(wavePath, wavePaint);
        // rewind empties the path but keeps its storage, so the next draw starts from an empty
        // path instead of adding to this one.
        wavePath.rewind();
        // 计算百分比
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(1);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        radius = Math.min(contentWidth, contentHeight) * 0.5f;
        bounds = new RectF(-radius, 0, radius, contentHeight);
    }

}
