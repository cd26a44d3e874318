/*
 * Builds a SolidFillNode from a solid fill element. Each recognised colour child (scRGB, sRGB,
 * HSL, system, scheme or preset) is handed to its own handler, and any other child goes to the
 * generic handler from getBaseNodeHandle. onStartRootElement must run first because it creates
 * rootNode, which onEndElement later fills. When a child ends, the active handler's node is
 * attached either under the local name or, in duotone mode, under a running numeric position.
 */
package com.quaviza.Parser.FillColor;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.FillColor.SolidFillNode;
import com.quaviza.Parser.BaseNodeHandle;

import org.xml.sax.Attributes;

public class SolidFillNodeHandle extends BaseNodeHandle
{
    /**
     * When true, finished colour nodes are keyed by their order instead of by element name; only
     * the two-argument constructor can set it.
     */
    private boolean forDuoTone;
    /**
     * Next position key for duotone mode; it starts at 0, rises after each stored colour and is
     * never reset.
     */
    private int index;

    public SolidFillNodeHandle(Converter local)
    {
        super(local);
        forDuoTone = false;
        index = 0;
    }

    public SolidFillNodeHandle(Converter local, boolean forDuoTone)
    {
        super(local);
        this.forDuoTone = forDuoTone;
        index = 0;
    }

    @Override
    public void onStartElement(String uri, String localName, String name, Attributes attributes)
    {
        // Names are compared ignoring case, so "SRGBCLR" picks the same handler as "srgbClr". Each
        // branch replaces currentHandle, so only the most recently started child handler is read
        // at end time.
        if (localName.equalsIgnoreCase("scrgbClr"))
        {
            currentHandle = new ScrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("srgbClr"))
        {
            currentHandle = new SrgbClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("hslClr"))
        {
            currentHandle = new HslClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("sysClr"))
        {
            currentHandle = new SysClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("schemeClr"))
        {
            currentHandle = new SchemeClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else if (localName.equalsIgnoreCase("prstClr"))
        {
            currentHandle = new PrstClrNodeHandle(mLocal);
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
        else {
            currentHandle = getBaseNodeHandle();
            currentHandle.startRootElement(uri, localName, name, attributes);
        }
    }

    @Override
    public void onStartRootElement(String uri, String localName, String name, Attributes attributes)
    {
        rootNode = new SolidFillNode();
    }

    @Override
    public void onEndElement(String uri, String localName, String name)
    {
        BaseNode node = currentHandle.getNode();

        if (node != null)
        {
            // duotone colours are stored under their position instead of their element name
            if (forDuoTone) {
                // With two colours the keys become "0" and then "1", so both stay distinct even
                // when both elements are srgbClr.
                rootNode.addProperty(String.valueOf(index), node);
                index++;
            }
            else {
                // The key is the local name passed to this end event.
                rootNode.addProperty(localName, node);
            }
        }
    }
}
