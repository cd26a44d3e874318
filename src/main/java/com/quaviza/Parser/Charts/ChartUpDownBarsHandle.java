/*
 * Accepts element callbacks and records nothing. onStartRootElement creates no root node, and the
 * child start and end callbacks have empty bodies, so none of the element's children or attributes
 * are captured here.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class ChartUpDownBarsHandle extends BaseNodeHandle
{
    public ChartUpDownBarsHandle(Converter local)
    {
        super(local);
    }

    @Override
    public void onStartElement(String tag, String name, String qName, Attributes attributes)
    {

    }

    @Override
    public void onStartRootElement(String tag, String name, String qName, Attributes attributes)
    {

    }

    @Override
    public void onEndElement(String tag, String name, String qName)
    {

    }
}
