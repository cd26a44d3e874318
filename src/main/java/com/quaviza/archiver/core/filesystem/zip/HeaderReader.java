/*
 * Parses a ZIP archive's directory from a MyBufferedInputStream into a map of FileHeader objects
 * keyed by entry name, kept in the order entries were first put. readHeaders searches backward
 * from the end of the data for the end-of-central-directory record, reads its fields, then walks
 * the central directory entries, decoding names and handing extra fields to readExtraDataRecords,
 * which applies Zip64 values decoded by readLong and readIntLittleEndian. If no end record turns
 * up within the search window, it instead scans local file headers forward from the start. Any
 * IOException along the way is rethrown as ZipException.
 */
package com.quaviza.archiver.core.filesystem.zip;

import android.util.Log;

import java.io.IOException;
import java.util.LinkedHashMap;

public class HeaderReader {
  /**
   * Fixed length of the end-of-central-directory record when its comment is empty, 22 bytes per
   * the ZIP format.
   */
  static final int ENDHDR = 22;
  /**
   * End-of-central-directory signature, compared against four bytes assembled little-endian.
   */
  static long ENDSIG = 0x06054b50;
  /**
   * General-purpose flag bit 11; when set on a central entry its name is decoded as UTF-8 instead
   * of GBK.
   */
  public static final int UFT8_NAMES_FLAG = (1 << 11);

  /**
   * Central directory header signature; also stamped on headers built by the local-header fallback
   * in readHeaders.
   */
  public static long CENSIG = 0x2014b50;
  /**
   * Local file header signature, looked for only in the first 16 bytes during the fallback scan.
   */
  static long STARTSIG = 0x4034b50;

  /**
   * Set true just before the split-archive ZipException is thrown, false once a single-disk end
   * record has been read.
   */
  private boolean mSplitArchive = false;

  /**
   * Set only when readHeaders parses an end record; the local-header fallback returns without
   * touching it.
   */
  public EndCentralDirRecord mEndCentralDirRecord = null;

  /**
   * Returns the index just past the first match, so a signature at index 5 yields 9; a match at
   * index 0 yields 4, which leaves 0 meaning not found. Only start positions whose four bytes lie
   * below len are tested.
   */
  public static int checkEndHR(byte[] buf, int len, long sign) {
    int ret = 0;
    for (int i = 0; i + 3 < len; i++) {
      if ((((buf[i + 3] << 24) + (buf[i + 2] << 16) + (buf[i + 1] << 8) + buf[i]) == sign)) {
        ret = i + 4;
        break;
      }
    }
    return ret;
  }

  public LinkedHashMap<String, FileHeader> readHeaders(MyBufferedInputStream stream)
      throws ZipException {
    try {

      // fileHeaderPos starts 22 bytes before the end, where the end record sits when its comment
      // is empty.
      long curPos =
          0, fileLen = stream.getInputSize(), fileHeaderPos = fileLen - 22;
      EndCentralDirRecord endCentralDirRecord = new EndCentralDirRecord();
      LinkedHashMap<String, FileHeader> Headers = new LinkedHashMap<>();

      if (fileHeaderPos < 0) {
        throw new ZipException("too short to be Zip");
      }

      // The comment length field is 16 bits, so the backward search gives up about 64 KiB below
      // the probe position, clamped at 0.
      long fileHeaderEndLowerBound = fileHeaderPos - 65536;
      if (fileHeaderEndLowerBound < 0) {
        fileHeaderEndLowerBound = 0;
      }
      int readSize = 256;
      byte[] buf = new byte[256];
      boolean isEndHr = false;
      stream.setPosition(fileHeaderPos);
      // read4Bytes leaves the stream just past the signature, which is where the field reads after
      // the loop expect it.
      if (stream.read4Bytes() == ENDSIG) {
        isEndHr = true;
      } else {
        // Backing up 252 makes the first 256-byte window end 4 bytes past the probe position, so
        // the probed bytes are covered again.
        fileHeaderPos -= buf.length - 4;
        stream.setPosition(fileHeaderPos);
      }

      while (!isEndHr) {
        int rSize = stream.read(buf, 0, readSize);
        if (rSize <= 0) {
          break;
        }

        if (rSize % 4 != 0) {
          rSize -= rSize % 4;
        }
        int rPos = checkEndHR(buf, rSize, ENDSIG);
        if (rPos > 0) {
          // rPos is relative to the window start; a window at 726 holding the signature at 900
          // gives i=174, rPos=178, position 904, just after the signature.
          fileHeaderPos += rPos;
          stream.setPosition(fileHeaderPos);
          break;
        }

        // Each window moves back by its length minus 4, so neighbouring windows overlap by four
        // bytes.
        fileHeaderPos -= (rSize - 4);
        // The end record was not found in range, so entries are rebuilt from local headers
        // instead.
        if (fileHeaderPos < fileHeaderEndLowerBound) {
          stream.setPosition(0);
          long startHeaderOffset = 0;
          int rSize1 = stream.read(buf, 0, 16);
          int rPos1 = checkEndHR(buf, rSize1, STARTSIG);
          if (rPos1 > 0) {
            startHeaderOffset = rPos1 - 4;
            stream.setPosition(rPos1 - 4);
          }
          LocalFileHeader localFileHeader = new LocalFileHeader();
          do {
            // Clearing the signature keeps a failed read from being mistaken for the previous
            // header.
            localFileHeader.Signature = 0;
            long offset = stream.offset();
            // The limit equals the original probe position when the data is at least 65558 bytes
            // long, and 65536 otherwise.
            if (offset > 0 + fileHeaderEndLowerBound + 65536) {
              break;
            }
            localFileHeader.readFrom(stream);
            if (localFileHeader.CompressedSize > 0) {
              stream.skip(localFileHeader.CompressedSize);
            }
            boolean haveDataSign = false;

            if (localFileHeader.Signature == 0x04034b50) {
              FileHeader fileHeader = new FileHeader();
              fileHeader.setOffsetLocalHeader(startHeaderOffset);
              fileHeader.setSignature((int) CENSIG);
              fileHeader.setFileName(localFileHeader.FileName);
              fileHeader.setFileNameLength(localFileHeader.NameLength);
              fileHeader.setLastModDate(localFileHeader.ModificationDate);
              fileHeader.setLastModTime(localFileHeader.ModificationTime);
              fileHeader.setGeneralFlag(localFileHeader.Flags);
              // All-zero sizes and CRC mean the values follow the data, so readDataSign runs
              // before they are copied into fileHeader.
              if (localFileHeader.CompressedSize == 0 && localFileHeader.UncompressedSize == 0
                  && localFileHeader.CRC32 == 0) {
                localFileHeader.readDataSign(stream);
                haveDataSign = true;
              }
              fileHeader.setCompressedSize(localFileHeader.CompressedSize);
              fileHeader.setUncompressedSize(localFileHeader.UncompressedSize);
              fileHeader.setCrc32(localFileHeader.CRC32);
              Headers.put(localFileHeader.FileName, fileHeader);
            }
            // startHeaderOffset advances by the distance from this header to DataOffset; the
            // compressed size is added only when no descriptor was read.
            if (haveDataSign) {
              startHeaderOffset += localFileHeader.DataOffset - offset;
            } else {
              startHeaderOffset +=
                  localFileHeader.CompressedSize + (localFileHeader.DataOffset - offset);
            }

          } while (localFileHeader.isValid());
          if (Headers.size() == 0) {
            throw new ZipException("EOCD not found; not a Zip archive?");
          }
          return Headers;
        }
        // read moved the stream forward, so it is put back at the new window start.
        stream.setPosition(fileHeaderPos);
      }

      // Fields are read in the ZIP format's order straight after the signature.
      endCentralDirRecord.setSignature(ENDSIG);
      endCentralDirRecord.setNoOfThisDisk(stream.read2Bytes());
      endCentralDirRecord.setNoOfThisDiskStartOfCentralDir(stream.read2Bytes());
      endCentralDirRecord.setTotNoOfEntriesInCentralDirOnThisDisk(stream.read2Bytes());
      endCentralDirRecord.setTotNoOfEntriesInCentralDir(stream.read2Bytes());
      endCentralDirRecord.setSizeOfCentralDir(stream.read4Bytes());
      endCentralDirRecord.setOffsetOfStartOfCentralDir(stream.read4Bytes());
      int commentLength = stream.read2Bytes();
      endCentralDirRecord.setCommentLength(commentLength);
      // The archive comment is skipped, not stored.
      if (commentLength > 0) {
        stream.skip(commentLength);
      } else {
        endCentralDirRecord.setComment(null);
      }

      int diskNumber = endCentralDirRecord.getNoOfThisDisk();
      if (diskNumber > 0) {
        mSplitArchive = true;
        throw new ZipException("Split archives not supported");
      } else {
        mSplitArchive = false;
      }

      curPos = endCentralDirRecord.getOffsetOfStartOfCentralDir();
      int centralDirEntryCount = endCentralDirRecord.getTotNoOfEntriesInCentralDir();
      mEndCentralDirRecord = endCentralDirRecord;
      stream.setPosition(curPos);
      for (int i = 0; i < centralDirEntryCount; i++) {
        int signature = stream.read4Bytes();
        if (signature != CENSIG) {
          // curPos is where the bad signature began; the scan below starts four bytes later.
          curPos = stream.offset() - 4;
          long offset = 0;
          boolean find = false;
          do {
            int rSize = stream.read(buf, 0, readSize);
            if (rSize <= 0) {
              break;
            }
            if (rSize % 4 != 0) {
              rSize -= rSize % 4;
            }
            int rPos = checkEndHR(buf, rSize, CENSIG);
            if (rPos > 0) {
              if (rPos != rSize) {
                // The chunk began at curPos + 4 + offset and the match ends rPos into it; when
                // rPos equals rSize the stream already sits right after the signature.
                stream.setPosition(curPos + 4 + offset + rPos);
              }
              find = true;
              break;
            }
            offset += rSize;
          } while (offset < fileHeaderPos);
          // Losing sync with nothing collected is fatal, while later entries are dropped and the
          // partial map is returned.
          if (!find && Headers.size() == 0) {
            throw new ZipException(
                "Expected central directory entry not found (#" + (i + 1) + ")");
          }
          if (!find && Headers.size() > 0) {
            return Headers;
          }
          signature = (int) CENSIG;
        }
        FileHeader fileHeader = new FileHeader();
        fileHeader.setSignature(signature);
        fileHeader.setVersionMadeBy(stream.read2Bytes());
        fileHeader.setVersionNeededToExtract(stream.read2Bytes());
        int Flags = stream.read2Bytes();
        fileHeader.setGeneralFlag(Flags);
        fileHeader.setFileNameUTF8Encoded((Flags & UFT8_NAMES_FLAG) != 0);
        // Bit 0 marks encryption and bit 3 a trailing data descriptor.
        int result = (Flags) & 1;
        if (result != 0) {
          fileHeader.setEncrypted(true);
        }
        fileHeader.setDataDescriptorExists(
            ((Flags >> 3) & 1) == 1);
        fileHeader.setCompressionMethod(stream.read2Bytes());
        fileHeader.setLastModTime(stream.read2Bytes());
        fileHeader.setLastModDate(stream.read2Bytes());
        fileHeader.setCrc32(stream.read4Bytes());
        fileHeader.setCompressedSize(stream.read4Bytes());
        fileHeader.setUncompressedSize(stream.read4Bytes());
        int fileNameLength = stream.read2Bytes();
        fileHeader.setFileNameLength(fileNameLength);
        int extraFieldLength = stream.read2Bytes();
        fileHeader.setExtraFieldLength(extraFieldLength);
        int fileCommentLength = stream.read2Bytes();
        fileHeader.setFileCommentLength(fileCommentLength);
        fileHeader.setDiskNumberStart(stream.read2Bytes());
        // Internal and external file attributes are read and discarded to reach the local header
        // offset.
        stream.read2Bytes();
        stream.read4Bytes();
        // Masking keeps an offset above 2 GiB positive instead of sign-extended.
        fileHeader.setOffsetLocalHeader(stream.read4Bytes() & 0xffffffffL);
        if (fileNameLength > 0) {
          byte[] fileNameBuf = new byte[fileNameLength];
          stream.read(fileNameBuf);
          String fileName;
          if (fileHeader.isFileNameUTF8Encoded()) {
            fileName = new String(fileNameBuf, "UTF-8");
          } else {
            fileName = new String(fileNameBuf, "gbk");
          }
          Log.d("readHeaders","fileName:"+fileName);
          // With separator "/", "C:/dir/a.txt" matches at index 1, and substring(3) leaves
          // "dir/a.txt".
          if(fileName.indexOf(":"+System.getProperty("file.separator"))>=0){
            Log.d("readHeaders","fileName into");
            fileName = fileName.substring(fileName.indexOf(":"+System.getProperty("file.separator"))+2);
          }
          fileHeader.setFileName(fileName);
          boolean isDir =
              fileName.endsWith("/") || fileName.endsWith("\\") ? true : false;
          fileHeader.setDirectory(isDir);
        } else {
          // A nameless entry is stored under a null key.
          fileHeader.setFileName(null);
        }
        if (extraFieldLength > 0) {
          readExtraDataRecords(fileHeader, extraFieldLength, stream);
        }
        if (fileCommentLength > 0) {
          byte[] fileCommentBuf = new byte[fileCommentLength];
          stream.read(fileCommentBuf);
          // The comment bytes are decoded with the platform default charset.
          fileHeader.setFileComment(new String(fileCommentBuf));
        }
        // A repeated name replaces the earlier header but keeps the earlier position in iteration
        // order.
        Headers.put(fileHeader.getFileName(), fileHeader);
      }
      return Headers;
    } catch (IOException e) {
      throw new ZipException("Probably not a zip file or a corrupted zip file");
    }
  }

  /**
   * Reads extraFieldLength bytes as id/size/data records, updating fileHeader from any Zip64
   * record.
   */
  void readExtraDataRecords(FileHeader fileHeader, int extraFieldLength,
      MyBufferedInputStream stream) throws ZipException {
    if (extraFieldLength <= 0) {
      return;
    }
    try {
      int counter = 0;
      while (counter < extraFieldLength) {
        ExtraDataRecord extraDataRecord = new ExtraDataRecord();
        int header = stream.read2Bytes();
        extraDataRecord.setHeader(header);
        counter += 2;

        int sizeOfRec = stream.read2Bytes();

        // If the declared size overruns the whole field, a further two bytes are read with
        // read2BytesByBig and used instead, and parsing stops if that also overruns.
        if ((sizeOfRec + 2) > extraFieldLength) {
          sizeOfRec = stream.read2BytesByBig();
          if ((sizeOfRec + 2) > extraFieldLength)
            return;
        }
        extraDataRecord.setSizeOfData(sizeOfRec);
        counter += 2;

        if (sizeOfRec > 0) {
          byte[] data = new byte[sizeOfRec];
          stream.read(data);
          extraDataRecord.setData(data);
          // Header id 1 is the Zip64 extended information record.
          if (extraDataRecord.getHeader() == 1) {
            Zip64ExtendedInfo zip64ExtendedInfo = new Zip64ExtendedInfo();
            int offset = 0;
            long unCompressedSize = fileHeader.getUncompressedSize();
            long compressedSize = fileHeader.getCompressedSize();
            long offsetLocalHeader = fileHeader.getOffsetLocalHeader();
            int diskNumberStart = fileHeader.getDiskNumberStart();
            // Zip64 values appear only for saturated fields, in this order, each read only if
            // enough bytes remain; with 16 data bytes and both sizes saturated, the offset check
            // fails at offset 16.
            if (((unCompressedSize & 0xffffffffL) == 0xffffffffL) && offset + 8 <= extraDataRecord.getSizeOfData()) {
              long val = readLong(data, offset);
              zip64ExtendedInfo.setUnCompressedSize(val);
              fileHeader.setUncompressedSize(val);
              offset += 8;
            }
            if (((compressedSize & 0xffffffffL) == 0xffffffffL) && offset + 8 <= extraDataRecord.getSizeOfData()) {
              long val = readLong(data, offset);
              zip64ExtendedInfo.setCompressedSize(val);
              fileHeader.setCompressedSize(val);
              offset += 8;
            }
            if (((offsetLocalHeader & 0xffffffffL) == 0xffffffffL) && offset + 8 <= extraDataRecord.getSizeOfData()) {
              long val = readLong(data, offset);
              zip64ExtendedInfo.setOffsetLocalHeader(val);
              fileHeader.setOffsetLocalHeader(val);
              offset += 8;
            }
            if (((diskNumberStart & 0xffff) == 0xffff) && offset + 4 <= extraDataRecord.getSizeOfData()) {
              int val = readIntLittleEndian(data, offset);
              zip64ExtendedInfo.setDiskNumberStart(val);
              fileHeader.setDiskNumberStart(val);
              offset += 4;
            }
          }
        }
        // counter advances by 4 plus the data size, so one record of id 1 and size 24 in a 28-byte
        // field ends the loop.
        counter += sizeOfRec;
      }
    } catch (IOException e) {
      throw new ZipException("readExtraDataRecords :err");
    }
  }

  /**
   * Assembles eight bytes little-endian; bytes 01 00 00 00 00 00 00 00 give 1.
   */
  long readLong(byte[] array, int pos) {
    int b1 = array[pos] & 0xff;
    int b2 = array[pos + 1] & 0xff;
    int b3 = array[pos + 2] & 0xff;
    int b4 = array[pos + 3] & 0xff;
    int b5 = array[pos + 4] & 0xff;
    int b6 = array[pos + 5] & 0xff;
    int b7 = array[pos + 6] & 0xff;
    int b8 = array[pos + 7] & 0xff;
    long l = ((long) b1) | (((long) b2) << 8) | (((long) b3) << 16) | (((long) b4) << 24)
        | (((long) b5) << 32) | (((long) b6) << 40) | (((long) b7) << 48) | (((long) b8) << 56);
    return l;
  }

  /**
   * Assembles four bytes little-endian; 78 56 34 12 gives 0x12345678.
   */
  int readIntLittleEndian(byte[] b, int off) {
    int i = b[off] & 0xFF;
    i |= (b[off + 1] & 0xFF) << 8;
    i |= (b[off + 2] & 0xFF) << 16;
    i |= (b[off + 3] & 0xFF) << 24;
    return i;
  }
}
