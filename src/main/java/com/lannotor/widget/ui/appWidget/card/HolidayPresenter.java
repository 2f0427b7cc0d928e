/*
 * Finds the next public holiday on or after today and writes its name, the whole days left and its
 * date into three text views. nextHoliday scans a table of dated movable holidays and, for this
 * year and next, three holidays that fall on the same month and day each year, keeping the
 * earliest date not before today. refresh turns today into local midnight, asks nextHoliday for
 * the result, and formats the day count and date. Either size of holiday binding can supply the
 * views, through the two constructors.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.widget.TextView;

import com.lannotor.widget.databinding.LayoutWidgetHolidayBinding;
import com.lannotor.widget.databinding.LayoutWidgetHolidaySmallBinding;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holiday card: the next public holiday (today's counts) and the days left to it.
 */
public class HolidayPresenter extends BaseWidgetCard {
    /** Holidays on the same day every year: month, day, name. */
    private static final Object[][] FIXED = {{1, 1, "元旦"}, {5, 1, "劳动节"}, {10, 1, "国庆节"}};
    /** Lunar-calendar and solar-term holidays by their dates in the Gregorian calendar. */
    private static final String[][] MOVABLE = {
            {"2025-01-29", "春节"}, {"2025-04-04", "清明节"}, {"2025-05-31", "端午节"}, {"2025-10-06", "中秋节"},
            {"2026-02-17", "春节"}, {"2026-04-05", "清明节"}, {"2026-06-19", "端午节"}, {"2026-09-25", "中秋节"},
            {"2027-02-06", "春节"}, {"2027-04-05", "清明节"}, {"2027-06-09", "端午节"}, {"2027-09-15", "中秋节"},
            {"2028-01-26", "春节"}, {"2028-04-04", "清明节"}, {"2028-05-28", "端午节"}, {"2028-10-03", "中秋节"},
            {"2029-02-13", "春节"}, {"2029-04-04", "清明节"}, {"2029-06-16", "端午节"}, {"2029-09-22", "中秋节"},
            {"2030-02-03", "春节"}, {"2030-04-05", "清明节"}, {"2030-06-05", "端午节"}, {"2030-09-12", "中秋节"},
    };

    /**
     * Set once by either constructor; the large and small bindings expose views with identical
     * names.
     */
    private TextView tvName;
    private TextView tvDays;
    private TextView tvDate;

    public HolidayPresenter(LayoutWidgetHolidayBinding binding) {
        // The base card is given the binding before the three text views are taken from it.
        super(binding);
        tvName = binding.tvHolidayName;
        tvDays = binding.tvHolidayDays;
        tvDate = binding.tvHolidayDate;
    }

    public HolidayPresenter(LayoutWidgetHolidaySmallBinding binding) {
        super(binding);
        tvName = binding.tvHolidayName;
        tvDays = binding.tvHolidayDays;
        tvDate = binding.tvHolidayDate;
    }

    private static Calendar midnight(Calendar day) {
        // The copy leaves the caller's Calendar unchanged. Zeroing all four time fields makes "on
        // or after today" compare whole days: an entry for today at 00:00 is not before today's
        // midnight.
        Calendar date = (Calendar) day.clone();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date;
    }

    /**
     * The first holiday on or after the given day: its name and its date (midnight).
     */
    static Object[] nextHoliday(Calendar day) {
        // Working from midnight means a holiday dated today still counts, even late in the day.
        Calendar today = midnight(day);
        Calendar best = null;
        String bestName = null;
        // Locale.ROOT keeps the numeric pattern independent of the device language. The parsed
        // Date is midnight in the format's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (String[] holiday : MOVABLE) {
            Calendar date = (Calendar) today.clone();
            try {
                // Each table string is parsed on every call. A string that does not match
                // yyyy-MM-dd aborts the search with IllegalStateException.
                date.setTime(format.parse(holiday[0]));
            } catch (ParseException e) {
                throw new IllegalStateException(e);
            }
            // Strict before() means that on a date tie the entry seen first is kept. Since movable
            // holidays are scanned first, they win over fixed ones falling on the same day.
            if (!date.before(today) && (best == null || date.before(best))) {
                best = date;
                bestName = holiday[1];
            }
        }
        // Including next year guarantees a candidate: the next January 1 is always on or after
        // today, so best is never null once the movable table has run out of future dates. It also
        // keeps the gap under about 366 days.
        for (int year = today.get(Calendar.YEAR); year <= today.get(Calendar.YEAR) + 1; year++) {
            for (Object[] holiday : FIXED) {
                Calendar date = (Calendar) today.clone();
                // Calendar months start at 0, so the table's month 5 becomes index 4. The time
                // fields stay zero from the midnight clone. Example: from 2026-06-01 the first
                // loop finds 2026-06-19 端午节, and no fixed date in 2026 or 2027 is earlier, so that
                // pair is returned.
                date.set(year, (Integer) holiday[0] - 1, (Integer) holiday[1]);
                if (!date.before(today) && (best == null || date.before(best))) {
                    best = date;
                    bestName = (String) holiday[2];
                }
            }
        }
        // Index 0 is the name String and index 1 the Calendar; refresh casts each back by
        // position.
        return new Object[]{bestName, best};
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            setTextColors(tvName, tvDays, tvDate);
        }
    }

    @Override
    public String getTitle() {
        return "节假日";
    }

    @Override
    public void refresh() {
        // The base refresh runs first, and then the holiday-specific text is written.
        super.refresh();
        Calendar today = midnight(Calendar.getInstance());
        Object[] next = nextHoliday(today);
        Calendar date = (Calendar) next[1];
        // rounded: a day across a daylight-saving change is not 24 hours long
        long days = Math.round((date.getTimeInMillis() - today.getTimeInMillis()) / 86400000.0);
        tvName.setText((String) next[0]);
        // A gap of zero shows the same-day label, e.g. on May 1 the fixed 劳动节 matches today. Other
        // counts go into the message pattern, and since counts stay under about 366 no digit
        // grouping appears.
        tvDays.setText(days == 0 ? "就是今天" : MessageFormat.format("还有{0}天", days));
        // The date uses the device's default locale and the dotted pattern, e.g. 2026.06.19.
        tvDate.setText(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date.getTime()));
    }
}
