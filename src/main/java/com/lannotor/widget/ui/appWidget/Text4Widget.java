/*
 * Configures the large text widget variant typed WIDGET_TEXT4; it returns layout_widget_text, a
 * setting action ending in Text4Widget, false for the small flag and a TextWidgetState over the
 * binding.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text4Widget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT4;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text4Widget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    /**
     * LayoutWidgetTextBinding is the data binding class for layout_widget_text, so the cast holds
     * only when the binding came from that layout.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextBinding) binding);
    }

}
