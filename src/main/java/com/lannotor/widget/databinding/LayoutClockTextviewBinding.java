/*
 * Binds the clock text layout: seven text views, found under root in the order their fields are
 * declared.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_clock_textview.
 */
public class LayoutClockTextviewBinding extends LayoutBinding {
    @NonNull
    public final TextView dtv;
    /**
     * Hour and minute each have a tv field, a dtv field and a dtv place field. The layout decides
     * how they are arranged, and this class only holds references to them.
     */
    @NonNull
    public final TextView dtvHour;
    @NonNull
    public final TextView dtvHourPlace;
    @NonNull
    public final TextView dtvMin;
    @NonNull
    public final TextView dtvMinPlace;
    @NonNull
    public final TextView tvHour;
    @NonNull
    public final TextView tvMin;

    public LayoutClockTextviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        dtv = root.findViewById(R.id.dtv);
        dtvHour = root.findViewById(R.id.dtv_hour);
        dtvHourPlace = root.findViewById(R.id.dtv_hour_place);
        dtvMin = root.findViewById(R.id.dtv_min);
        dtvMinPlace = root.findViewById(R.id.dtv_min_place);
        tvHour = root.findViewById(R.id.tv_hour);
        tvMin = root.findViewById(R.id.tv_min);
    }
}
