package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingBinding;
import com.lannotor.widget.ui.appWidget.card.TimeProgressCard;

/**
 * List row of the 时间进度, large widget, drawn by its card.
 */
public class TimeRemainingWidgetHolder extends BaseHolder<LayoutWidgetTimeRemainingBinding, TimeProgressCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public TimeRemainingWidgetHolder(Context context, LayoutWidgetTimeRemainingBinding binding) {
        super(context, binding);
        createPresenter(new TimeProgressCard(binding));
    }
}
