/*
 * Looks up the same six views as the large souvenir binding, with the same names and types, from
 * the small layout, once, at construction. This lets MemorialDayCard be built from either binding.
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
 * Binding for R.layout.layout_widget_souvenir_small.
 */
public class LayoutWidgetSouvenirSmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final LinearLayout vTitleBg;
    @NonNull
    public final TextView tvSouvenirDateSpan;
    @NonNull
    public final TextView tvSouvenirDate;
    @NonNull
    public final TextView tvSouvenirName;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetSouvenirSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // If an id is absent from the root the field stays null despite @NonNull, and a view of
        // the wrong class throws ClassCastException here.
        widgetContainer = root.findViewById(R.id.widget_container);
        vTitleBg = root.findViewById(R.id.v_title_bg);
        tvSouvenirDateSpan = root.findViewById(R.id.tv_souvenir_date_span);
        tvSouvenirDate = root.findViewById(R.id.tv_souvenir_date);
        tvSouvenirName = root.findViewById(R.id.tv_souvenir_name);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
