/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * The requirements are walked with a cursor that starts at the first one.
 */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _Requirements extends RPXCollection<_Requirement> {
    private int current = 0;

    _Requirements(List<_Requirement> items) {
        super(items);
    }

    public boolean IsEOF() {
        return current >= items.size();
    }

    public _Requirement getItemCurrent() {
        return items.get(current);
    }

    public void MoveNext() {
        current++;
    }
}
