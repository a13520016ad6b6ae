package com.bravoria.reqweb.webclasses;

import com.bravoria.reqpro.rpx._Group;
import com.bravoria.reqpro.rpx._Groups;
import com.bravoria.reqpro.rpx._RootPackage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The security masks of one package for each group, by access type, in group order.
 */
public class PkgSecurityData
{
	/**
	 * LinkedHashMap keeps the order in which the groups are read, so the tables list them in that
	 * order; all five maps share the same group keys.
	 */
	private Map m_mPkgPermissions	= new LinkedHashMap();
	private Map m_mDocPermissions	= new LinkedHashMap();
	private Map m_mViewPermissions	= new LinkedHashMap();
	private Map m_mReqPermissions	= new LinkedHashMap();
	private Map m_mGroupNames		= new LinkedHashMap();

	public PkgSecurityData() {}

	/**
	 * Loads the masks of the package, or of the root package when the package is null.
	 */
	public void loadPkgGroupSecPerms(com.bravoria.reqpro.rpx.Package oPkg, _RootPackage oRootPkg) throws Exception
	{
		com.bravoria.reqpro.rpx.Package oPackage = (oPkg != null) ? oPkg : oRootPkg;
		_Groups oGroups = oPackage.getProject().getGroups();

		// Groups are read 1-based, from 1 up to getCount inclusive.
		for (int i = 1; i <= oGroups.getCount(); i++)
		{
			_Group oGroup = oGroups.getItem(new Integer(i), 3);
			// A second load overwrites the entries of groups with the same key and keeps all
			// others.
			Integer nKey = new Integer(oGroup.getKey());
			// access types: package 1, document 2, view 4, requirement 8
			m_mPkgPermissions.put(nKey, new Integer(oPackage.GetGroupPermissions(oGroup.getKey(), 1)));
			m_mDocPermissions.put(nKey, new Integer(oPackage.GetGroupPermissions(oGroup.getKey(), 2)));
			m_mViewPermissions.put(nKey, new Integer(oPackage.GetGroupPermissions(oGroup.getKey(), 4)));
			m_mReqPermissions.put(nKey, new Integer(oPackage.GetGroupPermissions(oGroup.getKey(), 8)));
			m_mGroupNames.put(nKey, oGroup.getName());
		}
	}

	/**
	 * The getters return the maps themselves, so changes made by a caller show in this object.
	 */
	public Map getPkgPermissions()
	{
		return m_mPkgPermissions;
	}

	public Map getDocPermissions()
	{
		return m_mDocPermissions;
	}

	public Map getViewPermissions()
	{
		return m_mViewPermissions;
	}

	public Map getReqPermissions()
	{
		return m_mReqPermissions;
	}

	public Map getGroupNames()
	{
		return m_mGroupNames;
	}
}
