/*
 * tick lowers remaining by one, redraws, and posts itself again a second later while time is left.
 * onCreate starts it once. onDestroy removes it so that no tick runs after the screen is gone.
 */
package com.seldelix.new_tool_16.ui.mime.main.tool;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lekebang.gyjyf.R;

import java.util.Locale;

/**
 * The countdown TimeActivity starts: counts the "time" extra (seconds) down to zero once a second, shown as
 * h:mm:ss, and says when it is done.
 */
public class CountDownClockActivity extends AppCompatActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView tvTime;
    private TextView tvState;
    /**
     * Seconds left; ticks stop once it reaches 0, and none start when it begins at 0 or below.
     */
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            show();
            if (remaining > 0) handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_down_clock);
        ((TextView) findViewById(R.id.tv_title)).setText("倒计时");
        findViewById(R.id.ic_back).setOnClickListener(v -> finish());
        tvTime = findViewById(R.id.tv_time);
        tvState = findViewById(R.id.tv_state);
        // A missing extra gives 0, which shows 0:00:00 and the finished state at once.
        remaining = getIntent().getLongExtra("time", 0);
        show();
        if (remaining > 0) handler.postDelayed(tick, 1000);
    }

    private void show() {
        // e.g. 3725 s shows 1:02:05; hours aren't wrapped, so 90000 s shows 25:00:00.
        tvTime.setText(String.format(Locale.ROOT, "%d:%02d:%02d", remaining / 3600, remaining / 60 % 60, remaining % 60));
        tvState.setText(remaining > 0 ? "倒计时中" : "倒计时结束");
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(tick);
        super.onDestroy();
    }
}
