/*
 * Shows how far through the current year today is, as a percentage, a progress bar and, on the
 * regular layout, the days passed and left. refresh computes the figures from Calendar and writes
 * them as plain text. setPercentSpan then restyles the number part of the percentage text, using a
 * bigger size when the base class's large flag is set.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;

import java.text.MessageFormat;
import java.util.Calendar;

public class YearProgressCard extends BaseWidgetCard {
    private LayoutWidgetYearDownBinding yearDownBinding;
    private LayoutWidgetYearDownSmallBinding yearDownSmallBinding;

    public YearProgressCard(LayoutWidgetYearDownBinding yearDownBinding) {
        super(yearDownBinding);
        this.yearDownBinding = yearDownBinding;
    }

    public YearProgressCard(LayoutWidgetYearDownSmallBinding yearDownSmallBinding) {
        super(yearDownSmallBinding);
        this.yearDownSmallBinding = yearDownSmallBinding;
    }

    /**
     * Makes every character except the trailing "%" bold and sets its size in dp, because
     * AbsoluteSizeSpan is given true, adding 4 when large. For "20.0%" (length 5) the spans cover
     * indices 0 to 3, which is "20.0".
     */
    private void setPercentSpan(TextView tv, int size) {
        String text = tv.getText().toString();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        stringBuilder.setSpan(new AbsoluteSizeSpan(large ? size + 4 : size, true), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length() - 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv.setText(stringBuilder);
    }

    /**
     * The progress bar stays square: 88 by 88 dp on the regular layout and 60 by 60 dp on the
     * small one.
     */
    @Override
    public void applyLargeLayout() {
        super.applyLargeLayout();
        if (yearDownBinding != null) {
            yearDownBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // After setPercentSpan has run, this size shows only on the trailing "%", because the
            // span sets the size of the number itself.
            yearDownBinding.tvPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            yearDownBinding.tvSurplus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ViewGroup.LayoutParams layoutParams = yearDownBinding.progressBar.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(88);
            layoutParams.height = SizeUtils.dp2px(88);
            yearDownBinding.progressBar.setLayoutParams(layoutParams);
        }

        if (yearDownSmallBinding != null) {
            yearDownSmallBinding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            yearDownSmallBinding.tvPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            ViewGroup.LayoutParams layoutParams = yearDownSmallBinding.progressBar.getLayoutParams();
            layoutParams.width = SizeUtils.dp2px(60);
            layoutParams.height = SizeUtils.dp2px(60);
            yearDownSmallBinding.progressBar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            if (yearDownBinding != null) {
                setTextColors(yearDownBinding.tvTitle, yearDownBinding.tvPercentage, yearDownBinding.tvSurplus);
            }

            if (yearDownSmallBinding != null) {
                setTextColors(yearDownSmallBinding.tvTitle, yearDownSmallBinding.tvPercentage);
            }
        }
    }

    @Override
    public String getTitle() {
        return "倒计时";
    }

    @Override
    public void refresh() {
        super.refresh();
        // getActualMaximum gives 366 in a leap year and 365 otherwise, so the percentage reaches
        // exactly 100.0 on the last day.
        int daysInYear = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_YEAR);
        TextView tvPercentage = null;
        int size = 0;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // For example, day 73 of a 365-day year gives 73 * 100 / 365 = 20.0, which is shown as
        // "20.0%". The bar receives the value truncated to 20.
        float progress = ((float) day * 100) / daysInYear;

        
        if (yearDownBinding != null) {
            yearDownBinding.progressBar.setProgress((int) progress);
            // String.format uses the default locale, so the decimal separator follows the device's
            // locale.
            yearDownBinding.tvPercentage.setText(MessageFormat.format("{0}%", String.format("%.1f", progress)));
            // Today counts as passed, so on the last day of the year the remaining count is 0.
            yearDownBinding.tvSurplus.setText(MessageFormat.format("已经过{0}天,剩余{1}天", day, daysInYear - day));
            tvPercentage = yearDownBinding.tvPercentage;
            // Base span size for this layout: 24 here and 18 on the small layout, each raised by 4
            // when large.
            size = 24;
        } else if (yearDownSmallBinding != null) {
            yearDownSmallBinding.progressBar.setProgress((int) progress);
            yearDownSmallBinding.tvPercentage.setText(MessageFormat.format("{0}%", String.format("%.1f", progress)));
            tvPercentage = yearDownSmallBinding.tvPercentage;
            size = 18;
        }
   
        // Stays null only when neither binding is set, and then no span is applied.
        if (tvPercentage != null) {
            setPercentSpan(tvPercentage, size);
        }
    }
}
