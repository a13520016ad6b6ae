/*
 * Exercises BeanPkgSecurity against the sample project through a mocked PageContext that answers
 * each attribute lookup as the pages' include would set it: the resource in application scope, the
 * package explorer in session scope, the RPX instance in page scope, and the trace and redirect
 * services by name. The bean prints its errors through ServRedir into the mocked writer, and shown
 * joins every printed string so a test can compare all messages at once. The tests cover the four
 * permission tables, the create checks, the view and document checks, and the text of a mask.
 */
package com.bravoria.reqweb.webclasses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.atLeast;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.bravoria.reqpro.rpx.Project;
import com.bravoria.reqpro.rpx.RPXInstance;
import com.bravoria.reqpro.rpx.View;

import java.io.File;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.ArgumentCaptor;

/**
 * The permission tables and checks of PkgSecurity.jsp, with a page context that holds what the
 * pages' include puts there; the sample project is opened as a user of the group Authors.
 */
public class BeanPkgSecurityTest {
    /**
     * Every printed message ends up as a call on this writer.
     */
    private final PageContext pageContext = mock(PageContext.class);
    private final ServletContext servletContext = mock(ServletContext.class);
    private final JspWriter out = mock(JspWriter.class);
    /**
     * A real explorer, so a test can set the current package the bean falls back to.
     */
    private final ServPkgExplorer explorer = new ServPkgExplorer();
    private Project project;

    @Before
    public void setUpPage() throws Exception {
        BeanResource resource = new BeanResource();
        resource.initialize();
        RPXInstance rpx = new RPXInstance(new File("stubs/projects"));
        project = rpx.OpenProject("Demo.xml");
        // These keys and scopes must match the ones the bean looks up, or it receives null.
        when(pageContext.getAttribute("g_bnResource", PageContext.APPLICATION_SCOPE)).thenReturn(resource);
        when(pageContext.getAttribute("s_svPkgExplorer", PageContext.SESSION_SCOPE)).thenReturn(explorer);
        when(pageContext.getAttribute("oRPXInstance", PageContext.PAGE_SCOPE)).thenReturn(rpx);
        when(pageContext.getAttribute("p_bnTrace")).thenReturn(new BeanTrace(servletContext));
        // ServRedir writes through the same mocked context, so its error blocks reach the mocked
        // writer.
        when(pageContext.getAttribute("p_svRedir")).thenReturn(new ServRedir(pageContext));
        when(pageContext.getServletContext()).thenReturn(servletContext);
        when(pageContext.getOut()).thenReturn(out);
    }

    /** What the page showed. */
    private String shown() throws Exception {
        // atLeast(0) lets verify pass even when nothing was printed, in which case the join gives
        // an empty string.
        ArgumentCaptor<String> printed = ArgumentCaptor.forClass(String.class);
        verify(out, atLeast(0)).print(printed.capture());
        return String.join("", printed.getAllValues());
    }

    private String tables(com.bravoria.reqpro.rpx.Package pkg) throws Exception {
        // A fresh bean for each call, initialized from the same page context.
        BeanPkgSecurity bean = new BeanPkgSecurity();
        bean.initialize(pageContext);
        return bean.getPkgPermissionsHTML(project, pkg);
    }

    @Test
    public void permissionTablesOfAPackage() throws Exception {
        String html = tables(project.GetPackage(2));

        // The four tables are separated by <BR/>, in the order package, document, view and
        // requirement.
        String[] parts = html.split("<BR/>");
        assertEquals(4, parts.length);
        assertTrue(parts[0].startsWith("<table class=\"adminTable\" cellSpacing=\"0\" cellPadding=\"2\" border=\"1\"><tr><th width=\"100%\">Package Permissions</th><th width=\"40px\">Read</th><th width=\"40px\">Update</th><th width=\"40px\">Create</th><th width=\"40px\">Delete</th><th width=\"40px\">Inherit</th></tr>"));
        assertTrue(parts[1].contains("Document Permissions"));
        assertTrue(parts[2].contains("View Permissions"));
        assertTrue(parts[3].contains("Requirement Permissions"));
        // Authors set their own masks here: create and update editable, delete not
        assertTrue(parts[0].contains("<tr RWType=\"AdminRow\" JsonIdentifier=\"{&quot;Type&quot;:&quot;rwPermission&quot;,&quot;GroupKey&quot;:&quot;2&quot;,&quot;PkgPermVal&quot;:&quot;7&quot;,&quot;permInherited&quot;:&quot;false&quot;,&quot;PkgPermType&quot;:&quot;pkg&quot;}\"><td noWrap>Authors</td>"));
        // The create bit, 4, is in mask 7, so its cell shows the enabled image.
        assertTrue(parts[0].contains("<td align=\"center\" iPermVal=\"4\" id=\"2_pkg_c\"><IMG SRC=\"images/permission_en.gif\""));
        // The delete bit, 8, is not in mask 7, so its cell shows the disabled image.
        assertTrue(parts[0].contains("<td align=\"center\" iPermVal=\"8\" id=\"2_pkg_d\"><IMG SRC=\"images/permission_dis.gif\" NAME=\"permission_dis\" ID=\"permission_dis\" BORDER=\"0\" WIDTH=\"16\" HEIGHT=\"16\" ALT=\"Not permitted\""));
        // On requirements Authors hold mask 15, every bit but inherit.
        assertTrue(parts[3].contains("&quot;GroupKey&quot;:&quot;2&quot;,&quot;PkgPermVal&quot;:&quot;15&quot;"));
        // Each table ends with a row holding the button that restores the original permissions.
        assertTrue(parts[0].contains("<tr id=\"restorePerms\"><td style=\"border: 0\">&nbsp;</td><td id=\"restorePerms\" colspan=\"5\" style=\"border: 0; padding: 5;\"><button onclick=\"restoreOrigPerms(this)\" type=\"submit\" name=\"Reset\"><img src=\"images/cancel.gif\""));
        assertTrue(parts[0].endsWith("</button></td></tr></table>"));
    }

    @Test
    public void permissionTablesOfTheRoot() throws Exception {
        String html = tables(project.getRootPackage());

        // The root has nothing to inherit from, so no row is marked inherited.
        assertFalse(html.contains("&quot;permInherited&quot;:&quot;true&quot;"));
        assertTrue(html.contains("&quot;GroupKey&quot;:&quot;1&quot;,&quot;PkgPermVal&quot;:&quot;15&quot;"));
        assertTrue(html.contains("<td noWrap>Administrators</td>"));
        // At the root Authors hold only read and update (mask 3) on requirements.
        assertTrue(html.contains("&quot;GroupKey&quot;:&quot;2&quot;,&quot;PkgPermVal&quot;:&quot;3&quot;,&quot;permInherited&quot;:&quot;false&quot;,&quot;PkgPermType&quot;:&quot;req&quot;"));
    }

    @Test
    public void inheritedRowsAndReadImages() throws Exception {
        String html = tables(project.GetPackage(2));

        // Administrators set nothing in Features: their rows inherit the root's with 0x10
        assertTrue(html.contains("&quot;GroupKey&quot;:&quot;1&quot;,&quot;PkgPermVal&quot;:&quot;31&quot;,&quot;permInherited&quot;:&quot;true&quot;,&quot;PkgPermType&quot;:&quot;doc&quot;"));
        // An inherited row shows a granted update as read-only.
        assertTrue(html.contains("id=\"1_doc_u\"><IMG SRC=\"images/read-only permission_en.gif\""));
        assertTrue(html.contains("id=\"1_doc_i\"><IMG SRC=\"images/permission_en.gif\""));
        // Authors set their own document mask, so their inherit cell is off.
        assertTrue(html.contains("id=\"2_doc_i\"><IMG SRC=\"images/permission_dis.gif\""));
        // a granted read is drawn read-only, but for documents of a row of its own
        assertTrue(html.contains("id=\"2_doc_r\"><IMG SRC=\"images/permission_en.gif\""));
        // A granted read in a row of its own is still drawn read-only for views, while for
        // documents (checked just above) it shows the plain enabled image.
        assertTrue(html.contains("id=\"2_view_r\"><IMG SRC=\"images/read-only permission_en.gif\""));
    }

    @Test
    public void createChecksPermitted() throws Exception {
        // Package 2 lets this user create every kind of object, so no error is printed.
        assertTrue(BeanPkgSecurity.isCreateReqPermitted(pageContext, 2, 1));
        assertTrue(BeanPkgSecurity.isCreateDocPermitted(pageContext, 2, 1, "Specification", "back.jsp"));
        assertTrue(BeanPkgSecurity.isCreateViewPermitted(pageContext, 2, "New view"));
        assertTrue(BeanPkgSecurity.isCreatePkgPermitted(pageContext, 2, "New package"));
        assertEquals("", shown());
    }

    @Test
    public void createChecksRefusedWithThePackagePath() throws Exception {
        // In package 3 each create check fails and prints a message naming the package by its
        // project path.
        assertFalse(BeanPkgSecurity.isCreateReqPermitted(pageContext, 3, 1));
        assertFalse(BeanPkgSecurity.isCreateDocPermitted(pageContext, 3, 1, "Specification", "back.jsp"));
        assertFalse(BeanPkgSecurity.isCreateViewPermitted(pageContext, 3, "New view"));
        assertFalse(BeanPkgSecurity.isCreatePkgPermitted(pageContext, 3, "New package"));
        // the root package is named without a path
        assertFalse(BeanPkgSecurity.isCreateReqPermitted(pageContext, 1, 1));

        assertEquals("<div class=\"error\">You have no permission to create requirements in the package Demo Project/Archive.</div>"
                     + "<div class=\"error\">You have no permission to create documents in the package Demo Project/Archive.</div>"
                     + "<div class=\"error\">You have no permission to create views in the package Demo Project/Archive.</div>"
                     + "<div class=\"error\">You have no permission to create packages in the package Demo Project/Archive.</div>"
                     + "<div class=\"error\">You have no permission to create requirements in the package Demo Project.</div>",
                     shown());
        // A refusal also writes a trace line to the servlet log; this exact line appears twice in
        // this test.
        verify(servletContext, times(2)).log("No rights to create a req in the selected package?");
    }

    @Test
    public void createChecksRefusedForAWithheldTypeOrAMissingPackage() throws Exception {
        // Type 2 is withheld from this user, so both checks fail with a type message; only the
        // document check was given a back link.
        assertFalse(BeanPkgSecurity.isCreateReqPermitted(pageContext, 2, 2));
        assertFalse(BeanPkgSecurity.isCreateDocPermitted(pageContext, 2, 2, "Specification", "back.jsp"));
        // For an unknown key the error adds the text of the failure after a line break.
        assertFalse(BeanPkgSecurity.isCreateReqPermitted(pageContext, 99, 1));

        assertEquals("<div class=\"error\">You have no rights to create requirements of this type.</div>"
                     + "<div class=\"error\">You have no rights to create documents of the type Specification<br><a href=\"back.jsp\">Back</a></div>"
                     + "<div class=\"error\">The package could not be opened.<br>The project has no Package with Key 99</div>",
                     shown());
    }

    @Test
    public void viewChecks() throws Exception {
        assertTrue(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, project.GetView(1), "back.jsp", 15));
        // Archive inherits read only
        assertTrue(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, project.GetView(2), "back.jsp", 1));
        // Archive grants only read, so asking for all of mask 15 fails with the every-permission
        // message and a back link.
        assertFalse(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, project.GetView(2), "back.jsp", 15));
        // An empty back reference leaves the link out, as ServRedir only writes it when the text
        // is not empty.
        assertFalse(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, project.GetView(2), "", 2));

        assertEquals("<div class=\"error\">You need every permission on the views of the package Demo Project/Archive for this.<br><a href=\"back.jsp\">Back</a></div>"
                     + "<div class=\"error\">You have no permission for this on the views of the package Demo Project/Archive.</div>",
                     shown());
    }

    @Test
    public void newViewIsCheckedInTheCurrentPackage() throws Exception {
        explorer.setCurrPkgID(2);
        // A new View with no package is checked against the explorer's current package: 2 passes,
        // 3 fails.
        assertTrue(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, new View(), "", 15));
        explorer.setCurrPkgID(3);
        assertFalse(BeanPkgSecurity.verifyViewPkgPermissions(pageContext, new View(), "", 15));
        assertTrue(shown().contains("the package Demo Project/Archive"));
    }

    @Test
    public void documentChecks() throws Exception {
        assertTrue(BeanPkgSecurity.verifyDocPkgPermissions(pageContext, project.GetDocument(1), "back.jsp", "Not allowed", 15));
        assertTrue(BeanPkgSecurity.verifyDocPkgPermissions(pageContext, project.GetDocument(2), "back.jsp", "Not allowed", 1));
        // Document 2 grants only read, so asking for update (2) fails and prints the caller's
        // message with the back link.
        assertFalse(BeanPkgSecurity.verifyDocPkgPermissions(pageContext, project.GetDocument(2), "back.jsp", "Not allowed", 2));
        assertEquals("<div class=\"error\">Not allowed<br><a href=\"back.jsp\">Back</a></div>", shown());
    }

    @Test
    public void permissionsText() {
        // 11 is read 1 plus update 2 plus delete 8; the names are joined with commas and "and",
        // and end with a full stop.
        assertEquals("Read, Update and Delete.", BeanPkgSecurity.getPermissionsText(pageContext, 11));
        // The inherit bit adds nothing to the text.
        assertEquals("Read, Update, Create and Delete.", BeanPkgSecurity.getPermissionsText(pageContext, 15 | 0x10));
        assertEquals("Read and Create.", BeanPkgSecurity.getPermissionsText(pageContext, 5));
        assertEquals("Read.", BeanPkgSecurity.getPermissionsText(pageContext, 1));
        // A zero mask gives its own sentence rather than an empty list.
        assertEquals("No permissions.", BeanPkgSecurity.getPermissionsText(pageContext, 0));
    }
}
