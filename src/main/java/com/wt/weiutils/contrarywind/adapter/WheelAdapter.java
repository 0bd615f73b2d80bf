package com.wt.weiutils.contrarywind.adapter;

/**
 * The items of a WheelView.
 */
public interface WheelAdapter {
    int getItemsCount();

    /**
     * Called with indexes from 0 to getItemsCount() - 1. WheelView wraps indexes itself when
     * cyclic.
     */
    Object getItem(int index);
}
