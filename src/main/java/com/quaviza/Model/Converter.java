/*
 * Static helpers turn color nodes into "#aarrggbb" strings and copy shading and border attributes
 * from SAX attributes into new BaseNodes. A system color is resolved from its name through a fixed
 * table, or from its last-color attribute, while an HSL color is built from its hue, saturation
 * and luminance attributes. Both then pass through applyTransformColor, which reads modifiers
 * stored as numbered properties on the same node and applies them in index order. The abstract
 * members leave handle lookup, image, chart and diagram handling, shape-type bookkeeping and stop
 * control to subclasses.
 */
package com.quaviza.Model;

import android.graphics.Color;
import android.util.Log;

import com.quaviza.Model.Charts.ChartSpaceNode;
import com.quaviza.Model.Scheme.SysClrNode;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.common.OfficeException;
import com.quaviza.drawinghelper.UColor;

import java.util.HashMap;
import java.util.List;

import org.xml.sax.Attributes;

public abstract class Converter {

    /*sysClr name to its hex color value */
    private static HashMap<String, String> SysColorMap = new HashMap<String, String>(){
        {
            // The table is filled by an instance initializer of an anonymous HashMap subclass;
            // getSysClr matches names exactly, so case matters.
            put("3dDkShadow" , "#716F64");
            put("3dLight" , "#F1EFE2");
            put("activeBorder" , "#D4D0C8");
            put("activeCaption" , "#0054E3");
            put("appWorkspace" , "#808080");
            put("background" , "#004E98");
            put("btnFace" , "#ECE9D8");
            put("btnHighlight" , "#FFFFFF");
            put("btnShadow" , "#ACA899");
            put("btnText" , "#000000");
            put("captionText" , "#FFFFFF");
            put("gradientActiveCaption" , "#3D95FF");
            put("gradientInactiveCaption" , "#D8E4F8");
            put("grayText" , "#ACA899");
            put("highlight" , "#316AC5");
            put("highlightText" , "#FFFFFF");
            put("hotLight" , "#000080");
            put("inactiveBorder" , "#D4D0C8");
            put("inactiveCaption" , "#7A96DF");
            put("inactiveCaptionText" , "#D8E4F8");
            put("infoBk" , "#FFFFE1");
            put("infoText" , "#000000");
            put("menu" , "#FFFFFF");
            put("menuBar" , "#ECE9D8");
            put("menuHighlight" , "#316AC5");
            put("menuText" , "#000000");
            put("scrollBar" , "#D4D0C8");
            put("window" , "#FFFFFF");
            put("windowFrame" , "#000000");
            put("XML_windowText" , "#000000");

        }
    };

    /**
     * %08x prints all 32 bits as unsigned hex, alpha first, so an opaque color 0xFF316AC5 becomes
     * "#ff316ac5".
     */
    public static String colorToString(int color) {
        int unsignedColor = color & 0xffffffff;
        return String.format("#%08x", unsignedColor);
    }


    /**
     * Returns the color unchanged when the node has no properties; otherwise each modifier is
     * applied to a UColor and the result is read back once at the end.
     */
    public static int applyTransformColor(int color,BaseNode node){
        if(node.propertys==null)
            return color;
        UColor uc =new UColor(color);
        //apply transform
        for(int i=0;;i++){
            BaseNode value =node.getProperty(String.valueOf(i));
            if(value==null){
                //finish
                color =uc.getColor();
                break;
            }
            String key =value.name;
            // If the property value is missing or not an integer, -1 stays in place and is still
            // passed to the matching transform.
            int val =-1;
            try {
                val =Integer.parseInt(value.value);
            }catch(Exception e){
                Log.d("pptx2Html", "converter: ColorTransform exception:" + e.toString());
            }
            // Order matters: lumMod followed by lumOff scales the luminance before shifting it,
            // and a modifier name not listed below is skipped.
            if(key.equals("tint"))
                uc.applyTint(val);
            else if(key.equals("shade"))
                uc.applyShade(val);
            else if(key.equals("alpha"))
                uc.applyAlpha(val);
            else if(key.equals("lumOff"))
                uc.applyLumOff(val);
            else if(key.equals("lumMod"))
                uc.applyLumMod(val);
            else if(key.equals("satOff"))
                uc.applySatOff(val);
            else if(key.equals("satMod"))
                uc.applySatMod(val);
            else if(key.equals("hueOff"))
                uc.applyHueOff(val);
            else if(key.equals("hueMod"))
                uc.applyHueMod(val);
        }
        return color;
    }


    /**
     * The node must be a SysClrNode, otherwise the cast throws a ClassCastException, which is not
     * caught here.
     */
    public static String getSysClr(BaseNode node) {
        if(node==null)
            return null;
        SysClrNode sysClr =(SysClrNode)node;
        String val = sysClr.getAttr("val");
        String lastClr = sysClr.getAttr("lastClr");
        // Black is used when val names no entry in the table, or when neither val nor lastClr is
        // present.
        String clr = "#000000";
        int nColor ;

        // val takes precedence: lastClr is read only when val is absent, even if val is not in the
        // table.
        if (val != null) {
            String ret = SysColorMap.get(val);
            if (ret != null) {
                clr = ret;
            }
        } else {
            if (lastClr != null) {
                // lastClr is stored as bare hex digits, so the "#" prefix is needed for
                // Color.parseColor.
                clr = "#" + lastClr;
            }
        }

        // A string Color.parseColor cannot read makes the whole result null instead of falling
        // back to black; a parsed six-digit color comes back opaque, so "#000000" becomes
        // "#ff000000".
        try{
            nColor =Color.parseColor(clr);
            nColor =applyTransformColor(nColor,node);
            clr =colorToString(nColor);
        }
        catch (Exception e){
            e.printStackTrace();
            clr = null;

        }
        return clr;
    }

    /**
     * Builds the base color from the node's hue, sat and lum attributes, then applies the same
     * numbered modifiers as a system color.
     */
    public static String getHslClr(BaseNode node){
        if(node==null)
            return null;
        String s =node.getAttr("hue");
        int hue =-1;
        if(s!=null){
            try{
                hue =Integer.parseInt(s);
            }catch(Exception e){
                Log.d("pptx2Html","converter: ColorTransform exception:"+e.toString());
            }
        }
        s =node.getAttr("sat");
        int sat =-1;
        if(s!=null){
            try{
                sat =Integer.parseInt(s);
            }catch(Exception e){
                Log.d("pptx2Html","converter: ColorTransform exception:"+e.toString());
            }
        }
        s =node.getAttr("lum");
        int lum =-1;
        if(s!=null){
            try{
                lum =Integer.parseInt(s);
            }catch(Exception e){
                Log.d("pptx2Html","converter: ColorTransform exception:"+e.toString());
            }
        }
        // Any component that is absent or not an integer reaches UColor as -1.
        UColor uc =new UColor(hue,sat,lum);
        int nColor =applyTransformColor(uc.getColor(),node);
        String clr =colorToString(nColor);
        return clr;
    }


    /**
     * Builds a node holding the shading attributes found in the namespace given by
     * NodeUtil.getAttrUri(0).
     */
    public static BaseNode parseShd(Attributes atts) {
        BaseNode node = new BaseNode();

        String value = atts.getValue(NodeUtil.getAttrUri(0),"val");
        String color = atts.getValue(NodeUtil.getAttrUri(0),"color");
        String themeColor = atts.getValue(NodeUtil.getAttrUri(0),"themeColor");
        String themeTint = atts.getValue(NodeUtil.getAttrUri(0),"themeTint");
        String themeShade = atts.getValue(NodeUtil.getAttrUri(0),"themeShade");
        String fill = atts.getValue(NodeUtil.getAttrUri(0),"fill");
        String themeFill = atts.getValue(NodeUtil.getAttrUri(0),"themeFill");
        String themeFillTint = atts.getValue(NodeUtil.getAttrUri(0),"themeFillTint");
        String themeFillShade = atts.getValue(NodeUtil.getAttrUri(0),"themeFillShade");

        Log.d("docxStyleHandleHelper","val = " + value);
        Log.d("docxStyleHandleHelper","color = " + color);

        Log.d("docxStyleHandleHelper","fill = " + fill);
        // Only attributes that are present are stored, so getAttr on the result returns null for
        // the rest.
        if(value!=null)
            node.addAttr("val",value);
        if(color!=null)
            node.addAttr("color",color);
        if(themeColor!=null)
            node.addAttr("themeColor",themeColor);
        if(themeTint!=null)
            node.addAttr("themeTint",themeTint);
        if(themeShade!=null)
            node.addAttr("themeShade",themeShade);
        if(fill!=null)
            node.addAttr("fill",fill);
        if(themeFill!=null)
            node.addAttr("themeFill",themeFill);
        if(themeFillTint!=null)
            node.addAttr("themeFillTint",themeFillTint);
        if(themeFillShade!=null)
            node.addAttr("themeFillShade",themeFillShade);

        return node;
    }

    /**
     * Same approach as parseShd for border attributes: size, spacing, shadow and frame are stored
     * along with the color attributes, and absent ones are left out.
     */
    public static BaseNode parseBdr(Attributes atts) {
        BaseNode node = new BaseNode();

        String value = atts.getValue(NodeUtil.getAttrUri(0),"val");
        String color = atts.getValue(NodeUtil.getAttrUri(0),"color");
        String themeColor = atts.getValue(NodeUtil.getAttrUri(0),"themeColor");
        String themeTint = atts.getValue(NodeUtil.getAttrUri(0),"themeTint");
        String themeShade = atts.getValue(NodeUtil.getAttrUri(0),"themeShade");
        String sz = atts.getValue(NodeUtil.getAttrUri(0),"sz");
        String space = atts.getValue(NodeUtil.getAttrUri(0),"space");
        String shadow = atts.getValue(NodeUtil.getAttrUri(0),"shadow");
        String frame = atts.getValue(NodeUtil.getAttrUri(0),"frame");


        if(value!=null)
            node.addAttr("val",value);
        if(color!=null)
            node.addAttr("color",color);
        if(themeColor!=null)
            node.addAttr("themeColor",themeColor);
        if(themeTint!=null)
            node.addAttr("themeTint",themeTint);
        if(themeShade!=null)
            node.addAttr("themeShade",themeShade);
        if(sz!=null)
            node.addAttr("sz",sz);
        if(space!=null)
            node.addAttr("space",space);
        if(shadow!=null)
            node.addAttr("shadow",shadow);
        if(frame!=null)
            node.addAttr("frame",frame);
        return node;
    }


    /**
     * Subclasses supply these hooks; the static helpers above do not call any of them.
     */
    public abstract void checkIsStoped();

    public abstract BaseNodeHandle  getDrawingHandle();

    public abstract BaseNodeHandle  getTextBoxHandle();

    public abstract BaseNodeHandle  getTblNodeHandle();

    public abstract String          handleImage(String id,boolean getRation);

    public abstract ChartSpaceNode  handleChart(String id);

    public abstract BaseNode        handleDiagram(String dataId,String layoutId,String quickStyleId,String colorsId);

    public abstract void            addShapeType(String id,BaseNode node);

    public abstract BaseNode        getShapeType(String id);

    public abstract void            addShapeTypeFormula(String shapeId);

    public abstract List<String>    getShapeTypeFormula();

    public abstract void            resetShapeTypeFormula();

    public abstract void            tryStop() throws OfficeException;

    public abstract void            parseInThread(BaseNode node);

    public abstract void            parseEnd();

}
