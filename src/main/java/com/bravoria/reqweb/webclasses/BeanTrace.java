package com.bravoria.reqweb.webclasses;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletContext;

/**
 * Collects trace lines of a page and writes them to the servlet log.
 */
public class BeanTrace
{
	private ServletContext m_oContext;
	/**
	 * Lines are kept in call order until outputTraces writes them.
	 */
	private List m_lTraces = new ArrayList();

	public BeanTrace(ServletContext oContext)
	{
		m_oContext = oContext;
	}

	public void trace(String sLine)
	{
		m_lTraces.add(sLine);
	}

	/**
	 * Writes the collected lines to the servlet log, and forgets them.
	 */
	public void outputTraces()
	{
		for (int i = 0; i < m_lTraces.size(); i++)
		{
			m_oContext.log((String)m_lTraces.get(i));
		}
		// Cleared after writing, so a second call does not log the same lines again.
		m_lTraces.clear();
	}
}
