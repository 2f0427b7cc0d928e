/*
 * Binds one time-remaining item row: a label, a ProgressBar and a percentage text, all looked up
 * under root. Callers set the values, not this class.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_item_time_remaining.
 */
public class LayoutItemTimeRemainingBinding extends LayoutBinding {
    @NonNull
    public final TextView tv;
    /**
     * The bar's max and progress come from the layout or from callers, since this class never sets
     * them.
     */
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvPercentage;

    public LayoutItemTimeRemainingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tv = root.findViewById(R.id.tv);
        pb = root.findViewById(R.id.pb);
        tvPercentage = root.findViewById(R.id.tv_percentage);
    }
}
