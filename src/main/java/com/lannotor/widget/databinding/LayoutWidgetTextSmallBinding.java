/*
 * Looks up the container, content and name views of the small text widget layout once, by id, at
 * construction. The names match the large text binding's, so TextWidgetState accepts either.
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
 * Binding for R.layout.layout_widget_text_small.
 */
public class LayoutWidgetTextSmallBinding extends LayoutBinding {
    @NonNull
    public final LinearLayout widgetContainer;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvWidgetName;

    public LayoutWidgetTextSmallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Missing ids leave these fields null, so the small layout must declare the same three
        // ids.
        widgetContainer = root.findViewById(R.id.widget_container);
        tvContent = root.findViewById(R.id.tv_content);
        tvWidgetName = root.findViewById(R.id.tv_widget_name);
    }
}
