/*
 * Configures the base small text widget, typed WIDGET_TEXT_SMALL; its layout, small flag and
 * TextWidgetState card are the same ones the numbered small text variants return.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class TextSmallWidget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.TextSmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * The binding is cast to LayoutWidgetTextSmallBinding, the class generated for
     * layout_widget_text_small; a binding from another layout throws ClassCastException.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextSmallBinding) binding);
    }

}
