/*
 * Shows the small date-card widget in the list by pairing its binding with a DateTimeCard.
 */
package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShow4SmallBinding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期卡片 widget, drawn by its card.
 */
public class DateShow4WidgetSmallHolder extends BaseHolder<LayoutWidgetDateShow4SmallBinding, DateTimeCard> {

    public DateShow4WidgetSmallHolder(Context context, LayoutWidgetDateShow4SmallBinding binding) {
        super(context, binding);
        // The card is built over the same binding the holder received and then passed to
        // createPresenter.
        createPresenter(new DateTimeCard(binding));
    }
}
