/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _TLogTransactions extends RPXCollection<_TLogTransaction> {
    _TLogTransactions(List<_TLogTransaction> items) {
        super(items);
    }
}
