/*
 * Builds an in-memory directory tree from slash-separated paths added with putFile, then lists the
 * children of a folder. getDirItems lists a given folder and getRootDirItems lists the top level.
 * Each path segment becomes a ZLFileNode under its parent. A segment is marked as a folder when
 * more segments follow it or when the path ends with a separator.
 */
package com.quaviza.archiver.core.filesystem;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ZLFileTree {

    private ZLFileNode rootNode = new ZLFileNode();

    public ZLFileTree() {
    }

    /**
     * Looks only at direct children of the root, so a nested name such as "a/b" is reported as not
     * a folder.
     */
    public boolean getIsDir(String nodeName) {
        ZLFileNode node = rootNode.get(nodeName);
        return node != null ? node.isFolder : false;
    }

    public void putFile(String filePath) {
        // String.split takes a regex, and trailing empty strings are dropped, so "a/b/" gives
        // ["a", "b"].
        String[] pathArr = filePath.split(File.separator);
        if (pathArr.length < 1)
            return;

        ZLFileNode node = rootNode;
        for (int index = 0; index < pathArr.length; index++) {
            // Empty segments (from a leading or doubled separator) and ".." are skipped, so
            // "/x//y" and "../x/y" both store x/y.
            if (TextUtils.isEmpty(pathArr[index]) || pathArr[index].equalsIgnoreCase(".."))
                continue;
            ZLFileNode subNode = node.get(pathArr[index]);
            if (subNode == null) {
                subNode = new ZLFileNode();
                subNode.name = pathArr[index];
                // The folder flag is set only when a node is created. For example, "a/b/" marks
                // both a and b as folders, while a later "a/b" keeps b as a folder.
                if (filePath.endsWith(File.separator) || index < pathArr.length - 1)
                    subNode.isFolder = true;
            }
            node.put(subNode.name, subNode);
            node = subNode;
        }
    }

    /**
     * Walks folderPath one segment at a time and returns an empty list as soon as a segment is
     * missing. Unlike putFile, it does not skip empty segments, so a leading separator finds
     * nothing. Example: after putFile("a/b/c.txt"), getDirItems("a", true) returns ["a/b/"].
     */
    public List<String> getDirItems(String folderPath, boolean needEndFileSeprator) {
        List<String> entries = new ArrayList<String>();

        ZLFileNode pathNode = rootNode;
        String pathPrifx = "";

        String[] pathArr = folderPath.split(File.separator);

        for (int index = 0; index < pathArr.length; index++) {
            ZLFileNode subNode = pathNode.get(pathArr[index]);
            if (subNode == null)
                return entries;
            pathNode = subNode;
            // Builds each entry's prefix from the stored names, so "a" becomes "a/".
            pathPrifx += (subNode.name + File.separator);
        }

        Collection<ZLFileNode> folderitems = pathNode.getFolderItems();
        if (folderitems == null)
            return entries;

        for (ZLFileNode node : folderitems) {
            String fileName = pathPrifx + node.name;
            if (node.isFolder && needEndFileSeprator) {
                fileName += File.separator;
            }

            entries.add(fileName);
        }

        return entries;
    }

    public List<String> getRootDirItems(boolean needEndFileSeprator) {
        List<String> entries = new ArrayList<String>();

        Collection<ZLFileNode> folderitems = rootNode.getFolderItems();
        if (folderitems == null)
            return entries;
        for (ZLFileNode node : folderitems) {
            String fileName = node.name;
            if (node.isFolder && needEndFileSeprator) {
                fileName += File.separator;
            }
            entries.add(fileName);
        }

        return entries;
    }
}
