/*
 * Configures the full-size text widget variant typed WIDGET_TEXT2, sharing layout_widget_text and
 * TextWidgetState with TextWidget and the other large text variants; only its type code and
 * setting action differ from them.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text2Widget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT2;
    }

    @Override
    public String getSettingAction() {
        // Built at call time from the app's package name, giving p plus
        // ".AppWidget.setting.Text2Widget" for package p.
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text2Widget";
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
