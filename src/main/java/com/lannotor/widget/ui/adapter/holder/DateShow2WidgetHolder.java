package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShow2Binding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期时钟, large widget, drawn by its card.
 */
public class DateShow2WidgetHolder extends BaseHolder<LayoutWidgetDateShow2Binding, DateTimeCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public DateShow2WidgetHolder(Context context, LayoutWidgetDateShow2Binding binding) {
        super(context, binding);
        createPresenter(new DateTimeCard(binding));
    }
}
