/*
 * Photo widget card over either a regular or a small image binding. Each constructor stores its
 * binding and passes it to BaseWidgetCard.
 */
package com.lannotor.widget.ui.appWidget.card;

import com.lannotor.widget.databinding.LayoutWidgetImageBinding;
import com.lannotor.widget.databinding.LayoutWidgetImageSmallBinding;

public class ImageCard extends BaseWidgetCard {
    private LayoutWidgetImageBinding imageBinding;
    private LayoutWidgetImageSmallBinding imageSmallBinding;


    public ImageCard(LayoutWidgetImageBinding imageBinding) {
        super(imageBinding);
        this.imageBinding = imageBinding;
    }

    public ImageCard(LayoutWidgetImageSmallBinding imageSmallBinding) {
        super(imageSmallBinding);
        this.imageSmallBinding = imageSmallBinding;
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor()) {

        }
    }

    @Override
    public String getTitle() {
        return "照片";
    }
    
    /**
     * Adds nothing to the base refresh, so the base class does this card's whole update.
     */
    @Override
    public void refresh() {
        super.refresh();
    }
}
