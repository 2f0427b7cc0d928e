/*
 * View holder for the sound-meter screen: a nested title-bar binding, the meter view, a switch and
 * three reading labels.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.widget.view.DecibelView;

/**
 * Binding for R.layout.activity_decibel2 (the sound meter).
 */
public class ActivityDecibel2Binding extends LayoutBinding {
    @NonNull
    public final LayoutTitleBarBinding include6;
    @NonNull
    public final DecibelView decibelView;
    @NonNull
    public final Switch stGxh;
    @NonNull
    public final TextView tvDecibeMin;
    @NonNull
    public final TextView tvDecibeMiddle;
    @NonNull
    public final TextView tvDecibeMax;

    public ActivityDecibel2Binding(DataBindingComponent bindingComponent, View root) {
        // Both ids sit inside the included title bar; findViewById searches the whole tree, so
        // this binding's listener reaches them, while the nested binding registers no clickable
        // views of its own.
        super(bindingComponent, root, R.id.ic_back, R.id.tv_title_right);
        include6 = new LayoutTitleBarBinding(bindingComponent, root.findViewById(R.id.include6));
        decibelView = root.findViewById(R.id.decibel_view);
        stGxh = root.findViewById(R.id.stGxh);
        // No variable feeds these three labels; their text is set from outside the binding.
        tvDecibeMin = root.findViewById(R.id.tv_decibe_min);
        tvDecibeMiddle = root.findViewById(R.id.tv_decibe_middle);
        tvDecibeMax = root.findViewById(R.id.tv_decibe_max);
    }
}
