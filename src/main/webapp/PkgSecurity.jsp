<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ include file="/WEB-INF/Init.jspf" %>
<%
	String sCheck = request.getParameter("Check");

	if (request.getParameter("Mask") != null)
	{
		out.print(BeanPkgSecurity.getPermissionsText(pageContext, num(request, "Mask")));
	}
	else if (sCheck == null)
	{
		// The permission tables of the package PkgKey, or of the root package
		BeanPkgSecurity bnPkgSecurity = new BeanPkgSecurity();
		bnPkgSecurity.initialize(pageContext);
		if (request.getParameter("PkgKey") == null)
			out.print(bnPkgSecurity.getPkgPermissionsHTML(oProject, oProject.getRootPackage()));
		else
			out.print(bnPkgSecurity.getPkgPermissionsHTML(oProject, oProject.GetPackage(num(request, "PkgKey"))));
	}
	else
	{
		boolean bPermitted = false;
		if (sCheck.equals("CreateReq"))
			bPermitted = BeanPkgSecurity.isCreateReqPermitted(pageContext, num(request, "PkgKey"), num(request, "ReqTypeKey"));
		else if (sCheck.equals("CreateDoc"))
			bPermitted = BeanPkgSecurity.isCreateDocPermitted(pageContext, num(request, "PkgKey"),
				num(request, "DocTypeKey"), text(request, "DocTypeName"), text(request, "HtmRef"));
		else if (sCheck.equals("CreateView"))
			bPermitted = BeanPkgSecurity.isCreateViewPermitted(pageContext, num(request, "PkgKey"), text(request, "ViewName"));
		else if (sCheck.equals("CreatePkg"))
			bPermitted = BeanPkgSecurity.isCreatePkgPermitted(pageContext, num(request, "PkgKey"), text(request, "NewPkgName"));
		else if (sCheck.equals("View"))
		{
			// Without ViewKey the check is on a new view, not yet saved
			View oView = (request.getParameter("ViewKey") == null) ? new View() : oProject.GetView(num(request, "ViewKey"));
			bPermitted = BeanPkgSecurity.verifyViewPkgPermissions(pageContext, oView, text(request, "HtmRef"), num(request, "Permission"));
		}
		else if (sCheck.equals("Doc"))
			bPermitted = BeanPkgSecurity.verifyDocPkgPermissions(pageContext, oProject.GetDocument(num(request, "DocKey")),
				text(request, "HtmRef"), text(request, "ErrorMsg"), num(request, "Permission"));
		out.print(bPermitted);
	}
%>
