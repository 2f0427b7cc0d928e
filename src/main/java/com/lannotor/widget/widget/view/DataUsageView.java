/*
 * Vertical row built in code rather than inflated: a 10sp grey name label read once from the
 * data_name attribute, a full-width horizontal bar 6dp tall, and an 11sp usage label below it.
 * setDataNameTextColor, setUsage and setProgress each update one child in place.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.lannotor.widget.R;

/**
 * One data-usage row: the name of the traffic (from app:data_name), a bar of its share and the amount used.
 */
public class DataUsageView extends LinearLayout {
    private final TextView tvName;
    private final ProgressBar pbUsage;
    private final TextView tvUsage;

    public DataUsageView(Context context) {
        this(context, null);
    }

    public DataUsageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DataUsageView);
        String name = array.getString(R.styleable.DataUsageView_data_name);
        // The array is recycled right after its only read, and no setter changes the name
        // afterwards.
        array.recycle();

        tvName = new TextView(context);
        tvName.setTextSize(10);
        tvName.setTextColor(0xFF666666);
        tvName.setText(name);
        addView(tvName);

        // The horizontal style makes the bar determinate, and max 100 makes setProgress a
        // percentage; e.g. 37 fills 37% of the width.
        pbUsage = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pbUsage.setMax(100);
        // 6dp is converted to pixels, so the bar keeps the same physical thickness on every screen
        // density.
        addView(pbUsage, new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(6)));

        tvUsage = new TextView(context);
        tvUsage.setTextSize(11);
        tvUsage.setTextColor(0xFF333333);
        addView(tvUsage);
    }

    public void setDataNameTextColor(int color) {
        tvName.setTextColor(color);
    }

    public void setUsage(String usage) {
        tvUsage.setText(usage);
    }

    /** The bar's share, 0 to 100. */
    public void setProgress(int progress) {
        pbUsage.setProgress(progress);
    }
}
