/*
 * Renders metafile drawing calls onto an Android Bitmap by implementing Gdi on top of a Canvas
 * held by an Emf2BmpDc, which also supplies coordinate mapping, pen, brush, font and text state.
 * Most drawing methods first call initPanel, which once creates the bitmap and a scaled canvas
 * from the DC's frame size and any requested output size. Shapes share one Paint that the DC loads
 * with the pen or brush, filling before stroking. Between beginPath(true) and endPath, shape calls
 * append to mPath instead of drawing; fillPath, strokePath, strokeAndFillPath or the clip call
 * then use it. saveDC and restoreDC keep a stack of cloned DCs.
 */
package com.quaviza.metafile.gdi.emf2bmp;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.quaviza.metafile.gdi.Gdi;
import com.quaviza.metafile.gdi.GdiBrush;
import com.quaviza.metafile.gdi.GdiObject;
import com.quaviza.metafile.gdi.GdiPalette;
import com.quaviza.metafile.gdi.GdiPatternBrush;
import com.quaviza.metafile.gdi.GdiRegion;
import com.quaviza.metafile.gdi.GdiText;
import com.quaviza.metafile.gdi.Point;
import com.quaviza.metafile.gdi.Size;
import com.quaviza.metafile.gdi.wmf.WmfBrush;
import com.quaviza.metafile.gdi.wmf.WmfFont;
import com.quaviza.metafile.gdi.wmf.WmfPalette;
import com.quaviza.metafile.gdi.wmf.WmfPatternBrush;
import com.quaviza.metafile.gdi.wmf.WmfPen;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedList;

public class Emf2BmpGdi  implements Gdi{

	/**
	 * Current device context; restoreDC replaces it with a saved clone, so holding a reference to
	 * the old one across a restore sees stale state.
	 */
	private Emf2BmpDc mDc = null;
	/**
	 * Output bitmap; initPanel replaces it with a new bitmap whenever the DC has no canvas yet.
	 */
	private Bitmap mPanel = null;
    /**
     * One Paint shared by every draw, so settings not reset per call (shader, text size, typeface,
     * stroke width) carry into later calls.
     */
    private Paint mPaint = null;
	/**
	 * Saved DCs, newest last; restoreDC pops from the end.
	 */
	private LinkedList<Emf2BmpDc> mSaveDC = new LinkedList<Emf2BmpDc> ();
    /**
     * Requested output size in pixels; zero means not requested.
     */
    private float mSetedImageWidth = 0;
    private float mSetedImageHeight = 0;
	/**
	 * Output pixels per frame unit, applied once to the canvas by initPanel.
	 */
	private float mScale = (float) 1.0;
	/**
	 * Guards initPanel so the bitmap is sized and created at most once per instance.
	 */
	private boolean mIsImageScaled = false;
	/**
	 * Path being recorded; null when no path is active or after it was drawn.
	 */
	Path mPath = null;
	/**
	 * True between beginPath(true) and endPath; shape calls then add to mPath instead of drawing.
	 */
	private boolean bRecordPath = false;

	/**
	 * Null bitmap or zero width leaves the corresponding field unchanged.
	 */
	public void cloneGdi (Bitmap bmp , float fImageWidth){

        if(bmp != null)
		    mPanel = bmp;

        if(fImageWidth != 0)
            mSetedImageWidth = fImageWidth;
	}

    public float getImageWidth(){
        return mSetedImageWidth;
    }

	@Override
	public void init() {
		mDc = new Emf2BmpDc (this);
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
	}

	@Override
	public void setImageWidth(int width) {
        if(width > 0)
		mSetedImageWidth = width;
	}
	
	@Override
	public void setImageHeight(int height) {
        if(height > 0)
    		mSetedImageHeight= height;
	}

	/**
	 * Scale comes from the requested width, averaged with the height ratio when a height is also
	 * set, so the frame's aspect ratio is kept. Example: frame 1000x500, width 2000, height 1500
	 * gives ratios 2 and 3, scale 2.5, bitmap 2500x1250. Without a width, the height is ignored
	 * and scale stays 1. The frame size is read only here, so later mapping changes do not resize
	 * the bitmap.
	 */
	public void initPanel(){

		if(mIsImageScaled)
			return;
		
		mIsImageScaled = true;

		int nFrameWidth = mDc.getFrameWidth();
		int nFrameHeight = mDc.getFrameHeight();

		float px = nFrameWidth , py = nFrameHeight;

		if(mSetedImageWidth > 0)
		{
			mScale = mSetedImageWidth/px;

			if(mSetedImageHeight > 0)
			{
				float scalePy = mSetedImageHeight/py;
				mScale = (mScale + scalePy)/2;
			}

			px = px*mScale;
			py = py*mScale;
		}

		if(mDc.getCanvas() == null){
			// Math.abs copes with frames whose extents are negative; a zero dimension makes
			// Bitmap.createBitmap throw IllegalArgumentException.
			mPanel = Bitmap.createBitmap(Math.abs((int) px), Math.abs((int) py), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(mPanel);
			// Canvas scaling turns frame coordinates into bitmap pixels for every later draw.
			canvas.scale(mScale , mScale);
			mDc.setCanvas(canvas);
		}
	}

	@Override
	public Bitmap getBitmap() {
        return mPanel;
	}

    @Override
    public void write(OutputStream out, String format , int quality) throws IOException{
        try {
            Log.d("WMF2BMP", "write: ");
            if(format.equalsIgnoreCase("png")){
                mPanel.compress(Bitmap.CompressFormat.PNG, quality, out);
            } else if (format.equalsIgnoreCase("jpeg")) {
                mPanel.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } else if (format.equalsIgnoreCase("webp")) {
                mPanel.compress(Bitmap.CompressFormat.WEBP, quality, out);
            }
        } catch (Exception e){
            throw new IllegalStateException(e);
        }

        out.flush();
	}

    @Override
	public void abortPath() {
		
	}

	@Override
	public void beginPath(boolean b) {
		if(b){
			mPath = new Path();
		}
		else {
			mPath = null;
		}
		bRecordPath = b;
	}

	/**
	 * Expects a path started by beginPath(true).
	 */
	@Override
	public void closeFigure() {
		mPath.close();
	}

	/**
	 * Keeps mPath, so the following fill, stroke or clip call can still use it.
	 */
	@Override
	public void endPath() {
		bRecordPath = false;
	}

	@Override
	public void plattenPath() {
		
	}

	@Override
	public void widenPath() {
		
	}

	/**
	 * Strokes the recorded path with the current pen and then discards it.
	 */
	@Override
	public void strokePath() {
		initPanel();
		if(mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			mDc.getCanvas().drawPath(mPath, mPaint);
		}
		mPath = null;
	}

	@Override
	public void strokeAndFillPath() {
		// Fill is drawn first so the outline lands on top; the shared Paint is reconfigured from
		// brush to pen between the two draws.
		initPanel();
		if(mDc.setBrushToPaint(mPaint))
		{
			mDc.setPolyFillModeToPath(mPath);
			mPaint.setStyle(Style.FILL);
			mDc.getCanvas().drawPath(mPath, mPaint);
		}
		if(mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			mDc.getCanvas().drawPath(mPath, mPaint);
		}
		mPath = null;
	}

	@Override
	public void fillPath() {
        initPanel();
        if(mPath == null)
            return;
        // With no usable brush the method returns before clearing mPath, so the path stays
        // available.
        if(!mDc.setBrushToPaint(mPaint))
            return;
        mDc.setPolyFillModeToPath(mPath);
        mPaint.setStyle(Style.FILL);
        mDc.getCanvas().drawPath(mPath, mPaint);
        mPath = null;
	}

	@Override
	public void header() {


	}

	@Override
	public void animatePalette(GdiPalette palette, int start, int number[]) {
		
	}

	/**
	 * Only the pen is used; the bounding rectangle and radial points are mapped to device
	 * coordinates before angles are taken from the rectangle's centre.
	 */
	@Override
	public void arc(int x, int y, int r, int b, int xs, int ys, int xe, int ye, boolean moveTo) {
		initPanel();
		if(mDc.setPenToPaint(mPaint) == false)
			return;
		
		RectF r1 = mDc.mapRect(new Rect(x,y,r,b));
		Point sartpoint = mDc.mapPoint(xs,ys);
		Point endpint = mDc.mapPoint(xe,ye);

		double w = Math.abs(r1.width())/2;
		double h = Math.abs(r1.height())/2;
		if(w<=0 || h<=0) return;
		
		double cx = Math.min(r1.left,r1.right) + w;
		double cy = Math.min(r1.top, r1.bottom)+ h;
		
		// Angles are in degrees, clockwise in Canvas's y-down space; the sweep is end minus start.
		// Example: centre (0,0), start (10,0) gives 0, end (0,10) gives 90, so a quarter arc is
		// drawn; swapping them sweeps -90, the other way round.
		double startAnger = Math.atan2(sartpoint.y - cy, sartpoint.x - cx)*180/Math.PI;
		double endAnger = Math.atan2(endpint.y - cy, endpint.x - cx)*180/Math.PI - startAnger;
		
		mPaint.setStyle(Style.STROKE);
		mDc.getCanvas().drawArc(r1, (float)startAnger,(float) endAnger, false, mPaint);
		// The current position becomes the mapped end radial point, not a point on the arc itself.
		if(moveTo)
			mDc.moveToEx(endpint.x, endpint.y, null);
	}

	@Override
	public void bitBlt(byte[] bytes, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, long rop) {
		
	}

	@Override
	public void chord(int xRect1, int yRect1, int xRect2, int yRect2, int xRadial1, int yRadial1, int xRadial2,
			int yRadial2) {
		
	}

	@Override
	public GdiBrush createBrushIndirect(int style, int color, int hatch) {
        WmfBrush brush = new WmfBrush(style , color , hatch);
		return brush;
	}

    @Override
    public WmfFont createFontIndirect(int fHeight, int fWidth, int fEscapement, int fOrientation, int fWeight, boolean fbItalic, boolean fUnderline, boolean fStrikeOut, int fCharSet, int fOutPrecision, int fClipPrecision, int fQuality, int fPigtchAndFamily, byte[] szFaceName , AssetManager am) {

        // The DC maps the font so its size suits the current coordinate mapping before it is
        // returned.
        WmfFont font = new WmfFont(fHeight, fWidth, fEscapement, fOrientation, fWeight, fbItalic, fUnderline, fStrikeOut, fCharSet, fOutPrecision, fClipPrecision, fQuality, fPigtchAndFamily, szFaceName, 1025, am);
        getDC().mapFont(font);
        return font;
    }

    @Override
	public GdiPalette createPalette(int vertsion, int[] palEntry) {
		return new WmfPalette(vertsion,palEntry);
	}

	@Override
	public GdiPatternBrush createPatternBrush(byte[] bitmap) {
		return null;
	}

	@Override
	public GdiRegion createRectRgn(int left, int top, int right, int bottom) {
		return null;
	}

	@Override
	public void deleteObject(GdiObject o) {
		
	}

	@Override
	public void dibBitBlt(byte[] dib, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, long rop) {
		
	}

	@Override
	public GdiPatternBrush dibCreatePatternBrush(byte[] dib, int usage) {
		return null;
	}

	@Override
	public void dibStretchBlt(byte[] dib, int xDest, int yDest, int drcWidth, int cyDest, int xSrc, int ySrc, int cxSrc,
			int cySrc, long rop) {
		
	}

	@Override
	public void ellipse(Rect r) {
		initPanel();
		RectF r1 = mDc.mapRect(r);
		
		if(mDc.setBrushToPaint(mPaint)){
			mPaint.setStyle(Paint.Style.FILL);
			mDc.getCanvas().drawOval(r1, mPaint);
		}
		
		if(mDc.setPenToPaint(mPaint)){
			mPaint.setStyle(Paint.Style.STROKE);
			mDc.getCanvas().drawOval(r1, mPaint);
		}

	}

	@Override
	public void escape(byte[] escape) {
		
	}

	@Override
	public int excludeClipRect(int left, int top, int right, int bottom) {
		
		return 0;
	}

	@Override
	public void extFloodFill(int x, int y, int color, int type) {
		
	}

	@Override
	public void extTextOut(int x, int y, int options, int[] rcltMinx, byte[] text, int[] dx) {
		
	}

	@Override
	public void fillRgn(GdiRegion region, GdiBrush brush) {
		
	}

	@Override
	public void floodFill(int x, int y, int color) {
		
	}

	@Override
	public void frameRgn(GdiRegion region, GdiBrush brush, int i, int j) {
		
	}

	@Override
	public void intersectClipRect(int left, int top, int right, int bottom) {
		
	}

	@Override
	public void invertRgn(GdiRegion region) {
		
	}

	/**
	 * While recording, the segment is appended to mPath; otherwise it is drawn from the DC's
	 * current position through polyline. Either way the current position ends at (x, y).
	 */
	@Override
	public void lineTo(float x, float y) {
		if(bRecordPath && mPath != null)
		{
			mPath.lineTo(x, y);
		}
		else {
			Point[] pts = new Point[2];
			pts[0] = new Point(mDc.getCurrentX(),mDc.getCurrentY());
			pts[1] = new Point(x,y);
			polyline(pts);
		}
		mDc.moveToEx(x, y, null);
	}

    @Override
	public void moveToEx(float x, float y, Point out) {
        // While recording, a move starts a new subpath; the DC's current position is updated in
        // both cases.
        if(bRecordPath)
        {
            if(mPath != null) {
                mPath.moveTo(x, y);
            }

        }
		mDc.moveToEx(x, y, out);
	}

	@Override
	public void offsetClipRgn(int x, int y) {
		
	}

	@Override
	public void offsetViewportOrgEx(int x, int y, Point out) {
		mDc.offsetViewportOrgEx(x, y);
	}

	@Override
	public void offsetWindowOrgEx(int x, int y, Point out) {
		 mDc.offsetWindowOrgEx(x, y, out);
	}

	@Override
	public void paintRgn(GdiRegion region) {
		
	}

	@Override
	public void patBlt(int left, int top, int width, int height, long rop) {
		
	}

	/**
	 * Intersects the canvas clip with the recorded path whatever the mode value; the path itself
	 * is kept.
	 */
	@Override
	public void setSlectClipPathMode(int value) {
		if (mPath == null)
			return ;
		Log.d("WMF2BMP" , "setSlectClipPathMode mode:" + value );
		initPanel();
		mDc.getCanvas().clipPath(mPath);
	}

	@Override
	public void drawImage(Bitmap bitmap, Rect r1, RectF r2) {
		if(bitmap == null)
			return;

		initPanel();
		// Draws through the shared Paint, so its filter and anti-alias settings from init apply.
		mDc.getCanvas().drawBitmap(bitmap, r1, r2, mPaint);
	}

	@Override
	public void pie(int xRect1, int yRect1, int xRect2, int yRect2, int xRadial1, int yRadial1, int xRadial2,
			int yRadial2) {
		
	}

	/**
	 * Builds a closed path; while recording it is appended to mPath, or dropped if no path exists,
	 * and nothing is drawn.
	 */
	@Override
	public void polygon(Point[] pts) {
		if(pts.length<=0)
			return;
		initPanel();

		Path path = new Path();
		path.moveTo(pts[0].x, pts[0].y);

		for(int i = 1; i < pts.length; i++)
		{
			path.lineTo(pts[i].x, pts[i].y);
		}
		path.close();

		if(bRecordPath) {
            if(mPath != null)
                mPath.addPath(path);
			return;
		}

		if(mDc.setBrushToPaint(mPaint))
		{
            // The DC's polygon fill mode decides how self-overlapping parts are filled.
            mDc.setPolyFillModeToPath(path);
			mPaint.setStyle(Style.FILL);
			mDc.getCanvas().drawPath(path,mPaint);
		}

		if (mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			mDc.getCanvas().drawPath(path, mPaint);
		}

	}


	/**
	 * Appends only to an active path, from that path's last point; with no path nothing is drawn,
	 * and the current position is left unchanged as well.
	 */
	@Override
	public void polylineTo(Point[] pts) {
        Log.d("WMF2BMP", "polylineTo16 length:" + pts.length + " points:\n" + pts);

		if(pts.length<=0)
			return ;

		initPanel();


		if(mPath == null)
			return ;

		for(int i = 0 ; i < pts.length ; i++)
		{
			mPath.lineTo(pts[i].x, pts[i].y);
		}
		mDc.moveToEx(pts[pts.length - 1].x, pts[pts.length - 1].y, null);
	}
	
	@Override
	public void polyline(Point[] pts) {

		if(pts.length<=0)
			return ;

		initPanel();

		if(bRecordPath)
        {
            if(mPath != null)
            {
                // Starting with a move keeps the points from joining the previous figure in mPath.
                mPath.moveTo(pts[0].x, pts[0].y); // a figure of its own, as outside a path
                for(int i = 1 ; i < pts.length ; i++)
                {
                    mPath.lineTo(pts[i].x, pts[i].y);
                }
            }
            return ;
        }

		if(mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			// Drawn as separate segments, so a single point draws nothing.
			for(int i = 0 ; i < pts.length - 1 ; i++)
			{
				mDc.getCanvas().drawLine(pts[i].x,pts[i].y,
						pts[i+1].x, pts[i+1].y, mPaint);
			}
		}
	}

	@Override
	public void polyPolyline(int[] counts, Point[] pts , boolean b) {
        Log.d("WMF2BMP", "polyPolyline16");
        initPanel();
        Path path = new Path();

        // Each count takes that many points in order; a group stops the loop when fewer points
        // remain than it needs. Example: counts [3, 2] with 4 points draws points 0 to 2, then
        // stops since 2 exceeds the 1 left. A count of 0 still consumes one point for its move.
        int current = 0;
        for (int i = 0 ; i < counts.length ; i++)
        {
            if (Math.max(counts[i], 1) > pts.length - current)
                break;
            path.moveTo(pts[current].x, pts[current].y);

            current ++;
            if (current < pts.length)
                Log.d("WMF2BMP" , "polyPolygon16" + pts[current]);
            for(int j = 1 ; j < counts[i] ; j++)
            {
                path.lineTo(pts[current].x, pts[current].y);
                Log.d("WMF2BMP" , "polyPolygon16" + pts[current]);
                current ++;
            }
        }

        if(bRecordPath) {
            if(mPath != null)
                mPath.addPath(path);
            return;
        }

        // Polylines are only stroked, never filled.
        if(mDc.setPenToPaint(mPaint))
        {
            mPaint.setStyle(Style.STROKE);
            mDc.getCanvas().drawPath(path, mPaint);
        }

        return;
    }

    /**
     * Expects an active path; each three points add one cubic segment from the path's last point,
     * and one or two leftover points are ignored.
     */
    @Override
    public void polyPolyBezierTo(Point[] pts) {
        Log.d("WMF2BMP", "polyPolyBezierTo16 length:" + pts.length);
        initPanel();

        int i = 0;
        while (i + 2 < pts.length){
            Point point1 = pts[i++];
            Point point2 = pts[i++];
            Point point3 = pts[i++];
            mPath.cubicTo(point1.x, point1.y, point2.x, point2.y, point3.x, point3.y);
        }
    }

    @Override
    public void polyPolyBezier(Point[] pts) {
        Log.d("WMF2BMP", "polyPolyBezier length:" + pts.length);
        initPanel();
        // The first point is the start and each following three form one cubic. Example: 7 points
        // give two curves; 6 points give one, with the last two ignored.
        Path path = new Path();

        if(pts.length > 0)
            path.moveTo(pts[0].x, pts[0].y);

        int i = 1;
        while (i + 2 < pts.length){
            Point point1 = pts[i++];
            Point point2 = pts[i++];
            Point point3 = pts[i++];
            path.cubicTo(point1.x, point1.y, point2.x, point2.y, point3.x, point3.y);
        }

        if(bRecordPath) {
            if(mPath != null)
                mPath.addPath(path);
            return;
        }

        // open curves: stroked, never filled
        if (mDc.setPenToPaint(mPaint))
        {
            mPaint.setStyle(Style.STROKE);
            mDc.getCanvas().drawPath(path, mPaint);
        }

    }

	@Override
	public void polyPolygon(int[] counts, Point[] pts) {
		// Groups are split as in polyPolyline but each is closed, and all go into one path so the
		// fill mode decides whether overlaps leave holes.
		initPanel();
        Path path = new Path();

        int current = 0;
        for (int i = 0 ; i < counts.length ; i++)
        {
            if (Math.max(counts[i], 1) > pts.length - current)
                break;
            path.moveTo(pts[current].x, pts[current].y);

            current ++;
            if (current < pts.length)
                Log.d("WMF2BMP" , "polyPolygon16" + pts[current]);
            for(int j = 1 ; j < counts[i] ; j++)
            {
                path.lineTo(pts[current].x, pts[current].y);
                Log.d("WMF2BMP" , "polyPolygon16" + pts[current]);
                current ++;
            }
            path.close();
        }

        if(bRecordPath) {
            if(mPath != null)
                mPath.addPath(path);
            return;
        }

        if (mDc.setBrushToPaint(mPaint))
        {
            mDc.setPolyFillModeToPath(path);
            mPaint.setStyle(Style.FILL);
            mDc.getCanvas().drawPath(path,mPaint);
        }

        if (mDc.setPenToPaint(mPaint))
        {
            mPaint.setStyle(Style.STROKE);
            mDc.getCanvas().drawPath(path, mPaint);
        }

	}

	@Deprecated
	@Override
	public void polyPolygon(Point[][] pts) {
	}

	@Override
	public void realizePalette() {
		
	}

	@Deprecated
	@Override
	public void rectangle(int sx, int sy, int ex, int ey) {

	}

	/**
	 * The rectangle is drawn as given, without mapping through the DC.
	 */
	@Override
	public void rectangle(RectF r) {
		initPanel();
		if(mDc.setBrushToPaint(mPaint))
		{
			mPaint.setStyle(Style.FILL);
			mDc.getCanvas().drawRect(r, mPaint);
		}

		if(mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			mDc.getCanvas().drawRect(r, mPaint);
		}
	}

	@Override
	public void roundRectangle(RectF r, float rx, float ry) {
		initPanel();
		mDc.setPenToPaint(mPaint);
		mPaint.setStyle(Style.STROKE);

		// The later brush and pen calls reconfigure the Paint again before each draw, filling then
		// outlining.
		if(mDc.setBrushToPaint(mPaint))
		{
			mPaint.setStyle(Style.FILL);
			mDc.getCanvas().drawRoundRect(r, rx, ry, mPaint);
		}

		if(mDc.setPenToPaint(mPaint))
		{
			mPaint.setStyle(Style.STROKE);
			mDc.getCanvas().drawRoundRect(r, rx, ry, mPaint);
		}
	}

	@Override
	public void resizePalette(GdiPalette palette) {
		
	}

	@Override
	public void saveDC() {
		// The canvas is created before cloning so the saved DC already refers to it; the current
		// mDc stays in use afterwards.
		initPanel();
		Emf2BmpDc dc = (Emf2BmpDc) mDc.clone();
		dc.saveDC();
		mSaveDC.add(dc);
	}

	/**
	 * Only negative, relative values are honoured: -n pops n saved DCs and makes the last popped
	 * current. Example: stack [A, B, C] with -2 pops C and B, mDc becomes B, stack [A]. Zero,
	 * positive, an empty stack or more levels than saved are logged and ignored.
	 */
	@Override
	public void restoreDC(int savedDC) {
		if (mSaveDC.size() != 0 && savedDC < 0) {
			if (mSaveDC.size() < Math.abs(savedDC)) {
				Log.d("WMF2BMP" , "restoreDC savedDC error!!");
				return;
			}
			Emf2BmpDc dc = null;
			do {
				dc = mSaveDC.removeLast();
				dc.restoreDC();
			} while (++savedDC < 0);

			if (dc != null) {
				mDc = dc;
			}
		}
		else
		{
			Log.d("WMF2BMP" , "restoreDC savedDC error!!");
		}
	}

	@Override
	public void scaleViewportExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out) {
		mDc.scaleViewportExtEx(xNum, xDenom, yNum, yDenom, out);
	}

	@Override
	public void scaleWindowExtEx(int xNum, int xDenom, int yNum, int yDenom, Size out) {
		mDc.scaleWindowExtEx(xNum, xDenom, yNum, yDenom, out);
	}

	@Override
	public void selectClipRgn(GdiRegion region) {

	}

	@Override
	public void selectObject(GdiObject o) {
		// A plain brush and a pattern brush are mutually exclusive, so selecting one clears the
		// other; an extended pen is unwrapped to its inner pen, and other object types are
		// ignored.
		if (o instanceof WmfBrush) {
			mDc.setBrush((WmfBrush) o);
			mDc.setPatternBrush(null);
		} else if (o instanceof WmfPatternBrush) {
			mDc.setPatternBrush((WmfPatternBrush) o);
			mDc.setBrush(null);
		} else if (o instanceof WmfFont) {
			mDc.setFont((WmfFont) o);
		} else if (o instanceof WmfPen) {
			mDc.setPen((WmfPen) o);
		} else if (o instanceof Emf2BmpExtPen) {
			mDc.setPen(((Emf2BmpExtPen) o).getPen());
		}
	}

	@Override
	public void selectPalette(GdiPalette palette, boolean forceBackground) {
		
	}

	@Override
	public void setBkColor(int color) {
		mDc.setBkColor(color);
	}

	@Override
	public void setBkMode(int mode) {
		mDc.setBkMode(mode);
	}
 
	@Override
	public void setDIBitsToDevice(int xDest, int yDest, int cxSrc, int cySrc, int xSrc, int ySrc, int startScan,
			int scanLines, byte[] bits, int usage) {
		
	}

	@Override
	public void setLayout(long l) {
		
	}

	@Override
	public void setMapperFlags(long l) {
		
	}

	@Override
	public void setPaletteEntries(GdiPalette palette, int index, int[] rgbs) {
		
	}

	@Override
	public void setPixel(int x, int y, int color) {
        // Uses the given coordinates and color directly with whatever style the shared Paint last
        // had.
        initPanel();
        mPaint.setColor(color);
        mDc.getCanvas().drawPoint(x,y,mPaint);
	}

	@Override
	public void setPolyFillMode(int mode) {
        mDc.setPolyFillMode(mode);
	}

	@Override
	public void setRelAbs(int mode) {
		
	}

	@Override
	public void setROP2(int foreMode) {
		mDc.setROP2(foreMode);
		
	}

	@Override
	public void setStretchBltMode(int mode) {
		
	}

	@Override
	public void setTextAlign(int mode) {
		mDc.setTextAlign(mode);

	}

	@Override
	public void setTextCharacterExtra(int i) {
		
	}

	@Override
	public void setTextColor(int color) {
		mDc.setTextColor(color);
	}

	@Override
	public void setTextJustification(int j, int k) {
		
	}

	@Override
	public void setViewportExtEx(int xExtent, int yExtent, Size out) {
		// Setting the viewport extent is what fixes the frame size, so the bitmap is created here
		// at the latest; stroke width is reset to one unit.
		mDc.setViewportExtEx(xExtent, yExtent, null);
		initPanel();

        mPaint.setStrokeWidth(1.0f);
	}

	@Override
	public void setViewportOrgEx(int x, int y, Point out) {
		mDc.setViewportOrgEx(x, y);
	}

	@Override
	public void setWindowExtEx(int xExtent, int yExtent, Size out) {
		mDc.setWindowExtEx(xExtent, yExtent, out);

	}

	@Override
	public void setWindowOrgEx(int x, int y, Point out) {
		mDc.setWindowOrgEx(x, y, out);

	}

	@Override
	public void stretchBlt(byte[] bytes, int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, int cxSrc,
			int cySrc, long rop) {
		
	}

	@Override
	public void stretchDIBits(int xDest, int yDest, int cxDest, int cyDest, int xSrc, int ySrc, int cxSrc, int cySrc,
			byte[] bytes, int usage, long rop) {
	}

	@Override
	public void textOut(int i, int j, byte[] text) {
		
	}

	@Override
	public void textOut(GdiText text) {
		initPanel();
		// Hatched or pattern brush tiles must not be applied to text.
		mPaint.setShader(null); // a hatched or pattern brush's tile is not for text
		text.draw(mDc,mPaint);
	}

    /**
     * Maps the reference point, loads font size, typeface and text color into the shared Paint,
     * then adjusts the point for vertical alignment, rotation and horizontal alignment before
     * drawing. Canvas save and restore keep any rotation from affecting later draws.
     */
    @Override
    public void textOut(float x, float y, float w, float h, String str, int nMode) {

        initPanel();
        mPaint.setShader(null);
        Point point = getDC().mapPoint(x, y);

        float origin_x = point.x;
        float origin_y = point.y;

        mDc.getCanvas().save();
        float adjusted_x = origin_x;
        float ajusted_y = origin_y;
        WmfFont font = mDc.getFont();

        if(font!= null){
            float fontSize = font.getFontSize();
        	mPaint.setTextSize(fontSize);
            if(font.getTypeface() != null) {
                mPaint.setTypeface(font.getTypeface());
            }
        }
        mPaint.setColor(mDc.getTextColor());
        mPaint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fm = new Paint.FontMetrics();
        mPaint.getFontMetrics(fm);
        if((mDc.getTextAlign() & 1)> 0) { // TA_UPDATECP: the text starts at the current position
            adjusted_x = mDc.getCurrentX();
            ajusted_y = mDc.getCurrentY();
        }

        switch (mDc.getTextAlign() & 24){ // TA_TOP 0, TA_BOTTOM 8, TA_BASELINE 24
            case 0: {
                // For top alignment the baseline moves down by the ascent so glyph tops sit at y;
                // for bottom alignment it moves up by the descent.
                ajusted_y =  ajusted_y + Math.abs(fm.ascent);
            }break;
            case 8:{
                ajusted_y =  ajusted_y - fm.descent;
            }
        }

        // Escapement is in tenths of a degree. Equal to orientation, no rotation is applied; the
        // start moves by the ascent along the escapement direction instead. Example: 900 gives -90
        // degrees, cos 0 and sin -1, so y moves up by the ascent. Otherwise the canvas rotates by
        // -esc/10 degrees about the point.
        if(nMode == 1){
            int orientation = font.getOrientation();
            int esc = font.getEscapement();
            if(esc != 0) {
                if (esc == orientation) {
                    float abs = Math.abs(fm.ascent);
                    double escapementAngle = Math.toRadians(-esc /10.f);

                    double d = abs*Math.cos(escapementAngle);
                    d += adjusted_x;
                    adjusted_x = (float) d;

                    d = abs*Math.sin(escapementAngle);
                    d += ajusted_y;
                    ajusted_y = (float) d;
                } else
                    mDc.getCanvas().rotate(-esc /10.f, adjusted_x, ajusted_y);

            }
        }else if(nMode == 2){
            int orientation = font.getOrientation();
            int esc = font.getEscapement();
            if(esc != 0) {
                mDc.getCanvas().rotate(-esc /10.f, adjusted_x, ajusted_y);
            }else {
                // Without an escapement, rotation is derived from where the logical y axis points
                // on screen, found by mapping (0,0) and (0,100).
                Point p0 = getDC().mapPoint(0, 0);
                Point p100 = getDC().mapPoint(0, 100);

                double dX = p100.x - p0.x;
                double dY = p100.y - p0.y;

                if(dX != 0){ //! not vertical
                    double fHypotenuse = Math.sqrt(dX*dX + dY*dY);
                    // The constant converts radians to degrees. Example: y axis mapped to point
                    // right, dX 100 and dY 0, gives 0, plus 90 is 90, so with orientation 0 the
                    // canvas rotates by -90 degrees.
                    double fOrientation = Math.acos(dX/fHypotenuse)*57.29577951308;
                    if(dY > 0)
                        fOrientation = 360 - fOrientation;
                    fOrientation += 90;

                    fOrientation *= 10;
                    fOrientation += font.getOrientation() / 10.f;

                    mDc.getCanvas().rotate((float) (-fOrientation/10.0), adjusted_x, ajusted_y);
                }
            }
        }

        // the reference point is the text's middle for TA_CENTER 6, its end for TA_RIGHT 2; the
        // current position moves to the text's other end, or stays for TA_CENTER
        float width = mPaint.measureText(str);
        float shift = (mDc.getTextAlign() & 6) == 6 ? width / 2 : (mDc.getTextAlign() & 6) == 2 ? width : 0;
        mDc.getCanvas().drawText(str,adjusted_x - shift,ajusted_y,mPaint);
        if((mDc.getTextAlign() & 1)>0) {
            // The current position advances by the text's width for left alignment, stays for
            // centre, and moves back by the width for right. Example: width 40 gives +40, 0 and
            // -40.
            float advancedX = width - 2 * shift;
            mDc.moveToEx(mDc.getCurrentX() + advancedX, mDc.getCurrentY(), null);
        }

        mDc.getCanvas().restore();
    }

	@Override
	public void footer() {

	}

	public Emf2BmpDc getDC(){
		return mDc;
	}

    /**
     * Uses its own Paint so the shared one is untouched; the selected brush's color overrides bkg
     * and is forced fully opaque, and no pen outline is drawn.
     */
    @Override
    public void drawRect(RectF rect, int bkg) {
        initPanel();

        WmfBrush brush = mDc.getBrush();
        Paint paint = new Paint();
        int color = bkg;
        if(brush != null)
            color = brush.getColor();
        paint.setColor(color);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        mDc.getCanvas().drawRect(rect,paint);
    }
}
