/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _Attrs extends RPXCollection<_Attr> {
    _Attrs(List<_Attr> items) {
        super(items);
    }
}
