package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDateShow2SmallBinding;
import com.lannotor.widget.ui.appWidget.card.DateTimeCard;

/**
 * List row of the 日期时钟, small widget, drawn by its card.
 */
public class DateShow2WidgetSmallHolder extends BaseHolder<LayoutWidgetDateShow2SmallBinding, DateTimeCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public DateShow2WidgetSmallHolder(Context context, LayoutWidgetDateShow2SmallBinding binding) {
        super(context, binding);
        createPresenter(new DateTimeCard(binding));
    }
}
