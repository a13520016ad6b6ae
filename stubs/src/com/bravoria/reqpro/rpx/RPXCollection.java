/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * A collection wraps child elements of one kind; items count from 1.
 */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class RPXCollection<T> {
    final List<T> items;

    RPXCollection(List<T> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    /** The item at a position counting from 1; every caller looks items up by position. */
    public T getItem(Object index, int lookupType) {
        return items.get(((Number) index).intValue() - 1);
    }

    public T getItem(short index) {
        return items.get(index - 1);
    }
}
