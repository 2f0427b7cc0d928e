/*
 * View holder for the add-entry screen: content input plus date and time fields.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.activity_add_day.
 */
public class ActivityAddDayBinding extends LayoutBinding {
    @NonNull
    public final EditText etContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;

    public ActivityAddDayBinding(DataBindingComponent bindingComponent, View root) {
        // Date, time and save views all receive the onClick listener; the save view has no field,
        // so a handler tells it apart by id.
        super(bindingComponent, root, R.id.tv_date, R.id.tv_time, R.id.btn_save);
        etContent = root.findViewById(R.id.et_content);
        tvDate = root.findViewById(R.id.tv_date);
        tvTime = root.findViewById(R.id.tv_time);
    }
}
