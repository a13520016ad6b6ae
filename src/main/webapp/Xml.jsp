<%@ page contentType="text/xml; charset=ISO-8859-1" trimDirectiveWhitespaces="true" %>
<%@ include file="/WEB-INF/Init.jspf" %>
<%@ page import="com.bravoria.reqweb.service.rpx.RPXUtils, com.bravoria.reqweb.service.xml.Serializer, java.util.ArrayList, java.util.List" %>
<%
	// Answers the Serializer's XML of what the parameter Data names; the Serializer declares
	// ISO-8859-1, the charset of the page.
	Serializer oSerializer = new Serializer();
	String sData = text(request, "Data");
	String sXml = "";

	if (sData.equals("Project"))
		sXml = oSerializer.getProjectData(oProject);
	else if (sData.equals("Catalog"))
		sXml = oSerializer.getCatalogData(oRPXInstance.getCatalog());
	else if (sData.equals("Requirements"))
	{
		_Requirement[] reqs = RPXUtils.collectionToArray(oProject.getRequirements());
		if (request.getParameter("Attributes") == null)
			sXml = oSerializer.getRequirementData(reqs, false, flag(request, "History"), flag(request, "StripControlChars"));
		else
			sXml = oSerializer.getRequirementData(reqs, false, flag(request, "History"), flag(request, "StripControlChars"),
				flag(request, "Attributes"));
	}
	else if (sData.equals("ReqTypes"))
		sXml = oSerializer.getRequirementTypeData(RPXUtils.collectionToArray(oProject.getReqTypes()));
	else if (sData.equals("Attributes") && request.getParameter("ReqTypeKey") != null)
		sXml = oSerializer.getAttributeData(oProject.GetReqType(num(request, "ReqTypeKey")));
	else if (sData.equals("Attributes"))
	{
		// every type's attribute definitions
		List attrs = new ArrayList();
		_ReqType[] reqTypes = RPXUtils.collectionToArray(oProject.getReqTypes());
		for (int i = 0; i < reqTypes.length; i++)
			for (int j = 1; j <= reqTypes[i].getAttrs().getCount(); j++)
				attrs.add(reqTypes[i].getAttrs().getItem(new Integer(j), 3));
		sXml = oSerializer.getAttributeData((_Attr[])attrs.toArray(new _Attr[0]));
	}
	else if (sData.equals("ListItems"))
	{
		// the list items of the attribute AttrLabel, or of all the type's attributes
		_Attrs attrs = oProject.GetReqType(num(request, "ReqTypeKey")).getAttrs();
		List listItems = new ArrayList();
		for (int j = 1; j <= attrs.getCount(); j++)
		{
			_Attr attr = attrs.getItem(new Integer(j), 3);
			if (attr.getLabel().equals(request.getParameter("AttrLabel")))
				sXml = oSerializer.getListItemData(attr);
			for (int k = 1; k <= attr.getListItems().getCount(); k++)
				listItems.add(attr.getListItems().getItem(new Integer(k), 3));
		}
		if (request.getParameter("AttrLabel") == null)
			sXml = oSerializer.getListItemData((_ListItem[])listItems.toArray(new _ListItem[0]));
	}
	else if (sData.equals("TLog"))
		sXml = oSerializer.getLogTransactions(oProject.getTLogTransactions());
	else if (sData.equals("TLogMap"))
		sXml = oSerializer.getTLogMap(oProject.getTLogMap(new String[] {text(request, "GUID")}));
	else if (sData.equals("RRMSync"))
		sXml = oSerializer.getRRMSyinc(String.valueOf(oProject.isRRMSync()));
	out.print(sXml);
%>
