/* Stand-in for the desktop requirements tool's automation API, which can't be had here: a security group. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _Group extends RPXObject {
    _Group(Element el) {
        super(el);
    }
}
