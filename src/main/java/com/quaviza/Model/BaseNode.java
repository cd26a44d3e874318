/*
 * Generic tree node holding three optional groups of content: string attributes, named sub-node
 * properties kept in insertion order, and an ordered child list, alongside a name, a type code, a
 * text value and an offset. Each collection is created on its first add, so a null field means
 * nothing has been added to it, and every getter returns null rather than throwing when a key or
 * index is missing. The copy methods merge another node's entries into this one, while clone makes
 * this node share the other node's collections.
 */
package com.quaviza.Model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseNode {

    /**
     * attrs is a HashMap with no order, but propertys is a LinkedHashMap so getPropertyAtIndex
     * sees entries in the order they were first added.
     */
    public Map<String, String>  attrs =null;
    public Map<String, BaseNode>    propertys =null;
    public List<BaseNode>   childs =null;

    public String   name =null;
    public int      type =NodeUtil.Node_None;
    public String   value =null;
    public boolean mayConcave =false;
    public int      flag =0;
    /**
     * Stays at Integer.MAX_VALUE until setOffset is called, and clone leaves it unchanged.
     */
    private int     hf_offset =Integer.MAX_VALUE;

    public BaseNode(){
    }

    /**
     * Re-adding an existing key replaces its node but keeps its original position in the
     * LinkedHashMap.
     */
    public void addProperty(String key,BaseNode value){
        if(propertys==null)
            propertys=new LinkedHashMap();
        propertys.put(key, value);
    }

    public BaseNode getProperty(String key){
        if(propertys==null || !propertys.containsKey(key))
            return null;
        return propertys.get(key);
    }

    public void addChild(BaseNode value){
        if(childs==null)
            childs=new ArrayList<BaseNode>();
        childs.add(value);
    }

    public void     addChilds(List<BaseNode> valus){
        if(childs==null)
            childs=new ArrayList<BaseNode>();
        childs.addAll(valus);
    }
    /**
     * Scans children in list order and returns the first whose type equals the argument, or null
     * when there are no children or none match.
     */
    public BaseNode getTypeFirstChildNode(int type){
        if(childs==null)
            return null;
        Iterator<BaseNode> itr =childs.iterator();
        while(itr.hasNext()){
            BaseNode child =itr.next();
            if(child.type==type)
                return child;
        }
        return null;
    }

    public void addAttr(String key, String value) {
        if (attrs == null)
            attrs = new HashMap<String, String>();
        attrs.put(key, value);
    }

    public String   getAttr(String key){
        if(attrs == null || !attrs.containsKey(key))
            return null;
        return attrs.get(key);
    }

    public String   getValue(){
        return value;
    }

    /**
     * Keys this node already holds are overwritten with the source's values, and the property
     * nodes themselves are shared, not duplicated.
     */
    public void copyPropertysFromNode(BaseNode node){
        if(null == node)
            return;
        if(null==node.propertys)
            return;
        //copy propertys
        Iterator<Map.Entry<String,BaseNode>> ite =node.propertys.entrySet().iterator();
        while(ite.hasNext()){
            Map.Entry<String,BaseNode> entry =ite.next();
            if(null == entry)
                continue;
            BaseNode value =entry.getValue();
            String key =entry.getKey();
            addProperty(key,value);
        }
    }

    /**
     * Attributes are merged first, then properties.
     */
    public void copyAttrsAndPropertysFromNode(BaseNode node){
        copyAttrsFromNode(node);
        copyPropertysFromNode(node);
    }

    public void copyAttrsFromNode(BaseNode node){
        if(null == node)
            return;
        if(null==node.attrs)
            return;
//copy attrs
        Iterator<Map.Entry<String,String>> ite =node.attrs.entrySet().iterator();
        while(ite.hasNext()){
            Map.Entry<String,String> entry =ite.next();
            if(null == entry)
                continue;
            String value =entry.getValue();
            String key =entry.getKey();
            addAttr(key,value);
        }
    }

    /**
     * An index that is negative or not below the child count gives null instead of an exception.
     */
    public BaseNode getChildAtIndex(int index){
        if(childs!=null && childs.size()>index && index>=0){
            BaseNode node=childs.get(index);
            return node;
        }
        return null;
    }

    /**
     * Position follows insertion order: after adding "a" then "b", index 1 returns the node stored
     * under "b", and an index of 2 or more returns null.
     */
    public BaseNode getPropertyAtIndex(int index){
        BaseNode node =null;
        if(propertys!=null && propertys.values()!=null){
            Object[] values =propertys.values().toArray();
            if(index<values.length)
                node =(BaseNode)values[index];
        }
        return node;
    }

    /**
     * The attrs, propertys and childs objects are shared rather than copied, so a later add on
     * either node is visible through both.
     */
    public void clone(BaseNode node){
        this.attrs = node.attrs;
        this.propertys = node.propertys;
        this.childs = node.childs;
        this.name = node.name;
        this.type = node.type;
        this.value = node.value;
        this.flag = node.flag;
        this.mayConcave = node.mayConcave;
    }


	public int getOffset() {
		return hf_offset;
	}
	
	public void setOffset(int offset) {
		this.hf_offset = offset;
	}
}
