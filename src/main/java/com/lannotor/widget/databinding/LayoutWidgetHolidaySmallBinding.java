/*
 * Looks up the five views of the small holiday widget layout by id, once, when the binding is
 * built. The field names match the large binding's, so HolidayPresenter's two constructors read
 * them the same way.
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
 * Binding for R.layout.layout_widget_holiday_small.
 */
public class LayoutWidgetHolidaySmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvHolidayName;
    @NonNull
    public final TextView tvHolidayDays;
    @NonNull
    public final TextView tvHolidayDate;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetHolidaySmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the inflated root lacks, so this layout must keep
        // all five ids for the non-null fields to hold.
        widgetContainer = root.findViewById(R.id.widget_container);
        tvHolidayName = root.findViewById(R.id.tv_holiday_name);
        tvHolidayDays = root.findViewById(R.id.tv_holiday_days);
        tvHolidayDate = root.findViewById(R.id.tv_holiday_date);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
