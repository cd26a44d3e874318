/*
 * Parses a text style list into a DefaultTextStyleNode. Every child except extLst is sent to
 * TextParagraphPropertyNodeHandle, extLst goes to the generic handler, and each finished child is
 * attached when its element ends.
 */
package com.quaviza.Parser.TextStyle;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.TextStyle.DefaultTextStyleNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class DefaultTextStyleNodeHandle extends BaseNodeHandle{

    public DefaultTextStyleNodeHandle(Converter converter) {
        super(converter);
    }

    @Override
    public void onStartElement(String uri, String name, String qName, Attributes attributes) {
        // extLst is the only child kept out of paragraph-property parsing; the test ignores case.
        if (name.equalsIgnoreCase("extLst")) {
            currentHandle = this.getBaseNodeHandle();
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
        else {
            currentHandle = new TextParagraphPropertyNodeHandle(mLocal);
            currentHandle.startRootElement(uri, name, qName, attributes);
        }
    }

    @Override
    public void onEndElement(String uri, String name, String qName) {
        // Children are keyed by the name stored on their node, not by the element name. A child
        // that yields no node, or a node with no name, is left out.
        BaseNode childBaseNode = currentHandle.getNode();
        if (!(childBaseNode == null)) {
            String childName = childBaseNode.name;
            if (childName != null) {
                rootNode.addProperty(childName, childBaseNode);
            }
        }
    }

    @Override
    public void onStartRootElement(String uri, String name, String qName, Attributes attributes) {
        rootNode = new DefaultTextStyleNode();
    }

    @Override
    public void onCharaters(char[] ch, int start, int length) {

    }
}
