/*
 * View holder for composing the caption: title bar, text input, two colour lists and a show
 * button.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_marquee_edit (composing the scrolling caption).
 */
public class ActivityMarqueeEditBinding extends LayoutBinding {
    @NonNull
    public final LayoutTitleBarBinding include6;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final RecyclerView colorRec1;
    @NonNull
    public final RecyclerView colorRec2;
    @NonNull
    public final TextView btnShow;

    public ActivityMarqueeEditBinding(DataBindingComponent bindingComponent, View root) {
        // The back icon and show button share the listener; the title bar's right icon is left
        // without one.
        super(bindingComponent, root, R.id.ic_back, R.id.btn_show);
        include6 = new LayoutTitleBarBinding(bindingComponent, root.findViewById(R.id.include6));
        etContent = root.findViewById(R.id.et_content);
        // Two separate lists; the binding attaches no adapter or layout manager to either.
        colorRec1 = root.findViewById(R.id.colorRec1);
        colorRec2 = root.findViewById(R.id.colorRec2);
        btnShow = root.findViewById(R.id.btn_show);
    }
}
