/*
 * Read-only adapter over an array for WheelView, supplying the item count and each item's text.
 */
package com.melvebex.csh.view.wheel.widget.adapter;

import android.content.Context;

/**
 * Wheel items taken from an array; each item is shown as its toString().
 */
public class ArrayWheelAdapter<T> {
    /**
     * The array is kept as passed, so later changes to its elements show on the next draw.
     */
    private final T[] items;

    /**
     * The context is accepted for callers' sake; the text is drawn by the wheel itself.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        // String.valueOf shows a null item as "null". An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return String.valueOf(items[index]);
    }
}
