package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetHolidayBinding;
import com.lannotor.widget.ui.appWidget.card.HolidayPresenter;

/**
 * List row of the 节假日, large widget, drawn by its card.
 */
public class HolidayWidgetHolder extends BaseHolder<LayoutWidgetHolidayBinding, HolidayPresenter> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public HolidayWidgetHolder(Context context, LayoutWidgetHolidayBinding binding) {
        super(context, binding);
        createPresenter(new HolidayPresenter(binding));
    }
}
