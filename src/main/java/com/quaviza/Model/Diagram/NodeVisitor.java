/*
 * Base for visitors over a diagram node tree: toChildNode walks a parent's non-null children,
 * records each child's first parent under "dgm_parent", and hands the pair to a visitor whose
 * two-argument visit forwards to the one-argument form by default. Point-node lookups delegate to
 * the DataModelNode given through setDataNode; until one is set, counts are 0 and lists stay
 * unchanged.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;

import java.util.Iterator;
import java.util.List;

public abstract class NodeVisitor {
	protected DataModelNode mDataModelNode = null;
	
	public abstract void visit (BaseNode node);
	public void visit (BaseNode parentNode, BaseNode node)
	{
		visit (node);
	}
	
	public void setDataNode (DataModelNode node)
	{
		mDataModelNode = node;
	}
	
	public void getPtNodeByName (String name, List<DgmPtNode> lst)
	{
		if (mDataModelNode != null)
		{
			mDataModelNode.getPtNodeByName(name, lst);
		}
	}
	
	public int getPtNodeCntByName (String name)
	{
		if (mDataModelNode != null)
		{
			return mDataModelNode.getPtNodeCntByName(name);
		}
		return 0;
	}
	
	public int getPtNodeCntById (String modelId)
	{
		if (mDataModelNode != null)
		{
			return mDataModelNode.getPtNodeCntById (modelId);
		}
		return 0;
	}
	
	public void getPtNodeById (String modelId, List<DgmPtNode> lst)
	{
		if (mDataModelNode != null)
		{
			mDataModelNode.getPtNodeById (modelId, lst);
		}
	}
	
	/**
	 * The visitor receiving the children may differ from this one, and deeper levels are reached
	 * only if its visit calls toChildNode again.
	 */
	public void toChildNode (BaseNode parentNode, NodeVisitor visitor)
	{
		if ((parentNode == null) || (parentNode.childs == null))
		{
			return;
		}
		Iterator<BaseNode>  itr = parentNode.childs.iterator ();
		while (itr.hasNext())
		{
			BaseNode node = itr.next ();
			if (node == null)
			{
				continue;
			}
			
			connect(parentNode, node);
			visitor.visit (parentNode, node);
		}
	}
	
	// remembers the first parent a node was visited from
	void connect (BaseNode parentNode, BaseNode childNode)
	{
		if (childNode.getProperty("dgm_parent") == null)
		{
			childNode.addProperty("dgm_parent", parentNode);
		}
	}
	
	/**
	 * Null when the node never went through connect.
	 */
	BaseNode getParentNode (BaseNode node)
	{
		if (node.getProperty("dgm_parent") != null)
		{
			return node.getProperty("dgm_parent");
		}
		return null;
	}
	
	/**
	 * Gives an empty string for a null node, but null when the node has no name attribute.
	 */
	public String getName (BaseNode node)
	{
		if (node == null)
		{
			return "";
		}
		return node.getAttr("name");
	}
	
	/**
	 * A node whose name is null never matches; type itself must not be null.
	 */
	public boolean hasNode (BaseNode node, String type)
	{
		if (type.equals(node.name))
		{
			return true;
		}
		return false;
	}
}
