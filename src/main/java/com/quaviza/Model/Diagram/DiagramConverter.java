/*
 * Turns a data model and a layout definition into a drawing shape tree. The constructor runs
 * build() on the model so its relation lists are ready before create() runs. create() finds the
 * root layout node and builds a shape tree from it with ShapeVisitor. It then positions that tree
 * with LayoutVisitor and renders it with RenderVisitor using the given style and color nodes.
 */
package com.quaviza.Model.Diagram;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.SpTreeNode;

public class    DiagramConverter {
    DataModelNode mDataModelNode = null;
    BaseNode mLayoutDef =null;

    public DiagramConverter(DataModelNode dataModelNode, BaseNode layoutNode) {
        mDataModelNode =dataModelNode;
        mLayoutDef = layoutNode;
        dataModelNode.build();
    }

    public SpTreeNode create(BaseNode xfrmNode, BaseNode nodeStyle, BaseNode nodeColor) {
        //1.布局初始化
        DataModelNode dataModelNode = mDataModelNode;
        // A null root occurs when the document point has no association or no matching layoutNode;
        // create then returns null.
        BaseNode rootLayoutNode = dataModelNode.getRootLayout(mLayoutDef);

        if (rootLayoutNode ==null)
            return null;

        // 2 创建形状模型
        ShapeAtomNode shape= ShapeVisitor.createShapeNode((LayoutNode) rootLayoutNode);
        // The root shape takes a copy of the given transform and is flagged as the root.
        shape.mXfrmNode =ShapeAtomNode.cloneSpXfrm(xfrmNode);
        shape.mRoot =true;
        ((LayoutNode)rootLayoutNode).mSetRootShape =true;
        ShapeVisitor visitor = new ShapeVisitor(shape);
        visitor.setDataNode(dataModelNode);
        visitor.visit(rootLayoutNode);

        // 3 转化
        LayoutVisitor layoutVisitor =new LayoutVisitor(shape);
        layoutVisitor.setDataNode(dataModelNode);
        layoutVisitor.visit(rootLayoutNode);

        //4 渲染
        RenderVisitor renderVisitor =new RenderVisitor(nodeStyle, nodeColor);
        renderVisitor.visit(shape);
        return renderVisitor.getSpTree();
    }
}
