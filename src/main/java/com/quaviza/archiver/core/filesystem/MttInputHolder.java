/*
 * Gives one resource's content both as an input stream and as a File, along with a size as a long.
 */
package com.quaviza.archiver.core.filesystem;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 *
 * 表示一个资源的文件，提供流的形式
 */
public interface MttInputHolder {
    /**
     *
     * 获取流
     * @return InputStream
     */
    InputStream getInputStream() throws IOException;
    /**
     *
     * 获取File
     * @return File
     */
    File getInputFile() throws IOException;
    long getInputSize();
}
