/*
 * Creates archive objects from a path and holds global temp and library directory settings.
 */
package com.quaviza.archiver.manager;

public interface IMttArchiverManager
{
    //设置临时文件路径
    void setTempPath(String temppath);
    void setLibsPath(String libspath);
    //根据路径创建一个压缩包对象
    IMttArchiver createArchive(String path);
}
