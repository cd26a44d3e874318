/*
 * Exposes a chart value node's numbers as strings by delegating to its numRef child, returning
 * null when there is none.
 */
package com.quaviza.Model.Charts;

import com.quaviza.Model.BaseNode;

import java.util.ArrayList;

public class ChartValNode extends BaseNode {
	public ArrayList<String> getNumberValue(){
		BaseNode numRef = getProperty("numRef");
		if(numRef!=null){
			ArrayList<String> justfiedRow = ((ChartNumRefNode)numRef).getNumberValue();
			return justfiedRow;
		}
		return null;
	}
}
