/*
 * Sniffs a file's real format from its first 512 bytes and returns a FileType code. It checks in
 * this order: Office binary and ZIP signatures from OfficeChecker.getSign, the RTF marker, MIME
 * headers for MHT, and finally loose text markers. MHT and text-like files also produce a copy at
 * outputpath/docreader.html. For MHT, MhtExtractor writes the decoded HTML part; otherwise the raw
 * file is copied. Every failure comes back as a FileNotFoundException.
 */
package com.quaviza.FileFormat;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.poi.util.StringUtil;

public class FormatChecker {
	public static int CheckRealFile(String filepath, String outputpath) 
			throws Exception {
	    int format = FileType.UNKNOW;
    	String TAG = "FormatChecker";

    	BufferedInputStream inBuff = null;
		BufferedOutputStream outBuff = null;
		 
		try
		{
			Log.d(TAG,"docreader copyHtmlFile filename = "+filepath);
		    		
			// Closing inBuff in the finally block also closes this underlying stream.
			InputStream is= new FileInputStream(filepath);
			
			inBuff = new BufferedInputStream(is);
			
			// Only the bytes from a single read are inspected. After a short read the rest of the
			// array stays zero, yet both decoded strings below cover all 512 bytes.
			byte[] first = new byte[512];
																		
		    int len = inBuff.read(first);
		    		
		    if(len != -1){
		    	Log.d(TAG,"docreader copyHtmlFile len = "+len);

		        String firststr = new String(first,"UTF-8");
		        Log.d(TAG,"docreader copyHtmlFile string firststr = "+firststr);
		        
		        // The same bytes are also decoded as UTF-16LE, so markers in 16-bit text are still
		        // found.
		        String firstUnicodeStr = StringUtil.getFromUnicodeLE(first);
		        Log.d(TAG,"docreader copyHtmlFile string firstUnicodeStr = "+firstUnicodeStr);
		        		
	            // Files of 8 bytes or fewer stay UNKNOW, because a signature needs 8 bytes.
	            if (len > 8) {
	            	long signature = OfficeChecker.getSign(first, 0);
	            	// Signatures are tested before any text marker. A ZIP whose first four bytes
	            	// are the ZIP marker is DOCX even if its bytes contain "xml".
	            	if (signature == OfficeChecker.office03_signature){
						format = FileType.DOC;
					}else if (signature == OfficeChecker.office07_signature){
						format = FileType.DOCX;
					}else if(firststr.indexOf("{\\rtf") >= 0){
                        format = FileType.RTF;
						
					}else if (firststr.indexOf("MIME-Version: 1.0") != -1 && firststr.indexOf("Content-Type: text/html") != -1){
						Log.d(TAG,"docreader copyHtmlFile meet html file");
						String targetFile = outputpath + "/docreader.html";
				            
						outBuff 
						= new BufferedOutputStream(new FileOutputStream(targetFile));
				            
						// The extractor reopens the file from filepath and writes the decoded HTML
						// to outBuff. When it returns -1, format stays UNKNOW, although
						// docreader.html has already been created.
						int mthcheck = MhtExtractor.extractorMHT(filepath, outBuff);
				            
						if (mthcheck > 0) {
							outBuff.flush();
							format = FileType.MHT;
						}
										                                                   
					}else if((firststr.indexOf("html") != -1 ||
								firststr.indexOf("HTML") != -1 ||
								firststr.indexOf("PDF") != -1 ||
								firststr.indexOf("wordDocument") != -1 ||
						
								firstUnicodeStr.indexOf("html") != -1 ||
								firstUnicodeStr.indexOf("HTML") != -1 ||
								firstUnicodeStr.indexOf("MIME-Version: 1.0") != -1 
								&& firstUnicodeStr.indexOf("Content-Type: text/html") != -1 ||
								firstUnicodeStr.indexOf("rtf") != -1 ||
								firstUnicodeStr.indexOf("PDF") != -1 ||
								firstUnicodeStr.indexOf("wordDocument") !=-1) || 
								firststr.indexOf("xml") != -1){
							// In the condition above, && binds tighter than ||. The UTF-16 MIME
							// test therefore needs both headers, while every other marker is
							// enough on its own.
							Log.d(TAG,"docreader copyHtmlFile meet html file");
							
							String targetFile = outputpath + "/docreader.html";
							
							outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));
							
							// The chunk already read is written first, so the rest of the loop
							// makes the copy identical to the whole file.
							outBuff.write(first, 0, len);
							
							byte[] b = new byte[5120];
							
							while((len = inBuff.read(b)) != -1){					
								outBuff.write(b, 0, len);				
							}
							
							outBuff.flush();
							
							format = FileType.HTML;
						}
	            	
	            }
		   
		    }
								
			Log.d(TAG,"docreader copyHtmlFile end");
		}catch(Exception ex)
		{
		     ex.printStackTrace();
		     Log.d(TAG,"docreader copyHtmlFile FileNotFoundException filename = "+filepath);
		     // Any exception, including a write error during the copy, is replaced by a
		     // FileNotFoundException with no message.
		     throw new FileNotFoundException();
		}
	    finally {
		     try{
			    if (inBuff != null) {			    	
			    	inBuff.close();
					}
			    	if (outBuff != null)
			    	outBuff.close();
			    }catch(Exception ex)
			    {
			         ex.printStackTrace();
			         Log.d(TAG,"docreader copyHtmlFile close  FileNotFoundException filename = "+filepath);
			         // A failure while closing is also turned into FileNotFoundException, and it
			         // replaces the method's result.
			         throw new FileNotFoundException();
			    }
		}
		return format;
	    
    }

}
