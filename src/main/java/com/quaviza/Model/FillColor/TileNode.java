/*
 * Reads tile settings as raw attribute strings (offset, scale, flip, alignment) and maps the
 * alignment keyword to one of nine integer codes.
 */
package com.quaviza.Model.FillColor;

import com.quaviza.Model.BaseNode;

// <a:tile tx="0" ty="0" sx="50000" sy="50000" flip="xy" algn="ctr"/>
/*
<xsd:complexType name="CT_TileInfoProperties">
  <xsd:attribute name="tx" type="ST_Coordinate" use="optional"/> 
  <xsd:attribute name="ty" type="ST_Coordinate" use="optional"/> 
  <xsd:attribute name="sx" type="ST_Percentage" use="optional"/> 
  <xsd:attribute name="sy" type="ST_Percentage" use="optional"/> 
  <xsd:attribute name="flip" type="ST_TileFlipMode" use="optional"/> 
  <xsd:attribute name="algn" type="ST_RectAlignment" use="optional"/> 
</xsd:complexType>
*/
public class TileNode extends BaseNode {
	/**
	 * Codes run 1 to 9 across rows, top-left to bottom-right, so the middle row is 4, 5, 6.
	 */
	public static int Tile_Algn_TopLeft = 1;
	public static int Tile_Algn_Top = 2;
	public static int Tile_Algn_TopRight = 3;
	public static int Tile_Algn_Left = 4;
	public static int Tile_Algn_Center = 5;
	public static int Tile_Algn_Right = 6;
	public static int Tile_Algn_BottomLeft = 7;
	public static int Tile_Algn_Bottom = 8;
	public static int Tile_Algn_BottomRight = 9;
	
	/**
	 * These six getters return the attribute text unparsed, or null when it is absent; per the
	 * schema above, tx and ty are coordinates and sx and sy percentages.
	 */
	public String getTx() {
		return this.getAttr("tx");
	}
	public String getTy() {
		return this.getAttr("ty");
	}
	public String getSx() {
		return this.getAttr("sx");
	}
	public String getSy() {
		return this.getAttr("sy");
	}	
	public String getFlip() {
		return this.getAttr("flip");
	}
	public String getAlgn() {
		return this.getAttr("algn");
	}		
	/**
	 * Compares the algn attribute case-insensitively against the nine keywords; a missing or
	 * unrecognised value keeps the starting TopLeft, so "CTR" gives 5 while "middle" or no
	 * attribute gives 1.
	 */
	public int getAlgnType() {
		int ret=Tile_Algn_TopLeft;
		String algn=this.getAttr("algn");
		if(algn!=null) {
			if(algn.equalsIgnoreCase("tl")) {
				ret=Tile_Algn_TopLeft;
			}
			else if(algn.equalsIgnoreCase("t")) {
				ret=Tile_Algn_Top;
			}
			else if(algn.equalsIgnoreCase("tr")) {
				ret=Tile_Algn_TopRight;
			}
			else if(algn.equalsIgnoreCase("l")) {
				ret=Tile_Algn_Left;
			}
			else if(algn.equalsIgnoreCase("ctr")) {
				ret=Tile_Algn_Center;
			}
			else if(algn.equalsIgnoreCase("r")) {
				ret=Tile_Algn_Right;
			}		
			else if(algn.equalsIgnoreCase("bl")) {
				ret=Tile_Algn_BottomLeft;
			}
			else if(algn.equalsIgnoreCase("b")) {
				ret=Tile_Algn_Bottom;
			}
			else if(algn.equalsIgnoreCase("br")) {
				ret=Tile_Algn_BottomRight;
			}		
		}
		return ret;
	}
}
