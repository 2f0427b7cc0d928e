/*
 * Configures the small time-remaining widget: the overrides supply
 * layout_widget_time_remaining_small, the WIDGET_TIME_REMAINING_SMALL type and a setting action,
 * flag the layout as small, and wrap the binding in a TimeProgressCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TimeProgressCard;

public class TimeRemainingSmallWidget extends BaseWidgetProvider<TimeProgressCard> {

    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_time_remaining_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TIME_REMAINING_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.TimeRemainingSmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * The cast relies on the binding being inflated from layout_widget_time_remaining_small, whose
     * generated class is LayoutWidgetTimeRemainingSmallBinding; otherwise it throws
     * ClassCastException.
     */
    @Override
    public TimeProgressCard createCard(ViewDataBinding binding) {
        return new TimeProgressCard((LayoutWidgetTimeRemainingSmallBinding) binding);
    }

}
