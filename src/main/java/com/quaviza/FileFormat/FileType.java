/*
 * Holds integer codes for document, presentation and spreadsheet formats, and maps document and
 * presentation codes to short names. The groups reuse the same numbers, so a code has meaning only
 * next to the method that reads it. For example, 1 is DOC, PPT and OFFICE03. Each name lookup
 * defaults to "unknown".
 */
package com.quaviza.FileFormat;

public class FileType {
    /**
     * UNKNOW matches no case in either lookup, so it maps to "unknown".
     */
    public static final int UNKNOW = -1;
    
	public static final int HTML = 0;
    public static final int DOC = 1;
    public static final int DOCX = 2;
    public static final int DOCE = 3;
    public static final int DOCXE = 4;
    public static final int RTF = 5;
    public static final int MHT = 6;
    public static final int CFBHTML = 7;
    
    /**
     * Presentation codes reuse the values 1 to 4 from the word-document group.
     */
    public static final int PPT = 1;
    public static final int PPTX = 2;
    public static final int PPTE = 3;
    public static final int PPTXE = 4;
    
    /**
     * Spreadsheet codes reuse 1 to 5 as well, and OLDBIFF has the same value as RTF.
     */
    public static final int OFFICE03 = 1;
    public static final int OFFICE07 = 2;
    public static final int OFFICE03E = 3;
    public static final int OFFICE07E = 4;
    public static final int OLDBIFF = 5;
    
    /**
     * CSV has the same value as CFBHTML, so GetFileTypeStrFromDoc(CSV) returns "cfbhtml".
     */
    public static final int CSV = 7;
    
    public static String GetFileTypeStrFromDoc(int type){
        // Any code without a case below keeps this default.
        String strType = "unknown";
        switch (type) {
            case DOC:
                strType = "doc";
                break;
            case DOCX:
                strType = "docx";
                break;
            case RTF:
                strType = "rtf";
                break;
            case HTML:
                strType = "html";
                break;
            case MHT:
            	strType = "mht";
            	break;
            case CFBHTML:
            	strType = "cfbhtml";
            	break;
            case DOCE:
                strType = "doce";
                break;
            case DOCXE:
                strType = "docxe";
                break;
        }
        
        return strType;
    }
    
    public static String GetFileTypeStrFromPPT(int type){
        String strType = "unknown";
        // Besides the four presentation codes, this switch also names the rtf, html and mht codes.
        // CFBHTML is absent, so 7 maps to "unknown" here.
        switch (type) {
            case PPT:
                strType = "ppt";
                break;
            case PPTX:
                strType = "pptx";
                break;
            case PPTE:
            	strType = "ppte";
                break;
            case PPTXE:
                strType = "pptxe";
                break;
            case RTF:
                strType = "rtf";
                break;
            case HTML:
                strType = "html";
                break;
            case MHT:
            	strType = "mht";
            	break;
        }
        
        return strType;
    }
    
    public static boolean IsWordSupportType(int type){
        // CFBHTML is the only word-document code left out of this test, so it reports false.
        if (type == DOC || type == DOCX || type == DOCE || type == DOCXE || type == RTF || type == HTML || type == MHT) {
            return true;
        }else{
            return false;
        }
    }
}
