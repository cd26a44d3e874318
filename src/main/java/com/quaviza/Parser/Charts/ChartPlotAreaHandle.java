/*
 * Builds a ChartPlotAreaNode from a plot-area element by handing each child element to a dedicated
 * handle and collecting the node that handle produces. onStartRootElement creates the root node.
 * onStartElement picks a handle by the element's local name, compared case-insensitively, and
 * keeps it in currentHandle. onEndElement reads that handle's node and attaches it to the root as
 * a typed child or as a named property. Both methods share currentHandle, so a child's start must
 * be processed before its end.
 */
package com.quaviza.Parser.Charts;

import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartPlotAreaNode;
import com.quaviza.Model.Converter;
import com.quaviza.Model.NodeUtil;
import com.quaviza.Parser.BaseNodeHandle;
import com.quaviza.Parser.Drawing.SpPrNodeHandle;

import org.xml.sax.Attributes;

public class ChartPlotAreaHandle extends BaseNodeHandle
{

	public ChartPlotAreaHandle(Converter d) {
		super(d);
	}
	@Override
	public void onStartElement(String uri, String name, String qName,
			Attributes atts) 
	{
		
		// Every chart-group element, flat or 3D, is parsed by the same ChartInfoHandle. The chart
		// kind is recorded only later, in onEndElement, from the element name.
		if( name.equalsIgnoreCase("barChart") || name.equalsIgnoreCase("bar3DChart") || name.equalsIgnoreCase("lineChart") 
				|| name.equalsIgnoreCase("line3DChart") ||  name.equalsIgnoreCase("pieChart") || name.equalsIgnoreCase("pie3DChart") ||
				name.equalsIgnoreCase("areaChart") || name.equalsIgnoreCase("area3DChart") ||
				name.equalsIgnoreCase("scatterChart")||
				name.equalsIgnoreCase("doughnutChart")
				||name.equalsIgnoreCase("radarChart") ||
				name.equalsIgnoreCase("bubbleChart") ||
				name.equalsIgnoreCase("stockChart")
				
				)
		{
			currentHandle = new ChartInfoHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);
			
		}
		else if( name.equalsIgnoreCase("catAx") || name.equalsIgnoreCase("dateAx") )
		{
			// Date axes share the category-axis handle, and later the category-axis node type as
			// well.
			currentHandle = new ChartCatAxHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);	
		}
		else if( name.equalsIgnoreCase("valAx") )
		{
			currentHandle = new ChartValAxHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);	
		}
		else if( name.equalsIgnoreCase("layout") )
		{
			currentHandle = new ChartLayoutHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);	
		}
		else if( name.equalsIgnoreCase("spPr") )
		{
			currentHandle = new SpPrNodeHandle(mLocal);
			currentHandle.startRootElement(uri, name, qName, atts);	
		}
		else
		{
			// Names not listed above fall back to the generic handle from getBaseNodeHandle.
			// onEndElement then has a current handle whose node, if not null, is stored as a
			// property under the element name.
			currentHandle = getBaseNodeHandle();
			currentHandle.startRootElement(uri, name, qName, atts);
		}
		
	}
	
	@Override
	public void onStartRootElement(String uri, String name, String qName,
			Attributes atts) {
		// A new root is made for each plot-area element, and every node gathered in onEndElement
		// attaches to this instance.
		rootNode = new ChartPlotAreaNode();
	}

	@Override
	public void onCharaters(char[] ch, int start, int length) {

	}

	@Override
	public void onEndElement(String uri, String name, String qName) {
		
		// currentHandle is whichever handle onStartElement last assigned. A null node means
		// nothing is attached for this end tag.
		BaseNode currentNode = currentHandle.getNode();
		
		if( currentNode != null )
		{
			// The three chains below are checked independently; a name not matched by the last one is stored as a property.
			if( name.equalsIgnoreCase("barChart") || name.equalsIgnoreCase("bar3DChart") )
			{
				// 3D variants collapse to the same chartType value; for example, bar3DChart yields
				// chartType "barChart", so the node does not record whether the chart was 3D.
				currentNode.addAttr("chartType", "barChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("lineChart") || name.equalsIgnoreCase("line3DChart")  )
			{
				currentNode.addAttr("chartType", "lineChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			
			if( name.equalsIgnoreCase("pieChart") || name.equalsIgnoreCase("pie3DChart") )
			{
				currentNode.addAttr("chartType", "pieChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("scatterChart") )
			{
				currentNode.addAttr("chartType", "scatterChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			
			if( name.equalsIgnoreCase("areaChart") || name.equalsIgnoreCase("area3DChart")  )
			{
				currentNode.addAttr("chartType", "areaChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("doughnutChart") )
			{
				currentNode.addAttr("chartType", "doughnutChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("radarChart") )
			{
				currentNode.addAttr("chartType", "radarChart");	
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("bubbleChart") )
			{
				currentNode.addAttr("chartType", "bubbleChart");	
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("stockChart") )
			{				
				currentNode.addAttr("chartType", "stockChart");
				currentNode.type = NodeUtil.Node_Chart;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("valAx") )
			{				
				// Axes and layout get a distinct node type but no chartType attribute, so among
				// the root's children they are told apart from chart groups by type alone.
				currentNode.type = NodeUtil.Node_Chart_ValAx;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("catAx") || name.equalsIgnoreCase("dateAx")  )
			{				
				currentNode.type = NodeUtil.Node_Chart_CatAx;
				rootNode.addChild(currentNode);
			}
			else if( name.equalsIgnoreCase("layout") )
			{				
				currentNode.type = NodeUtil.Node_Chart_Layout;
				rootNode.addChild(currentNode);
			}
			else
			{
				rootNode.addProperty( name ,currentNode);
			}
		}
	}
}
