/*
 * Robolectric tests for the tools tab. They also expose helpers (openToolsTab, tapTool, idle) that
 * the tool-screen tests import statically to reach each tool through its button. The clock tests
 * check that the three flip cards show the current hour, minute and second, that the seconds card
 * moves on by one, and that it stops changing once the fragment is removed.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lekebang.gyjyf.R;
import com.lekebang.gyjyf.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TwoMainFragmentTest {

    /** The tools tab in a plain host activity (MainActivity hosts it in the app), its bindings run. */
    public static AppCompatActivity openToolsTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        addToolsTab(host);
        // The 100 ms idle lets the tab's posted view bindings run before callers click anything.
        idle(100);
        return host;
    }

    private static void addToolsTab(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
    }

    /** Taps a tool button of the tools tab; the activity it starts, or null. */
    public static Intent tapTool(int buttonId) {
        // Each call builds a new host, so successive taps don't share state. A button that starts
        // nothing yields null.
        AppCompatActivity host = openToolsTab();
        host.findViewById(buttonId).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String card(AppCompatActivity host, int id) {
        // The flip card's text is its first child TextView.
        return ((TextView) ((ViewGroup) host.findViewById(id)).getChildAt(0)).getText().toString();
    }

    private static String two(Calendar time, int field) {
        // Locale.ROOT keeps the padded digits ASCII, matching the cards.
        return String.format(Locale.ROOT, "%02d", time.get(field));
    }

    @Test
    public void clockShowsTheCurrentTimeAndItsSecondsCardAdvances() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The time is read before and after attaching, so the check holds even if a tick lands in
        // between.
        Calendar before = Calendar.getInstance();
        addToolsTab(host);
        Calendar after = Calendar.getInstance();
        assertTrue(Arrays.asList(two(before, Calendar.HOUR_OF_DAY), two(after, Calendar.HOUR_OF_DAY)).contains(card(host, R.id.bitFlip1)));
        assertTrue(Arrays.asList(two(before, Calendar.MINUTE), two(after, Calendar.MINUTE)).contains(card(host, R.id.bitFlip2)));
        String seconds = card(host, R.id.bitFlip3);
        assertTrue(Arrays.asList(two(before, Calendar.SECOND), two(after, Calendar.SECOND)).contains(seconds));

        TestSupport.idleUntil(() -> !card(host, R.id.bitFlip3).equals(seconds));
        // Seconds wrap modulo 60, so "59" must become "00".
        assertEquals(String.format(Locale.ROOT, "%02d", (Integer.parseInt(seconds) + 1) % 60), card(host, R.id.bitFlip3));
    }

    @Test
    public void theClockStopsWithItsTab() throws InterruptedException {
        AppCompatActivity host = openToolsTab();
        ViewGroup seconds = host.findViewById(R.id.bitFlip3);
        host.getSupportFragmentManager().beginTransaction().remove(host.getSupportFragmentManager().getFragments().get(0)).commitNow();
        // Real sleeps come along with looper idles so that work timed by either the wall clock or
        // the looper clock falls due. Around 2.5 s pass in the loop with no change to the detached
        // card.
        Thread.sleep(100);
        idle(100);
        String shown = ((TextView) seconds.getChildAt(0)).getText().toString();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            idle(100);
        }
        assertEquals(shown, ((TextView) seconds.getChildAt(0)).getText().toString());
    }
}
