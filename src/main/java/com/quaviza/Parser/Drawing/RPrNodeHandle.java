/*
 * Collects character formatting into an RPrNode from two sources: plain-named attributes on the
 * element itself, read in onStartRootElement, and its child elements, handled in onStartElement.
 * Simple children are turned into attributes or small BaseNode properties on the spot. Fill and
 * hyperlink children instead start a nested handler, whose node onEndElement later stores under
 * the node's own name. Attributes of most child elements are read through the namespace from
 * NodeUtil.getAttrUri(0), while typeface and root attributes are read by plain name.
 */
package com.quaviza.Parser.Drawing;

import android.text.TextUtils;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.Drawing.RPrNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Model.TextStyle.TypeFaceNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.FillColor.GradFillNodeHandle;
import com.quaviza.Parser.FillColor.GrpFillNodeHandle;
import com.quaviza.Parser.FillColor.NoFillNodeHandle;
import com.quaviza.Parser.FillColor.PattFillNodeHandle;
import com.quaviza.Parser.FillColor.SolidFillNodeHandle;
import com.quaviza.Parser.TextStyle.HlinkClickNodeHandle;

import org.xml.sax.Attributes;

public class RPrNodeHandle extends BaseNodeHandle {

	public RPrNodeHandle(Converter local) {
		super(local);
	}

	@Override
	public void onStartElement(String uri, String localName, String name,
			Attributes attributes) {
		// rStyle, sz and szCs copy val straight into an attribute of the same name.
		if (localName.equalsIgnoreCase("rStyle")) {
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			rootNode.addAttr("rStyle", val);
		} else if (localName.equalsIgnoreCase("sz")) {
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			rootNode.addAttr("sz", val);
		} else if (localName.equalsIgnoreCase("szCs")) {
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			rootNode.addAttr("szCs", val);
		} else if (localName.equalsIgnoreCase("rFonts")) {
			// rFonts becomes one BaseNode holding whichever of cs, eastAsia, hAnsi, ascii and hint
			// are present; it is stored as the "rFonts" property right away, with no nested
			// handler.
			BaseNode node = new BaseNode();
			String cs = attributes.getValue(NodeUtil.getAttrUri(0), "cs");
			String eastAsia = attributes.getValue(NodeUtil.getAttrUri(0),
					"eastAsia");
			String hAnsi = attributes.getValue(NodeUtil.getAttrUri(0), "hAnsi");
			String ascii = attributes.getValue(NodeUtil.getAttrUri(0), "ascii");
			String hint = attributes.getValue(NodeUtil.getAttrUri(0), "hint");

			if (cs != null) {
				node.addAttr("cs", cs);
			}
			if (eastAsia != null) {
				node.addAttr("eastAsia", eastAsia);
			}
			if (hAnsi != null) {
				node.addAttr("hAnsi", hAnsi);
			}
			if (ascii != null) {
				node.addAttr("ascii", ascii);
			}
			if (hint != null) {
				node.addAttr("hint", hint);
			}

			rootNode.addProperty("rFonts", node);
		} else if (localName.equalsIgnoreCase("latin")
				|| localName.equalsIgnoreCase("ea")
				|| localName.equalsIgnoreCase("cs")
				|| localName.equalsIgnoreCase("sym")) {//字体标签 latin|ea|cs|sym
			// All latin, ea, cs and sym elements share one "typeface" list node, created by the
			// first of them. Each adds its own TypeFaceNode to that list, so several typefaces are
			// kept in arrival order.
			BaseNode typefaceList = rootNode.getProperty("typeface");
			if (typefaceList == null) {
				typefaceList = new BaseNode();
				rootNode.addProperty("typeface", typefaceList);
			}
			TypeFaceNode typeFaceNode = new TypeFaceNode();
			typefaceList.addChild(typeFaceNode);
			String typeface = attributes.getValue("typeface");
			String panose = attributes.getValue("panose");
			String charset = attributes.getValue("charset");
			String pitchFamily = attributes.getValue("pitchFamily");
			// charsetName records which element the typeface came from, for example "ea"; name and
			// panose stay null when their attributes are absent.
			typeFaceNode.charsetName = localName;
			typeFaceNode.panose = panose;
			typeFaceNode.name = typeface;
			// charset and pitchFamily are parsed only when non-empty. A non-numeric value is
			// logged and the field keeps whatever value TypeFaceNode gives it, so charset="2"
			// gives 2 while charset="x" leaves the field untouched.
			if (!TextUtils.isEmpty(charset)) {
				try {
					typeFaceNode.charset = Integer.parseInt(charset);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			if (!TextUtils.isEmpty(pitchFamily)) {
				try {
					typeFaceNode.pitchFamily = Integer.parseInt(pitchFamily);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		} else if (localName.equalsIgnoreCase("b")) {//是否粗体标签
			// Toggle values are normalized to "1" or "0": 1, true or yes in any case give "1", any
			// other value gives "0", and a missing val gives "1" because the bare element turns
			// the style on. For example, val="False" gives "0". The same rule repeats for i,
			// strike/dstrike and vanish.
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				if (val.equalsIgnoreCase("1") || val.equalsIgnoreCase("true")
						|| val.equalsIgnoreCase("yes")) {
					val = "1";
				} else {
					val = "0";
				}
			} else {
				val = "1";
			}

			rootNode.addAttr("b", val);
		} else if (localName.equalsIgnoreCase("bdr")) {//边框标签
			// Parsing of bdr is delegated to the converter, and its result is stored as the "bdr"
			// property.
			BaseNode node = mLocal.parseBdr(attributes);
			rootNode.addProperty("bdr", node);
		} else if (localName.equalsIgnoreCase("color")) {//颜色标签
			// color and u each copy only their present attributes into a fresh BaseNode, so an
			// element with none of them still yields an empty property.
			BaseNode node = new BaseNode();
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			String themeColor = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeColor");
			String themeTint = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeTint");
			String themeShade = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeShade");

			if (val != null) {
				node.addAttr("val", val);
			}
			if (themeColor != null) {
				node.addAttr("themeColor", themeColor);
			}
			if (themeTint != null) {
				node.addAttr("themeTint", themeTint);
			}
			if (themeShade != null) {
				node.addAttr("themeShade", themeShade);
			}

			rootNode.addProperty("color", node);
		} else if (localName.equalsIgnoreCase("highlight")) {//高亮显示标签
			// highlight and vertAlign are stored only when val is present.
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				rootNode.addAttr("highlight", val);
			}
		} else if (localName.equalsIgnoreCase("i")) {//是否斜体
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				if (val.equalsIgnoreCase("1") || val.equalsIgnoreCase("true")
						|| val.equalsIgnoreCase("yes")) {
					val = "1";
				} else {
					val = "0";
				}
			} else {
				val = "1";
			}
			rootNode.addAttr("i", val);
		} else if (localName.equalsIgnoreCase("strike") //单线删除线和双线删除线，将标签名称 strike 或 dstrike 作为 rPr 的属性
				|| localName.equalsIgnoreCase("dstrike")) {
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				if (val.equalsIgnoreCase("1") || val.equalsIgnoreCase("true")
						|| val.equalsIgnoreCase("yes")) {
					val = "1";
				} else {
					val = "0";
				}
			} else {
				val = "1";
			}
			// The key is the element name itself, so strike and dstrike stay separate attributes.
			rootNode.addAttr(localName, val);
		} else if (localName.equalsIgnoreCase("u")) {//下划线标签
			BaseNode node = new BaseNode();
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			String color = attributes.getValue(NodeUtil.getAttrUri(0), "color");
			String themeColor = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeColor");
			String themeTint = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeTint");
			String themeShade = attributes.getValue(NodeUtil.getAttrUri(0),
					"themeShade");

			if (val != null) {
				node.addAttr("val", val);
			}
			if (color != null) {
				node.addAttr("color", color);
			}
			if (themeColor != null) {
				node.addAttr("themeColor", themeColor);
			}
			if (themeTint != null) {
				node.addAttr("themeTint", themeTint);
			}
			if (themeShade != null) {
				node.addAttr("themeShade", themeShade);
			}

			rootNode.addProperty("u", node);
		} else if (localName.equalsIgnoreCase("vertAlign")) {//上下标标签
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				rootNode.addAttr("vertAlign", val);
			}
		} else if (localName.equalsIgnoreCase("shd")) {//底纹标签
			// shd, like bdr, is parsed by the converter.
			BaseNode node = mLocal.parseShd(attributes);
			rootNode.addProperty("shd", node);
		} else if (localName.equalsIgnoreCase("shadow")) {//阴影标签
			// shadow and textOutline always add their property node, even when none of the w14
			// attributes is found.
			BaseNode node = new BaseNode();
			String blurRad = attributes.getValue(NodeUtil.getAttrUri(0),
					"w14:blurRad");
			String dist = attributes.getValue(NodeUtil.getAttrUri(0), "w14:dist");
			String dir = attributes.getValue(NodeUtil.getAttrUri(0), "w14:dir");
			String sx = attributes.getValue(NodeUtil.getAttrUri(0), "w14:sx");
			if (blurRad != null) {
				node.addAttr("w14:blurRad", blurRad);
			}
			if (dist != null) {
				node.addAttr("w14:dist", dist);
			}
			if (dir != null) {
				node.addAttr("w14:dir", dir);
			}
			if (sx != null) {
				node.addAttr("w14:sx", sx);
			}
			rootNode.addProperty("shadow", node);
		} else if (localName.equalsIgnoreCase("textOutline")) {//线条标签
			BaseNode node = new BaseNode();
			String w = attributes.getValue(NodeUtil.getAttrUri(0), "w14:w");
			if (w != null) {
				node.addAttr("w14:w", w);
			}
			rootNode.addProperty("textOutline", node);
		} else if (localName.equalsIgnoreCase("vanish")) {//隐藏标签
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			if (val != null) {
				if (val.equalsIgnoreCase("1") || val.equalsIgnoreCase("true")
						|| val.equalsIgnoreCase("yes")) {
					val = "1";
				} else {
					val = "0";
				}
			} else {
				val = "1";
			}
			rootNode.addAttr("vanish", val);
		} else if (localName.equalsIgnoreCase("noFill")) {//无填充
			// Fill and hlinkClick children need their own nested handlers; their finished nodes
			// are stored later in onEndElement.
			currentHandle = new NoFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("solidFill")) {
			currentHandle = new SolidFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("gradFill")) {
			currentHandle = new GradFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("blipFill")) {
			currentHandle = new BlipFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("pattFill")) {
			currentHandle = new PattFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("grpFill")) {
			currentHandle = new GrpFillNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("hlinkClick")) {
			currentHandle = new HlinkClickNodeHandle(mLocal);
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else if (localName.equalsIgnoreCase("spacing")) {//字符间距标签
			// spacing and w copy val as-is into attributes of the same name.
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			rootNode.addAttr("spacing", val);
		} else if (localName.equalsIgnoreCase("w")) {//字符缩放标签
			String val = attributes.getValue(NodeUtil.getAttrUri(0), "val");
			rootNode.addAttr("w", val);
		} else if (localName.equalsIgnoreCase("rPrChange")) {//修订标签
			// rPrChange and any unrecognized child are parsed generically, so their nodes still
			// reach rootNode through onEndElement.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		} else {
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, localName, name, attributes);
		}
	}

	@Override
	public void onEndElement(String uri, String localName, String name) {
		BaseNode node = currentHandle.getNode();
		if (node != null) {
			// Nodes are keyed by their own name rather than by the ending element's local name, so
			// a fill node is filed under whatever name its handler gave it.
			String nodeName = node.name;
			rootNode.addProperty(nodeName, node);
		}
	}

	@Override
	public void onStartRootElement(String uri, String localName,
			String name, Attributes attributes) {
		// Root attributes are copied only when present, and sz, b, i, strike and lang go in
		// verbatim with no toggle normalization. For example, b="true" is stored as "true",
		// whereas a b child element with the same value would give "1".
		rootNode = new RPrNode();
		String sz = attributes.getValue("sz");
		String b = attributes.getValue("b");
		String i = attributes.getValue("i");
		String u = attributes.getValue("u");
		String strike = attributes.getValue("strike");
		String lang = attributes.getValue("lang");

		if (sz != null) {
			rootNode.addAttr("sz", sz);
		}
		if (b != null) {
			rootNode.addAttr("b", b);
		}
		if (i != null) {
			rootNode.addAttr("i", i);
		}
		// u is wrapped in a BaseNode with a val attribute so it has the same shape as the "u"
		// property built from a u child element.
		if (u != null) {
			BaseNode node = new BaseNode();
			node.addAttr("val", u);
			rootNode.addProperty("u", node);
		}
		if (strike != null) {
			rootNode.addAttr("strike", strike);
		}
		if (lang != null) {
			rootNode.addAttr("lang", lang);
		}
	}
}
