/*
 * Sets up BaseWidgetProvider for WIDGET_HOLIDAY_SMALL. The small holiday binding is handed to a
 * HolidayPresenter, which serves as the card.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetHolidaySmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.HolidayPresenter;

/**
* 节假日
 **/
public class HolidaySmallWidget extends BaseWidgetProvider<HolidayPresenter> {
    
    @Override
    public HolidayPresenter createCard(ViewDataBinding binding) {
        // The binding comes from inflating getLayoutRes, so a different layout would make this
        // cast throw.
        return new HolidayPresenter((LayoutWidgetHolidaySmallBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_holiday_small;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_HOLIDAY_SMALL;
    }
    
    @Override
    public String getSettingAction() {
        // An action of its own, so this provider's pending intent is not cancelled when another
        // provider redraws.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.HolidaySmallWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return true;
    }
}
