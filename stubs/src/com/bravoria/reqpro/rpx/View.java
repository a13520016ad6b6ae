/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

public class View extends RPXObject {
    View(Element el) {
        super(el);
    }

    /** A new view, not yet saved: it has no package and its key is -1. */
    public View() throws ParserConfigurationException {
        this(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("View"));
        el.setAttribute("Key", "-1");
    }

    /** The package that holds the view. */
    public int getPackageKey() {
        return num((Element) el.getParentNode(), "Key");
    }
}
