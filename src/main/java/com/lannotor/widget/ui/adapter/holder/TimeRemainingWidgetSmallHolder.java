/*
 * Shows the small time-remaining widget in the list by pairing its binding with a
 * TimeProgressCard.
 */
package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetTimeRemainingSmallBinding;
import com.lannotor.widget.ui.appWidget.card.TimeProgressCard;

/**
 * List row of the 时间进度, small widget, drawn by its card.
 */
public class TimeRemainingWidgetSmallHolder extends BaseHolder<LayoutWidgetTimeRemainingSmallBinding, TimeProgressCard> {

    public TimeRemainingWidgetSmallHolder(Context context, LayoutWidgetTimeRemainingSmallBinding binding) {
        super(context, binding);
        // This binding holds four nested item bindings rather than progress views, yet the same
        // card class is created over it.
        createPresenter(new TimeProgressCard(binding));
    }
}
