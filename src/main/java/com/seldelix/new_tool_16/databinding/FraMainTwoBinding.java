/*
 * View holder for the tools tab: a heading, three FlipLayout views and a container, with six tool
 * entries taking the click listener.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.widget.view.FlipLayout;

/**
 * Binding for R.layout.fra_main_two (the tools tab).
 */
public class FraMainTwoBinding extends LayoutBinding {
    @NonNull
    public final TextView text2;
    @NonNull
    public final FlipLayout bitFlip1;
    @NonNull
    public final FlipLayout bitFlip2;
    @NonNull
    public final FlipLayout bitFlip3;
    @NonNull
    public final FrameLayout container;

    public FraMainTwoBinding(DataBindingComponent bindingComponent, View root) {
        // The six entries have no fields, so a handler tells them apart only by v.getId().
        super(bindingComponent, root, R.id.ic_djs, R.id.ic_jsq, R.id.ic_fbcs, R.id.ic_znz, R.id.ic_dm, R.id.ic_fdj);
        text2 = root.findViewById(R.id.text2);
        // The FlipLayout fields are not among the clickable views of this binding.
        bitFlip1 = root.findViewById(R.id.bitFlip1);
        bitFlip2 = root.findViewById(R.id.bitFlip2);
        bitFlip3 = root.findViewById(R.id.bitFlip3);
        container = root.findViewById(R.id.container);
    }
}
