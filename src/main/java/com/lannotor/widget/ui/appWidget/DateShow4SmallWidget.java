/*
 * Sets up BaseWidgetProvider for WIDGET_DATE_SHOW4_SMALL. It renders through the shared
 * DateTimeCard inside the small host layout.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDateShow4SmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

public class DateShow4SmallWidget extends BaseWidgetProvider<DateTimeCard> {
    
    @Override
    public DateTimeCard createCard(ViewDataBinding binding) {
        // The cast only holds for the layout returned by getLayoutRes, which the base class
        // inflates before calling this.
        return new DateTimeCard((LayoutWidgetDateShow4SmallBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_date_show4_small;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATE_SHOW4_SMALL;
    }
    
    @Override
    public String getSettingAction() {
        // A distinct action keeps this provider's pending intent from being replaced by another
        // provider's.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DateShow4SmallWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return true;
    }
}
