/*
 * Checks the numbers the cards compute. Each test binds a WidgetEntity to a card over a layout
 * inflated through data binding, then compares the text and progress views with values derived
 * from Calendar. The default time zone is UTC during every test and is restored afterwards. One
 * test replaces Calendar.getInstance to fix the clock, and the last also covers traffic byte
 * formatting and the choice of the next holiday.
 */
package com.lannotor.widget.ui.appWidget.card;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.utils.traffic.NetworkTrafficUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {

    /**
     * The zone in force before the test, captured when the instance is created and put back in
     * restoreZone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void noDaylightSaving() {
        // UTC has no daylight saving, so every day is 24 hours and millisecond differences divide
        // into whole days exactly.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T inflate(int layout) {
        // The cast holds only when the caller asks for the binding class generated for that
        // layout.
        return (T) DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
    }

    /**
     * Only the date is set; every other field keeps the entity's default.
     */
    private static WidgetEntity born(Calendar date) {
        WidgetEntity entity = new WidgetEntity();
        entity.setDate(date.getTimeInMillis());
        return entity;
    }

    @Test
    public void birthdayAgeAndDaysToTheNextBirthday() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -20);
        birth.add(Calendar.DAY_OF_MONTH, 3);
        birth.add(Calendar.HOUR_OF_DAY, 1); // whole days are counted: 3 days and an hour ahead
        // Whole days from birth to now; both layouts print this same count.
        long lived = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - birth.getTimeInMillis());

        LayoutWidgetBirthdaySmallBinding small = inflate(R.layout.layout_widget_birthday_small);
        new BirthdayCard(small).bindEntity(born(birth));
        assertEquals(MessageFormat.format("{0}天", lived), small.tvDays.getText().toString());
        // The small card shows the days to the next birthday, with the extra hour dropped.
        assertEquals("生日还有3天", small.tvBirthdayDays.getText().toString());

        LayoutWidgetBirthdayBinding large = inflate(R.layout.layout_widget_birthday);
        new BirthdayCard(large).bindEntity(born(birth));
        // Age is days lived over 365 with one decimal. For example, 7302 days gives 20.0.
        assertEquals("你已经" + String.format("%.1f", lived / 365f) + "岁了", large.tvAge.getText().toString());
        assertEquals(MessageFormat.format("在这个世界上已经存在了{0}天", lived), large.tvDays.getText().toString());

        // A birth date exactly 30 years back puts the birthday on today, which shows the greeting
        // instead of a count.
        Calendar today = Calendar.getInstance();
        today.add(Calendar.YEAR, -30);
        new BirthdayCard(small).bindEntity(born(today));
        assertEquals("祝你生日快乐！", small.tvBirthdayDays.getText().toString());
    }

    @Test
    public void memorialDaySpanInDaysHoursAndMinutes() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.SECOND, -30); // the part of a minute that whole minutes drop
        date.add(Calendar.DAY_OF_MONTH, -5);
        date.add(Calendar.HOUR_OF_DAY, -3);
        date.add(Calendar.MINUTE, -17);

        LayoutWidgetSouvenirBinding large = inflate(R.layout.layout_widget_souvenir);
        new MemorialDayCard(large).bindEntity(born(date));
        // Minutes are whole, so the 30 extra seconds absorb the time the test takes before binding
        // without the count reaching 18.
        assertEquals("5天3小时17分", large.tvSouvenirDateSpan.getText().toString());
    }

    @Test
    public void theLastDayOfALeapYearIsTheWholeYear() {
        LayoutWidgetYearDownBinding year = inflate(R.layout.layout_widget_year_down);
        // Only Calendar.getInstance is stubbed, returning a fresh noon on 31 December 2024 on each
        // call. Every other Calendar method runs as usual, and the stub ends with the try block.
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            clock.when(Calendar::getInstance).thenAnswer(call -> new GregorianCalendar(2024, Calendar.DECEMBER, 31, 12, 0));
            new YearProgressCard(year).bindEntity(new WidgetEntity());
        }
        // 2024 is a leap year, so its last day is day 366 of 366: 100.0% gone and 0 days left.
        assertEquals(String.format("%.1f", 100f) + "%", year.tvPercentage.getText().toString());
        assertEquals("已经过366天,剩余0天", year.tvSurplus.getText().toString());
    }

    @Test
    public void yearAndTimeRemainingPercentagesByteUnitsAndNextHoliday() {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_YEAR);
        LayoutWidgetYearDownSmallBinding year = inflate(R.layout.layout_widget_year_down_small);
        new YearProgressCard(year).bindEntity(new WidgetEntity());
        // Year progress is the day of the year over the year's length, with one decimal. For
        // example, day 73 of 365 gives 20.0%.
        assertEquals(String.format("%.1f", day * 100f / now.getActualMaximum(Calendar.DAY_OF_YEAR)) + "%", year.tvPercentage.getText().toString());

        LayoutWidgetTimeRemainingSmallBinding time = inflate(R.layout.layout_widget_time_remaining_small);
        new TimeProgressCard(time).bindEntity(new WidgetEntity());
        int days = now.getActualMaximum(Calendar.DAY_OF_YEAR);
        assertEquals("本年", time.item4.tv.getText().toString());
        // The fourth item is the share of this year still left, with two decimals. For example,
        // day 73 of 365 leaves 292/365, which is 80.00%, and the progress bar takes the truncated
        // int, 80.
        assertEquals(String.format("%.2f", (days - day) * 100f / days) + "%", time.item4.tvPercentage.getText().toString());
        assertEquals((int) ((days - day) * 100f / days), time.item4.pb.getProgress());
        // The first item is the share of the day left in whole hours. For example, at 18 o'clock
        // (24-18)/24 gives 25.00%.
        assertEquals(String.format("%.2f", (24 - now.get(Calendar.HOUR_OF_DAY)) * 100f / 24) + "%",
                time.item1.tvPercentage.getText().toString());

        // Sizes below a megabyte show in K, with 500 bytes rounded up to 1K and 1536 shown as
        // 1.5K. Megabytes carry one decimal and gigabytes two; 3221225472 is exactly 3 × 1024³.
        assertEquals("0K", NetworkTrafficUtils.formatBytes(0));
        assertEquals("1K", NetworkTrafficUtils.formatBytes(500));
        assertEquals("1.5K", NetworkTrafficUtils.formatBytes(1536));
        assertEquals("5.0M", NetworkTrafficUtils.formatBytes(5L * 1024 * 1024));
        assertEquals("3.00G", NetworkTrafficUtils.formatBytes(3221225472L));

        // A date just before a holiday yields that holiday and its date, here Spring Festival on
        // the 17th. A date on the holiday itself, 1 October, still yields it. 31 December rolls
        // over to New Year's Day of the next year.
        Object[] spring = HolidayPresenter.nextHoliday(new GregorianCalendar(2026, Calendar.FEBRUARY, 16));
        assertEquals("春节", spring[0]);
        assertEquals(17, ((Calendar) spring[1]).get(Calendar.DAY_OF_MONTH));
        assertEquals("国庆节", HolidayPresenter.nextHoliday(new GregorianCalendar(2026, Calendar.OCTOBER, 1))[0]);
        Object[] newYear = HolidayPresenter.nextHoliday(new GregorianCalendar(2026, Calendar.DECEMBER, 31));
        assertEquals("元旦", newYear[0]);
        assertEquals(2027, ((Calendar) newYear[1]).get(Calendar.YEAR));
    }
}
