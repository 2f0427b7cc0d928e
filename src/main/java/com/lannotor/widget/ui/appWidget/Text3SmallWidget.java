/*
 * Configures the small text widget variant typed WIDGET_TEXT3_SMALL; it returns the shared small
 * text layout, a setting action ending in Text3SmallWidget and a TextWidgetState, and flags the
 * layout as small.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

public class Text3SmallWidget extends BaseWidgetProvider<TextWidgetState> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_text_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_TEXT3_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.Text3SmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }

    /**
     * The binding is cast to LayoutWidgetTextSmallBinding, so it must have been inflated from
     * layout_widget_text_small, the layout getLayoutRes returns; anything else throws
     * ClassCastException.
     */
    @Override
    public TextWidgetState createCard(ViewDataBinding binding) {
        return new TextWidgetState((LayoutWidgetTextSmallBinding) binding);
    }

}
