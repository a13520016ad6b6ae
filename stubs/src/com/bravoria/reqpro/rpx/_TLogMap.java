/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _TLogMap extends RPXObject {
    _TLogMap(Element el) {
        super(el);
    }

    public String getObjectType() {
        return str("ObjectType");
    }

    public String getObjectGUID() {
        return str("ObjectGUID");
    }

    public String getExternalID() {
        return str("ExternalID");
    }
}
