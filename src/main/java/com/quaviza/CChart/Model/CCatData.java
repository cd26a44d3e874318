/*
 * Collects chart category labels from every series of every drawing area and orders them by
 * numeric category index. initCatIndex(Collection) runs with all assets at once. It links each
 * area's data to this object, gathers the numeric keys of each series' value map into mCatIndexs,
 * and gathers the first label seen per key into a staging map. resortData then sorts the indexes
 * and builds mCatTexts aligned to them. getCatAtIndex formats a label by list position, using the
 * number format taken from the last series read.
 */
package com.quaviza.CChart.Model;

import com.quaviza.CFormatter.CFormatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CCatData {
    /**
     * Distinct category indexes parsed from value-map keys, sorted ascending once resortData runs.
     */
    private ArrayList<Integer> mCatIndexs = null;
    private ArrayList<String> mCatTexts = null;
    String mCatNumFmt;
    /**
     * Staging map from index key to the first non-null label seen; it is dropped after resortData.
     */
    private HashMap<String, String> mTempCatTexts = null;

    public int getCatCount() {
        return mCatTexts == null ? 0 : mCatTexts.size();
    }

    public int getCatIndexsCount() {
        return mCatIndexs != null ? mCatIndexs.size() : 0;
    }

    public ArrayList<Integer> getCatIndexs() {
        return mCatIndexs;
    }

    /**
     * pos is a position in the sorted list, not a category index. For example, with indexes [0, 2,
     * 5], pos 1 gives the label stored under key "2". An unbuilt list or an out-of-range pos
     * returns null instead of throwing.
     */
    public String getCatAtIndex(int pos) {
        try {
            return CFormatter.formatString(mCatTexts.get(pos), mCatNumFmt);
        } catch (NullPointerException e) {
            return null;
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public void initCatIndex(Collection<CDrawingAssets> array) {
        for (CDrawingAssets asset : array) {
            initCatIndex(asset);
        }
        // Sorting and building the text list wait until every series has been read, so all indexes
        // are known before any label is placed.
        resortData();
    }

    private void initCatIndex(CDrawingAssets asset) {
        for (int i = 0; i < asset.getAreaCount(); i++) {
            CDrawingData data = asset.getAreaData(i);
            data.setCatData(this);
            initCatIndex(data);
        }
    }

    private void initCatIndex(CDrawingData data) {
        ArrayList<CSerData> serArray = data.getSerDatas();
        for (int i = 0; i < serArray.size(); i++) {
            CSerData ser = serArray.get(i);
            addCatIndex(ser);
            addCatText(ser);
        }
    }

    private void addCatIndex(CSerData data) {
        HashMap<String, String> valueMap = data.getValMap();
        if (valueMap != null) {
            Iterator<String> keys = valueMap.keySet().iterator();
            while (keys.hasNext()) {
                // Keys that do not parse as integers keep -1 and are skipped; negative numbers
                // fail the check below the same way.
                int i = -1;
                String key = keys.next();
                try{
                    i = Integer.parseInt(key);
                }catch (Exception ignored){}

                if (mCatIndexs == null) {
                    mCatIndexs = new ArrayList<Integer>();
                }
                // The contains check keeps each index once, even when many series share it.
                if(i > -1 && !mCatIndexs.contains(new Integer(i)))
                    mCatIndexs.add(i);
            }
        }
    }

    private void addCatText(CSerData data) {
        HashMap<String, String> valueMap = data.getCatMap();
        if (valueMap != null) {
            Iterator iter = valueMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();
                if(val != null)
                {

                    if (mTempCatTexts == null) {
                        mTempCatTexts = new HashMap<String, String>();
                    }

                    // The first series that supplies a label for a key wins; later labels for that
                    // key are ignored.
                    if (!mTempCatTexts.containsKey(key)) {
                        mTempCatTexts.put(key, val);
                    }
                }
            }
        }
        // This runs once per series, so the format left in place comes from the last series read,
        // even if that series had no category map.
        mCatNumFmt = data.mCatNumFmt;
    }

    private void resortData() {
        if (mCatIndexs == null) return;

        Collections.sort(mCatIndexs);

        // Without any labels, mCatTexts stays null and getCatCount reports 0, even when indexes
        // exist.
        if (mTempCatTexts == null) {
            return;
        }
        // Example: indexes [3, 1] sort to [1, 3]. With labels {"1": "A"}, the list becomes ["A",
        // ""]. A missing label becomes an empty string, so list positions stay aligned with the
        // sorted indexes.
        for (int i = 0; i < mCatIndexs.size(); i++) {
            Integer val = mCatIndexs.get(i);
            String key = val.toString();
            String host = null;
            if (mTempCatTexts.containsKey(key)) {
                host = mTempCatTexts.get(key);
            }
            if (host == null) {
                host = "";
            }
            if (mCatTexts == null) {
                mCatTexts = new ArrayList<String>();
            }
            mCatTexts.add(host);
        }
        mTempCatTexts.clear();
        mTempCatTexts = null;
    }
}
