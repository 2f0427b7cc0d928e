/*
 * One Calendar holds the chosen moment. It starts at now; each picker changes part of it and
 * redraws both labels. Save writes the text and the moment, in VTBTimeUtils' pattern, into the
 * check-in table through DatabaseManager's DAO, then closes the screen.
 */
package com.seldelix.new_tool_16.ui.mime.main.takecard;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.databinding.ActivityAddDayBinding;
import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.seldelix.new_tool_16.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

import java.util.Calendar;

/**
 * Adds a check-in entry: its text, and its date and time (now by default); saved as not done.
 */
public class AddDayActivity extends BaseActivity<ActivityAddDayBinding, BasePresenter> {

    /**
     * Shared by both pickers and by save; seconds keep the opening value until a time is picked.
     */
    private final Calendar calendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_add_day);
    }

    @Override
    public void initView() {
        setTitle("添加打卡");
        showDateTime();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    private void showDateTime() {
        // Date and time labels are formatted from the same Calendar, so they always agree with
        // what save will store.
        binding.tvDate.setText(DateFormat.format("yyyy-MM-dd", calendar));
        binding.tvTime.setText(DateFormat.format("HH:mm", calendar));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tv_date) {
            new DatePickerDialog(this, (view, year, month, day) -> {
                // The picker gives a zero-based month, which is what Calendar.set expects; hour,
                // minute and second are untouched.
                calendar.set(year, month, day);
                showDateTime();
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        } else if (id == R.id.tv_time) {
            new TimePickerDialog(this, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so the saved time falls on the minute picked, e.g. 08:30 is
                // stored as 08:30:00.
                calendar.set(Calendar.SECOND, 0);
                showDateTime();
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        } else if (id == R.id.btn_save) {
            String content = binding.etContent.getText().toString();
            // Empty text shows a prompt and saves nothing; text of spaces alone is not empty and
            // is saved.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.show("请输入打卡内容");
                return;
            }
            DayapEntity entity = new DayapEntity();
            entity.setContext(content);
            entity.setTime(VTBTimeUtils.DateToStr(calendar.getTime()));
            // A new entry always starts as not done.
            entity.setFinish(false);
            DatabaseManager.getInstance(this).getDayapDao().insert(entity);
            ToastUtil.show("添加成功");
            finish();
        }
    }
}
