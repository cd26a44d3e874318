/*
 * Holds an algorithm type and parameter map, while its methods return fixed defaults.
 */
package com.quaviza.Model.Diagram;

import java.util.Map;

public class AlgAtom {
	String algType = "";
    Map<String, String> algParamMap = null;
    
    public boolean preloadConstraint() {
    	return false;
    }

	public int getChildCnt() {
		return 0;
	}

	public String getDir() {
		return "";
	}
}
