/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _ReqTypes extends RPXCollection<_ReqType> {
    _ReqTypes(List<_ReqType> items) {
        super(items);
    }
}
