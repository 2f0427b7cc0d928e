package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetYearDownBinding;
import com.lannotor.widget.ui.appWidget.card.YearProgressCard;

/**
 * List row of the 年度进度, large widget, drawn by its card.
 */
public class YearDownWidgetHolder extends BaseHolder<LayoutWidgetYearDownBinding, YearProgressCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public YearDownWidgetHolder(Context context, LayoutWidgetYearDownBinding binding) {
        super(context, binding);
        createPresenter(new YearProgressCard(binding));
    }
}
