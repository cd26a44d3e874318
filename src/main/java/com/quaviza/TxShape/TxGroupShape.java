/*
 * Group shape that owns child shapes and passes page id, layout, layout clearing, drawing and hit
 * tests to them in list order. Children are drawn inside the group's own fit and transform, and
 * getFatherShapeMatirx combines the group's mapping with those of its enclosing groups.
 */
package com.quaviza.TxShape;

import android.graphics.Matrix;
import android.util.Log;

import com.quaviza.drawinghelper.TxCanvas;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TxGroupShape extends TxShape {
	private List<TxShape> shapes = new ArrayList<TxShape>();
	public TxFill fill = null;

	@Override
	public void setPageID(int pageID) {
		mPageID =  pageID;
		Iterator<TxShape> itr = shapes.iterator();
		while (itr.hasNext()) {
			TxShape shape = itr.next();
			shape.setPageID(mPageID);
		}
	}
	
	@Override
	public TxFill getFill(TxPage p) {
		if(fill != null){
			// A group-fill marker makes the group defer to its parent's getFill; a group without a
			// parent returns the marker itself.
			if(fill.isGrpFill == true && fatherShape != null){
				return fatherShape.getFill(p);
			}else{
				return fill;
			}
		}else{
			return null;	
		}

	}

	@Override
	public void draw(TxCanvas c) {
		if (isHidden) return;
		c.save();
		try {
			super.drawFitScreen(c);
			xfm.draw(c);

			int sz = shapes.size();
			// An exception in one child skips the remaining children but still reaches restore.
			for (int i = 0; i < sz; i++) {
				Log.d("docxTxGroupShape", "draw  shape index= " + i);
				TxShape shape = shapes.get(i);
				shape.draw(c);
			}
			Log.d("docxTxGroupShape", "draw  gshape end");
		} catch (Exception ex) {
			Log.d("docx2Html", "TxGroupShape draw exception:" + ex.toString());
		}
		c.restore();
	}

	public void add(TxShape shape) {
		if (shape == null) return;
		shape.fatherShape = this;
		shapes.add(shape);
	}

	@Override
	public boolean layout(TxPage p,int psId ,int colWidth) {

		boolean ret = false;

		super.fitScreen(p,psId,colWidth);

		ret = super.layout(p, psId,colWidth);


		int sz = shapes.size();
		for(int i = 0; i < sz; i++){
			TxShape shape = shapes.get(i);
			// Each child's layer is moved under the group layer's parent before the child is laid
			// out.
			if ((mLayer != null) && (mLayer.getParent() != null) &&
					(shape.mLayer != null)) {
				shape.mLayer.setParent(mLayer.getParent());
			}

			// Every child is laid out with psId 0, and the result is true if the base layout or
			// any child layout returned true.
			if (shape.layout(p,0,colWidth)) {
				ret = true;
			}
		}
		
		return ret;
	}

	@Override
	public void clearLayout(TxPage p,boolean removeCellFromSLayers) {
		super.clearLayout(p,removeCellFromSLayers);

		int sz = shapes.size();
		for(int i = 0; i < sz; i++){
			TxShape shape = shapes.get(i);
			shape.clearLayout(p,removeCellFromSLayers);
		}
	}

	@Override
	public TxShape getHitShape(float x, float y) {
		TxShape hitShape = null;
		
		int sz = shapes.size();
		for (int i = 0; i < sz; i++) {
			TxShape shape = shapes.get(i);
			// The first child in list order that reports a hit wins; the group itself is never
			// tested.
			hitShape = shape.getHitShape(x, y);
			if (hitShape != null) {
				break;
			}
		}
		return hitShape;
	}

	@Override
	public Matrix getFatherShapeMatirx() {
		Matrix m=new Matrix();
		m.setTranslate(xfm.finalX, xfm.finalY);
		if(xfm.rotate != 0){
			m.preRotate(xfm.rotate,xfm.width/2,xfm.height/2);
		}
		if(xfm.flipH){


			m.preTranslate(xfm.width, 0);

			m.preScale(-1,1);
		}
		if(xfm.flipV){
			m.preTranslate(0, xfm.height);
			m.preScale(1,-1);
		}



		// Pre-operations act on a point first: the child offset is removed, then come the vertical
		// and horizontal flips, rotation about the centre and the move to the final position, e.g.
		// width 100 with flipH maps x 30 to 70.
		m.preTranslate(-xfm.chx * xfm.scaleChX, -xfm.chy * xfm.scaleChY);

		if(fatherShape != null){
			Matrix m1 = fatherShape.getFatherShapeMatirx();
			if(m1 != null){
				// The parent's matrix is post-concatenated, so it applies after this group's own
				// mapping.
				m.postConcat(m1);
			}
		}
		return m;
	}

}
