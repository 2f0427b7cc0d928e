/*
 * Shows a clock card with the date, weekday and time, backed by any one of six generated view
 * bindings. Each constructor stores its binding in the matching field and passes it to
 * BaseWidgetCard, leaving the other five fields null. applyLargeLayout, applyTextColor and refresh
 * each test the fields in the same order and act on the one that is set. refresh formats the
 * current time once and cuts that string into date, time, hour and minute pieces for the views.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.util.TypedValue;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3Binding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShow4SmallBinding;
import com.lannotor.widget.databinding.LayoutWidgetDateShowBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTimeCard extends BaseWidgetCard {
    /**
     * Exactly one of these six fields is non-null for a given card, and every method below
     * branches on which one it is.
     */
    private LayoutWidgetDateShowBinding dateShowBinding;
    private LayoutWidgetDateShow2Binding dateShow2Binding;
    private LayoutWidgetDateShow2SmallBinding dateShow2SmallBinding;
    private LayoutWidgetDateShow3Binding dateShow3Binding;
    private LayoutWidgetDateShow3SmallBinding dateShow3SmallBinding;
    private LayoutWidgetDateShow4SmallBinding dateShow4SmallBinding;

    public DateTimeCard(LayoutWidgetDateShowBinding dateShowBinding) {
        super(dateShowBinding);
        this.dateShowBinding = dateShowBinding;
    }

    public DateTimeCard(LayoutWidgetDateShow2Binding dateShow2Binding) {
        super(dateShow2Binding);
        this.dateShow2Binding = dateShow2Binding;
    }

    public DateTimeCard(LayoutWidgetDateShow2SmallBinding dateShow2SmallBinding) {
        super(dateShow2SmallBinding);
        this.dateShow2SmallBinding = dateShow2SmallBinding;
    }

    public DateTimeCard(LayoutWidgetDateShow3Binding dateShow3Binding) {
        super(dateShow3Binding);
        this.dateShow3Binding = dateShow3Binding;
    }

    public DateTimeCard(LayoutWidgetDateShow3SmallBinding dateShow3SmallBinding) {
        super(dateShow3SmallBinding);
        this.dateShow3SmallBinding = dateShow3SmallBinding;
    }

    public DateTimeCard(LayoutWidgetDateShow4SmallBinding dateShow4SmallBinding) {
        super(dateShow4SmallBinding);
        this.dateShow4SmallBinding = dateShow4SmallBinding;
    }

    /**
     * Maps a Calendar.DAY_OF_WEEK value (SUNDAY is 1 through SATURDAY is 7) to its short Chinese
     * weekday label. Any other value falls through the switch unchanged and is returned as its
     * decimal string, so 9 gives "9".
     */
    private String toWeekName(int day) {
        String name = String.valueOf(day);
        switch (day) {
            case Calendar.SUNDAY: {
                name = "周日";
                break;
            }
            case Calendar.MONDAY: {
                name = "周一";
                break;
            }
            case Calendar.TUESDAY: {
                name = "周二";
                break;
            }
            case Calendar.WEDNESDAY: {
                name = "周三";
                break;
            }
            case Calendar.THURSDAY: {
                name = "周四";
                break;
            }
            case Calendar.FRIDAY: {
                name = "周五";
                break;
            }
            case Calendar.SATURDAY: {
                name = "周六";
                break;
            }
        }
        return name;
    }

    /**
     * Runs the base class's large-layout step first, then enlarges the bound layout's text.
     * TextViews take sizes in sp, while vWeek is given a value that SizeUtils.dp2px has already
     * converted from dp to pixels.
     */
    @Override
    public void applyLargeLayout() {
        super.applyLargeLayout();
        if (dateShowBinding != null) {
            dateShowBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            dateShowBinding.tvDateWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateShowBinding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 42);
        } else if (dateShow2Binding != null) {
            dateShow2Binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dateShow2Binding.vWeek.setTextSize(SizeUtils.dp2px(10));
            dateShow2Binding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52);
            dateShow2Binding.vWeek.setSpacing(SizeUtils.dp2px(6), SizeUtils.dp2px(12));
            // Only this layout has the ctv view, so only this branch sizes it, with a plain 50 and
            // no dp conversion.
            dateShow2Binding.ctv.setTextSize(50);
        } else if (dateShow2SmallBinding != null) {
            dateShow2SmallBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dateShow2SmallBinding.vWeek.setTextSize(SizeUtils.dp2px(10));
            dateShow2SmallBinding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        } else if (dateShow3Binding != null) {
            dateShow3Binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dateShow3Binding.vWeek.setTextSize(SizeUtils.dp2px(10));
            dateShow3Binding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 52);
            dateShow3Binding.vWeek.setSpacing(SizeUtils.dp2px(6), SizeUtils.dp2px(12));
        } else if (dateShow3SmallBinding != null) {
            dateShow3SmallBinding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            dateShow3SmallBinding.vWeek.setTextSize(SizeUtils.dp2px(10));
            dateShow3SmallBinding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        } else if (dateShow4SmallBinding != null) {
            // This layout sizes three text views, tv01 to tv03, at 12 sp next to the 36 sp time.
            dateShow4SmallBinding.tv01.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateShow4SmallBinding.tv02.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateShow4SmallBinding.tv03.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            dateShow4SmallBinding.tvDateTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        }
    }

    /**
     * Recolours views only when the entity carries its own text colour. TextViews go through the
     * base helper setTextColors, and the vWeek and ctv views take the colour through their own
     * setTextColor.
     */
    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {
            // Used only by the views that are coloured directly below.
            int color = entity.textColor;

            if (dateShowBinding != null) {
                setTextColors(dateShowBinding.tvDate, dateShowBinding.tvDateWeek, dateShowBinding.tvDateTime);
            } else if (dateShow2Binding != null) {
                setTextColors(dateShow2Binding.tvDate, dateShow2Binding.tvDateTime);
                dateShow2Binding.vWeek.setTextColor(color);
                dateShow2Binding.ctv.setTextColor(color);
            } else if (dateShow2SmallBinding != null) {
                setTextColors(dateShow2SmallBinding.tvDate, dateShow2SmallBinding.tvDateTime);
                dateShow2SmallBinding.vWeek.setTextColor(color);
            }else if (dateShow3Binding != null) {
                setTextColors(dateShow3Binding.tvDate, dateShow3Binding.tvDateTime);
                dateShow3Binding.vWeek.setTextColor(color);
            } else if (dateShow3SmallBinding != null) {
                setTextColors(dateShow3SmallBinding.tvDate, dateShow3SmallBinding.tvDateTime);
                dateShow3SmallBinding.vWeek.setTextColor(color);
            } else if (dateShow4SmallBinding != null) {
                setTextColors(dateShow4SmallBinding.tvDateTime);
            }
        }
    }

    /**
     * Fixed title for this card type, whichever layout is bound.
     */
    @Override
    public String getTitle() {
        return "时间显示";
    }

    @Override
    public void refresh() {
        super.refresh();
        // Every field of the pattern is zero-padded, so the result always has the fixed
        // 16-character shape "yyyy.MM.dd HH:mm". The substring offsets below rely on this: 0 to 10
        // is the date, 11 onward is "HH:mm", 11 to 13 is the hour and 14 onward is the minute.
        String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd HH:mm"));
        // Read from a separate Calendar, so it can name the next day if midnight passes between
        // this call and the formatting above.
        int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

        // Week views start on Monday, so Sunday is the last index
        if (dateShowBinding != null) {
            dateShowBinding.tvDate.setText(date.substring(0, 10));
            // This layout shows the weekday as text from toWeekName, not as a selected index.
            dateShowBinding.tvDateWeek.setText(toWeekName(dayOfWeek));
            dateShowBinding.tvDateTime.setText(date.substring(11));
        } else if (dateShow2Binding != null) {
            dateShow2Binding.tvDate.setText(date.substring(0, 10));
            // Calendar.MONDAY is 2, so Monday gives 0 and Saturday (7) gives 5. Plain subtraction
            // would give -1 for Sunday (1), hence the special case.
            dateShow2Binding.vWeek.setSelectedIndex(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY);
            dateShow2Binding.tvDateTime.setText(date.substring(11));
            // The clock view takes hour and minute as separate strings, for example "09" and "07"
            // from "09:07".
            dateShow2Binding.ctv.setTime(date.substring(11, 13), date.substring(14));
        } else if (dateShow2SmallBinding != null) {
            dateShow2SmallBinding.tvDate.setText(date.substring(0, 10));
            dateShow2SmallBinding.vWeek.setSelectedIndex(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY);
            dateShow2SmallBinding.tvDateTime.setText(date.substring(11));
        } else if (dateShow3Binding != null) {
            dateShow3Binding.tvDate.setText(date.substring(0, 10));
            dateShow3Binding.vWeek.setSelectedIndex(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY);
            dateShow3Binding.tvDateTime.setText(date.substring(11));
        } else if (dateShow3SmallBinding != null) {
            dateShow3SmallBinding.tvDate.setText(date.substring(0, 10));
            dateShow3SmallBinding.vWeek.setSelectedIndex(dayOfWeek == Calendar.SUNDAY ? 6 : dayOfWeek - Calendar.MONDAY);
            dateShow3SmallBinding.tvDateTime.setText(date.substring(11));
        } else if (dateShow4SmallBinding != null) {
            // This layout writes only the "HH:mm" part.
            dateShow4SmallBinding.tvDateTime.setText(date.substring(11));
        }
    }
}
