/*
 * Produces sequential ids of the form "base_n". getNextId and getNextSId share one counter and
 * both advance it, while getId and getSId return the last id without advancing. For example, base
 * 3 gives "3_0", then "3_1".
 */
package com.quaviza.TalmeTix.out;

public class WriterSign {
    String sign = "";
    int next = 0;
    int baseId = 0;

    public WriterSign(int slideId){
        reset(slideId);
    }
    public void reset(int slideId){
        baseId = slideId;
        sign = "";
        next = 0;
    }
    public int getNextId(){
        sign = String.format("%d_%d",baseId,next);
        next++;
        return sign.hashCode();
    }
    public int getId(){
        return sign.hashCode();
    }
    public String getSId(){
        return sign;
    }
    public String getNextSId(){
        sign = String.format("%d_%d",baseId,next);
        next++;
        return sign;
    }
}
