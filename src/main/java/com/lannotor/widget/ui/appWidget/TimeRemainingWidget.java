/*
 * Configures the large time-remaining widget, returning its own layout and WIDGET_TIME_REMAINING
 * type with a package-based setting action, and building the same TimeProgressCard class that
 * TimeRemainingSmallWidget uses over the large binding.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TimeProgressCard;

public class TimeRemainingWidget extends BaseWidgetProvider<TimeProgressCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_time_remaining;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TIME_REMAINING;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.TimeRemainingWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    /**
     * Only a binding inflated from layout_widget_time_remaining passes this cast; any other
     * binding throws ClassCastException.
     */
    @Override
    public TimeProgressCard createCard(ViewDataBinding binding) {
        return new TimeProgressCard((LayoutWidgetTimeRemainingBinding) binding);
    }

}
