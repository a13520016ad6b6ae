/*
 * Opens the sample project from the stubs folder before each test, hands its requirements,
 * requirement types, attributes, list items, project, catalog, transaction log and log map to the
 * Serializer, and checks pieces of the XML it returns. Most checks are substring matches, so the
 * expected fragments pin the attribute order, which is alphabetical by name, and the absence of
 * whitespace between elements. A second copy of the project with sync switched off is built on
 * demand to show which fields are left empty then.
 */
package com.bravoria.reqweb.service.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravoria.reqpro.rpx.Project;
import com.bravoria.reqpro.rpx.RPXInstance;
import com.bravoria.reqpro.rpx._Attr;
import com.bravoria.reqpro.rpx._ListItem;
import com.bravoria.reqpro.rpx._ReqType;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqweb.service.rpx.RPXUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Test;

/** The XML of the sample project, as Xml.jsp asks the Serializer for it. */
public class SerializerTest {
    private final Serializer serializer = new Serializer();
    private RPXInstance rpx;
    private Project project;

    @Before
    public void openProject() throws Exception {
        // Each test gets a fresh instance over the stubs folder, so no test sees project state
        // left by another.
        rpx = new RPXInstance(new File("stubs/projects"));
        project = rpx.OpenProject("Demo.xml");
    }

    /**
     * Turns the project's requirement collection into the array form that getRequirementData
     * takes.
     */
    private _Requirement[] requirements() throws Exception {
        return RPXUtils.collectionToArray(project.getRequirements());
    }

    /** The sample project copied with RRM sync off. */
    private Project projectWithoutSync() throws Exception {
        // The copy goes into a new temporary folder under a new name, so the sample project file
        // itself is never changed.
        Path folder = Files.createTempDirectory("catalog");
        String xml = new String(Files.readAllBytes(new File("stubs/projects/Demo.xml").toPath()), StandardCharsets.UTF_8);
        // Relies on Demo.xml holding that exact attribute text; if it did not, replace would
        // change nothing and the copy would still have sync on.
        Files.write(folder.resolve("NoSync.xml"), xml.replace("RRMSyncOn=\"1\"", "RRMSyncOn=\"0\"").getBytes(StandardCharsets.UTF_8));
        // A separate RPXInstance over the temporary folder is needed because the shared one only
        // sees the stubs folder.
        return new RPXInstance(folder.toFile()).OpenProject("NoSync.xml");
    }

    @Test
    public void requirementsWithAttributesHistoryAndStrippedControlChars() throws Exception {
        // The four-argument form; per the test name, attributes and history are included and
        // control characters are stripped.
        String xml = serializer.getRequirementData(requirements(), false, true, true);

        // The prolog declares ISO-8859-1, the encoding every Serializer result here starts with.
        assertTrue(xml.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\""));
        assertTrue(xml.contains("FullText=\"Users shall log in.\" HasChildren=\"1\""));
        assertTrue(xml.contains("Tag=\"FEAT1\" TagPrefix=\"FEAT\""));
        assertTrue(xml.contains("Tag=\"FEAT1.1\""));
        assertTrue(xml.contains("<FVs><FV FLbl=\"Owner\" FTxt=\"alice\"/></FVs>"));
        // a list value, then only the selected item of the multi-value list
        assertTrue(xml.contains("<LVs><LV LITxt=\"High\" LLbl=\"Priority\"/><LV LITxt=\"Linux\" LLbl=\"Platforms\"/></LVs>"));
        // The multi-value list also holds the item Windows, which is not selected, so its absence
        // shows unselected items are left out.
        assertFalse(xml.contains("Windows"));
        assertTrue(xml.contains("<Versions><Version DateTime=\"2026-03-01 09:00:00\" Label=\"Draft\" Number=\"1\" Reason=\"Created\" UserName=\"bob\"/>"));
        assertTrue(xml.contains("VersionUser=\"alice\""));
        // rich text and the resource of flags 2 as external location
        assertTrue(xml.contains("ExternalLocation=\"specs/reports.doc\" FullName=\"Reports\" FullText=\"{\\rtf1 Reports shall be \\b printable\\b0.}\""));
        assertTrue(xml.contains("hasRichText=\"1\""));
        // a document based requirement shows its plain text even so
        assertTrue(xml.contains("FullText=\"Print the ledger.\" HasChildren=\"0\" IsDocBased=\"1\""));
    }

    @Test
    public void requirementsWithoutAttributesHistoryOrStripping() throws Exception {
        // The five-argument form with every flag off.
        String xml = serializer.getRequirementData(requirements(), false, false, false, false);

        // Without stripping, the control character survives as the numeric character reference
        // &#1;.
        assertTrue(xml.contains("Users shall log in&#1;."));
        assertFalse(xml.contains("<FVs>"));
        assertFalse(xml.contains("<LVs>"));
        assertFalse(xml.contains("<Versions>"));
        // In this form ExternalLocation is written empty rather than left out.
        assertTrue(xml.contains("ExternalLocation=\"\" FullName=\"Login\""));
    }

    @Test
    public void requirementTypesWithAttributesListItemsAndExternalIds() throws Exception {
        String xml = serializer.getRequirementTypeData(RPXUtils.collectionToArray(project.getReqTypes()));

        assertTrue(xml.contains("<RequirementType AllowExternalReferences=\"1\" Description=\"Product features\" ExternalID=\"EXT-101\" Name=\"Feature\" Prefix=\"FEAT\" RQGUID=\"{9A1F0101}\" RequirementMustContain=\"shall\">"));
        assertTrue(xml.contains("DefaultValue=\"Medium\" ExternalID=\"EXT-201\" Label=\"Priority\""));
        assertTrue(xml.contains("<ListItem Default=\"0\" ExternalID=\"EXT-301\" ItemRank=\"1\" ItemText=\"High\" RQGUID=\"{9A1F0301}\"/>"));
        // the items of the multi-value list are written too; a text attribute has none
        assertTrue(xml.contains("ItemText=\"Windows\""));
        assertTrue(xml.contains("Label=\"Owner\" RQGUID=\"{9A1F0203}\" Rank=\"3\"/>"));
        assertTrue(xml.contains("Name=\"Use Case\""));

        // With sync off every external id is dropped, yet the ExternalID attribute is still
        // written, empty.
        String noSync = serializer.getRequirementTypeData(RPXUtils.collectionToArray(projectWithoutSync().getReqTypes()));
        assertFalse(noSync.contains("EXT-"));
        assertTrue(noSync.contains("ExternalID=\"\" Name=\"Feature\""));
    }

    @Test
    public void attributesOfATypeAndOfAnArray() throws Exception {
        _ReqType feature = RPXUtils.collectionToArray(project.getReqTypes())[0];

        String xml = serializer.getAttributeData(feature);
        // The root element follows the prolog directly, with no whitespace between them.
        assertTrue(xml.contains("?><Attributes><Attribute AutoSuspect=\"1\" DataType=\"0\""));
        assertTrue(xml.contains("DataType=\"10\" DataTypeName=\"List (Multiple Value)\""));

        // Item 3 of the Feature type's attributes is the one the assertion below expects to be
        // labelled Owner.
        _Attr owner = feature.getAttrs().getItem(new Integer(3), 3);
        // The array form writes only the given attribute, wrapped in its own Attributes root.
        assertTrue(serializer.getAttributeData(new _Attr[] {owner}).contains(
            "<Attributes><Attribute AutoSuspect=\"0\" DataType=\"1\" DataTypeName=\"Text\" DefaultValue=\"\" ExternalID=\"\" Label=\"Owner\" RQGUID=\"{9A1F0203}\" Rank=\"3\"/></Attributes>"));
    }

    @Test
    public void listItemsOfAnAttributeAndOfAnArray() throws Exception {
        _Attr priority = RPXUtils.collectionToArray(project.getReqTypes())[0].getAttrs().getItem(new Integer(1), 3);

        assertTrue(serializer.getListItemData(priority).contains(
            "?><ListItems><ListItem Default=\"0\" ExternalID=\"EXT-301\" ItemRank=\"1\" ItemText=\"High\" RQGUID=\"{9A1F0301}\"/>"
            + "<ListItem Default=\"1\" ExternalID=\"\" ItemRank=\"2\" ItemText=\"Medium\" RQGUID=\"{9A1F0302}\"/></ListItems>"));

        // The array form with one item writes just that item, not the whole list of its attribute.
        _ListItem medium = priority.getListItems().getItem(new Integer(2), 3);
        assertTrue(serializer.getListItemData(new _ListItem[] {medium}).contains(
            "<ListItems><ListItem Default=\"1\" ExternalID=\"\" ItemRank=\"2\" ItemText=\"Medium\" RQGUID=\"{9A1F0302}\"/></ListItems>"));
    }

    @Test
    public void projectWithAndWithoutRrmSync() throws Exception {
        // With sync on, RRMSync and Shadowing read "true" and the sync user is filled in.
        assertTrue(serializer.getProjectData(project).contains(
            "<Projects><Project ComposerName=\"\" ComposerServer=\"\" GUID=\"{9A1F0001}\" Name=\"Demo Project\" RRMSync=\"true\" RRMSyncUser=\"syncuser\" Shadowing=\"true\"/></Projects>"));
        // With sync off, the same three fields are written as empty strings rather than "false".
        assertTrue(serializer.getProjectData(projectWithoutSync()).contains(
            "Name=\"Demo Project\" RRMSync=\"\" RRMSyncUser=\"\" Shadowing=\"\"/>"));
    }

    @Test
    public void catalog() throws Exception {
        // The catalog lists each project by name only.
        assertTrue(serializer.getCatalogData(rpx.getCatalog()).endsWith("<Projects><Project Name=\"Demo Project\"/></Projects>"));
    }

    @Test
    public void transactionLog() throws Exception {
        String xml = serializer.getLogTransactions(project.getTLogTransactions());

        // Each transaction carries its attributes, then one entry element per changed column.
        assertTrue(xml.contains("<transactionLog><transaction ExternalID=\"EXT-401\" IsDocument=\"0\" Key=\"1\" ObjectType=\"Requirement\" ProjectGUID=\"{9A1F0001}\" ProjectMapID=\"MAP-1\" RQTObjectGUID=\"{9A1F0401}\" TDate=\"2026-03-02 10:00:00\" TransType=\"Update\" UserID=\"alice\">"));
        assertTrue(xml.contains("<entry><tableName>Requirements</tableName><tID>1</tID><columnName>VersionLabel</columnName><columnValue>Reviewed</columnValue></entry></transaction>"));
        // The log also holds a second, document transaction with key 2.
        assertTrue(xml.contains("IsDocument=\"1\" Key=\"2\""));
    }

    @Test
    public void logMapAndItsEmptyForm() throws Exception {
        assertTrue(serializer.getTLogMap(project.getTLogMap(new String[] {"{9A1F0401}"})).endsWith(
            "<transactionLogMap><transaction ExternalID=\"EXT-401\" ObjectID=\"{9A1F0401}\" ObjectType=\"Requirement\"/></transactionLogMap>"));
        // An unknown id still yields one transaction element, with every attribute empty, instead
        // of an empty map.
        assertTrue(serializer.getTLogMap(project.getTLogMap(new String[] {"{unknown}"})).endsWith(
            "<transactionLogMap><transaction ExternalID=\"\" ObjectID=\"\" ObjectType=\"\"/></transactionLogMap>"));
    }

    @Test
    public void rrmSync() throws Exception {
        // An exact match: isRRMSync is true here, so String.valueOf passes "true" and the whole
        // result is the prolog plus one Schema element.
        assertEquals("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" standalone=\"no\"?><Schema isRRMSyncValid=\"true\"/>",
            serializer.getRRMSyinc(String.valueOf(project.isRRMSync())));
    }
}
