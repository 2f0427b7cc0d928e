/*
 * Configures the full-size image widget, returning the large image layout, the WIDGET_IMAGE type,
 * a setting action and an ImageCard; it matches ImageSmallWidget except for layout, type, action
 * and the small flag.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetImageBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.ImageCard;

public class ImageWidget extends BaseWidgetProvider<ImageCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_image;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_IMAGE;
    }

    /**
     * The action is built at call time from the app's package name, so for package p it is p
     * followed by ".AppWidget.setting.ImageWidget".
     */
    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.ImageWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return false;
    }

    @Override
    public ImageCard createCard(ViewDataBinding binding) {
        return new ImageCard((LayoutWidgetImageBinding) binding);
    }

}
