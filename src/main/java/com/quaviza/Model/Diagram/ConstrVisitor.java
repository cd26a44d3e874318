/*
 * Resolves diagram layout constraints into numbers for named elements inside a parent shape box.
 * visitShape must run first: it sets the parent box (w, h, l, t, r, b), clears the per-name cache
 * and can precompute a full box for each named element. Lookups such as findConstraintNode and
 * getContraintNodeVal then try the cache and then the constraint list. They resolve a constraint
 * from an explicit value, from a referenced constraint, or from a parent property scaled by its
 * factor, and they store results back in the cache. A value of -1 means "not found" throughout.
 */
package com.quaviza.Model.Diagram;

import android.text.TextUtils;

import com.quaviza.CUtils.CUnit;
import com.quaviza.Model.BaseNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//递归访问ConstraintNode树，获取对应某一个node的约束属性如位置，w以及h等信息
public class ConstrVisitor extends NodeVisitor{
    /**
     * Constraints are searched in list order, and the indices stored in staticPropertyIdx point
     * into this list.
     */
    List<ConstraintNode> mConstraintList;//访问的约束列表
    /**
     * Scratch map from constraint type to its index in mConstraintList for the element being
     * visited. Each entry is removed once its type is used, and whatever remains is resolved
     * generically at the end of visitPropertyForName.
     */
    Map<String,Integer> staticPropertyIdx;//临时静态存储具体点的约束信息
    /**
     * Parent box rebuilt by visitShape; visitPropertyForName reads w, h, l and t from it without
     * null checks, so visitShape must run before it.
     */
    Map<String,Double> LayoutProperty;//当前父布局的属性列表，如w,h,l,t,r,b
    /**
     * Cache from element name to its resolved type/value pairs, filled by preloading and by
     * findPropertyForName and read before the constraint list is consulted.
     */
    Map<String,Map<String,Double> > LayoutPropertyMap;//存储当前的访问过的属性
    /**
     * When this is exactly 1, visitShape narrows the parent box to a width of min(width, height).
     */
    double mFAspectRatio = 0;
    /**
     * Result of getContraintNodeVal: the referenced element name and the resolved value, which is
     * -1 when unresolved.
     */
    public class ConstrVal{
        String contrRefForName = "";
        double val = 0;
    };
    ConstrVisitor(List<ConstraintNode> list,double faspectratio){
        mConstraintList = list;
        mFAspectRatio = faspectratio;
        staticPropertyIdx = new LinkedHashMap<>();
        LayoutProperty = new LinkedHashMap<>();
        LayoutPropertyMap = new LinkedHashMap<>();
    }
    /**
     * After this the parent box is empty, so visitShape must run again before any lookup.
     */
    public void reset(){
        LayoutProperty.clear();
        LayoutPropertyMap.clear();
        staticPropertyIdx.clear();
    }
    /**
     * Builds a parent box keyed by the six single-letter names that the rest of the visitor looks
     * up.
     */
    Map<String,Double> createProperty(double w, double h, double l, double t, double r, double b){
        Map<String,Double> property = new LinkedHashMap<String, Double>();
        property.put("w",w);
        property.put("h",h);
        property.put("l",l);
        property.put("t",t);
        property.put("r",r);
        property.put("b",b);
        return property;
    }
    /**
     * Resolves one constraint to a number, or -1 when no source applies. If the constraint names
     * another element and type, that matching constraint is resolved instead, with this
     * constraint's factor passed down through mLastFact. For example, fact 0.5 referring to a
     * constraint with val 10 and fact 2 gives PT2EMU(10*2*0.5).
     */
    double getRefVal(ConstraintNode consnode ,Map<String,Double> property){
        if(consnode == null)
            return -1;
        if(consnode.getRefForName() != null && consnode.getRefType() != null){
            ConstraintNode inner = findConstraintNodeInner(consnode.getRefForName(),consnode.getRefType());
            if(inner != null){
                // The factor hand-off lasts only for the recursive call; resetting mLastFact to 1
                // afterwards keeps later direct lookups of that node unscaled.
                inner.mLastFact = consnode.getFact();
                double val = getRefVal(inner,property);
                inner.mLastFact = 1;
                return val;
            }
        }
        double val = -1;
        //font size references and explicit values are converted from points
        if("primFontSz".equals(consnode.getRefType()) || consnode.getVal() != .0f ){
            val = CUnit.PT2EMU(consnode.getVal()*consnode.getFact()*consnode.mLastFact );
        }
        else if( consnode.getRefType() == null){
            if( property.containsKey(consnode.getType()) )
                val = property.get(consnode.getType()) * consnode.getFact() * consnode.mLastFact;
        }
        else if( consnode.getRefType() != null){
            if( property.containsKey(consnode.getRefType()) )
                val = property.get(consnode.getRefType()) * consnode.getFact() * consnode.mLastFact;
        }
        return val;
    }
    /**
     * Returns the cached value of type for forName multiplied by k, or -1 when either key is
     * absent.
     */
    double getPropertyVal(String forName,String type,double k ){
        if( LayoutPropertyMap.containsKey(forName) ){
            Map<String,Double> property = LayoutPropertyMap.get(forName);
            if( property.containsKey(type) ){
                return property.get(type)*k;
            }
        }
        return -1;
    }
    boolean containForName(String forName,String type ){
        boolean ret = false;
        if( LayoutPropertyMap.containsKey(forName) ){
            if( LayoutPropertyMap.get(forName).containsKey(type))
                ret = true;
        }
        return ret;
    }
    /**
     * Resolution order: the cached value for the constraint's own name and type. Next, through
     * refForName, the cached referenced value times fact, or getRefVal against the parent box.
     * Else the parent value of refType times fact. Last, only when havedefault is false, the
     * parent value of the own type. Any result other than -1 is cached under forName and type, so
     * repeat lookups hit the cache.
     */
    double findPropertyForName(ConstraintNode contsNode, boolean havedefault){
        String forName = contsNode.getForName();
        String type = contsNode.getType();
        float fact = contsNode.getFact();
        double ret = -1;
        //case to find if contains the forname and type
        if( containForName(forName,type) ){
            ret = getPropertyVal(forName,type, 1);
        }
        if( ret==-1 ){
            //case to find refForName and refType
            if( contsNode.getRefForName() != null ){
                if( containForName(contsNode.getRefForName(),contsNode.getRefType()) ){
                    ret = getPropertyVal(contsNode.getRefForName(),contsNode.getRefType(),fact);
                } else {
                    //case : take refForName value emulate
                    ret = getRefVal(contsNode,LayoutProperty);
                }
            }
            else if( contsNode.getRefType() != null && containLayoutProperty(contsNode.getRefType()) ){
                //case : to find refType
                ret = getParentVal(contsNode.getRefType(),contsNode.getFact());
            }
            // Callers that bring their own default skip this fallback, so their default is used
            // instead of the parent's same-named property.
            if( !havedefault && ret==-1 ){
                //last case : to find type in the parent layout property
                if( containLayoutProperty(type))
                    ret = getParentVal(type,fact);
            }
            if(ret != -1){
                //cache the found value for this forName
                if( LayoutPropertyMap.containsKey(forName) ){
                    Map<String,Double> property = LayoutPropertyMap.get(forName);
                    property.put(type,ret);
                } else {
                    Map<String,Double> property = new LinkedHashMap<>();
                    property.put(type,ret);
                    LayoutPropertyMap.put(forName,property);
                }
            }
        }
        return ret;
    }

    /**
     * Builds a full box for the element named by the constraint, and returns null unless the
     * constraint's type is w or h. Every constraint with that name is indexed by type; when a type
     * repeats, the later one in the list wins. A missing w or h is taken from the parent box.
     */
    Map<String ,Double> visitPropertyForName(ConstraintNode constraint){
        String forName = constraint.getForName();
        String type = constraint.getType();
        if( !("w".equals(type) || "h".equals(type)) )
            return null;
        staticPropertyIdx.clear();
        int idx = 0;
        for (ConstraintNode nodei:mConstraintList){
            if(forName.equals(nodei.getForName())){
                staticPropertyIdx.put(nodei.getType(),idx);
            }
            idx++;
        }
        Map<String ,Double> property = new LinkedHashMap<>();
        String []strwh = {"w","h"};
        for (String a:strwh){
            if( staticPropertyIdx.containsKey(a)){
                int m = staticPropertyIdx.get(a);
                property.put(a,getRefVal( mConstraintList.get(m),LayoutProperty) );
                staticPropertyIdx.remove(a);
            } else {
                property.put(a,LayoutProperty.get(a).doubleValue());
            }
        }
        String []strlrtb = {"l","t","r","b"};
        for (String a:strlrtb){
            if( staticPropertyIdx.containsKey(a)){
                int m = staticPropertyIdx.get(a);
                property.put(a,getRefVal( mConstraintList.get(m),LayoutProperty) );
                staticPropertyIdx.remove(a);
            }
        }
        // A centre constraint sets the left edge and overrides any explicit l: ctrX resolving to
        // 500 with w 200 gives l 400.
        if( staticPropertyIdx.containsKey("ctrX")){
            int m = staticPropertyIdx.get("ctrX");
            double d = getRefVal( mConstraintList.get(m),LayoutProperty);
            d -= property.get("w")/2;
            property.put("l",d);
            staticPropertyIdx.remove("ctrX");
        }
        if( staticPropertyIdx.containsKey("ctrY")){
            int m = staticPropertyIdx.get("ctrY");
            double d = getRefVal( mConstraintList.get(m),LayoutProperty);
            d -= property.get("h")/2;
            property.put("t",d);
            staticPropertyIdx.remove("ctrY");
        }
        // A missing edge comes from the opposite edge and the size, so r 900 and w 200 give l 700.
        // With neither edge, the parent's l is used, and then r = l + w; t and b follow the same
        // rule.
        if( !property.containsKey("l") && property.containsKey("r")){
            property.put("l",property.get("r")-property.get("w"));
        }else if( !property.containsKey("l"))
            property.put("l",LayoutProperty.get("l"));
        if( !property.containsKey("r") ){
            property.put("r",property.get("w")+property.get("l"));
        }
        if( !property.containsKey("t") && property.containsKey("b")){
            property.put("t",property.get("b")-property.get("h"));
        }else if( !property.containsKey("t") )
            property.put("t",LayoutProperty.get("t"));

        if( !property.containsKey("b") )
            property.put("b",property.get("h")+property.get("t"));
        // Types not handled above (anything other than w, h, l, t, r, b, ctrX and ctrY) are
        // resolved against the parent box and added only when found.
        Iterator iter = staticPropertyIdx.entrySet().iterator();
        while(iter.hasNext()){
            Map.Entry<String,Integer> item=(Map.Entry<String,Integer>)iter.next();
            double val = getRefVal(mConstraintList.get(item.getValue()),LayoutProperty);
            if(val!=-1)
                property.put(item.getKey(),val);
        }
        return property;
    }
    /**
     * Sets the parent box for a shape at x,y of size width by height and drops every cached
     * element value. With aspect ratio 1, width 800 and height 600 give a box with w 600 and l
     * 100. With preload, each named element not defined relative to another name is resolved once
     * into a full box.
     */
    public void visitShape(double x,double y,double width,double height,boolean preload){
        LayoutProperty.clear();
        if( mFAspectRatio != 1 ){
            LayoutProperty = createProperty(width,height,x,y,width,height);
        } else {
            double nParentWidth = Math.min(width,height);
            double nParentHeight = height;
            double nParentLeft = width>nParentWidth?(width-nParentWidth)/2:0;
            double nParentTop = 0;
            double nParentRight = width-nParentWidth;
            double nParentBottom = height;
            LayoutProperty = createProperty(nParentWidth,nParentHeight,nParentLeft,nParentTop,nParentRight,nParentBottom);
        }
        LayoutPropertyMap.clear();
        if(preload == false)
            return;
        for (ConstraintNode constraint:mConstraintList) {
            // A name is visited again while it is not cached. A first constraint that is not w or
            // h yields null and is not stored, so a later w or h constraint with the same name can
            // still fill the cache.
            if( LayoutPropertyMap.containsKey(constraint.getForName()))
                continue;
            // Skips constraints that reference another element by name, and ones without a name.
            if( !TextUtils.isEmpty(constraint.getRefForName()) || TextUtils.isEmpty(constraint.getForName()))
                continue;
            Map<String,Double> property = visitPropertyForName(constraint);
            if(property != null)
                LayoutPropertyMap.put(constraint.getForName(),property);
        }
    }
    /**
     * Returns the factor of the first constraint matching forName and type, or -1 when none
     * matches.
     */
    public double getFactFromConstraintNode(String forName,String type){
        double resultVal = -1;
        ConstraintNode contsNode = findConstraintNodeInner(forName,type);
        if(contsNode != null){
            resultVal = contsNode.getFact();
        }
        return resultVal;
    }
    /**
     * Returns null when no constraint matches; otherwise resolves it with the parent same-type
     * fallback enabled.
     */
    public ConstrVal getContraintNodeVal(String forName,String type){
        ConstrVal resultVal = null;
        ConstraintNode contsNode = findConstraintNodeInner(forName,type);
        if(contsNode != null){
            resultVal = new ConstrVal();
            double val = findPropertyForName(contsNode,false);
            resultVal.contrRefForName = contsNode.getRefForName();
            resultVal.val = val;
        }
        return resultVal;
    }
    /**
     * Looks up the cache first, then the matching constraint. If no constraint exists and no
     * default is given, only the parent's w or h can be used. Anything still unresolved becomes
     * defVal, so a defVal of -1 keeps -1 as the result.
     */
    public double findConstraintNode(String forName,String type ,double defVal){
        double val = -1;
        //case to find if contains the forname and type
        if( containForName(forName,type) ){
            val = getPropertyVal(forName,type, 1);
        }
        if( val == -1 ){
            boolean itemp = false;
            ConstraintNode contsVal = findConstraintNodeInner(forName,type);
            if( contsVal != null ){
                val = findPropertyForName(contsVal,defVal != -1 );
                itemp = true;
            }
            if(!itemp && defVal == -1 ){//check the w or h only
                if( LayoutProperty.containsKey(type) && (("w".equals(type) || "h".equals(type)))){
                    val = LayoutProperty.get(type);
                }
            }
        }
        if( val == -1 )
            val = defVal;
        return val;
    }
    /**
     * Returns the first match in list order, whereas visitPropertyForName keeps the last; forname
     * and type must not be null, since equals is called on them.
     */
    ConstraintNode findConstraintNodeInner(String forname,String type){
        ConstraintNode result = null;
        for (ConstraintNode nodei:mConstraintList){
            if(forname.equals(nodei.getForName())){
                if( type.equals(nodei.getType())){
                    result = nodei;
                    break;
                }
            }
        }
        return result;
    }
    double getParentVal(String filter,double fact){
        double ret = -1;
        if( LayoutProperty.containsKey(filter))
            ret = LayoutProperty.get(filter)*fact;
        return ret;
    }
    boolean containLayoutProperty(String filter){
        return LayoutProperty.containsKey(filter);
    }
    //for saving current node
    public void saveto(String forName,String type,double val){
        if( LayoutPropertyMap.containsKey(forName) ){
            Map<String,Double> property = LayoutPropertyMap.get(forName);
            property.put(type,val);
        }
    }

    @Override
    public void visit(BaseNode elltd) {

    }


    class BaseContraint{
        void loadData(){

        }
    }
    class CompositeContraint extends BaseContraint{
        @Override
        void loadData() {
            super.loadData();
        }
        public double getValFromConstraintNode(String layoutname,String contraintname){
            double retvalue = .0f;

            return retvalue;
        }
    }
}
