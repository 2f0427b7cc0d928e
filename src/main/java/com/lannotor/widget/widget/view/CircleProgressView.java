/*
 * Draws a ring-shaped progress indicator: a full background circle and, over it, an arc whose
 * length follows progress as a percentage. Stroke widths, colours, an optional gradient and the
 * starting progress come from styled attributes in the constructor. onMeasure computes arcBounds
 * and the gradient shader, so onDraw depends on a measure pass first; the setters change paints or
 * progress and redraw, and the width setters also request a new layout.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lannotor.widget.R;

/**
 * 圆形进度条
 */
public class CircleProgressView extends View {

    private RectF arcBounds;
    private Paint backPaint;
    private Paint progPaint;
    /**
     * Percent of the full circle; the drawn sweep is progress*360/100 degrees, so 100 gives a full
     * turn.
     */
    private int progress;
    /**
     * Colours for the linear gradient on the progress arc, or null when one plain colour is used.
     */
    private int[] gradientColors;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        backPaint = new Paint();
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setAntiAlias(true);
        backPaint.setDither(true);
        backPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        backPaint.setColor(array.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        progPaint = new Paint();
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setAntiAlias(true);
        progPaint.setDither(true);
        progPaint.setStrokeWidth(array.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        progPaint.setColor(array.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // The gradient is used only when both of its colours are set, whatever they are.
        int progStartColor = array.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        int progFirstColor = array.getColor(R.styleable.CircularProgressView_progFirstColor, -1);
        if (array.hasValue(R.styleable.CircularProgressView_progStartColor) && array.hasValue(R.styleable.CircularProgressView_progFirstColor)) {
            gradientColors = new int[]{progStartColor, progFirstColor};
        } else {
            gradientColors = null;
        }
        progress = array.getInteger(R.styleable.CircularProgressView_progress, 0);

        array.recycle();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawArc(arcBounds, 0, 360, false, backPaint);
        // Starts at 275 degrees, just past the top in Android's clockwise angles; integer maths
        // turns 25 into 90 degrees and 33 into 118 (11880/100 truncated).
        canvas.drawArc(arcBounds, 275, progress * 360 / 100, false, progPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The ring uses the smaller content side so it stays circular.
        int size = width > height ? height : width;

        Paint widerPaint = backPaint.getStrokeWidth() > progPaint.getStrokeWidth() ? backPaint : progPaint;
        // Shrinks by the wider stroke so half of it on each side stays inside the square; the
        // compound assignment truncates the float to int. Example: content 200x150 with strokes 5
        // and 10 gives size 140, x = 30 plus left padding and y = 5 plus top padding.
        size -= widerPaint.getStrokeWidth();

        int x = (width - size) / 2 + getPaddingLeft();
        int y = (height - size) / 2 + getPaddingTop();
        arcBounds = new RectF(x, y, x + size, y + size);

        if (gradientColors != null && gradientColors.length > 1) {
            // The gradient runs vertically from y 0 to y equal to the measured width, mirrored
            // beyond that span.
            progPaint.setShader(new LinearGradient(
                    0, 0,
                    0, getMeasuredWidth(),
                    gradientColors,
                    null,
                    Shader.TileMode.MIRROR
            ));
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat.
     */
    public void setBackColor(@ColorRes int color) {
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        // The ring's inset depends on the stroke width, so the bounds are measured again.
        requestLayout();
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clears any gradient, since a shader on the paint takes precedence over its plain colour.
        progPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(@ColorRes int[] color) {
        // Arrays with fewer than two entries are ignored and leave the paint as it was; each entry
        // is a colour resource resolved to a colour value.
        if (color != null && color.length >= 2) {
            gradientColors = new int[color.length];
            for (int i = 0; i < color.length; i++) {
                gradientColors[i] = ContextCompat.getColor(getContext(), color[i]);
            }
            progPaint.setShader(new LinearGradient(
                    0, 0,
                    0, getMeasuredWidth(),
                    gradientColors,
                    null,
                    Shader.TileMode.MIRROR
            ));
            invalidate();
        }
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        // The ring's inset depends on the stroke width, so the bounds are measured again.
        requestLayout();
        invalidate();
    }

    /**
     * Only redraws; arcBounds stays as measured, since the ring size does not depend on progress.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
