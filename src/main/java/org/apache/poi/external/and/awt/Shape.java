package org.apache.poi.external.and.awt;

import org.apache.poi.external.and.awt.geom.PathIterator;

/**
 * An outline that can be walked segment by segment, in place of java.awt.Shape. The transform is
 * an Android matrix; null walks the outline as it is.
 */
public interface Shape {
    PathIterator getPathIterator(android.graphics.Matrix at);
}
