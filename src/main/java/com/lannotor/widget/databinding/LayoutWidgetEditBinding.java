/*
 * Binds the included edit-options layout: a SeekBar and its text for background transparency, plus
 * two ColorSelectorView fields for text colour and background colour.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lannotor.widget.widget.view.color.ColorSelectorView;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.layout_widget_edit.
 */
public class LayoutWidgetEditBinding extends LayoutBinding {
    @NonNull
    public final SeekBar sbBgTransparent;
    @NonNull
    public final TextView tvBgTransparent;
    @NonNull
    public final ColorSelectorView textColorSelector;
    @NonNull
    public final ColorSelectorView bgColorSelector;

    /**
     * root is the include's own root handed over by ActivityWidgetEditBinding, so these ids are
     * searched only inside that include.
     */
    public LayoutWidgetEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        sbBgTransparent = root.findViewById(R.id.sb_bg_transparent);
        tvBgTransparent = root.findViewById(R.id.tv_bg_transparent);
        textColorSelector = root.findViewById(R.id.text_color_selector);
        bgColorSelector = root.findViewById(R.id.bg_color_selector);
    }
}
