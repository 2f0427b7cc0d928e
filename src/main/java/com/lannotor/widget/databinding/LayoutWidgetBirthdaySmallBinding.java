/*
 * Binds the small birthday widget preview. It matches the large one, except that tvBirthdayDays
 * takes the slot of tvAge.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_birthday_small.
 */
public class LayoutWidgetBirthdaySmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvBirthdayDays;
    @NonNull
    public final TextView tvWidgetName;

    /**
     * The lookups run against root, so root must be the inflated layout_widget_birthday_small
     * view, or the fields end up null.
     */
    public LayoutWidgetBirthdaySmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tvTitle = root.findViewById(R.id.tv_title);
        tvDays = root.findViewById(R.id.tv_days);
        tvBirthdayDays = root.findViewById(R.id.tv_birthday_days);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
