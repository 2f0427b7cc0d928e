package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShow3SmallBinding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期星期, small widget, drawn by its card.
 */
public class DateShow3WidgetSmallHolder extends BaseHolder<LayoutWidgetDateShow3SmallBinding, DateTimeCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public DateShow3WidgetSmallHolder(Context context, LayoutWidgetDateShow3SmallBinding binding) {
        super(context, binding);
        createPresenter(new DateTimeCard(binding));
    }
}
