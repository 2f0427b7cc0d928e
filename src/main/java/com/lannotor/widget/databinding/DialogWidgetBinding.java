/*
 * Binds the widget dialog: an image view and confirm and edit buttons, each looked up once under
 * root.
 */
package com.lannotor.widget.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.lannotor.widget.R;
import com.lekebang.gyjyf.LayoutBinding;

/**
 * Binding for R.layout.dialog_widget.
 */
public class DialogWidgetBinding extends LayoutBinding {
    @NonNull
    public final ImageView ivWidget;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnEdit;

    public DialogWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // The ids after root are those of the two buttons bound below, and the image view's id is
        // not among them.
        super(bindingComponent, root, R.id.btn_confirm, R.id.btn_edit);
        ivWidget = root.findViewById(R.id.iv_widget);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnEdit = root.findViewById(R.id.btn_edit);
    }
}
