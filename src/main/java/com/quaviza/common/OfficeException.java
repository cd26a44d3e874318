/*
 * Checked exception that carries an OfficeErrorCode and an optional extra message in public
 * fields, plus a static helper that flattens any Throwable's message and stack frames into one
 * string.
 */
package com.quaviza.common;

import java.util.Formatter;

public class OfficeException extends Exception {
    private static final long serialVersionUID = 1L;

    public OfficeErrorCode errorCode;
    public String errorMsg;

    public OfficeException(OfficeErrorCode err){
        errorCode = err;
    }

    public OfficeException(OfficeErrorCode err, String msg){
        errorCode = err;
        errorMsg = msg;
    }

    /**
     * Output starts with the message, printed as null when absent, followed by numbered frames
     * with no separator, for example [0]Cls.m(F.java:12).
     */
    public static String reportException(Throwable e){
        StackTraceElement[] stackElements = e.getStackTrace();
        Formatter fmt = new Formatter();
        fmt.format("%s", e.getMessage());
        int frameCount = stackElements.length;

        if (stackElements != null) {
            for(int i = 0; i < frameCount; i++){
                fmt.format("[%d]%s.%s(%s:%d)", i, stackElements[i].getClassName(), stackElements[i].getMethodName(),
                        stackElements[i].getFileName(), stackElements[i].getLineNumber());
            }
        }
        String result = fmt.toString();
        fmt.close();

        return result;
    }
}
