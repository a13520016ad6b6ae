/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _AttrValueProxy extends RPXObject implements _AttrValue {
    _AttrValueProxy(Element el) {
        super(el);
    }

    public int getDataType() {
        return num("DataType");
    }

    public String getLabel() {
        return str("Label");
    }

    public String getText() {
        return str("Text");
    }

    public _ListItemValues getListItemValues() {
        return new _ListItemValues(wrap(children("ListItemValue"), _ListItemValueProxy::new));
    }

    /** Frees nothing: the stand-in holds no native object. */
    public void release() {
    }
}
