/*
 * Opens a PowerPoint package archive, parses its XML parts into model nodes on demand, and hands
 * slides to a converter that builds TxSlide objects. preParse must run first: it indexes the
 * archive entries by name, creates the shared XMLParser, and reads the relationship, presentation,
 * theme, table-style and slide-master parts in dependency order. Each slide is then parsed lazily
 * through genLocalSlide and processSlide, and layouts are cached in pptxFileNode. The current*
 * context fields are set while a part is parsed and cleared afterwards, so handleImage,
 * handleChart and the diagram methods resolve relationship ids against the right part. doSlide
 * writes edited slide XML back into the archive, and saveto stores the result.
 */
package com.quaviza.TalmeTix.Parser;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CUtils.FileSystemUtils;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Charts.ChartSpaceNode;
import com.quaviza.Model.Diagram.DataModelNode;
import com.quaviza.Model.Diagram.DiagramConverter;
import com.quaviza.Model.Diagram.DiagramsRelationShipNode;
import com.quaviza.Model.Drawing.SpTreeNode;
import com.quaviza.Model.Geom.AvLstNode;
import com.quaviza.Model.Geom.BaseGeomNode;
import com.quaviza.Model.Geom.GdLstNode;
import com.quaviza.Model.Geom.GdNode;
import com.quaviza.Model.Geom.GeomRectNode;
import com.quaviza.Model.Geom.PathLstNode;
import com.quaviza.Model.Geom.PathNode;
import com.quaviza.Model.NodeUtil;
import com.quaviza.TalmeTix.Model.LayoutRelationShipNode;
import com.quaviza.TalmeTix.Model.PPTXFileNode;
import com.quaviza.TalmeTix.Model.Presentation.SldIdNode;
import com.quaviza.TalmeTix.Model.Presentation.SldMasterIdNode;
import com.quaviza.TalmeTix.Model.PresentationPartNode;
import com.quaviza.TalmeTix.Model.PresentationRelationShipPartNode;
import com.quaviza.TalmeTix.Model.RootRelationShipNode;
import com.quaviza.TalmeTix.Model.SldMaster.SldMasterMgrNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldLayoutMgrNode;
import com.quaviza.TalmeTix.Model.SldMgr.SldMgrNode;
import com.quaviza.TalmeTix.Model.SldRelationShipPartNode;
import com.quaviza.TalmeTix.Model.VmlDrawingHandle;
import com.quaviza.TalmeTix.PresetGen.PresetShapeDefinitonsPartHandle;
import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.TalmeTix.html.PPTX2HtmlConverter;
import com.quaviza.TalmeTix.out.PPTXWriter;
import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.Parser.Charts.ChartPartHandle;
import com.quaviza.Parser.Diagram.DataFileHandle;
import com.quaviza.Parser.Diagram.DiagramFileHandle;
import com.quaviza.Parser.Diagram.DiagramsRelationShipPartHandle;
import com.quaviza.Parser.Diagram.DrawingFileHandle;
import com.quaviza.Parser.ThemePartHandle;
import com.quaviza.archiver.core.filesystem.MttArchive;
import com.quaviza.archiver.manager.IMttArchiver;
import com.quaviza.common.ContextWrapper;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.common.OfficeException;
import com.quaviza.xmlworker.XMLParserException;
import com.quaviza.xmlworker.parser.XMLParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class PPTXParser 
{
	public static  String JsLibraryFolderName="pptxJsLibrarys";
	public static  String JsLibrary="pptxJsLibrarys.zip";
	public static boolean DEBUG=false;
	/**
	 * Opened package archive; set by initZipFile and closed and nulled by ParserEnd. saveto and
	 * getZipErr call straight into it.
	 */
	private  MttArchive archive=null;
	/**
	 * Archive entries keyed by their long name, which has no leading '/'. It is filled once in
	 * initZipFile, and every stream and extract lookup here goes through it.
	 */
	private HashMap<String,IMttArchiver> partStreamArrays=null;
	/**
	 * Shared parser for the main parts. Each use registers one handler, parses, and removes the
	 * handler before the next part, so handlers never receive another part's events.
	 */
	private XMLParser xmlParser=null;
	private String imagePath="";
	/**
	 * Root of the parsed model. It is recreated by preParsePPTX and holds the relationship,
	 * presentation, theme, style and master nodes, plus the layout cache and image-URI cache.
	 */
	public PPTXFileNode pptxFileNode=null;
	public int currentPageId=1;  
	/**
	 * Relationship contexts for the part being parsed. handleImage checks them in a fixed priority
	 * order to turn an rId into an archive path, and each setter here clears its own field once
	 * its part is done.
	 */
	public SldMgrNode currentSldMgrNode=null;
	public SldLayoutMgrNode currentSldLayoutMgrNode=null;
	public SldMasterMgrNode currentSldMasterMgrNode=null;
	public DiagramsRelationShipNode currentDiagramsRelationShipNode=null;
	public PresentationRelationShipPartNode  currentThemeRelationNode=null;
	/**
	 * Set only while processChart parses a chart part, so that image ids inside the chart resolve
	 * through the chart's own relationships.
	 */
	public LayoutRelationShipNode currentChartRelationNode=null;
	public int currentImageId=1;
	/**
	 * Cooperative cancel flag. Only checkIsStoped acts on it, at the start of processSlide and of
	 * master processing.
	 */
	private boolean isStoped=false;
	/**
	 * Converter passed into every part handler. It also turns a parsed slide into a TxSlide, so
	 * genLocalSlide returns null until this is set.
	 */
	private PPTX2HtmlConverter m_pConverter=null;
	public OfficeErrorCode errorCode=OfficeErrorCode.ErrorCode_UNDEFINE;
	public boolean bUpdateUI=false;
	/**
	 * Keys are the paths of ".org" backup files that doSlide has extracted. The map tells later
	 * doSlide calls to read the backup and tells clearTempFile what to delete.
	 */
	HashMap<String,Boolean> modifidSlideMap=new HashMap<String,Boolean>();
	public void setConverter(PPTX2HtmlConverter pHandle)
	{
		m_pConverter=pHandle;
	}
	
	private ContextWrapper mContext;
	
	/**
	 * The context supplies the asset manager for default table styles and is passed to every
	 * SldMgrNode created per slide.
	 */
	public PPTXParser(ContextWrapper context)
	{
		mContext = context;
	}
	
	/**
	 * Only records the request. Parsing stops at the next checkIsStoped call, not at once.
	 */
	public void setStop(boolean bStop)
	{
		isStoped=bStop;
	}
	
	public boolean isStoped()
	{
		return isStoped;
	}
	
	/**
	 * When stop was requested, this dereferences a null node. The resulting NullPointerException
	 * unwinds out of processSlide or processSlideMasterPart and their callers.
	 */
	public void checkIsStoped()
	{
		if(isStoped)
		{
			BaseNode nodeCrash=null;
			nodeCrash.childs.clear();
		}
	}
	/**
	 * Strips one leading '/' so "/ppt/slides/slide1.xml" matches the key "ppt/slides/slide1.xml",
	 * then reopens that entry. The path must name an existing entry.
	 */
	public void  refreshZipStream(String path)
	{
		if(path!=null && path.charAt(0)=='/')
		{
			path=path.substring(1);	  
		}
		IMttArchiver ar=partStreamArrays.get(path);
		ar.reOpen();

	}
	/**
	 * Extracts one entry to dest and returns true only when extractFile reports 0. Any exception,
	 * including a missing entry, yields false, which lets doSlide fall back to reading straight
	 * from the archive.
	 */
	private boolean  arExtral(String path,String dest)
	{
		if(path!=null && path.charAt(0)=='/')
		{
			path=path.substring(1);	  
		}
		IMttArchiver ar=partStreamArrays.get(path);
		int rst=0;
		try{
		    // Removes any earlier file at dest so the extraction writes a fresh copy.
		    FileSystemUtils.deleteFile(dest);
		    rst=ar.extractFile(dest);
		}catch(Exception e)
		{
			return false ;
		}
		if(rst==0)return true;
		return false;
	}
	/**
	 * Returns an open stream for a named entry, or null when the name is not in the archive or
	 * opening fails. The caller owns the stream and must close it.
	 */
	private InputStream getStream(String path)
	{
		
		if(path!=null && path.charAt(0)=='/')
		{
			path=path.substring(1);	  
		}
		Log.d("pptx2Html", "path="+path);
		InputStream stream=null;
		IMttArchiver ar=partStreamArrays.get(path);
		if(ar!=null)
		{
			try {
				stream=ar.getInputStream();
			} catch (IOException e) {
				e.printStackTrace();
				stream=null;
			}
		}
		return stream;
	}
	/**
	 * Closes the archive and drops the entry map and parser. After this, preParse must run again
	 * before any other parse or stream call.
	 */
	public void  ParserEnd()
	{
		try
		{
			if(archive!=null)
			{
				archive.closeFile();
				archive = null;
			}
		}catch(Exception exc)
		{
			exc.printStackTrace();
			archive=null;
		}
		if(partStreamArrays!=null)
	      partStreamArrays=null;
		if(xmlParser!=null)
		    xmlParser=null;
	}
	/**
	 * Required entry point; the three steps must run in this order because preParsePPTX reads
	 * through the entry map and parser that the first two create. Missing or unreadable files
	 * surface as OfficeException.
	 */
	public void preParse(String sFile) throws OfficeException
	{
		Log.d("pptx","preParse begin");
	    initZipFile(sFile);
	    initSax();
	    preParsePPTX();
	    Log.d("pptx","preParse End");
	}
	
	public void setImagePath(String path)
	{
		this.imagePath=path;
	}
   
	/**
	 * Builds a text table from 48 bitmaps read from imagePath/testPattern into
	 * PatternFillType.log. Each bitmap becomes one byte array of 64 flags taken from an 8x8 pixel
	 * block. Any exception ends the run without a message.
	 */
	private void autoCreatePatternFillFile()
	{
		try
		{
			String path=imagePath+"/testPattern";
			File file = new File(path, "PatternFillType.log");
			FileWriter writer = new FileWriter(file, false);
			writer.write("This file is auto created "+"\n");
			// File index i names both the source bitmap and the label written above its array, for
			// example "5.bmp" for i = 5.
			for (int i=1;i<=48;i++)
			{
				String fileName="幻灯片"+i+".bmp";
				String shortName=i+".bmp";
				String filePath=path+"/"+fileName;
				BitmapFactory.Options opt= new BitmapFactory.Options();
		        opt.inScaled=false; //禁止缩放
				Bitmap source = BitmapFactory.decodeFile(filePath, opt);
				// The block spans x 278 to 285 and y 123 to 130, row by row, so 64 values are
				// written.
				int x=278;int y=123;
			    int count=8;
			    writer.write(shortName+"\n");
			    writer.write("byte data[] = {");
			    for (int pixel_y=y;pixel_y<y+count;pixel_y++)
			    {
			    	for (int pixel_x=x;pixel_x<x+count;pixel_x++)
				    {
			    	    // A comma goes before every value except the first one, at (278,123), so
			    	    // the array literal stays well formed.
			    	    if(pixel_x!=x || pixel_y!=y)
			    	    {
			    	    	 writer.write(",");
			    	    }
			    	    int pColor=source.getPixel(pixel_x, pixel_y);
			    	    // getPixel returns a packed ARGB int. Only pixels equal to -65536 write 1,
			    	    // and any other colour writes 0.
			    	    if(pColor==-65536)
			    	    {
			    	    	writer.write("1");
			    	    }else
			    	    {
			    		    writer.write("0");
			    	    }
				    }
			    }
			    writer.write("};\n");
			    writer.write("return data;\n");
			    writer.write("\n");
			}
			writer.flush();
			writer.close();
		}catch(IOException e)
		{
		}catch(Exception e)
		{
		}
	}
	/**
	 * Writes PresetShapeHelper.java into imagePath from the shape list held by a
	 * PresetShapeDefinitonsPartHandle. The generated class fills a static map on first use, with
	 * one block per geometry, and looks shapes up by exact name. It returns early when the handle
	 * yields no node or no children, and it only logs exceptions.
	 */
	private void  autoCreatePresetShapeFile2()
	{
		try
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile begin");
			String partName="presetShapeDefinitions.xml";
			String partUrl="file://"+imagePath+"/"+partName;
			PresetShapeDefinitonsPartHandle handle=new PresetShapeDefinitonsPartHandle(m_pConverter);
			xmlParser.addListener(handle);
			xmlParser.removeListener(handle);
			Log.d("pptx2Html","autoCreatePresetShapeFile parse");
			BaseNode node=handle.getNode();
			if(node==null || node.childs==null)return;
			Log.d("pptx2Html","autoCreatePresetShapeFile node size:"+node.childs.size());
			File file = new File(imagePath, "PresetShapeHelper.java");
			FileWriter writer = new FileWriter(file, false);
			writer.write("package com.TalmeTix.Model.Geom; \n");
			writer.write(" \n");
			writer.write("//Note:"+"\n");
			writer.write("//This File is auto generated. Please do not modify it."+"\n");
			writer.write("//Author:jdoe "+"\n");
			writer.write("//End Note. "+"\n");
			writer.write("\n");
			writer.write("import java.util.HashMap; \n");
			writer.write("import java.util.Map; \n");
			writer.write("\n");
			writer.write("public class PresetShapeHelper "+"\n");
			writer.write("{"+"\n");
			// Generated cache: getShapes builds it once, and later calls return the same map.
			writer.write("	public static Map<String,BaseGeomNode> g_shapes = null;\n");
			writer.write("	\n");
			writer.write("	public static Map<String,BaseGeomNode> getShapes()"+"\n");
			writer.write("	{"+"\n");
			writer.write("		if(g_shapes!=null)return g_shapes;\n");
			writer.write("		g_shapes= new HashMap<String,BaseGeomNode>();\n");
			
			Iterator<BaseNode> itr= node.childs.iterator();
			while(itr.hasNext())
			{
				BaseNode temp=itr.next();
				if(temp==null)continue;
				// Each child is cast to BaseGeomNode, so a child of another type throws
				// ClassCastException and ends generation in the catch below.
				BaseGeomNode geom=(BaseGeomNode)temp;
				Log.d("pptx2Html","autoCreatePresetShapeFile Geom:"+geom.name);
				writer.write("		if(true)\n");
				writer.write("		{"+"\n");
				writer.write("			BaseGeomNode node = new BaseGeomNode();\n");
				AvLstNode avLst=geom.getAvLstNode();
				if(avLst!=null && avLst.childs!=null)
				{
					Iterator<BaseNode> itrAv=avLst.childs.iterator();
					while(itrAv.hasNext())
					{
						BaseNode baseAv=itrAv.next();
						if(baseAv==null)continue;
						GdNode gd=(GdNode)baseAv;
						String name=gd.getAttr("name");
						String fmla=gd.getAttr("fmla");
						if(name!=null && fmla!=null)
						{
							// Adjust values and guide formulas are emitted as string literals in
							// list order. Entries missing a name or a formula are skipped.
							writer.write("			node.addAv(\""+name+"\",\""+fmla+"\");\n");
						}
					}
				}	
				GdLstNode gdLst=geom.getGdLstNode();
				if(gdLst!=null && gdLst.childs!=null)
				{
					Iterator<BaseNode> itr2=gdLst.childs.iterator();
					while(itr2.hasNext())
					{
						BaseNode baseGd=itr2.next();
						if(baseGd==null)continue;
						GdNode gd=(GdNode)baseGd;
						String name=gd.getAttr("name");
						String fmla=gd.getAttr("fmla");
						if(name!=null && fmla!=null)
						{
							writer.write("			node.addGd(\""+name+"\",\""+fmla+"\");\n");
						}
					}
				}	
				GeomRectNode geomRect=geom.getGeomRect();
				if(geomRect!=null)
				{
					String l=geomRect.getAttr("l");
					String t=geomRect.getAttr("t");
					String b=geomRect.getAttr("b");
					String r=geomRect.getAttr("r");
					if(l!=null && t!=null && b!=null && r!=null)
					{
						// The rectangle is read as l, t, b, r but emitted in l, t, r, b order, and
						// it is written only when all four are present.
						writer.write("			node.addRect(\""+l+"\",\""+t+"\",\""+r+"\",\""+b+"\");\n");
					}
				}
				
				PathLstNode pathLst=geom.getPathLstNode();
				
				if(pathLst!=null && pathLst.childs!=null)
				{
					Iterator<BaseNode> itr2=pathLst.childs.iterator();
					while(itr2.hasNext())
					{
						Object object=itr2.next();
						if(object==null)continue;
						PathNode path=(PathNode)object;
						String w=path.getAttr("w");
						String h=path.getAttr("h");
						String fill=path.getAttr("fill");
						String stroke=path.getAttr("stroke");
						// Absent attributes become the bare word null in the generated call, and
						// present ones are quoted. For example, w="21600" with no fill gives
						// addPathReturn("21600",…,null,…).
						if(w==null)w="null"; else w="\""+w+"\"";
						if(h==null)h="null"; else h="\""+h+"\"";
						if(fill==null)fill="null"; else fill="\""+fill+"\"";
						if(stroke==null)stroke="null"; else stroke="\""+stroke+"\"";
						writer.write("			if(true)\n");
						writer.write("			{\n");
						// Path commands are emitted in document order. Command names are matched
						// case-insensitively, and any name not listed below is silently dropped.
						writer.write("				PathNode path = node.addPathReturn("+w+","+h+","+fill+","+stroke+");\n");
						if(path.childs!=null)
						{
							Iterator<BaseNode> itr3=path.childs.iterator();
							while(itr3.hasNext())
							{
								Object object1=itr3.next();
								if(object1==null)continue;
								BaseNode pathItem=(BaseNode)object1;
								if(pathItem.name==null)continue;
								String name=pathItem.name;
								// lnTo and moveTo use their first child point; cubicBezTo uses
								// three points and quadBezTo two. Each command is written only
								// when every needed coordinate is present.
								if(name.equalsIgnoreCase("close"))
								{
									writer.write("				path.addClose();\n");
								}else if(name.equalsIgnoreCase("lnTo"))
								{
									BaseNode pt=pathItem.getChildAtIndex(0);
									if(pt!=null)
									{
										String x=pt.getAttr("x");
										String y=pt.getAttr("y");
										if(x!=null && y!=null)
										{
											writer.write("				path.addLnTo(\""+x+"\",\""+y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("moveTo"))
								{
									BaseNode pt=pathItem.getChildAtIndex(0);
									if(pt!=null)
									{
										String x=pt.getAttr("x");
										String y=pt.getAttr("y");
										if(x!=null && y!=null)
										{
											writer.write("				path.addMoveTo(\""+x+"\",\""+y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("arcTo"))
								{
									String wR=pathItem.getAttr("wR");
									String hR=pathItem.getAttr("hR");
									String stAng=pathItem.getAttr("stAng");
									String swAng=pathItem.getAttr("swAng");
									if(wR!=null && hR!=null && stAng!=null && swAng!=null)
									{
										writer.write("				path.addArcTo(\""+wR+"\",\""+hR+"\",\""+stAng+"\",\""+swAng+"\");\n");
									}
								}else if(name.equalsIgnoreCase("cubicBezTo"))
								{
									BaseNode pt1=pathItem.getChildAtIndex(0);
									BaseNode pt2=pathItem.getChildAtIndex(1);
									BaseNode pt3=pathItem.getChildAtIndex(2);
									if(pt1!=null && pt2!=null && pt3!=null)
									{
										String pt1x=pt1.getAttr("x");
										String pt1y=pt1.getAttr("y");
										String pt2x=pt2.getAttr("x");
										String pt2y=pt2.getAttr("y");
										String pt3x=pt3.getAttr("x");
										String pt3y=pt3.getAttr("y");
										if(pt1x!=null && pt1y!=null && pt2x!=null && pt2y!=null && pt3x!=null && pt3y!=null)
										{
											writer.write("				path.addCubicBezTo(\""+pt1x+"\",\""+pt1y+"\",\""+pt2x+"\",\""+pt2y+"\",\""+pt3x+"\",\""+pt3y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("quadBezTo"))
								{
									BaseNode pt1=pathItem.getChildAtIndex(0);
									BaseNode pt2=pathItem.getChildAtIndex(1);
									if(pt1!=null && pt2!=null)
									{
										String pt1x=pt1.getAttr("x");
										String pt1y=pt1.getAttr("y");
										String pt2x=pt2.getAttr("x");
										String pt2y=pt2.getAttr("y");
									
										if(pt1x!=null && pt1y!=null && pt2x!=null && pt2y!=null)
										{
											writer.write("				path.addQuadBezTo(\""+pt1x+"\",\""+pt1y+"\",\""+pt2x+"\",\""+pt2y+"\");\n");
										}
									}
								}
							}
						}
						
						writer.write("			}\n");
					}
				}
				
				// The geometry name becomes the map key, so two geometries with the same name
				// leave only the later one in the map.
				writer.write("			g_shapes.put(\""+geom.name+"\",node);\n");
				writer.write("		}\n");
				
			}
			writer.write("		return g_shapes;\n");
			writer.write("	}\n");

			writer.write("	\n");
			
			writer.write("	public static BaseGeomNode getGeomByType(String sType)\n");
			writer.write("	{\n");
			writer.write("		Map<String,BaseGeomNode> shapes = getShapes();\n");
			writer.write("		if(shapes!=null && shapes.containsKey(sType))\n");
			writer.write("		{\n");
			writer.write("			return shapes.get(sType);\n");
			writer.write("		}\n");
			writer.write("		return null;\n");
			writer.write("	}\n");
			writer.write("}\n");
			writer.flush();
			writer.close();
		}catch(IOException e)
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile Exception:"+e.toString());
			e.printStackTrace();
		}catch(Exception e)
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile Exception:"+e.toString());
			e.printStackTrace();
		}
	}
	/**
	 * Generates the same PresetShapeHelper.java as the previous method, but as one getGeomByType
	 * method with an if / else-if chain. Each geometry name is compared case-insensitively, and
	 * the matching branch builds a new BaseGeomNode on every call. Unmatched names fall through to
	 * return null.
	 */
	private void  autoCreatePresetShapeFile()
	{
		try
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile begin");
			String partName="presetShapeDefinitions.xml";
			String partUrl="file://"+imagePath+"/"+partName;
			PresetShapeDefinitonsPartHandle handle=new PresetShapeDefinitonsPartHandle(m_pConverter);
			xmlParser.addListener(handle);
			xmlParser.removeListener(handle);
			Log.d("pptx2Html","autoCreatePresetShapeFile parse");
			BaseNode node=handle.getNode();
			if(node==null || node.childs==null)return;
			Log.d("pptx2Html","autoCreatePresetShapeFile node size:"+node.childs.size());
			File file = new File(imagePath, "PresetShapeHelper.java");
			FileWriter writer = new FileWriter(file, false);
			writer.write("package com.TalmeTix.Model.Geom; \n");
			writer.write(" \n");
			writer.write("//Note:"+"\n");
			writer.write("//This File is auto generated. Please do not modify it."+"\n");
			writer.write("//Author:jdoe "+"\n");
			writer.write("//End Note. "+"\n");
			writer.write("\n");
			writer.write("public class PresetShapeHelper "+"\n");
			writer.write("{"+"\n");
	
			writer.write("	public static BaseGeomNode getGeomByType(String sType)"+"\n");
			writer.write("	{"+"\n");
			boolean bFirst=true;
			Iterator<BaseNode> itr= node.childs.iterator();
			while(itr.hasNext())
			{
				BaseNode temp=itr.next();
				if(temp==null)continue;
				BaseGeomNode geom=(BaseGeomNode)temp;
				Log.d("pptx2Html","autoCreatePresetShapeFile Geom:"+geom.name);
				// The first geometry opens the chain with "if", and every later one uses "else
				// if", so at most one branch runs.
				if(bFirst)
				{
				   writer.write("		if(sType.equalsIgnoreCase(\""+geom.name+"\"))\n");
				   bFirst=false;
				}else 
				{
			     	writer.write("		else if(sType.equalsIgnoreCase(\""+geom.name+"\"))\n");
				}
				writer.write("		{"+"\n");
				writer.write("			BaseGeomNode node = new BaseGeomNode();\n");
				AvLstNode avLst=geom.getAvLstNode();
				if(avLst!=null && avLst.childs!=null)
				{
					Iterator<BaseNode> itrAv=avLst.childs.iterator();
					while(itrAv.hasNext())
					{
						BaseNode baseAv=itrAv.next();
						if(baseAv==null)continue;
						GdNode gd=(GdNode)baseAv;
						String name=gd.getAttr("name");
						String fmla=gd.getAttr("fmla");
						if(name!=null && fmla!=null)
						{
							writer.write("			node.addAv(\""+name+"\",\""+fmla+"\");\n");
						}
					}
				}	
				GdLstNode gdLst=geom.getGdLstNode();
				if(gdLst!=null && gdLst.childs!=null)
				{
					Iterator<BaseNode> itr2=gdLst.childs.iterator();
					while(itr2.hasNext())
					{
						BaseNode baseGd=itr2.next();
						if(baseGd==null)continue;
						GdNode gd=(GdNode)baseGd;
						String name=gd.getAttr("name");
						String fmla=gd.getAttr("fmla");
						if(name!=null && fmla!=null)
						{
							writer.write("			node.addGd(\""+name+"\",\""+fmla+"\");\n");
						}
					}
				}	
				GeomRectNode geomRect=geom.getGeomRect();
				if(geomRect!=null)
				{
					String l=geomRect.getAttr("l");
					String t=geomRect.getAttr("t");
					String b=geomRect.getAttr("b");
					String r=geomRect.getAttr("r");
					if(l!=null && t!=null && b!=null && r!=null)
					{
						writer.write("			node.addRect(\""+l+"\",\""+t+"\",\""+r+"\",\""+b+"\");\n");
					}
				}
				
				PathLstNode pathLst=geom.getPathLstNode();
				
				if(pathLst!=null && pathLst.childs!=null)
				{
					Iterator<BaseNode> itr2=pathLst.childs.iterator();
					while(itr2.hasNext())
					{
						Object object=itr2.next();
						if(object==null)continue;
						PathNode path=(PathNode)object;
						String w=path.getAttr("w");
						String h=path.getAttr("h");
						String fill=path.getAttr("fill");
						String stroke=path.getAttr("stroke");
						if(w==null)w="null"; else w="\""+w+"\"";
						if(h==null)h="null"; else h="\""+h+"\"";
						if(fill==null)fill="null"; else fill="\""+fill+"\"";
						if(stroke==null)stroke="null"; else stroke="\""+stroke+"\"";
						writer.write("			if(true)\n");
						writer.write("			{\n");
						writer.write("				PathNode path = node.addPathReturn("+w+","+h+","+fill+","+stroke+");\n");
						if(path.childs!=null)
						{
							Iterator<BaseNode> itr3=path.childs.iterator();
							while(itr3.hasNext())
							{
								Object object1=itr3.next();
								if(object1==null)continue;
								BaseNode pathItem=(BaseNode)object1;
								if(pathItem.name==null)continue;
								String name=pathItem.name;
								if(name.equalsIgnoreCase("close"))
								{
									writer.write("				path.addClose();\n");
								}else if(name.equalsIgnoreCase("lnTo"))
								{
									BaseNode pt=pathItem.getChildAtIndex(0);
									if(pt!=null)
									{
										String x=pt.getAttr("x");
										String y=pt.getAttr("y");
										if(x!=null && y!=null)
										{
											writer.write("				path.addLnTo(\""+x+"\",\""+y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("moveTo"))
								{
									BaseNode pt=pathItem.getChildAtIndex(0);
									if(pt!=null)
									{
										String x=pt.getAttr("x");
										String y=pt.getAttr("y");
										if(x!=null && y!=null)
										{
											writer.write("				path.addMoveTo(\""+x+"\",\""+y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("arcTo"))
								{
									String wR=pathItem.getAttr("wR");
									String hR=pathItem.getAttr("hR");
									String stAng=pathItem.getAttr("stAng");
									String swAng=pathItem.getAttr("swAng");
									if(wR!=null && hR!=null && stAng!=null && swAng!=null)
									{
										writer.write("				path.addArcTo(\""+wR+"\",\""+hR+"\",\""+stAng+"\",\""+swAng+"\");\n");
									}
								}else if(name.equalsIgnoreCase("cubicBezTo"))
								{
									BaseNode pt1=pathItem.getChildAtIndex(0);
									BaseNode pt2=pathItem.getChildAtIndex(1);
									BaseNode pt3=pathItem.getChildAtIndex(2);
									if(pt1!=null && pt2!=null && pt3!=null)
									{
										String pt1x=pt1.getAttr("x");
										String pt1y=pt1.getAttr("y");
										String pt2x=pt2.getAttr("x");
										String pt2y=pt2.getAttr("y");
										String pt3x=pt3.getAttr("x");
										String pt3y=pt3.getAttr("y");
										if(pt1x!=null && pt1y!=null && pt2x!=null && pt2y!=null && pt3x!=null && pt3y!=null)
										{
											writer.write("				path.addCubicBezTo(\""+pt1x+"\",\""+pt1y+"\",\""+pt2x+"\",\""+pt2y+"\",\""+pt3x+"\",\""+pt3y+"\");\n");
										}
									}
								}else if(name.equalsIgnoreCase("quadBezTo"))
								{
									BaseNode pt1=pathItem.getChildAtIndex(0);
									BaseNode pt2=pathItem.getChildAtIndex(1);
									if(pt1!=null && pt2!=null)
									{
										String pt1x=pt1.getAttr("x");
										String pt1y=pt1.getAttr("y");
										String pt2x=pt2.getAttr("x");
										String pt2y=pt2.getAttr("y");
									
										if(pt1x!=null && pt1y!=null && pt2x!=null && pt2y!=null)
										{
											writer.write("				path.addQuadBezTo(\""+pt1x+"\",\""+pt1y+"\",\""+pt2x+"\",\""+pt2y+"\");\n");
										}
									}
								}
							}
						}
						
						writer.write("			}\n");
					}
					writer.write("			return node;\n");
				}
				
				writer.write("		}\n");
				
			}
			writer.write("		return null;\n");
			writer.write("	}\n");
			writer.write("}\n");
			writer.flush();
			writer.close();
		}catch(IOException e)
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile Exception:"+e.toString());
			e.printStackTrace();
		}catch(Exception e)
		{
			Log.d("pptx2Html","autoCreatePresetShapeFile Exception:"+e.toString());
			e.printStackTrace();
		}
	}
	
	/**
	 * The order matters: the root relationships give the presentation paths, the presentation
	 * relationships give the theme, table-style and master targets, and the presentation part
	 * gives the master and slide id lists.
	 */
	private void preParsePPTX() throws OfficeException
	{
		pptxFileNode=new PPTXFileNode(this);
		processRootRelationShipPart();
		processPresentationRelationShipPart();
		processPresentationPart();
		processThemePart();
		processTableStylesPart();
		processSlideMasterPart();
		processNoteMasterPart();
	}
	/**
	 * Reads _rels/.rels. Every failure is only printed, which leaves the root node unset; each
	 * later step then returns early when it finds null.
	 */
	private void processRootRelationShipPart()
	{
	    try
	    {
	        String partName="_rels/.rels";
	        InputStream is = getStream(partName);
	        RootRelationShipHandle handle=new RootRelationShipHandle(m_pConverter);
	        xmlParser.addListener(handle);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle);
	        is.close();
	        BaseNode node=handle.getNode();
	        pptxFileNode.setRootRelationShipNode(node);
	    }catch(IOException e)   //ignore
	    {
	    	e.printStackTrace();
	    }catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	}
	/**
	 * Parses the presentation's relationship part, with the presentation folder as the handler's
	 * base path. Of the pre-parse steps, only this one turns an I/O or XML failure into an
	 * OfficeException, which aborts preParse.
	 */
	private void processPresentationRelationShipPart() throws OfficeException
	{
	    try
	    {
	    	BaseNode node=pptxFileNode.getRootRelationShipNode();
	    	if(node==null)return;
	    	RootRelationShipNode rootRelationShipPartNode=(RootRelationShipNode)node;
	    	String partName = rootRelationShipPartNode.getPresentationPartRelationShipPath();
	    	String path = rootRelationShipPartNode.getPresentationPartPath();
	    	Log.d("pptx2Html", "parser: processPresentationRelationShipPart partName:"+partName);
          	Log.d("pptx2Html", "parser: processPresentationRelationShipPart path:"+path);
	    	InputStream is = getStream(partName);
	        PresentationRelationShipHandle handle=new PresentationRelationShipHandle(m_pConverter);
	        handle.setPath(path);
	        xmlParser.addListener(handle);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle);
	        is.close();
	        node=handle.getNode();
	        pptxFileNode.setPresentationRelationShipNode(node);
	    }catch(IOException e)
	    {
	    	e.printStackTrace();
	    	// ErrorCode_PPTX_Parser_PreParse is used for both failure kinds so callers see a
	    	// single pre-parse error.
	    	OfficeException exc=new OfficeException(OfficeErrorCode.ErrorCode_PPTX_Parser_PreParse);
	    	throw exc;
	    }catch(XMLParserException e)
	    {
	    	e.printStackTrace();
	    	OfficeException exc=new OfficeException(OfficeErrorCode.ErrorCode_PPTX_Parser_PreParse);
	    	throw exc;
	    }
	}
	/**
	 * Optional part: a null or empty target, or an entry missing from the archive, leaves the
	 * table styles unset without an error.
	 */
	private void processTableStylesPart()
	{
		try
	    {
		    Log.d("pptx2Html", "parser: processTableStylesPart Begin");
			BaseNode node=pptxFileNode.getPresentationRelationShipNode();
	    	if(node==null)return;
	    	PresentationRelationShipPartNode rsNode=(PresentationRelationShipPartNode)node;
	    	String sName=rsNode.getTableStylesPath();
	    	// TextUtils.isEmpty treats both null and "" as empty.
	    	if(TextUtils.isEmpty(sName))
	    	{
	    		return;
	    	}
	    	sName=NodeUtil.formatPath(sName);
	    	Log.d("pptx2Html", "parser: processTableStylesPart sName="+sName);
	        InputStream is = getStream(sName);
	        if(is==null)
	        {
	        	return;
	        }
	        TableStylesPartHandle handle=new TableStylesPartHandle(m_pConverter);
	        xmlParser.addListener(handle);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle);
	        node=handle.getNode();
	        pptxFileNode.setTableStylesNode(node);
	        is.close();
	        Log.d("pptx2Html", "parser: processTableStylesPart End");
	    }catch(IOException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processTableStylesPart Exception:"+e.toString());
	    }catch(XMLParserException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processTableStylesPart Exception:"+e.toString());
	    }
	}
	/**
	 * Loads style/default_tableStyles.xml from the app assets into a separate default-table-style
	 * slot. It does nothing without a context, and it needs preParse first for xmlParser and
	 * pptxFileNode. All failures are only printed.
	 */
	public void processDefaultTableStylesPart()
	{
		try
		{
			Log.d("pptx2Html", "parser: processDefaultTableStylesPart");
			AssetManager am=null;
			if(mContext!=null)
			{
				am = mContext.getAssets();
			}
			if(am!=null)
			{
				Log.d("pptx2Html", "parser: processDefaultTableStylesPart1");
				InputStream stream = am.open("style/default_tableStyles.xml");
				Log.d("pptx2Html", "parser: processDefaultTableStylesPart2");
				TableStylesPartHandle handle=new TableStylesPartHandle(m_pConverter);
		        xmlParser.addListener(handle);
		        xmlParser.parse(stream); 
		        xmlParser.removeListener(handle);
		        BaseNode node=handle.getNode();
		        pptxFileNode.setDefaultTableStylesNode(node);
		        stream.close();
			}
			
		} catch (Exception e) {
	 			e.printStackTrace();
	 		} 
	}
	/**
	 * Parses the presentation theme. When the theme has a relationship part, it is read first so
	 * that images inside the theme resolve through currentThemeRelationNode.
	 */
	private void processThemePart()
	{
		try
	    {
		    Log.d("pptx2Html", "parser: processThemePart Begin");
			BaseNode node=pptxFileNode.getPresentationRelationShipNode();
	    	if(node==null)return;
	    	PresentationRelationShipPartNode rsNode=(PresentationRelationShipPartNode)node;
	    	String sName=rsNode.getThemePath();
	    	if(sName==null)
	    	{
	    		return;
	    	}
	    	sName=NodeUtil.formatPath(sName);
	    	Log.d("pptx2Html", "parser: processThemePart sName="+sName);
	    	
	    	// Failures in the theme's relationships are caught as Throwable here, so the theme XML
	    	// itself is still parsed without image lookups.
	    	try{
	    	     String relationShipName=NodeUtil.getRelationShipPath(sName);
	    	     InputStream is = getStream(relationShipName);
	    	     if(is!=null)
	    	     {
	    	     
	    		     // "ppt/theme" is passed as the base path the handler uses for the theme's
	    		     // relationship targets.
	    		     PresentationRelationShipHandle rHandle=new PresentationRelationShipHandle(m_pConverter);
	    		     rHandle.setPath("ppt/theme");
	    		     xmlParser.addListener(rHandle);
	                 xmlParser.parse(is); 
	                 xmlParser.removeListener(rHandle);
	                 is.close();
	                 currentThemeRelationNode=(PresentationRelationShipPartNode)rHandle.getNode();
	    	     }
	    	}catch(Throwable e)
	    	{
	    		e.printStackTrace();
	    	}
	    	
	        InputStream is = getStream(sName);
	        if(is==null)return;
	        ThemePartHandle handle=new ThemePartHandle(m_pConverter);
	        xmlParser.addListener(handle);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle);
	        node=handle.getNode();
	        pptxFileNode.setThemeNode(node);
	        pptxFileNode.setTheme(sName,node);
	        is.close();
	        // Clearing the theme context stops later image lookups, such as those for slides, from
	        // resolving through the theme's relationships.
	        currentThemeRelationNode=null;
	        Log.d("pptx2Html", "parser: processThemePart End");
	    }catch(IOException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processThemePart Exception:"+e.toString());
	    }catch(XMLParserException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processThemePart Exception:"+e.toString());
	    }
	}
	/**
	 * Public form of the theme step for any theme path, such as one found later through a master.
	 * It records the theme under sName as well as setting it as the current theme node. Unlike
	 * processThemePart, it parses the relationship stream without a null check and relies on the
	 * Throwable catch.
	 */
	public void processTheme(String sName)
	{
		if(sName==null)
    	{
    		return;
    	}
		try
	    {
	    	sName=NodeUtil.formatPath(sName);
	    	
	    	try{
	    	     String relationShipName=NodeUtil.getRelationShipPath(sName);
	    	     InputStream is = getStream(relationShipName);
	    	     PresentationRelationShipHandle rHandle=new PresentationRelationShipHandle(m_pConverter);
	    		 rHandle.setPath("ppt/theme");
	    		 xmlParser.addListener(rHandle);
	            xmlParser.parse(is); 
	            xmlParser.removeListener(rHandle);
	            is.close();
	            currentThemeRelationNode=(PresentationRelationShipPartNode)rHandle.getNode();
	    	}catch(Throwable e)
	    	{
	    		e.printStackTrace();
	    	}
	    	
	        InputStream is = getStream(sName);
	        if(is==null)return;
	        ThemePartHandle handle=new ThemePartHandle(m_pConverter);
	        xmlParser.addListener(handle);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle);
	        BaseNode node=handle.getNode();
	        pptxFileNode.setThemeNode(node);
	        pptxFileNode.setTheme(sName,node);
	        is.close();
	        currentThemeRelationNode=null;
	        Log.d("pptx2Html", "parser: processThemePart End");
	    }catch(IOException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processThemePart Exception:"+e.toString());
	    }catch(XMLParserException e)
	    {
	    	e.printStackTrace();
	    	Log.d("pptx2Html", "parser: processThemePart Exception:"+e.toString());
	    }
	}
	/**
	 * Parses the main presentation part named by the root relationships. Its node supplies the
	 * slide-master id list and the slide id list used by getSlideRIdById.
	 */
	private void processPresentationPart()
	{
		 try
		 {
			 BaseNode node=pptxFileNode.getRootRelationShipNode();
		     if(node==null)return;
		     RootRelationShipNode rootRelationShipPartNode=(RootRelationShipNode)node;
	         String partName =rootRelationShipPartNode.getPresentationTarget();
	         Log.d("pptx2Html", "parser: processPresentationPart partName:"+partName);
		     InputStream is = getStream(partName);
		     PresentationPartHandle handle=new PresentationPartHandle(m_pConverter);
	         xmlParser.addListener(handle);
	         xmlParser.parse(is); 
	         xmlParser.removeListener(handle);
	         is.close();
	         node=handle.getNode();
	         pptxFileNode.setPresentationNode(node);
		 }catch(IOException e)
		 {
			 e.printStackTrace();
		 }catch(XMLParserException e)
		 {
			 e.printStackTrace(); 
		 }
	}
	/**
	 * Resolves one master rId through the presentation relationships to the master's part name,
	 * its relationship part and its folder. Only the master's relationships are parsed here; the
	 * master XML is deferred to processSlideMasterPart(mgr). Any failure leaves no manager
	 * registered for the rId.
	 */
	private void preProcessSlideMasterPart(String rId)
	{
		try
		{
			BaseNode node=pptxFileNode.getRootRelationShipNode();
		    if(node==null)return;
		    RootRelationShipNode rootRelationShipPartNode=(RootRelationShipNode)node;
		    String path = rootRelationShipPartNode.getPresentationPartPath();
		    node=pptxFileNode.getPresentationRelationShipNode();
		    if(node==null)return;
		    PresentationRelationShipPartNode pRs=(PresentationRelationShipPartNode)node;
		    // Both lookups resolve rId relative to the presentation part's path; a null
		    // relationship name ends the step quietly.
		    String partName=pRs.getTargetPartRelationName(rId, path);
		    String rootPath=pRs.getTargetPartPath(rId, path);
		    if(partName==null)return;
		    InputStream is = getStream(partName);
		    SldMasterRelationShipPartHandle handle2=new SldMasterRelationShipPartHandle(m_pConverter);
		    handle2.setPath(rootPath);
	        xmlParser.addListener(handle2);
	        xmlParser.parse(is); 
	        xmlParser.removeListener(handle2);
	        node=handle2.getNode();
	        is.close();
	        if(node==null)return;
	        String sldMasterName=pRs.getTargetPartName(rId, path);
	        if(sldMasterName==null)return;
	        // The manager is registered under the rId. It carries the master part name as
	        // attribute "sldMaster" and the parsed relationships as property "Relationship", which
	        // is what the public overload reads.
	        SldMasterMgrNode mgr=new SldMasterMgrNode();
	        pptxFileNode.addSldMasterMgr(rId, mgr);
	        mgr.addAttr("sldMaster", sldMasterName);
	        mgr.addProperty("Relationship", node);
		}catch(Throwable e)
		{
			e.printStackTrace();
		}
		
	}
	/**
	 * Lazily parses the master registered by preProcessSlideMasterPart. It returns the master
	 * node, or null when the name is missing, parsing yields nothing, or an error is thrown.
	 */
	public BaseNode processSlideMasterPart(SldMasterMgrNode mgr)
	{
		BaseNode node2=null;
	    // Setting the master context first makes image ids met during the master parse resolve
	    // through this master's relationships.
	    currentSldMasterMgrNode=mgr;
		try
		{
	        String sldMasterName=mgr.getAttr("sldMaster");
	    	if(sldMasterName==null)return null;
	    	 InputStream is2 = getStream(sldMasterName);
         	 SlideMasterPartHandle handle2=new SlideMasterPartHandle(m_pConverter);
         	 xmlParser.addListener(handle2);
         	 xmlParser.parse(is2); 
         	 xmlParser.removeListener(handle2);
         	 is2.close();
         	 node2=handle2.getNode();
         	 if(node2==null)return null;
         	 // The relationships are copied onto the master node and the node is stored back under
         	 // "sldMaster", so later callers can get both from either object.
         	 node2.addProperty("Relationship", mgr.getProperty("Relationship"));
	    	 mgr.addProperty("sldMaster", node2);
		}catch(Throwable e)
		{
			e.printStackTrace();
		}
		// Cleared on every path, including after a caught failure, so a later slide parse does not
		// resolve ids against this master.
		currentSldMasterMgrNode=null;
		return node2;
	}
	/**
	 * Registers every master listed in the presentation, in list order, without parsing the master
	 * XML itself. Entries that are null or lack an rId are skipped.
	 */
	private void processSlideMasterPart()
	{
		Log.d("pptx2Html","master:processSlideMasterPart");
		// A pending stop request aborts pre-parsing here, before any master is touched.
		checkIsStoped();
		BaseNode node=pptxFileNode.getPresentationNode();
		if(node==null)return;
		PresentationPartNode  presentationPartNode=(PresentationPartNode)node;
		node=presentationPartNode.getSldMasterIdLstNode();
		if(node!=null && node.childs!=null)
		{
			Iterator<BaseNode> itr=node.childs.iterator();
			while(itr.hasNext())
			{
				BaseNode temp=itr.next();
				if(temp!=null)
				{
					SldMasterIdNode sldMasterId=(SldMasterIdNode)temp;
					String rId=sldMasterId.getRId();
					if(rId==null)continue;
					preProcessSlideMasterPart(rId);
					currentSldMasterMgrNode=null;

				}
			}
		}
		Log.d("pptx2Html","master:processSlideMasterPart:end");
	}
	private void processNoteMasterPart()
	{
		
	}
	/**
	 * Maps a zero-based page index to the slide's rId through the presentation's sldIdLst. For
	 * example, page 0 gives the first sldId child. A negative or too-large index returns null.
	 */
	private String getSlideRIdById(int pageId) 
	{
		if(pageId<0)return null;
		BaseNode node=pptxFileNode.getPresentationNode();
		if(node==null)return null;
		PresentationPartNode  presentationPartNode=(PresentationPartNode)node;
		node=presentationPartNode.getSldIdLstNode();
		if(node==null)return null;
		if(node.childs!=null && pageId < node.childs.size())
		{
			SldIdNode sldIdNode=(SldIdNode)node.getChildAtIndex(pageId);
			if(sldIdNode!=null)
			{
				String sId=sldIdNode.getRId();
				return sId;
			}
		}
		return null;
	}
	/**
	 * Parses the slide at a zero-based page index and converts it through m_pConverter. The page
	 * id is stored on the manager only when parsing succeeds.
	 */
	public TxSlide genLocalSlide(int pageId)
	{
		Log.d("pptx2Html","genLocalSlide pageId:"+pageId);
		String sId=getSlideRIdById(pageId);
		SldMgrNode sldMgr=null;
		if(sId!=null)
		{
		    // processSlide returns null when the layout or slide part is missing, and then
		    // the converter is called with a null manager.
		    sldMgr=processSlide(sId);
		    if(sldMgr!=null)sldMgr.setPageId(pageId);
		}
		TxSlide slide=null;
		if(m_pConverter!=null)
		{
			slide=m_pConverter.convertToTxSlide(pageId,sldMgr);
		}
		// processSlide leaves the slide context set so that converter callbacks such as
		// handleImage and handleChart can resolve the slide's rIds during conversion; it is
		// cleared only here, afterwards.
		currentSldMgrNode=null;
		return slide;
	}
	private PresentationRelationShipPartNode getPresentationRelationShipPartNode()
	 {
		 BaseNode node=pptxFileNode.getRootRelationShipNode();
	     if(node==null)return null;
	     RootRelationShipNode rootRelationShipPartNode=(RootRelationShipNode)node;
	     String path=rootRelationShipPartNode.getPresentationPartPath();
		 node=pptxFileNode.getPresentationRelationShipNode();
		 if(node==null)return null;
		 PresentationRelationShipPartNode pRs=(PresentationRelationShipPartNode)node;
		 return pRs;
	 }
	 private String getPresentationPath()
	 {
		 BaseNode node=pptxFileNode.getRootRelationShipNode();
	     if(node==null)return null;
	     RootRelationShipNode rootRelationShipPartNode=(RootRelationShipNode)node;
	     String path=rootRelationShipPartNode.getPresentationPartPath();
	     return path;
	 }
	 /**
	  * Parses one slide XML part. It returns null when the stream or the XML fails, while other
	  * runtime exceptions reach the caller.
	  */
	 public BaseNode handleSlidePart(String pathName)
	 {
		 Log.d("pptx2Html","handleSlidePart Begin, pathName="+pathName);
		 try
		 {
		     InputStream is = getStream(pathName);
		     SlidePartHandle handle=new SlidePartHandle(m_pConverter);
	         xmlParser.addListener(handle);
	         xmlParser.parse(is); 
	         xmlParser.removeListener(handle);
	         is.close();
	         Log.d("pptx2Html","handleSlidePart 2, pathName="+pathName);
	         return handle.getNode();
		 }catch(IOException e)
		 {
			 e.printStackTrace(); 
		 }catch(XMLParserException e)
		 {
			 e.printStackTrace(); 
		 }
		 return null;
	 }
	 /**
	  * Builds a SmartArt shape tree. It first tries the drawing part named in the data model's
	  * extension and uses it only when that tree has children. Otherwise it lays out the data
	  * model with the layout, quick-style and colour parts through DiagramConverter. Any exception
	  * in that second route results in null.
	  */
	 public SpTreeNode handleDiagram(SldMgrNode sld,BaseNode XfrmNode, String rDmId, String rLoId, String rQsId, String rCsId)
	 { 
		 BaseNode nodeData = handleDiagramWithDataId(sld, rDmId);
		 if(nodeData!=null)
		 {
			 DataModelNode dataModel=(DataModelNode)nodeData;
			 String drawingId=dataModel.getDataModelExtRelId();
			 if(drawingId!=null)
			 {
				 SpTreeNode sNode= handleDiagramWithDrawingId(sld, drawingId);
				 // An empty drawing tree is treated as absent, so the diagram is rebuilt from its
				 // data and layout definitions instead.
				 if(sNode!=null && sNode.childs!=null)
				 {
					 return sNode;
				 }
			 }
			 try 
			 {
				 // 2 = layout, 3 = quick style, 4 = colors
				 BaseNode nodeLayout=handleDiagramWithRId(sld, rLoId , 2);
				 BaseNode nodeStyle=handleDiagramWithRId(sld, rQsId , 3);
				 BaseNode nodeColor=handleDiagramWithRId(sld, rCsId, 4);
			     DiagramConverter converter = new DiagramConverter(dataModel, nodeLayout);
			     return converter.create(XfrmNode, nodeStyle, nodeColor);
			 } catch (Exception e) 
			 {
				 String str = e.getMessage();
			 }
		 }
		 
		 return null;
	 }
	 /**
	  * Parses the diagram data part named by rDmId in the slide's relationships. It reads the data
	  * part's own relationships first, so images inside the data resolve through
	  * currentDiagramsRelationShipNode. Errors are swallowed and give null.
	  */
	 BaseNode handleDiagramWithDataId(SldMgrNode sld,     String rDmId)
	 {
		 BaseNode node=null;
		 try
		 {
			     String dataPath=sld.getRelationShipPath(rDmId);
			     // A separate XMLParser instance, so its listeners stay apart from the shared
			     // xmlParser.
			     XMLParser smartArtReader = new XMLParser(false, Charset.defaultCharset());
			     if(dataPath!=null)
			     {
			    	//处理数据 rels
			    	String relationShip = NodeUtil.getRelationShipPath(dataPath);
					InputStream isRelationShip = getStream(relationShip);
					BaseNode rsNode = null;
					if (isRelationShip != null) {
						DiagramsRelationShipPartHandle rs = new DiagramsRelationShipPartHandle(m_pConverter);
						rs.setPath(NodeUtil.getPath(dataPath));
						smartArtReader.addListener(rs);
						smartArtReader.parse(isRelationShip);
						smartArtReader.removeListener(rs);
						isRelationShip.close();
						rsNode = rs.getNode();
					}
					if (rsNode != null) {
						// Only a parsed relationship node becomes the diagram context; otherwise
						// any earlier value stays until the reset below.
						currentDiagramsRelationShipNode = (DiagramsRelationShipNode) rsNode;
					}	    	 
			    	 
		    	    InputStream isData = getStream(dataPath);
				    DataFileHandle handle=new DataFileHandle(m_pConverter);
			        smartArtReader.addListener(handle);
			        smartArtReader.parse(isData); 
			        smartArtReader.removeListener(handle);
			        isData.close();
			        node=handle.getNode();
			     }
		  }catch(Exception e)
		  {
		  }
		  // Reached on success and on failure alike, so the diagram context never outlives this
		  // call.
		  currentDiagramsRelationShipNode=null;
		  return node;
	 }
	 /**
	  * Loads the prebuilt diagram drawing. The rId is resolved with the diagramDrawing
	  * relationship type, and its relationship part is parsed first so image ids in the drawing
	  * resolve through it. It returns null when the id does not resolve, nothing is parsed, or an
	  * exception is thrown.
	  */
	 SpTreeNode handleDiagramWithDrawingId(SldMgrNode sld,String rDrawingId)
	 {
		 try{
			     //必须通过Drawing Relationship找到Drawing进行加载
			     String drawingPath = sld.getRelationShipPath(rDrawingId,"http://schemas.microsoft.com/office/2007/relationships/diagramDrawing");
	
			     XMLParser smartArtReader = new XMLParser(false, Charset.defaultCharset());
			     if(drawingPath!=null)
			     {
			    	 //处理Drawing.rels
			    	 String relationShip = NodeUtil.getRelationShipPath(drawingPath);
					 InputStream isRelationShip = getStream(relationShip);
					 BaseNode rsNode = null;
					 if (isRelationShip != null) {
						DiagramsRelationShipPartHandle rs = new DiagramsRelationShipPartHandle(m_pConverter);
						rs.setPath(NodeUtil.getPath(drawingPath));
						smartArtReader.addListener(rs);
						smartArtReader.parse(isRelationShip);
						smartArtReader.removeListener(rs);
						isRelationShip.close();
						rsNode = rs.getNode();
					}
					if (rsNode != null) {
						currentDiagramsRelationShipNode = (DiagramsRelationShipNode) rsNode;
					}	    	 
			    	 //处理Drawing文件
		    	    InputStream isDrawing = getStream(drawingPath);
		    	    DrawingFileHandle handle=new DrawingFileHandle(m_pConverter);
			        smartArtReader.addListener(handle);
			        smartArtReader.parse(isDrawing); 
			        smartArtReader.removeListener(handle);
			        isDrawing.close();
			        BaseNode baseNode=handle.getNode();
			        if(baseNode!=null)
			        {
			        	currentDiagramsRelationShipNode=null;
			            return (SpTreeNode)baseNode;
			        }
			     }
		  }catch(Exception e)
		  {
		  }
		  // This reset covers the failure and not-found paths; the success path clears the context
		  // before it returns.
		  currentDiagramsRelationShipNode=null;
		  return null;
	 }
	 /**
	  * Parses the layout, style or colour part for a diagram. The def code chooses which kind the
	  * DiagramFileHandle builds. An unresolved rId or any exception yields null.
	  */
	 BaseNode handleDiagramWithRId(SldMgrNode sld,        String rId, int def)
	 {
		try{
		     String layoutPath=sld.getRelationShipPath(rId);

		     XMLParser smartArtReader = new XMLParser(false, Charset.defaultCharset());
		     if(layoutPath!=null)
		     {
		    	    InputStream isData = getStream(layoutPath);
				    DiagramFileHandle handle=new DiagramFileHandle(m_pConverter, def);
			        smartArtReader.addListener(handle);
			        smartArtReader.parse(isData); 
			        smartArtReader.removeListener(handle);
			        isData.close();
			        return handle.getNode();
		     }
		  }catch(Exception e)
		  {
			  return null;
		  }
		  return null; 
	 }
	 /**
	  * Builds a layout manager for a layout part. It reads the optional relationship part first
	  * and attaches it to both the manager and the layout node as "Relationship", then parses the
	  * layout XML. The manager is returned even if the layout node is null; only an exception
	  * yields null.
	  */
	 public  BaseNode handleSlideLayoutPart(String pathName)
	 {
		 Log.d("pptx2Html","handleSlideLayoutPart Begin, pathName="+pathName);
		 try
		 {
			    SldLayoutMgrNode mgr=new SldLayoutMgrNode();
		        // The layout context is set here and left set on return; processSlide clears it
		        // after caching the manager.
		        currentSldLayoutMgrNode=mgr;
		 	    String rsPath = NodeUtil.getRelationShipPath(pathName);
			    InputStream isRs = getStream(rsPath);
			    BaseNode rsNode = null;
				if (isRs != null) {
					LayoutRelationShipPartHandle rs = new LayoutRelationShipPartHandle(m_pConverter);
					rs.setPath(NodeUtil.getPath(pathName));
					xmlParser.addListener(rs);
					xmlParser.parse(isRs);
					xmlParser.removeListener(rs);
					isRs.close();
					rsNode = rs.getNode();
				}
				if (rsNode != null) {
					// The relationships are attached before the layout XML is parsed, so lookups
					// through currentSldLayoutMgrNode during that parse can see them.
					mgr.setRelationShipNode(rsNode);
				}
			    
		        InputStream is = getStream(pathName);
		     	SlideLayoutPartHandle handle=new SlideLayoutPartHandle(m_pConverter);
	            xmlParser.addListener(handle);
	            xmlParser.parse(is); 
	            xmlParser.removeListener(handle);
	            is.close();
	            BaseNode node = handle.getNode();
	            if(node!=null && rsNode!=null)
	            	node.addProperty("Relationship", rsNode);
	            if(node!=null)
	            {
	            	mgr.setSldLayout(node);
	            }
	            return mgr;

	     }catch(Exception e)
	     {
	    	 e.printStackTrace();
	    	 Log.d("pptx2Html","handleSlideLayoutPart End, is null");
	    	 return null;
	     }
	 }
	 /**
	  * Parses a slide-style relationship part. slidePath is the folder the handler resolves
	  * relative targets against. It returns null on I/O or XML failure.
	  */
	 public SldRelationShipPartNode handleSlideRelationShip(String pathName,String slidePath)
	 {
		 Log.d("pptx2Html","parse: handleSlideRelationShip Begin. PathName="+pathName+",slidePath="+slidePath);
		 try
		 {
		     InputStream is = getStream(pathName);
	     	 SlideRelationShipPartHandle handle=new SlideRelationShipPartHandle(m_pConverter);
	     	 handle.setPath(slidePath);
             xmlParser.addListener(handle);
             xmlParser.parse(is); 
             xmlParser.removeListener(handle);
             is.close();
             return (SldRelationShipPartNode)handle.getNode();
		 }catch(IOException e)
		 {
			 e.printStackTrace(); 
		 }catch(XMLParserException e)
		 {
			 e.printStackTrace(); 
		 }
		 return null;
	 }
	 /**
	  * Turns an image reference into a file URI by extracting the image into imagePath. With
	  * isPath false, sId is an rId resolved through the current context; with isPath true, it is
	  * already an archive path. Results are cached per archive path in pptxFileNode, so repeats
	  * reuse the first file.
	  */
	 public String handleImage(String sId,boolean isPath)
	 {
		 String path=null;
		 // Chart, diagram, master, layout and theme contexts are checked before the slide context
		 // because currentSldMgrNode stays set for the whole slide while the others are only set
		 // during their part's parse. The first non-null context decides the path even if it
		 // cannot resolve the id.
		 if(!isPath)
		 {
			 if(currentChartRelationNode!=null)
			 {
				 path=currentChartRelationNode.getPath(sId);
			 }else if(currentDiagramsRelationShipNode!=null)
		     {
		        path=currentDiagramsRelationShipNode.getPath(sId);
		     }else if(currentSldMasterMgrNode!=null)
		     {
		    	path=currentSldMasterMgrNode.getRelationShipPath(sId);
		     }else if(currentSldLayoutMgrNode!=null)
		     {
		    	 path=currentSldLayoutMgrNode.getRelationShipPath(sId);
		     }else if(currentThemeRelationNode!=null)
		     {
		    	 path=currentThemeRelationNode.getPath(sId);
		     }else if(currentSldMgrNode!=null)
		     {
		    	 path=currentSldMgrNode.getRelationShipPath(sId);
		     }
		 }else
		 {
			path=sId;
		 }
		 // No resolvable path means no image, for example an rId that no active context knows.
		 if(path==null)return null;
		 String url=pptxFileNode.getImageUrl(path);
		 if(url!=null)return url;
		 if(imagePath!="")
		 {
			 File file = new File(imagePath+"/");
			 if(file!=null && !file.exists())
			 {
				 file.mkdirs();
			 }
			 if(file==null || !file.exists())
			 {
				Log.d("pptx2Html",
						 "processImage createPath failed");
			 }
		 }
		 InputStream is = getStream(path);
		 String uri=null;
		 // The file name is the part after the last '/', or the whole path when there is none.
		 int index=path.lastIndexOf("/");
		 String imageName="";
		 if(index>=0)
		 {
			 imageName=path.substring(index+1, path.length());
		 }else
		 {
			 imageName=path;
		 }
		// An rId prefix keeps images with equal names from different contexts apart. For example,
		// sId "rId3" with "ppt/media/image1.png" gives "PPTXImagerId3image1.png", and a direct
		// path gives "PPTXImageimage1.png".
		if(!isPath)
		 imageName=   "PPTXImage"+sId+imageName;
		else
		 imageName=   "PPTXImage"+imageName; 
		 File file1 = new File(imagePath,  imageName);
		
		 if(file1.exists())
		 {
			
		 }
		 

		 FileOutputStream out = null;
		
		 try {
			 out = new FileOutputStream(file1);
			 final byte b[] = new byte[1024];
			 // Copies in 1 KB blocks until read returns 0 or -1. A null stream from a missing
			 // entry throws here and is caught, which leaves uri null.
			 int c = is.read(b);
			 while(c>0)
			 {
			   out.write(b, 0, c);
			   c=is.read(b);
			 }
			 if(imagePath!="")
				 uri="file://"+imagePath+"/"+imageName;
			 else
				 uri=imageName;
		 } 
		 catch (Throwable ioe) {
			 Log.d("pptx2Html",
				 "processImage Exception:"+ioe.toString());
				 ioe.printStackTrace();
		 } 
		 finally {
			 try {
				 if (is != null) {
				 is.close();
				 }
				 if (out != null) {
					  out.close();
				 } 
			} 
		 catch (IOException ioe) {
				ioe.printStackTrace();
			}
		 }
		 // Only successful extractions are cached, so a failed image is retried on the next
		 // request.
		 if(uri!=null)
		 {
			 pptxFileNode.setImageUri(path, uri);
		 }
		 return uri;
	 }
	 
	 /**
	  * Parses one slide by rId. It reads the slide's relationships and pulls in the images of
	  * legacy VML shapes, then loads or reuses the slide layout and parses the slide XML. It
	  * returns the manager, or null when there are no relationships, no layout, or the slide part
	  * cannot be parsed. The slide context set here is left for the caller to clear.
	  */
	 public SldMgrNode processSlide(String sId)  
	 {
		Log.d("pptx2Html","parse:processSlide Begin :id="+sId);
		// A pending stop request aborts the slide before any part is read.
		checkIsStoped();
		SldMgrNode sldMgrNode= new SldMgrNode(mContext);
	    // Set before any part is parsed so image and chart lookups during this slide, and during
	    // the later conversion, resolve against this slide.
	    this.currentSldMgrNode=sldMgrNode;
		PresentationRelationShipPartNode pRs=getPresentationRelationShipPartNode();
		 String slideName=pRs.getPath(sId);
		 String relationShipName=NodeUtil.getRelationShipPath(slideName);
		 String rootPath=NodeUtil.getPath(slideName);
		 SldRelationShipPartNode slideRelationShip=handleSlideRelationShip(relationShipName,rootPath);
		 
		 if(slideRelationShip!=null)
		 {
			 sldMgrNode.setRelationShip(slideRelationShip);
			 if(slideRelationShip.propertys!=null)
			 {
				 Iterator<Map.Entry<String, BaseNode>> ite=slideRelationShip.propertys.entrySet().iterator();
				 while(ite.hasNext())
				 {
					 Map.Entry<String, BaseNode> entry= ite.next();
					 BaseNode value=entry.getValue();
					 String key=entry.getKey();
					 String type=value.getAttr("Type");
					 // Only vmlDrawing relationships are handled. The VML part's own relationships
					 // map each image relid to an archive path, and the extracted URI is stored on
					 // the slide relationships under the shape id.
					 if(type!=null && type.equals("http://schemas.openxmlformats.org/officeDocument/2006/relationships/vmlDrawing"))
					 {
						 String vmlPath=value.getAttr("path");
						 if(vmlPath!=null)
						 {
							 BaseNode vmlNode = null;
							 try
							 {
								 InputStream is = getStream(vmlPath);
								 VmlDrawingHandle handle=new VmlDrawingHandle(m_pConverter);
								 xmlParser.addListener(handle);
								 xmlParser.parse(is); 
								 xmlParser.removeListener(handle);
								 vmlNode=handle.getNode();
								 is.close();
							 }catch(Throwable e)
							 {
								 e.printStackTrace();
							 }
						     if(vmlNode!=null && vmlNode.childs!=null && vmlNode.childs.size()>0)
						     {
						    	 Iterator<BaseNode> itrVmlShapes=vmlNode.childs.iterator();
							     while(itrVmlShapes.hasNext())
							     {
							    	 BaseNode  vmlShapeEntry=itrVmlShapes.next();
							    	 // The spid attribute is preferred, with id as the fallback.
							    	 // Shapes without an id, image data or relid are skipped.
							    	 String shapeid=vmlShapeEntry.getAttr("spid");
							    	 if(shapeid==null)
							    	 {
							    		 shapeid=vmlShapeEntry.getAttr("id");
							    	 }
							    	 if(shapeid==null)continue;
							    	 BaseNode imagedata=vmlShapeEntry.getProperty("imagedata");
							    	 if(imagedata==null)continue;
							    	 String relid=imagedata.getAttr("relid");
							    	 if(relid==null)continue;
							    	 // The VML part's relationships are resolved relative to the
							    	 // VML part's folder, not the slide's.
							    	 SldRelationShipPartNode vmlRel=handleSlideRelationShip(
							    		 NodeUtil.getRelationShipPath(vmlPath),
							    		 NodeUtil.getPath(vmlPath));
							    	 if(vmlRel!=null)
							    	 {
							    		 String imagePath=vmlRel.getPath(relid);
							    		 if(imagePath==null)continue;
							    		 // Passing true skips the context lookup, since the value
							    		 // is already an archive path.
							    		 imagePath=handleImage(imagePath, true);
							    		 slideRelationShip.addAttr(shapeid, imagePath);
							    	 }
							     }
						     }
							 
						 }
					 }
				 }
			 }
			 // A slide without a layout reference is rejected before the slide XML is read.
			 String slideLayoutName=slideRelationShip.getSlideLayoutPath();
		     Log.d("pptx2Html","parse:processSlide slideLayoutName="+slideLayoutName);
		     if(slideLayoutName==null)return null;
		     sldMgrNode.addAttr("Key_SlideLayout", slideLayoutName);
		     // Layouts are cached by path in pptxFileNode, so slides sharing a layout parse it
		     // once. A failed parse is not cached and is retried by the next slide.
		     BaseNode node=pptxFileNode.getSldLayoutMgr(slideLayoutName);
		     if(node==null)
		     {
			     node=handleSlideLayoutPart(slideLayoutName); 
			     currentSldLayoutMgrNode=null;  //置空
			     if(node!=null)
			     {
				     Log.d("pptx2Html","parse:processSlide addSldLayoutMgr slideLayoutName="+slideLayoutName);
			         pptxFileNode.addSldLayoutMgr(slideLayoutName, node);
			     }
		     }
		     Log.d("pptx2Html","parse:processSlide slideName="+slideName);
		     // The relationship path was already derived from slideName, so this check mostly
		     // guards the handleSlidePart call.
		     if(slideName==null)return null;
		     node=handleSlidePart(slideName);
		     if(node!=null)
		     {
		    	 node.addAttr("slideName", slideName);
		    	
		        sldMgrNode.setSlide(node);
		        Log.d("pptx2Html","parse: processSlide End :id="+sId); 
		        return sldMgrNode;
		     }
		     
		 }
		 // Reached when the slide has no relationship part or its XML fails to parse.
		 return null;
	 }
	/**
	 * Opens the archive and indexes its entries. A missing file raises
	 * ERR_CODE_FILE_NOT_EXIST_OR_INVALID, and any error while opening raises
	 * ErrorCode_PPTX_Parser_UnZip.
	 */
	private void  initZipFile(String sFile) throws OfficeException
	{
		File f = new File(sFile);  
		
		archive=null;
		if(f.exists())
		{
			try
			{
		       archive = MttArchive.createFileByPath(sFile);
			   int ret=archive.openFile();
			   // The map is created even when no entries are listed, so lookups find nothing
			   // instead of failing on a null map.
			   partStreamArrays = new  HashMap<String, IMttArchiver>();
			   // entries are only listed when openFile() reports 8
			   if(ret == 8)
			   {   
				   for (IMttArchiver file : archive.childrens()) {
			            	partStreamArrays.put(file.getLongName(),file);
			        }
			   }
			}
			catch (Throwable ioe)
		    {
		    	  ioe.printStackTrace();
		    	  // Every Throwable from the archive layer maps to this single unzip error code.
		    	  OfficeException exc=new OfficeException(OfficeErrorCode.ErrorCode_PPTX_Parser_UnZip);
		    	  throw exc;
		    }
		}else
		{
			OfficeException exception = new OfficeException(
					OfficeErrorCode.ERR_CODE_FILE_NOT_EXIST_OR_INVALID);
			throw exception;
		}
	}
	/**
	 * Creates the shared parser that the main part-parsing methods register their handlers on.
	 */
	private void initSax() throws OfficeException
	{
		xmlParser= new XMLParser(false, Charset.defaultCharset());		
	}
	 /**
	  * Parses a chart referenced from the current slide; it works only while a slide context is
	  * set, as during genLocalSlide. The chart's relationships are read first into
	  * currentChartRelationNode, which handleImage checks before every other context. A failure
	  * there does not stop the chart parse.
	  */
	 private ChartSpaceNode processChart(String sId)
	 {
		 if(currentSldMgrNode==null)
		 {
			 return null;
		 }
		 String path=currentSldMgrNode.getRelationShipPath(sId);
		 if(path==null)return null;
		 XMLParser chartReader = new XMLParser(false, Charset.defaultCharset());
		 try
		 {
			String rsPath = NodeUtil.getRelationShipPath(path);
			InputStream isRs = getStream(rsPath);
			BaseNode rsNode = null;
			if (isRs != null) {
				LayoutRelationShipPartHandle rs = new LayoutRelationShipPartHandle(m_pConverter);
				rs.setPath(NodeUtil.getPath(path));
				chartReader.addListener(rs);
				chartReader.parse(isRs);
				chartReader.removeListener(rs);
				isRs.close();
				rsNode = rs.getNode();
			}
			if (rsNode != null) {
				// The chart context is cleared on the success return and again below on failure,
				// so it never outlives the call.
				currentChartRelationNode = (LayoutRelationShipNode) rsNode;
			}
		}catch(Throwable e)
		{
			e.printStackTrace();
		}
		try{
		    	    InputStream isData = getStream(path);
				    ChartPartHandle handle=new ChartPartHandle(m_pConverter);
	                chartReader.addListener(handle);
	                chartReader.parse(isData); 
	                chartReader.removeListener(handle);
	                isData.close();
	                BaseNode node=handle.getNode();
	                if(node!=null)
	                {
	                	currentChartRelationNode=null;
	                    return (ChartSpaceNode)node;
	                }
		  }catch(Throwable e)
		  {
			  e.printStackTrace();
		  }
		  currentChartRelationNode=null;
		  return null;
	 }
	 /**
	  * Public entry used during slide conversion; it shares processChart's need for an active
	  * slide context.
	  */
	 public ChartSpaceNode handleChart(String sId)
	 {
		 return processChart(sId);
	 }

	 /**
	  * Deletes the ".org" backups that doSlide created.
	  */
	 public void clearTempFile()
	 {
		 Set<String> keySet= modifidSlideMap.keySet();
		 for( String s :keySet)
		 {
			 FileSystemUtils.deleteFile(s);
		 }
		 
	 }
	 /**
	  * Rewrites one slide part through PPTXWriter into tempPath and, on success, swaps the archive
	  * entry for the new file. The first call for a slide extracts the original to a ".org"
	  * backup; later calls read that backup, so each rewrite starts from the original XML and not
	  * from an earlier rewrite. It returns false on any failure.
	  */
	 public boolean doSlide(String pathName,XmlWriter xml,int nId, String tempPath) 
	 {
		 Log.d("pptx2Html","handleSlidePart Begin, pathName="+pathName);
		 String path=pathName;
		 InputStream is = null;
		 boolean ret = false;
		 try
		   {
			 if(path!=null && path.charAt(0)=='/')
			 {
				  path=path.substring(1);	  
			 }
			 Log.d("pptx2Html", "path="+path);
			 
			 // The file is placed under tempPath by its archive path. For example,
			 // "/ppt/slides/slide2.xml" in "/data/tmp" gives "/data/tmp/ppt/slides/slide2.xml" and
			 // the backup "…/slide2.xml.org".
			 String newFile=tempPath+File.separator+path;
			 // Entry names with ".." segments could resolve outside tempPath, and such paths are
			 // refused before anything is written.
			 if(!isInsideFolder(tempPath+File.separator, newFile))
			 {
				 return false;
			 }
			 String bakFileString = newFile+".org";
		     // When a recorded backup has vanished from disk, the current archive entry is read
		     // instead.
		     if(modifidSlideMap.containsKey(bakFileString))
		     {
		    	 File orgXmlFile = new File(bakFileString);
		    	 if(orgXmlFile.exists())
		    	 {
		    		 is = new FileInputStream(orgXmlFile);
		    		
		    	 }
		    	 else 	 
		    	 {
		    		 is = getStream(pathName);
		    	 }
		     }
		     else
		     {
		    	 // A failed extraction is not recorded, so the next call retries the backup.
		    	 boolean b = arExtral(path, bakFileString);
		    	 if(b)		    	
		    	 {
		    		 modifidSlideMap.put(bakFileString, true);
		    		 File orgXmlFile = new File(bakFileString);
		    		 is= new FileInputStream(orgXmlFile);
		    	 }
		    	 else
		    	 {
		    		 is = getStream(pathName);
		    	 }
		     }
		    // The writer reads the source stream and writes the output file; the entry is replaced
		    // only when it reports success.
		    PPTXWriter writer = new PPTXWriter(newFile,xml,nId);
		    ret = writer.doInput(is);
		    if(ret)
		    {
		    	// The entry is looked up by the stripped path, which matches the keys from
		    	// initZipFile.
		    	IMttArchiver ar=partStreamArrays.get(path);
		    	ar.replaceFile(newFile);   
		    }
		 }catch(Exception ex)
		  {
			  ret = false;
			  ex.printStackTrace();
		  }finally
		   {
			 try
			 {
				 if(is!=null)
				 {
					 is.close();
				 }
			 }catch(Exception error)
			 {
				 error.printStackTrace();
			 }
			 
		  }
		  return ret;
	 }
	 /**
	  * Compares canonical paths so ".." segments and links are resolved before the prefix test.
	  * For example, "/t/x/../y.xml" under base "/t/x/" becomes "/t/y.xml" and is rejected.
	  */
	 private static boolean isInsideFolder(String base, String file) throws IOException
	 {
		 String basePath=new File(base).getCanonicalPath();
		 String filePath=new File(file).getCanonicalPath();
		 // A trailing separator keeps a sibling such as "/t/xy" from passing as inside "/t/x".
		 if(!basePath.endsWith(File.separator))
		 {
			 basePath=basePath+File.separator;
		 }
		 return filePath.startsWith(basePath);
	 }
	 /**
	  * Writes the archive, including entries replaced by doSlide, to destPath and returns the
	  * archive's status code.
	  */
	 public int  saveto(String destPath) throws IOException
	 {
		 return archive.saveto(destPath);
	 }
	 /**
	  * Returns the archive's error code for slot 0.
	  */
	 public int getZipErr()
	 {
		return archive.getError(0);
	 }
}
