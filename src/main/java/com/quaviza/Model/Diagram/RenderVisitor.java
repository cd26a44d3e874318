/*
 * Turns a tree of ShapeAtomNode into an SpTreeNode of sp elements, styled from the style and color
 * definition nodes given to the constructor. visit acts only on diagram_shapeNode nodes:
 * visitShape adds sp elements for the root and its children, then descends through toChildNode.
 * genSp assembles each sp, and setSpStyle runs StyleVisitor, which finds the styleLbl matching the
 * shape's label and uses ColorVisitor to pick the line and fill colors at the shape's style index.
 * The result is read with getSpTree after the walk.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Model.Drawing.StyleNode;
import com.quaviza.Model.Drawing.StyleRenfenceNode;
import com.quaviza.Model.FillColor.SolidFillNode;
import com.quaviza.Model.Scheme.LinePropertiesNode;

import java.util.Iterator;
import java.util.List;

public class RenderVisitor extends NodeVisitor {
	/**
	 * Collects every generated sp in the order the walk adds them.
	 */
	SpTreeNode mTreeNode = new SpTreeNode ();
	BaseNode mStyleNode = null;
	BaseNode mColorNode = null;
	
	public RenderVisitor (BaseNode nodeStyle, BaseNode nodeColor)
	{
		mStyleNode = nodeStyle;
		mColorNode = nodeColor;
	}

	@Override
	public void visit(BaseNode node) {
		if (node == null)
		{
			return;
		}
		if (hasNode (node, "layoutNode"))
		{
			
		}
		else if (hasNode (node, "forEach"))
		{
		}
		else if (hasNode (node, "diagram_shapeNode"))
		{
			visitShape ((ShapeAtomNode)node);
		}
	}
	
	void visitShape (ShapeAtomNode node)
	{
		
		if (node == null)
		{
			return;
		}
		
		// Only the root adds itself here; other shapes enter the tree through their parent's loop
		// below.
		if ((node.mRoot))
		{
			mTreeNode.addChild(genSp(node));
		}
		// Sorting happens before the loop, so child sp elements are added in sorted order.
		node.sort ();
			
		for (int i = 0; i < node.getChildCnt (); i ++)
		{
			ShapeAtomNode childNode = (ShapeAtomNode)node.getChildAtIndex (i);
			if (childNode == null)
			{
				continue;
			}
			
			// Children for which isSp is true get no sp element of their own here.
			if (childNode.isSp())
			{
				double mOffSetX = childNode.mOffSetX;
				double mOffSetY = childNode.mOffSetY;
			}
			else
			{
				mTreeNode.addChild(genSp(childNode));
			}
		}
		// Each child goes back through visit, which reaches visitShape for shape children, so
		// grandchildren are handled one level down.
		toChildNode(node, this);
	}
	
	/**
	 * The order matters: setSpStyle may first put a style solidFill and ln on spPr, and the
	 * shape's own fill and ln then override them.
	 */
	SpNode genSp (ShapeAtomNode node)
	{
		SpNode sp = new SpNode ();
		sp.name = "sp";
		
		SpPrNode prNode = new SpPrNode ();
		prNode.name = "spPr";
		prNode.addProperty ("prstGeom", node.mShapeNode);
		sp.addProperty("spPr", prNode);
		
		if (node.mTxBody != null)
		{
			sp.addProperty ("txBody", node.mTxBody);
		}
		sp.addProperty ("txXfrm", node.getTxXfrmNode());
		prNode.addProperty ("xfrm", node.getXfrm ());
		
		setSpStyle (mStyleNode, mColorNode, node, prNode, sp);
		if (node.mSpPrNode != null)
		{
			BaseNode fill = ((SpPrNode)node.mSpPrNode).getFill();
			if (fill != null)
			{
				// When the shape's own fill is of another kind, e.g. gradFill, the style's
				// solidFill is dropped so spPr ends up with a single fill; a solidFill simply
				// replaces it.
				if ((prNode.getProperty ("solidFill") != null) && (prNode.getProperty (fill.name) == null))
				{
					prNode.propertys.remove ("solidFill");
				}
				prNode.addProperty(fill.name, fill);
				
			}
			if (((SpPrNode)node.mSpPrNode).getLn() != null)
			{
				prNode.addProperty("ln", ((SpPrNode)node.mSpPrNode).getLn());
			}
		}
		return sp;
	}
	
	public SpTreeNode getSpTree ()
	{
		return mTreeNode;
	}
	
	/**
	 * Leaves the sp without a style when there is no style node, no shape, or the shape has no
	 * style label; the visitor inspects only direct children of styleNode.
	 */
	void setSpStyle (BaseNode styleNode,  BaseNode colorNode, ShapeAtomNode shape, SpPrNode prNode, SpNode sp)
	{
		if ((styleNode == null) || (shape == null))
		{
			return;
		}
		
		String styleLbl = shape.mStyleLbl;
		int cnt = shape.mStyleCnt;
		int idx = shape.mStyleIdx;
		
		if (styleLbl == null)
		{
			return;
		}
		
		StyleVisitor visitor = new StyleVisitor ();
		visitor.styleIdx = idx;
		visitor.styleLbl = styleLbl;
		visitor.styleCnt = cnt;
		visitor.sp = sp;
		visitor.prNode = prNode;
		visitor.colorNode = colorNode;
		visitor.toChildNode(styleNode, visitor);
		
		if (styleNode != null)
		{
			List<BaseNode> childs = styleNode.childs;
		}
	}
	
	/**
	 * Takes the idx-th non-null child of fillClrLst and of linClrLst, but uses it only if it is a
	 * schemeClr, e.g. idx 1 over [srgbClr, schemeClr] uses the second.
	 */
	void setClr (BaseNode colorNode, SpPrNode prNode, int idx, int cnt)
	{
		BaseNode fillClr = colorNode.getProperty("fillClrLst");
		if ((fillClr != null) && (fillClr.childs != null))
		{
			Iterator<BaseNode>  itr = fillClr.childs.iterator ();
			int i = 0;
			while (itr.hasNext ())
			{
				BaseNode child = itr.next ();
				if (child == null)
				{
					continue;
				}
				if (child.name.equalsIgnoreCase("schemeClr"))
				{
					if (idx == i)
					{
						SolidFillNode Solidfill = new SolidFillNode ();
						Solidfill.name = "solidFill";
						Solidfill.addProperty("schemeClr", child);
						prNode.addProperty("solidFill", Solidfill);
						
					}
				}
				i = i + 1;
			}
		}
		
		BaseNode lnClr = colorNode.getProperty("linClrLst");
		if ((lnClr != null) && (lnClr.childs != null))
		{
			Iterator<BaseNode>  itr = lnClr.childs.iterator ();
			
			int i = 0;
			while (itr.hasNext ())
			{
				BaseNode child = itr.next ();
				if (child == null)
				{
					continue;
				}
				if (child.name.equalsIgnoreCase("schemeClr"))
				{
					if (idx == i)
					{
						LinePropertiesNode lnP = new LinePropertiesNode ();
						lnP.name = "ln";
						
						SolidFillNode Solidfill = new SolidFillNode ();
						Solidfill.name = "solidFill";
						Solidfill.addProperty("schemeClr", child);
						
						lnP.addProperty("solidFill", Solidfill);
						prNode.addProperty("ln", lnP);
					}
				}
				i = i + 1;
			}
		}
	}
	
	/**
	 * Its fields are filled from the shape by setSpStyle, and visit reacts only to styleLbl
	 * children whose name equals styleLbl.
	 */
	public class StyleVisitor extends NodeVisitor
    {
		String styleLbl = "";
		int styleCnt = 0;
		int styleIdx = 0;
		SpNode sp = null;
		SpPrNode prNode = null;
		BaseNode colorNode = null;
		
		@Override
		public void visit(BaseNode node) {
			if (node == null)
			{
				return;
			}
			if (hasNode (node, "styleLbl"))
			{
				if (styleLbl.equals (getName (node)))
				{
					visitStyleLbl (node);
				}
			}
		}
		
		/*
		 *  <a:style>
                <a:lnRef idx="2">
                  <a:schemeClr val="accent2">
                    <a:shade val="15000"/>
                  </a:schemeClr>
                </a:lnRef>
                <a:fillRef idx="1">
                  <a:schemeClr val="accent2"/>
                </a:fillRef>
                <a:effectRef idx="0">
                  <a:scrgbClr r="0" g="0" b="0"/>
                </a:effectRef>
                <a:fontRef idx="minor">
                  <a:schemeClr val="dk1"/>
                </a:fontRef>
              </a:style>
		 */
		protected void visitStyleLbl (BaseNode styleLblNode)
		{
			BaseNode styleNode =styleLblNode.getProperty("style");
			if (styleNode != null)
			{
				visitStyle (styleNode);
			}
		}
		
		/**
		 * Each ref is copied only when its idx attribute equals styleIdx, e.g. styleIdx 2 takes
		 * lnRef idx "2", and a missing idx becomes 0 through convertVal; fontRef is copied
		 * unconditionally.
		 */
		void visitStyle (BaseNode styleNode)
		{
			StyleNode newStyle = new StyleNode ();
			
			ColorVisitor clrVisitor = new ColorVisitor ();
			clrVisitor.styleIdx = styleIdx;
			clrVisitor.styleCnt = styleCnt;
			clrVisitor.styleLbl = styleLbl;
			BaseNode lnRef = styleNode.getProperty("lnRef");
			
			clrVisitor.propName = "linClrLst";
			// curClr is cleared only when a matching label is visited, so if the color node has no
			// matching label, a color found in an earlier search stays in curClr.
			clrVisitor.toChildNode(colorNode, clrVisitor);
			
			// fall back to the first color of the list when the index has none
			if (clrVisitor.curClr == null)
			{
				clrVisitor.styleIdx = 0;
				clrVisitor.toChildNode(colorNode, clrVisitor);
				clrVisitor.styleIdx = styleIdx;
			}
			
			if (clrVisitor.curClr != null)
			{
				LinePropertiesNode lnP = new LinePropertiesNode ();
				lnP.name = "ln";
				
				SolidFillNode Solidfill = new SolidFillNode ();
				Solidfill.name = "solidFill";
				Solidfill.addProperty(clrVisitor.curClr.name, clrVisitor.curClr);
				lnP.addProperty("solidFill", Solidfill);
				prNode.addProperty("ln", lnP);
			}
			
			if (lnRef != null)
			{
				int idx = convertVal (lnRef.getAttr("idx"));
				if (idx == styleIdx)
				{
					if (clrVisitor.curClr != null)
					{
						StyleRenfenceNode refNode = new StyleRenfenceNode ();
						refNode.addProperty(clrVisitor.curClr.name, clrVisitor.curClr);
						newStyle.addProperty("lnRef", refNode);
					}
					else
					{
						newStyle.addProperty("lnRef", lnRef);
					}
						
				}
			}
			
			// Reusing the same ColorVisitor for fills means the index fallback restores styleIdx
			// each time, so the fill search starts from the shape's own index.
			clrVisitor.propName = "fillClrLst";
			clrVisitor.toChildNode(colorNode, clrVisitor);
			if (clrVisitor.curClr == null)
			{
				clrVisitor.styleIdx = 0;
				clrVisitor.toChildNode(colorNode, clrVisitor);
				clrVisitor.styleIdx = styleIdx;
			}
			if (clrVisitor.curClr != null)
			{
				SolidFillNode Solidfill = new SolidFillNode ();
				Solidfill.name = "solidFill";
				Solidfill.addProperty(clrVisitor.curClr.name, clrVisitor.curClr);
				prNode.addProperty("solidFill", Solidfill);
			}
			
			BaseNode fillRef = styleNode.getProperty("fillRef");
			// fillRef is considered only when a fill color was found; the copied reference then
			// carries that color instead of the original.
			if ((fillRef != null) && (clrVisitor.curClr != null))
			{
				int idx = convertVal (fillRef.getAttr("idx"));
				if (idx == styleIdx)
				{
					if (clrVisitor.curClr != null)
					{
						StyleRenfenceNode refNode = new StyleRenfenceNode ();
						refNode.addProperty(clrVisitor.curClr.name, clrVisitor.curClr);
						newStyle.addProperty("fillRef", refNode);
					}
					else
					{
						newStyle.addProperty("fillRef", fillRef);
					}
				}
			}
			
			fillRef = styleNode.getProperty("effectRef");
			if (fillRef != null)
			{
				int idx = convertVal (fillRef.getAttr("idx"));
				if (idx == styleIdx)
				{
					newStyle.addProperty("effectRef", fillRef);
				}
			}
			fillRef = styleNode.getProperty("fontRef");
			if (fillRef != null)
			{
				newStyle.addProperty("fontRef", fillRef);
			}
			
			sp.addProperty("style", newStyle);
		}
    };
    
    /**
     * Reuses StyleVisitor's label matching but overrides visitStyleLbl to pick a color from the
     * list named by propName instead of building a style.
     */
    public class ColorVisitor extends StyleVisitor
    {
    	BaseNode curClr = null;
    	String propName = "fillClrLst";
    	
		@Override
		protected void visitStyleLbl (BaseNode styleLblNode)
		{
			curClr = null;
			BaseNode clr = styleLblNode.getProperty(propName);
			if (clr != null)
			{
				fillClr (clr);
			}
		}
		
		/**
		 * Counts only non-null children, e.g. styleIdx 1 over [c0, null, c1] picks c1; a list
		 * shorter than styleIdx + 1 leaves curClr null, which triggers the fallback to index 0.
		 */
		void fillClr (BaseNode clr)
		{
			if ((clr == null) || (clr.childs == null))
			{
				return;
			}
			Iterator<BaseNode>  itr = clr.childs.iterator ();
			
			int i = 0;
			while (itr.hasNext ())
			{
				BaseNode child = itr.next ();
				if (child == null)
				{
					continue;
				}
				if (styleIdx == i)
				{
					curClr = child;
					break;
				}
				i = i + 1;
			}
		}

    }
    
    /**
     * Null or non-numeric text yields 0, as Integer.parseInt throws for both.
     */
    int convertVal (String val)
    {
    	try {
    		return Integer.parseInt(val);
    	}catch (Exception e)
    	{
    		
    	}
    	return 0;
    }
}
