/*
 * Keeps relationship entries as properties keyed by relationship id; getPath returns the entry's
 * path, or null for an unknown id.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.RelationShipNode;

public class DiagramsRelationShipNode extends BaseNode {

    public String getPath(String rId){
        BaseNode node = getProperty(rId);
        if(node !=null){
            RelationShipNode rsNode =(RelationShipNode)node;
            return rsNode.getPath();
        }
        return null;
    }
}
