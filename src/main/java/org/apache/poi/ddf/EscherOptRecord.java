package org.apache.poi.ddf;

/**
 * The project's own copy of POI's shape option record (msofbtOPT, 0xF00B): the shape's property
 * table. It stands in for POI 3.17's class of the same name on the classpath, and adds touch() and
 * isTouched(), a mark that the shape code sets once it has completed the record's properties.
 * The record always has version 3, and its instance is the number of properties it holds.
 */
public class EscherOptRecord extends AbstractEscherOptRecord {
    public static final String RECORD_DESCRIPTION = "msofbtOPT";
    public static final short RECORD_ID = (short) 0xF00B;

    private static final short VERSION = 0x3;

    /**
     * Set only by touch(); nothing here clears it.
     */
    private boolean touched = false;

    @Override
    public short getInstance() {
        // The instance is recomputed from the property count on every read, so adding or removing
        // properties never leaves a stale count.
        setInstance((short) getEscherProperties().size());
        return super.getInstance();
    }

    /**
     * Brings version and instance up to date before they are read or written.
     */
    @Override
    public short getOptions() {
        // These calls store version and instance into the options before super returns them.
        getInstance();
        getVersion();
        return super.getOptions();
    }

    @Override
    public String getRecordName() {
        return "Opt";
    }

    @Override
    public short getVersion() {
        setVersion(VERSION);
        return super.getVersion();
    }

    @Override
    public void setVersion(short value) {
        // Any other version throws, so version 3 is the only one the record can hold.
        if (value != VERSION) {
            throw new IllegalArgumentException(RECORD_DESCRIPTION + " can have only '" + VERSION + "' as version");
        }
        super.setVersion(value);
    }

    public void touch() {
        touched = true;
    }

    public boolean isTouched() {
        return touched;
    }
}
