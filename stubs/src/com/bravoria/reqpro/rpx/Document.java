/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class Document extends RPXObject {
    Document(Element el) {
        super(el);
    }

    /** The package that holds the document. */
    public int getPackageKey() {
        return num((Element) el.getParentNode(), "Key");
    }
}
