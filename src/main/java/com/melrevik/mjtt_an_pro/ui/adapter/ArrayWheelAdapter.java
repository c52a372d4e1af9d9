/*
 * Passes count, item and lookup straight to the list it was given. The list is held, not copied,
 * so later changes to it show on the wheel's next read.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * WheelView adapter over a list; the wheel shows each item's toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return items.get(index);
    }

    @Override
    public int indexOf(T o) {
        // Matches with equals and returns -1 when the item is absent.
        return items.indexOf(o);
    }
}
