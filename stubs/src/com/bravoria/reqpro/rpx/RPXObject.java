/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * Each object wraps one element of a project XML file (stubs/projects); a getter reads the
 * attribute named after it.
 */
package com.bravoria.reqpro.rpx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class RPXObject {
    final Element el;

    RPXObject(Element el) {
        this.el = el;
    }

    String str(String name) {
        return el.getAttribute(name);
    }

    static int num(Element e, String name) {
        String value = e.getAttribute(name);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    int num(String name) {
        return num(el, name);
    }

    boolean flag(String name) {
        return "1".equals(str(name)) || "true".equalsIgnoreCase(str(name));
    }

    /** The child elements of one kind, in document order. */
    List<Element> children(String tag) {
        List<Element> list = new ArrayList<>();
        for (Node n = el.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && n.getNodeName().equals(tag))
                list.add((Element) n);
        }
        return list;
    }

    /** The elements of one kind at any depth below this one, in document order. */
    List<Element> descendants(String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = el.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++)
            list.add((Element) nodes.item(i));
        return list;
    }

    static <T> List<T> wrap(List<Element> elements, Function<Element, T> wrapper) {
        List<T> list = new ArrayList<>();
        for (Element e : elements)
            list.add(wrapper.apply(e));
        return list;
    }

    public Project getProject() {
        return new Project(el.getOwnerDocument().getDocumentElement());
    }

    public int getKey() {
        return num("Key");
    }

    public String getName() {
        return str("Name");
    }

    public String getGUID() {
        return str("GUID");
    }
}
