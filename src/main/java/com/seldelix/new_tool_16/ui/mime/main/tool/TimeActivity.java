/*
 * Lets the user pick a countdown length on three non-cyclic wheels for hours, minutes and seconds,
 * and starts CountDownClockActivity with the total in seconds. Each wheel's listener stores its
 * value in a field and rewrites the label from all three fields, so the label always shows the
 * latest picks. The start button only navigates when the total is above zero.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.ActivityTimeBinding;
import com.viterbi.basecore.BaseCoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class TimeActivity extends BaseActivity<ActivityTimeBinding, BasePresenter> {


    /**
     * Kept as fields so each selection listener can turn a wheel index back into its number.
     */
    NumericWheelAdapter wheelAdapter1, wheelAdapter2, wheelAdapter3;

    /**
     * The picked hour, minute and second; all start at 0 until a wheel reports a selection.
     */
    private int hour;
    private int minute;
    private int second;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);


    }

    @Override
    public void initView() {
        binding.include6.setTitleStr("倒计时");
        // Non-cyclic, so scrolling stops at the range ends instead of wrapping from the last value
        // back to 0.
        binding.wheelview01.setCyclic(false);
        // Hours run 0 to 23; minutes and seconds below run 0 to 59.
        wheelAdapter1 = new NumericWheelAdapter(0, 23);
        binding.wheelview01.setAdapter(wheelAdapter1);
        binding.wheelview01.setOnItemSelectedListener(index -> {

            // getItem returns an Object, hence the Integer cast; with a range starting at 0, the
            // value equals the index.
            hour = (Integer) wheelAdapter1.getItem(index);
            // The label is not zero-padded, e.g. 1 h 5 min 0 s shows as 1:5:0.
            binding.txtCountdown.setText(hour + ":" + minute + ":" + second);

        });
        binding.wheelview02.setCyclic(false);
        wheelAdapter2 = new NumericWheelAdapter(0, 59);
        binding.wheelview02.setAdapter(wheelAdapter2);
        binding.wheelview02.setOnItemSelectedListener(index -> {

            minute = (Integer) wheelAdapter2.getItem(index);
            binding.txtCountdown.setText(hour + ":" + minute + ":" + second);

        });
        binding.wheelview03.setCyclic(false);
        wheelAdapter3 = new NumericWheelAdapter(0, 59);
        binding.wheelview03.setAdapter(wheelAdapter3);
        binding.wheelview03.setOnItemSelectedListener(index -> {

            second = (Integer) wheelAdapter3.getItem(index);
            binding.txtCountdown.setText(hour + ":" + minute + ":" + second);

        });
        // Before any selection the label reads 0:0:0.
        binding.txtCountdown.setText(hour + ":" + minute + ":" + second);
        BaseCoreManager.getInstance().showInContainer(this, binding.container);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.btnSelectTime:
                // Total in seconds, e.g. 1:30:5 gives 3600 + 1800 + 5 = 5405; the maximum,
                // 23:59:59, is 86399, so the int arithmetic cannot overflow before widening to
                // long.
                long time = hour * 60 * 60 + minute * 60 + second;
                // When all three wheels are at 0 nothing happens and no message is shown.
                if (time > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("time", time);
                    skipAct(CountDownClockActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the label from the stored fields whenever the screen returns to the foreground.
        binding.txtCountdown.setText(hour + ":" + minute + ":" + second);
    }
}
