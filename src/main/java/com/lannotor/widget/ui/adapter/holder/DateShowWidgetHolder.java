package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShowBinding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期 widget, drawn by its card.
 */
public class DateShowWidgetHolder extends BaseHolder<LayoutWidgetDateShowBinding, DateTimeCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public DateShowWidgetHolder(Context context, LayoutWidgetDateShowBinding binding) {
        super(context, binding);
        createPresenter(new DateTimeCard(binding));
    }
}
