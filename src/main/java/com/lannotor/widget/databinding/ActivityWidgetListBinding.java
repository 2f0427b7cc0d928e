/*
 * Binds the widget list screen: its header and the FrameLayout with id fl_container, both found
 * once under root. Unlike the edit and dialog bindings, it passes no extra view ids to the base
 * class.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.HeadView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.activity_widget_list.
 */
public class ActivityWidgetListBinding extends LayoutBinding {
    @NonNull
    public final HeadView commonHeadView;
    @NonNull
    public final FrameLayout flContainer;

    public ActivityWidgetListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        commonHeadView = root.findViewById(R.id.common_head_view);
        flContainer = root.findViewById(R.id.fl_container);
    }
}
