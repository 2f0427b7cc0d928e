/*
 * Time-progress card showing how much of the current day, week, month and year is left, computed
 * from the device clock on each refresh. The full layout passes float percentages to four custom
 * progress views. The small layout fills four rows, each with a fixed label, its own progress
 * drawable, an integer bar and a formatted percentage. The class does not override
 * applyLargeLayout, so large changes nothing here.
 */
package com.lannotor.widget.ui.appWidget.card;

import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingBinding;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.utils.ViewSnapshotUtils;

import java.text.MessageFormat;
import java.util.Calendar;

public class TimeProgressCard extends BaseWidgetCard {

    LayoutWidgetTimeRemainingBinding timeBinding;
    LayoutWidgetTimeRemainingSmallBinding smallTimeBinding;

    public TimeProgressCard(LayoutWidgetTimeRemainingBinding binding) {
        super(binding);
        timeBinding = binding;
    }

    public TimeProgressCard(LayoutWidgetTimeRemainingSmallBinding binding) {
        super(binding);
        smallTimeBinding = binding;
    }

    /**
     * The full layout's views take the color through setProgressTextColor; the small rows' labels
     * and percentages are plain TextViews.
     */
    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            int textColor = entity.textColor;
            if (timeBinding != null) {
                timeBinding.vDay.setProgressTextColor(textColor);
                timeBinding.vWeek.setProgressTextColor(textColor);
                timeBinding.vMonth.setProgressTextColor(textColor);
                timeBinding.vYear.setProgressTextColor(textColor);
            }

            if (smallTimeBinding != null) {
                setTextColors(smallTimeBinding.item1.tv, smallTimeBinding.item2.tv, smallTimeBinding.item3.tv, smallTimeBinding.item4.tv);
                smallTimeBinding.item1.tvPercentage.setTextColor(textColor);
                smallTimeBinding.item2.tvPercentage.setTextColor(textColor);
                smallTimeBinding.item3.tvPercentage.setTextColor(textColor);
                smallTimeBinding.item4.tvPercentage.setTextColor(textColor);
            }
        }
    }

    @Override
    public String getTitle() {
        return "时间进度";
    }

    @Override
    public void refresh() {
        super.refresh();

        //获取当前时间
        Calendar calendar = Calendar.getInstance();
        // 今日剩余时间百分比
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // 本周剩余时间百分比
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 本月剩余时间百分比
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 本年剩余时间百分比
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        int daysInYear = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);

        // Only whole units that have started are counted. At 15:40 the day gives (24 - 15) * 100 /
        // 24 = 37.5, and just after midnight it gives 100.
        float todayRemainPercent = (24 - hour) * 100f / 24;
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday gives 6/7 = 85.71 and
        // Saturday gives 0.
        float weekRemainPercent = (7 - dayOfWeek) * 100f / 7;
        // On day 10 of a 30-day month this gives 20 * 100 / 30 = 66.67, and the last day of a
        // month or year gives 0. getActualMaximum gives February and leap years their real
        // lengths.
        float monthRemainPercent = (daysInMonth - dayOfMonth) * 100f / daysInMonth;
        float yearRemainPercent = (daysInYear - dayOfYear) * 100f / daysInYear;
        if (timeBinding != null) {
            // 今日剩余时间百分比
            timeBinding.vDay.setProgress(todayRemainPercent);
            // 本周剩余时间百分比
            timeBinding.vWeek.setProgress(weekRemainPercent);
            // 本月剩余时间百分比
            timeBinding.vMonth.setProgress(monthRemainPercent);
            // 本年剩余时间百分比
            timeBinding.vYear.setProgress(yearRemainPercent);
        }

        if (smallTimeBinding != null) {
            smallTimeBinding.item1.tv.setText("今日");
            // The progress drawable is set again on every refresh, and each row has its own
            // drawable.
            smallTimeBinding.item1.pb.setProgressDrawable(smallTimeBinding.getRoot().getContext().getResources().getDrawable(R.drawable.progress_bg_5));
            // The bar takes an int, so the fraction is truncated: 66.67 becomes 66. The text
            // beside the bar is formatted from the float value.
            smallTimeBinding.item1.pb.setProgress((int) todayRemainPercent);
            smallTimeBinding.item1.tvPercentage.setText(MessageFormat.format("{0}%", ViewSnapshotUtils.formatPercent(2, todayRemainPercent)));

            smallTimeBinding.item2.tv.setText("本周");
            smallTimeBinding.item2.pb.setProgressDrawable(smallTimeBinding.getRoot().getContext().getResources().getDrawable(R.drawable.progress_bg_6));
            smallTimeBinding.item2.pb.setProgress((int) weekRemainPercent);
            smallTimeBinding.item2.tvPercentage.setText(MessageFormat.format("{0}%", ViewSnapshotUtils.formatPercent(2, weekRemainPercent)));

            smallTimeBinding.item3.tv.setText("本月");
            smallTimeBinding.item3.pb.setProgressDrawable(smallTimeBinding.getRoot().getContext().getResources().getDrawable(R.drawable.progress_bg_7));
            smallTimeBinding.item3.pb.setProgress((int) monthRemainPercent);
            smallTimeBinding.item3.tvPercentage.setText(MessageFormat.format("{0}%", ViewSnapshotUtils.formatPercent(2, monthRemainPercent)));

            smallTimeBinding.item4.tv.setText("本年");
            smallTimeBinding.item4.pb.setProgressDrawable(smallTimeBinding.getRoot().getContext().getResources().getDrawable(R.drawable.progress_bg_8));
            smallTimeBinding.item4.pb.setProgress((int) yearRemainPercent);
            smallTimeBinding.item4.tvPercentage.setText(MessageFormat.format("{0}%", ViewSnapshotUtils.formatPercent(2, yearRemainPercent)));
        }
    }

}
