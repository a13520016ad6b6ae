/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.nio.charset.StandardCharsets;

import org.w3c.dom.Element;

public class _Resource extends RPXObject {
    _Resource(Element el) {
        super(el);
    }

    public int getFlags() {
        return num("Flags");
    }

    public byte[] getContent() {
        return str("Content").getBytes(StandardCharsets.UTF_8);
    }
}
