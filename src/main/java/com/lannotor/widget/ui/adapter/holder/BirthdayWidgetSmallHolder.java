package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetBirthdaySmallBinding;
import com.lannotor.widget.ui.appWidget.card.BirthdayCard;

/**
 * List row of the 生日, small widget, drawn by its card.
 */
public class BirthdayWidgetSmallHolder extends BaseHolder<LayoutWidgetBirthdaySmallBinding, BirthdayCard> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public BirthdayWidgetSmallHolder(Context context, LayoutWidgetBirthdaySmallBinding binding) {
        super(context, binding);
        createPresenter(new BirthdayCard(binding));
    }
}
