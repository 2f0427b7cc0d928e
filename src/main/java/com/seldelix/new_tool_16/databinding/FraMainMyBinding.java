/*
 * View holder for the settings tab. Besides the onClick listener, it carries one String variable,
 * the cache size, which is written into its label on each binding pass.
 */
package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.fra_main_my; the totalCacheSize variable is shown in the clear-cache row.
 */
public class FraMainMyBinding extends LayoutBinding {
    @NonNull
    public final TextView text2;
    @NonNull
    public final CompoundButton stGxh;
    @NonNull
    public final View llYinsiSetting;
    @NonNull
    public final TextView tvCacheSize;
    /**
     * Null until set; setText(null) leaves the label empty.
     */
    private String totalCacheSize;

    public FraMainMyBinding(DataBindingComponent bindingComponent, View root) {
        // Six rows receive the listener; only ll_yinsi_setting is also kept as a field, so a
        // handler tells the others apart by id.
        super(bindingComponent, root, R.id.ll_mine_tiaokuan, R.id.ll_mine_yinsi, R.id.ll_mine_about_us,
                R.id.ll_mine_message, R.id.ll_yinsi_setting, R.id.ll_mine_clear);
        text2 = root.findViewById(R.id.text2);
        stGxh = root.findViewById(R.id.stGxh);
        llYinsiSetting = root.findViewById(R.id.ll_yinsi_setting);
        tvCacheSize = root.findViewById(R.id.tv_cache_size);
    }

    public void setTotalCacheSize(String totalCacheSize) {
        this.totalCacheSize = totalCacheSize;
        // The label changes on the next binding pass, not during this call.
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        tvCacheSize.setText(totalCacheSize);
    }
}
