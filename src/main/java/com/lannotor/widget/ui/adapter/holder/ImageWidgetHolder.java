package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetImageBinding;
import com.lannotor.widget.ui.appWidget.card.ImageCard;

/**
 * List row of the 图片, large widget, drawn by its card.
 */
public class ImageWidgetHolder extends BaseHolder<LayoutWidgetImageBinding, ImageCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row.
     */
    public ImageWidgetHolder(Context context, LayoutWidgetImageBinding binding) {
        super(context, binding);
        createPresenter(new ImageCard(binding));
    }
}
