/*
 * Identifies Office containers from a file's leading bytes. getSign builds a little-endian value
 * that is compared with the 8-byte OLE compound-file header and the 4-byte ZIP local-header
 * marker. getHeaderHex, getFileType and FormatChecker all use that comparison. checkZip looks for
 * the ZIP marker at any offset, and checkBiff reads the opening BOF record to estimate an Excel
 * BIFF version.
 */
package com.quaviza.FileFormat;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.poi.util.HexDump;

public class OfficeChecker {
    /**
     * BOF record ids tested by checkBiff. For EXC_ID5_BOF, the version word is matched against the
     * EXC_BOF_ values below.
     */
    static final int EXC_ID2_BOF		= 0x0009;
	static final int EXC_ID3_BOF		= 0x0209;
	static final int EXC_ID4_BOF		= 0x0409;
	static final int EXC_ID5_BOF		= 0x0809;
	
	static final int EXC_BOF_BIFF2				= 0x0200;
	static final int EXC_BOF_BIFF3				= 0x0300;
	static final int EXC_BOF_BIFF4				= 0x0400;
	static final int EXC_BOF_BIFF5				= 0x0500;
	static final int EXC_BOF_BIFF8				= 0x0600;
	
	/**
	 * Both values are what getSign produces for the leading bytes: 8 bytes for the compound-file
	 * header and 4 for the ZIP marker.
	 */
	public static final long office03_signature = 0xE11AB1A1E011CFD0L;
	public static final long office07_signature = 0x04034b50L;
	
    public static String getHeaderHex(String filePath){
    	
        File file = new File(filePath);
        if (!file.isFile() || !file.exists()) {
            return "";
        }
        
        // Twenty bytes are read so checkZip can find a ZIP marker that does not start at byte 0.
        byte head[] = new byte[20];
        int count = 0;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            count = in.read(head);
        } catch (Exception e) {
        	e.printStackTrace();
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                	e.printStackTrace();
                }
            }
        }
        
        long signature = 0;
		// With fewer than 8 bytes, signature stays 0 and checkZip also rejects the buffer, so the
		// raw dump is returned. An empty file reads as -1.
		if (count >= 8)
			signature = getSign(head,0);
		
		Log.d("pptx", "signature 03");
		if(signature == office03_signature){
			
			Log.d("pptx", "signature 03");
        	return "0xE11AB1A1E011CFD0L";
        }else if (signature == office07_signature) {
        	Log.d("pptx", "signature 07");
			return "0x04034b50";
        }else if(checkZip(head, count)){
        	return "0x04034b50";
        }else {
        	// Unrecognised headers are reported as the read count plus a dump of all 20 buffer
        	// bytes. Bytes past a short read are zero.
        	return "read:"+count+":"+HexDump.toHex(head);
		}
    }

    
	/**
	 * Returns 0 for a path that is not a file, 1 for a compound file, 2 for ZIP and -1 otherwise.
	 */
	public static int getFileType(String filePath) {
		File file = new File(filePath);
		if (!file.isFile() || !file.exists()) {
			return 0;
		}
		byte head[] = new byte[8];
		InputStream in = null;

		try {
			in = new FileInputStream(file);
			// A short read leaves trailing zeros. A 4-byte file holding only the ZIP marker still
			// yields 2.
			in.read(head);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		long signature = getSign(head, 0);
		Log.d("OfficeChecker", "signature:"+signature);
		if (signature == office03_signature) {
			return 1;
		} else if (signature == office07_signature) {
			return 2;
		} else {
			return -1;
		}
	}
	
	public static long getSign(byte[] buff, int offset){
		
		// With offset 0, arrays shorter than 8 return -1.
		if(buff.length + offset < 8)
			return -1;
		
		// The first four bytes are summed little-endian without masking. The ZIP bytes 50 4B 03 04
		// are all below 0x80, so sign extension does not disturb this match.
		long signature = (buff[offset+3] << 24) + (buff[offset+2] << 16) + 
				(buff[offset + 1] << 8) + buff[offset];
		if (signature == office07_signature) {
			return signature;
		}
		
		// Otherwise all eight bytes are assembled little-endian with masking, starting from the
		// last one. D0 CF 11 E0 A1 B1 1A E1 yields 0xE11AB1A1E011CFD0.
		signature = buff[offset + 7] & 0xFF;
		for (int i = (offset+7)-1; i >= offset; i--) {
			signature <<= 8;
			signature |= (buff[i] & 0xFF);
		}
		return signature;
	}
	
	static boolean checkZip(byte[] buff, int size)
    {
        if( size < 8 )
        {
            return false;
        }
        boolean bZip = false;
        // Every start position with four bytes available is tried, so the marker counts anywhere
        // in the first size bytes.
        for( int i = 0; i + 3 < size; i++ )
        {
        	int signature = (buff[i+3] << 24) + (buff[i+2] << 16) + 
    				(buff[i + 1] << 8) + buff[i];
            if( signature == office07_signature )
            {
                bZip = true;
                break;
            }
        }
        return bZip;
    }
	
	public enum E_BIFF{
    	UNKNOWN,
    	BIFF_2,
    	BIFF_3,            
    	BIFF_4,            
    	BIFF_5,            
    	BIFF_6,            
    	BIFF_7,            
    	BIFF_8            
    }
	
	public static E_BIFF checkBiff(String filePath){
		
		E_BIFF eRet = E_BIFF.UNKNOWN; 
		 
	     File file = new File(filePath);
	     if (!file.isFile() || !file.exists()) {
		     return eRet;
		 }
		 byte head[] = new byte[6];
		 InputStream in = null;
		 try {
		     in = new FileInputStream(file);
		     in.read(head);
		 } catch (Exception e) {
		     e.printStackTrace();
		 }finally {
		  	if (in != null) {
		 	    try {
		 		     in.close();
		 		} catch (IOException e) {
		 		    e.printStackTrace();
		 		}
		 	}
		  }
		  
		  // The id and size words are little-endian. A size outside 4 to 16 means this is not a
		  // BOF record, and the result is UNKNOWN. Files shorter than 6 bytes leave zeros, so
		  // their size is 0.
		  int nBofId = (((int)head[0] & 0xFF) << 0) + (((int)head[1] & 0xFF) << 8);
		  int nBofSize = (((int)head[2] & 0xFF) << 0) + (((int)head[3] & 0xFF) << 8);
		  
		  if (nBofSize < 0x0004 || nBofSize > 0x0010)
		      return eRet;
		  
		  switch (nBofId)
		  {
		      case EXC_ID2_BOF:
		  	     eRet = E_BIFF.BIFF_2;
		  	     break;
		     case EXC_ID3_BOF:
		  	     eRet = E_BIFF.BIFF_3;
		  	     break;
		     case EXC_ID4_BOF:
		  	     eRet = E_BIFF.BIFF_4;
		  	     break;
		     case EXC_ID5_BOF:
		  	 {
		  	     int nVersion = (((int)head[4] & 0xFF) << 0) + (((int)head[5] & 0xFF) << 8);
		  	     // Only the high byte of the version word decides. Bytes 00 06 give 0x0600, which
		  	     // is BIFF_8. A zero high byte is treated as BIFF_5.
		  	     switch (nVersion & 0xFF00)
		  	     {
		             case EXC_BOF_BIFF2: eRet = E_BIFF.BIFF_2; break;
		             case EXC_BOF_BIFF3: eRet = E_BIFF.BIFF_3; break;
		             case EXC_BOF_BIFF4: eRet = E_BIFF.BIFF_4; break;
		             case EXC_BOF_BIFF5: eRet = E_BIFF.BIFF_5; break;
		             case EXC_BOF_BIFF8: eRet = E_BIFF.BIFF_8; break;
		             default:
		  		         if ((nVersion & 0xFF00) != 0)
		  			         eRet = E_BIFF.UNKNOWN;
		  			     else
		  				     eRet = E_BIFF.BIFF_5;
		  		         break;
		  	     }
		  	 }
		  	     break;
		     default:
		  	     eRet = E_BIFF.UNKNOWN;
		  	     break;
		  }
		  
		  return eRet;
    }
}
