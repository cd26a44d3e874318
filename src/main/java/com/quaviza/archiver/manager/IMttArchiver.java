/*
 * Describes a node in an archive browsing tree, either the archive file itself or a path inside
 * it. It covers navigation through parent and children, metadata, the open, extract and save
 * lifecycle, passwords, event callbacks, and opaque user data. Most operations report int codes
 * from the constants below. Several constants share a value: 0x01 is ERROR_PWD_INVALID,
 * ZLFILE_ERROR_TYPE_PWD and ZLFILE_ERROR_DEC_DATAFORMAT, so a code's meaning depends on the call
 * that returned it.
 */
package com.quaviza.archiver.manager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

//压缩包实现的接口
public interface IMttArchiver
{
    /**
     * Interface fields are implicitly public static final, so these two are constants even without
     * the modifiers. The ZLFILE_ERROR_TYPE values below select which kind of error getError
     * returns.
     */
    public static int ERROR_PWD_INVALID = 1; // 无效密码
    public static int ERROR_PWD_VALID   = 2; // 有效密码
    //这是IO错误
	public static final int ZLFILE_ERROR_TYPE_IO              = 0x0; // IO错误
    //这是密码错误
    public static final int ZLFILE_ERROR_TYPE_PWD             = 0x1;// 密码错误
    
    //成功
    public static final int ZLFILE_ERROR_OK                   = 0;
    //解压数据格式不正确
    public static final int ZLFILE_ERROR_DEC_DATAFORMAT       = 0x01; 
    //解压IO错误
    public static final int ZLFILE_ERROR_DEC_IO               = 0x02;
    //未知错误
    public static final int ZLFILE_ERROR_IO_UNKONW            = 0x05;
    // 不支持的解压方式
    public static final int ZLFILE_ERROR_IO_UNSUPPORT_DECOMPRESSOR = 0x06; 
    //open file 失败
    public static final int ZLFILE_ERROR_IO_OPEN_FAILED       = 0x07;    
    //open file 成功
    public static final int ZLFILE_ERROR_IO_OPEN_SUCCESS      = 0x08; 
    
    //关闭的时候错误
    public static final int ZLFILE_ERROR_IO_CLOSE             = 0x09; 
    //保存的时候磁盘空间不足
    public static final int ZLFILE_ERROR_IO_SAVE_FAILED_SPACE = 0x0a; 
    //保存的时候出现别的错误
    public static final int ZLFILE_ERROR_IO_SAVE_FAILED_OTHER = 0x0b; 
    //提前退出
    public static final int ZLFILE_ERROR_IO_FORCE_CANCEL      = 0x0c;
    //获取压缩包失败,或已损坏
    public static final int ZLFILE_ERROR_IO_LIST_FAILED      = 0x0d;
    
    //主文件需要加密方式
    public static final int ZLFILE_ERROR_IO_OPEN_MAIN_ENCRYPTED= 0x0e;
    
    /** 判断对象是不是一个路径，还是说是压缩包内部的路径 */
    boolean isChidren();
    /** 获取对象的类型信息 小写：txt */
    String getExtension();
    /** 将目录下的文件保存到指定目录 */
    int saveto(String path) throws IOException;
    /** 获取文件的路径,包括压缩包内部 */
    String getPath();
    /** 获取文件的版本号 */
    String getVersion();
    /** 判断是目录还是文件 */
    boolean isDirectory();
    /** 获取文本长名称 */
    String   getLongName();
    /** 获取文本段名称 */
    String   getShortName();
    /** 获取修改时间 */
    long   getTimer();
    /** 获取文件的大小 */
    long   size();
    /** 获取这个文件的上一级父目录信息 */
    IMttArchiver getParent();
    /** 获取这个文件的压缩包中所有的文件路径数组 用于遍历所有文件的目录结构 */
    List<IMttArchiver> childrens();
    /** 获取压缩包内部的所有文件对象信息
     * 注意:只是获取二级路径文件，不是所有文件 如/data/result.txt
     ***/
    List<IMttArchiver> subDirContentList();
    /** 解压到指定路径 */
    int extract(String savePath) throws IOException;
    /** 判断这个类型是一个压缩包，还是说一个目录 */
    boolean isArchive();
    /** 预打开文件 */
    int preOpen();
    /** 打开文件 */
    int openFile();
    /** 关闭这个文件 */
    void closeFile();
    /** 重新打开这个文件  */
    void reOpen();
    /** 设置密码 */
    void setPassword(String passwd);
    /** 获取指定类型的错误信息 */
    int getError(int type);
    /** 解压一个文件中的内容 */
    int extractFile(String inZipName) throws IOException;
    /** 解压整个文件内容 */
    int  extractAll(String outPath) throws IOException;
    /** 获取解压的内容数据流信息 基本解压文件数据流接口 */
    InputStream getInputStream() throws IOException;
    /** 获得最后一个操作的压缩包内部文件 */
    String getLastFileName();
    /** 获取的数据是否加密 */
    boolean isEncrypted();
    /** 设置自定义参数，用于回调中的事件，参数 */
    void doAction(int eventID,Object wparam,Object lparam);
    /** 设置事件的监听 */
    void setEvent(IMttArchiverEvent event);
    /** 保存最后操作的压缩包内部文件到当前压缩包目录下 */
    void backupFile();
    /** 判断压缩包里面的文件是否有相同的路径文件 */
    void reportFile(String fileName);
    /** 存在备份原文件 */
    void replaceFile(String fileName);
    /** 重新加载刷新内部内容 */
    void reLoad();
    /**
     * Attaches a caller-owned object to this node; the interface does not interpret it.
     */
    void setUserData(Object o);
    Object getUserData();
    /** 判断文件(目录)存不存在 */
    boolean exists();
    /** 判断是否是根目录 */
    boolean isRoot();

}
