/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _ListItemValueProxy extends RPXObject implements _ListItemValue {
    _ListItemValueProxy(Element el) {
        super(el);
    }

    public boolean isSelected() {
        return flag("Selected");
    }

    public String getText() {
        return str("Text");
    }

    /** Frees nothing: the stand-in holds no native object. */
    public void release() {
    }
}
