package com.bravoria.reqweb.webclasses;

/**
 * HTML building helpers shared by the beans.
 */
public class BeanHTMLUtils {

    public BeanHTMLUtils() {    }

    /**
     * An image of the images folder, named after its file without the extension.
     */
    public String getHTMLImg(String sImage, String sAlt, String sWidth, String sHeight) {
        // Null name and null align give a name from the file and no ALIGN attribute.
        return getHTMLImg(sImage, sAlt, sWidth, sHeight, null, null);
    }

    /**
     * An image of the images folder; a null name takes the file name without the extension, a
     * null align leaves the attribute out.
     */
    public String getHTMLImg(String sImage, String sAlt, String sWidth, String sHeight,
                             String sName, String sAlign) {
        if (sName == null) {
            // Only the last dot is cut: "a.b.gif" gives the name "a.b", and a name without a dot
            // is kept whole.
            int iDot = sImage.lastIndexOf('.');
            sName = (iDot < 0) ? sImage : sImage.substring(0, iDot);
        }
        StringBuffer html = new StringBuffer(256);
        html.append("<IMG SRC=\"images/" + sImage + "\" NAME=\"" + sName + "\" ID=\"" + sName + "\"");
        html.append(" BORDER=\"0\" WIDTH=\"" + sWidth + "\" HEIGHT=\"" + sHeight + "\"");
        // The alt text is also written as the tooltip.
        html.append(" ALT=\"" + sAlt + "\" TITLE=\"" + sAlt + "\"");
        if (sAlign != null)
            html.append(" ALIGN=\"" + sAlign + "\"");
        html.append(" >");
        return html.toString();
    }

    /**
     * Escapes the characters that have a meaning in HTML; null gives an empty string.
     */
    public String getHTMLEncode(String sText) {
        if (sText == null)
            return "";
        // The 16 spare chars leave room for a few entities before the buffer grows.
        StringBuffer sb = new StringBuffer(sText.length() + 16);
        for (int i = 0; i < sText.length(); i++) {
            char c = sText.charAt(i);
            switch (c) {
                // Each char is escaped on its own, so an existing entity is escaped again: "&lt;"
                // becomes "&amp;lt;".
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                // The single quote becomes a numeric entity, so the result also fits a
                // single-quoted attribute.
                case '\'': sb.append("&#39;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Value and text are both encoded: ("2", "2", true) gives <OPTION VALUE="2"
     * SELECTED>2</OPTION>.
     */
    public String getHTMLSelectOption(String sValue, String sText, boolean bSelected) {
        return "<OPTION VALUE=\"" + getHTMLEncode(sValue) + "\"" + (bSelected ? " SELECTED" : "") + ">"
               + getHTMLEncode(sText) + "</OPTION>";
    }

    public String getHTMLSelectEnd() {
        return "</SELECT>";
    }
}
