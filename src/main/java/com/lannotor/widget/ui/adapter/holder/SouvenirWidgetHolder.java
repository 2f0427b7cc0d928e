package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetSouvenirBinding;
import com.lannotor.widget.ui.appWidget.card.MemorialDayCard;

/**
 * List row of the 纪念日, large widget, drawn by its card.
 */
public class SouvenirWidgetHolder extends BaseHolder<LayoutWidgetSouvenirBinding, MemorialDayCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public SouvenirWidgetHolder(Context context, LayoutWidgetSouvenirBinding binding) {
        super(context, binding);
        createPresenter(new MemorialDayCard(binding));
    }
}
