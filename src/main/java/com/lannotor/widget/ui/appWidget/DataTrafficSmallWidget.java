/*
 * Sets up BaseWidgetProvider for WIDGET_DATA_TRAFFIC_SMALL. The small traffic binding is passed to
 * a DataTrafficCard, using the small host layout.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetDataTrafficSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.DataTrafficCard;

public class DataTrafficSmallWidget extends BaseWidgetProvider<DataTrafficCard> {
    
    @Override
    public DataTrafficCard createCard(ViewDataBinding binding) {
        // The base class inflates getLayoutRes and passes the result here. If the two do not
        // match, the cast throws ClassCastException.
        return new DataTrafficCard((LayoutWidgetDataTrafficSmallBinding) binding);
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_data_traffic_small;
    }
    
    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_DATA_TRAFFIC_SMALL;
    }
    
    @Override
    public String getSettingAction() {
        // An action of its own, so redrawing this provider does not cancel another provider's tap
        // intent.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.DataTrafficSmallWidget";
    }
    
    @Override
    public boolean isSmallLayout() {
        return true;
    }
}
