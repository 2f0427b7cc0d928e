/*
 * Configures the small souvenir widget, whose content is drawn by a MemorialDayCard; the overrides
 * give BaseWidgetProvider the small souvenir layout, the WIDGET_SOUVENIR_SMALL type and a
 * package-based setting action, and mark the layout as small.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetSouvenirSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.MemorialDayCard;

public class SouvenirSmallWidget extends BaseWidgetProvider<MemorialDayCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_souvenir_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_SOUVENIR_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.SouvenirSmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * Casting to LayoutWidgetSouvenirSmallBinding only works for a binding inflated from
     * layout_widget_souvenir_small; a mismatch throws ClassCastException.
     */
    @Override
    public MemorialDayCard createCard(ViewDataBinding binding) {
        return new MemorialDayCard((LayoutWidgetSouvenirSmallBinding) binding);
    }

}
