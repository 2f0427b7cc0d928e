/*
 * Birthday card built from the entity's birth date. The full layout shows the age in years and the
 * days lived; the small layout shows the days lived and the days until the next birthday. Each
 * constructor fills exactly one of the two bindings, and every method checks which one is
 * non-null. refresh writes plain text first. applyHighlights then re-reads that text and restyles
 * the number inside it, so its character offsets depend on the exact formats that refresh writes.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;

import java.text.MessageFormat;
import java.util.Calendar;

public class BirthdayCard extends BaseWidgetCard {

    private LayoutWidgetBirthdayBinding birthdayBinding;
    private LayoutWidgetBirthdaySmallBinding smallBirthdayBinding;

    public BirthdayCard(LayoutWidgetBirthdayBinding binding) {
        super(binding);
        birthdayBinding = binding;
    }

    public BirthdayCard(LayoutWidgetBirthdaySmallBinding binding) {
        super(binding);
        smallBirthdayBinding = binding;
    }

    /**
     * Makes the characters from spanStart up to, but not including, spanEnd bold, at an absolute
     * size in sp, and adds the colorBlack333 color when applyColor is set.
     */
    private SpannableStringBuilder getSpannableStringBuilder(String text, int sp, int spanStart, int spanEnd, boolean applyColor) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (applyColor) {
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlack333)),
                    spanStart,
                    spanEnd,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        ssb.setSpan(new AbsoluteSizeSpan(sp, true),//true表示sp
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new StyleSpan(Typeface.BOLD), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    /**
     * The offsets count the fixed text around each number. "你已经" is 3 characters and "岁了" is 2, so
     * "你已经25.3岁了" (length 9) styles 3..7, which is "25.3". The days prefix is 11 characters and
     * the text ends in one "天". Because the end is counted back from the length, the span still
     * fits when MessageFormat adds grouping, as in "9,125天".
     */
    private void applyHighlights() {
        if (birthdayBinding != null) {
            String ageText = birthdayBinding.tvAge.getText().toString();
            // The highlight size grows from 18 to 20 sp once large is set, so the number stays
            // above the 14 sp base size that applyLargeLayout sets.
            birthdayBinding.tvAge.setText(getSpannableStringBuilder(ageText, large ? 20 : 18,
                    3, ageText.length() - 2,
                    true));

            String daysText = birthdayBinding.tvDays.getText().toString();
            birthdayBinding.tvDays.setText(getSpannableStringBuilder(daysText, large ? 16 : 14,
                    11, daysText.length() - 1,
                    true));
        }

        if (smallBirthdayBinding != null) {
            String daysText = smallBirthdayBinding.tvDays.getText().toString();
            smallBirthdayBinding.tvDays.setText(getSpannableStringBuilder(daysText, large ? 20 : 18,
                    0, daysText.length() - 1,
                    false));

            // "生日还有" is the 4-character prefix before the number.
            String birthdayDaysText = smallBirthdayBinding.tvBirthdayDays.getText().toString();
            smallBirthdayBinding.tvBirthdayDays.setText(getSpannableStringBuilder(birthdayDaysText, large ? 16 : 14,
                    4, birthdayDaysText.length() - 1,
                    false));
        }
    }

    /**
     * Sets only the base text sizes; the highlighted numbers get their larger sizes from the large
     * flag the next time applyHighlights runs.
     */
    @Override
    public void applyLargeLayout() {
        super.applyLargeLayout();
        if (birthdayBinding != null) {
            birthdayBinding.tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            birthdayBinding.tvDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        if (smallBirthdayBinding != null) {
            smallBirthdayBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            smallBirthdayBinding.tvBirthdayDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            smallBirthdayBinding.tvDays.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            if (birthdayBinding != null) {
                setTextColors(birthdayBinding.tvAge, birthdayBinding.tvDays);
            }

            if (smallBirthdayBinding != null) {
                setTextColors(smallBirthdayBinding.tvTitle, smallBirthdayBinding.tvDays, smallBirthdayBinding.tvBirthdayDays);
            }
        }
    }

    @Override
    public String getTitle() {
        return "生日";
    }

    @Override
    public void refresh() {
        super.refresh();

        if (entity == null) {
            return;
        }

        // 生日判定
        long time = entity.getDate();
        if (time > 0) {
            Calendar calendar = Calendar.getInstance();
            // 年龄判定
            Calendar birthday = Calendar.getInstance();
            birthday.setTimeInMillis(time);
            // 但是计算人这辈子已经过了多少天了，以及年龄，细化至天
            long days = TimeUtils.getTimeSpan(calendar.getTimeInMillis(), birthday.getTimeInMillis(), TimeConstants.DAY);
            // Age is the days lived divided by 365, ignoring leap days: 9131 days gives 25.016,
            // shown as "25.0".
            float age = (float) (days * 1.0 / 365);

            // Compares only month and day, so this is true on every anniversary, whatever the
            // year.
            boolean today = false;
            // 判断本次是否是当天
            if (calendar.get(Calendar.MONTH) == birthday.get(Calendar.MONTH)
                    && calendar.get(Calendar.DAY_OF_MONTH) == birthday.get(Calendar.DAY_OF_MONTH)) {
                today = true;
            }

            // 将生日日期的年份设置成现在的年份，计算距离下一个生日还有多少天
            birthday.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

            // 如果已经过了今年的生日那么按一年后算
            if (birthday.getTimeInMillis() <= calendar.getTimeInMillis()) {
                // 今年生日已过，设置成明年的生日
                birthday.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
            }

            // Counts whole days from now to the next birthday, keeping the stored time of day. A
            // birthday less than a day away would truncate to 0, and the clamp turns it into 1.
            long birthdayDays = TimeUtils.getTimeSpan(birthday.getTimeInMillis(), calendar.getTimeInMillis(), TimeConstants.DAY);
            if (birthdayDays < 1) {
                birthdayDays = 1;
            }

            // Only the small layout shows the countdown. It returns here because applyHighlights
            // has already run inside this branch.
            if (birthdayBinding == null) {
                if (smallBirthdayBinding != null) {

                    smallBirthdayBinding.tvDays.setText(MessageFormat.format("{0}天", days));
                    smallBirthdayBinding.tvBirthdayDays.setText(MessageFormat.format("生日还有{0}天", birthdayDays));
                    applyHighlights();
                    // The greeting is set after highlighting, so it replaces the styled countdown
                    // and shows as plain text.
                    if (today) {
                        smallBirthdayBinding.tvBirthdayDays.setText("祝你生日快乐！");
                    }
                }
                return;
            } else {
                birthdayBinding.tvAge.setText(MessageFormat.format("你已经{0}岁了", String.format("%.1f", age)));
                birthdayBinding.tvDays.setText(MessageFormat.format("在这个世界上已经存在了{0}天", days));
            }
        }
        // Also reached when the entity has no date, so the offsets then fall on whatever text the
        // layout already holds.
        applyHighlights();
    }
}
