/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.util.List;

public class _Revisions extends RPXCollection<_Revision> {
    _Revisions(List<_Revision> items) {
        super(items);
    }
}
