package com.quaviza.TalmeTix.Model.SldMaster;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.BgNode;
import com.quaviza.Model.Drawing.CSldNode;
import com.quaviza.Model.Drawing.SpNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Model.TextStyle.DefaultTextStyleNode;
import com.quaviza.Model.TextStyle.TextParagraphPropertyNode;
import com.quaviza.Model.TextStyle.TxStylesNode;

import java.util.Iterator;

/*
<?xml version="1.0" encoding="utf-8" standalone="yes"?>
<p:sldMaster xmlns:a="http://schemas.microsoft.com/office/drawing/2006/main" xmlns:r="http://schemas.microsoft.com/office/2006/relationships" xmlns:p="http://schemas.microsoft.com/office/powerpoint/2006/main">
	<p:cSld>
		<p:bg>
			<p:bgRef idx="1001">
				<a:schemeClr val="bg1"/>
			</p:bgRef>
		</p:bg>
		<p:spTree>
			<p:nvGrpSpPr>
				<p:cNvPr id="1" name=""/>
				<p:cNvGrpSpPr/>
				<p:nvPr/>
			</p:nvGrpSpPr>
			<p:grpSpPr>
				<a:xfrm>
					<a:off x="0" y="0"/>
					<a:ext cx="0" cy="0"/>
					<a:chOff x="0" y="0"/>
					<a:chExt cx="0" cy="0"/>
				</a:xfrm>
			</p:grpSpPr>
			<p:sp>
				<p:nvSpPr>
					<p:cNvPr id="2" name="Espaço Reservado para Título 1"/>
					<p:cNvSpPr>
						<a:spLocks noGrp="1"/>
					</p:cNvSpPr>
					<p:nvPr>
						<p:ph type="title"/>
					</p:nvPr>
				</p:nvSpPr>
			</p:sp>
		</p:spTree>
		<p:extLst>
			<p:ext uri="{BB962C8B-B14F-4D97-AF65-F5344CB8AC3E}">
				<p14:creationId xmlns:p14="http://schemas.microsoft.com/office/powerpoint/2010/main" val="3329624440"/>
			</p:ext>
		</p:extLst>
	</p:cSld>
	<p:clrMap accent1="accent1" accent2="accent2" accent3="accent3" accent4="accent4" accent5="accent5" accent6="accent6" bg1="lt1" bg2="lt2" folHlink="folHlink" hlink="hlink" tx1="dk1" tx2="dk2"/>
	<p:sldLayoutIdLst>
		<p:sldLayoutId id="2147483649" r:id="rId1"/>
		<p:sldLayoutId id="2147483650" r:id="rId2"/>
		<p:sldLayoutId id="2147483651" r:id="rId3"/>
		<p:sldLayoutId id="2147483652" r:id="rId4"/>
		<p:sldLayoutId id="2147483653" r:id="rId5"/>
		<p:sldLayoutId id="2147483654" r:id="rId6"/>
		<p:sldLayoutId id="2147483655" r:id="rId7"/>
		<p:sldLayoutId id="2147483656" r:id="rId8"/>
		<p:sldLayoutId id="2147483657" r:id="rId9"/>
		<p:sldLayoutId id="2147483658" r:id="rId10"/>
		<p:sldLayoutId id="2147483659" r:id="rId11"/>
	</p:sldLayoutIdLst>
	<p:txStyles>
		<p:titleStyle>
			<a:lvl1pPr algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPct val="0"/>
				</a:spcBef>
				<a:buNone/>
				<a:defRPr sz="3200" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mj-lt"/>
					<a:ea typeface="+mj-ea"/>
					<a:cs typeface="+mj-cs"/>
				</a:defRPr>
			</a:lvl1pPr>
		</p:titleStyle>
		<p:bodyStyle>
			<a:lvl1pPr marL="228600" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="1000"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="2000" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl1pPr>
			<a:lvl2pPr marL="685800" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1800" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl2pPr>
			<a:lvl3pPr marL="1143000" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1600" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl3pPr>
			<a:lvl4pPr marL="1600200" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl4pPr>
			<a:lvl5pPr marL="2057400" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl5pPr>
			<a:lvl6pPr marL="2514600" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl6pPr>
			<a:lvl7pPr marL="2971800" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl7pPr>
			<a:lvl8pPr marL="3429000" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl8pPr>
			<a:lvl9pPr marL="3886200" indent="-228600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:lnSpc>
					<a:spcPct val="90000"/>
				</a:lnSpc>
				<a:spcBef>
					<a:spcPts val="500"/>
				</a:spcBef>
				<a:buFont typeface="Arial" pitchFamily="34" charset="0"/>
				<a:buChar char="•"/>
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl9pPr>
		</p:bodyStyle>
		<p:otherStyle>
			<a:defPPr>
				<a:defRPr lang="en-US"/>
			</a:defPPr>
			<a:lvl1pPr marL="0" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl1pPr>
			<a:lvl2pPr marL="457200" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl2pPr>
			<a:lvl3pPr marL="914400" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl3pPr>
			<a:lvl4pPr marL="1371600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl4pPr>
			<a:lvl5pPr marL="1828800" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl5pPr>
			<a:lvl6pPr marL="2286000" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl6pPr>
			<a:lvl7pPr marL="2743200" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl7pPr>
			<a:lvl8pPr marL="3200400" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl8pPr>
			<a:lvl9pPr marL="3657600" algn="l" defTabSz="685800" rtl="0" eaLnBrk="1" latinLnBrk="0" hangingPunct="1">
				<a:defRPr sz="1400" kern="1200">
					<a:solidFill>
						<a:schemeClr val="tx1"/>
					</a:solidFill>
					<a:latin typeface="+mn-lt"/>
					<a:ea typeface="+mn-ea"/>
					<a:cs typeface="+mn-cs"/>
				</a:defRPr>
			</a:lvl9pPr>
		</p:otherStyle>
	</p:txStyles>
</p:sldMaster>
*/
public class SldMasterNode extends BaseNode {
	public SldMasterNode() {
		super();
	}

	/**
	 * True only if one of this master's layout ids resolves, through the "Relationship" property,
	 * to a path equal to the given one, ignoring case; a null path therefore never matches.
	 */
	public boolean hasLayout(String path){
		BaseNode nodeRs = getProperty("Relationship");
		if (nodeRs == null) 
			return false;		
		
		// Without the relationships no layout id can be resolved, so the check above returns false
		// before the list is read.
		BaseNode node = getProperty("sldLayoutIdLst");
		if(node == null  || node.childs == null) return false;
	
		Iterator<BaseNode> itr = node.childs.iterator();
		while(itr.hasNext()){
			BaseNode bNode = itr.next();
			// Every child of the list is assumed to be a SldLayoutIdNode; any other node type
			// would throw ClassCastException here.
			SldLayoutIdNode layout = (SldLayoutIdNode)bNode;
			String sId = layout.getRId();
			if (sId != null){
				// Relationship entries are keyed by their id, so the rId is used directly as a
				// property key.
				BaseNode rs = nodeRs.getProperty(sId);				
				if (rs != null) {
					String sPath = rs.getAttr("path");
					if (sPath != null){						
						if (sPath.equalsIgnoreCase(path))
							return true;
					}
				}
			}
		}
		
		return false;
	}
	
	public BgNode getBg(){
		BaseNode node = getProperty("cSld");
		if(node != null){
			CSldNode cld = (CSldNode)node;
			return cld.getBg();
		}
		return null;
	}
	
	/**
	 * Returns the first "sp" child of spTree whose placeholder type matches ignoring case; group
	 * shapes and pictures are skipped, and shapes without a type never match.
	 */
	public BaseNode getSpNodeByPh(String type){
    	BaseNode bN = getCSldNode();
	      
	    if (bN != null) {
	     	bN = bN.getProperty("spTree");
	      	if ((bN != null) && (bN.childs != null)) {
	        	Iterator<BaseNode> itr = bN.childs.iterator();
	        	while(itr.hasNext()){
	        		BaseNode i = itr.next();
	        		// Unnamed or null children occur in the tree and are skipped rather than
	        		// compared.
	        		if ((i == null) || (i.name == null))
	        			continue;
	        		if (!i.name.equalsIgnoreCase("sp"))
	        			continue;
	        		// The cast holds only because the name check above limits this to "sp" nodes.
	        		SpNode sp = (SpNode)i;
	        		String phtype = sp.getPhType();
	        		if ((phtype != null) && (phtype.equalsIgnoreCase(type))){
	        			return i;
	        		}
	        	}	        	
	        }
	    }
	    return null;
    }
	
	/**
	 * Matches a placeholder by index first; the type acts as a filter only when both the requested
	 * and the shape's type are present, so a null sType accepts any type.
	 */
	public BaseNode getSpNodeByPhIdx(String idx, String sType){
    	BaseNode bN = getCSldNode();
	      
	    if (bN != null) {
	     	bN = bN.getProperty("spTree");
	      	if ((bN != null) && (bN.childs != null)) {
	        	Iterator<BaseNode> itr = bN.childs.iterator();
	        	while(itr.hasNext()){
	        		BaseNode i = itr.next();
	        		if ((i == null) || (i.name == null))
	        			continue;
	        		if (!i.name.equalsIgnoreCase("sp"))
	        			continue;
	        		SpNode sp = (SpNode)i;
	        		String phidx = sp.getPhIdx();
	        		String phType = sp.getPhType();
	        		if ((phidx != null) && (phidx.equalsIgnoreCase(idx))){
	        			// A shape with no type matches on index alone; for example idx "1" with
	        			// sType "body" still returns a typeless shape that has idx 1.
	        			if ((sType == null) || (phType == null) || (phType.equalsIgnoreCase(sType)))
	        				return i;	        			
	        		}
	        	}	        	
	        }
	    }
	    return null;
    }
	
	public CSldNode getCSldNode() {
		BaseNode bN = getProperty("cSld");
		if (bN != null) {
			CSldNode csmNode = (CSldNode)bN;
			return csmNode;
		}
		return null;
	}
	
	public SpTreeNode getSpTree(){
		CSldNode csldNode = getCSldNode();
		if (csldNode != null){
			BaseNode spTree = csldNode.getProperty("spTree");
			if (spTree != null)
				return (SpTreeNode)spTree;
		}
		
		return null;
	}
	
	/**
	 * type chooses the style group: "title" and "body" ignoring case, and anything else falls back
	 * to otherStyle; a null type throws NullPointerException.
	 */
	public TextParagraphPropertyNode getTxStyleByLvlId(String lvlId, String type){
		TxStylesNode txStyles = getTxStyles();
		if (txStyles != null){
			DefaultTextStyleNode styles;
			
			// The sample above shows lvl1pPr to lvl9pPr in each group, so valid level ids are per
			// group.
			if (type.equalsIgnoreCase("title"))
				styles = txStyles.getTitleStyles();
		    else if (type.equalsIgnoreCase("body"))
		    	styles = txStyles.getBodyStyles();
		    else
		    	styles = txStyles.getOtherStyles();
		    
			if (styles != null)
				return styles.getTxStyleByLvlId(lvlId);
		}
		return null;
	}
	
	public TxStylesNode getTxStyles(){
		BaseNode node = getProperty("txStyles");
		if (node != null)
			return (TxStylesNode)node;
		return null;
	}
	
	/**
	 * Returns the master's own clrMap; a layout or slide override is looked up separately.
	 */
	public CTColorMappingNode getColorMapping() {
		BaseNode bN = getProperty("clrMap");
		if (bN != null) {
			CTColorMappingNode ctcmNode = (CTColorMappingNode)bN;
			return ctcmNode;
		}
		return null;
	}
	
	public BaseNode getControls() {
		BaseNode bN = getProperty("cSld");
		if (bN != null) {
			CSldNode sldNode = (CSldNode)bN;
			return sldNode.getControls();
		}
		return null;
	}
}
