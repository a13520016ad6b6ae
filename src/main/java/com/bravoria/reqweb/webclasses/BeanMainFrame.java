/*
 * Builds the relative URLs of the JSP pages for discussions, packages, requirements, documents,
 * projects and views. Each public method fixes the page name and turns its int action into text,
 * and all of them go through one private builder that puts the action first and the caller's
 * parameters after it.
 */
package com.bravoria.reqweb.webclasses;

/**
 * Builds the URLs of the pages that show each kind of object: the page, then
 * <code>Action=</code> the action, then the given parameters where not null.
 */
public class BeanMainFrame {

    public BeanMainFrame() {    }

    /**
     * For example page "Package.jsp", action "2" and params "PkgKey=1" give
     * "Package.jsp?Action=2&PkgKey=1".
     */
    private String getURL(String sPage, String sAction, String sParams) {
        StringBuffer url = new StringBuffer(128);
        url.append(sPage + "?Action=" + sAction);
        // A null params adds nothing, not even the ampersand.
        if (sParams != null)
            url.append("&" + sParams);
        return url.toString();
    }

    public String getDiscsURL(int iAction, String sParams) {
        return getURL("Discussions.jsp", String.valueOf(iAction), sParams);
    }

    public String getDiscURL(int iAction, String sParams) {
        return getURL("Discussion.jsp", String.valueOf(iAction), sParams);
    }

    public String getPkgURL(int iAction, String sParams) {
        return getURL("Package.jsp", String.valueOf(iAction), sParams);
    }

    public String getReqURL(int iAction, String sParams) {
        return getURL("Requirement.jsp", String.valueOf(iAction), sParams);
    }

    public String getDocURL(int iAction, String sParams) {
        return getURL("Document.jsp", String.valueOf(iAction), sParams);
    }

    public String getProjURL(int iAction, String sParams) {
        return getURL("Project.jsp", String.valueOf(iAction), sParams);
    }

    /**
     * ViewType is folded into the action text, so it always comes before the params: action 2,
     * type 0 and "PkgKey=1" give "View.jsp?Action=2&ViewType=0&PkgKey=1".
     */
    public String getViewURL(int iAction, int iViewType, String sParams) {
        return getURL("View.jsp", iAction + "&ViewType=" + iViewType, sParams);
    }
}
