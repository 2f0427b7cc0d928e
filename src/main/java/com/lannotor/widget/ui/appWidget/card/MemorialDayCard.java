/*
 * Memorial-day card that shows the entity's name, its target date and the time span to that date,
 * using a regular or a small binding. refresh first writes plain text from the entity.
 * applyDateSpans then reads that text back from the views and lays image spans over marker
 * characters, so it must run after the text is set. The regular layout shows days, hours and
 * minutes, each unit word covered by its own icon. The small layout shows days only, with one
 * heart icon.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirSmallBinding;
import com.lannotor.widget.widget.view.CenteredImageSpan;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MemorialDayCard extends BaseWidgetCard {
    /**
     * Each constructor sets exactly one of these two fields. The methods test both with separate
     * ifs, which has the same effect as an else-if because only one is ever set.
     */
    private LayoutWidgetSouvenirBinding souvenirBinding;
    private LayoutWidgetSouvenirSmallBinding souvenirSmallBinding;

    public MemorialDayCard(LayoutWidgetSouvenirBinding souvenirBinding) {
        super(souvenirBinding);
        this.souvenirBinding = souvenirBinding;
    }

    public MemorialDayCard(LayoutWidgetSouvenirSmallBinding souvenirSmallBinding) {
        super(souvenirSmallBinding);
        this.souvenirSmallBinding = souvenirSmallBinding;
    }

    /**
     * Wraps the text and places the heart drawable, centred by CenteredImageSpan, over the single
     * character at length - 3. For the small layout's "5   天" (length 5) that is index 2, the
     * middle of the three spaces.
     */
    private SpannableStringBuilder appendHeartIcon(String text, int iconRes, int start, int end) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
        Drawable heartDrawable = context.getResources().getDrawable(R.mipmap.icon_souvenir_heart);
        // ImageSpan sizes itself from the drawable's bounds, so without this the icon would take
        // no space.
        heartDrawable.setBounds(0, 0, heartDrawable.getIntrinsicWidth(), heartDrawable.getIntrinsicHeight());
        stringBuilder.setSpan(new CenteredImageSpan(heartDrawable, ImageSpan.ALIGN_CENTER), stringBuilder.length() - 3, stringBuilder.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return stringBuilder;
    }

    /**
     * Rebuilds the regular layout's text with icons over the unit words, found by indexOf. For
     * "3天4小时5分", 天 sits at index 1 and gets a one-character span, 小时 covers indices 3 to 5 (end
     * exclusive), and 分 sits at index 6. The digits never contain these characters, so indexOf
     * always finds the unit words.
     */
    private void applyDateSpans() {
        if (souvenirBinding != null) {
            String text = souvenirBinding.tvSouvenirDateSpan.getText().toString();
            int dayIndex = text.indexOf("天");
            int hourIndex = text.indexOf("小时");
            int minuteIndex = text.indexOf("分");
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            Drawable dayIcon = context.getResources().getDrawable(R.mipmap.icon_souvenir_heart_day);
            Drawable hourIcon = context.getResources().getDrawable(R.mipmap.icon_souvenir_heart_hour);
            Drawable minuteIcon = context.getResources().getDrawable(R.mipmap.icon_souvenir_heart_min);
            dayIcon.setBounds(0, 0, dayIcon.getIntrinsicWidth(), dayIcon.getIntrinsicHeight());
            hourIcon.setBounds(0, 0, dayIcon.getIntrinsicWidth(), dayIcon.getIntrinsicHeight());
            minuteIcon.setBounds(0, 0, dayIcon.getIntrinsicWidth(), dayIcon.getIntrinsicHeight());
            stringBuilder.setSpan(new CenteredImageSpan(dayIcon, ImageSpan.ALIGN_CENTER), dayIndex, dayIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CenteredImageSpan(hourIcon, ImageSpan.ALIGN_CENTER), hourIndex, hourIndex + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new CenteredImageSpan(minuteIcon, ImageSpan.ALIGN_CENTER), minuteIndex, minuteIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            souvenirBinding.tvSouvenirDateSpan.setText(stringBuilder);
        }
        if (souvenirSmallBinding != null) {
            String text = souvenirSmallBinding.tvSouvenirDateSpan.getText().toString();
            souvenirSmallBinding.tvSouvenirDateSpan.setText(appendHeartIcon(text, R.mipmap.icon_souvenir_heart, text.length() - 3, text.length() - 2));
        }
    }

    /**
     * The title background height is set through its LayoutParams and then reassigned with
     * setLayoutParams, so that the view lays itself out again at 44 dp.
     */
    @Override
    public void applyLargeLayout() {
        super.applyLargeLayout();
        if (souvenirBinding != null) {
            ViewGroup.LayoutParams layoutParams = souvenirBinding.vTitleBg.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(44);
            souvenirBinding.vTitleBg.setLayoutParams(layoutParams);
            souvenirBinding.tvSouvenirDateSpan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            souvenirBinding.tvSouvenirDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            souvenirBinding.tvSouvenirName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        if (souvenirSmallBinding != null) {
            ViewGroup.LayoutParams layoutParams = souvenirSmallBinding.vTitleBg.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(44);
            souvenirSmallBinding.vTitleBg.setLayoutParams(layoutParams);
            souvenirSmallBinding.tvSouvenirDateSpan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            souvenirSmallBinding.tvSouvenirDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            souvenirSmallBinding.tvSouvenirName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            if (souvenirBinding != null) {
                setTextColors(souvenirBinding.tvSouvenirDateSpan, souvenirBinding.tvSouvenirDate, souvenirBinding.tvSouvenirName);
            }
            if (souvenirSmallBinding != null) {
                setTextColors(souvenirSmallBinding.tvSouvenirDateSpan, souvenirSmallBinding.tvSouvenirDate, souvenirSmallBinding.tvSouvenirName);
            }
        }
    }

    @Override
    public String getTitle() {
        return "纪念日";
    }

    /**
     * With no entity the views keep whatever they already show.
     */
    @Override
    public void refresh() {
        super.refresh();
        if (entity == null) return;

        // TextUtils.isEmpty covers both null and "", and in either case the previous name stays.
        if (!TextUtils.isEmpty(entity.getText())) {
            if (souvenirBinding != null) {
                souvenirBinding.tvSouvenirName.setText(entity.getText());
            }
            if (souvenirSmallBinding != null) {
                souvenirSmallBinding.tvSouvenirName.setText(entity.getText());
            }
        }

        // A date of zero or less counts as unset. The date and span texts are then left as they
        // were, but applyDateSpans still runs.
        if (entity.getDate() > 0) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            Date nowDate = new Date(System.currentTimeMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(entity.getDate());
            // The span between now and the target date is measured in whole hours and then split
            // up. For example, 50 hours gives 2 days and 2 hours. The minutes are what is left of
            // the span in minutes after its whole hours.
            long diff = TimeUtils.getTimeSpan(nowDate, calendar.getTime(), TimeConstants.HOUR);
            long day = diff / 24;
            long hour = diff % 24;
            long min = TimeUtils.getTimeSpan(nowDate, calendar.getTime(), TimeConstants.MIN) % 60;

            if (souvenirBinding != null) {
                souvenirBinding.tvSouvenirDate.setText(simpleDateFormat.format(new Date(entity.getDate())));
                // MessageFormat formats each number with the locale's number format, so a large
                // day count such as 1234 may show a grouping separator.
                souvenirBinding.tvSouvenirDateSpan.setText(MessageFormat.format("{0}天{1}小时{2}分", day, hour, min));
            }
            if (souvenirSmallBinding != null) {
                souvenirSmallBinding.tvSouvenirDate.setText(simpleDateFormat.format(new Date(entity.getDate())));
                // The three spaces before 天 leave room for the heart icon that applyDateSpans
                // draws over the middle one.
                souvenirSmallBinding.tvSouvenirDateSpan.setText(MessageFormat.format("{0}   天", day));
            }
        }
        // Must follow the setText calls above, because the spans are built from the views' current
        // text.
        applyDateSpans();
    }
}
