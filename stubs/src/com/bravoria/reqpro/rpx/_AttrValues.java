/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _AttrValues extends RPXCollection<_AttrValue> {
    _AttrValues(List<_AttrValue> items) {
        super(items);
    }
}
