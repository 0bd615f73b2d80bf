/*
 * WheelView calls onItemSelected with the centred index each time a touch ends.
 */
package com.wt.weiutils.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
