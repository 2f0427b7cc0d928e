/*
 * View holder for the sound-meter history: title bar, a list and a zwtit label.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_his_decibel (the sound meter's history).
 */
public class ActivityHisDecibelBinding extends LayoutBinding {
    @NonNull
    public final LayoutTitleBarBinding include6;
    @NonNull
    public final RecyclerView hisRec;
    @NonNull
    public final TextView zwtit;

    public ActivityHisDecibelBinding(DataBindingComponent bindingComponent, View root) {
        // The back and right title-bar icons get this binding's listener through the included
        // layout.
        super(bindingComponent, root, R.id.ic_back, R.id.tv_title_right);
        include6 = new LayoutTitleBarBinding(bindingComponent, root.findViewById(R.id.include6));
        hisRec = root.findViewById(R.id.hisRec);
        // Assigned only at construction; the binding never sets its text or visibility.
        zwtit = root.findViewById(R.id.zwtit);
    }
}
