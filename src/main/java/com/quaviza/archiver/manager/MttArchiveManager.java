/*
 * Delegates archive creation to MttArchive and stores the two paths in public static fields shared
 * by every instance. Keeps a static list of saved files that can be looked up and deleted in bulk.
 */
package com.quaviza.archiver.manager;

import com.quaviza.archiver.core.filesystem.MttArchive;

import java.io.File;
import java.util.ArrayList;

public final class MttArchiveManager implements IMttArchiverManager
{
	public static String gLibsPath = "";
	public static String gTempPath = "";
	private static ArrayList<File> mSaveFileList = new ArrayList<File>();
	
	@Override
	public IMttArchiver createArchive(String path)
	{
        return MttArchive.createFileByPath(path);
    }
	
	@Override
	public void setLibsPath(String path)
	{
		gLibsPath = path;
	}
	
	@Override
	public void setTempPath(String path)
	{
		gTempPath = path;
	}
	
	// 加入保存的文件
	public synchronized static void addFile(File findFile)
	{
		if (null != findFile)
		{
			mSaveFileList.add(findFile);
		}
	}
	
	/**
	 * Matches only listed files that still exist, comparing absolute paths without regard to case.
	 * findFile must be non-null.
	 */
	public static boolean FindSavedFile(File findFile)
	{
		boolean ret = false;
		for (int i = 0; i < mSaveFileList.size(); ++i)
		{
			File oldFile = mSaveFileList.get(i);
			if (null != oldFile && oldFile.exists())
			{
				if (findFile.getAbsolutePath().equalsIgnoreCase(oldFile.getAbsolutePath()))
				{
					ret = true;
					break;
				}
			}
		}
		return ret;
	}
	
	// 删除所有的文件
	public synchronized static void deleteAll()
	{
		// Results of delete() are ignored; the list is cleared either way.
		for (int i = 0; i < mSaveFileList.size(); ++i)
		{
			File del = mSaveFileList.get(i);
			del.delete();
		}
		mSaveFileList.clear();
	}
}
