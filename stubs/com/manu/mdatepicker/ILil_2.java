/* Stand-in for com.manu.mdatepicker's date picker dialog and builder (MDatePicker, not served by any registry), under the names its caller EditWidgetActivity.btnClickDateBottom uses: written from that caller. */
package com.manu.mdatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Builds a dialog with a date picker (today first); its confirm button passes the picked day, at
 * midnight, in milliseconds to the listener.
 */
public class ILil_2 {
    private final Context context;
    private int gravity = Gravity.CENTER;
    private I1I_2 listener;

    private ILil_2(Context context) {
        this.context = context;
    }

    public static ILil_2 iIlLiL(Context context) {
        return new ILil_2(context);
    }

    /** Where the dialog sits on the screen (a Gravity value). */
    public ILil_2 Ilil(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public ILil_2 l丨Li1LL(I1I_2 listener) {
        this.listener = listener;
        return this;
    }

    // The library's other options; this dialog picks a day and nothing more.
    public ILil_2 I1I(boolean value) {
        return this;
    }

    public ILil_2 iI丨LLL1(boolean value) {
        return this;
    }

    public ILil_2 I丨iL(boolean value) {
        return this;
    }

    public ILil_2 I丨L(String value) {
        return this;
    }

    public Dialog ILil() {
        DatePicker picker = new DatePicker(context);
        Calendar today = Calendar.getInstance();
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(picker)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.clear();
                        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        listener.IL1Iii(calendar.getTimeInMillis());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public interface I1I_2 {
        void IL1Iii(long time);
    }
}
