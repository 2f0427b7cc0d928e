package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDataTrafficSmallBinding;
import com.lannotor.widget.ui.appWidget.card.DataTrafficCard;

/**
 * List row of the 流量统计, small widget, drawn by its card.
 */
public class DataTrafficWidgetSmallHolder extends BaseHolder<LayoutWidgetDataTrafficSmallBinding, DataTrafficCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public DataTrafficWidgetSmallHolder(Context context, LayoutWidgetDataTrafficSmallBinding binding) {
        super(context, binding);
        createPresenter(new DataTrafficCard(binding));
    }
}
