package com.bravoria.reqweb.webclasses;

import java.io.IOException;

import javax.servlet.jsp.PageContext;

/**
 * Shows errors on the page and writes traces to the servlet log.
 */
public class ServRedir
{
	private PageContext m_oPageContext;

	public ServRedir(PageContext pageContext)
	{
		m_oPageContext = pageContext;
	}

	/**
	 * Shows the message, with a link back when sBackRef is not empty.
	 */
	public void showError(String sMessage, String sBackRef) throws IOException
	{
		StringBuffer html = new StringBuffer(256);
		// sMessage is written as markup, so it may carry tags such as <br>.
		html.append("<div class=\"error\">" + sMessage);
		// Null and empty back references both leave the link out.
		if (sBackRef != null && sBackRef.length() > 0)
		{
			html.append("<br><a href=\"" + sBackRef + "\">Back</a>");
		}
		html.append("</div>");
		m_oPageContext.getOut().print(html.toString());
	}

	public void trace(String sLine)
	{
		// Written at once, unlike BeanTrace, which holds its lines until outputTraces.
		m_oPageContext.getServletContext().log(sLine);
	}
}
