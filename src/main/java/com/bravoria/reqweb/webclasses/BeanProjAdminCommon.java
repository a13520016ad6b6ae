package com.bravoria.reqweb.webclasses;

/**
 * HTML table helpers of the project administration pages.
 */
public class BeanProjAdminCommon
{
	private BeanHTMLUtils m_bnHTMLUtils = new BeanHTMLUtils();

	public BeanProjAdminCommon() {}

	public String getTableOpen(boolean bBorder)
	{
		// The border is written as 1 or 0.
		return "<table class=\"adminTable\" cellSpacing=\"0\" cellPadding=\"2\" border=\"" + (bBorder ? 1 : 0) + "\">";
	}

	public String getTableClose()
	{
		return "</table>";
	}

	public String getTableRowOpen()
	{
		return getTableRowOpen(false);
	}

	/**
	 * With bLeaveOpen the tag is left open for the attributes that the caller appends, and the
	 * caller closes it.
	 */
	public String getTableRowOpen(boolean bLeaveOpen)
	{
		// The trailing space lets attributes follow directly: "<tr " + "id=\"x\">" gives <tr
		// id="x">.
		return bLeaveOpen ? "<tr " : "<tr>";
	}

	public String getTableHeader(String sText, String sWidth, boolean bNoWrap)
	{
		// The header text is always encoded; the width goes in as given, such as "40px" or "100%".
		return "<th width=\"" + sWidth + "\"" + (bNoWrap ? " noWrap" : "") + ">" + m_bnHTMLUtils.getHTMLEncode(sText) + "</th>";
	}

	/**
	 * A cell of the text, HTML encoded when bEncode is set; sAttributes are appended to the tag.
	 */
	public String getTableCell(String sText, boolean bEncode, String sAttributes, boolean bNoWrap)
	{
		// sAttributes must not be null, and an empty string adds no attribute. With bEncode false
		// sText is written as markup, such as an IMG tag.
		return "<td" + (bNoWrap ? " noWrap" : "") + (sAttributes.length() > 0 ? " " + sAttributes : "") + ">"
			+ (bEncode ? m_bnHTMLUtils.getHTMLEncode(sText) : sText) + "</td>";
	}

	public String getTableRowClose()
	{
		return "</tr>";
	}

	public String getJsonAttrPair(String sName, String sValue)
	{
		// A pair in the middle of the object, ending in a comma.
		return getJsonAttrPair(sName, sValue, false, false);
	}

	/**
	 * One name and value pair of a JSON object that sits inside a double-quoted HTML attribute, so
	 * its quotes are written as entities; the first pair opens the object, the last closes it, and
	 * the others end with a comma.
	 */
	public String getJsonAttrPair(String sName, String sValue, boolean bFirst, boolean bLast)
	{
		// Only the value is encoded; the name goes in as given. A lone pair sets both flags:
		// ("Type", "x", true, true) gives {&quot;Type&quot;:&quot;x&quot;}.
		return (bFirst ? "{" : "") + "&quot;" + sName + "&quot;:&quot;" + m_bnHTMLUtils.getHTMLEncode(sValue) + "&quot;"
			+ (bLast ? "}" : ",");
	}
}
