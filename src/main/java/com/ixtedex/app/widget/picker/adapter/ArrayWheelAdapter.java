/*
 * Wraps a list for a picker wheel and gives its size and items by index; a null list counts as
 * empty, and an index outside the list gives null.
 */
package com.ixtedex.app.widget.picker.adapter;

import java.util.ArrayList;

/**
 * The items a WheelView shows, in order.
 */
public class ArrayWheelAdapter<T> {
    private final ArrayList<T> items;

    public ArrayWheelAdapter(ArrayList<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < getItemsCount() ? items.get(index) : null;
    }
}
