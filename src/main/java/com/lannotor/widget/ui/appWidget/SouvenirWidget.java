/*
 * Configures the full-size souvenir widget: it returns the large souvenir layout, the
 * WIDGET_SOUVENIR type and a setting action, and builds a MemorialDayCard, the same card class
 * SouvenirSmallWidget uses, over the large layout's binding.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.MemorialDayCard;

public class SouvenirWidget extends BaseWidgetProvider<MemorialDayCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_souvenir;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_SOUVENIR;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.SouvenirWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    /**
     * The binding must come from layout_widget_souvenir, which getLayoutRes returns; otherwise
     * this cast throws ClassCastException.
     */
    @Override
    public MemorialDayCard createCard(ViewDataBinding binding) {
        return new MemorialDayCard((LayoutWidgetSouvenirBinding) binding);
    }

}
