/*
 * A tree node that is either a file or a folder. Folders keep their children in a map keyed by
 * name. The map is created on the first put, so a node that has never had a child costs no map,
 * and get, remove, getFolderItems and clear treat a missing map as empty.
 */
package com.quaviza.archiver.core.filesystem;

import java.util.Collection;
import java.util.HashMap;

public class ZLFileNode {

    public Boolean isFolder = false;
    public String name = null;
    /**
     * Stays null until the first put, so every other method checks for null first.
     */
    private HashMap<Object, ZLFileNode> map;

    public ZLFileNode() {
    }

    public ZLFileNode put(Object key, ZLFileNode value) {
        if (map == null)
            map = new HashMap<Object, ZLFileNode>();

        return map.put(key, value);
    }

    public ZLFileNode get(Object key) {
        if (map == null)
            return null;
        return map.get(key);
    }

    public ZLFileNode remove(Object key) {
        if (map == null)
            return null;
        return map.remove(key);
    }

    /**
     * Returns null, not an empty collection, for a node that has never had children. The result is
     * the map's live values view.
     */
    public Collection<ZLFileNode> getFolderItems() {
        if (map == null)
            return null;

        return map.values();
    }

    public void clear() {
        if (map == null)
            return;
        map.clear();
    }
}
