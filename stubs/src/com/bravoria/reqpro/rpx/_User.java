/* Stand-in for the desktop requirements tool's automation API, which can't be had here: a user. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _User extends RPXObject {
    _User(Element el) {
        super(el);
    }
}
