/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * What a requirement and each of its revisions tell of their version.
 */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class Versioned extends RPXObject {
    Versioned(Element el) {
        super(el);
    }

    public String getVersionNumber() {
        return str("VersionNumber");
    }

    public String getVersionLabel() {
        return str("VersionLabel");
    }

    public String getVersionDateTime() {
        return str("VersionDateTime");
    }

    public _User getVersionUser() {
        return new _User(children("VersionUser").get(0));
    }
}
