/*
 * Reads relationship fields from its attributes; each getter looks up one exact key and returns
 * null when it is absent.
 */
package com.quaviza.Model;

public  class RelationShipNode extends BaseNode {
    public RelationShipNode(){

    }
    public String getId(){
        return getAttr("Id");
    };
    public String getTarget(){
        return getAttr("Target");
    };
    public String getType(){
        return getAttr("Type");
    };

    public String getPath(){
        return getAttr("path");
    };
}
