/*
 * Configures the small text widget variant typed WIDGET_TEXT5_SMALL; like the other small text
 * variants it supplies layout_widget_text_small and a TextWidgetState, differing only in type code
 * and setting action.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text5SmallWidget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT5_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text5SmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * The cast to LayoutWidgetTextSmallBinding throws ClassCastException unless the binding was
     * inflated from the small text layout returned by getLayoutRes.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextSmallBinding) binding);
    }

}
