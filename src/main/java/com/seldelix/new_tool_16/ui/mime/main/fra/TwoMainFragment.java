/*
 * Shows a flip clock of hours, minutes and seconds above a set of tool shortcuts. initView sets
 * the three flip views to the time held in lastTick and starts a Timer. From one second later,
 * that Timer calls start once per second. start compares the current time with lastTick, flips
 * each field forward by one when it has changed, and then stores the current time as the new
 * lastTick. onDestroyView cancels the Timer.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import android.Manifest;
import android.view.View;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.FraMainTwoBinding;
import com.seldelix.new_tool_16.ui.mime.main.tool.CalculatorActivity;
import com.seldelix.new_tool_16.ui.mime.main.tool.CompassActivity;
import com.seldelix.new_tool_16.ui.mime.main.tool.Decibel2Activity;
import com.seldelix.new_tool_16.ui.mime.main.tool.MagnifierActivity;
import com.seldelix.new_tool_16.ui.mime.main.tool.MarqueeEditActivity;
import com.seldelix.new_tool_16.ui.mime.main.tool.TimeActivity;
import com.seldelix.new_tool_16.utils.VTBStringUtils;
import com.seldelix.new_tool_16.widget.view.FlipLayout;
import com.viterbi.basecore.AdKeys;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.PermissionUtil;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class TwoMainFragment extends BaseFragment<FraMainTwoBinding, BasePresenter> implements FlipLayout.FlipOverListener {

    /**
     * The time last shown on the clock, first read when the fragment is constructed and replaced
     * on each tick.
     */
    private Calendar lastTick = Calendar.getInstance();
    private Timer timer;

    public static String HOUR = "HOUR";
    public static String MIN = "MINUTE";
    public static String SEC = "SECOND";


    public static TwoMainFragment newInstance() {
        TwoMainFragment fragment = new TwoMainFragment();
        return fragment;
    }


    /**
     * 判断时间
     */
    public boolean isAfternoon(){
        java.text.SimpleDateFormat sdf =   new java.text.SimpleDateFormat("HH");
        String date = sdf.format(new java.util.Date());
        int hour =  Integer.parseInt(date);
        if (hour >= 13 && hour <= 24){
            return true;
        }
        return false;
    }

    @Override
    public void initView() {
        if (isAfternoon()){
            binding.text2.setText("Good afternoon, welcome back");
        }else {
            binding.text2.setText("Good morning, welcome back");
        }
        // Each group starts at lastTick's value for its field, passed together with 24 or 60, the
        // number of values that field takes.
        binding.bitFlip1.flip(lastTick.get(Calendar.HOUR_OF_DAY), 24, HOUR);
        binding.bitFlip2.flip(lastTick.get(Calendar.MINUTE), 60, MIN);
        binding.bitFlip3.flip(lastTick.get(Calendar.SECOND), 60, SEC);

        //======================期初执行定时器================
        timer = new Timer();
        // The first call comes 1000 ms after scheduling and later calls come 1000 ms apart; the
        // task runs on the Timer's own thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                start();
            }
        }, 1000, 1000);

        //Set banners
        AdManager.getInstance().showBanner(getActivity(), binding.container);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_two;
    }

    @Override
    public void onFLipOver(FlipLayout view) {

    }

    /**
     * Flips a field by exactly one whenever it differs from lastTick. When seconds go from 41 to
     * 42, s is 1 and only the seconds group flips. At midnight, going from 23:59:59 to 00:00:00
     * gives h = -23 and m = s = -59, and all three groups flip. A late tick that skips a second
     * still flips only once, and a tick within the same second flips nothing.
     */
    public void start() {
        Calendar now = Calendar.getInstance();

        int newHour = now.get(Calendar.HOUR_OF_DAY);
        int newMin = now.get(Calendar.MINUTE);
        int newSec = now.get(Calendar.SECOND);

        int hour = lastTick.get(Calendar.HOUR_OF_DAY);
        int minute = lastTick.get(Calendar.MINUTE);
        int second = lastTick.get(Calendar.SECOND);

        // The old field values have already been read, so lastTick can take the new time before
        // the differences are worked out.
        lastTick = now;

        int h = newHour - hour;
        int m = newMin - minute;
        int s = newSec - second;


        // Checks for -23 to catch the wrap from hour 23 to hour 0; the minute and second checks
        // use -59 for the same reason.
        if (h >= 1 || h == -23) {
            binding.bitFlip1.smoothFlip(1, 24, HOUR, false);
        }

        if (m >= 1 || m == -59) {
            binding.bitFlip2.smoothFlip(1, 60, MIN, false);
        }

        if (s >= 1 || s == -59) {
            binding.bitFlip3.smoothFlip(1, 60, SEC, false);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()){
            case R.id.ic_djs:
                skipAct(TimeActivity.class);
                break;
            case R.id.ic_jsq:
                skipAct(CalculatorActivity.class);
                break;
            case R.id.ic_fbcs:
                skipAct(Decibel2Activity.class);
                break;
            case R.id.ic_znz:
                skipAct(CompassActivity.class);
                break;
            case R.id.ic_dm:
                skipAct(MarqueeEditActivity.class);
                break;
            case R.id.ic_fdj:
                // Opens the magnifier only when the camera permission is granted; a refusal leaves
                // the user on this page.
                PermissionUtil.requestPermission(mContext, true, true, "",
                        "当前功能需要使用相机权限, 点击确定查看授权详细信息和服务的具体功能用途",
                        true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.OnPermissionResultListener() {
                            @Override
                            public void onResult(boolean isAllGranted) {
                                if (isAllGranted){
                                    skipAct(MagnifierActivity.class);
                                }
                            }
                        }, Manifest.permission.CAMERA);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown on every resume, keyed to this page.
        AdManager.getInstance().showInterstitial(getActivity(), AdKeys.PAGE_TWO);
    }

    @Override
    public void onDestroyView() {
        // The clock ticks for as long as its view lives; initView starts it again with a new view.
        timer.cancel();
        super.onDestroyView();
    }
}
