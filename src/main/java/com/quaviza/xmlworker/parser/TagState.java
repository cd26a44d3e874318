package com.quaviza.xmlworker.parser;

/**
 * Use TagState to track the in open tag or close tag.
 */
public enum TagState {
    OPEN(),
    CLOSE(),
    /**
     * NONE is the value when neither an open tag nor a close tag is being tracked.
     */
    NONE()
}
