package com.lannotor.widget.ui.adapter.holder;

import android.content.Context;

import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;
import com.lannotor.widget.ui.appWidget.card.TextWidgetState;

/**
 * List row of the 文字, small (types 61 to 69, odd) widget, drawn by its card.
 */
public class TextWidgetSmallHolder extends BaseHolder<LayoutWidgetTextSmallBinding, TextWidgetState> {

    /**
     * The card is built from the same binding given to super, so it draws into this row's views.
     */
    public TextWidgetSmallHolder(Context context, LayoutWidgetTextSmallBinding binding) {
        super(context, binding);
        createPresenter(new TextWidgetState(binding));
    }
}
