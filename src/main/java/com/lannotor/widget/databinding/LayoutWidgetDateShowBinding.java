/*
 * Binds the large first date show preview: a container, date, week and date-time text views and
 * the widget name, each found under root.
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
 * Binding for R.layout.layout_widget_date_show.
 */
public class LayoutWidgetDateShowBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvDate;
    /**
     * The week here is a plain TextView under tv_date_week, whereas the DateShow2 and DateShow3
     * bindings use a WeekView under v_week.
     */
    @NonNull
    public final TextView tvDateWeek;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetDateShowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tvDate = root.findViewById(R.id.tv_date);
        tvDateWeek = root.findViewById(R.id.tv_date_week);
        tvDateTime = root.findViewById(R.id.tv_date_time);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
