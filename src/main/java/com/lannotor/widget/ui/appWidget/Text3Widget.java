/*
 * Configures the large text widget variant typed WIDGET_TEXT3, reusing layout_widget_text and
 * TextWidgetState like the other large text variants; the type code and setting action are what
 * set it apart.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text3Widget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT3;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text3Widget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    /**
     * The cast succeeds only for a binding inflated from layout_widget_text; a mismatched binding
     * throws ClassCastException before any card is made.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextBinding) binding);
    }

}
