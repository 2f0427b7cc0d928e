/* Stand-in for the wheel listener of Android-PickerView (com.contrarywind:wheelview, served by no registry here). */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
