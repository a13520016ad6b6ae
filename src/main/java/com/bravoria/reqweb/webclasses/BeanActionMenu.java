/*
 * Builds HTML fragments for the toolbars of a web UI: action-button rows for discussions,
 * packages, documents, views, requirements and projects, plus banner toolbar links. Callers must
 * first hand initialize() a ready BeanResource. Each public menu method then fetches its button
 * labels from that resource by number. Each menu method opens a two-level table with
 * getActionButtonsStart(), appends one cell group per button through the private button helpers,
 * and closes it with getActionButtonsEnd(). Link targets come from inherited URL builders such as
 * getDocURL and getViewURL, which take an action number and a query string. Every href passes
 * through escapeAttributeValue before it is written into the markup.
 */
package com.bravoria.reqweb.webclasses;

public class BeanActionMenu extends BeanMainFrame {
    /**
     * Set to true only when initialize() accepts an already initialized resource bean; it stays
     * false otherwise, so callers can check getInitialized() before asking for menus.
     */
    private boolean m_bInitialized = false;
    /**
     * A single helper instance is shared by all methods here for image, select-option and encoding
     * markup, so the bean holds no per-call state beyond the resource.
     */
    private BeanHTMLUtils m_bnHTMLUtils = new BeanHTMLUtils();
    /**
     * Source of every localized label; it is null until initialize() succeeds, and every menu
     * method dereferences it, so calling a menu first ends in a NullPointerException.
     */
    BeanResource m_bnResource = null;

    public BeanActionMenu() {    }

    public boolean getInitialized() {
        return (m_bInitialized);
    }

    /**
     * The bean is stored only if it reports itself initialized; a bean that is not ready is
     * ignored silently, and the previous resource and flag are left unchanged.
     */
    public void initialize(BeanResource ResourceBean) {
        if (ResourceBean.getInitialized()) {
            m_bnResource = ResourceBean;
            m_bInitialized = true;
        }
    }

    /**
     * Builds the discussion-list toolbar: two action buttons, a spacer cell, then four paging
     * arrows. The three indexes are the list positions written into the back, next and last links;
     * the first-page link always uses position 1. For example, back=11, next=31, last=91 gives
     * DiscsPos=11, DiscsPos=31 and DiscsPos=91.
     */
    public String getDiscsActionMenu( int iDiscussionsBackIndex,
                                      int iDiscussionsNextIndex,
                                      int iDiscussionsLastIndex) {
        StringBuffer html = new StringBuffer(1024);
        // Passed unchanged as the query string of both action buttons, so neither of them carries
        // extra parameters.
        String sQueryString = null;
        html.append(getActionButtonsStart());

        html.append( getActionButton( m_bnResource.resStr(36401),
                                      getDiscsURL(3, sQueryString),
                                      "filt_discuss.gif"));

        html.append( getActionButton( m_bnResource.resStr(36402),
                                      getDiscURL( 2, sQueryString),
                                      "crt_discuss.gif"));

        // The spacer separates the action buttons from the paging arrows that follow.
        html.append(getEmptyCell());

        // The first-page arrow is hard-wired to DiscsPos=1, so it does not depend on any argument.
        html.append( getArrowButton( m_bnResource.resStr(51009),
                                            getDiscsURL(0, "DiscsPos=1"),
                                            "RW_icon_firstpg.gif"));

        html.append( getArrowButton( m_bnResource.resStr(51010),
                                      getDiscsURL(0, "DiscsPos=" + iDiscussionsBackIndex),
                                      "RW_icon_back.gif"));

        html.append( getArrowButton( m_bnResource.resStr(51011),
                                      getDiscsURL(0, "DiscsPos=" + iDiscussionsNextIndex),
                                      "RW_icon_next.gif"));

        html.append( getArrowButton( m_bnResource.resStr(51012),
                                      getDiscsURL(0, "DiscsPos=" + iDiscussionsLastIndex),
                                      "RW_icon_lastpg.gif"));

        html.append(getActionButtonsEnd());
        return html.toString();
    }

    /**
     * Each flag adds one button on its own, and each link carries DiscussionKey. With all three
     * flags false the result is just the empty table opening and closing.
     */
    public String getDiscActionMenu(int iDiscussionKey, boolean bAllowWrite, boolean bMyIssues, boolean bAllowDelete) {
        StringBuffer html = new StringBuffer(1024);
        html.append(getActionButtonsStart());

        if (bAllowWrite)
            html.append(getActionButton( m_bnResource.resStr(36404),
                                         getDiscURL( 4,
                                                     "DiscussionKey=" + iDiscussionKey),
                                         "edt_discuss.gif"));

        if (bMyIssues)
            html.append(getActionButton( m_bnResource.resStr(36405),
                                             getDiscURL( 5,
                                                         "DiscussionKey=" + iDiscussionKey),
                                             "filt_discuss.gif"));

        if (bAllowDelete)
            html.append(getActionButton( m_bnResource.resStr(36406),
                                             getDiscURL( 7,
                                                         "DiscussionKey=" + iDiscussionKey),
                                             "dltdo.gif"));

        html.append(getActionButtonsEnd());
        return html.toString();
    }

    /**
     * Package toolbar. The create buttons for package, requirement, view and document, the
     * document import and the CSV import are always shown. Each link carries the package key, e.g.
     * PkgKey=42.
     */
    public String getPkgActionMenu( int iPkgKey, boolean bAllowWrite) {
        StringBuffer html = new StringBuffer(1024);
        html.append(getActionButtonsStart());

        html.append( getActionButton( m_bnResource.resStr(88403),
                                      getPkgURL( 2,
                                                  "PkgKey=" + iPkgKey),
                                      "crtpackg.gif"));
        html.append( getActionButton( m_bnResource.resStr(88406),
                                      getReqURL( 11,
                                                  "PkgKey=" + iPkgKey),
                                      "crtrqrmnt.gif"));
        html.append( getActionButton( m_bnResource.resStr(88407),
                                      getViewURL( 2, 0,
                                                   "PkgKey=" + iPkgKey),
                                      "crtview.gif"));
        html.append(getActionButton( m_bnResource.resStr(99600),
                getDocURL(18, "PkgKey=" + iPkgKey),
                "crtdoc.gif"));
        html.append(getActionButton( m_bnResource.resStr(99620),
                getDocURL(19, "PkgKey=" + iPkgKey),
                "impdoc.gif"));

        // Unlike the other buttons, this link is a literal page name with the key appended, not a
        // URL from an inherited builder.
        html.append(getActionButton(m_bnResource.resStr(110000),
                "CSVImport_Page.jsp?PkgKey=" + iPkgKey,
                "import_csv_req.gif"));

        // The delete button is added only when bAllowWrite is true.
        if (bAllowWrite) {
            html.append( getActionButton( m_bnResource.resStr(88405),
                                          getPkgURL( 4,
                                                      "PkgKey=" + iPkgKey),
                                          "dltdo.gif"));
        }

        // The permissions button calls the page's openPkgSecurityPopup script with the URL instead
        // of loading it in the content frame, which is why it uses the JavaScript variant of the
        // button helper.
        html.append(getActionButtonWithJSFunction(m_bnResource.resStr(200000),
                           getPkgURL(11, "PkgKey=" + iPkgKey),
                           "permission.gif",
                           "openPkgSecurityPopup"));
        html.append(getActionButtonsEnd());
        return html.toString();
    }

    /**
     * Document toolbar. bOnlyView hides the edit and download buttons and the whole offline and
     * delete block. bOnlineEdit chooses between two edit and two download variants and also
     * suppresses the offline and delete block. bOfflineCopy only chooses which offline buttons
     * appear. sParamValue is appended verbatim right after the key digits in the download link.
     */
    public String getDocActionMenu(int iDocumentKey, boolean bOfflineCopy, String sParamValue,
                                   boolean bOnlineEdit, boolean bOnlyView) {
        StringBuffer html = new StringBuffer(1024);
        html.append(getActionButtonsStart());

        // With online editing active the edit slot shows the cancel-edit button (action 22);
        // otherwise it shows the edit button (action 21), whose label is padded with non-breaking
        // spaces and followed by an ellipsis.
        if (!bOnlyView) {
            if (bOnlineEdit)
               html.append(getActionButton(m_bnResource.resStr(100312),
                                           getDocURL(22,
                                                     "DocKey=" + iDocumentKey),
                                           "cancel_edit.gif"));
            else
               html.append(getActionButton("&nbsp;&nbsp;" + m_bnResource.resStr(100309) + "...",
                                           getDocURL(21,
                                                     "DocKey=" + iDocumentKey),
                                           "doc_edit.gif"));
        }
        // The view button (action 1), revision button (action 3) and document-type button (action
        // 5) appear in every mode, including view-only.
        html.append(getActionButton("&nbsp;&nbsp;" + m_bnResource.resStr(13429)+ "&nbsp;&nbsp;",
                                    getDocURL(1,
                                              "DocKey=" + iDocumentKey),
                                    "word.gif"));
        html.append( getActionButton( m_bnResource.resStr(87202),
                                      getDocURL(3,"DocKey=" + iDocumentKey),
                                      "doc_revision.gif"));
        if (!bOnlyView) {
            // During an online edit the download uses action 23 and puts OnlineStatus=PHASE3 in
            // front of the key, e.g. OnlineStatus=PHASE3&DocKey=8 followed by sParamValue.
            // Otherwise action 2 is used with DocKey=8 followed by sParamValue. Any extra
            // parameters in sParamValue therefore need their own leading '&'.
            if (bOnlineEdit)
                html.append(getActionButton(m_bnResource.resStr(87203),
                                            getDocURL(23, "OnlineStatus=PHASE3&DocKey=" + iDocumentKey + sParamValue),
                                            "RW_icon_dl.gif"));
            else
                html.append(getActionButton(m_bnResource.resStr(87203),
                                            getDocURL(2, "DocKey=" + iDocumentKey + sParamValue),
                                            "RW_icon_dl.gif"));
        }
        html.append( getActionButton( m_bnResource.resStr(87201),
                                      getDocURL(5,"DocKey=" + iDocumentKey),
                                      "RW_icon_doctypes.gif"));

        // Offline handling and delete are offered only when the document is neither being edited
        // online nor opened view-only.
        if (!bOnlineEdit && !(bOnlyView)) {
                // A document with an offline copy gets two buttons (actions 11 and 12); one
                // without gets a single button (action 10). The delete button follows in both
                // cases.
                if (bOfflineCopy) {
                        html.append(getActionButton(m_bnResource.resStr(98103),
                                        getDocURL(11,"DocKey=" + iDocumentKey),
                                        "cancel_offl.gif"));

                        html.append(getActionButton(m_bnResource.resStr(98104),
                                        getDocURL(12,"DocKey=" + iDocumentKey),
                                        "brin_doc_onl.gif"));
                } else {
                        html.append(getActionButton(m_bnResource.resStr(98102),
                                        getDocURL(10,"DocKey=" + iDocumentKey),
                                        "tak_doct_offl.gif"));
                }
                html.append( getActionButton(m_bnResource.resStr(43108),
                                             getDocURL(20, "DocKey=" + iDocumentKey),
                                             "dltdo.gif"));
        }
        // The shortcut button's href is a javascript: prompt whose message is a resource string
        // placed inside single quotes. The default value comes from the page script
        // buildDocShortCutURL applied to the current location.
        html.append(getActionButton( m_bnResource.resStr(200157),
                                     "javascript:var answer = prompt('"+m_bnResource.resStr(200159)+"', buildDocShortCutURL(window.location))",
                                     "globe.gif"));
        html.append(getActionButtonsEnd());
        return html.toString();
    }


    /**
     * View toolbar. Fixed action buttons come first, followed by paging controls whose layout
     * depends on iViewType. Type 2 gets a column pager and a vertical row pager. Every other type
     * gets a single row pager, and type 3 also gets a trace-depth selector. Each page-number input
     * calls the page script figureOutKey with the view's action-3 URL.
     */
    public String getViewActionMenu(int iViewType, int iViewKey, int iPkgKey,
                                    boolean bNonDeletableView, int iViewFirstIndex,
                                    int iViewBackIndex, int iViewNextIndex,
                                    int iViewLastIndex,
                                    String sRowDispParams, String sColDispParams,
                                    int iViewFirstColIndex, int iViewBackColIndex,
                                    int iViewNextColIndex, int iViewLastColIndex,
                                    int iReqTypeKey,
                                    int iPageColNum,
                                    int iPageRowNum,
                                    int iTraceDepthLevel,
                                    int iPageColCount,
                                    int iPageRowCount,
                                    boolean isReadOnly) {

        StringBuffer html = new StringBuffer(1024);
        String sNewReqURLParam = "";
        // The number of digits in the page count becomes the input's maxlength. For example, 120
        // pages gives "120", so at most 3 characters can be typed.
        int iColCountLength = String.valueOf(iPageColCount).length();
        int iRowCountLength = String.valueOf(iPageRowCount).length();

        // parameters for the new requirement button
        if (iReqTypeKey > 0)
            sNewReqURLParam = "ReqTypeKey=" + iReqTypeKey;

        if (iPkgKey > 0) {
            if (sNewReqURLParam.length() > 0)
                sNewReqURLParam = sNewReqURLParam + "&";
            sNewReqURLParam = sNewReqURLParam + "PkgKey=" + iPkgKey;
        }

        html.append(getActionButtonsStart());
        html.append(getActionButton(m_bnResource.resStr(36418),
                                    getViewURL(8, iViewType, null),
                                    "editview.gif"));
        // Read-only views drop the create-requirement button and also the shortcut button further
        // down.
        if (!isReadOnly)
        {html.append(getActionButton(m_bnResource.resStr(36419),
                                    getReqURL(11, sNewReqURLParam),
                                    "crtrqrmnt.gif"));
        }
        html.append(getActionButton( m_bnResource.resStr(36433),
                                     getViewURL(6, iViewType, null),
                                     "expview_toxml.gif"));
        html.append(getActionButton( m_bnResource.resStr(36434),
                                     getViewURL(7, iViewType, "isExportToCSV=true"),
                                     "expview_tocsv.gif"));

        // Views flagged as non-deletable get no delete button; the delete link carries the view
        // key.
        if (!bNonDeletableView)
            html.append(getActionButton( m_bnResource.resStr(36421),
                                               getViewURL(4, iViewType,
                                                           "ViewKey=" + iViewKey),
                                               "dltdo.gif"));
       if (!isReadOnly)
            html.append(getActionButton( m_bnResource.resStr(200157),
                                            "javascript:var answer = prompt('"+m_bnResource.resStr(200165)+"', buildViewShortCutURL(window.location))",
                                            "globe.gif"));


        html.append(getEmptyCell());
        String sCurViewParams;
        // For every type except 2, the arrows navigate rows. All four arrows share the prefix
        // ViewKey=<key>&ViewPosRow= and differ only in the index, e.g. key 4 with back index 21
        // gives ViewKey=4&ViewPosRow=21. They call getViewURL with action 0 and type 0, not with
        // the view's own type.
        if (iViewType != 2) {
            sCurViewParams = "ViewKey=" + iViewKey + "&ViewPosRow=";
            html.append( getArrowButton( m_bnResource.resStr(95700),
                                         getViewURL( 0, 0, sCurViewParams + iViewFirstIndex),
                                         "RW_icon_firstpg.gif"));
            html.append( getArrowButton( m_bnResource.resStr(95701),
                                         getViewURL( 0, 0,  sCurViewParams + iViewBackIndex),
                                         "RW_icon_back.gif"));
            html.append( "<td noWrap align=\"middle\">");
            // The page-number box sits between the back and next arrows. Its onkeydown handler
            // gets the view's action-3 URL as a quoted script argument, and the current page
            // number is its initial value.
            html.append( "<input id=\"pageColNum\" onkeydown=\"figureOutKey(event, '"
                       + getViewURL( 3, iViewType, "ViewKey=" + iViewKey)
                       + "')\" "
                       + "value=\"" + iPageColNum
                       + "\" style=\"font-size: 10px; width: 22px;\" type=\"text\" align=\"right\" maxlength=\"" + iColCountLength + "\">");
            html.append( "</a></td>");

            html.append( getArrowButton( m_bnResource.resStr(95702),
                                         getViewURL( 0, 0, sCurViewParams + iViewNextIndex),
                                         "RW_icon_next.gif"));
            html.append( getArrowButton( m_bnResource.resStr(95703),
                                         getViewURL( 0, 0, sCurViewParams + iViewLastIndex),
                                         "RW_icon_lastpg.gif"));
            // The depth selector is added only for view type 3, after the last-page arrow.
            if (iViewType == 3) {
                html.append(getTraceTreeDepthLevelHTML(iTraceDepthLevel));
            }
        } else {
            // For type 2, the column arrows put sColDispParams in front of the view key and column
            // position. For example, sColDispParams "A=1", key 4 and column 2 give
            // A=1&ViewKey=4&ViewPosCol=2. The row arrows later do the same with sRowDispParams.
            sCurViewParams = sColDispParams + "&ViewKey=" + iViewKey + "&ViewPosCol=";
           html.append( getArrowButton( m_bnResource.resStr(95700),
                                        getViewURL( 0, 0, sCurViewParams + iViewFirstColIndex),
                                        "RW_icon_firstpg.gif"));
           html.append( getArrowButton( m_bnResource.resStr(95701),
                                        getViewURL( 0, 0, sCurViewParams + iViewBackColIndex),
                                        "RW_icon_back.gif"));
           html.append( "<td noWrap align=\"middle\">");
           html.append( "<input id=\"pageRowNum\" onkeydown=\"figureOutKey(event, '"
                      + getViewURL( 3, iViewType, "ViewKey=" + iViewKey)
                                                                                  + "')\" "
                      + "value=\"" + iPageRowNum +
                               "\" style=\"font-size: 10px; width: 22px;\" type=\"text\" align=\"right\" maxlength=\"" + iRowCountLength + "\">");
           html.append( "</td>");

           html.append( getArrowButton( m_bnResource.resStr(95702),
                                                getViewURL( 0, 0, sCurViewParams + iViewNextColIndex),
                                                "RW_icon_next.gif"));
           html.append( getArrowButton( m_bnResource.resStr(95703),
                                                getViewURL( 0, 0, sCurViewParams + iViewLastColIndex),
                                                "RW_icon_lastpg.gif"));
           // Draw the row scrolling tab

           html.append("<td class=\"iconborder\">" +
                          m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                          "</td>");
           html.append("<td class=\"bgbasic\">" +
                          m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                          "</td></td>");

            // The prefix is rebuilt for the row pager, which reuses the row indexes of the
            // single-pager branch but uses vertical arrow icons and different labels.
            sCurViewParams = sRowDispParams + "&ViewKey=" + iViewKey + "&ViewPosRow=";
           html.append( getArrowButton( m_bnResource.resStr(41106),
                                        getViewURL( 0, 0, sCurViewParams + iViewFirstIndex),
                                        "RW_icon_firstpg_vert.gif"));
           html.append( getArrowButton( m_bnResource.resStr(41107),
                                        getViewURL( 0, 0, sCurViewParams + iViewBackIndex),
                                        "RW_icon_back_vert.gif"));
           html.append( "<td noWrap align=\"middle\">");
           html.append( "<input id=\"pageColNum\" onkeydown=\"figureOutKey(event, '"
                      + getViewURL( 3, iViewType, "ViewKey=" + iViewKey)
                      + "')\" "
                      + "value=\"" + iPageColNum +
                      "\" style=\"font-size: 10px; width: 22px;\" type=\"text\" align=\"right\" maxlength=\"" + iColCountLength + "\">");
           html.append( "</td>");

           html.append( getArrowButton( m_bnResource.resStr(41108),
                                                getViewURL( 0, 0, sCurViewParams + iViewNextIndex),
                                                "RW_icon_next_vert.gif"));
           html.append( getArrowButton( m_bnResource.resStr(41109),
                                                getViewURL( 0, 0, sCurViewParams + iViewLastIndex),
                                                "RW_icon_lastpg_vert.gif"));
        }

        html.append(getActionButtonsEnd());
        return html.toString();
    }

    /**
     * Builds a tooltip span, a divider, and a dropdown named TraceDepthLevel with options 0
     * through 10. The option equal to iDepthLevel is marked selected, and a depth outside 0 to 10
     * leaves none selected. The StringBuffer is returned for the caller to append.
     */
    private StringBuffer getTraceTreeDepthLevelHTML(int iDepthLevel) {
        StringBuffer html = new StringBuffer(256);

        // The tooltip is tied to the dropdown through connectId, which must match the select's ID
        // set below.
        html.append("<span dojoType=\"tooltip\" connectId=\"TraceDepthLevel\" toggle=\"fade\" style=\"font-size:11px;\">");
        html.append(m_bnHTMLUtils.getHTMLImg("expan_all.gif","","16","16",null,"top"));
        // The tooltip label goes through the helper's getHTMLEncode call. Labels in the button
        // helpers are inserted without that call.
        html.append(m_bnHTMLUtils.getHTMLEncode(m_bnResource.resStr( 43731 )));
        html.append("</span>");

        html.append("<td id=\"TDForTTDepthLevel\" class=\"iconborder\"><IMG SRC=\"images/shim.gif\" NAME=\"shim\" ID=\"shim\" BORDER=\"0\" WIDTH=\"1\" HEIGHT=\"35\" ></td><td class=\"bgbasic\"><IMG SRC=\"images/shim.gif\" NAME=\"shim\" ID=\"shim\" BORDER=\"0\" WIDTH=\"1\" HEIGHT=\"35\" ></td>");
        html.append("<td align=\"middle\" nowrap>");

        html.append("<SELECT onchange=\"ExpandTTToDepth(this);\" " +
                    "NAME=\"TraceDepthLevel\" " +
                    "ID=\"TraceDepthLevel\" SIZE=\"1\" style=\"font-size: 10px;\">");

        // The bound is inclusive, so eleven options are written.
        for (int i = 0; i <=10; i++) {
            if (iDepthLevel == i )  {
                html.append(m_bnHTMLUtils.getHTMLSelectOption(String.valueOf(i),
                                                               String.valueOf(i),
                                                               true));
            } else {
                html.append(m_bnHTMLUtils.getHTMLSelectOption(String.valueOf(i),
                                                               String.valueOf(i),
                                                               false));
            }
        }

        // Closes the select opened by the literal tag above, using the helper rather than a
        // literal string.
        html.append(m_bnHTMLUtils.getHTMLSelectEnd());
        html.append("</td>");
        return html;
    }

    /**
     * Requirement toolbar. bOnlyView removes the create-child and delete buttons. The type,
     * discussion and shortcut buttons always appear. The Context value in the two gated links
     * equals the action number passed alongside it (10 and 9).
     */
    public String getReqActionMenu( int iRequestKey, boolean bOnlyView) {
        StringBuffer html = new StringBuffer(1024);
        html.append(getActionButtonsStart());

        if (!bOnlyView) {
            html.append( getActionButton( m_bnResource.resStr(36210),
                                          getReqURL( 10,
                                                     "ParentKey=" + iRequestKey + "&Context=" + 10),
                                          "crtchildrqrmnt.gif"));
        }

        html.append( getActionButton( m_bnResource.resStr(36214),
                                          getReqURL( 12,
                                                     "ReqKey=" + iRequestKey ),
                                          "rwReqType.gif"));

        html.append( getActionButton( m_bnResource.resStr(36211),
                                      getDiscURL( 2,
                                                  "ReqKey=" +  iRequestKey),
                                      "crt_discuss.gif"));

        if (!bOnlyView) {
            html.append( getActionButton( m_bnResource.resStr(36212),
                                          getReqURL( 9,
                                                      "ReqKey=" + iRequestKey + "&Context=" + 9),
                                          "dltdo.gif"));
        }
        html.append(getActionButton( m_bnResource.resStr(200157),
                                          "javascript:var answer = prompt('"+m_bnResource.resStr(200158)+"', buildReqShortCutURL(window.location))",
                                          "globe.gif"));
        html.append(getActionButtonsEnd());
        return html.toString();
    }

    /**
     * Project toolbar. Three project buttons come first, followed by the same create, import and
     * permission buttons as the package menu, all keyed on iDefaultPkgKey. There is no delete
     * button and no condition, so the output depends only on the key.
     */
    public String getProjActionMenu( int iDefaultPkgKey) {
        StringBuffer html = new StringBuffer(1024);
        html.append(getActionButtonsStart());
        html.append(getActionButton( m_bnResource.resStr(88901),
                                     getProjURL( 1, null),
                                     "RW_icon_projprop.gif"));
        html.append(getActionButton( m_bnResource.resStr(88902),
                                     getProjURL( 2, null),
                                     "RW_icon_revision.gif"));
        html.append(getActionButton( m_bnResource.resStr(99850),
                                     getProjURL( 11, null),
                                     "extprj.gif"));
        html.append( getActionButton( m_bnResource.resStr(88403),
                                      getPkgURL( 2, "PkgKey=" + iDefaultPkgKey),
                                      "crtpackg.gif"));
        html.append( getActionButton( m_bnResource.resStr(88406),
                                      getReqURL( 11, "PkgKey=" + iDefaultPkgKey),
                                      "crtrqrmnt.gif"));
        html.append( getActionButton( m_bnResource.resStr(88407),
                                      getViewURL( 2, 0, "PkgKey=" + iDefaultPkgKey),
                                      "crtview.gif"));
        html.append(getActionButton( m_bnResource.resStr(99600),
                                                         getDocURL(18, "PkgKey=" + iDefaultPkgKey),
                                                         "crtdoc.gif"));
        html.append(getActionButton( m_bnResource.resStr(99620),
                                                         getDocURL(19, "PkgKey=" + iDefaultPkgKey),
                                                         "impdoc.gif"));
        html.append(getActionButton(m_bnResource.resStr(110000),
                                    "CSVImport_Page.jsp?PkgKey=" + iDefaultPkgKey,
                                    "import_csv_req.gif"));

        html.append(getActionButtonWithJSFunction(m_bnResource.resStr(200000),
                           getPkgURL(11, "PkgKey=" + iDefaultPkgKey),
                           "permission.gif",
                           "openPkgSecurityPopup"));
        html.append(getActionButtonsEnd());
        return html.toString();
    }

   /**
    * Opens an outer full-width table and an inner table row. Every button helper writes cells into
    * that row, so each menu must finish with getActionButtonsEnd() to close both tables.
    */
   private String getActionButtonsStart() {
        StringBuffer html = new StringBuffer(128);
        html.append("<table class=\"buttonsTable\" cellSpacing=\"0\" cellPadding=\"0\" width=\"100%\" border=\"0\"><tr><td width=\"100%\">");
        html.append("<table cellSpacing=\"0\" cellPadding=\"0\" border=\"0\"><tr>");
        return html.toString();
    }

    /**
     * Closes exactly the inner row and table and then the outer cell, row and table opened by
     * getActionButtonsStart(), in reverse order.
     */
    private String getActionButtonsEnd() {
        StringBuffer html = new StringBuffer(32);
        html.append("</tr></table>");
        html.append("</td></tr></table>");
        return html.toString();
    }

    /**
     * Delegates with an empty fourth argument.
     */
    private String getActionButton(String sName, String sURL, String sImage){
        return getActionButton(sName, sURL, sImage, "");
    }

    /**
     * Writes one labeled button. A cell holds a link to the escaped URL, targeting the frame named
     * ContentFrame, with a 16-by-16 icon and the label below it. Two 1-by-35 shim cells then act
     * as a divider. Only the URL is escaped; sName goes into the markup unchanged.
     */
    private String getActionButton(String sName, String sURL, String sImage, String inNewWindow) {
        StringBuffer html = new StringBuffer(512);
        html.append("<td noWrap align=\"middle\">");
        html.append("<a class=\"buttons\" href=\"" + escapeAttributeValue(sURL) + "\" target=\"ContentFrame\">");
        html.append( m_bnHTMLUtils.getHTMLImg(sImage, sName, "16", "16") );
        html.append("<br>&nbsp;" + sName + "&nbsp;</a></td>");
        html.append("<td class=\"iconborder\">" +
                       m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                       "</td>");
        html.append("<td class=\"bgbasic\">" +
                       m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                       "</td></td>");
        return html.toString();
    }

    /**
     * Like getActionButton, except the href is a javascript: call of sJSFunction with the escaped
     * URL as a single-quoted argument. It has no target, so the script decides where the URL is
     * opened.
     */
    private String getActionButtonWithJSFunction(String sName,
                                          String sURLParam,
                                          String sImage,
                                          String sJSFunction) {
        StringBuffer html = new StringBuffer(512);
        html.append("<td noWrap align=\"middle\">");
        html.append("<a class=\"buttons\" href=\"javascript:" + sJSFunction + "(\'" + escapeAttributeValue(sURLParam) +"\')\" >");
        html.append( m_bnHTMLUtils.getHTMLImg(sImage, sName, "16", "16") );
        html.append("<br>&nbsp;" + sName + "&nbsp;</a></td>");
        html.append("<td class=\"iconborder\">" +
                       m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                       "</td>");
        html.append("<td class=\"bgbasic\">" +
                       m_bnHTMLUtils.getHTMLImg("shim.gif", "", "1", "35") +
                       "</td></td>");
        return html.toString();
    }

    /**
     * Writes an icon-only link into ContentFrame. Unlike the action button it has no label text
     * under the icon and no divider cells, so consecutive arrows sit side by side.
     */
    private String getArrowButton(String sName, String sURL, String sImage){
        StringBuffer html = new StringBuffer(512);
        String sTarget = "ContentFrame";
        html.append("<td noWrap align=\"middle\">");
        html.append("<a class=\"buttons\" href=\"" + escapeAttributeValue(sURL) + "\" target=\"" + sTarget + "\">");
        html.append( m_bnHTMLUtils.getHTMLImg(sImage, sName, "16", "16") );
        html.append("</a></td>");
        return html.toString();
    }

    /**
     * Replaces double quotes, '<' and '>' with entities so a URL cannot close the href attribute
     * or open a tag. For example, a"b<c becomes a&quot;b&lt;c. Ampersands are not touched, so
     * query strings keep their '&' separators. Null input is returned as null.
     */
    private static String escapeAttributeValue(String sValue) {
        if (sValue == null)
            return sValue;
        // The extra 16 chars leave room for a few entity expansions before the buffer has to grow.
        StringBuffer sb = new StringBuffer(sValue.length() + 16);
        for (int i = 0; i < sValue.length(); i++) {
            char c = sValue.charAt(i);
            switch (c) {
                case '"': sb.append("&quot;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Yields an empty cell with width 100%; menu methods place it between the action buttons and
     * the paging arrows.
     */
    private String getEmptyCell() {
        StringBuffer html = new StringBuffer(128);
        html.append("<td width=\"100%\">");
        html.append("</td>");
        return html.toString();
    }
    
    /**
     * This function generates html for a page information toolbar button.
     */
    public String getBannerFrameButton(String sPName, String sURL, String sTarget) {
    	// Delegates with no extra attributes on the span.
    	return getBannerFrameButton(sPName, sURL, sTarget, "");
    } 
    
    /**
     * This function generates html for a page information toolbar button.
     */
    public String getBannerFrameButton(String sPName, String sURL, String sTarget, String toolTipAttributes) {
        StringBuffer html = new StringBuffer(512);
    	
    	    // toolTipAttributes is inserted raw into the span's opening tag, so it must already be
    	    // valid attribute markup or empty. The URL is escaped, but the target and the link
    	    // text sPName are written as given.
    	    html.append("\t<span class=\"pageInformationToolbarButton\" "+toolTipAttributes+">");
    			html.append("\t\t<a href=\"" + escapeAttributeValue(sURL) + "\" ");
    			html.append("\t\t\ttarget=\"" + sTarget + "\">");
    			html.append("\t\t\t" + sPName);			
    			html.append("\t\t</a>");
    		html.append("\t</span>");
    		
        return html.toString();    	
    } 
    


}
