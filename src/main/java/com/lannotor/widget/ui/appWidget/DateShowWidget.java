/*
 * Sets up BaseWidgetProvider for WIDGET_DATE_SHOW, with its own full-size layout bound to
 * DateTimeCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDateShowBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

public class DateShowWidget extends BaseWidgetProvider<DateTimeCard> {
    
    @Override
    public DateTimeCard createCard(ViewDataBinding binding) {
        // The base class inflates getLayoutRes and passes that binding here, so the cast and the
        // layout must match.
        return new DateTimeCard((LayoutWidgetDateShowBinding)binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_date_show;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATE_SHOW;
    }
    
    @Override
    public String getSettingAction() {
        // The class-specific action keeps this provider's tap intent separate from the other
        // providers'.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DateShowWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return false;
    }
}
