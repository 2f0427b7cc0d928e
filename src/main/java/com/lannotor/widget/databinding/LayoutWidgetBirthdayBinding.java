/*
 * Binds the large birthday widget preview, holding its container and four text views, and the
 * constructor finds each one under root.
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
 * Binding for R.layout.layout_widget_birthday.
 */
public class LayoutWidgetBirthdayBinding extends LayoutBinding {
    /**
     * The widget_container and tv_widget_name ids recur in the other widget preview bindings, so
     * code that handles any preview can find these two views by the same ids.
     */
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvDays;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetBirthdayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tvTitle = root.findViewById(R.id.tv_title);
        tvAge = root.findViewById(R.id.tv_age);
        tvDays = root.findViewById(R.id.tv_days);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
