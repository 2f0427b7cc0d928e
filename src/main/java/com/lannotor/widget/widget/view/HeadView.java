/*
 * Title bar inflated from layout_head_view into this FrameLayout. The XML attributes give the
 * starting title, show the right text only when it is non-empty, and show the add action only when
 * head_show_add is true. Each of the three taps goes to the one HeadListener set later, and a tap
 * is dropped while none is set.
 */
package com.lannotor.widget.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannotor.widget.R;

/**
 * A screen's title bar: back on the left, the title in the middle, and on the right an optional text action
 * (app:head_right_text) and an optional "add to home screen" action (app:head_show_add).
 */
public class HeadView extends FrameLayout {
    private final TextView tvTitle;
    /**
     * Null until setHeadListener is called. The click handlers read this field at tap time, so a
     * listener set or replaced after construction applies from the next tap on.
     */
    private HeadListener headListener;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_head_view, this);
        tvTitle = findViewById(R.id.tv_head_title);
        TextView tvRight = findViewById(R.id.tv_head_right);
        TextView tvAdd = findViewById(R.id.tv_head_add);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        tvTitle.setText(array.getString(R.styleable.HeadView_head_title));
        String rightText = array.getString(R.styleable.HeadView_head_right_text);
        // With no right text, tv_head_right keeps whatever visibility the layout gives it, and it
        // still gets its click listener below.
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(VISIBLE);
        }
        // Unlike the right text, the add action's visibility is always set here, and it falls back
        // to GONE when the attribute is absent.
        tvAdd.setVisibility(array.getBoolean(R.styleable.HeadView_head_show_add, false) ? VISIBLE : GONE);
        array.recycle();

        findViewById(R.id.tv_head_back).setOnClickListener(v -> {
            if (headListener != null) headListener.onBackClick();
        });
        tvRight.setOnClickListener(v -> {
            if (headListener != null) headListener.onRightClick();
        });
        tvAdd.setOnClickListener(v -> {
            if (headListener != null) headListener.onAddClick();
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setHeadListener(HeadListener headListener) {
        this.headListener = headListener;
    }

    /**
     * The title bar's actions; a screen overrides the ones it uses.
     */
    public interface HeadListener {
        default void onBackClick() {
        }

        default void onRightClick() {
        }

        default void onAddClick() {
        }
    }
}
