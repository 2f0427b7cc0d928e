/*
 * Plain value object for one entry of the color row: a color swatch, an image-picking entry or a
 * color-picker entry, told apart by the two boolean flags.
 */
package com.lannotor.widget.widget.view.color;

public class ColorItem {
    private int color;
    private boolean ringColor;
    private boolean imageItem;
    private boolean pickerItem;

    public ColorItem() {
    }

    public ColorItem(int color, boolean ringColor) {
        this.color = color;
        this.ringColor = ringColor;
    }

    /**
     * Swatch constructors leave both flags false; color stays 0 for the image and picker entries.
     */
    public ColorItem(boolean imageItem) {
        this.imageItem = imageItem;
    }

    public ColorItem(boolean imageItem, boolean pickerItem) {
        this.imageItem = imageItem;
        this.pickerItem = pickerItem;
    }

    public boolean isImageItem() {
        return imageItem;
    }

    public int getColor() {
        return color;
    }

    public boolean isPicker() {
        return pickerItem;
    }
}
