/*
 * Sets up BaseWidgetProvider for the WIDGET_BIRTHDAY type. The full-size birthday binding goes
 * into the same BirthdayCard class that the small variant uses.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.BirthdayCard;

/**
* 生日
 **/
public class BirthdayWidget extends BaseWidgetProvider<BirthdayCard> {
    
    @Override
    public BirthdayCard createCard(ViewDataBinding binding) {
        // The binding comes from inflating getLayoutRes, so the layout and this cast must change
        // together.
        return new BirthdayCard((LayoutWidgetBirthdayBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_birthday;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_BIRTHDAY;
    }
    
    @Override
    public String getSettingAction() {
        // The suffix keeps this provider's pending intent apart from the small variant's.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.BirthdayWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return false;
    }
    
}
