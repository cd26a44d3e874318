package org.apache.poi.hslf.usermodel;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import com.quaviza.common.ContextWrapper;
import com.quaviza.metafile.parser.MetaFileParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.InflaterInputStream;

import org.apache.poi.external.net.pbdavey.awt.Graphics2D;
import org.apache.poi.hslf.blip.ImagePainter;
import org.apache.poi.hslf.model.AutoShape;
import org.apache.poi.util.LittleEndian;

/**
 * A picture of the slide show's Pictures stream, decoded to an Android Bitmap: PNG, JPEG and DIB
 * through BitmapFactory, WMF and EMF through MetaFileParser. Types are the blip codes 2 EMF,
 * 3 WMF, 4 PICT, 5 JPEG, 6 PNG, 7 DIB.
 */
public class PictureData {
    public static final int EMF = 2;
    public static final int WMF = 3;
    public static final int PICT = 4;
    public static final int JPEG = 5;
    public static final int PNG = 6;
    public static final int DIB = 7;

    private final HSLFPictureData mData;
    private final ContextWrapper mContext;

    public PictureData(ContextWrapper context, HSLFPictureData data) {
        mContext = context;
        mData = data;
    }

    /** The picture's offset in the Pictures stream, which the blip store's entries name. */
    public int getOffset() {
        return mData.getOffset();
    }

    public int getType() {
        return mData.getType().nativeId;
    }

    /**
     * The image bytes: a metafile unpacked from behind its 34-byte header (a WMF gets back its
     * placeable header), other kinds as POI gives them.
     */
    public byte[] getData() {
        byte[] raw = mData.getRawData();
        int type = getType();
        if (type == EMF || type == WMF || type == PICT) {
            // one or two 16-byte ids, as the blip's instance says
            int instance = LittleEndian.getUShort(mData.getHeader(), 0) >> 4;
            int pos = 16;
            // These instances carry a second 16-byte id.
            if ((type == EMF && instance == 0x3D5) || (type == WMF && instance == 0x217) || (type == PICT && instance == 0x543)) {
                pos += 16;
            }
            int[] bounds = {LittleEndian.getInt(raw, pos + 4), LittleEndian.getInt(raw, pos + 8),
                    LittleEndian.getInt(raw, pos + 12), LittleEndian.getInt(raw, pos + 16)};
            // The 34-byte header holds a 4-byte size, 16 bytes of bounds, an 8-byte size in EMUs,
            // a 4-byte saved size, then compression and filter bytes.
            int compression = raw[pos + 32] & 0xFF;
            int start = pos + 34;
            byte[] body;
            // Compression 0 means deflated. Any other value is taken as stored as is.
            if (compression == 0) {
                body = inflate(raw, start);
            } else {
                body = new byte[raw.length - start];
                System.arraycopy(raw, start, body, 0, body.length);
            }
            // A placeable header is added only when the body does not already start with its key.
            if (type == WMF && (body.length < 4 || LittleEndian.getInt(body, 0) != 0x9AC6CDD7)) {
                byte[] placeable = new byte[22];
                LittleEndian.putInt(placeable, 0, 0x9AC6CDD7);
                // Bounds left, top, right, bottom are cut to 16 bits.
                LittleEndian.putShort(placeable, 6, (short) bounds[0]);
                LittleEndian.putShort(placeable, 8, (short) bounds[1]);
                LittleEndian.putShort(placeable, 10, (short) bounds[2]);
                LittleEndian.putShort(placeable, 12, (short) bounds[3]);
                // units an inch: the bounds over the picture's size in EMUs (914400 an inch)
                long cx = LittleEndian.getInt(raw, pos + 20);
                // For example, a bounds width of 1440 over cx 914400 (one inch) gives 1440. A cx
                // of 0 or less falls back to 1440.
                LittleEndian.putShort(placeable, 14, (short) (cx > 0 ? (bounds[2] - bounds[0]) * 914400L / cx : 1440));
                int checksum = 0;
                // The checksum XORs the ten words before it, bytes 0..19.
                for (int i = 0; i < 20; i += 2) {
                    checksum ^= LittleEndian.getUShort(placeable, i);
                }
                LittleEndian.putShort(placeable, 20, (short) checksum);
                byte[] wmf = new byte[22 + body.length];
                System.arraycopy(placeable, 0, wmf, 0, 22);
                System.arraycopy(body, 0, wmf, 22, body.length);
                body = wmf;
            }
            return body;
        }
        // POI's DIB data already starts with its bitmap file header, as BitmapFactory reads it
        return mData.getData();
    }

    private static byte[] inflate(byte[] raw, int start) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(raw, start, raw.length - start));
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            in.close();
        } catch (java.io.IOException e) {
            // keep what was unpacked before the damage
        }
        return out.toByteArray();
    }

    /**
     * A new mutable bitmap of the picture, at about width x height pixels when both are positive
     * (a metafile is drawn at that size, a raster image decoded no smaller), else at its own size;
     * null when it cannot be decoded.
     */
    public Bitmap getBitmap(float width, float height) {
        try {
            byte[] data = getData();
            int type = getType();
            if (type == WMF || type == EMF) {
                AssetManager assets = mContext == null || mContext.getApplicationContext() == null
                        ? null : mContext.getApplicationContext().getAssets();
                MetaFileParser parser = new MetaFileParser(assets, new ByteArrayInputStream(data),
                        type == WMF ? MetaFileParser.TYPE_WMF : MetaFileParser.TYPE_EMF,
                        width > 0 ? Math.round(width) : 0, height > 0 ? Math.round(height) : 0);
                return parser.getBitmap();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            int sample = 1;
            // A zero width means the bounds pass could not read the image, so it decodes at sample
            // 1.
            if (width > 0 && height > 0 && options.outWidth > 0) {
                // Halves while both sides stay at least the target. For example, 4000x3000 for
                // 900x700 gives sample 4, which is 1000x750.
                while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                    sample *= 2;
                }
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            options.inMutable = true;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (RuntimeException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public Bitmap getBitmap(RectF bounds) {
        return bounds == null ? getBitmap(-1, -1) : getBitmap(bounds.width(), bounds.height());
    }

    public void draw(Graphics2D graphics, AutoShape parent) {
        ImagePainter.paint(graphics, this, parent);
    }
}
