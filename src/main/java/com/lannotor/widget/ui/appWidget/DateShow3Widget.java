/*
 * Sets up BaseWidgetProvider for WIDGET_DATE_SHOW3, the full-size partner of DateShow3SmallWidget.
 * It uses DateTimeCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDateShow3Binding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

public class DateShow3Widget extends BaseWidgetProvider<DateTimeCard> {
    
    @Override
    public DateTimeCard createCard(ViewDataBinding binding) {
        // The base class inflates getLayoutRes, so this binding type has to match that layout.
        return new DateTimeCard((LayoutWidgetDateShow3Binding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_date_show3;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATE_SHOW3;
    }
    
    @Override
    public String getSettingAction() {
        // Its own suffix means updating this provider does not cancel the small variant's tap
        // intent.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DateShow3Widget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return false;
    }
}
