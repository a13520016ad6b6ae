/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _ListItem extends RPXObject {
    _ListItem(Element el) {
        super(el);
    }

    public String getText() {
        return str("Text");
    }

    public int getRank() {
        return num("Rank");
    }

    public boolean isDefault() {
        return flag("Default");
    }
}
