/*
 * Robolectric tests for the check-in tab: entries are put straight into the database, the fragment
 * is hosted in a plain activity, and its rows are read back through their views. The first test
 * checks the seven-day strip, which entries match the chosen day, and the finish toggle with its
 * confirm dialog, including that the toggle survives building a fresh fragment. The second test
 * follows the add button into AddDayActivity and checks that an entry saved for another day
 * appears once the tab resumes. The helpers idle the main looper before reading views, so adapter
 * updates posted by the code under test have run.
 */
package com.seldelix.new_tool_16.ui.mime.main.fra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lekebang.gyjyf.R;
import com.lekebang.gyjyf.TestSupport;
import com.seldelix.new_tool_16.dao.DatabaseManager;
import com.seldelix.new_tool_16.dao.DayapDao;
import com.seldelix.new_tool_16.entitys.DayapEntity;
import com.seldelix.new_tool_16.ui.mime.main.takecard.AddDayActivity;
import com.seldelix.new_tool_16.utils.VTBTimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    /**
     * DAY_OF_WEEK runs Sunday = 1 to Saturday = 7, so adding 5 and taking mod 7 maps Monday (2) to
     * 0 and Sunday (1) to 6. For example, Wednesday (4) gives 9 % 7 = 2.
     */
    private final int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7; // Monday = 0
    /**
     * The next weekday wraps from Sunday (6) back to Monday (0), so it always differs from today
     * and stays inside the same Monday-first week.
     */
    private final int other = (today + 1) % 7;

    @After
    public void tearDown() {
        // Runs after every test. The first test also calls it partway through, before it builds a
        // second fragment.
        TestSupport.reset();
    }

    private static DayapDao dao() {
        return DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDayapDao();
    }

    /** The date-time text of a day of this week (Monday = 0), shifted by some days, at a time of day. */
    private static String at(int weekday, int shiftDays, int h, int m, int s) {
        // Pinning the first day to Monday and then setting DAY_OF_WEEK to Monday moves to this
        // week's Monday, even on a Sunday. Adding weekday + shiftDays then lands on the target
        // day. For example, at(2, -7, …) is last week's Wednesday. The tests read substring(0, 10)
        // of the result as the date and chars 0–4, 5–7 and 8–10 as year, month and day.
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.add(Calendar.DAY_OF_MONTH, weekday + shiftDays);
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, s);
        return VTBTimeUtils.DateToStr(c.getTime());
    }

    private static void add(String text, String time) {
        // The finish flag is left at its default, which the tests expect to read as not finished.
        DayapEntity e = new DayapEntity();
        e.setContext(text);
        e.setTime(time);
        dao().insert(e);
    }

    private static ActivityController<AppCompatActivity> host(ThreeMainFragment f) {
        // setup() takes the activity through create, start and resume. commitNow attaches the
        // fragment before returning, and the idle lets its posted loading run.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup();
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return c;
    }

    private static void idle() {
        // Moves the paused main looper's clock 100 ms forward and runs every task that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T extends View> T find(Object screen, int id) {
        // Only a ThreeMainFragment or an AddDayActivity is accepted here. Any other object fails
        // the cast.
        View root = screen instanceof ThreeMainFragment ? ((ThreeMainFragment) screen).requireView()
                : ((AddDayActivity) screen).getWindow().getDecorView();
        return root.findViewById(id);
    }

    private static View row(RecyclerView rv, int position) {
        // Idles first so pending adapter changes are laid out. A position with no laid-out holder
        // returns null and makes this line throw.
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shown(ThreeMainFragment f) {
        idle();
        List<String> texts = new ArrayList<>();
        RecyclerView rv = find(f, R.id.rcRec);
        // Reads only the attached children, so it returns the laid-out rows in child order.
        for (int i = 0; i < rv.getChildCount(); i++) {
            texts.add(((TextView) rv.getChildAt(i).findViewById(R.id.rcCon)).getText().toString());
        }
        return texts;
    }

    private static void confirm(String toast) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The toast text shows which branch ran: "打卡完成" after finishing, "取消成功" after undoing.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static int icon(ThreeMainFragment f, int position) {
        ImageView v = row(find(f, R.id.rcRec), position).findViewById(R.id.ic_finish);
        // Compares by the resource id the drawable was created from, since drawable instances
        // can't be compared directly.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void weekShowsTodaysEntriesThenChosenDaysAndFinishTogglesAcrossReload() {
        // The two entries sit at the first and last second of today. The last-week entry and the
        // one 364 days ahead (52 weeks, same weekday) must not match the other day.
        add("早起", at(today, 0, 0, 0, 0));
        add("复盘", at(today, 0, 23, 59, 59));
        add("游泳", at(other, 0, 12, 0, 0));
        add("上周游泳", at(other, -7, 12, 0, 0));
        add("明年游泳", at(other, 364, 12, 0, 0));

        ThreeMainFragment f = ThreeMainFragment.newInstance();
        host(f);
        RecyclerView week = find(f, R.id.calendarRecycler);
        assertEquals(7, week.getAdapter().getItemCount());
        assertEquals("周一", ((TextView) row(week, 0).findViewById(R.id.tv_week)).getText().toString());
        assertEquals("周日", ((TextView) row(week, 6).findViewById(R.id.tv_week)).getText().toString());
        // The selected day's number is drawn white and unselected days are drawn in the dark blue.
        assertEquals(Color.WHITE, ((TextView) row(week, today).findViewById(R.id.tv_num)).getCurrentTextColor());
        assertEquals(Color.parseColor("#0B2959"), ((TextView) row(week, other).findViewById(R.id.tv_num)).getCurrentTextColor());
        // same calendar day matches from 00:00:00 to 23:59:59; the same weekday of another week doesn't
        List<String> todays = shown(f);
        assertEquals(2, todays.size());
        assertTrue(todays.contains("早起") && todays.contains("复盘"));
        assertEquals(View.GONE, find(f, R.id.zwtit).getVisibility());

        // Selecting another day moves the white highlight to it and reloads the list for that date
        // alone.
        row(week, other).performClick();
        assertEquals(List.of("游泳"), shown(f));
        assertEquals(Color.WHITE, ((TextView) row(week, other).findViewById(R.id.tv_num)).getCurrentTextColor());
        assertEquals(R.mipmap.ic_nofinish, icon(f, 0));

        row(find(f, R.id.rcRec), 0).findViewById(R.id.ic_finish).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.ic_nofinish, icon(f, 0));
        row(find(f, R.id.rcRec), 0).findViewById(R.id.ic_finish).performClick();
        confirm("打卡完成");
        assertEquals(R.mipmap.ic_finish, icon(f, 0));

        // A freshly built fragment has to read the finished state back from the database, so the
        // check after this covers persistence, not just view state.
        TestSupport.reset();
        ThreeMainFragment again = ThreeMainFragment.newInstance();
        host(again);
        row(find(again, R.id.calendarRecycler), other).performClick();
        assertEquals(R.mipmap.ic_finish, icon(again, 0));
        row(find(again, R.id.rcRec), 0).findViewById(R.id.ic_finish).performClick();
        confirm("取消成功");
        assertEquals(R.mipmap.ic_nofinish, icon(again, 0));
        // Tapping a finished entry and confirming undoes it, and that is stored too.
        assertFalse(dao().getAll().stream().anyMatch(DayapEntity::isFinish));
    }

    @Test
    public void addingAnEntryForAChosenDayShowsItOnComingBack() {
        ThreeMainFragment f = ThreeMainFragment.newInstance();
        ActivityController<AppCompatActivity> tab = host(f);
        // With no entries for today the empty placeholder shows.
        assertEquals(View.VISIBLE, find(f, R.id.zwtit).getVisibility());
        row(find(f, R.id.calendarRecycler), other).performClick();

        find(f, R.id.ic_add).performClick();
        Intent intent = shadowOf(tab.get()).getNextStartedActivity();
        assertEquals(AddDayActivity.class.getName(), intent.getComponent().getClassName());
        // Pausing the tab here and resuming it at the end drives the reload that makes the new
        // entry appear.
        tab.pause();
        AddDayActivity add = Robolectric.buildActivity(AddDayActivity.class, intent).setup().get();
        idle();
        // The add screen starts on today's date even though another day is selected in the tab.
        assertEquals(at(today, 0, 0, 0, 0).substring(0, 10), ((TextView) find(add, R.id.tv_date)).getText().toString());

        // Saving with empty content only shows a toast and inserts nothing.
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入打卡内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao().getAll().size());

        ((TextView) find(add, R.id.et_content)).setText("背单词");
        find(add, R.id.tv_date).performClick();
        String day = at(other, 0, 0, 0, 0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so the month taken from the text is lowered by
        // 1.
        picker.updateDate(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(5, 7)) - 1,
                Integer.parseInt(day.substring(8, 10)));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        add.findViewById(R.id.btn_save).performClick();
        // A successful save closes the add screen and stores the entry unfinished on the picked
        // date.
        assertTrue(add.isFinishing());
        DayapEntity saved = dao().getAll().get(0);
        assertEquals(day.substring(0, 10), saved.getTime().substring(0, 10));
        assertFalse(saved.isFinish());

        tab.resume();
        // Because the other day is still selected after resume, the list shows exactly the new
        // entry.
        assertEquals(List.of("背单词"), shown(f));
        assertEquals(View.GONE, find(f, R.id.zwtit).getVisibility());
    }
}
