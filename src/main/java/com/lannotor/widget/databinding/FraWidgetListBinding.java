/*
 * Binds the widget list fragment layout, exposing only its RecyclerView. No adapter or layout
 * manager is set here, and a RecyclerView shows no items until callers attach both.
 */
package com.lannotor.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.fra_widget_list.
 */
public class FraWidgetListBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView rvWidgetList;

    public FraWidgetListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        rvWidgetList = root.findViewById(R.id.rv_widget_list);
    }
}
