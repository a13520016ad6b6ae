/*
 * Turns RPX collection proxies into typed Java arrays. Requirements are read with a cursor (IsEOF,
 * getItemCurrent, MoveNext), so the cursor is left at its end afterwards. The other collections
 * are read by 1-based index up to getCount(), so a count of zero gives an empty array. An
 * IOException from any proxy call propagates, and the partly built list is dropped.
 */
package com.bravoria.reqweb.service.rpx;

import com.bravoria.reqpro.rpx._AttrValue;
import com.bravoria.reqpro.rpx._AttrValues;
import com.bravoria.reqpro.rpx._ListItemValue;
import com.bravoria.reqpro.rpx._ListItemValues;
import com.bravoria.reqpro.rpx._ReqType;
import com.bravoria.reqpro.rpx._ReqTypes;
import com.bravoria.reqpro.rpx._Requirement;
import com.bravoria.reqpro.rpx._Requirements;
import com.bravoria.reqpro.rpx._Revision;
import com.bravoria.reqpro.rpx._Revisions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RPXUtils {

	/**
	 * Collects the _Requirement objects of the given _Requirements proxy
	 * into an array, walking it with getItemCurrent() and MoveNext().
	 * */	
	public static _Requirement[] collectionToArray(_Requirements reqs) throws IOException{
		List list = new ArrayList();
		while(!reqs.IsEOF()){
			list.add(reqs.getItemCurrent());
						
			// Advancing the cursor is what eventually makes IsEOF true; without it the loop never
			// ends.
			reqs.MoveNext();
		}
	
		// The zero-length typed array makes toArray return a _Requirement[], so the cast succeeds.
		return (_Requirement[])list.toArray(new _Requirement[0]);
	}
	
	public static _ReqType[] collectionToArray(_ReqTypes reqTypes) throws IOException{
		List list = new ArrayList();
		// Indexes run from 1 to the count inclusive, so a count of 3 reads items 1, 2 and 3.
		for(int i=1;i<=reqTypes.getCount();i++){
			list.add(reqTypes.getItem(new Integer(i),3));
		}
		
		return (_ReqType[])list.toArray(new _ReqType[0]);
	}
		
	public static _AttrValue[] collectionToArray(_AttrValues attrValues) throws IOException{
		List list = new ArrayList();
		for(int i=1;i<=attrValues.getCount();i++){
			list.add(attrValues.getItem(new Integer(i),2));
		}	
		
		return (_AttrValue[])list.toArray(new _AttrValue[0]);
	}	
	
	public static _ListItemValue[] collectionToArray(_ListItemValues listItems) throws IOException{
		List list = new ArrayList();
		for(int i=1;i<=listItems.getCount();i++){
			list.add(listItems.getItem(new Integer(i),2));
		}
		
		return (_ListItemValue[])list.toArray(new _ListItemValue[0]);
	}

	public static _Revision[] collectionToArray(_Revisions revisions) throws IOException {
		List list = new ArrayList();
		for(int i=1;i<=revisions.getCount();i++){
			list.add(revisions.getItem(new Integer(i),2));
		}
		
		return (_Revision[])list.toArray(new _Revision[0]);
	}
}
