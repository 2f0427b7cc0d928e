/*
 * Configures the small image widget. Each override hands BaseWidgetProvider one fixed setting: the
 * small image layout, the WIDGET_IMAGE_SMALL type, a package-based setting action and an ImageCard
 * over that layout's binding.
 */
package com.lannotor.widget.ui.appWidget;

import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.AppUtils;
import com.lannotor.widget.R;
import com.lannotor.widget.databinding.LayoutWidgetImageSmallBinding;
import com.lannotor.widget.entitys.WidgetEntity;
import com.lannotor.widget.ui.appWidget.card.ImageCard;

public class ImageSmallWidget extends BaseWidgetProvider<ImageCard> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_widget_image_small;
    }

    @Override
    public int getWidgetType() {
        return WidgetEntity.WIDGET_IMAGE_SMALL;
    }

    @Override
    public String getSettingAction() {
        return AppUtils.getAppPackageName() + ".AppWidget.setting.ImageSmallWidget";
    }

    @Override
    public boolean isSmallLayout() {
        return true;
    }


    /**
     * The cast needs a binding inflated from layout_widget_image_small, the layout getLayoutRes
     * returns; any other binding class throws ClassCastException here.
     */
    @Override
    public ImageCard createCard(ViewDataBinding binding) {
        return new ImageCard((LayoutWidgetImageSmallBinding) binding);
    }

}
