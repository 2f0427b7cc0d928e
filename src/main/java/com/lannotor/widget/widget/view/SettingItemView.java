/*
 * Settings row built in code: a dark title and a lighter value, vertically centred with 12dp
 * padding on every side. setTitle and setContent replace the two texts.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** A settings row: the title on the left, its value on the right. */
public class SettingItemView extends LinearLayout {
    private final TextView tvTitle;
    private final TextView tvContent;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp times the display density, truncated to whole pixels; e.g. 12 * 2.75 = 33px.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        // Zero width with weight 1 gives the title all the space the value leaves. The value then
        // sits at the right edge, and a long title wraps instead of pushing the value out.
        addView(tvTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.parseColor("#666666"));
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
