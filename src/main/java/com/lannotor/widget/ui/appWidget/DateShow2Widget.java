/*
 * Sets up BaseWidgetProvider for WIDGET_DATE_SHOW2, the full-size partner of DateShow2SmallWidget.
 * It uses the same DateTimeCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2Binding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

public class DateShow2Widget extends BaseWidgetProvider<DateTimeCard> {
    
    @Override
    public DateTimeCard createCard(ViewDataBinding binding) {
        // The cast holds only while getLayoutRes returns the matching layout, because the base
        // class inflates that layout.
        return new DateTimeCard((LayoutWidgetDateShow2Binding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_date_show2;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATE_SHOW2;
    }
    
    @Override
    public String getSettingAction() {
        // The suffix keeps this intent apart from the one for the small DateShow2 variant.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DateShow2Widget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return false;
    }
}
