/*
 * Weekday strip drawn by hand. Its wished size comes from the text size and the two spacings, and
 * onDraw spreads the seven labels over equal cells with a translucent rounded square behind the
 * selected one. The text colour feeds both the labels and the mark. The size setters request a new
 * layout, while colour and selection changes only redraw.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

/**
 * A strip of the seven weekdays, Monday first, with the selected day marked by a rounded box.
 */
public class WeekView extends View {
    private static final String[] DAYS = {"一", "二", "三", "四", "五", "六", "日"};
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mark = new RectF();
    /**
     * Defaults until setSpacing: 4dp of mark padding above and below the text, and 8dp added to
     * each cell's width.
     */
    private int verticalSpacing = SizeUtils.dp2px(4);
    private int horizontalSpacing = SizeUtils.dp2px(8);
    /**
     * -1 matches no cell, so nothing is marked; likewise, any index outside 0..6 marks nothing.
     */
    private int selectedIndex = -1;

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SizeUtils.sp2px(9));
        setTextColor(0xFF333333);
    }

    /** The text size in pixels. */
    public void setTextSize(int px) {
        textPaint.setTextSize(px);
        requestLayout();
        invalidate();
    }

    /** vertical: the mark's padding above and below a day; horizontal: the gap between two days. */
    public void setSpacing(int vertical, int horizontal) {
        verticalSpacing = vertical;
        horizontalSpacing = horizontal;
        requestLayout();
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        markPaint.setColor(color);
        // setColor also replaces the alpha, so the mark's alpha of 60 out of 255 (about a quarter
        // opaque) must be set after it. The labels keep the colour's own alpha.
        markPaint.setAlpha(60);
        invalidate();
    }

    /** 0 is Monday, 6 Sunday. */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        invalidate();
    }

    /**
     * A cell's wished width takes the text size as a label's width and adds the gap; e.g. 27px
     * text and a 24px gap give 51px.
     */
    private float cell() {
        return textPaint.getTextSize() + horizontalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (cell() * DAYS.length) + getPaddingLeft() + getPaddingRight();
        // One text size plus the mark's padding above and below, so the selected mark fits the
        // height exactly.
        int height = (int) (textPaint.getTextSize() + verticalSpacing * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Narrower than its wish (a small card), the seven days share the width it was given.
        float cell = Math.min(cell(), (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS.length);
        float centerY = getHeight() / 2f;
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < DAYS.length; i++) {
            // Cells start at the left padding, and each label is centred in its cell: day i sits
            // at paddingLeft + cell * (i + 0.5).
            float centerX = getPaddingLeft() + cell * i + cell / 2;
            if (i == selectedIndex) {
                // The mark is a square, centred on the day, with a side of text size plus twice
                // the vertical spacing and corner radius of a quarter of that side. E.g. 27px text
                // and 12px spacing give half 25.5, side 51 and radius 12.75.
                float half = textPaint.getTextSize() / 2 + verticalSpacing;
                mark.set(centerX - half, centerY - half, centerX + half, centerY + half);
                canvas.drawRoundRect(mark, half / 2, half / 2, markPaint);
            }
            canvas.drawText(DAYS[i], centerX, baseline, textPaint);
        }
    }
}
