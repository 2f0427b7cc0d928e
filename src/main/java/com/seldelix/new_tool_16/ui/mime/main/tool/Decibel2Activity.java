/*
 * Measures sound level from the microphone and stores each session's lowest, middle and highest
 * reading. Turning the switch on asks for the record-audio permission, starts a MediaRecorder and
 * begins a loop that samples its peak amplitude every 500 ms while the recorder exists. Each
 * reading is turned into decibels and eased onto the gauge and the three text fields by an
 * animator, which also updates the running extremes. Turning the switch off, or leaving the screen
 * for good with it still on, stops recording and inserts a row through the decibel DAO. onStop
 * releases the recorder, which ends the loop, and onResume starts it again.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.animation.ValueAnimator;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.databinding.ActivityDecibel2Binding;
import com.seldelix.new_tool_16.entitys.DecibelEntity;
import com.seldelix.new_tool_16.utils.VTBStringUtils;
import com.seldelix.new_tool_16.utils.VTBTimeUtils;
import com.seldelix.new_tool_16.widget.view.DecibelView;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.PermissionUtil;

import java.io.File;

public class Decibel2Activity extends BaseActivity<ActivityDecibel2Binding, BasePresenter> {

    DecibelView decibelView;
    private static int RECORD_AUDIO_PERMISSION_CODE = 1;

    MediaRecorder mMediaRecorder;
    private double db = 0;  //分贝
    /**
     * Reference amplitude that each peak reading is divided by; at 1 the level is simply 20·log10
     * of the raw amplitude, so a peak of 1000 reads 60 dB.
     */
    private int BASE = 1;   //用于计算分贝
    Handler handler = new Handler();

    ValueAnimator valueAnimator;

    /**
     * Start value of the next easing animation; it is set to each new reading after that reading's
     * animation has been built.
     */
    double lastDb = 0;
    //最大值,最小值
    private int maxDb;
    /**
     * A minDb of 0 marks that no reading has been taken yet and is replaced by the first one;
     * maxDb starts at 0, so the first rise sets it.
     */
    private int minDb = 0;
    /**
     * Cache file the recorder writes to; every session records to this same path.
     */
    private String filePath;
    /**
     * 最大录制时长 10分钟
     */
    public static final int MAX_LENGTH = 10 * 60 * 1000;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        binding.stGxh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked means the user has just switched it on, and recording starts only after
                // the permission is granted.
                if (binding.stGxh.isChecked()) {
                    checkPermission();
                } else {
                    // Stopping first clears the recorder, so the sampling loop stops rescheduling
                    // itself before the three fields are read.
                    stopRecord();
                    //录音到数据库
                    String minText = binding.tvDecibeMin.getText().toString();
                    String middleText = binding.tvDecibeMiddle.getText().toString();
                    String maxText = binding.tvDecibeMax.getText().toString();
                    String curDate = VTBTimeUtils.getCurrentDate();
                    // A row is saved only if at least one field shows something other than "0", so
                    // a session with no displayed reading is not stored.
                    if (!minText.equals("0") || !maxText.equals("0") || !middleText.equals("0")) {
                        DecibelEntity decibelEntity = new DecibelEntity();
                        decibelEntity.setMax(maxText);
                        decibelEntity.setMiddle(middleText);
                        decibelEntity.setMin(minText);
                        decibelEntity.setTime(curDate);
                        DatabaseManager.getInstance(mContext).getDecibelDao().insert(decibelEntity);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        binding.include6.setTitleStr("分贝仪");
        binding.include6.tvTitleRight.setImageResource(R.mipmap.aa_ls);
        decibelView = findViewById(R.id.decibel_view);
        filePath = PathUtils.getInternalAppCachePath() + File.separator + "test.mp3";


        //广告
        AdManager.getInstance().showAd(Decibel2Activity.this);
    }

    @Override
    public void onClickCallback(View v) {
        int vId = v.getId();
        if (vId == R.id.ic_back) {
            finish();
        } else if (vId == R.id.tv_title_right) {
            skipAct(HisDecibelActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setDataBindingLayout(R.layout.activity_decibel2);
    }


    /**
     * Eases the gauge from the previous reading to the new one over 400 ms, shorter than the 500
     * ms sampling gap; any animation still running is cancelled first so two never write the views
     * at once.
     */
    private void startAnimator() {
        cancelAnimator();
        valueAnimator = ValueAnimator.ofFloat((float) lastDb, (float) db);
        valueAnimator.setDuration(400);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float curValue = (float) animation.getAnimatedValue();
                decibelView.setDb(curValue);
                // Extremes are taken from every animated frame and truncated to whole decibels;
                // for example, easing from 52.8 to 61.4 ends with maxDb at 61.
                if (curValue > maxDb) {
                    maxDb = (int) curValue;
                    decibelView.setMaxDb(maxDb);
                    binding.tvDecibeMax.setText(String.valueOf(maxDb));
                }
                if (curValue < minDb) {
                    minDb = (int) curValue;
                    decibelView.setMinDb(minDb);
                    binding.tvDecibeMin.setText(String.valueOf(minDb));
                }
                // Middle is the integer mean of the two extremes: max 71 and min 40 give 55.
                binding.tvDecibeMiddle.setText(String.valueOf((maxDb + minDb) / 2));
            }
        });
        valueAnimator.start();

    }

    private void cancelAnimator() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
        }
    }

    Runnable update = new Runnable() {
        @Override
        public void run() {
            updateMicStatus();
        }
    };

    /**
     * Takes one sample and schedules itself again through the update runnable; the loop only
     * continues while mMediaRecorder is set, so stopRecord ends it at the next run.
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            double ratio = (double) getMaxAmplitude() / BASE;
            double db = 0;
            // A peak of 0 or 1, such as the first call, which has nothing sampled yet, gives no
            // level; the gauge keeps its value, but the next sample is still scheduled.
            if (ratio > 1) {
                // For example, a peak of 31623 gives 20 × 4.5 = 90 dB.
                db = 20 * Math.log10(ratio);
                this.db = db;
                if (minDb == 0) {
                    minDb = (int) db;
                    // The first reading shows at once, so no frame below it lowers the minimum.
                    lastDb = db;
                }
                //缓动
                startAnimator();
                // Updated only after startAnimator has read the old value, so the next animation
                // starts where this one ends.
                lastDb = db;
            }
            handler.postDelayed(update, 500);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts recording when coming back with the switch still on, because onStop released
        // the recorder; a recorder still running (after the permission dialog) is kept.
        if (binding.stGxh.isChecked() && mMediaRecorder == null) {
            checkPermission();
        }
    }

    private void checkPermission() {
        PermissionUtil.requestPermissions(this, true, true, "", "当前功能需要录音权限", true, VTBStringUtils.getPersmissionsPrompt(mContext), new PermissionUtil.PermissionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    startRecord();
                }
            }
        }, "android.permission.RECORD_AUDIO");
    }

    /**
     * MediaRecorder needs its setup in this order: source, format, encoder, output file, then
     * prepare and start. Any failure, including a missing permission, ends in the toast with no
     * sampling loop started.
     */
    private void startRecord() {
        try {
            if (mMediaRecorder == null) {  //复用已有的MediaRecorder
                mMediaRecorder = new MediaRecorder();
            }
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mMediaRecorder.setOutputFile(filePath); // 设置输出文件的路径
            mMediaRecorder.setMaxDuration(Decibel2Activity.MAX_LENGTH); // 设置录制的最大持续时间
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            // Starts the 500 ms sampling loop at once.
            updateMicStatus();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("该功能需要麦克风权限");
        }
    }

    private void stopRecord() {
        if (mMediaRecorder != null) {
            try {
                // The recorder is released and the reference cleared even if stop throws, so the
                // sampling loop ends and the next start makes a new recorder.
                mMediaRecorder.stop();
                mMediaRecorder.reset();
                mMediaRecorder.release();
                mMediaRecorder = null;
            } catch (Exception e) {
                mMediaRecorder.release();
                mMediaRecorder = null;
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Frees the microphone whenever the screen is hidden; the sampling loop stops at its next
        // run because the recorder is null.
        stopRecord();
    }

    //停止取样和缓动，开关打开时保存记录
    @Override
    protected void onDestroy() {
        //移除取样的消息
        handler.removeCallbacksAndMessages(null);
        // 停止动画
        cancelAnimator();
        super.onDestroy();

        // With the switch still on, this session was never saved by the switch, so it is stored
        // here; unlike the switch path, this saves even when all three fields read "0".
        if (binding.stGxh.isChecked()) {
            String minText = binding.tvDecibeMin.getText().toString();
            String middleText = binding.tvDecibeMiddle.getText().toString();
            String maxText = binding.tvDecibeMax.getText().toString();
            String curDate = VTBTimeUtils.getCurrentDate();
            DecibelEntity decibelEntity = new DecibelEntity();
            decibelEntity.setMax(maxText);
            decibelEntity.setMiddle(middleText);
            decibelEntity.setMin(minText);
            decibelEntity.setTime(curDate);
            DatabaseManager.getInstance(mContext).getDecibelDao().insert(decibelEntity);
        }
    }

    /**
     * Returns the peak amplitude since the previous call. It gives 0 if the recorder throws
     * IllegalArgumentException, and 5 when there is no recorder.
     */
    private float getMaxAmplitude() {
        int amplitude = 0;
        if (mMediaRecorder == null) {
            return 5;
        } else try {
            amplitude = mMediaRecorder.getMaxAmplitude();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return amplitude;
    }

}
