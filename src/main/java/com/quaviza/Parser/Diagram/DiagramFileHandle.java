/*
 * Parses one diagram part by handing its root element to a handle picked at construction, either
 * from a part-kind code or from an explicit target name and handle. After an element ends, the
 * node returned by that handle, when not null, becomes the part's rootNode. With an empty target,
 * the default handle is used instead.
 */
package com.quaviza.Parser.Diagram;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.BasePartHandle;
import com.quaviza.Parser.DefaultNodeHandle;

import org.xml.sax.Attributes;

public class DiagramFileHandle extends BasePartHandle {
	/**
	 * Part-kind codes for the int constructor; Diagram_File_Data and any unknown value match no
	 * branch, which leaves the target empty.
	 */
	public static final int Diagram_File_Data = 1;
	public static final int Diagram_File_Layout = 2;
	public static final int Diagram_File_QStlye = 3;
	public static final int Diagram_File_CStlye = 4;
	
	private String mTarget = "";
	private BaseNodeHandle mTargetHandle = null;
	

	public DiagramFileHandle(Converter local, int def) {
		super(local);
		if (Diagram_File_Layout == def){
			mTarget = "layoutDef";
			mTargetHandle = new LayoutDefNodeHandle(local);
		}else if(Diagram_File_QStlye == def){
			// Both style kinds use the styleDef target but differ in handle: code 3 gives
			// StyleDefNodeHandle and code 4 gives ColorDefNodeHandle.
			mTarget = "styleDef";
			mTargetHandle = new StyleDefNodeHandle(local);
		}else if (Diagram_File_CStlye == def){
			mTarget = "styleDef";
			mTargetHandle = new ColorDefNodeHandle(local);
		}
	}
	
	public DiagramFileHandle(Converter local, String target, BaseNodeHandle targetHandle) {
		super(local);
		mTarget = target;
		mTargetHandle = targetHandle;
	}

	@Override
	public void onStartDocument() {
	}

	@Override
	public void onEndDocument() {
	}

	@Override
	public void onStartElement(String uri, String localName,
			String qName, Attributes attributes) {
		if (! TextUtils.isEmpty(mTarget)){
			currentHandle = mTargetHandle;
			// The target name is not checked against localName; a non-empty target with a null
			// handle falls back to a fresh DefaultNodeHandle.
			if (currentHandle == null){
				currentHandle = new DefaultNodeHandle(mLocal);
			}
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}else{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, qName, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String qName) {
		BaseNode tNode =  currentHandle.getNode();
		if (tNode != null){
			rootNode = tNode;
		}
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {
	}

}
