/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * A project is one XML file of the catalog folder, opened as one user of the group UserGroupKey.
 */
package com.bravoria.reqpro.rpx;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.w3c.dom.Element;

public class Project extends RPXObject {
    Project(Element el) {
        super(el);
    }

    int getUserGroupKey() {
        return num("UserGroupKey");
    }

    private Element find(String tag, String attribute, String value) throws IOException {
        for (Element e : descendants(tag)) {
            if (e.getAttribute(attribute).equals(value))
                return e;
        }
        throw new IOException("The project has no " + tag + " with " + attribute + " " + value);
    }

    public String GetMetadataProperty(String[] group, String[] name) {
        for (Element property : children("MetadataProperty")) {
            if (property.getAttribute("Group").equals(group[0]) && property.getAttribute("Name").equals(name[0]))
                return property.getAttribute("Value");
        }
        return "";
    }

    public boolean isRRMSyncOn() {
        return flag("RRMSyncOn");
    }

    public boolean isDBShadowingOn() {
        return flag("DBShadowingOn");
    }

    public boolean isRRMSync() {
        return flag("RRMSync");
    }

    public String getRRMSyncUser() {
        return str("RRMSyncUser");
    }

    /** The IDs of the resources attached to the given requirements. */
    public String[] getResourcesList(Integer[] reqKeys) {
        List<String> ids = new ArrayList<>();
        for (Element req : descendants("Requirement")) {
            if (Arrays.asList(reqKeys).contains(num(req, "Key"))) {
                for (Element resource : new RPXObject(req).children("Resource"))
                    ids.add(resource.getAttribute("ID"));
            }
        }
        return ids.toArray(new String[0]);
    }

    public _Resource GetResource(String[] id) throws IOException {
        return new _Resource(find("Resource", "ID", id[0]));
    }

    /** The map entries of the objects with the given GUIDs. */
    public _TLogMaps getTLogMap(String[] guids) {
        List<_TLogMap> maps = new ArrayList<>();
        for (Element map : children("TLogMap")) {
            if (Arrays.asList(guids).contains(map.getAttribute("ObjectGUID")))
                maps.add(new _TLogMap(map));
        }
        return new _TLogMaps(maps);
    }

    public _TLogTransactions getTLogTransactions() {
        return new _TLogTransactions(wrap(children("TLogTransaction"), _TLogTransaction::new));
    }

    public _Groups getGroups() {
        return new _Groups(wrap(children("Group"), _Group::new));
    }

    public _Requirements getRequirements() {
        return new _Requirements(wrap(descendants("Requirement"), _RequirementProxy::new));
    }

    public _ReqTypes getReqTypes() {
        return new _ReqTypes(wrap(children("ReqType"), _ReqType::new));
    }

    public _ReqType GetReqType(int key) throws IOException {
        return new _ReqType(find("ReqType", "Key", String.valueOf(key)));
    }

    public _RootPackage getRootPackage() {
        return new _RootPackage(children("Package").get(0));
    }

    public Package GetPackage(int key) throws IOException {
        return new Package(find("Package", "Key", String.valueOf(key)));
    }

    public View GetView(int key) throws IOException {
        return new View(find("View", "Key", String.valueOf(key)));
    }

    public Document GetDocument(int key) throws IOException {
        return new Document(find("Document", "Key", String.valueOf(key)));
    }
}
