/*
 * View holder for the launch screen: a container and a masker view.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_launcher.
 */
public class ActivityLauncherBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final View masker;

    public ActivityLauncherBinding(DataBindingComponent bindingComponent, View root) {
        // No clickable ids, so a listener set on this binding is stored but reaches no view.
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        masker = root.findViewById(R.id.masker);
    }
}
