package com.seldelix.new_tool_16.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app stores and shows them: one date-time text format, "yyyy-MM-dd HH:mm:ss", in and out.
 */
public class VTBTimeUtils {
    public static final String PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getCurrentDateOnPattern(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static String getCurrentTime() {
        return DateToStr(new Date());
    }

    /**
     * Like getCurrentTime, this returns the full date and time, not just the date.
     */
    public static String getCurrentDate() {
        return DateToStr(new Date());
    }

    /** The day-of-week name of a date-time text. */
    public static String formatDate(String time) {
        Calendar calendar = Calendar.getInstance();
        // time must be in PATTERN, because StrToDate gives null otherwise.
        calendar.setTime(StrToDate(time));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes from 星期日.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String DateToStr(Date date) {
        // Each call makes a new SimpleDateFormat, so calls from several threads never share one.
        return new SimpleDateFormat(PATTERN, Locale.getDefault()).format(date);
    }

    public static String DateToStrOvers(Date date) {
        return DateToStr(date);
    }

    /** Parses a date-time text; null when it isn't one. */
    public static Date StrToDate(String time) {
        try {
            // parse reads a match from the start of the text and ignores anything after it.
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
