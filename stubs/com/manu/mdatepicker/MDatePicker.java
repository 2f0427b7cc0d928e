/* Stand-in for com.manu.mdatepicker's MDatePicker date dialog and its builder (not served by any registry): the members EditWidgetActivity.btnClickDateBottom calls, written from that caller. */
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
public class MDatePicker {
    private final Context context;
    private int gravity = Gravity.CENTER;
    private OnDateResultListener listener;

    private MDatePicker(Context context) {
        this.context = context;
    }

    public static MDatePicker create(Context context) {
        return new MDatePicker(context);
    }

    /** Where the dialog sits on the screen (a Gravity value). */
    public MDatePicker setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MDatePicker setOnDateResultListener(OnDateResultListener listener) {
        this.listener = listener;
        return this;
    }

    // The library's other options; this dialog picks a day and nothing more.
    public MDatePicker setCanceledTouchOutside(boolean value) {
        return this;
    }

    /**
     * Ignored: no time is picked and the result is always local midnight, whatever this is set to.
     */
    public MDatePicker setSupportTime(boolean value) {
        return this;
    }

    public MDatePicker setTwelveHour(boolean value) {
        return this;
    }

    /**
     * Ignored: the picker keeps the platform font.
     */
    public MDatePicker setFontType(String value) {
        return this;
    }

    public Dialog build() {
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
                        listener.onDateResult(calendar.getTimeInMillis());
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.getWindow().setGravity(gravity);
        return dialog;
    }

    public interface OnDateResultListener {
        void onDateResult(long time);
    }
}
