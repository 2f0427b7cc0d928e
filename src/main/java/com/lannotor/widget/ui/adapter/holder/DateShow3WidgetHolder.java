package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShow3Binding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期星期, large widget, drawn by its card.
 */
public class DateShow3WidgetHolder extends BaseHolder<LayoutWidgetDateShow3Binding, DateTimeCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public DateShow3WidgetHolder(Context context, LayoutWidgetDateShow3Binding binding) {
        super(context, binding);
        createPresenter(new DateTimeCard(binding));
    }
}
