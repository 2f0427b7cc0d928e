package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

/**
 * List row of the 文字, large (types 60 to 68, even) widget, drawn by its card.
 */
public class TextWidgetHolder extends BaseHolder<LayoutWidgetTextBinding, TextWidgetState> {

    /**
     * The card is built from the same binding passed to super, so it draws into this row's views.
     */
    public TextWidgetHolder(Context context, LayoutWidgetTextBinding binding) {
        super(context, binding);
        createPresenter(new TextWidgetState(binding));
    }
}
