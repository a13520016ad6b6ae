/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _ReqType extends RPXObject {
    _ReqType(Element el) {
        super(el);
    }

    public String getDescription() {
        return str("Description");
    }

    public String getReqPrefix() {
        return str("ReqPrefix");
    }

    public String getMustContain() {
        return str("MustContain");
    }

    public boolean isAllowExternalReferences() {
        return flag("AllowExternalReferences");
    }

    public _Attrs getAttrs() {
        return new _Attrs(wrap(children("Attr"), _Attr::new));
    }
}
