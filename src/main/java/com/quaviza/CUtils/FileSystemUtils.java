package com.quaviza.CUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the parser's extracted parts and the saver's temporary files.
 */
public class FileSystemUtils {

    /**
     * Deletes the file at path. Returns false when path is null, nothing is there or the delete
     * fails.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        // A directory at path is deleted only when it is empty, as File.delete allows.
        return file.exists() && file.delete();
    }

    /**
     * The last component of path, e.g. "deck.pptx" for "/sdcard/docs/deck.pptx"; a path without a
     * separator is returned as it is.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // Both separators count. A path ending in a separator gives an empty name.
        int pos = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        return path.substring(pos + 1);
    }

    /**
     * Moves oldPath to newPath, replacing a file already there. Where a plain rename fails, as it
     * does across storage volumes, the file is copied and the source deleted. Returns false when
     * the source is missing or the move fails.
     */
    public static boolean renameTo(String oldPath, String newPath) {
        File src = new File(oldPath);
        File dest = new File(newPath);
        if (!src.isFile()) {
            return false;
        }
        // The target is removed first, since File.renameTo may fail onto an existing file. If that
        // delete fails, nothing is moved.
        if (dest.exists() && !dest.delete()) {
            return false;
        }
        if (src.renameTo(dest)) {
            return true;
        }
        // If the copy fails, the partial target is removed and the source is kept.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            dest.delete();
            return false;
        }
        // After a finished copy, a failed delete of the source still returns false.
        return src.delete();
    }
}
