/*
 * Exposes attributes of a node as raw strings, with no parsing, no defaults and null when an
 * attribute is missing. Attribute names are matched exactly as written, so getNoAutoFit looks up
 * "noAutofit" and getSpAutoFit looks up "spAutoFit".
 */
package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;

public class BodyPrNode extends BaseNode {

	public String getRot() {
		return this.getAttr("rot");
	}

	public String getAnchorCtr() {
		return this.getAttr("anchorCtr");
	}

	public String getAnchor() {
		return this.getAttr("anchor");
	}

	public String getLIns() {
		return this.getAttr("lIns");
	}

	public String getRIns() {
		return this.getAttr("rIns");
	}

	public String getTIns() {
		return this.getAttr("tIns");
	}

	public String getBIns() {
		return this.getAttr("bIns");
	}

	public String getNoAutoFit() {
		return this.getAttr("noAutofit");
	}

	public String getSpAutoFit() {
		return this.getAttr("spAutoFit");
	}

	public String getFontScale() {
		return this.getAttr("fontScale");
	}

	public String getLnSpcReduction() {
		return this.getAttr("lnSpcReduction");
	}

	public String getWrap() {
		return this.getAttr("wrap");
	}

}
