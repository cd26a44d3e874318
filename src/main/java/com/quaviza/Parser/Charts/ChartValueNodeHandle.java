/*
 * Collects the character data of a value element into a ChartValueNode.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Charts.ChartValueNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartValueNodeHandle extends BaseNodeHandle
{

    public ChartValueNodeHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {
        rootNode = new ChartValueNode();
    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {

    }

    @Override
    public void onCharaters(char[] chars, int start, int length)
    {
        String str = new String(chars, start, length);
        // SAX may deliver one text run in several characters calls, so the pieces are
        // concatenated; for example, "12" then ".5" gives "12.5". The first piece is taken as it
        // is while value is still null.
        if(rootNode.value == null){
            rootNode.value = str;
        }else {
            rootNode.value = rootNode.value.concat(str);
        }
    }
}
