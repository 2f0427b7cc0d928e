/*
 * Binds the small fourth date show preview, the only DateShow4 size registered in WidgetTypes and
 * given a stub on the edit screen. It holds a container, three numbered text views, date-time text
 * and the widget name.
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
 * Binding for R.layout.layout_widget_date_show4_small.
 */
public class LayoutWidgetDateShow4SmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    /**
     * Unlike the other date show bindings, this one has no tv_date or v_week field and binds tv01,
     * tv02 and tv03 instead.
     */
    @NonNull
    public final TextView tv01;
    @NonNull
    public final TextView tv02;
    @NonNull
    public final TextView tv03;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetDateShow4SmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tv01 = root.findViewById(R.id.tv01);
        tv02 = root.findViewById(R.id.tv02);
        tv03 = root.findViewById(R.id.tv03);
        tvDateTime = root.findViewById(R.id.tv_date_time);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
