package org.apache.poi.hslf.usermodel;

import android.util.Log;

import com.quaviza.common.ContextWrapper;
import com.quaviza.common.OfficeErrorCode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.ddf.EscherContainerRecord;
import org.apache.poi.ddf.EscherRecord;
import org.apache.poi.ddf.EscherSpRecord;
import org.apache.poi.external.and.awt.Dimension;
import org.apache.poi.hslf.exceptions.CorruptPowerPointFileException;
import org.apache.poi.hslf.model.Sheet;
import org.apache.poi.hslf.model.Slide;
import org.apache.poi.hslf.record.Document;
import org.apache.poi.hslf.record.PersistPtrHolder;
import org.apache.poi.hslf.record.PositionDependentRecord;
import org.apache.poi.hslf.record.Record;
import org.apache.poi.hslf.record.SheetContainer;
import org.apache.poi.hslf.record.SlideListWithText;
import org.apache.poi.hslf.record.SlidePersistAtom;
import org.apache.poi.hslf.record.UserEditAtom;
import org.apache.poi.hssf.record.crypto.Biff8EncryptionKey;
import org.apache.poi.poifs.filesystem.NPOIFSFileSystem;
import org.apache.poi.poifs.filesystem.NotOLE2FileException;
import org.apache.poi.poifs.filesystem.OfficeXmlFileException;

/**
 * A binary PowerPoint file read through POI's record layer (HSLFSlideShowImpl): its slides and
 * masters as the most recent edit left them, its page size and its pictures. An encrypted file
 * opens once verifyPwd has taken its password.
 */
public class SlideShow {
    private static final String TAG = "SlideShow";

    private final ContextWrapper mContext;
    private File mFile;
    private NPOIFSFileSystem mFs;
    private HSLFSlideShowImpl mImpl;
    private Document mDocument;
    private Slide[] mSlides = new Slide[0];
    private final Map<Integer, Sheet> mMasters = new HashMap<Integer, Sheet>();
    private PictureData[] mPictures = new PictureData[0];
    private Map<Integer, EscherContainerRecord> mShapesById;
    /** The password verifyPwd accepted; POI reads it per thread from Biff8EncryptionKey. */
    private String mPassword;
    /**
     * Volatile so interrupt() from another thread is seen by the thread opening or drawing.
     */
    private volatile boolean mInterrupt = false;

    public SlideShow(ContextWrapper context) {
        mContext = context;
    }

    /**
     * Opens the file: ErrorCode_NO_ERROR with the slides read, or ErrorCode_PPT_File_Encrypt
     * when it needs a password. Other failures throw: a file that is not a compound file, or is
     * cut short, is corrupt (CorruptPowerPointFileException), a zip is OfficeXmlFileException, POI's own
     * exceptions tell an old or damaged file; interrupt() stops it with the checkQuit message.
     */
    public OfficeErrorCode init(File file) throws IOException {
        mFile = file;
        try {
            // Opened read-only.
            mFs = new NPOIFSFileSystem(file, true);
        } catch (OfficeXmlFileException e) {
            // POI's OfficeXmlFileException is itself a RuntimeException. Catching it first keeps a
            // zip from being reported as corrupt.
            throw e;
        } catch (NotOLE2FileException | RuntimeException e) {
            // not a compound file, or one cut short: its blocks can't be found
            throw new CorruptPowerPointFileException(OfficeErrorCode.ErrorSring_PPT_File_Format + ": " + e.getMessage());
        }
        checkInterrupt();
        try {
            mImpl = new HSLFSlideShowImpl(mFs);
        } catch (EncryptedDocumentException e) {
            Log.d(TAG, "encrypted: " + e.getMessage());
            return OfficeErrorCode.ErrorCode_PPT_File_Encrypt;
        }
        build();
        return OfficeErrorCode.ErrorCode_NO_ERROR;
    }

    /**
     * Whether pwd opens the encrypted file; the records are read with it (POI decrypts with the
     * password of the calling thread's Biff8EncryptionKey).
     */
    public boolean verifyPwd(String pwd) {
        if (mFile == null || pwd == null) {
            return false;
        }
        NPOIFSFileSystem fs = null;
        // Set before the file is parsed, since POI reads it during construction. It is cleared in
        // finally so it does not linger on the thread.
        Biff8EncryptionKey.setCurrentUserPassword(pwd);
        try {
            fs = new NPOIFSFileSystem(mFile, true);
            HSLFSlideShowImpl impl = new HSLFSlideShowImpl(fs);
            // The old file system is closed only once the new one has parsed. A refused password
            // leaves the previous state as it was.
            closeQuietly();
            mFs = fs;
            mImpl = impl;
            mPassword = pwd;
            return true;
        } catch (Exception e) {
            Log.d(TAG, "password refused: " + e.getMessage());
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e1) {
                    // nothing more to free
                }
            }
            return false;
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    /**
     * Reads the slides of the file verifyPwd opened, on the calling thread (the password is set
     * again here, as the pictures are decrypted as they are read); on failure there are none.
     */
    public void loadRecords() {
        if (mImpl == null) {
            return;
        }
        Biff8EncryptionKey.setCurrentUserPassword(mPassword);
        try {
            build();
        } catch (RuntimeException e) {
            Log.e(TAG, "loadRecords failed", e);
            // Only the slides are reset. The document and masters keep whatever build had set.
            mSlides = new Slide[0];
        } finally {
            Biff8EncryptionKey.setCurrentUserPassword(null);
        }
    }

    /** Finds the latest document, masters and slides through the persist pointers. */
    private void build() {
        Record[] records = mImpl.getRecords();
        Map<Integer, Record> byOffset = new HashMap<Integer, Record>();
        Map<Integer, Integer> persist = new HashMap<Integer, Integer>();
        UserEditAtom lastEdit = null;
        for (Record r : records) {
            if (r instanceof PositionDependentRecord) {
                // Records at the same offset keep the later one.
                byOffset.put(((PositionDependentRecord) r).getLastOnDiskOffset(), r);
            }
            if (r instanceof PersistPtrHolder) {
                // later edits come later in the stream and take precedence
                persist.putAll(((PersistPtrHolder) r).getSlideLocationsLookup());
            } else if (r instanceof UserEditAtom) {
                // The last UserEditAtom in the stream is taken as the latest edit.
                lastEdit = (UserEditAtom) r;
            }
        }
        checkInterrupt();
        mDocument = null;
        if (lastEdit != null && persist.get(lastEdit.getDocPersistRef()) != null) {
            Record r = byOffset.get(persist.get(lastEdit.getDocPersistRef()));
            mDocument = r instanceof Document ? (Document) r : null;
        }
        if (mDocument == null) {
            // Fallback when the persist pointers give no Document: the last Document record in the
            // stream.
            for (Record r : records) {
                if (r instanceof Document) {
                    mDocument = (Document) r;
                }
            }
        }
        if (mDocument == null) {
            throw new CorruptPowerPointFileException(OfficeErrorCode.ErrorSring_PPT_Parser_Record + ": no Document record");
        }

        mMasters.clear();
        SlideListWithText masterList = mDocument.getMasterSlideListWithText();
        if (masterList != null) {
            for (SlideListWithText.SlideAtomsSet set : masterList.getSlideAtomsSets()) {
                Record r = sheetRecord(byOffset, persist, set.getSlidePersistAtom());
                if (r instanceof SheetContainer) {
                    Sheet master = new Sheet(mContext, (SheetContainer) r, set.getSlidePersistAtom().getSlideIdentifier(), this);
                    master.setTextRecords(set.getSlideRecords());
                    // Keyed by sheet id, so a repeated id keeps the later master.
                    mMasters.put(master.getSheetId(), master);
                }
            }
        }

        List<Slide> slides = new ArrayList<Slide>();
        SlideListWithText slideList = mDocument.getSlideSlideListWithText();
        if (slideList != null) {
            for (SlideListWithText.SlideAtomsSet set : slideList.getSlideAtomsSets()) {
                checkInterrupt();
                Record r = sheetRecord(byOffset, persist, set.getSlidePersistAtom());
                // Atom sets whose persist entry is missing or not a slide container are skipped.
                // There can be fewer slides than sets.
                if (r instanceof org.apache.poi.hslf.record.Slide) {
                    Slide slide = new Slide(mContext, (SheetContainer) r, set.getSlidePersistAtom().getSlideIdentifier(), this);
                    slide.setTextRecords(set.getSlideRecords());
                    slides.add(slide);
                }
            }
        }

        List<PictureData> pictures = new ArrayList<PictureData>();
        // Unreadable pictures are logged and the slides still load with the pictures read so far.
        // An interrupt is rethrown so the open stops.
        try {
            for (HSLFPictureData p : mImpl.getPictureData()) {
                pictures.add(new PictureData(mContext, p));
            }
        } catch (RuntimeException e) {
            if (isInterrupt(e)) {
                throw e;
            }
            Log.e(TAG, OfficeErrorCode.ErrorSring_PPT_Parser_Picture + ": pictures unreadable", e);
        }
        mPictures = pictures.toArray(new PictureData[0]);
        // Cleared because the drawings were just rebuilt. The next getRecordById gathers them
        // again.
        mShapesById = null;
        mSlides = slides.toArray(new Slide[0]);
    }

    private static Record sheetRecord(Map<Integer, Record> byOffset, Map<Integer, Integer> persist, SlidePersistAtom atom) {
        Integer offset = persist.get(atom.getRefID());
        return offset == null ? null : byOffset.get(offset);
    }

    public Slide[] getSlides() {
        return mSlides;
    }

    public Sheet getMasterById(int id) {
        return mMasters.get(id);
    }

    /** The slide size in points. */
    public Dimension getPageSize() {
        if (mDocument == null) {
            return new Dimension(720, 540);
        }
        long w = mDocument.getDocumentAtom().getSlideSizeX(), h = mDocument.getDocumentAtom().getSlideSizeY();
        // Slide sizes are in units of 576 an inch, so 5760 x 4320 gives 720 x 540 points, the same
        // as the default.
        return new Dimension((int) (w * 72 / 576), (int) (h * 72 / 576));
    }

    public Document getDocumentRecord() {
        return mDocument;
    }

    public PictureData[] getPictureData() {
        return mPictures;
    }

    /** The shape container of a shape id, from any sheet's drawing (masters first). */
    public EscherContainerRecord getRecordById(int id) {
        if (mShapesById == null) {
            Map<Integer, EscherContainerRecord> map = new HashMap<Integer, EscherContainerRecord>();
            // Masters come first and the first container with an id is kept, so a master's shape
            // shadows a slide's shape with the same id.
            List<Sheet> sheets = new ArrayList<Sheet>(mMasters.values());
            for (Slide s : mSlides) {
                sheets.add(s);
            }
            for (Sheet sheet : sheets) {
                if (sheet.getPPDrawing() != null) {
                    collectShapes(sheet.getPPDrawing().getDgContainer(), map);
                }
            }
            mShapesById = map;
        }
        return mShapesById.get(id);
    }

    private static void collectShapes(EscherContainerRecord container, Map<Integer, EscherContainerRecord> map) {
        if (container == null) {
            return;
        }
        for (EscherRecord r : container.getChildRecords()) {
            if (r instanceof EscherContainerRecord) {
                EscherContainerRecord c = (EscherContainerRecord) r;
                EscherSpRecord sp = c.getChildById(EscherSpRecord.RECORD_ID);
                if (c.getRecordId() == EscherContainerRecord.SP_CONTAINER && sp != null && !map.containsKey(sp.getShapeId())) {
                    map.put(sp.getShapeId(), c);
                }
                // Recurses into every container, so shapes inside groups are found too.
                collectShapes(c, map);
            }
        }
    }

    /** Makes a running open or drawing stop with the checkQuit message. */
    public void interrupt() {
        mInterrupt = true;
    }

    public void checkInterrupt() {
        if (mInterrupt) {
            // The message starts with the checkQuit constant so isInterrupt can tell it apart from
            // other failures.
            throw new RuntimeException(OfficeErrorCode.ErrorSring_PPT_interrupt_quit);
        }
    }

    public static boolean isInterrupt(Throwable e) {
        return e.getMessage() != null && e.getMessage().startsWith(OfficeErrorCode.ErrorSring_PPT_interrupt_quit);
    }

    private void closeQuietly() {
        try {
            if (mImpl != null) {
                mImpl.close();
            }
            if (mFs != null) {
                mFs.close();
            }
        } catch (IOException e) {
            Log.d(TAG, "close: " + e.getMessage());
        }
        // Nulled even when closing throws, so nothing closed is used again.
        mImpl = null;
        mFs = null;
    }

    public void close() {
        closeQuietly();
        mSlides = new Slide[0];
        mPictures = new PictureData[0];
        mDocument = null;
        mShapesById = null;
    }
}
