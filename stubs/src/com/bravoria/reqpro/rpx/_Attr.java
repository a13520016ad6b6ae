/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _Attr extends RPXObject {
    _Attr(Element el) {
        super(el);
    }

    public String getLabel() {
        return str("Label");
    }

    public int getRank() {
        return num("Rank");
    }

    public boolean isAutoSuspect() {
        return flag("AutoSuspect");
    }

    public String getDataTypeName() {
        return str("DataTypeName");
    }

    public int getDataType() {
        return num("DataType");
    }

    public String getDefText() {
        return str("DefText");
    }

    public _ListItems getListItems() {
        return new _ListItems(wrap(children("ListItem"), _ListItem::new));
    }
}
