/*
 * Wraps a diagram layout definition node and derives layout information from its "shape", "alg",
 * "constrLst" and "choose" children. getShape builds a fresh PrstGeom geometry from the shape
 * property's attributes. The *FromChoose methods first resolve a choose child for a point
 * direction through ConditionNode, then read the algorithm, constraints or shape from the matching
 * condition. Referenced transforms and generated ShapeAtomNode instances are kept in lists that
 * stay null until the first add.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.PrstGeom;
import com.quaviza.Model.Drawing.XfrmNode;
import com.quaviza.Model.Geom.AvLstNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LayoutNode extends BaseNode {
	/**
	 * Holds the transform nodes added by addRefXmfr; getRefXmfr finds them by their "sp_ref_name"
	 * attribute.
	 */
	List <BaseNode> mRefXmfrLst = null;
	public boolean mSetRootShape = false;
	List <ShapeAtomNode> mNodeShapeLst = null;
	
	public LayoutNode()
	{
	}
	
	public void addRefXmfr(XfrmNode node)
	{
		if (mRefXmfrLst == null)
		{
			mRefXmfrLst = new ArrayList<BaseNode> ();
		}
		mRefXmfrLst.add (node);
	}
	
	/**
	 * Returns the first stored node whose "sp_ref_name" equals forName, or null when nothing was
	 * added or nothing matches; forName must not be null because equals is called on it.
	 */
	public BaseNode getRefXmfr(String forName)
	{
		if (mRefXmfrLst == null)
		{
			return null;
		}
		
		for (BaseNode node : mRefXmfrLst)
		{
			if (forName.equals (node.getAttr("sp_ref_name")))
			{
				return node;
			}
		}
		return null;
	}
	
	/**
	 * Yields 0 when there is no shape property, no zOrderOff attribute, or the value is not an
	 * integer, e.g. "2" gives 2 and "x" gives 0.
	 */
	public int getShapeOrderOff ()
	{
		BaseNode shapNode = getProperty("shape");
		if (shapNode != null)
		{
			String zOrderOff = shapNode.getAttr("zOrderOff");
			if (zOrderOff != null)
			{
				try {
					return Integer.parseInt (zOrderOff);
				}catch (Exception e)
				{}
			}
		}
		return 0;
	}
	
	/**
	 * Static form so any node, such as a choose condition node passed to getShape, can be tested;
	 * the comparison ignores case, so "SP" also counts.
	 */
	public static boolean isAlgSp (BaseNode parent)
	{
		BaseNode algNode = parent.getProperty("alg");
		if (algNode != null)
		{
			String attr = algNode.getAttr("type");
			return ((attr != null) && attr.equalsIgnoreCase("sp"));
		}
		return false;
	}
	
	public boolean isAlgSp ()
	{
		BaseNode algNode = getProperty("alg");
		if (algNode != null)
		{
			String attr = algNode.getAttr("type");
			return ((attr != null) && attr.equalsIgnoreCase("sp"));
		}
		return false;
	}
	
	public BaseNode getShape ()
	{
		return getShape (this);
	}
	
	/**
	 * A node whose algorithm type is sp never has a shape; otherwise it has one unless hideGeom is
	 * "1", and it also reports true when there is no shape property at all.
	 */
	public boolean hasShape ()
	{
		boolean ret = (!isAlgSp());
		BaseNode shapNode = getProperty("shape");
		if ((shapNode != null) && ret)
		{
			String hide = shapNode.getAttr("hideGeom");
			ret = (!"1".equalsIgnoreCase(hide));
		}
		return ret;
	}
	
    /**
     * Builds a new PrstGeom on every call and returns null for a null parent or when the parent
     * has no shape property; shape_space is set only when the parent's algorithm is sp and the
     * shape has no blipPhldr.
     */
    public static BaseNode getShape (BaseNode parent)
    {
    	if (parent == null)
    	{
    		return null;
    	}
    	
    	BaseNode shapNode = parent.getProperty("shape");
    	if (shapNode != null)
    	{
    		String type = shapNode.getAttr("type");
    		String hide = shapNode.getAttr("hideGeom");
    		String zOrderOff = shapNode.getAttr("zOrderOff");
    		String rot = shapNode.getAttr("rot");
    		
    		PrstGeom geom = new PrstGeom ();
			if (hide != null)
			{
				geom.addAttr ("hideGeom", hide);
			}
			if (zOrderOff != null)
			{
				geom.addAttr ("zOrderOff", zOrderOff);
			}
			
			if (isAlgSp (parent) && (shapNode.getAttr("blipPhldr") == null))
			{
				geom.addAttr ("shape_space", "true");
			}
			
			if (rot != null)
			{
				try {
					// an unparsable rotation skips the rotation attributes entirely
					float f = Float.valueOf(rot) * 60000;
					geom.addAttr ("rot", rot);
					
					AvLstNode node = new AvLstNode ();
					geom.addProperty("avLst", node);
					
					BaseNode child = new BaseNode ();
					child.addAttr ("name", "adj");
					child.addAttr ("fmla", "val 25000");
					node.addChild(child);
					
					child = new BaseNode ();
					child.addAttr ("name", "vf");
					child.addAttr ("fmla", "val 115470");
					node.addChild(child);
				}catch (Exception e)
				{}
			}
			
			shapNode.getProperty("adjLst");
			// The prst attribute is set only when a type exists and the geometry is not hidden;
			// the element is named prstGeom in both branches, so hidden or typeless shapes still
			// yield a geometry without a preset.
			if ((type != null) && (!"1".equalsIgnoreCase(hide)))
			{
				geom.name = "prstGeom";
				geom.addAttr ("prst", type);
			}
			else
			{
				geom.name = "prstGeom";
			}
			return geom;
    	}
    	return null;
    }
    
    public String getName ()
    {
    	String attr = getAttr("name");
    	
    	return attr;
    }
	
	public void getVarLst ()
	{
		getProperty("varLst");
	}
	
	/**
	 * Appends to the caller's list without clearing it, turning each non-null, non-invalid child
	 * of constrLst into a ConstraintNode; it does nothing when constrLst or its children are
	 * missing.
	 */
	public void getConstraintList (List<ConstraintNode> constraintList)
	{
		BaseNode conStrLstNode = getProperty("constrLst");
		if ((conStrLstNode == null) || (conStrLstNode.childs == null))
		{
			return;
		}
		
		Iterator<BaseNode>  itr = conStrLstNode.childs.iterator ();
		while (itr.hasNext())
		{
			BaseNode node = itr.next ();
			if (node == null)
			{
				continue;
			}
			if (ConstraintNode.isInvalid(node))
			{
				continue;
			}
			ConstraintNode consNode = new ConstraintNode (node);
			constraintList.add(consNode);
		}
	}
	
	public void addNodeShape (ShapeAtomNode shape)
	{
		if (mNodeShapeLst == null)
		{
			mNodeShapeLst = new ArrayList<ShapeAtomNode> ();
		}
		mNodeShapeLst.add(shape);
	}
	
	/**
	 * Negative or too-large indexes, or an empty store, give null instead of throwing.
	 */
	public ShapeAtomNode getNodeShapeAtIndex (int idx)
	{
		if ((mNodeShapeLst != null) && (mNodeShapeLst.size() > idx) && (idx >= 0))
		{
			return mNodeShapeLst.get(idx);
		}
		return null;
	}
	
	public int getNodeShapeCout ()
	{
		return mNodeShapeLst != null ? mNodeShapeLst.size () : 0;
	}
	
	public void getForEach ()
	{
		getProperty("forEach");
	}
	
	/**
	 * Scans children in order and stops at the first choose whose ConditionNode for ptDir yields
	 * an "alg"; choose nodes with no condition for ptDir are skipped, and null comes back when
	 * nothing matches.
	 */
	public BaseNode getAlgFromChoose (String ptDir)
	{
		if (childs == null)
		{
			return null;
		}
		BaseNode algNode = null;
		for (BaseNode node : childs)
		{
			if (node == null)
			{
				continue;
			}
			if (node.name.equals("choose"))
			{
				BaseNode chooseNode = node;
				ConditionNode condNode = ConditionNode.getConditionNode(chooseNode, ptDir);
				if (condNode == null)
				{
					continue;
				}
				algNode = condNode.getNodeByPropName(ptDir, "alg");
				if (algNode != null)
				{
					break;
				}
			}
		}
		return algNode;
	}
	
	/**
	 * Unlike the algorithm lookup, this collects constraints from every choose child with a
	 * condition for ptDir, appending them all to the list.
	 */
	public void getConstraintListFromChoose (String ptDir, List<ConstraintNode> constraintList)
	{
		if (childs == null)
		{
			return;
		}
		for (BaseNode node : childs)
		{
			if (node == null)
			{
				continue;
			}
			if (node.name.equals("choose"))
			{
				BaseNode chooseNode = node;
				ConditionNode condNode = ConditionNode.getConditionNode(chooseNode, ptDir);
				if (condNode == null)
				{
					continue;
				}
				condNode.getConstraintList(constraintList);
			}
		}
	}
	
	/**
	 * The condition node itself is kept rather than its shape, so getShape can read both its shape
	 * property and its alg for shape_space; with no match getShape(null) returns null.
	 */
	public BaseNode getShapeFromChoose (String ptDir)
	{
		if (childs == null)
		{
			return null;
		}
		BaseNode shapeNode = null;
		for (BaseNode node : childs)
		{
			if (node == null)
			{
				continue;
			}
			if (node.name.equals("choose"))
			{
				BaseNode chooseNode = node;
				ConditionNode condNode = ConditionNode.getConditionNode(chooseNode, ptDir);
				if (condNode == null)
				{
					continue;
				}
				BaseNode shapenode = condNode.getNodeByPropName(ptDir, "shape");
				if (shapenode != null)
				{
					shapeNode = condNode;
					break;
				}
			}
		}
		return getShape (shapeNode);
	}
}
