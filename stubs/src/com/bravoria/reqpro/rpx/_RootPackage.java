/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _RootPackage extends Package {
    _RootPackage(Element el) {
        super(el);
    }
}
