<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ include file="/WEB-INF/Init.jspf" %>
<%
	// Writes the action menu named by the parameter Menu; each argument comes from the
	// parameter named like the method's parameter.
	BeanActionMenu bnActionMenu = new BeanActionMenu();
	bnActionMenu.initialize(g_bnResource);
	String sMenu = text(request, "Menu");

	if (sMenu.equals("Discs"))
		out.print(bnActionMenu.getDiscsActionMenu(num(request, "DiscussionsBackIndex"),
			num(request, "DiscussionsNextIndex"), num(request, "DiscussionsLastIndex")));
	else if (sMenu.equals("Disc"))
		out.print(bnActionMenu.getDiscActionMenu(num(request, "DiscussionKey"), flag(request, "AllowWrite"),
			flag(request, "MyIssues"), flag(request, "AllowDelete")));
	else if (sMenu.equals("Pkg"))
		out.print(bnActionMenu.getPkgActionMenu(num(request, "PkgKey"), flag(request, "AllowWrite")));
	else if (sMenu.equals("Doc"))
		out.print(bnActionMenu.getDocActionMenu(num(request, "DocumentKey"), flag(request, "OfflineCopy"),
			text(request, "ParamValue"), flag(request, "OnlineEdit"), flag(request, "OnlyView")));
	else if (sMenu.equals("View"))
		out.print(bnActionMenu.getViewActionMenu(num(request, "ViewType"), num(request, "ViewKey"),
			num(request, "PkgKey"), flag(request, "NonDeletableView"), num(request, "ViewFirstIndex"),
			num(request, "ViewBackIndex"), num(request, "ViewNextIndex"), num(request, "ViewLastIndex"),
			text(request, "RowDispParams"), text(request, "ColDispParams"),
			num(request, "ViewFirstColIndex"), num(request, "ViewBackColIndex"),
			num(request, "ViewNextColIndex"), num(request, "ViewLastColIndex"),
			num(request, "ReqTypeKey"), num(request, "PageColNum"), num(request, "PageRowNum"),
			num(request, "TraceDepthLevel"), num(request, "PageColCount"), num(request, "PageRowCount"),
			flag(request, "ReadOnly")));
	else if (sMenu.equals("Req"))
		out.print(bnActionMenu.getReqActionMenu(num(request, "RequestKey"), flag(request, "OnlyView")));
	else if (sMenu.equals("Proj"))
		out.print(bnActionMenu.getProjActionMenu(num(request, "DefaultPkgKey")));
	else if (sMenu.equals("Banner") && request.getParameter("ToolTipAttributes") == null)
		out.print(bnActionMenu.getBannerFrameButton(text(request, "PName"), text(request, "URL"),
			text(request, "Target")));
	else if (sMenu.equals("Banner"))
		out.print(bnActionMenu.getBannerFrameButton(text(request, "PName"), text(request, "URL"),
			text(request, "Target"), text(request, "ToolTipAttributes")));
%>
