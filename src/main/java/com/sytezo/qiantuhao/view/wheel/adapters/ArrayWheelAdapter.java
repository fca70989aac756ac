package com.sytezo.qiantuhao.view.wheel.adapters;

import android.content.Context;

/**
 * The items of a WheelView, taken from an array; each shows as its toString().
 */
public class ArrayWheelAdapter<T> {
    private final T[] items;

    /** The context is not kept: WheelView draws the items itself. */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
