/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

/**
 * The common dialogs.
 */
public class DialogUtil {

    public static ConfirmDialog showConfirmDialog(Context context, String title, String message, ConfirmDialog.OnConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context, title, message, listener);
        dialog.show();
        return dialog;
    }

    /** The loading state: a spinner the user can't dismiss. */
    public static Dialog createLoadingDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setView(new ProgressBar(context))
                .setCancelable(false)
                .create();
    }
}
