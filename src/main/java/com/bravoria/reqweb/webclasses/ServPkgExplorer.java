package com.bravoria.reqweb.webclasses;

import com.bravoria.reqpro.rpx.RPXInstance;

import javax.servlet.jsp.PageContext;

/**
 * Session service of the package explorer: finds packages and keeps the package the user is in.
 */
public class ServPkgExplorer
{
	/**
	 * 0 until setCurrPkgID is called.
	 */
	private int m_nCurrPkgID = 0;

	public ServPkgExplorer() {}

	/**
	 * The package of the given key in the project of the page's RPX instance.
	 */
	public com.bravoria.reqpro.rpx.Package getPackage(PageContext pageContext, int nPkgKey) throws Exception
	{
		// The page must have set "oRPXInstance" in page scope; without it the lookup gives null
		// and the next call throws a NullPointerException.
		RPXInstance oRpxInstance = (RPXInstance)pageContext.getAttribute("oRPXInstance", PageContext.PAGE_SCOPE);
		return oRpxInstance.getProject().GetPackage(nPkgKey);
	}

	public int getCurrPkgID()
	{
		return m_nCurrPkgID;
	}

	public void setCurrPkgID(int nPkgKey)
	{
		m_nCurrPkgID = nPkgKey;
	}
}
