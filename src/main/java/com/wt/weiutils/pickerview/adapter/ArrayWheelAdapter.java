/*
 * Adapts a list to a wheel. A null list reports zero items, but getItem reads the list directly
 * and needs an index within its range.
 */
package com.wt.weiutils.pickerview.adapter;

import com.wt.weiutils.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * Wheel items from a list.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }
}
