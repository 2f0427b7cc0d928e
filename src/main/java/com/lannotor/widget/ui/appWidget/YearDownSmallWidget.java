/*
 * Configures the small year-down widget: it supplies layout_widget_year_down_small, the
 * WIDGET_YEAR_DOWN_SMALL type and a setting action, reports a small layout, and wraps the binding
 * in a YearProgressCard.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.YearProgressCard;

public class YearDownSmallWidget extends BaseWidgetProvider<YearProgressCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_year_down_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_YEAR_DOWN_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.YearDownSmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * LayoutWidgetYearDownSmallBinding is generated for layout_widget_year_down_small, so the cast
     * holds only for bindings inflated from the layout getLayoutRes returns.
     */
    @Override
    public YearProgressCard createCard(ViewDataBinding binding) {
        return new YearProgressCard((LayoutWidgetYearDownSmallBinding) binding);
    }

}
