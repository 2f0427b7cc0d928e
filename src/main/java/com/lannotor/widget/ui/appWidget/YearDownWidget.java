/*
 * Configures the large year-down widget, returning layout_widget_year_down, the WIDGET_YEAR_DOWN
 * type and a setting action, and building a YearProgressCard, the card class YearDownSmallWidget
 * also uses.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.YearProgressCard;

public class YearDownWidget extends BaseWidgetProvider<YearProgressCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_year_down;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_YEAR_DOWN;
    }

    /**
     * Read from the app's package name on each call; for package p this gives p followed by
     * ".AppWidget.setting.YearDownWidget".
     */
    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.YearDownWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    @Override
    public YearProgressCard createCard(ViewDataBinding binding) {
        return new YearProgressCard((LayoutWidgetYearDownBinding) binding);
    }

}
