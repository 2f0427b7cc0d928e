/*
 * Unlike the large variant, this binding holds no progress views of its own. It wraps four
 * sub-views by id in nested LayoutItemTimeRemainingBinding objects, each built with the same
 * binding component, next to the container and name views.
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
 * Binding for R.layout.layout_widget_time_remaining_small.
 */
public class LayoutWidgetTimeRemainingSmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvWidgetName;
    @NonNull
    public final LayoutItemTimeRemainingBinding item1;
    @NonNull
    public final LayoutItemTimeRemainingBinding item2;
    @NonNull
    public final LayoutItemTimeRemainingBinding item3;
    @NonNull
    public final LayoutItemTimeRemainingBinding item4;

    public LayoutWidgetTimeRemainingSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        widgetContainer = root.findViewById(R.id.widget_container);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
        // Each nested binding is rooted at the view found under its id, and each one looks its own
        // views up below that root. If an id is missing it is handed a null root, so all four item
        // ids must exist.
        item1 = new LayoutItemTimeRemainingBinding(bindingComponent, root.findViewById(R.id.item1));
        item2 = new LayoutItemTimeRemainingBinding(bindingComponent, root.findViewById(R.id.item2));
        item3 = new LayoutItemTimeRemainingBinding(bindingComponent, root.findViewById(R.id.item3));
        item4 = new LayoutItemTimeRemainingBinding(bindingComponent, root.findViewById(R.id.item4));
    }
}
