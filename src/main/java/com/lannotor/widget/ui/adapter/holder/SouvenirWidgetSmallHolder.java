package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetSouvenirSmallBinding;
import com.lannotor.widget.ui.appWidget.card.MemorialDayCard;

/**
 * List row of the 纪念日, small widget, drawn by its card.
 */
public class SouvenirWidgetSmallHolder extends BaseHolder<LayoutWidgetSouvenirSmallBinding, MemorialDayCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public SouvenirWidgetSmallHolder(Context context, LayoutWidgetSouvenirSmallBinding binding) {
        super(context, binding);
        createPresenter(new MemorialDayCard(binding));
    }
}
