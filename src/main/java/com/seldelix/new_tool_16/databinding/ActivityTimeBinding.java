/*
 * View holder for the countdown setup: title bar, three WheelView pickers, a countdown label, a
 * select button and a container.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.contrarywind.view.WheelView;
import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_time (the countdown's hour, minute and second wheels).
 */
public class ActivityTimeBinding extends LayoutBinding {
    @NonNull
    public final LayoutTitleBarBinding include6;
    @NonNull
    public final WheelView wheelview01;
    @NonNull
    public final WheelView wheelview02;
    @NonNull
    public final WheelView wheelview03;
    @NonNull
    public final TextView txtCountdown;
    @NonNull
    public final TextView btnSelectTime;
    @NonNull
    public final FrameLayout container;

    public ActivityTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The back icon and select button get the listener; the wheels are not in the clickable
        // list, so their selections have to be read through the fields.
        super(bindingComponent, root, R.id.ic_back, R.id.btnSelectTime);
        include6 = new LayoutTitleBarBinding(bindingComponent, root.findViewById(R.id.include6));
        wheelview01 = root.findViewById(R.id.wheelview01);
        wheelview02 = root.findViewById(R.id.wheelview02);
        wheelview03 = root.findViewById(R.id.wheelview03);
        // No variable feeds this label; its text comes from outside the binding.
        txtCountdown = root.findViewById(R.id.txtCountdown);
        btnSelectTime = root.findViewById(R.id.btnSelectTime);
        container = root.findViewById(R.id.container);
    }
}
