/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _TLogEntry extends RPXObject {
    _TLogEntry(Element el) {
        super(el);
    }

    public String getTableName() {
        return str("TableName");
    }

    public String getTID() {
        return str("TID");
    }

    public String getColumnName() {
        return str("ColumnName");
    }

    public String getColumnValue() {
        return str("ColumnValue");
    }
}
