package com.lannotor.widget.ui.appWidget.card;

/**
 * What each widget card supplies on top of BaseWidgetCard: its text colouring and its title.
 */
public interface WidgetCard {
    /** Recolours the card's texts with the entity's text colour, when it has one. */
    void applyTextColor();

    /** The card's name, shown as the editor's title. */
    String getTitle();
}
