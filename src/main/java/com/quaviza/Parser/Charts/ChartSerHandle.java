/*
 * Builds a ChartSerNode for one data series by dispatching each child element to a dedicated
 * handle and filing the node it yields on the series. Values, categories, markers, series text,
 * data labels, shape properties, data points and trendlines each have their own handle. order and
 * smooth are instead read straight into attributes from their val. onEndElement stores most child
 * nodes as properties, but adds trendlines as children and keys data points by their idx.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartSerNode;
import com.quaviza.Model.Converter;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.DefaultNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartSerHandle extends BaseNodeHandle {

	public ChartSerHandle(Converter d) {
		super(d);
	}
	
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) {
		
		// val and yVal are parsed alike, and onEndElement files both under "yVal", so a series
		// holds its values under one key whichever element name the source used.
		if( name.equalsIgnoreCase("yVal") || name.equalsIgnoreCase("val") )
		{
			currentHandle = new ChartValHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("xVal") )
		{
			// X values and bubble sizes use the same value handle; only the property key chosen at
			// end time tells them apart.
			currentHandle = new ChartValHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("bubbleSize") )
		{
			currentHandle = new ChartValHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("cat") )
		{
			currentHandle = new ChartCatHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("marker") )
		{
			currentHandle = new ChartMarkerHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("tx") )
		{
			currentHandle = new ChartTxHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("dLbls") )
		{
			currentHandle = new ChartDlblsHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("spPr") )
		{
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("order") )
		{
			// For order and smooth, only the val attribute is read and copied onto the series as
			// an attribute of the same name; no child handle is started.
			String val = atts.getValue("val");
			
			if( val != null )
			{
				rootNode.addAttr("order", val);
			}
		}
		else if( name.equalsIgnoreCase("smooth") )
		{
			String val = atts.getValue("val");
			
			if( val != null )
			{
				rootNode.addAttr("smooth", val);
			}
		}
		else if( name.equalsIgnoreCase("pictureOptions") )
		{		
			// pictureOptions is parsed by DefaultNodeHandle, and its node is stored under its own
			// element name.
			currentHandle = new DefaultNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("dPt") )
		{
			currentHandle = new ChartdPtHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else if( name.equalsIgnoreCase("trendline") )
		{
			currentHandle = new ChartTrendLineHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		else
		{
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		
	}
	
	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		rootNode = new ChartSerNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		BaseNode currentNode = currentHandle.getNode();
			
		if( currentNode != null )
		{	
			if( name.equalsIgnoreCase("yVal") || name.equalsIgnoreCase("val") )
			{
				rootNode.addProperty("yVal", currentNode);
			}
			else if( name.equalsIgnoreCase("xVal"))
			{
				rootNode.addProperty("xVal", currentNode);
			}
			else if( name.equalsIgnoreCase("bubbleSize"))
			{
				rootNode.addProperty("bubbleSize", currentNode);
			}
			else if( name.equalsIgnoreCase("dPt") )
			{
				// Data points are keyed by their idx; for example, a dPt with idx "2" is stored
				// under property "2". A dPt node without idx is not attached.
				String idx = currentNode.getAttr("idx");
				
				if( idx != null )
				{
					rootNode.addProperty(idx, currentNode);
				}
			}
			else if( name.equalsIgnoreCase("trendline") )
			{
				// Trendlines are added as children rather than as properties.
				rootNode.addChild(currentNode);
			}
			else
			{
				rootNode.addProperty(name, currentNode);
			}
			
		}
			
	}

}
