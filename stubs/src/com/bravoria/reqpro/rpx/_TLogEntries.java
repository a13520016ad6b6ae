/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _TLogEntries extends RPXCollection<_TLogEntry> {
    _TLogEntries(List<_TLogEntry> items) {
        super(items);
    }
}
