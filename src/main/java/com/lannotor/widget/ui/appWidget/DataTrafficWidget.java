/*
 * Sets up BaseWidgetProvider for WIDGET_DATA_TRAFFIC. The full-size traffic binding goes into the
 * same card class as the small variant.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DataTrafficCard;

public class DataTrafficWidget extends BaseWidgetProvider<DataTrafficCard> {
    
    @Override
    public DataTrafficCard createCard(ViewDataBinding binding) {
        // The cast relies on the base class inflating getLayoutRes. Keep the two matched.
        return new DataTrafficCard((LayoutWidgetDataTrafficBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_data_traffic;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATA_TRAFFIC;
    }
    
    @Override
    public String getSettingAction() {
        // The class-specific suffix keeps its pending intent apart from the one for
        // DataTrafficSmallWidget.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DataTrafficWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return false;
    }
    
}
