/*
 * Converts one chart series node's parsed children (values, categories, bubble sizes, data labels,
 * markers, trendlines and shape properties) into a CSerData for drawing. getSerData is the entry
 * point and calls the other readers in a fixed order. Fills, lines and text colors are resolved
 * through ChartThemeMgr against its color mapping and theme node; when the series gives no fill, a
 * legend palette color picked by the series order is used. getCatMap and getValYMap also write
 * number formats into the CSerData they receive, and the Y value map decides how many per-point
 * entries are built.
 */
package com.quaviza.Model.Charts;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CChart.Model.CChartColor;
import com.quaviza.CChart.Model.CDlblsData;
import com.quaviza.CChart.Model.CManualLayoutData;
import com.quaviza.CChart.Model.CMarkerData;
import com.quaviza.CChart.Model.CSerData;
import com.quaviza.CChart.Model.CTextPr;
import com.quaviza.CChart.Model.CTrendLineData;
import com.quaviza.Model.BaseNode;
import com.quaviza.Model.Drawing.PNode;
import com.quaviza.Model.Drawing.PPrNode;
import com.quaviza.Model.Drawing.RPrNode;
import com.quaviza.Model.Drawing.SpPrNode;
import com.quaviza.TxChart.TxChartUtil;
import com.quaviza.TxShape.TxBlipFill;
import com.quaviza.TxShape.TxFill;
import com.quaviza.TxShape.TxFillTile;
import com.quaviza.TxShape.TxLn;
import com.quaviza.TxShape.TxSolidFill;
import com.quaviza.TxShape.TxStrokeFill;
import com.quaviza.common.ContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class ChartSerNode extends BaseNode {
    /**
     * Casts the "yVal" child to ChartValNode and returns its number list, or null when the series
     * has no such child; a child of another node type makes the cast throw ClassCastException.
     */
    public ArrayList<String> getYNumberValue() {
        BaseNode node = getProperty("yVal");
		if (node != null) {
            ArrayList<String> list = ((ChartValNode)node).getNumberValue();
            return list;
        }
		return null;
    }
	
	/**
	 * Same lookup as getYNumberValue, applied to the "xVal" child.
	 */
	public ArrayList<String> getXNumberValue() {
        BaseNode node = getProperty("xVal");
		if (node != null) {
            ArrayList<String> list = ((ChartValNode)node).getNumberValue();
            return list;
        }
		return null;
	}
	
	/**
	 * Maps each cached point's idx attribute to its value text from yVal/numRef/numCache, and as a
	 * side effect stores the cache's number format in data.mValYNumFmt. Entries with no idx are
	 * dropped, and a later entry with a repeated idx replaces the earlier one. The map is empty,
	 * never null, when any node on the path is missing.
	 */
	public HashMap<String, String> getValYMap(CSerData data, ContextWrapper context) {
        HashMap<String, String> vals = new HashMap<String, String>();
		BaseNode nodeVal = getProperty("yVal");
		BaseNode numRefNode = null;
		if (nodeVal != null) {
            numRefNode = nodeVal.getProperty("numRef");
			if (numRefNode != null) {
				ChartNumCacheNode numCacheNode = (ChartNumCacheNode)numRefNode.getProperty("numCache");
				if (numCacheNode != null && numCacheNode.childs != null) {
					data.mValYNumFmt = numCacheNode.getNumberFormat();
					for (int index = 0; index < numCacheNode.childs.size(); index++) {
						String idx = numCacheNode.getIdxAtIndex(index);
						String val = numCacheNode.getValueAtIndex(index, false);
						if (idx != null) {
							vals.put(idx, val);
						}
					}
				}
                // Runs whenever numRef exists, even with no numCache, so a series that has only a
                // formula can still get its values from evaluating that formula.
                correctWithFormulaValues(context, numRefNode, vals);
			}
		}
		return vals;
	}
    
    /**
     * Overrides cached values with results from context.evaluateFormulaValues on the numRef's "f"
     * text. It returns without change when there is no context, no formula node, empty formula
     * text, or a null result. Results are keyed by position and written with
     * String.valueOf(double), so 3 becomes "3.0".
     */
    private void correctWithFormulaValues(ContextWrapper context, BaseNode numRefNode, HashMap<String, String> vals) {
        if (context == null) {
            return ;
        }

        BaseNode fNode = numRefNode.getProperty("f");
        if (fNode == null) {
            return ;
        }
            
        String f = fNode.getValue();
        if (TextUtils.isEmpty(f)) {
            return ;
        }
        
        boolean force = true;
        double[] result = context.evaluateFormulaValues(f, force);
        if (result == null) {
            return ;
        }
        
        // With no cached points every result is added; results {3.0, 4.5} give "0" -> "3.0" and
        // "1" -> "4.5".
        if (vals.isEmpty()) {
            for (int id = 0; id < result.length; id++) {
                vals.put(String.valueOf(id), String.valueOf(result[id]));
            }
        } else if (vals.size() == result.length) {
            for (int i = 0; i < result.length; i++) {
                vals.put(String.valueOf(i), String.valueOf(result[i]));
            }
        }
    }

	/**
	 * Builds the same idx-to-value map for the "xVal" child, with no number format recorded and no
	 * formula correction.
	 */
	public HashMap<String, String> getValXMap() {
        HashMap<String, String> vals = new HashMap<String, String>();
		BaseNode nodeVal = getProperty("xVal");
		BaseNode numRefNode = null;
		if (nodeVal != null) {
            numRefNode = nodeVal.getProperty("numRef");
			if (numRefNode != null) {
				ChartNumCacheNode numCacheNode = (ChartNumCacheNode)numRefNode.getProperty("numCache");
				if (numCacheNode != null && numCacheNode.childs != null) {
					for (int index = 0; index < numCacheNode.childs.size(); index++) {
						String idx = numCacheNode.getIdxAtIndex(index);
						String val = numCacheNode.getValueAtIndex(index, false);
						if (idx != null) {
							vals.put(idx, val);
						}
					}
				}
			}
		}
		return vals;
	}

	/**
	 * Builds the same idx-to-value map for the "bubbleSize" child, with no number format recorded
	 * and no formula correction.
	 */
	public HashMap<String, String> getBubbleSizeMap() {
        HashMap<String, String> vals = new HashMap<String, String>();
		BaseNode nodeVal = getProperty("bubbleSize");
		BaseNode numRefNode = null;
		if (nodeVal != null) {
            numRefNode = nodeVal.getProperty("numRef");
			if (numRefNode != null) {
				ChartNumCacheNode numCacheNode = (ChartNumCacheNode)numRefNode.getProperty("numCache");
				if (numCacheNode != null && numCacheNode.childs != null) {
					for (int index = 0; index < numCacheNode.childs.size(); index++) {
						String idx = numCacheNode.getIdxAtIndex(index);
						String val = numCacheNode.getValueAtIndex(index, false);
						if (idx != null) {
							vals.put(idx, val);
						}
					}
				}
			}
		}
		return vals;
	}

	/**
	 * Maps category idx to text. A numeric reference wins over a string reference when both exist,
	 * and only the numeric path records data.mCatNumFmt. On the string path each strCache child is
	 * cast to ChartPtNode and keyed by its own idx attribute, so a child of another type makes the
	 * cast throw.
	 */
	public HashMap<String, String> getCatMap(CSerData data) {
		Log.d("", "getCatMap");
        HashMap<String, String> vals = new HashMap<String, String>();
		BaseNode nodeVal = getProperty("cat");
		BaseNode numRefNode = null;
		BaseNode strRefNode = null;
		if (nodeVal != null) {
            numRefNode = nodeVal.getProperty("numRef");
            strRefNode = nodeVal.getProperty("strRef");
			if (numRefNode != null) {
				ChartNumCacheNode numCacheNode = (ChartNumCacheNode)numRefNode.getProperty("numCache");
				if (numCacheNode != null && numCacheNode.childs != null) {
					data.mCatNumFmt = numCacheNode.getNumberFormat();
					for (int index = 0; index < numCacheNode.childs.size(); index++) {
						String idx = numCacheNode.getIdxAtIndex(index);
						String val = numCacheNode.getValueAtIndex(index, true);
						if (idx != null) {
							vals.put(idx, val);
						}
					}
				}
			} else if (strRefNode != null) {
				BaseNode strCacheNode = strRefNode.getProperty("strCache");
				if (strCacheNode != null && strCacheNode.childs != null) {
					for (int index = 0; index < strCacheNode.childs.size(); index++) {
						BaseNode ptNode = strCacheNode.getChildAtIndex(index);
						if (ptNode != null) {
							ChartPtNode pt = (ChartPtNode)ptNode;
							String idx = ptNode.getAttr("idx");
							String val = pt.getNumberValue();
							if (idx != null) {
								vals.put(idx, val);
							}
						}
					}
				}
			}
		}
		Log.d("", "getCatMap:end");
		return vals;
	}

	/**
	 * Casts the "cat" child to ChartCatNode and returns its number list, or null when no category
	 * child exists.
	 */
	public ArrayList<String> getCatValue() {
		BaseNode node = getProperty("cat");
		if (node != null) {
            ArrayList<String> list = ((ChartCatNode)node).getNumberValue();
            return list;
        }
		return null;
	}
    
    /**
     * Returns the raw marker symbol string, or null without a marker; getSerData converts it with
     * TxChartUtil.convertSymbol.
     */
    public String getSymbol() {
        BaseNode node = getProperty("marker");
		if (node != null) {
            String symbol = ((ChartMarkerNode)node).getSymbol();
            return symbol;
        }
		return null;
    }

	/**
	 * Returns the data-label position text from the "dLbls" child, or null when the series has no
	 * data labels.
	 */
	public String getDLblPos() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String pos = ((ChartDlblsNode)node).getDLblPos();
            return pos;
        }
		return null;
	}
    
    /**
     * Parses the "order" attribute; it returns -1 both when the attribute is absent and when it is
     * not an integer, so "2" gives 2 and "a" gives -1. The fill and line fallbacks pass this value
     * to CChartColor.getLegendColor.
     */
    public int getOrder() {
        String orderStr = getAttr("order");
        if (orderStr != null) {
            try {
                int order = Integer.parseInt(orderStr);
                return order;
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * Parses the "smooth" attribute the same way as getOrder: "1" gives 1, and absent or
     * non-numeric text gives -1.
     */
    public int getSmooth() {
        String smoothStr = getAttr("smooth");
        if (smoothStr != null) {
            try {
                int smooth = Integer.parseInt(smoothStr);
                return smooth;
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }
    
    /**
     * Converts the series-level spPr fill through the theme manager. When spPr is missing or the
     * conversion yields null, a solid fill in the legend color for the series order is used, so
     * the result is never null.
     */
    private TxFill getFill(ChartThemeMgr mgr) {
        BaseNode spPr = getProperty("spPr");
        TxFill fill = null;
        if (spPr != null) {
            fill = mgr.convertFill(((SpPrNode)spPr).getFill(), mgr.getColorMapping(), null, mgr.getThemeNode());
        }
        if (fill == null) {
            fill = new TxSolidFill(CChartColor.getLegendColor(getOrder()));
        }
        return fill;
    }
    
    /**
     * Palette color for a point position, wrapped by the palette size: if getLegendCount()
     * returned 10, index 12 would become 12 % 10 = 2.
     */
    TxFill getFill(int index) {
        if (index >= CChartColor.getLegendCount()) {
            int count = CChartColor.getLegendCount();
            index = index % count;
        }
        TxFill fill = new TxSolidFill(CChartColor.getLegendColor(index));
        return fill;
    }
    
    /**
     * Same conversion and legend-color fallback as getFill(ChartThemeMgr), but for a
     * caller-supplied spPr; trendlines, trendline labels and markers use it.
     */
    TxFill getFillByNode(ChartThemeMgr mgr, BaseNode spPr) {
        TxFill fill = null;
        if (spPr != null) {
            fill = mgr.convertFill(((SpPrNode)spPr).getFill(), mgr.getColorMapping(), null, mgr.getThemeNode());
        }
        if (fill == null) {
            fill = new TxSolidFill(CChartColor.getLegendColor(getOrder()));
        }
        return fill;
    }
    
    /**
     * Builds count CDptData entries, each starting with the series default fill and line. The same
     * fill and line objects are assigned to every entry, so mutating one changes them all. A
     * property keyed by the decimal position ("0", "1", …) supplies per-point overrides, and its
     * converted fill or line replaces the default only when it is non-null.
     */
    private CSerData.CDptData[] getDptData(CSerData data, ChartThemeMgr mgr, int count, TxFill defaultFill, TxLn defaultLine, int varClr) {
        CSerData.CDptData[] array = new CSerData.CDptData[count];
        
        for (int i = 0;i < count; i++) {
            CSerData.CDptData dpt = data.new CDptData();
            array[i] = dpt;
            
            dpt.mFill = defaultFill;
            dpt.mLine = defaultLine;
            String key = String.valueOf(i);
            BaseNode dPt = this.getProperty(key);
            if (dPt != null) {
                String index = dPt.getAttr("idx");
                dpt.mIndex = index;
                BaseNode node = dPt.getProperty("spPr");
                if (node != null) {
                    TxFill fill = mgr.convertFill(((SpPrNode)node).getFill(), mgr.getColorMapping(), null, mgr.getThemeNode());
                    if (fill != null) {
                        // Picture options are applied before the fill is stored, and a point's own
                        // pictureOptions take priority over the series ones.
                        getPicOptions(dPt, fill);
                        dpt.mFill = fill;
                    }
                    TxLn line = mgr.convertLn(((SpPrNode)node).getLn(), mgr.getColorMapping(), null, mgr.getThemeNode());
                    if (line != null) {
                        dpt.mLine = line;
                    }
                }
                BaseNode node1 = dPt.getProperty("explosion");
                if (node1 != null) {
                    String val = node1.getAttr("val");
                    if (val != null) {
                        try {
                            int ex = Integer.parseInt(val);
                            // Explosion is stored as a fraction: val "25" gives 25 / 100.0f =
                            // 0.25f. The float divisor avoids integer division, which would give
                            // 0, and a non-integer value leaves explosion at its initial value.
                            dpt.explosion = ex / 100.0f;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // A point with no override entry gets a palette color by position only when varClr
                // is 1; for example, i = 2 gets legend color 2. A point that has an entry keeps
                // its own fill or the series default even when varClr is 1.
                if (varClr == 1) {
                    dpt.mFill = getFill(i);
                }
            }
        }
        return array;
    }
    
    /**
     * Converts the series line. When the converted line has no stroke fill and its width is not
     * 1.0f, it gets a solid stroke in the legend color for the series order; a width of exactly
     * 1.0f stays without a stroke fill. It returns null when spPr is missing or the conversion
     * yields nothing.
     */
    private TxLn getLine(ChartThemeMgr mgr) {
        BaseNode spPr = getProperty("spPr");
        TxLn ln = null;
        if (spPr != null) {
            ln = mgr.convertLn(((SpPrNode)spPr).getLn(), mgr.getColorMapping(), null, mgr.getThemeNode());
        }
        if (ln != null) {
            if (ln.strokeFill == null && ln.strokeWidth != 1.0f) {
                ln.strokeFill = new TxStrokeFill();
                ln.strokeFill.noFill = false;
                ln.strokeFill.color = CChartColor.getLegendColor(getOrder());
            }
        }
        return ln;
    }
    
    /**
     * Unlike getLine, this adds the legend-color stroke fill whenever one is missing, whatever the
     * stroke width.
     */
    TxLn getLineByNode(ChartThemeMgr mgr, BaseNode spPr) {
        TxLn ln = null;
        if (spPr != null) {
            ln = mgr.convertLn(((SpPrNode)spPr).getLn(), mgr.getColorMapping(), null, mgr.getThemeNode());
        }
        if (ln != null) {
            if (ln.strokeFill == null) {
                ln.strokeFill = new TxStrokeFill();
                ln.strokeFill.noFill = false;
                ln.strokeFill.color = CChartColor.getLegendColor(getOrder());
            }
        }
        return ln;
    }
    
	/**
	 * Each series-level label flag is true only when dLbls exists and the reported text is exactly
	 * "1"; "0", "true" and a missing value all give false.
	 */
	public boolean shouldShowLegendKey() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowLegendKey();
			return show != null && show.equals("1");
		}
		return false;
    }

	public boolean shouldShowVal() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowVal();
			return show != null && show.equals("1");
		}
		return false;
	}

	public boolean shouldShowCatName() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowCatName();
			return show != null && show.equals("1");
		}
		return false;
	}

	public boolean shouldShowSerName() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowSerName();
			return show != null && show.equals("1");
		}
		return false;
	}

	public boolean shouldShowPercent() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowPercent();
			return show != null && show.equals("1");
		}
		return false;
	}

	public boolean shouldShowBubbleSize() {
        BaseNode node = getProperty("dLbls");
		if (node != null) {
            String show = ((ChartDlblsNode)node).shouldShowBubbleSize();
			return show != null && show.equals("1");
		}
		return false;
	}

	/**
	 * Tries plain text first, then rich text, then reference text, and returns the first non-null
	 * one; it returns null when the series has no "tx" child.
	 */
	public String getSerText() {
		BaseNode node = getProperty("tx");
		if (node != null) {
			ChartTxNode txNode = (ChartTxNode)node;
			String serText = txNode.getText();
			if (serText == null) {
				serText = txNode.getRichText();
			}
			if (serText == null) {
				serText = txNode.getRefText();
			}
            return serText;
        }
		return null;
	}
    
    /**
     * Applies the same text fallback chain as getSerText to a given node, which must be a
     * ChartTxNode or the cast throws; trendline labels use it.
     */
    public String getTextByNode(BaseNode node) {
        if (node != null) {
            ChartTxNode txNode = (ChartTxNode)node;
			String serText = txNode.getText();
			if (serText == null) {
				serText = txNode.getRichText();
			}
			if (serText == null) {
				serText = txNode.getRefText();
			}
            return serText;
        }
        return null;
    }

	/**
	 * Order matters here: getCatMap and getValYMap write number formats onto data, and getDptData
	 * reads data.getValMap(), so the value map must be set first. When mgr.getContext() returns
	 * null, formula correction is skipped and cached values are used.
	 */
	public CSerData getSerData(ChartThemeMgr mgr, int varClr) {
        CSerData data = new CSerData();
        
		data.setDlbls(getDlblsData(mgr));
		data.setSerText(getSerText());
		data.setCatMap(getCatMap(data));
		data.setValXMap(getValXMap());
		data.setValMap(getValYMap(data, mgr.getContext()));
		data.setBubbleSizeMap(getBubbleSizeMap());
        data.setOrder(getOrder());
        data.setSmooth(getSmooth());
        data.setTrendLine(getTrendLineData(mgr));
        // 获取数据点标志数据
        data.setMarkerData(getMarkerData(mgr));
        
        // Picture options are applied with a null point, so only series-level pictureOptions
        // affect this default fill, which then becomes the base of every point entry.
        TxFill fill = getFill(mgr);
        getPicOptions(null, fill);
        TxLn ln = getLine(mgr);
        // The point count comes from the Y value map, so five cached Y points produce five
        // CDptData entries, whatever the size of the X or category maps.
        CSerData.CDptData[] dpt = getDptData(data, mgr, data.getValMap().size(), fill, ln, varClr);
        data.setDptData(dpt);
        String symbol = getSymbol();
        data.setSymbol(TxChartUtil.convertSymbol(symbol));
        return data;
    }
    
    void geteffectLst(TxFill fill, BaseNode parentNode) {
        if (!(fill instanceof TxSolidFill)) {
            return ;
        }
        BaseNode effectNode = parentNode.getProperty("effectLst");
        if (effectNode == null) {
            return ;
        }
        BaseNode outerShdw = effectNode.getProperty("outerShdw");
        if (outerShdw != null) {
            BaseNode prstNode = outerShdw.getProperty("prstClr");
            if (prstNode != null) {
                BaseNode alphaNode = prstNode.getProperty("alpha");
                if (alphaNode != null) {
                    alphaNode.getAttr("val");
                }
            }
        }
    }
    
    /**
     * Adjusts only TxBlipFill fills, and matches the format names without regard to case.
     * "stackScale" with a positive stack unit sets a tile with CLAMP on x and both scales equal to
     * the unit, so val "2" gives sx = sy = 2.0f. "stack" sets an empty srcRect. Any other format,
     * or "stackScale" with a unit that is zero, negative or not a number, leaves the fill
     * unchanged.
     */
    void getPicOptions(BaseNode dPt, TxFill fill) {
        if (!(fill instanceof TxBlipFill)) {
            return ;
        }
        BaseNode picNode = null;
        if (dPt != null) {
            picNode = dPt.getProperty("pictureOptions");
        }
        if (picNode == null) {
            picNode = getProperty("pictureOptions");
        }
        if (picNode == null) {
            return ;
        }
        String format = "";
        BaseNode formatNode = picNode.getProperty("pictureFormat");
        if (formatNode != null) {
            format = formatNode.getAttr("val");
        }
        float unit = 0.0f;
        BaseNode unitNode = picNode.getProperty("pictureStackUnit");
        if (unitNode != null) {
            String stackUnit = unitNode.getAttr("val");
            if (stackUnit != null) {
                try {
                    unit = Float.parseFloat(stackUnit);
                } catch (Exception e) {
                    unit = 0.0f;
                }
            }
        }
        // The format becomes null when the pictureFormat node has no val attribute, and the guard
        // skips both cases.
        if (format != null) {
            if (format.equalsIgnoreCase("stackScale") && unit > 0.0f) {
                TxFillTile tile = new TxFillTile();
                tile.tileX = Shader.TileMode.CLAMP;
                tile.sx = unit;
                tile.sy = unit;
                TxBlipFill bfill = (TxBlipFill)fill;
                bfill.tile = tile;
            } else if (format.equalsIgnoreCase("stack")){
                TxBlipFill bfill = (TxBlipFill)fill;
                bfill.srcRect = new RectF();
            }
        }
    }
    
	/**
	 * mTxpPr must be set before getDlbsList runs, because each per-label entry starts from a clone
	 * of it.
	 */
	public CDlblsData getDlblsData(ChartThemeMgr mgr) {
        CDlblsData dlbls = new CDlblsData();
        dlbls.showLegendKey = shouldShowLegendKey();
        dlbls.showVal = shouldShowVal();
        dlbls.showCatName = shouldShowCatName();
        dlbls.showSerName = shouldShowSerName();
        dlbls.showPercent = shouldShowPercent();
        dlbls.showbubbleSize = shouldShowBubbleSize();
        dlbls.posType = TxChartUtil.convertDlblsPos(getDLblPos());
        BaseNode dLblsNode = getProperty("dLbls");
        dlbls.mTxpPr = getTxPr(mgr, dLblsNode);
        getDlbsList(dlbls, mgr);
        return dlbls;
    }
    
    /**
     * Uses the first PNode child of txPr and builds a CTextPr from its pPr size and solid-fill
     * color. It returns null when the parent, txPr, that paragraph or its pPr is missing. The
     * resolved color string goes to Color.parseColor, which throws IllegalArgumentException on
     * text it cannot parse.
     */
    CTextPr getTxPr(ChartThemeMgr mgr, BaseNode parentNode) {
        if (parentNode == null) {
            return null;
        }
        CTextPr txtPr = null;
        BaseNode txNode = parentNode.getProperty("txPr");
        if (txNode == null) {
            return null;
        }
        PNode pNode = null;
        if (txNode != null && txNode.childs != null) {
            for (int index = 0; index < txNode.childs.size(); index++) {
                BaseNode child = txNode.childs.get(index);
                if (child instanceof PNode) {
                    pNode = (PNode)child;
                    break;
                }
            }
        }
        if (pNode == null) {
            return null;
        }
        PPrNode pPr = pNode.getPPrNode();
        CTextPr pr = new CTextPr();
        if (pPr != null) {
            String szPPr = pPr.getSz();
            String color = mgr.getColorByNode(pNode.getPPrNode().getSolidFill(), mgr.getColorMapping(), null, mgr.getThemeNode());
            if (color != null) {
                pr.color = Color.parseColor(color);
            }
            if (szPPr != null) {
                pr.sz = ChartUtils.convertFontSz(szPPr);
            }
            txtPr = pr;
        }

        return txtPr;
    }

	/**
	 * Sizes the label list to the count of all dLbls children and passes each child with its
	 * position, so a label's slot matches its child position. Children without an idx attribute
	 * are skipped inside getTxLblData.
	 */
	void getDlbsList(CDlblsData Dlbls, ChartThemeMgr mgr) {
		BaseNode dLblsNode = getProperty("dLbls");
		if (dLblsNode != null && dLblsNode.childs != null && dLblsNode.childs.size() > 0) {
			Dlbls.createDlblList(dLblsNode.childs.size());
			for (int index = 0; index < dLblsNode.childs.size(); index++) {
				getTxLblData(dLblsNode.getChildAtIndex(index), Dlbls, index, mgr);
			}
		}
	}

	/**
	 * Reads one label child: its idx (kept at -1 when not an integer, after printing the stack
	 * trace), text, run properties, manual layout, delete flag and showVal flag. It then hands
	 * them to createDlblData.
	 */
	public void getTxLblData(BaseNode parent, CDlblsData Dlbls, int index, ChartThemeMgr mgr) {
		if (parent == null) {
			return ;
		}
		String v = parent.getAttr("idx");
		if (v == null) {
			return ;
		}
		int idx = -1;
		try {
			idx = Integer.parseInt(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		CTextPr rpr = null;
		String txt = "";
		BaseNode node = parent.getProperty("tx");
		if (node != null) {
			ChartTxNode txNode = (ChartTxNode)node;
			String serText = txNode.getText();
			if (serText == null) {
				serText = txNode.getRichText();
			}
			if (serText == null) {
				serText = txNode.getRefText();
			}
			txt = serText;

			BaseNode rNode = txNode.getRNode();
			RPrNode rPrNode = null;
			// The first run's rPr takes priority, and the text's defRPr is used only when there is
			// no run or the run has no rPr.
			if (rNode != null && rNode.getProperty("rPr") != null) {
				rPrNode = (RPrNode)rNode.getProperty("rPr");
			} else {
				rPrNode = (RPrNode)txNode.getDefRpr();
			}
			if (rPrNode != null) {
				rpr = new CTextPr();
				// Starts from the dLbls-level text properties, so an unset size or color here
				// keeps the shared label value.
				rpr.clone(Dlbls.mTxpPr);
				String rprSz = rPrNode.getSz();
				if (rprSz != null) {
					rpr.sz = ChartUtils.convertFontSz(rPrNode.getSz());
				} else {
					if (Dlbls.mTxpPr != null) {
						rpr.sz = Dlbls.mTxpPr.sz;
					}
				}
				// When the chosen rPr has no solid color, the color is taken from defRPr instead;
				// rPrNode is reassigned here, but the size has already been read.
				BaseNode fillNode = rPrNode.getSollidColorNode();
				if (fillNode == null) {
					rPrNode = (RPrNode) txNode.getDefRpr();
					if (rPrNode != null) {
						fillNode = rPrNode.getSollidColorNode();
					}
				}
				String color = mgr.getColorByNode(fillNode, mgr.getColorMapping(), null, mgr.getThemeNode());
				if (color != null) {
					rpr.color = Color.parseColor(color);
				}
			}
		} else {
		    // A label with no tx child falls back to its own txPr paragraph properties, which may
		    // give null.
		    rpr = getTxPr(mgr, parent);
		}

		BaseNode LayoutNode = parent.getProperty("layout");
        CManualLayoutData manualData = null;
		if (LayoutNode != null) {
			ChartManualLayoutNode ManualLayoutNode = (ChartManualLayoutNode)LayoutNode.getProperty("manualLayout");
			manualData = TxChartUtil.convertManualLayout(ManualLayoutNode);
		}
		boolean bDel = false;
		String strdel = parent.getAttr("delete");
		// Only "1" marks the label deleted, compared without regard to case.
		if (strdel != null && strdel.equalsIgnoreCase("1")) {
			bDel = true;
		}
		boolean showVal = false;
		String val = parent.getAttr("showVal");
		// Any value other than "0" turns showVal on, so "1" and "true" both give true, and a
		// missing attribute gives false. The series-level flags instead require exactly "1".
		if (val != null && !"0".equals(val)) {
		    showVal = true;
		}
		// index is the child position within dLbls, while idx is the data-point index read from
		// the attribute.
		Dlbls.createDlblData(index, idx, txt, showVal, manualData, bDel, rpr);
	}
    
    /**
     * Collects every child named "trendline" in document order. It returns null only when the
     * series has no children at all, and otherwise returns a list that may be empty. Each
     * trendline's fill and line come from its own spPr, with the legend color for the series order
     * as fallback.
     */
    ArrayList<CTrendLineData> getTrendLineData(ChartThemeMgr mgr) {
        if (childs == null) {
            return null;
        }
        ArrayList<CTrendLineData> datas = new ArrayList<CTrendLineData>();
        for (int i = 0; i < childs.size(); i++) {
            BaseNode node = getChildAtIndex(i);
            if (node.name != null && node.name.equals("trendline")) {
                if (node != null) {
                    CTrendLineData data = new CTrendLineData();
                    data.mTrendLineType = CTrendLineData.convertType(node.getAttr("trendlineType"));
                    BaseNode spPr = node.getProperty("spPr");
                    data.mFill = getFillByNode(mgr, spPr);
                    data.mLine = getLineByNode(mgr, spPr);
                    
                    try {
                        String order = node.getAttr("order");
                        // A missing order attribute defaults to 0, while a non-numeric one prints
                        // a stack trace and leaves mOrder at its initial value.
                        if (order == null) {
                            data.mOrder = 0;
                        } else {
                            data.mOrder = Integer.parseInt(order);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    try {
                        String dispRSqr = node.getAttr("dispRSqr");
                        // Integer.parseInt(null) throws NumberFormatException for a missing
                        // attribute, which is caught, so mDispRSqr and mDispEq keep their initial
                        // values.
                        data.mDispRSqr = Integer.parseInt(dispRSqr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        String dispRSqr = node.getAttr("dispEq");
                        data.mDispEq = Integer.parseInt(dispRSqr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    BaseNode nodeLbl = node.getProperty("trendlineLbl");
                    if (nodeLbl != null) {
                        spPr = nodeLbl.getProperty("spPr");
                        TxFill fill = getFillByNode(mgr, spPr);
                        TxLn line = getLineByNode(mgr, spPr);
                        
                        /**
                         
                         
                         <c:trendlineLbl>
                         <c:layout>
                         <c:manualLayout>
                         <c:x val="0.213473315835521" />
                         <c:y val="0.277850028368721" />
                         </c:manualLayout>
                         </c:layout>
                         <c:spPr>
                         <a:noFill />
                         </c:spPr>
                         <c:txPr>
                         <a:bodyPr lIns="38100" tIns="19050" rIns="38100" bIns="19050" anchor="ctr">
                         <a:spAutoFit />
                         </a:bodyPr>
                         <a:lstStyle />
                         <a:p>
                         <a:pPr>
                         <a:defRPr sz="1197" />
                         </a:pPr>
                         <a:endParaRPr lang="zh-CN" />
                         </a:p>
                         </c:txPr>
                         </c:trendlineLbl>
                         
                         */
                        BaseNode LayoutNode = nodeLbl.getProperty("layout");
                        // Only layout, text, fill and line are read from the label; its txPr is
                        // not read here.
                        CManualLayoutData manualData = null;
                        if (LayoutNode != null) {
                            ChartManualLayoutNode ManualLayoutNode = (ChartManualLayoutNode)LayoutNode.getProperty("manualLayout");
                            manualData = TxChartUtil.convertManualLayout(ManualLayoutNode);
                        }
                        // The label text is null when the label has no tx child.
                        data.createLblData(getTextByNode(nodeLbl.getProperty("tx")), fill, line, manualData);
                    }
                    
                    datas.add(data);
                }
            }
        }
        return datas;
    }
    
    /**
     获取数据点标志数据
     */
    private CMarkerData getMarkerData(ChartThemeMgr mgr) {
        // Returns null when the series has no marker. Fill and line go through the node-based
        // helpers, so a marker without spPr still gets a legend-color fill. The symbol is stored
        // raw, and a size that is not an integer leaves mSize at its initial value.
        BaseNode node = getProperty("marker");
        if (node == null) {
            return null;
        }
        CMarkerData data = new CMarkerData();
        BaseNode spPr = node.getProperty("spPr");
        data.mFill = getFillByNode(mgr, spPr);
        data.mLine = getLineByNode(mgr, spPr);
        String symbol = node.getAttr("symbol");
        data.mSymbolType = symbol;
        try {
            String size = node.getAttr("size");
            if (size != null) {
                data.mSize = Integer.parseInt(size);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return data;
    }
}
