/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _ListItemValues extends RPXCollection<_ListItemValue> {
    _ListItemValues(List<_ListItemValue> items) {
        super(items);
    }
}
