/* Stand-in for the wheel adapter of Android-PickerView (com.contrarywind:wheelview, served by no registry here). */
package com.contrarywind.adapter;

/**
 * Declares no indexOf, unlike the library's interface.
 */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
