/*
 * Builds the action menus that ActionMenu.jsp prints, with a BeanResource loaded as the page loads
 * it, and checks the HTML for the links, images and labels each menu should or should not hold.
 * The flag arguments are tried in turn, so each test shows which links a flag adds or removes.
 * Checks that look for "Action=N&" keep the trailing ampersand so that Action=2 does not also
 * match Action=21 or Action=22.
 */
package com.bravoria.reqweb.webclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The menus that ActionMenu.jsp writes, with the bean initialized as the page does. */
public class BeanActionMenuTest {
    private final BeanActionMenu menu = new BeanActionMenu();

    /**
     * The menu reads its labels through the resource, so the resource must be loaded before the
     * menu is initialized.
     */
    @Before
    public void initialize() throws Exception {
        BeanResource resource = new BeanResource();
        resource.initialize();
        menu.initialize(resource);
    }

    /**
     * Fixed arguments for every view menu test; going by the assertions below, 5 comes out as
     * ViewKey, 7 as PkgKey, 3 as ReqTypeKey, 1 and 91 as row positions, 2 and 92 as column
     * positions, and 4 and 6 as the values of the page boxes.
     */
    private String view(int type, boolean nonDeletable, boolean readOnly) {
        return menu.getViewActionMenu(type, 5, 7, nonDeletable, 1, 11, 21, 91, "Rows=r", "Cols=c",
                                      2, 12, 22, 92, 3, 4, 6, 2, 12, 100, readOnly);
    }

    @Test
    public void discussionsMenu() {
        // Of the positions, 11 and 91 are passed in, while the first page link below points at
        // position 1.
        String html = menu.getDiscsActionMenu(11, 21, 91);
        assertTrue(html.startsWith("<table class=\"buttonsTable\""));
        // The icon markup is the getHTMLImg form, named after the image file without its
        // extension.
        assertTrue(html.contains("href=\"Discussions.jsp?Action=3\" target=\"ContentFrame\"><IMG SRC=\"images/filt_discuss.gif\" NAME=\"filt_discuss\" ID=\"filt_discuss\" BORDER=\"0\" WIDTH=\"16\" HEIGHT=\"16\" ALT=\"Filter\""));
        assertTrue(html.contains("<br>&nbsp;Filter&nbsp;</a></td>"));
        assertTrue(html.contains("href=\"Discussion.jsp?Action=2\""));
        assertTrue(html.contains("href=\"Discussions.jsp?Action=0&DiscsPos=1\""));
        assertTrue(html.contains("href=\"Discussions.jsp?Action=0&DiscsPos=11\""));
        assertTrue(html.contains("href=\"Discussions.jsp?Action=0&DiscsPos=91\" target=\"ContentFrame\"><IMG SRC=\"images/RW_icon_lastpg.gif\" NAME=\"RW_icon_lastpg\" ID=\"RW_icon_lastpg\" BORDER=\"0\" WIDTH=\"16\" HEIGHT=\"16\" ALT=\"Last Page\""));
        // The button table sits inside an outer table, and the menu closes both.
        assertTrue(html.endsWith("</tr></table></td></tr></table>"));
    }

    @Test
    public void discussionMenuFlags() {
        // With every flag off, the discussion menu holds no links at all.
        assertFalse(menu.getDiscActionMenu(4, false, false, false).contains("<a "));
        String html = menu.getDiscActionMenu(4, true, true, true);
        assertTrue(html.contains("Discussion.jsp?Action=4&DiscussionKey=4"));
        assertTrue(html.contains("Discussion.jsp?Action=5&DiscussionKey=4"));
        assertTrue(html.contains("Discussion.jsp?Action=7&DiscussionKey=4"));
        // The Action=7 link needs more than the first flag alone.
        assertFalse(menu.getDiscActionMenu(4, true, false, false).contains("Action=7"));
    }

    @Test
    public void packageMenu() {
        // With the second flag set the menu includes the Action=4 link, which the last check shows
        // is gone without it.
        String html = menu.getPkgActionMenu(2, true);
        assertTrue(html.contains("Package.jsp?Action=2&PkgKey=2"));
        assertTrue(html.contains("Requirement.jsp?Action=11&PkgKey=2"));
        assertTrue(html.contains("View.jsp?Action=2&ViewType=0&PkgKey=2"));
        assertTrue(html.contains("Document.jsp?Action=18&PkgKey=2"));
        assertTrue(html.contains("href=\"CSVImport_Page.jsp?PkgKey=2\""));
        // The security link opens a popup through a javascript href instead of a frame target.
        assertTrue(html.contains("href=\"javascript:openPkgSecurityPopup('Package.jsp?Action=11&PkgKey=2')\" >"));
        assertTrue(html.contains("Package.jsp?Action=4&PkgKey=2"));
        assertFalse(menu.getPkgActionMenu(2, false).contains("Package.jsp?Action=4"));
    }

    @Test
    public void documentMenu() {
        // The format text is appended only to the Action=2 link, after the DocKey.
        String html = menu.getDocActionMenu(9, false, "&Format=rtf", false, false);
        // The Edit label is padded with three non-breaking spaces before it and one after.
        assertTrue(html.contains("<br>&nbsp;&nbsp;&nbsp;Edit...&nbsp;</a>"));
        assertTrue(html.contains("Document.jsp?Action=21&DocKey=9"));
        assertTrue(html.contains("Document.jsp?Action=2&DocKey=9&Format=rtf"));
        assertTrue(html.contains("Document.jsp?Action=10&DocKey=9"));
        assertTrue(html.contains("Document.jsp?Action=20&DocKey=9"));
        assertTrue(html.contains("href=\"javascript:var answer = prompt('Copy the shortcut to this document', buildDocShortCutURL(window.location))\""));
    }

    @Test
    public void documentMenuOnlineOfflineAndViewOnly() {
        // With the fourth argument set the menu shows Action=22 and Action=23 (the latter carrying
        // OnlineStatus and the format) and drops Action=21, 10 and 20.
        String online = menu.getDocActionMenu(9, false, "&Format=rtf", true, false);
        assertTrue(online.contains("Document.jsp?Action=22&DocKey=9"));
        assertTrue(online.contains("Document.jsp?Action=23&OnlineStatus=PHASE3&DocKey=9&Format=rtf"));
        assertFalse(online.contains("Action=21&"));
        assertFalse(online.contains("Action=10&"));
        assertFalse(online.contains("Action=20&"));

        // With the second argument set, Action=11 and 12 are offered and Action=10 is not.
        String offline = menu.getDocActionMenu(9, true, "", false, false);
        assertTrue(offline.contains("Document.jsp?Action=11&DocKey=9"));
        assertTrue(offline.contains("Document.jsp?Action=12&DocKey=9"));
        assertFalse(offline.contains("Action=10&"));

        // The last argument narrows the menu to Action=1, 3 and 5; the loop checks each other
        // document action is gone.
        String viewOnly = menu.getDocActionMenu(9, true, "", false, true);
        assertTrue(viewOnly.contains("Document.jsp?Action=1&DocKey=9"));
        assertTrue(viewOnly.contains("Document.jsp?Action=3&DocKey=9"));
        assertTrue(viewOnly.contains("Document.jsp?Action=5&DocKey=9"));
        for (String action : new String[] {"21", "22", "2", "23", "11", "12", "20"})
            assertFalse(viewOnly.contains("Action=" + action + "&"));
    }

    @Test
    public void viewMenu() {
        // Type 1 pages by rows only; its paging links carry ViewType=0 even though the menu's type
        // is 1.
        String html = view(1, false, false);
        assertTrue(html.contains("View.jsp?Action=8&ViewType=1\""));
        assertTrue(html.contains("Requirement.jsp?Action=11&ReqTypeKey=3&PkgKey=7"));
        assertTrue(html.contains("View.jsp?Action=7&ViewType=1&isExportToCSV=true"));
        assertTrue(html.contains("View.jsp?Action=4&ViewType=1&ViewKey=5"));
        assertTrue(html.contains("buildViewShortCutURL"));
        // rows only, with the page box of the current page
        assertTrue(html.contains("View.jsp?Action=0&ViewType=0&ViewKey=5&ViewPosRow=1\""));
        assertTrue(html.contains("View.jsp?Action=0&ViewType=0&ViewKey=5&ViewPosRow=91\""));
        assertTrue(html.contains("<input id=\"pageColNum\" onkeydown=\"figureOutKey(event, 'View.jsp?Action=3&ViewType=1&ViewKey=5')\" value=\"4\""));
        // The column page box takes at most two characters here.
        assertTrue(html.contains("maxlength=\"2\">"));
        assertFalse(html.contains("ViewPosCol"));
        assertFalse(html.contains("TraceDepthLevel"));
    }

    @Test
    public void viewMenuTypesReadOnlyAndNonDeletable() {
        // Type 2 pages in both directions, each set of links carrying the matching extra parameter
        // (Cols=c or Rows=r) passed in.
        String both = view(2, false, false);
        assertTrue(both.contains("View.jsp?Action=0&ViewType=0&Cols=c&ViewKey=5&ViewPosCol=2\""));
        assertTrue(both.contains("View.jsp?Action=0&ViewType=0&Cols=c&ViewKey=5&ViewPosCol=92\""));
        assertTrue(both.contains("View.jsp?Action=0&ViewType=0&Rows=r&ViewKey=5&ViewPosRow=1\""));
        assertTrue(both.contains("View.jsp?Action=0&ViewType=0&Rows=r&ViewKey=5&ViewPosRow=91\""));
        assertTrue(both.contains("<input id=\"pageRowNum\""));
        // The row page box of this type takes up to three characters.
        assertTrue(both.contains("value=\"6\" style=\"font-size: 10px; width: 22px;\" type=\"text\" align=\"right\" maxlength=\"3\">"));
        assertTrue(both.contains("RW_icon_lastpg_vert.gif"));
        assertFalse(both.contains("TraceDepthLevel"));

        // Type 3 offers a depth select instead of paging, from the selected value 2 up to 10.
        String tree = view(3, false, false);
        assertTrue(tree.contains("<IMG SRC=\"images/expan_all.gif\" NAME=\"expan_all\" ID=\"expan_all\" BORDER=\"0\" WIDTH=\"16\" HEIGHT=\"16\" ALT=\"\" TITLE=\"\" ALIGN=\"top\" >Expand the traceability tree to this depth</span>"));
        assertTrue(tree.contains("<OPTION VALUE=\"2\" SELECTED>2</OPTION><OPTION VALUE=\"3\">3</OPTION>"));
        assertTrue(tree.contains("<OPTION VALUE=\"10\">10</OPTION></SELECT></td>"));
        assertFalse(tree.contains("ViewPosCol"));

        // With both flags set, the add-requirement link, the shortcut and Action=4 are gone while
        // the Action=6 link stays.
        String readOnly = view(1, true, true);
        assertFalse(readOnly.contains("Requirement.jsp"));
        assertFalse(readOnly.contains("buildViewShortCutURL"));
        assertFalse(readOnly.contains("Action=4&"));
        assertTrue(readOnly.contains("View.jsp?Action=6&ViewType=1"));
    }

    @Test
    public void requirementMenu() {
        // A requirement menu that is not view-only adds child, discussion, Action=9 and shortcut
        // links.
        String html = menu.getReqActionMenu(6, false);
        assertTrue(html.contains("Requirement.jsp?Action=10&ParentKey=6&Context=10"));
        assertTrue(html.contains("Requirement.jsp?Action=12&ReqKey=6"));
        assertTrue(html.contains("Discussion.jsp?Action=2&ReqKey=6"));
        assertTrue(html.contains("Requirement.jsp?Action=9&ReqKey=6&Context=9"));
        assertTrue(html.contains("prompt('Copy the shortcut to this requirement', buildReqShortCutURL(window.location))"));

        // View-only drops Action=10 and Action=9 but keeps the Action=12 link.
        String viewOnly = menu.getReqActionMenu(6, true);
        assertFalse(viewOnly.contains("Action=10&"));
        assertFalse(viewOnly.contains("Action=9&"));
        assertTrue(viewOnly.contains("Requirement.jsp?Action=12&ReqKey=6"));
    }

    @Test
    public void projectMenu() {
        // The project menu links into the root package, which has key 1 here.
        String html = menu.getProjActionMenu(1);
        assertTrue(html.contains("href=\"Project.jsp?Action=1\""));
        assertTrue(html.contains("href=\"Project.jsp?Action=11\""));
        assertTrue(html.contains("Package.jsp?Action=2&PkgKey=1"));
        assertTrue(html.contains("View.jsp?Action=2&ViewType=0&PkgKey=1"));
        assertTrue(html.contains("Document.jsp?Action=19&PkgKey=1"));
        assertTrue(html.contains("openPkgSecurityPopup('Package.jsp?Action=11&PkgKey=1')"));
    }

    @Test
    public void bannerButton() {
        // An exact match: tabs are part of the output, and the quotes in the URL come out HTML
        // encoded.
        assertEquals("\t<span class=\"pageInformationToolbarButton\" >\t\t<a href=\"Help.jsp?q=&quot;x&quot;\" \t\t\ttarget=\"_top\">\t\t\tHelp\t\t</a>\t</span>",
                     menu.getBannerFrameButton("Help", "Help.jsp?q=\"x\"", "_top"));
        // The four-argument form places its extra attributes inside the span tag, before its
        // closing bracket.
        assertTrue(menu.getBannerFrameButton("Help", "Help.jsp", "_top", "title=\"Open help\"")
                       .startsWith("\t<span class=\"pageInformationToolbarButton\" title=\"Open help\">"));
    }
}
