/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _ListItems extends RPXCollection<_ListItem> {
    _ListItems(List<_ListItem> items) {
        super(items);
    }
}
