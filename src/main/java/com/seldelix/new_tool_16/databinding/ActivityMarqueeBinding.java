/*
 * View holder for the full-screen caption: a back icon and the scrolling text view.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.widget.view.MarqueeView;

/**
 * Binding for R.layout.activity_marquee (the full-screen caption).
 */
public class ActivityMarqueeBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final MarqueeView marqueeView;

    public ActivityMarqueeBinding(DataBindingComponent bindingComponent, View root) {
        // The back icon is the only view the listener reaches.
        super(bindingComponent, root, R.id.iv_back);
        ivBack = root.findViewById(R.id.iv_back);
        marqueeView = root.findViewById(R.id.marqueeView);
    }
}
