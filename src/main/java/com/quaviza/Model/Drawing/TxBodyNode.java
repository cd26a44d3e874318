package com.quaviza.Model.Drawing;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;

public class TxBodyNode  extends BaseNode{
	

	public BodyPrNode getBodyPr() {
		BaseNode bodyPr = this.getProperty("bodyPr");
		if (bodyPr != null) {
			return (BodyPrNode )bodyPr;
		}
		return null;
	}
	
	
	/**
	 * 根据级别从lstStyle中取得段落属性（空或"0"取defPPr）
	 * 
	 *<a:lvl1pPr marL="228600" indent="-228600" algn="l" rtl="0" eaLnBrk="1" fontAlgn="base" hangingPunct="1">
	  <a:spcBef>
		<a:spcPct val="20000"/>
	  </a:spcBef>
      <a:spcAft>
		<a:spcPct val="0"/>
	  </a:spcAft>
       <a:buClr><a:schemeClr val="tx1"/></a:buClr>
       <a:buFont typeface="Arial" charset="0"/>
       <a:buNone/>
      </a:lvl1pPr>
	 * 
	 */
	public TextParagraphPropertyNode getTxStyleByLvlId(String lvlId){
		BaseNode style=this.getProperty("lstStyle");
		if (style!=null) {
			BaseNode lvlStyle=null;
			// An empty id or "0" selects defPPr; any other id builds a name, e.g. "2" gives
			// "lvl2pPr". A null lvlId throws NullPointerException.
			if (lvlId.length()==0 ||lvlId.equalsIgnoreCase("0")) {
				 lvlStyle=style.getProperty("defPPr");
			}else {
				 lvlStyle=style.getProperty("lvl"+lvlId+"pPr");
			}
			
			if (lvlStyle!=null) {
				return (TextParagraphPropertyNode)lvlStyle;
			}
		}
		return null;
	}
	
}
