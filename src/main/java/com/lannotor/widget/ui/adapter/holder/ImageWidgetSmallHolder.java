package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetImageSmallBinding;
import com.lannotor.widget.ui.appWidget.card.ImageCard;

/**
 * List row of the 图片, small widget, drawn by its card.
 */
public class ImageWidgetSmallHolder extends BaseHolder<LayoutWidgetImageSmallBinding, ImageCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public ImageWidgetSmallHolder(Context context, LayoutWidgetImageSmallBinding binding) {
        super(context, binding);
        createPresenter(new ImageCard(binding));
    }
}
