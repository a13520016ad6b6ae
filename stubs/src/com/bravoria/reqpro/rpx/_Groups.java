/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _Groups extends RPXCollection<_Group> {
    _Groups(List<_Group> items) {
        super(items);
    }
}
