/*
 * Configures the base large text widget, typed WIDGET_TEXT; the numbered large text variants
 * return the same layout, small flag and TextWidgetState card, and differ from it only in type and
 * action.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class TextWidget extends BaseWidgetProvider<TextWidgetState> {

    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT;
    }

    /**
     * Built from the app's package name on each call; for package p it returns p plus
     * ".AppWidget.setting.TextWidget".
     */
    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.TextWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextBinding) binding);
    }

}
