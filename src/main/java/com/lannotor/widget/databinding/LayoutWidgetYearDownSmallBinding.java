/*
 * Holds the same views as the large year-down binding except the surplus text. It looks them up
 * once, by id, at construction, and keeps them for YearProgressCard.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.CircleProgressView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_year_down_small.
 */
public class LayoutWidgetYearDownSmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvPercentage;
    @NonNull
    public final CircleProgressView progressBar;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetYearDownSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Every id must exist in the small layout, or its field ends up null despite the
        // annotation.
        widgetContainer = root.findViewById(R.id.widget_container);
        tvTitle = root.findViewById(R.id.tv_title);
        tvPercentage = root.findViewById(R.id.tv_percentage);
        progressBar = root.findViewById(R.id.progress_bar);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
