package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetYearDownSmallBinding;
import com.lannotor.widget.ui.appWidget.card.YearProgressCard;

/**
 * List row of the 年度进度, small widget, drawn by its card.
 */
public class YearDownWidgetSmallHolder extends BaseHolder<LayoutWidgetYearDownSmallBinding, YearProgressCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public YearDownWidgetSmallHolder(Context context, LayoutWidgetYearDownSmallBinding binding) {
        super(context, binding);
        createPresenter(new YearProgressCard(binding));
    }
}
