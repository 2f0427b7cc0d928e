/*
 * Sets up BaseWidgetProvider for the WIDGET_BIRTHDAY_SMALL type. The small birthday binding is
 * wrapped in a BirthdayCard, and the 2-column host layout is chosen.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.BirthdayCard;

/**
* 生日
 **/
public class BirthdaySmallWidget extends BaseWidgetProvider<BirthdayCard> {
    
    @Override
    public BirthdayCard createCard(ViewDataBinding binding) {
        // The cast only holds because the base class inflates getLayoutRes and passes that binding
        // in here. A different layout would throw ClassCastException.
        return new BirthdayCard((LayoutWidgetBirthdaySmallBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_birthday_small;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_BIRTHDAY_SMALL;
    }
    
    @Override
    public String getSettingAction() {
        // Its own action means that cancelling and recreating this provider's pending intent
        // leaves the other providers' intents alone.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.BirthdaySmallWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return true;
    }
    
}
