/*
 * Hosts MyMainFragment in a bare AppCompatActivity and checks what the page shows and does. It
 * covers the time-of-day greeting and the cache size before and after a 3 MB file is added, and
 * again after clearing. It also checks that each row opens its page with the right intent, and
 * that the personalised-ads switch keeps its state across new fragment instances. The helpers
 * attach the fragment synchronously and read started intents from the host's shadow.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lekebang.gyjyf.R;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {

    private static ActivityController<AppCompatActivity> host(MyMainFragment f) {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // commitNow attaches the fragment and creates its view before returning, so requireView
        // works right after host; the idle then runs posted work such as the first cache-size
        // display.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    private static String text(MyMainFragment f, int id) {
        return ((TextView) f.requireView().findViewById(id)).getText().toString();
    }

    private static Intent open(ActivityController<AppCompatActivity> c, MyMainFragment f, int row) {
        f.requireView().findViewById(row).performClick();
        // Returns the intent the click started, or null; each call takes one entry from the
        // shadow's queue of started activities.
        return shadowOf(c.get()).getNextStartedActivity();
    }

    @Test
    public void showsGreetingAndCacheSizeClearsCacheAndOpensEachPage() throws Exception {
        MyMainFragment f = MyMainFragment.newInstance();
        ActivityController<AppCompatActivity> c = host(f);
        // The greeting switches at 13:00: an hour of 13 or later expects the afternoon text, so
        // 12:59 still counts as morning.
        boolean afternoon = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) >= 13;
        assertEquals(afternoon ? "Good afternoon, welcome back" : "Good morning, welcome back", text(f, R.id.text2));
        // A fresh cache shows as 0.0M, with one decimal.
        assertEquals("0.0M", text(f, R.id.tv_cache_size));

        File dir = new File(c.get().getCacheDir(), "img");
        assertTrue(dir.mkdirs());
        try (RandomAccessFile file = new RandomAccessFile(new File(dir, "a.bin"), "rw")) {
            // setLength makes a 3 * 1024 * 1024 = 3,145,728 byte file without writing data, and
            // the page is expected to show 3.0M, so M here means 1024 * 1024 bytes.
            file.setLength(3 * 1024 * 1024);
        }
        // The pause and resume cycle makes the fragment measure the cache again, and the new size
        // is checked only after it.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3.0M", text(f, R.id.tv_cache_size));

        f.requireView().findViewById(R.id.ll_mine_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0M", text(f, R.id.tv_cache_size));
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());
        // Clearing must remove everything under the cache folder, including the img subfolder
        // itself.
        assertEquals(0, c.get().getCacheDir().list().length);

        // The privacy settings row is expected to be hidden.
        assertEquals(android.view.View.GONE, f.requireView().findViewById(R.id.ll_yinsi_setting).getVisibility());
        Intent agreement = open(c, f, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        Intent privacy = open(c, f, R.id.ll_mine_yinsi);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals(AboutActivity.class.getName(), open(c, f, R.id.ll_mine_about_us).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), open(c, f, R.id.ll_mine_message).getComponent().getClassName());
        // Each click started exactly one activity, so nothing is left in the queue.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
    }

    @Test
    public void personalisedAdsSwitchSurvivesARestart() {
        MyMainFragment f = MyMainFragment.newInstance();
        host(f);
        CompoundButton sw = f.requireView().findViewById(R.id.stGxh);
        // In a fresh app the switch starts checked.
        assertTrue(sw.isChecked());
        sw.performClick();
        assertFalse(sw.isChecked());

        // A new fragment in a new host must show the off state set through the first instance, so
        // the state outlives the fragment.
        MyMainFragment again = MyMainFragment.newInstance();
        host(again);
        CompoundButton sw2 = again.requireView().findViewById(R.id.stGxh);
        assertFalse(sw2.isChecked());
        sw2.performClick();

        MyMainFragment third = MyMainFragment.newInstance();
        host(third);
        // Turning the switch back on through the second instance shows as on in the third, so both
        // directions persist.
        assertTrue(((CompoundButton) third.requireView().findViewById(R.id.stGxh)).isChecked());
    }
}
