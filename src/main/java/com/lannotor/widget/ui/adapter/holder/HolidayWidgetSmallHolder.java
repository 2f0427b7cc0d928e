package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetHolidaySmallBinding;
import com.lannotor.widget.ui.appWidget.card.HolidayPresenter;

/**
 * List row of the 节假日, small widget, drawn by its card.
 */
public class HolidayWidgetSmallHolder extends BaseHolder<LayoutWidgetHolidaySmallBinding, HolidayPresenter> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public HolidayWidgetSmallHolder(Context context, LayoutWidgetHolidaySmallBinding binding) {
        super(context, binding);
        createPresenter(new HolidayPresenter(binding));
    }
}
