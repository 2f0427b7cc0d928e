/*
 * Draws a circle outline, fills the part below a wave line with cyan, and writes the fill ratio as
 * a percentage at the centre. onSizeChanged sets radius to 0.4 of the smaller content side and
 * bounds to the circle's square, and onDraw uses both after moving the origin to the view centre.
 * percent drives the wave height, the arc that closes the filled shape and the label text.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.text.NumberFormat;

public class Bezier3 extends View {
    private float waveOffset;
    private float percent = 0.8f;
    private PointF textAnchor = new PointF(0, 0);
    private RectF bounds;
    private float radius;
    private Paint textPaint = new Paint();
    private Path wavePath = new Path();
    private Paint wavePaint;
    protected int width;
    protected int height;
    @SuppressWarnings("FieldCanBeLocal")
    protected int contentWidth;
    @SuppressWarnings("FieldCanBeLocal")
    protected int contentHeight;
    private float waveWidth;

    public Bezier3(Context context) {
        this(context, null);
    }

    public Bezier3(Context context, AttributeSet attrs) {
        super(context, attrs);

        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeWidth(3);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(30);

        wavePaint = new Paint();
        wavePaint.setColor(Color.CYAN);
        wavePaint.setStrokeWidth(8);
        wavePaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Centres a block of lines on anchor.y: lines step by the top-to-bottom font height, the last
     * line counts only ascent to descent, and the last baseline sits at anchor.y plus half the
     * block minus fontMetrics.bottom, with each earlier line one step higher. The paint's text
     * alignment is changed as a side effect.
     */
    protected void drawCenteredLines(String[] lines, Paint paint, Canvas canvas, PointF anchor, Align align) {
        paint.setTextAlign(align);
        float currentHeight;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        currentHeight = -fontMetrics.top + fontMetrics.bottom;
        float totalHeight = currentHeight * (lines.length - 1) + (-fontMetrics.ascent + fontMetrics.descent);
        float baseline = anchor.y + totalHeight / 2f - fontMetrics.bottom;
        int lineCount = lines.length;
        for (int i = 0; i < lineCount; i++) {
            canvas.drawText(lines[i], anchor.x, baseline + (-(lineCount - i - 1) * currentHeight), paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(width / 2, height / 2);

        canvas.drawCircle(0, 0, radius, textPaint);

        waveOffset = (1 - 2 * percent) * radius;
        // 计算交于圆上的弦的长度
        double angle = Math.acos((double) waveOffset / radius);
        waveWidth = radius * (float) Math.sin(angle);

        // The arc is centred on 90 degrees (the bottom) and sweeps 2*angle, so its ends meet the
        // chord; with percent 0.8 and radius 100, angle is about 126.9 degrees, so the arc starts
        // near -36.9 and sweeps about 253.7.
        wavePath.addArc(bounds, 90 - (float) Math.toDegrees(angle), (float) Math.toDegrees(angle) * 2);

        wavePath.moveTo(-waveWidth, waveOffset);
        wavePath.rQuadTo(waveWidth / 2, -radius / 4, waveWidth, 0);
        wavePath.rQuadTo(waveWidth / 2, radius / 4, waveWidth, 0);
        canvas.drawPath(wavePath, wavePaint);
        wavePath.rewind();

        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(1);
        // With the percent format and one fraction digit, 0.8 shows as 80.0% in an English locale;
        // textAnchor (0,0) is the centre after the translate.
        drawCenteredLines(new String[]{numberFormat.format(percent)}, textPaint, canvas, textAnchor, Align.CENTER);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        contentWidth = w - getPaddingLeft() - getPaddingRight();
        contentHeight = h - getPaddingTop() - getPaddingBottom();
        radius = Math.min(contentWidth, contentHeight) * 0.4f;

        bounds = new RectF(-radius, -radius, radius, radius);
    }

}
