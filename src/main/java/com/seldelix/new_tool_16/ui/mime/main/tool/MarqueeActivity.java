/*
 * Shows a text as a full-screen banner, built from the settings in the starting intent, that
 * either scrolls or stands still; the screen closes on a double tap or the back button.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lekebang.gyjyf.R;
import com.seldelix.new_tool_16.databinding.ActivityMarqueeBinding;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.util.ToastUtil;

public class MarqueeActivity extends BaseActivity<ActivityMarqueeBinding, BasePresenter> {

    /**
     * Time of the previous tap on the banner; it stays 0 until the first tap, so a single tap
     * never closes the screen.
     */
    private long clickTime;

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        binding.marqueeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two taps less than 500 ms apart close the screen: taps at 1000 and 1300 ms close
                // it, while taps at 1000 and 1600 ms do not.
                if (System.currentTimeMillis() - clickTime < 500) {
                    finish();
                }
                clickTime = System.currentTimeMillis();
            }
        });
    }

    @Override
    public void initView() {
        // When an extra is missing, size falls back to 20 and scrolling to on, while the content
        // comes back null.
        String content = getIntent().getStringExtra("content");
        int textSize = getIntent().getIntExtra("textSize", 20);
        getIntent().getIntExtra("speed", 50);
        int textColor = getIntent().getIntExtra("textColor", -6326);
        int bgColor = getIntent().getIntExtra("bgColor", -36752);
        boolean isScroll = getIntent().getBooleanExtra("isScroll", true);
        binding.marqueeView.setSpeed(10);
        binding.marqueeView.setBackground(bgColor);
        binding.marqueeView.setTextSize(textSize);
        binding.marqueeView.setTextColor(textColor);
        binding.marqueeView.setText(content);
        if (isScroll) {
            binding.marqueeView.startScroll();
        } else {
            binding.marqueeView.stopScroll();
        }
        ToastUtil.show("Tips：双击屏幕可退出弹幕");
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature is requested before setDataBindingLayout adds the content, because the
        // window only accepts feature requests before that point.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setDataBindingLayout(R.layout.activity_marquee);
    }

    @Override
    protected void onDestroy() {
        // Frees the banner view's resources when the screen closes.
        super.onDestroy();
        binding.marqueeView.release();
    }
}
