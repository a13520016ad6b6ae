/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _TLogMaps extends RPXCollection<_TLogMap> {
    _TLogMaps(List<_TLogMap> items) {
        super(items);
    }
}
