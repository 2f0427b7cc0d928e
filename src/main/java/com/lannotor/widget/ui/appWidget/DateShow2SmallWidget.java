/*
 * Sets up BaseWidgetProvider for WIDGET_DATE_SHOW2_SMALL. This small layout is shown through the
 * shared DateTimeCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDateShow2SmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

public class DateShow2SmallWidget extends BaseWidgetProvider<DateTimeCard> {
    
    @Override
    public DateTimeCard createCard(ViewDataBinding binding) {
        // The binding handed in is the one inflated from getLayoutRes, so this cast and that
        // layout have to match.
        return new DateTimeCard((LayoutWidgetDateShow2SmallBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_date_show2_small;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATE_SHOW2_SMALL;
    }
    
    @Override
    public String getSettingAction() {
        // This action differs from every other provider's, so its pending intent is never
        // cancelled by theirs.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DateShow2SmallWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return true;
    }
}
