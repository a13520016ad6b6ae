/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _RevisionProxy extends Versioned implements _Revision {
    _RevisionProxy(Element el) {
        super(el);
    }

    public String getVersionReason() {
        return str("VersionReason");
    }

    /** Frees nothing: the stand-in holds no native object. */
    public void release() {
    }
}
