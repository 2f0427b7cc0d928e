/*
 * Configures the small text widget variant identified by WIDGET_TEXT2_SMALL; it reuses
 * layout_widget_text_small and TextWidgetState exactly like TextSmallWidget, so only the type code
 * and the setting action tell the variants apart.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text2SmallWidget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT2_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text2SmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * Every small text variant casts to LayoutWidgetTextSmallBinding, which matches
     * layout_widget_text_small; a binding from any other layout throws ClassCastException.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextSmallBinding) binding);
    }

}
