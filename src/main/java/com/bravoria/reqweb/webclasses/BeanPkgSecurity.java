package com.bravoria.reqweb.webclasses;

import com.bravoria.reqpro.rpx.Document;
import com.bravoria.reqpro.rpx.Project;
import com.bravoria.reqpro.rpx.View;
import com.bravoria.reqpro.rpx._RootPackage;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.jsp.PageContext;

/**
 * 
 * This bean class is package security bean class which implements the security related operation to be
 * performed on the package.
 */                                      
public class BeanPkgSecurity 
{

	// Class data members
	private boolean				m_bInitialized 			= false;		// set to true when initialized
	private BeanHTMLUtils 		m_bnHTMLUtils 			= null;			// RequisitePro HTML utility bean
	private BeanProjAdminCommon	m_bnProjAdminCommon 	= null;			// project admin utility bean
	BeanResource				m_bnResource 			= null;			// set to the g_bnResource bean
	private static final String m_sCellWidth 			= "40px";		// width of the permission cells


	/**
	 * The constructor
	 */
	public BeanPkgSecurity() {}
                              

	/**
	 * Initializes this bean class by loading resource, utility beans, etc.
	 * 
	 * @param pageContext - current PageContext
	 */
	public void initialize(PageContext pageContext)
	{
		// The helper beans are built once per instance; the resource bean is refetched on every
		// call so it follows the application scope attribute.
		if (!m_bInitialized)
		{
			m_bnProjAdminCommon = new BeanProjAdminCommon();
			m_bnHTMLUtils = new BeanHTMLUtils();
		}
		// Null if the application has not stored g_bnResource; later calls to resStr would then
		// throw.
		m_bnResource = 
			(BeanResource)pageContext.getAttribute("g_bnResource", 
			PageContext.APPLICATION_SCOPE);
	}

	public String getPkgPermissionsHTML(Project pProject, _RootPackage pPkg) throws Exception
	{
    	PkgSecurityData pkgSecData = new PkgSecurityData();
		// The loader receives exactly one non-null argument: the root package here, the plain
		// package in the overload below.
		pkgSecData.loadPkgGroupSecPerms(null, pPkg);
		return generatePermsHTML(pkgSecData);
	}

	public String getPkgPermissionsHTML(Project pProject, com.bravoria.reqpro.rpx.Package pPkg) throws Exception
	{
		PkgSecurityData pkgSecData = new PkgSecurityData();
		pkgSecData.loadPkgGroupSecPerms(pPkg, null);
		return generatePermsHTML(pkgSecData);
	}



	/**
	 * This method is used to generate the HTML for the permissions of package, 
	 * doc, view and requirements (req) 
	 * 
	 * @return String -  This contains the HTML for all the permissions of package, doc, view and req
	 * @throws Exception - Registered Exceptions
	 */
	public String generatePermsHTML(PkgSecurityData pkgSecData) throws Exception
	{
		StringBuffer sTemp = new StringBuffer(1024);
		
		// The four tables are emitted in the order package, document, view, requirement, separated
		// by line breaks.
		sTemp.append(getPkgPermsHTML(pkgSecData));
		sTemp.append("<BR/>");
		sTemp.append(getDocPermsHTML(pkgSecData));
		sTemp.append("<BR/>");
		sTemp.append(getViewPermsHTML(pkgSecData));
		sTemp.append("<BR/>");
		sTemp.append(getReqPermsHTML(pkgSecData));
		return sTemp.toString();
                
	}


	/**
	 * This method is used to get the HTML String regarding the permissions for package. This 
	 * contain the header and the close for the HTML table. 
	 * 
	 * @return StringBuffer containing the HTML for the permission for package. 
	 * @throws Exception - Registered Exceptions
	 */
	private StringBuffer getPkgPermsHTML(PkgSecurityData pkgSecData) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(1024);
		Map pkgPermissions = pkgSecData.getPkgPermissions(); 
		Map groupNames = pkgSecData.getGroupNames();
		   
		// Append the table header and members
		Object oKey = null;
		Integer pKey = null;
		Integer pVal = null;
        
		// Appending the header for package permissions
		sBuffer.append(getTableHeader(m_bnResource.resStr(70111)));
        
		// Rows follow the map's iteration order; a group key with no entry in groupNames gets a
		// null name in its cell.
		for (Iterator iter = pkgPermissions.keySet().iterator(); iter.hasNext();)
		{
			oKey = iter.next();
			// Keys and values must be Integer, otherwise the casts throw ClassCastException.
			pKey = (Integer)oKey;
			pVal = (Integer)pkgPermissions.get(oKey);
                
			// Appending the HTML for the package permissions.
			sBuffer.append(getPkgPermHTML(pKey.intValue(), pVal.intValue(), (String)groupNames.get(pKey)));
		}
		
		// Appending HTML for the reset Button to restore the original permissions.
		sBuffer.append(getResetButtonRow());

		// appending  the table close HTML String.
		sBuffer.append(m_bnProjAdminCommon.getTableClose());
		return sBuffer;
	}




	/**
	 * This function is used to get the HTML String of Permission for package. This 
	 * uses the function getPkgSecPermTableRowOpen(...) to get the HTML String. 
	 * 
	 * @param nPkgPKey - Key of the group
	 * @param nPermVal - Integer value of the permission
	 * @param sGroupName - Group name
	 * @return String containing the HTML for the permission for package. 
	 * @throws Exception - Registered Exceptions
	 */
    public String getPkgPermHTML(int nPkgPKey, int nPermVal, String sGroupName) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(512);
		boolean bInherited = (nPermVal & EnumPkgPermissions.ePermissionInherit) == EnumPkgPermissions.ePermissionInherit;

		// The open block for the TR tag.
		sBuffer.append(getPkgSecPermTableRowOpen(nPkgPKey, nPermVal, bInherited, "pkg"));

		// get the group name cell.
		sBuffer.append(m_bnProjAdminCommon.getTableCell(sGroupName, true, "", true));
                    
		// To append the permissions the TD tags.
		sBuffer.append(getImagePermissions(nPkgPKey, nPermVal, bInherited, "pkg"));
                
		// Close the TR Tag
		sBuffer.append(m_bnProjAdminCommon.getTableRowClose());

		return sBuffer.toString();
	}


	/**
	 * This method is used to get the HTML String regarding the permissions for document. This 
	 * contain the header and the close for the HTML table. 
	 * 
	 * @return StringBuffer containing the HTML for the permission for document. 
	 * @throws Exception - Registered Exceptions
	 */
	private StringBuffer getDocPermsHTML(PkgSecurityData pkgSecData) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(1024);
		Map docPermissions = pkgSecData.getDocPermissions();
		Map groupNames = pkgSecData.getGroupNames();
		     
		// Append the table header and members
		Object oKey = null;
		Integer pKey = null;
		Integer pVal = null;
                
		// Apending the HTML for the header
		sBuffer.append(getTableHeader(m_bnResource.resStr(70110)));
                
		for (Iterator iter = docPermissions.keySet().iterator(); iter.hasNext();)
		{
			oKey = iter.next();
			pKey = (Integer)oKey;
			pVal = (Integer)docPermissions.get(oKey);
                
			// Appending the HTML for the document permissions.
			sBuffer.append(getDocPermHTML(pKey.intValue(), pVal.intValue(), (String)groupNames.get(pKey)));
		}
		
		// Adding the reset button to restore the original permissions.
		sBuffer.append(getResetButtonRow());

		// appending  the table close HTML String.
		sBuffer.append(m_bnProjAdminCommon.getTableClose());
		return sBuffer;
	}


	/**
	 * This function is used to get the HTML String of Permission for Document. This 
	 * uses the function getPkgSecPermTableRowOpen(...) to get the HTML String. 
	 * 
	 * @param nDocPKey - Key of the group
	 * @param nPermVal - Integer value of the permission
	 * @param sGroupName - Group name
	 * @return String containing the HTML for the permission for document. 
	 * @throws Exception - Registered Exceptions
	 */
    public String getDocPermHTML(int nDocPKey, int nPermVal, String sGroupName) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(512);
		boolean bInherited = (nPermVal & EnumPkgPermissions.ePermissionInherit) == EnumPkgPermissions.ePermissionInherit;

		// The open block for the TR tag.
		sBuffer.append(getPkgSecPermTableRowOpen(nDocPKey, nPermVal, bInherited, "doc"));

		// get the group name cell.
		sBuffer.append(m_bnProjAdminCommon.getTableCell(sGroupName, true, "", true));
                    
		// To append the permissions the TD tags.
		sBuffer.append(getImagePermissions(nDocPKey, nPermVal, bInherited, "doc"));
                
		// Close the TR Tag
		sBuffer.append(m_bnProjAdminCommon.getTableRowClose());

		return sBuffer.toString();
	}


	/**
	 * This method is used to get the HTML String regarding the permissions for view. This 
	 * contain the header and the close for the HTML table. 
	 * 
	 * @return StringBuffer containing the HTML for the permission for view. 
	 * @throws Exception - Registered Exceptions
	 */
	private StringBuffer getViewPermsHTML(PkgSecurityData pkgSecData) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(1024);
		Map viewPermissions = pkgSecData.getViewPermissions();
		Map groupNames = pkgSecData.getGroupNames();
		
		// Append the table header and members
		Object oKey = null;
		Integer pKey = null;
		Integer pVal = null;                    
		sBuffer.append(getTableHeader(m_bnResource.resStr(70112)));
                
		for (Iterator iter = viewPermissions.keySet().iterator(); iter.hasNext();)
		{
			oKey = iter.next();
			pKey = (Integer)oKey;
			pVal = (Integer)viewPermissions.get(oKey);
                
			// Adding the HTML for the view permission.
			sBuffer.append(getViewPermHTML(pKey.intValue(), pVal.intValue(), (String)groupNames.get(pKey)));
		}
		
		// Adding the reset button HTML to restore the original permissions.
		sBuffer.append(getResetButtonRow());

		// appending  the table close HTML String.
		sBuffer.append(m_bnProjAdminCommon.getTableClose());
		return sBuffer;
	}

	/**
	 * This function is used to get the HTML String of Permission for View. This 
	 * uses the function getPkgSecPermTableRowOpen(...) to get the HTML String. 
	 * 
	 * @param nViewPKey - Key of the group
	 * @param nPermVal - Integer value of the permission
	 * @param sGroupName - Group name
	 * @return String containing the HTML for the permission for view.. 
	 * @throws Exception - Registered Exceptions
	 */
    public String getViewPermHTML(int nViewPKey, int nPermVal, String sGroupName) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(512);
		boolean bInherited = (nPermVal & EnumPkgPermissions.ePermissionInherit) == EnumPkgPermissions.ePermissionInherit;

		// The open block for the TR tag.
		sBuffer.append(getPkgSecPermTableRowOpen(nViewPKey, nPermVal, bInherited, "view"));

		// get the group name cell.
		sBuffer.append(m_bnProjAdminCommon.getTableCell(sGroupName, true, "", true));
                    
		// To append the permissions the TD tags.
		sBuffer.append(getImagePermissions(nViewPKey, nPermVal, bInherited, "view"));
                
		// Close the TR Tag
		sBuffer.append(m_bnProjAdminCommon.getTableRowClose());

		return sBuffer.toString();
	}




	/**
	 * This method is used to get the HTML String regarding the permissions for requirement. This 
	 * contain the header and the close for the HTML table. 
	 * 
	 * @return StringBuffer containing the HTML for the permission for requirement. 
	 * @throws Exception - Registered Exceptions
	 */
	private StringBuffer getReqPermsHTML(PkgSecurityData pkgSecData) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(1024);
		Map reqPermissions = pkgSecData.getReqPermissions();
		Map groupNames = pkgSecData.getGroupNames();
		
		// Append the table header and members
		Object oKey = null;
		Integer pKey = null;
		Integer pVal = null;
                
		// Apending the HTML for the header.              
		sBuffer.append(getTableHeader(m_bnResource.resStr(70109)));
                
		for (Iterator iter = reqPermissions.keySet().iterator(); iter.hasNext();)
		{
			oKey = iter.next();
			pKey = (Integer)oKey;
			pVal = (Integer)reqPermissions.get(oKey);
                
			// Adding the HTML for the requirement permissions.
			sBuffer.append(getReqPermHTML(pKey.intValue(), pVal.intValue(), (String)groupNames.get(pKey)));
		}

		// Appending the HTML for the reset button.
		sBuffer.append(getResetButtonRow());

		// appending  the table close HTML String.
		sBuffer.append(m_bnProjAdminCommon.getTableClose());
		return sBuffer;
	}


	/**
	 * This function is used to get the HTML String of Permission for Requirement. This 
	 * uses the function getPkgSecPermTableRowOpen(...) to get the HTML String. 
	 * 
	 * @param nReqPKey - Key of the group
	 * @param nPermVal - Integer value of the permission
	 * @param sGroupName - Group name
	 * @return String containing the HTML for the permission for requirement.. 
	 * @throws Exception - Registered Exceptions
	 */
    public String getReqPermHTML(int nReqPKey, int nPermVal, String sGroupName) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(512);
		boolean bInherited = (nPermVal & EnumPkgPermissions.ePermissionInherit) == EnumPkgPermissions.ePermissionInherit;

		// The open block for the TR tag.
		sBuffer.append(getPkgSecPermTableRowOpen(nReqPKey, nPermVal, bInherited, "req"));

		// get the group name cell.
		sBuffer.append(m_bnProjAdminCommon.getTableCell(sGroupName, true, "", true));
                    
		// To append the permissions the TD tags.
		sBuffer.append(getImagePermissions(nReqPKey, nPermVal, bInherited, "req"));
                
		// Close the TR Tag
		sBuffer.append(m_bnProjAdminCommon.getTableRowClose());

		return sBuffer.toString();
	}

	/**
	 * This method is used to provide the header for the permissions
	 * @return StringBuffer - buffer containing the string
	 */
	private StringBuffer getTableHeader(String sHeader) 
	{
		StringBuffer sBuffer = new StringBuffer(1024);

		// Appending the header
		sBuffer.append(m_bnProjAdminCommon.getTableOpen(true));
		sBuffer.append(m_bnProjAdminCommon.getTableRowOpen());
		sBuffer.append(m_bnProjAdminCommon.getTableHeader(sHeader, "100%", false));
		// The five permission columns after the title must stay in the order read, update, create,
		// delete, inherit to match the cells written by getImagePermissions.
		sBuffer.append(m_bnProjAdminCommon.getTableHeader(m_bnResource.resStr(200119), m_sCellWidth, false));

		sBuffer.append(m_bnProjAdminCommon.getTableHeader(m_bnResource.resStr(200121), m_sCellWidth, false));
		sBuffer.append(m_bnProjAdminCommon.getTableHeader(m_bnResource.resStr(200116), m_sCellWidth, false));
		sBuffer.append(m_bnProjAdminCommon.getTableHeader(m_bnResource.resStr(200115), m_sCellWidth, false));
		sBuffer.append(m_bnProjAdminCommon.getTableHeader(m_bnResource.resStr(200180), m_sCellWidth, false));
		sBuffer.append(m_bnProjAdminCommon.getTableRowClose());

		return sBuffer;
	}


	/**
	 * Used to add the reset button to the permission table.
	 * 
	 * @return string containing the html for the reset button.
	 */
	private String getResetButtonRow()
	{
		StringBuffer sBuffer =  new StringBuffer(512);
		sBuffer.append("<tr id=\"restorePerms\">");
		// append an empty cell, so that the col span work.
		sBuffer.append("<td style=\"border: 0\">");
		sBuffer.append("&nbsp;");
		sBuffer.append("</td>");
		// The colspan of 5 spans the permission columns; the empty cell before it fills the group
		// name column.
		sBuffer.append("<td id=\"restorePerms\" colspan=\"5\" style=\"border: 0; padding: 5;\">");
		sBuffer.append(getButton(m_bnResource.resStr(85707), "cancel.gif", 
			" onclick=\"restoreOrigPerms(this)\"", "submit"));
		sBuffer.append("</td>");
		sBuffer.append("</tr>");
		
		return sBuffer.toString();
	}


	/**
	 * This method is used to get the String for the button.
	 * 
	 * @return String - buffer containing the string
	 */
	public String getButton(String ButtonLabel, String ButtonImageName, 
		String sButtonClick , String sButtonType)
	{
		String sLabelHTML = null;
		StringBuffer sValue = new StringBuffer(512);
        
		/*
		 * Button label should passed without the HTML encoding. So here we are 
		 * encoding it. 
		 */
		sLabelHTML = m_bnHTMLUtils.getHTMLEncode(ButtonLabel);
        
		// add the opening button discriptor
		sValue.append("<button");

		// To specify the onclick event of the button.
		if (sButtonClick != null && !sButtonClick.equals(""))
		{
			// The click handler is appended verbatim, so the caller must supply its own leading
			// space and quoting.
			sValue.append(sButtonClick);
		}
     
		// Type of button, if specified
		if (sButtonType != null && !sButtonType.equals(""))
		{
			sValue.append(" type=\"");
			sValue.append(sButtonType);
			sValue.append("\"");
        }
     
		// put the button name
		sValue.append(" name=\"");
		sValue.append(sLabelHTML);
		sValue.append("\">");
	        
		// add the button image
		sValue.append("<img src=\"images/");
		sValue.append(ButtonImageName);
		sValue.append("\" border=\"0\" ");
		sValue.append("style=\"vertical-align: middle\">&nbsp;&nbsp;");
        
		// Add the button label.
		sValue.append(sLabelHTML);
        
		// add the closing button descriptor
		sValue.append("</button>");
	        
		// return the button string
		return sValue.toString();
	}
    
    
	/**
	 * Create the HTML for the Create, Read ....permissions
	 * 
	 */
	private String getImagePermissions(int nPKey, int nPermVal, boolean bInherited, 
										String sUniqueNamePrefix)
	{
		StringBuffer sb = new StringBuffer(512);
		String sEnabledImg = m_bnHTMLUtils.getHTMLImg("permission_en.gif", m_bnResource.resStr(200068), "16", "16");
			String sDisabledImg = m_bnHTMLUtils.getHTMLImg("permission_dis.gif", m_bnResource.resStr(200069), "16", "16");

			String sROEnabledImg = m_bnHTMLUtils.getHTMLImg("read-only permission_en.gif", m_bnResource.resStr(200068), "16", "16");
			String sRODisabledImg = m_bnHTMLUtils.getHTMLImg("read-only permission_dis.gif", m_bnResource.resStr(200069), "16", "16");

			String sAddOn = "";
			String sEnd   = "";
			String sTd    = "<td align=\"center\" iPermVal=\""; 
			String sTde   = "\">";
			String sTdC   = "</td>";
			String sEnImg = "";
			String sDiImg = "";
	
			// Inherited rows show every granted or denied bit with the read-only images; the
			// inherit cell itself below always uses the plain images so it reads as editable.
			if (bInherited)
			{
				sEnImg = sROEnabledImg;
				sDiImg = sRODisabledImg;
			}
			else
			{
				sEnImg = sEnabledImg;
				sDiImg = sDisabledImg;
			}

			// Read Image
			sb.append(sTd + EnumPkgPermissions.ePermissionRead + "\" id=\"" + nPKey + "_" + sUniqueNamePrefix + "_r" + sTde);
			// Each cell carries the permission bit in iPermVal and an id of the form
			// key_prefix_letter, e.g. group 7 on a view gives "7_view_r", so ids stay distinct
			// across the four tables only while the prefixes differ.
			if ((nPermVal & EnumPkgPermissions.ePermissionRead) == EnumPkgPermissions.ePermissionRead)
			{
				// Append the read permission. This is opposite in case of document.
				if (sUniqueNamePrefix.equalsIgnoreCase("doc"))
				{
					sb.append(sEnImg);
				}
				else
				{
					// For every type except "doc" a granted read is always drawn with the
					// read-only image, even when the row is not inherited; only documents use the
					// editable image here.
					sb.append(m_bnHTMLUtils.getHTMLImg("read-only permission_en.gif", m_bnResource.resStr(200068), "16", "16"));
				}
			}
			else
			{
				sb.append(sDiImg);
			}
			sb.append(sTdC);

			// Update Image
			sb.append(sTd + EnumPkgPermissions.ePermissionUpdate + "\" id=\"" + nPKey + "_" + sUniqueNamePrefix + "_u" + sTde);
			if ((nPermVal & EnumPkgPermissions.ePermissionUpdate) == EnumPkgPermissions.ePermissionUpdate)
			{
				sb.append(sEnImg);
			}
			else
			{
				sb.append(sDiImg);
			}
			sb.append(sTdC);

			// Create Image
			sb.append(sTd + EnumPkgPermissions.ePermissionCreate + "\" id=\"" + nPKey + "_" + sUniqueNamePrefix + "_c" + sTde);
			if ((nPermVal & EnumPkgPermissions.ePermissionCreate) == EnumPkgPermissions.ePermissionCreate)
			{
				sb.append(sEnImg);
			}
			else
			{
				sb.append(sDiImg);
			}
			sb.append(sTdC);

			// Delete Image
			sb.append(sTd + EnumPkgPermissions.ePermissionDelete + "\" id=\"" + nPKey + "_" + sUniqueNamePrefix + "_d" + sTde);
			if ((nPermVal & EnumPkgPermissions.ePermissionDelete) == EnumPkgPermissions.ePermissionDelete)
			{
				sb.append(sEnImg);
			}
			else
			{
				sb.append(sDiImg);
			}
			sb.append(sTdC);

			// Inherit Image
			sb.append(sTd + EnumPkgPermissions.ePermissionInherit + "\" id=\"" + nPKey + "_" + sUniqueNamePrefix + "_i" + sTde);
			// The inherit cell reflects bInherited, which the caller derives from the mask.
			if (bInherited)
			{
				sb.append(sEnabledImg);
			}
			else
			{
				sb.append(sDisabledImg);
			}
			sb.append(sTdC);

			return sb.toString();
	}
	
	
	/**
	 * Opens the table row of a group's permissions, carrying its JSON identifier.
	 */
	public String getPkgSecPermTableRowOpen(int nPKey, int nPermVal, boolean bInherited, String sUniqueNamePrefix) throws Exception
	{
		StringBuffer sBuffer = new StringBuffer(512);

		// Appending the "TR open" expression
		sBuffer.append(m_bnProjAdminCommon.getTableRowOpen(true));
		sBuffer.append("RWType=\"AdminRow\" ");

		// Appending the JSON related info
		sBuffer.append("JsonIdentifier=\"");
			// The first and last pairs pass extra flags so the JSON object is opened and closed
			// around the pairs between them.
			sBuffer.append(m_bnProjAdminCommon.getJsonAttrPair("Type", "rwPermission", true, false));
			sBuffer.append(m_bnProjAdminCommon.getJsonAttrPair("GroupKey", Integer.toString(nPKey)));
			sBuffer.append(m_bnProjAdminCommon.getJsonAttrPair("PkgPermVal", Integer.toString(nPermVal)));
			sBuffer.append(m_bnProjAdminCommon.getJsonAttrPair("permInherited", Boolean.toString(bInherited)));
			sBuffer.append(m_bnProjAdminCommon.getJsonAttrPair("PkgPermType", sUniqueNamePrefix, false, true));
		sBuffer.append("\">");

		return sBuffer.toString();
	}


	/**
	 * This method is used to get the readable text of the permissions in an access rights mask.
	 * 
	 * @return String - buffer containing the string
	 */
	public static String getPermissionsText(PageContext pageContext, int nAccessRightsMask)
	{
		String sTemp = null;
		String sMsg  = null;
		
		// Each flag is set only when every bit of the constant is present in the mask.
		boolean bPM = (EnumPkgPermissions.ePermissionRead == (nAccessRightsMask & EnumPkgPermissions.ePermissionRead))?true:false;
		boolean bPU = (EnumPkgPermissions.ePermissionUpdate == (nAccessRightsMask & EnumPkgPermissions.ePermissionUpdate))?true:false;
		boolean bPC = (EnumPkgPermissions.ePermissionCreate == (nAccessRightsMask & EnumPkgPermissions.ePermissionCreate))?true:false;
		boolean bPD = (EnumPkgPermissions.ePermissionDelete == (nAccessRightsMask & EnumPkgPermissions.ePermissionDelete))?true:false;

		BeanResource bnResource = 
			(BeanResource)pageContext.getAttribute("g_bnResource", 
			PageContext.APPLICATION_SCOPE);

		if (bPM)
		{
			sTemp = bnResource.resStr(200119);
		}
		if (bPU)
		{
			sMsg = bnResource.resStr(200121);
		}
		if (bPC)
		{
			// Update is only added to the list once a later bit is found, so the last granted bit
			// stays in sMsg to be joined by the "and" style format 200179.
			if (sMsg != null)
			{
				sTemp = (sTemp == null) ? sMsg : sTemp + ", " + sMsg;
			}
			sMsg = bnResource.resStr(200116);
		}
		if (bPD)
		{
			if (sMsg != null)
			{
				sTemp = (sTemp == null) ? sMsg : sTemp + ", " + sMsg;
			}
			sMsg  = bnResource.resStr(200115);
		}
		// With a single granted bit it stands alone; with no bits at all the result is resource
		// 130000 followed by a period.
		if (sTemp == null)
		{
			sTemp = (sMsg == null) ? bnResource.resStr(130000) : sMsg;
			sMsg = null;
		}

		// Example: read, update and delete give sTemp "read, update" and sMsg "delete", formatted
		// together; read alone gives "read.".
		if (sMsg != null)
		{
			Object[] replArgs = {sTemp, sMsg};
			sMsg = MessageFormat.format(bnResource.resStr(200179), replArgs);
		}
		else
		{
			sMsg = sTemp + ".";
		}
		return sMsg;
	}


	/**
	 * This method is used to get the name of the package for error messages: the plain name
	 * for the root package, the hierarchy path name otherwise.
	 * 
	 * @return String[] - String array containing the string
	 */
	private static String[] getPkgHierPathName(com.bravoria.reqpro.rpx.Package oPackage) throws Exception
	{
		String [] sName = new String[1];

		// The result is wrapped in a one element array so it can be passed directly as the
		// argument list to MessageFormat.format.
		if (oPackage.isRootPackage()) 
		{
			sName [0] = oPackage.getName();
		}
		else
		{
			sName [0] = oPackage.GetHierarchyPathName();
		}
		return (sName);
	}

	/**
	 * This method is used to verify that a requirement of the given type may be created in the package.
	 * 
	 * @param   nPkgKey - pkgKey of the Requirement package
	 * 			nReqTypeKey - ReqType Key of the Requirement
	 */
	public static boolean isCreateReqPermitted(PageContext pageContext, int nPkgKey, int nReqTypeKey) throws Exception
	{
		ServPkgExplorer svPkgExplorer = 
				(ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);
		
		BeanTrace		bnTrace = 
						(BeanTrace) pageContext.getAttribute("p_bnTrace");
		ServRedir   	svRedir = 
						(ServRedir)pageContext.getAttribute("p_svRedir");
		
		BeanResource 	bnResource	= 
						(BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);

		com.bravoria.reqpro.rpx.Package oPkg = null;

		boolean bIsPermitted = false;
		
		try
		{
			// Only this method catches a lookup failure; it reports the error and returns false
			// instead of propagating.
			oPkg = svPkgExplorer.getPackage(pageContext, nPkgKey);
		}
		catch (Exception retEx)
		{
			bnTrace.trace("Exception occurred while getting the package with package key" + nPkgKey + 
						"And the error is: " + retEx);
			bnTrace.outputTraces();
			svRedir.showError(bnResource.resStr(200193) + "<br>" + retEx.getMessage(), "");
			return bIsPermitted;
		}

		// 8 is the requirement access type
		if (!oPkg.IsCreatePermitted(8,  0))
		{
			String [] sName = getPkgHierPathName(oPkg);

			bnTrace.trace("No rights to create a req in the selected package?"); 
			bnTrace.outputTraces();
			svRedir.showError(MessageFormat.format(
								bnResource.resStr(200194), 
								sName), 
								"");
			return bIsPermitted;
		}
		else
		{
			bnTrace.trace("User can create the requirements in the package, and checking if the user can create the requirement for the ReqType");
		}

		// Here the trace goes through svRedir rather than bnTrace, and no trace output is flushed.
		if (!oPkg.IsCreatePermitted(8,  nReqTypeKey))
		{
			svRedir.trace("No rights to create a req of this type?"); 
			svRedir.showError(bnResource.resStr(36054), "");
			return bIsPermitted;
		}
		bIsPermitted = true;
		return bIsPermitted;			
	}    

	/**
	 * This method is used to verify that a document of the given type may be created in the package.
	 * 
	 * @param   nPkgKey - pkgKey of the Document package
	 * 			nDocTypeKey - DocType Key of the Document
	 *          sDocTypeName - DocType Name of the Document for error message.
	 *          sHtmRef - BackReference
	 * @throws Exception
	 */
	public static boolean isCreateDocPermitted(PageContext pageContext, int nPkgKey, int nDocTypeKey, String sDocTypeName, String sHtmRef) throws Exception
	{
		ServPkgExplorer svPkgExplorer = 
						(ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);
		
		BeanTrace		bnTrace = 
						(BeanTrace) pageContext.getAttribute("p_bnTrace");
		
		ServRedir   	svRedir = 
						(ServRedir)pageContext.getAttribute("p_svRedir");
		
		BeanResource 	bnResource	= 
						(BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);

		com.bravoria.reqpro.rpx.Package oPkg = null;

		boolean bIsPermitted = false;
		
		oPkg = svPkgExplorer.getPackage(pageContext, nPkgKey);

		// 2 is the document access type
		if (!oPkg.IsCreatePermitted(2,  0))
		{
			String [] sName = getPkgHierPathName(oPkg);
			bnTrace.trace("No rights to create a doc in the selected package?"); 
			bnTrace.outputTraces();
			svRedir.showError(MessageFormat.format(
								bnResource.resStr(200196), 
								sName), 
								"");
			return bIsPermitted;
		}
		else
		{
			bnTrace.trace("User can create the Documents in the package, and checking if the user can create the Docment for the DocType");
		}

		if (!oPkg.IsCreatePermitted(2,  nDocTypeKey))
		{
			svRedir.trace("No rights to create a req of this type?"); 
			// The document type name is appended after the resource message and the back reference
			// is passed so the error page can return.
			svRedir.showError(bnResource.resStr(99102) + " " + sDocTypeName, 
							  sHtmRef);
			return bIsPermitted;
		}
		bIsPermitted = true;
		return bIsPermitted;			
	}

	/**
	 * This method is used to verify that a view may be created in the package.
	 * 
	 * @param   nPkgKey - pkgKey of the package
	 * 			sViewName - View name for error message.
	 * @throws Exception
	 */
	public static boolean isCreateViewPermitted(PageContext pageContext, int nPkgKey, String sViewName) throws Exception
	{
		ServPkgExplorer svPkgExplorer = 
						(ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);
		
		BeanTrace		bnTrace = 
			(BeanTrace) pageContext.getAttribute("p_bnTrace");
		
		ServRedir   	svRedir = 
			(ServRedir)pageContext.getAttribute("p_svRedir");
		
		BeanResource 	bnResource	= 
			(BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);

		com.bravoria.reqpro.rpx.Package oPkg = null;

		boolean bIsPermitted = false;
		
		oPkg = svPkgExplorer.getPackage(pageContext, nPkgKey);

		// 4 is the view access type
		if (!oPkg.IsCreatePermitted(4,  0))
		{
			String [] sName = getPkgHierPathName(oPkg);
			bnTrace.trace("No rights to create a View in the selected package?"); 
			bnTrace.outputTraces();
			svRedir.showError(MessageFormat.format(
											bnResource.resStr(200198), 
											sName), 
											"");
			return bIsPermitted;
		}
		else
		{
			return true;
		}

	}

	/**
	 * This method is used to verify that a package may be created in the package.
	 * 
	 * @param   nPkgKey - pkgKey of the parent package
	 * 			sNewPkgName - New Package name for error message.
	 * @throws Exception
	 */
	public static boolean isCreatePkgPermitted(PageContext pageContext, int nPkgKey, String sNewPkgName) throws Exception
	{
		ServPkgExplorer svPkgExplorer = 
						(ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);
		
		BeanTrace		bnTrace = 
			(BeanTrace) pageContext.getAttribute("p_bnTrace");
		
		ServRedir   	svRedir = 
			(ServRedir)pageContext.getAttribute("p_svRedir");
		
		BeanResource 	bnResource	= 
			(BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);

		com.bravoria.reqpro.rpx.Package oPkg = null;

		boolean bIsPermitted = false;
		
		// Get the Package.
		oPkg = svPkgExplorer.getPackage(pageContext, nPkgKey);

		// 1 is the package access type
		if (!oPkg.IsCreatePermitted(1,  0))
		{
			String [] sName = getPkgHierPathName(oPkg);
			bnTrace.trace("No rights to create a Package in the selected package?"); 
			bnTrace.outputTraces();
			svRedir.showError(MessageFormat.format(
											bnResource.resStr(200200), 
											sName), 
											"");
			return bIsPermitted;
		}
		else
		{
			return true;
		}

	}



	/**
	 * This method is used to verify the permissions to do the operation on the view.
	 * 
	 * @param   oView - view to verify the permissions
	 * 			sHtmRef - BackReference
	 * 			nPermission - Permissions for verification
	 * @return  boolean - specifying if the user has the permissions 
	 * @throws Exception
	 */
	public static boolean verifyViewPkgPermissions(PageContext pageContext, View oView, String sHtmRef, int nPermission) throws Exception
	{
		// Other support objects
		ServPkgExplorer svPkgExplorer = (ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);
		BeanTrace	bnTrace = (BeanTrace) pageContext.getAttribute("p_bnTrace");
		ServRedir   svRedir = (ServRedir)pageContext.getAttribute("p_svRedir");
		BeanResource bnResource	= (BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);

		com.bravoria.reqpro.rpx.Package oPkg = null; // Package to verify the permissions. 

		boolean bIsPermitted = false;
		
		// Get the Package.
		// If the view is newly created, it doesn't have a pKey and so the package from
		// the current pkg id for the table is set, else it use the view's package key.
		if (oView.getKey() < 0)
		{
			oPkg = svPkgExplorer.getPackage(pageContext, svPkgExplorer.getCurrPkgID());
		}
		else
		{
			oPkg = svPkgExplorer.getPackage(pageContext, oView.getPackageKey());
		}


		// 4 is the view access type
		if (!oPkg.IsPermitted(4,  nPermission))
		{
			String [] sName = getPkgHierPathName(oPkg);
			bnTrace.trace("No rights to the requested create a Package in the selected package?"); 
			bnTrace.outputTraces();
			String sMessage = "";
			// Permission value 15 selects message 200203; every other value uses 200202.
			switch (nPermission)
			{
				case 15:
					sMessage = bnResource.resStr(200203);
					break;

				default:
					sMessage = bnResource.resStr(200202);
					break;
			}

			svRedir.showError(MessageFormat.format(
										sMessage, 
										sName), 
										sHtmRef);
			return bIsPermitted;
		}
		else
		{
			return true;
		}
 	}		    
    
	/**
     * This method is used to verify the permissions to do the opreation on the document. 
     * 
     * @param   oDocument - document to verify the permissions
     * 			sHtmRef -  BackReference
     * 			sErrorMsg - Error Message to display
     * 			nPermission - Permissions for verification
     * @return  boolean - specifying if the user has the permissions 
     * @throws Exception
     */
	public static boolean verifyDocPkgPermissions(PageContext pageContext, Document oDocument, String sHtmRef, String sErrorMsg, int nPermission) throws Exception
	{
		// Other support objects
		BeanTrace		bnTrace = (BeanTrace) pageContext.getAttribute("p_bnTrace");
		ServRedir   	svRedir = (ServRedir)pageContext.getAttribute("p_svRedir");
		BeanResource 	bnResource	= (BeanResource)pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE);
		ServPkgExplorer svPkgExplorer = (ServPkgExplorer)pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE);

		// Get the Package of the document.
		com.bravoria.reqpro.rpx.Package oPkg = svPkgExplorer.getPackage(pageContext, oDocument.getPackageKey());

		// Starts true and is cleared only when the document package denies the requested
		// permission.
		boolean bIsPermitted = true;
		
		// 2 is the document access type
		if (!oPkg.IsPermitted(2,  nPermission))
		{
			bnTrace.trace("No rights to create a Package in the selected package?"); 
			bnTrace.outputTraces();
			svRedir.showError(sErrorMsg, sHtmRef);
			bIsPermitted = false;
		}
		return bIsPermitted;
	}		    
	
   		    
}//End: class BeanPkgSecurity
