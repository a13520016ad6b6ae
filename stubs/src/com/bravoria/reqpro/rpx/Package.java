/*
 * Stand-in for the desktop requirements tool's automation API, which can't be had here.
 * A package holds a security mask for each group and access type (package 1, document 2, view 4,
 * requirement 8); where it sets none, it inherits its parent's, reported with the bit 0x10.
 */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class Package extends RPXObject {
    static final int CREATE = 4;
    static final int INHERIT = 0x10;

    Package(Element el) {
        super(el);
    }

    public boolean isRootPackage() {
        return !el.getParentNode().getNodeName().equals("Package");
    }

    /** The package names from the root down. */
    public String GetHierarchyPathName() {
        if (isRootPackage())
            return getName();
        return new Package((Element) el.getParentNode()).GetHierarchyPathName() + "/" + getName();
    }

    public int GetGroupPermissions(int groupKey, int accessType) {
        for (Element permission : children("Permission")) {
            if (num(permission, "GroupKey") == groupKey && num(permission, "Type") == accessType)
                return num(permission, "Mask");
        }
        if (isRootPackage())
            return 0;
        return new Package((Element) el.getParentNode()).GetGroupPermissions(groupKey, accessType) | INHERIT;
    }

    /** Whether the group of the project's user has every bit of perm on this package. */
    public boolean IsPermitted(int accessType, int perm) {
        int mask = GetGroupPermissions(getProject().getUserGroupKey(), accessType);
        return (mask & perm) == perm;
    }

    /** Create permission, and for a type key above 0 that type is not withheld from the user's group. */
    public boolean IsCreatePermitted(int accessType, int typeKey) {
        if (!IsPermitted(accessType, CREATE))
            return false;
        Project project = getProject();
        for (Element withheld : project.children("Withheld")) {
            if (typeKey > 0 && num(withheld, "GroupKey") == project.getUserGroupKey()
                    && num(withheld, "Type") == accessType && num(withheld, "TypeKey") == typeKey)
                return false;
        }
        return true;
    }
}
