package com.seldelix.new_tool_16.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lekebang.gyjyf.R;

/**
 * Asks before deleting: a delete and a cancel button; a tap on either closes the dialog and reaches the
 * button listener with the tapped button.
 */
public class DeleteDialog extends Dialog {
    private View.OnClickListener onButtonClickListener;

    public DeleteDialog(Context context) {
        super(context);
    }

    /**
     * Must be called before show(); until then the dialog has no content and no buttons.
     */
    public void initDialog() {
        setContentView(R.layout.dialog_delete);
        View.OnClickListener onClick = v -> {
            // The dialog closes first, so the listener sees it closed.
            dismiss();
            // The listener is optional. It gets the tapped view, so it must compare the id with
            // R.id.delete.
            if (onButtonClickListener != null) onButtonClickListener.onClick(v);
        };
        findViewById(R.id.delete).setOnClickListener(onClick);
        findViewById(R.id.cancel).setOnClickListener(onClick);
    }

    public void setOnButtonClickListener(View.OnClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }
}
