/*
 * Presents a map of qualified attribute names to values through the SAX Attributes interface.
 * Positional lookups walk the map's entry iterator from the start, so indexes follow the map's
 * iteration order and each lookup takes time linear in the attribute count. Name lookups go
 * straight to the map, with a suffix fallback for unprefixed names and a prefix table for a few
 * OOXML namespace URIs. Type and URI queries are not supported: they log an error and return null
 * or -1.
 */
package com.quaviza.xmlworker;

import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;
import java.util.Map;

import org.xml.sax.Attributes;

public class XMLAttributes implements Attributes {
    private static final String TAG = "XMLAttributes";
    /**
     * Keys are qualified names such as "w:val". The constructor keeps the caller's map by
     * reference, so later changes to that map show here.
     */
    private Map<String, String> mAttrs = null;
    private String mNameSpace = null;
    /**
     * Extra integer carried alongside the attributes; only the two accessors below touch it, and
     * it stays 0 until set.
     */
    private int mHFOffset;

    public XMLAttributes(Map<String, String> attrs, String namespace) {
        mAttrs = attrs;
        mNameSpace = null;
    }

    /**
     * Counts entries from zero in iteration order and returns the one at index. For a negative
     * index, or one at or past the size, the loop finds no match and null is returned. With keys
     * iterated as "w:val", "r:id", index 1 gives the "r:id" entry.
     */
    private Map.Entry<String, String> getEntryIdx(int index) {
        Map.Entry<String, String> ret = null;
        Iterator<Map.Entry<String, String>> it = mAttrs.entrySet().iterator();

        int k = 0;
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (k++ == index) {
                ret = entry;
                break;
            }
        }

        return ret;
    }

    public void setHFOffset(int offset) {
        mHFOffset = offset;
    }

    public int getHFOffset() {
        return mHFOffset;
    }

    @Override
    public int getLength() {
        return mAttrs.size();
    }

    @Override
    public String getURI(int index) {
        Log.e(TAG, "call error method getURI");
        return null;
    }

    @Override
    public String getLocalName(int index) {
        Map.Entry<String, String> entry = getEntryIdx(index);
        String key = entry.getKey();
        // For "w:val" the last colon is at 1, giving "val"; a key with no colon gives -1, so the
        // whole key is returned.
        int pos = key.lastIndexOf(':');
        return key.substring(pos + 1);
    }

    @Override
    public String getQName(int index) {
        Map.Entry<String, String> entry = getEntryIdx(index);
        return entry.getKey();
    }

    @Override
    public String getType(int index) {
        Log.e(TAG, "call error method getType");
        return null;
    }

    @Override
    public String getValue(int index) {
        Map.Entry<String, String> entry = getEntryIdx(index);
        return entry.getValue();
    }

    @Override
    public int getIndex(String uri, String localName) {
        Log.e(TAG, "call error method getIndex(String uri, String localName)");
        return -1;
    }

    @Override
    public int getIndex(String qName) {
        // Counts positions in the same iteration order as getEntryIdx. When no key matches, the
        // result is -1.
        Iterator<Map.Entry<String, String>> it = mAttrs.entrySet().iterator();

        int k = 0;
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (TextUtils.equals(entry.getKey(), qName)) {
                return k;
            }
            k++;
        }
        return -1;
    }

    @Override
    public String getType(String uri, String localName) {
        Log.e(TAG, "call error method getType(String uri, String localName)");
        return null;
    }

    @Override
    public String getType(String qName) {
        Log.e(TAG, "call error method getType(String qName)");
        return null;
    }

    @Override
    public String getValue(String uri, String localName) {
        // Map known OOXML namespace URIs to their usual prefixes
        if (TextUtils.equals(uri, "http://schemas.openxmlformats.org/drawingml/2006/main")) {
            localName = "a:" + localName;
        } else if (TextUtils.equals(uri,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
            localName = "r:" + localName;
        } else if (TextUtils.equals(uri, "http://schemas.openxmlformats.org/presentationml/2006/main")) {
            localName = "p:" + localName;
        } else if (TextUtils.equals(uri, "http://schemas.openxmlformats.org/wordprocessingml/2006/main")) {
            localName = "w:" + localName;
        } else if (TextUtils.equals(uri,
                "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing")) {
            localName = "wp:" + localName;
        } else if (TextUtils.equals(uri,
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing")) {
            localName = "v:" + localName;
        }

        // Only an exact key match counts here. An unlisted URI leaves localName unprefixed, and no
        // suffix fallback is tried.
        return mAttrs.get(localName);
    }

    @Override
    public String getValue(String qName) {
        String ret = mAttrs.get(qName);
        if (ret != null)
            return ret;
        // The suffix scan runs only for names without a colon. It returns the first entry in
        // iteration order whose text after its last colon matches, so "val" finds "w:val"; a
        // prefixed name with no exact key gives null.
        int pos = qName.lastIndexOf(':');
        if (pos == -1) {
            Iterator<Map.Entry<String, String>> it = mAttrs.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                pos = key.lastIndexOf(':');
                if (TextUtils.equals(key.substring(pos + 1), qName)) {
                    return entry.getValue();
                }
            }
        }
        return null;
    }
}
