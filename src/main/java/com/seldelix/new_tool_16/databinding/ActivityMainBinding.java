/*
 * View holder for the main screen, with the tab labels doubling as the clickable views.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_main: the page container and the four tab labels.
 */
public class ActivityMainBinding extends LayoutBinding {
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final TextView tabHome;
    @NonNull
    public final TextView tabTool;
    @NonNull
    public final TextView tabCard;
    @NonNull
    public final TextView tabMine;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Each tab both receives the listener and is kept as a field, so one handler can switch on
        // v.getId() while the screen still reaches each tab directly.
        super(bindingComponent, root, R.id.tab_home, R.id.tab_tool, R.id.tab_card, R.id.tab_mine);
        // Only stored; the binding puts nothing into it.
        flContent = root.findViewById(R.id.fl_content);
        tabHome = root.findViewById(R.id.tab_home);
        tabTool = root.findViewById(R.id.tab_tool);
        tabCard = root.findViewById(R.id.tab_card);
        tabMine = root.findViewById(R.id.tab_mine);
    }
}
