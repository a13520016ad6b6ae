package com.bravoria.reqweb.service.xml;

import com.bravoria.reqpro.rpx.Project;
import com.bravoria.reqpro.rpx._Attr;
import com.bravoria.reqpro.rpx._AttrValue;
import com.bravoria.reqpro.rpx._AttrValueProxy;
import com.bravoria.reqpro.rpx._Attrs;
import com.bravoria.reqpro.rpx._ListItem;
import com.bravoria.reqpro.rpx._ListItemValue;
import com.bravoria.reqpro.rpx._ListItemValueProxy;
import com.bravoria.reqpro.rpx._ListItems;
import com.bravoria.reqpro.rpx._ReqType;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._RequirementProxy;
import com.bravoria.reqpro.rpx._Resource;
import com.bravoria.reqpro.rpx._Revision;
import com.bravoria.reqpro.rpx._RevisionProxy;
import com.bravoria.reqpro.rpx._TLogEntry;
import com.bravoria.reqpro.rpx._TLogMap;
import com.bravoria.reqpro.rpx._TLogMaps;
import com.bravoria.reqpro.rpx._TLogTransaction;
import com.bravoria.reqpro.rpx._TLogTransactions;
import com.bravoria.reqweb.service.rpx.RPXUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

/**
 * Converts RequisitePro objects to a string XML representation.
 *  */
public class Serializer {
	// index of the first item in the RPX collections
	private final short firstitem = 1;

	/**
	 * Converts the given array of requirements to an XML string,
	 * always including requirement attributes.
	 * Setting parameter <code>stripControlChars</code> to true will remove
	 * 'SOH' characters from the text of the requirement. 
	 * Setting parameter <code>includeHistory</code> to true will include 
	 * the requirement revisions.  
	 * 
	 * @param reqs
	 * @param unusedFlag
	 * @param includeHistory
	 * @param stripControlChars
	 * @return String - XML
	 * @throws ParserConfigurationException
	 * @throws DOMException
	 * @throws IOException
	 * @throws TransformerException
	 */
	public String getRequirementData(_Requirement[] reqs, boolean unusedFlag, boolean includeHistory, boolean stripControlChars) throws ParserConfigurationException, DOMException, IOException, TransformerException{

		return getRequirementData(reqs, unusedFlag, includeHistory, stripControlChars, true);		
	}

	/**
	 * Converts the given array of requirements to an XML string.
	 * Setting parameter <code>stripControlChars</code> to true will remove
	 * 'SOH' characters from the text of the requirement. 
	 * Setting parameter <code>includeHistory</code> to true will include 
	 * the requirement revisions.  
	 * Setting parameter <code>includeAttributes</code> to true will include 
	 * requirement attributes.  
	 * 
	 * @param reqs
	 * @param unusedFlag
	 * @param includeHistory
	 * @param stripControlChars
	 * @param includeAttributes
	 * @return String - XML
	 * @throws ParserConfigurationException
	 * @throws DOMException
	 * @throws IOException
	 * @throws TransformerException
	 */ 	
	public String getRequirementData(_Requirement[] reqs, boolean unusedFlag, boolean includeHistory, boolean stripControlChars, boolean includeAttributes) throws ParserConfigurationException, DOMException, IOException, TransformerException{
		// get document to write elements to
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();

		Element requirementsElement = document.createElement("Requirements");
		document.appendChild(requirementsElement);

		// iterate through and process
		for (int i = 0; i < reqs.length; i++) {
			_Requirement req = reqs[i];

			Element reqElement = document.createElement("Requirement");

			buildAttribute(reqElement, "Name", req.getName());
			buildAttribute(reqElement, "FullName", req.getName());
			buildAttribute(reqElement, "Tag", req.getTag(2));
			buildAttribute(reqElement, "TagPrefix", req.getTag(3));
			buildAttribute(reqElement, "HasChildren", req.isHasChildren(new int[1]));
			buildAttribute(reqElement, "Key", req.getKey());

			//set hasRichText flag
			boolean hasRichText = (!req.IsDocBased() && ((req.getTableFlag() & 2) == 2));			
			buildAttribute(reqElement, "hasRichText", hasRichText);

			if(hasRichText){
				buildAttribute(reqElement, "FullText", req.getRichText(), stripControlChars);					
			}else{
				buildAttribute(reqElement, "FullText", req.getText(), stripControlChars);
			}

			buildAttribute(reqElement, "RQGUID", req.getGUID());

			//add external location from resource.flag = 2
			addExternalLocation(reqElement, req);

			// add attributes
			if(includeAttributes){
				getAttributeValues(document, reqElement, req);	
			}														

			buildAttribute(reqElement, "VersionNumber", req.getVersionNumber());
			buildAttribute(reqElement, "VersionDateTime", req.getVersionDateTime());
			buildAttribute(reqElement, "VersionLabel", req.getVersionLabel());

			buildAttribute(reqElement, "VersionUser", req.getVersionUser().getName());
			buildAttribute(reqElement, "IsDocBased", req.IsDocBased());
			
			if(includeHistory){
				getHistory(document, reqElement, req);	
			}
			

			requirementsElement.appendChild(reqElement);
			
			((_RequirementProxy) req).release();
		}

		return writeDocument(document);
	}


	private void getHistory(Document document, Element reqElement, _Requirement req) throws IOException{
        
        Element versionsElement = document.createElement("Versions");
        _Revision[] revisions = RPXUtils.collectionToArray(req.getRevisions());
        for(int i=0; i<revisions.length; i++) {
            _Revision revision = revisions[i];
            Element versionElement = document.createElement("Version");
            buildAttribute(versionElement, "Number", revision.getVersionNumber());
            buildAttribute(versionElement, "Label", revision.getVersionLabel());           
            buildAttribute(versionElement, "UserName", revision.getVersionUser().getName());           
            buildAttribute(versionElement, "DateTime", revision.getVersionDateTime());
            buildAttribute(versionElement, "Reason", revision.getVersionReason());           
            versionsElement.appendChild(versionElement);
            ((_RevisionProxy) revision).release();           
        }
        if (versionsElement.hasChildNodes())
            reqElement.appendChild(versionsElement);
		
	}		
	
	private void addExternalLocation(Element reqElement, _Requirement req) throws IOException{
		String extern = "";
        String[] resourceIDs = req.getProject().getResourcesList(new Integer[] {new Integer(req.getKey()) });

        if(resourceIDs != null) {
            //retrieve the resources           
            for (int i = 0; i < resourceIDs.length; i++) {
                _Resource resource = req.getProject().GetResource(new String[] {resourceIDs[i]});
                if (resource.getFlags() == 2) {
                    extern = new String(resource.getContent());
                }
            }
        }		
		

		buildAttribute(reqElement, "ExternalLocation", extern);
	}

	private void getAttributeValues(Document document, Element reqElement, _Requirement req) throws IOException{
		Element fvs = document.createElement("FVs");
		Element lvs = document.createElement("LVs");

		_AttrValue[] attrValues = RPXUtils.collectionToArray(req.getAttrValues());

		for (int k = 0; k < attrValues.length; k++) {
			_AttrValue attrValue = attrValues[k];

			if (attrValue.getDataType() == 0) {
				Element lv = document.createElement("LV");
				buildAttribute(lv, "LLbl", attrValue.getLabel());
				buildAttribute(lv, "LITxt", attrValue.getText());
				lvs.appendChild(lv);
				
			} else if(attrValue.getDataType() == 10) {
				// only the selected list items are written
				_ListItemValue[] listItems = RPXUtils.collectionToArray(attrValue.getListItemValues());

				for (int j = 0; j < listItems.length; j++) {
					_ListItemValue listItem = listItems[j];
					if (listItem.isSelected()) {
						Element lv = document.createElement("LV");
						buildAttribute(lv, "LLbl", attrValue.getLabel());
						buildAttribute(lv, "LITxt", listItem.getText());
						lvs.appendChild(lv);
					}
					((_ListItemValueProxy) listItem).release();
				}
			}else{
				Element fv = document.createElement("FV");
				buildAttribute(fv, "FLbl", attrValue.getLabel());
				buildAttribute(fv, "FTxt", attrValue.getText());
				fvs.appendChild(fv);
			}
														
			((_AttrValueProxy) attrValue).release();
		}

		if (fvs.hasChildNodes())
			reqElement.appendChild(fvs);
		
		if (lvs.hasChildNodes())
			reqElement.appendChild(lvs);
		
	}

	// ReqType
		
	private void getAttributeDefinitions(Document document, Element parent, _ReqType reqType) throws DOMException, IOException{
		Element attrsParent = document.createElement("Attributes");
		_Attrs attrDefs = reqType.getAttrs();

		for (int j = firstitem; j <= attrDefs.getCount(); j++) {			
			_Attr attrDef = attrDefs.getItem(new Integer(j),3);
			getAttributeDefinition(document, attrsParent, attrDef);
		}

		if (attrsParent.hasChildNodes()){
			if(parent!=null){
				parent.appendChild(attrsParent);
			}else{
				document.appendChild(attrsParent);				
			}						
		}
			
	}
	
	private void getAttributeDefinition(Document document, Element parent, _Attr attrDef) throws IOException{
		
		String externalId = "";
		
		Element attrElement = document.createElement("Attribute");

		buildAttribute(attrElement,"Label", attrDef.getLabel());			
		buildAttribute(attrElement,"Rank", attrDef.getRank());
		buildAttribute(attrElement,"AutoSuspect", attrDef.isAutoSuspect());
		
		buildAttribute(attrElement,"DataTypeName", attrDef.getDataTypeName());
		buildAttribute(attrElement,"DataType", attrDef.getDataType());

		buildAttribute(attrElement,"DefaultValue", attrDef.getDefText());
		buildAttribute(attrElement,"RQGUID", attrDef.getGUID());			
		
		//External ID using rrm sync.  if rrm sync is on
		if(attrDef.getProject().isRRMSyncOn()){
			_TLogMap tLogMap = null;					
			_TLogMaps tLogMaps = attrDef.getProject().getTLogMap(new String[]{attrDef.getGUID()});
			//get first external id	
			if(tLogMaps.getCount()>0) {
	        	tLogMap = tLogMaps.getItem(firstitem);		                    
	        }
			if (tLogMap != null) {
				externalId = tLogMap.getExternalID();					
			}							
		}  
		buildAttribute(attrElement,"ExternalID",externalId);

		//listItemDefs for this attribute
		if(attrDef.getDataType() == 0 || attrDef.getDataType() == 10){
			getListItemDefinitions(document, attrElement, attrDef);
		}

		parent.appendChild(attrElement);
		
	}

	private void getListItemDefinitions(Document document, Element parent, _Attr attrDef) throws IOException{
		Element listItemsParent = document.createElement("ListItems");
		_ListItems listItemDefs = attrDef.getListItems();

		for (int k = firstitem; k <= listItemDefs.getCount(); k++) {			
			_ListItem listItemDef = listItemDefs.getItem(new Integer(k),3);
			getListItemDefinition(document, listItemsParent, listItemDef);
		}

		if (listItemsParent.hasChildNodes()){
			if(parent!=null){
				parent.appendChild(listItemsParent);
			}else{
				document.appendChild(listItemsParent);				
			}						
		}
			
	}	
	
	private void getListItemDefinition(Document document, Element parent, _ListItem listItemDef) throws IOException{
		
		String externalId = "";
		
		Element listItemElement = document.createElement("ListItem");

		buildAttribute(listItemElement,"ItemText", listItemDef.getText());			
		buildAttribute(listItemElement,"ItemRank", listItemDef.getRank());			
		buildAttribute(listItemElement,"Default", listItemDef.isDefault());			
		buildAttribute(listItemElement,"RQGUID", listItemDef.getGUID());	
		
		//External ID using rrm sync.  if rrm sync is on
		if(listItemDef.getProject().isRRMSyncOn()){
			_TLogMap tLogMap = null;					
			_TLogMaps tLogMaps = listItemDef.getProject().getTLogMap(new String[]{listItemDef.getGUID()});
			//get first external id	
			if(tLogMaps.getCount()>0) {
	        	tLogMap = tLogMaps.getItem(firstitem);		                    
	        }
			if (tLogMap != null) {
				externalId = tLogMap.getExternalID();					
			}							
		}
		
		buildAttribute(listItemElement,"ExternalID",externalId);

		parent.appendChild(listItemElement);
		
	}
	
	/**
	 * Converts the given requirement types to an XML representation.
	 * 
	 * @param reqTypes
	 * @return String - XML representation of the given requirement types.
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */	
	public String getRequirementTypeData(_ReqType[] reqTypes) throws IOException, ParserConfigurationException, TransformerException{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();

		Element reqTypesElement = document.createElement("RequirementTypes");
		document.appendChild(reqTypesElement);
				
		// iterate through and process
		for (int i = 0; i < reqTypes.length; i++) {
			_ReqType reqType = reqTypes[i];

			Element reqTypeElement = document.createElement("RequirementType");
			buildAttribute(reqTypeElement, "Name", reqType.getName());			
			buildAttribute(reqTypeElement, "Description", reqType.getDescription());
			buildAttribute(reqTypeElement, "Prefix", reqType.getReqPrefix());
			buildAttribute(reqTypeElement, "RequirementMustContain", reqType.getMustContain());				
			buildAttribute(reqTypeElement, "AllowExternalReferences", reqType.isAllowExternalReferences());
			buildAttribute(reqTypeElement, "RQGUID", reqType.getGUID());
					
			String externalId = "";
			
			//External ID using rrm sync.  if rrm sync is on
			if(reqType.getProject().isRRMSyncOn()){
				_TLogMap tLogMap = null;					
				_TLogMaps tLogMaps = reqType.getProject().getTLogMap(new String[]{reqType.getGUID()});
				//get first external id	
				if(tLogMaps.getCount()>0) {
    	        	tLogMap = tLogMaps.getItem(firstitem);		                    
    	        }
				if (tLogMap != null) {
					externalId = tLogMap.getExternalID();					
				}							
			}  
			buildAttribute(reqTypeElement, "ExternalID", externalId);
			
			getAttributeDefinitions(document,reqTypeElement,reqType);
			
			reqTypesElement.appendChild(reqTypeElement);
		}
		
		return writeDocument(document);
	}
	
	/*
	 * Converts the attribute definitions of the given requirement type to an XML representation
	 * 
	 * @return String - XML representation of the attribute definitions.
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */	
	public String getAttributeData(_ReqType reqType) throws IOException, ParserConfigurationException, TransformerException{				

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.newDocument();

			getAttributeDefinitions(document,null,reqType);		
			
			return writeDocument(document);
		}		

	/*
	 * Converts the given attribute definitions to an XML representation.
	 * 
	 * @return String - XML representation of the given attribute definitions.
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */	
	public String getAttributeData(_Attr[] attrDefs) throws IOException, ParserConfigurationException, TransformerException{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();

		Element attrDefsParent = document.createElement("Attributes");
		document.appendChild(attrDefsParent);				
		
		// iterate through and process
		for (int i = 0; i < attrDefs.length; i++) {				
			_Attr attrDef = attrDefs[i];
			getAttributeDefinition(document, attrDefsParent, attrDef);			
		}

		return writeDocument(document);
	}	
	
	/**
	 * Converts the list item definitions of the given attribute to an XML string.
	 * 
	 * @param attrDef
	 * @return String - XML
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */
	public String getListItemData(_Attr attrDef) throws IOException, ParserConfigurationException, TransformerException{

		//get document to write elements to


		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();		
		
		getListItemDefinitions(document, null, attrDef);

		return writeDocument(document);
				
	}	
	

	/**
	 * Converts the given list items to an XML string.
	 * 
	 * @param listItemDefs
	 * @return String - XML
	 * @throws IOException
	 * @throws ParserConfigurationException
	 * @throws TransformerException
	 */
	public String getListItemData(_ListItem[] listItemDefs) throws IOException, ParserConfigurationException, TransformerException{

		//get document to write elements to


		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();

		Element listItemsElement = document.createElement("ListItems");
		document.appendChild(listItemsElement);

		// iterate through and process
		for (int i = 0; i < listItemDefs.length; i++) {

			_ListItem listItemDef = listItemDefs[i];
			getListItemDefinition(document, listItemsElement, listItemDef);
		}		
		
		return writeDocument(document);
		
				
	}	
	
	public String getProjectData(Project proj) throws IOException, ParserConfigurationException, TransformerException{
		
		String composerName = "";
		String composerServer = "";
				
		String rrmSync = "";
		String rrmSyncUser = "";
		String shadowing = "";				
		
		composerName = proj.GetMetadataProperty(new String[]{"RequisitePro Composer"},new String[]{"Name"});
		composerServer = proj.GetMetadataProperty(new String[]{"RequisitePro Composer"},new String[]{"Server"});		
		
		if (proj.isRRMSyncOn()) {
			shadowing = String.valueOf(proj.isDBShadowingOn());			
			rrmSync = String.valueOf(proj.isRRMSync());			
			rrmSyncUser = proj.getRRMSyncUser();			
        }
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
						
		Element projs = document.createElement("Projects");
		document.appendChild(projs);
		
		Element projElement = document.createElement("Project");
		buildAttribute(projElement, "Name", proj.getName());
		buildAttribute(projElement, "GUID", proj.getGUID());
		buildAttribute(projElement, "ComposerName", composerName);
		buildAttribute(projElement, "ComposerServer", composerServer);
		buildAttribute(projElement, "Shadowing", shadowing);
		buildAttribute(projElement, "RRMSync", rrmSync);
		buildAttribute(projElement, "RRMSyncUser", rrmSyncUser);
			    	    
		projs.appendChild(projElement);
				
		return writeDocument(document);
	}
	
	public String getCatalogData(LinkedHashMap catlist) throws TransformerException, ParserConfigurationException{
		String temp;
		
		Iterator iterator = catlist.keySet().iterator();  
		
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();						
		
		Element projs = document.createElement("Projects");
		document.appendChild(projs);
		
		while(iterator.hasNext()) {
			temp = (String) iterator.next();
			if(temp != null){
				Element projElement = document.createElement("Project");
				buildAttribute(projElement, "Name", (String)catlist.get(temp));				
				projs.appendChild(projElement);
			}
		}
		
		return writeDocument(document);
	}	
	
	/**
	 * Serializes the given document to an ISO-8859-1 encoded XML string.
	 */
	public static String writeDocument(Document document) throws TransformerException {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
		
		DOMSource domSource = new DOMSource(document);
		StreamResult streamResult = new StreamResult(new StringWriter());
		
		transformer.transform(domSource, streamResult);
		
		return streamResult.getWriter().toString();
	}

	private static void buildAttribute(Element element, String name, int value){
		buildAttribute(element, name, String.valueOf(value));		
	}
	
	private static void buildAttribute(Element element, String name, boolean value){
		buildAttribute(element, name, value?"1":"0");		
	}
	
	private static void buildAttribute(Element element, String name, String value){
		element.setAttribute(name,value);
	}

	private static void buildAttribute(Element element, String name, String value,boolean stripControlChars){
		if(value!=null && stripControlChars){
			value = value.replaceAll(String.valueOf('\u0001'),"");
		}
		buildAttribute(element, name, value);
	}

	public static void buildPackagePermissions(Element element, int packagePermissions, int reqPermissions) throws IOException{
        buildAttribute(element, "PackPermission", packagePermissions);
        buildAttribute(element, "ReqPermission", reqPermissions);		
	}
		
	/*
	 * Transaction data 
	 */
	private void getTransactionDefinitions(Document document, Element parent, _TLogTransactions transactions) throws DOMException, IOException{
		Element transParent = document.createElement("transactionLog");

		for (short i = firstitem; i <= transactions.getCount(); i++) {			
			_TLogTransaction tran = transactions.getItem(i);
			getTransactionDefinition(document, transParent, tran);
		}

		if (transParent.hasChildNodes()){
			if(parent!=null){
				parent.appendChild(transParent);
			}else{
				document.appendChild(transParent);				
			}						
		}		
	}
	
	/*
	 * Mapping file
	 */
	private void getMapDefinitions(Document document, Element parent, _TLogMaps mapLog) throws DOMException, IOException{
		Element mapParent = document.createElement("transactionLogMap");

		if(mapLog.getCount() > 0) {
			for (short i = firstitem; i <= mapLog.getCount(); i++) {			
				_TLogMap map = mapLog.getItem(i);
				getMapDefinition(document, mapParent, map);
			}			
		}else{
			getEmptyMapDefinition(document,mapParent);			
		}
		document.appendChild(mapParent);
		
	}	
	
	private void getMapDefinition(Document document, Element parent, _TLogMap map) throws IOException{		
		
		//transaction
		Element tranElement = document.createElement("transaction");			
		buildAttribute(tranElement,"ObjectType",map.getObjectType());
		buildAttribute(tranElement,"ObjectID",map.getObjectGUID());
		buildAttribute(tranElement,"ExternalID",map.getExternalID());
		parent.appendChild(tranElement);						
	}

	private void getEmptyMapDefinition(Document document, Element parent) throws IOException{			
        Element tranElement = document.createElement("transaction");			
		buildAttribute(tranElement,"ObjectType","");
		buildAttribute(tranElement,"ObjectID","");
		buildAttribute(tranElement,"ExternalID","");
		parent.appendChild(tranElement);						
	}	
	
	private void getRRMSyncDefinition(Document document, Element parent, String rrmSyncResult) throws DOMException, IOException{
		
		Element schemaElement = document.createElement("Schema");	
		schemaElement.setAttribute("isRRMSyncValid",rrmSyncResult);
		document.appendChild(schemaElement);				
	}	
	
	private void getTransactionDefinition(Document document, Element parent, _TLogTransaction tran) throws IOException{

		//transaction
		Element tranElement = document.createElement("transaction");			
		buildAttribute(tranElement,"Key",tran.getKey());
		buildAttribute(tranElement,"ProjectGUID",tran.getProjectGUID());
		buildAttribute(tranElement,"ProjectMapID",tran.getProjectMapID());
		buildAttribute(tranElement,"UserID",tran.getUserID());
		buildAttribute(tranElement,"TDate",tran.getDateTime().toString());
		buildAttribute(tranElement,"IsDocument",tran.IsDocument());
		buildAttribute(tranElement,"TransType",tran.getTransType());
		buildAttribute(tranElement,"ObjectType",tran.getObjectType());
		buildAttribute(tranElement,"RQTObjectGUID",tran.getObjectGUID());
		buildAttribute(tranElement,"ExternalID",tran.getExternalID());
		
		//transaction entries
		for (short j = firstitem; j <= tran.getTLogEntries().getCount(); j++){
			
			_TLogEntry entry = tran.getTLogEntries().getItem(j);
			
			Element entryElement = document.createElement("entry");	
			
			Element tableElement = document.createElement("tableName");
			Text tableText = document.createTextNode(entry.getTableName());
			tableElement.appendChild(tableText);
			entryElement.appendChild(tableElement);
			
			Element ID = document.createElement("tID");
			Text IDText = document.createTextNode(entry.getTID());
			ID.appendChild(IDText);
			entryElement.appendChild(ID);
			
			Element colName = document.createElement("columnName");
			Text colNameText = document.createTextNode(entry.getColumnName());
			colName.appendChild(colNameText);
			entryElement.appendChild(colName);
										
			Element colValue = document.createElement("columnValue");
			Text colValueText = document.createTextNode(entry.getColumnValue());
			colValue.appendChild(colValueText);
			entryElement.appendChild(colValue);

			tranElement.appendChild(entryElement);						
		}
		parent.appendChild(tranElement);						
	}
	
	public String getLogTransactions(_TLogTransactions transactions) throws IOException, ParserConfigurationException, TransformerException{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		
		getTransactionDefinitions(document,null,transactions);
				
		return writeDocument(document);		
	}	
	
	public String getTLogMap(_TLogMaps mapLog) throws IOException, ParserConfigurationException, TransformerException{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		
		getMapDefinitions(document,null,mapLog);
				
		return writeDocument(document);		
	

	}		
	
	public String getRRMSyinc(String rrmSyncResult) throws IOException, ParserConfigurationException, TransformerException{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder = factory.newDocumentBuilder();
		Document document = builder.newDocument();
		
		getRRMSyncDefinition(document,null,rrmSyncResult);
				
		return writeDocument(document);		
	

	}		
}
