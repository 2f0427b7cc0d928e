package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetBirthdayBinding;
import com.lannotor.widget.ui.appWidget.card.BirthdayCard;

/**
 * List row of the 生日, large widget, drawn by its card.
 */
public class BirthdayWidgetHolder extends BaseHolder<LayoutWidgetBirthdayBinding, BirthdayCard> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public BirthdayWidgetHolder(Context context, LayoutWidgetBirthdayBinding binding) {
        super(context, binding);
        createPresenter(new BirthdayCard(binding));
    }
}
