/* Stand-in for Android-PickerView's NumericWheelAdapter (com.contrarywind:Android-PickerView, served by no registry here). */
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/**
 * The whole numbers minValue..maxValue, one a row.
 */
public class NumericWheelAdapter implements WheelAdapter<Object> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
