package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetDataTrafficBinding;
import com.lannotor.widget.ui.appWidget.card.DataTrafficCard;

/**
 * List row of the 流量统计, large widget, drawn by its card.
 */
public class DataTrafficWidgetHolder extends BaseHolder<LayoutWidgetDataTrafficBinding, DataTrafficCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public DataTrafficWidgetHolder(Context context, LayoutWidgetDataTrafficBinding binding) {
        super(context, binding);
        createPresenter(new DataTrafficCard(binding));
    }
}
