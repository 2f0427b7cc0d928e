package com.seldelix.new_tool_16.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lekebang.gyjyf.LayoutBinding;
import com.lekebang.gyjyf.R;

/**
 * Binding for R.layout.layout_title_bar, the tool screens' title bar (included as include6); the including
 * screen's binding reaches ic_back and tv_title_right with its click listener.
 */
public class LayoutTitleBarBinding extends LayoutBinding {
    @NonNull
    public final ImageView icBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView tvTitleRight;
    private String titleStr;

    public LayoutTitleBarBinding(DataBindingComponent bindingComponent, View root) {
        // No clickable ids: this bar's own listener reaches nothing. The including screen's
        // binding wires ic_back and tv_title_right.
        super(bindingComponent, root);
        icBack = root.findViewById(R.id.ic_back);
        tvTitle = root.findViewById(R.id.tv_title);
        tvTitleRight = root.findViewById(R.id.tv_title_right);
    }

    /**
     * The title shows on the next binding pass, not at once.
     */
    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        // A null title shows an empty label.
        tvTitle.setText(titleStr);
    }
}
