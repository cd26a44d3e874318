/*
 * Opens a PPTX file locally, keeps one LocalSlide per slide, and produces slide bitmaps through a
 * PPTXRenderService task queue. openBook must run first: it pre-parses the file, fills the slide
 * list from the converter's slide count and starts the render service. addRenderSlide marks a
 * slide as queued and hands a task to the service; renderSlide draws into the slide, and
 * renderSlideEnd promotes the new image and notifies the registered IPPTXView callbacks. Saving
 * runs as a task on the same service: changed slides are written back as XML, the package is
 * zipped to a timestamped temp file, and that file is renamed onto the destination. toFinish stops
 * the parser and both services.
 */
package com.quaviza.proxy.PPTX;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.quaviza.CUtils.FileSystemUtils;
import com.quaviza.TalmeTix.Model.PPTXFileNode;
import com.quaviza.TalmeTix.Parser.PPTXParser;
import com.quaviza.TalmeTix.TxShape.TxSlide;
import com.quaviza.TalmeTix.html.PPTX2HtmlConverter;
import com.quaviza.TalmeTix.out.XmlWriter;
import com.quaviza.common.ContextWrapper;
import com.quaviza.common.OfficeErrorCode;
import com.quaviza.common.OfficeException;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class PPTX2Local implements IPPTXRenderInterface {

    private PPTX2HtmlConverter converter = null;

    private PPTXParser parser = null;
    
    private String tempPath = "";

    private PPTXFileNode pptxFileNode = null;

    /**
     * Set only when the parser yields no file node; isSuccessOpened combines it with isOpened.
     */
    public boolean bOpenFailed = false;

    /**
     * One entry per slide, filled by openBook; the index accessors return null outside 0..size-1.
     */
    private List<LocalSlide> slides = new ArrayList<LocalSlide>();

    private PPTXRenderService renderService = null;

    public boolean isOpened = false;
    
    /**
     * While set, needSave reports false whatever the slides say; a successful doSaving sets it.
     */
    private boolean isManuSaved = false;
    
    private ArrayList<IPPTXView> mViews = new ArrayList<IPPTXView>();
    
    /**
     * Counts consecutive successful renderSlide calls and is reset to 0 by a failed draw;
     * addRenderSlide retries failed slides only once it exceeds 3.
     */
    int mRenderCount = 0;
    
    /**
     * Created lazily by doPage2Bmp and cleared by toFinish.
     */
    PPTXBmpRenderService bmpRenderService;
    
    /**
     * Source path from openBook, used to name the saved file and as the file moved to the backup
     * path.
     */
    String mSrcPath = "";
    
    public void setManuSaved(){
        isManuSaved = true;
    }
    
    public void clearManuSaved(){
        isManuSaved = false;
    }
    
    
	public void addViewCallBack(IPPTXView view) {
		mViews.add(view);
	}
	
	public void deleteViewCallBack(IPPTXView view) {
		mViews.remove(view);
	}
    
    public boolean isSuccessOpened() {
        return isOpened && !bOpenFailed;
    }

    public PPTX2Local(ContextWrapper context) {
        parser = new PPTXParser(context);
        converter = new PPTX2HtmlConverter(parser, context);
    }

    public void setTempPath(String path) {
        tempPath = path;
        if (TextUtils.isEmpty(tempPath)) {
        }
    }
    
    /**
     * Becomes true after the first successful save by this instance, so the source is moved to the
     * backup path at most once.
     */
    boolean mSaved = false;

    public void setStop(boolean bStop) {
        parser.setStop(bStop);
    }

    /**
     * The parser's code wins over the converter's; a code counts as set only when Code() is above
     * 0, otherwise Undefined is returned.
     */
    public OfficeErrorCode getErrorCode() {
        if (parser.errorCode.Code() > 0) {
            return parser.errorCode;
        }

        if (converter.errorCode.Code() > 0) {
            return converter.errorCode;
        }

        return OfficeErrorCode.ErrorCode_PPTX__Undefined;
    }

    public void openBook(String sFile) throws Throwable {
        try {
            mSrcPath = sFile;
            
            // Both codes are reset so getErrorCode reflects only this open attempt.
            parser.errorCode = OfficeErrorCode.ErrorCode_UNDEFINE;
            converter.errorCode = OfficeErrorCode.ErrorCode_UNDEFINE;
            // setTempPath has to be called before openBook, because the temp path is handed to the
            // parser here and to the render service below.
            parser.setImagePath(tempPath);
            parser.preParse(sFile);
            pptxFileNode = parser.pptxFileNode;
            if (pptxFileNode != null) {
                converter.setPPTXFileNode(pptxFileNode);
                converter.preProcessForLocal();
                // The slide count is a long narrowed to int; each slide starts as an empty,
                // unparsed LocalSlide.
                int size = (int) converter.getSlideCount();
                for (int i = 0; i < size; i++) {
                    LocalSlide lslide = new LocalSlide();
                    slides.add(lslide);
                }
                renderService = new PPTXRenderService(this, tempPath);
                renderService.start();
                isOpened = true;
            } else {
                deleteTemp(tempPath);
                bOpenFailed = true;
            }
        } catch (Throwable e) {
            // Temp cleanup runs, then the original error is rethrown to the caller.
            deleteTemp(tempPath);
            throw e;
        }
    }

    public static void deleteTemp(String path) {
        
    }

    public float getSlideHeight() {
        if (converter != null) {
            return converter.getSlideHeight();
        }
        return 0;
    }

    public float getSlideWidth() {
        if (converter != null) {
            return converter.getSlideWidth();
        }
        return 0;
    }

    public long getSlideCount() {
        if (converter != null) {
            return converter.getSlideCount();
        }
        return 0;
    }
    
   
    /**
     * Requires pptxFileNode, so it is only usable after an open that produced a file node; true
     * when there are no slides and no slide-master map.
     */
    public boolean isFormatError(){
    	if (getSlideCount() == 0 && pptxFileNode.getSldMasterMapNode() == null){
			return true;
		}
    	return false;
    }

    /**
     * The parser is stopped first so that work in progress ends before slides and services are
     * released.
     */
    public void toFinish() {
        parser.setStop(true);
        parser.ParserEnd();
        parser.clearTempFile();
        for (LocalSlide localslide : slides) {
            if (localslide != null) {
                localslide.toFinish();
            }
        }
        if (renderService != null) {
            renderService.stop();
            renderService = null;
        }
        if (bmpRenderService != null) {
            bmpRenderService.stop();
            bmpRenderService = null;
        }
    }

    /**
     * Prefers the finished imageDraw and falls back to imageTemp; returns null for an index
     * outside the slide list.
     */
    public Bitmap getSlideBitmap(int idx) {
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            Bitmap image = slide.imageDraw;
            if (image == null) {
                image = slide.imageTemp;
            }
            return image;
        }
        return null;
    }

    public LocalSlide getSlide(int idx) {
        if (idx >= 0 && idx < slides.size()) {
            LocalSlide slide = slides.get(idx);
            return slide;
        }
        return null;
    }

    public LocalSlide getSlideNormal(int idx) {
        if (idx >= 0 && idx < slides.size()) {
            LocalSlide slide = slides.get(idx);
            return slide;
        }
        return null;
    }

    /**
     * Parses the slide once (isParsed guards it), then draws at w×h; every error, including
     * OutOfMemoryError, yields null; it shares the object lock with convertSlide and renderSlide.
     */
    public synchronized Bitmap slide2Bmp(int idx,int w,int h) {
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            try {
                if (!slide.isParsed) {
                    TxSlide slidedata = parser.genLocalSlide(idx);
                    slide.slide = slidedata;
                    slide.isParsed = true;
                }
                Bitmap img = slide.drawBitmap(w,h);
                return img;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("pptx2Html", "renderSlide Exception:" + e.toString());
            } catch (OutOfMemoryError e) {
                Log.d("pptx2Html", "renderSlide  OutOfMemoryError :" + e.toString());
            } catch (Throwable e) {
            }
        }
        return null;
    }
    
    /**
     * Same lazy parse as slide2Bmp without drawing; true once the slide is parsed, false for a bad
     * index or any error.
     */
    public synchronized boolean convertSlide(int idx) {
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            try {
                if (!slide.isParsed) {
                    TxSlide slidedata = parser.genLocalSlide(idx);
                    slide.slide = slidedata;
                    slide.isParsed = true;
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("pptx2Html", "renderSlide Exception:" + e.toString());
            } catch (OutOfMemoryError e) {
                Log.d("pptx2Html", "renderSlide  OutOfMemoryError :" + e.toString());
            } catch (Throwable e) {
            }
        }
        return false;
    }


    /**
     * The result of draw drives mRenderCount, which addRenderSlide uses to decide when failed
     * slides may be retried.
     */
    public synchronized boolean renderSlide(int idx, int w, int h) {
        LocalSlide slide = getSlide(idx);
        Log.d("XXX", "XXX renderSlide index = " + idx + ", slide = " + slide);
        if (slide != null) {
            try {
                boolean ret = slide.draw(w, h);
                Log.d("XXX", "XXX renderSlide index = " + idx + ", ret = " + ret + ",img="+slide.imageTemp);
                if (ret) {
                    mRenderCount++;
                } else {
                    mRenderCount = 0;
                }
                return ret;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("pptx2Html", "renderSlide Exception:" + e.toString());
            } catch (OutOfMemoryError e) {
                Log.d("pptx2Html", "renderSlide  OutOfMemoryError :" + e.toString());
            } catch (Throwable e) {
            }
        }
        return false;
    }
    
    public void updateView(int idx,Object userdata) {
		Iterator<IPPTXView> itr = mViews.iterator();
		while(itr.hasNext()) {
			IPPTXView child = itr.next();
			if (child != null) {
				child.notifyDraw(idx,userdata);
				Log.d("XXX", "XXX renderSlideEnd index = " + idx);
			}
		}
	}
    
    /**
     * A slide that produced imageTemp gets it as imageDraw and status Normal; without one it is
     * marked Failed. Views are notified in every case, even for an index outside the slide list.
     */
    public void renderSlideEnd(int idx,Object userdata) {
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            slide.status = LocalSlide.SlideRenderStatus_Normal;
            if (slide.imageTemp != null) {
                slide.imageDraw = slide.imageTemp;
                slide.imageTemp = null;
            }else{
                slide.status = LocalSlide.SlideRenderStatuc_Failed;
            }
        }
        this.updateView(idx, userdata);
    }

    /**
     * Returning the status to Normal lets addRenderSlide queue the slide again.
     */
    public void cancelRenderSlide(int idx) {
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            slide.status = LocalSlide.SlideRenderStatus_Normal;
        }
    }

    public void addRenderSlide(int idx, int w, int h) {
        this.addRenderSlide(idx, w, h, null);
    }
    
    /**
     * Queues only slides in Normal status that lack an image of exactly w×h, e.g. a slide drawn at
     * 800×600 and requested at 1024×768 is queued again. A slide still holding imageTemp gets
     * priority 1 instead of 2. Status becomes Inqueue so repeated calls add no duplicate task.
     * Requires renderService, i.e. a successful openBook.
     */
    public void addRenderSlide(int idx, int w, int h,Object userdata) {

    	
        LocalSlide slide = getSlide(idx);
        if (slide != null) {
            // A Failed slide returns to Normal only after at least four consecutive successful
            // renders.
            if (slide.status == LocalSlide.SlideRenderStatuc_Failed && mRenderCount > 3){
                slide.status = LocalSlide.SlideRenderStatus_Normal;
            }
            if (slide.status == LocalSlide.SlideRenderStatus_Normal) {
                Bitmap image = slide.imageDraw;
                
                if (image == null || image.getWidth() != w || image.getHeight() != h) {               	
                    int priority = 2;
                    if (slide.imageTemp != null) {
                        priority = 1;
                    }
                    slide.status = LocalSlide.SlideRenderStatuc_Inqueue;
                    renderService.addTask(idx, w, h, priority, slide.isParsed,userdata);
                }
            }
        }
    }

    public void addRenderSlides(int begin, int end, int w, int h) {
        this.addRenderSlides(begin, end, w, h, null);
    }
    
    /**
     * The range is inclusive at both ends; indexes outside the slide list are ignored by
     * addRenderSlide.
     */
    public void addRenderSlides(int begin, int end, int w, int h,Object userdata) {
        for (int idx = begin; idx <= end; idx++) {
            this.addRenderSlide(idx, w, h, userdata);
        }
    }

    /**
     * Passes the range to the service's removeTasks, then frees both images of every slide outside
     * the inclusive range begin..end and keeps those inside it.
     */
    public void releaseRenderSlide(int begin, int end) {
        renderService.removeTasks(begin, end);
        for (int idx = 0; idx < slides.size(); idx++) {
            if (idx < begin || idx > end) {
                LocalSlide slide = getSlide(idx);
                if (slide != null) {
                    slide.imageDraw = null;
                    slide.imageTemp = null;
                }
            }
        }
    }

    /*
     * @param force :true: 强制释放,已经过期的（不在range）
     * @param idx : 此字段仅在 强制释放时有效，获取此位置图片，可能有，可能null
     */
    public boolean releaseRenderSlide(int begin, int end,int idx,boolean force) {
    	// Without force nothing changes and false is returned. With force, the drawn image moves
    	// back to imageTemp, so getSlideBitmap can still return it while addRenderSlide sees no
    	// imageDraw and queues the slide at priority 1; true only when idx had a drawn image.
    	boolean ret = false;
    	if (force) {
            renderService.removeTasks(begin, end);
            LocalSlide slide = getSlide(idx);
            if (slide != null) {
            	if (slide.imageDraw != null) {
            		slide.imageTemp = slide.imageDraw;
            		slide.imageDraw = null;
                	ret = true;
            	}
            }
    	}
    	return ret;
    }
    
    public void cancelRenderQueue() {
        if (renderService != null) {
            renderService.cancelQueue();
        }
    }

    
    public boolean needSave() {
    	if(isManuSaved){
    		return false;
    	}
        if (isChanged()) {
            return true;
        }
        return false;
    }

    /**
     * Stops at the first parsed slide whose TxSlide reports a change; slides never parsed
     * (slide.slide null) are skipped.
     */
    public boolean isChanged() {
        int size = slides.size();
        for (int i = 0; i < size; i++) {
            LocalSlide slide = getSlide(i);
            if (slide != null && (slide == null || slide.slide != null)) {
                if (slide.slide.isChanged()) {
                    return true;
                }
            }
        }

        return false;
    }
    
    /**
     * Runs through addRunTask, so nothing happens without a render service; the outcome is always
     * reported to reader.notifySaveFileResult.
     */
    public void doSaving(final String destFile, final String backupFile , final boolean exitEdit, final TalmeTixImpl reader){
    	Runnable run = new Runnable(){

			@Override
			public void run() {
				if (parser.isStoped()){
					reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, "doSaving:error:stop");
				}
				long timer = System.currentTimeMillis();
				int size = slides.size();
				String errMsg = "failed";
				boolean saved = false;
				Log.d("pptxsaving", "doSaving:xml1");
				// Name of the first changed slide, later passed to refreshZipStream after the
				// rename.
				String firstChangedSlide = null;
				for (int i=0;i<size;++i){
					LocalSlide slide = getSlide(i);
		            if (slide != null && (slide == null || slide.slide != null)) {
		                if (slide.slide.isChanged()) {
		                	XmlWriter w = new XmlWriter();
		                    slide.slide.getXml(w);
		                    // Each changed slide's XML goes to parser.doSlide, and the first
		                    // failure ends the loop. If no slide changed, saved stays false and
		                    // the save is reported as failed.
		                    saved = parser.doSlide(slide.slide.name, w, i, tempPath);
		                    if (firstChangedSlide == null){
		                    	firstChangedSlide = slide.slide.name;
		                    }
		                    if (!saved){
		                    	break;
		                    }
		                }
		            }
				}
				Log.d("pptxsaving", "doSaving:xml2");
				if (!saved){
					reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, "xml saved error");
					Bundle data = new Bundle();
					data.putString("saveresult", errMsg);
					reader.notifySaveFileResult(false, data, exitEdit);
				}else{
					int err = -1;
					String tempFile = null;
					try{
						String name = FileSystemUtils.getFileName(mSrcPath);
						// The extension is cut at the last dot; with no dot or only a leading one
						// (pos <= 0) the whole name is kept, e.g. "deck.pptx" becomes "deck_new_"
						// plus the yyyyMMddHH stamp plus ".pptx".
						int pos = name.lastIndexOf(".");
						if (pos <= 0){
							pos = name.length();
						}
						name = name.substring(0, pos);
						name += "_new_" + getNowDate() + ".pptx";
						File savefile = new File(tempPath,name);
						// The stamp has hour resolution, so a second save within the same hour
						// reuses and first deletes the earlier temp file.
						if (savefile.exists()){
							savefile.delete();
						}
						tempFile = savefile.getAbsolutePath();
						if (!TextUtils.isEmpty(tempFile)){
							err = 0;
						}
					}catch(Exception e){
						e.printStackTrace();
						err = -1;
						String msg = String.format("pptx saved error=%d,zip err=%d", err,parser.getZipErr());
						reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, msg);
					}
					try{
						Log.d("pptxsaving", "doSaving:zip1");
						// Zipping runs only if a temp path was built; a return value other than 0
						// from saveto is treated as failure below.
						if (err == 0){
							err = parser.saveto(tempFile);
						}
						Log.d("pptxsaving", "doSaving:zip2");
					}catch(Exception e){
						e.printStackTrace();
						err = -1;
						reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, OfficeException.reportException(e));
					}
					try{
						if (err != 0){
							String msg = String.format("zip saved error=%d,zip err=%d", err,parser.getZipErr());
							reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, msg);
				        	File f = new File(tempFile);
				    		deleteFile(f);
						}else{
							// The source is moved to the backup path only on the first save, and
							// renameFile's size check can keep an existing backup.
							if (mSaved == false && !TextUtils.isEmpty(backupFile)){
								renameFile(mSrcPath,backupFile,true);
							}
							renameFile(tempFile,destFile,false);
							if (firstChangedSlide != null){
								parser.refreshZipStream(firstChangedSlide);
							}
							mSaved = true;
							setManuSaved();
						}
					}catch(Exception e){
						reader.reportErr(OfficeErrorCode.ErrorCode_PPTX_File_Saved, "file rename error:"+OfficeException.reportException(e));
						e.printStackTrace();
						err = -1;
					}
					Bundle data = new Bundle();
					// The first argument is true whenever the XML step succeeded; the saveresult
					// value carries whether zipping and renaming did.
					data.putString("saveresult", (err == 0)?"success":errMsg);
					if (!TextUtils.isEmpty(destFile)){
						data.putString("updatefile",destFile);
					}
					reader.notifySaveFileResult(true, data, exitEdit);
				}
				Log.d("pptx", "doSaving:end,timer="+(System.currentTimeMillis()-timer));
			}
    		
    	};
    	addRunTask(run);
    }
    
    /**
     * Tasks are dropped when there is no render service, e.g. before openBook or after toFinish.
     */
    public void addRunTask(Runnable run){
    	if (renderService != null){
    		renderService.addRenderRunTask(run);
    	}
    }
    
    /**
     * The service and its callback are bound on the first call; later calls reuse that callback
     * even if a different cb is passed.
     */
    public void doPage2Bmp(int page,int w,int h,TalmeTixImpl cb){
    	if (bmpRenderService == null){
    		bmpRenderService = new PPTXBmpRenderService(this,cb);
    	}
    	bmpRenderService.convertItemAtIndex(page,w,h);
    }


    /**
     * With check, the rename happens only if the target is missing or under half the source's
     * size: a 10 MB source replaces a 4 MB target but not a 6 MB one.
     */
    public static void renameFile(String oldPath,String newPath,boolean check){
		File oleFile = new File(oldPath);
		File newFile = new File(newPath);
		if (check){
			if (!newFile.exists() || newFile.exists() && newFile.length() < oleFile.length()/2){
				FileSystemUtils.renameTo(oldPath, newPath);
			}
		}else{
			FileSystemUtils.renameTo(oldPath, newPath);
		}
    }
    
    /**
     * Hour resolution, e.g. yyyyMMddHH, as used in the saved file's name.
     */
    public static String getNowDate() {
    	Date currentTime = new Date();
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH");
    	String dateString = formatter.format(currentTime);
    	return dateString;
    } 
    
	/**
	 * Depth-first: a directory's contents are deleted before the directory itself.
	 */
	public static void deleteFile(File file) {
		if (file.exists()) {                    //判断文件是否存在  
            if (file.isFile()) {     //判断是否是文件  
                file.delete();
            } else if (file.isDirectory()) {      //判断是否是文件夹  
                File[] files = file.listFiles();    //取得文件夹下的所有文件  
                for (int i = 0; i < files.length; i++) {  
                	deleteFile(files[i]);  
                }
                file.delete();
            }  
        }
	}
}
