/*
 * Text card for both the full-size and the small text layouts. After the base refresh it copies
 * the entity's text into the inherited contentText, and it recolours that view only when the
 * entity carries its own text colour.
 */
package com.lannotor.widget.ui.appWidget.card;

import android.text.TextUtils;

import com.lannotor.widget.databinding.LayoutWidgetTextBinding;
import com.lannotor.widget.databinding.LayoutWidgetTextSmallBinding;

/**
 * Text card: the entity's text in tv_content, in the entity's text colour.
 */
public class TextWidgetState extends BaseWidgetCard {

    public TextWidgetState(LayoutWidgetTextBinding binding) {
        super(binding);
    }

    public TextWidgetState(LayoutWidgetTextSmallBinding binding) {
        super(binding);
    }

    @Override
    public void applyTextColor() {
        if (hasEntityTextColor() && contentText != null) {
            setTextColors(contentText);
        }
    }

    @Override
    public String getTitle() {
        return "文字";
    }

    @Override
    public void refresh() {
        super.refresh();
        // A null or empty entity text leaves whatever contentText already shows, rather than
        // blanking it.
        if (entity != null && contentText != null && !TextUtils.isEmpty(entity.getText())) {
            contentText.setText(entity.getText());
        }
    }
}
