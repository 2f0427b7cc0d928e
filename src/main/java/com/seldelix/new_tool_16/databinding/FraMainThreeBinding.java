/*
 * View holder for the check-in tab: a calendar strip list, an entry list, a zwtit label, a
 * container and an add button.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.fra_main_three.
 */
public class FraMainThreeBinding extends LayoutBinding {
    @NonNull
    public final TextView text2;
    @NonNull
    public final RecyclerView calendarRecycler;
    @NonNull
    public final RecyclerView rcRec;
    @NonNull
    public final TextView zwtit;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView icAdd;

    public FraMainThreeBinding(DataBindingComponent bindingComponent, View root) {
        // Only ic_add receives the listener.
        super(bindingComponent, root, R.id.ic_add);
        text2 = root.findViewById(R.id.text2);
        // Neither list is given an adapter or layout manager here, and a RecyclerView without them
        // shows nothing.
        calendarRecycler = root.findViewById(R.id.calendarRecycler);
        rcRec = root.findViewById(R.id.rcRec);
        // Kept only as a field; nothing in the binding sets its text.
        zwtit = root.findViewById(R.id.zwtit);
        container = root.findViewById(R.id.container);
        icAdd = root.findViewById(R.id.ic_add);
    }
}
