/*
 * Looks up the container, the four RemainProgressView bars and the name view of the large
 * time-remaining layout once, by id, when the binding is built, and keeps them for
 * TimeProgressCard. The bars are custom views, not text views.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.RemainProgressView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_time_remaining.
 */
public class LayoutWidgetTimeRemainingBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final RemainProgressView vDay;
    @NonNull
    public final RemainProgressView vWeek;
    @NonNull
    public final RemainProgressView vMonth;
    @NonNull
    public final RemainProgressView vYear;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetTimeRemainingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        // The assignment casts each found view to RemainProgressView, so the views with these ids
        // must be that class or a subclass. Otherwise ClassCastException is thrown while the
        // binding is built.
        vDay = root.findViewById(R.id.v_day);
        vWeek = root.findViewById(R.id.v_week);
        vMonth = root.findViewById(R.id.v_month);
        vYear = root.findViewById(R.id.v_year);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
