package com.lekebang.gyjyf;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.databinding.WidgetTextBindingImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The app's binding mapper, written by hand as the data-binding compiler would generate it: each layout id
 * maps to its binding, and each root tag "layout/<name>_0" back to the layout id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();

    static {
        BINDINGS.put(R.layout.widget_text, WidgetTextBindingImpl::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> factory = BINDINGS.get(layoutId);
        return factory == null ? null : factory.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no layout has a <merge> root
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
        String name = tag.substring("layout/".length(), tag.length() - 2);
        for (int i = 0; i < BINDINGS.size(); i++) {
            int layoutId = BINDINGS.keyAt(i);
            if (name.equals(resourceName(layoutId))) return layoutId;
        }
        return 0;
    }

    private static String resourceName(int layoutId) {
        try {
            for (java.lang.reflect.Field field : R.layout.class.getFields()) {
                if (field.getInt(null) == layoutId) return field.getName();
            }
        } catch (IllegalAccessException ignored) {
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return localId == 0 ? "_all" : localId == com.lannotor.widget.BindingVariableIds.onClick ? "onClick" : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList<>();
    }
}
