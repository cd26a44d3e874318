/*
 * Integer status codes: zero means success, plus two metafile error codes.
 */
package com.quaviza.metafile.gdi;

/**
 * 错误类型
 */
public class MetaFileError
{
    public static final int OK              = 0;//成功
    public static final int WMF_FILE        = 1;
    public static final int WMF_PARSE_ERROR = 2;
}
