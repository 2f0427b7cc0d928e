package com.lannotor.widget.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lannotor.widget.R;

/**
 * Tells how to add a widget from the launcher's own widget list, for launchers that refuse pin requests.
 */
public class WidgetGuideDialog extends Dialog {

    public WidgetGuideDialog(@NonNull Context context) {
        super(context, R.style.widget_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so its views exist only once the dialog is created.
        setContentView(R.layout.dialog_widget_guide);
        // The only button just closes the dialog.
        findViewById(R.id.btn_guide_ok).setOnClickListener(v -> dismiss());
    }
}
