/*
 * Defines a closed set of error values, each pairing an integer code with an optional message and
 * an optional category, grouped by numeric range for conversion, presentation, word-processing and
 * spreadsheet handling. Every constructor is private, so callers pick one of the static constants
 * rather than building new ones, and OfficeException can carry one of them. IsErr tells success
 * from failure by comparing the code with the zero-code constant. Bundle copies the fields into an
 * Android Bundle under fixed keys. The class also holds plain message strings and short tag
 * strings that are not tied to any code.
 */
package com.quaviza.common;

import android.os.Bundle;
import android.text.TextUtils;

public class OfficeErrorCode {

    /**
     * Zero is reserved for success; every other constant uses a nonzero value, some negative such
     * as -1 and -100, most positive.
     */
    private int code = 0;
    private String msg = null;
    /**
     * Null unless the three-argument constructor set it; Bundle leaves it out when null or empty.
     */
    private String category = null;//错误类型(区别于错误信息)

    /**
     * Message and category stay null, so Bundle emits only the errcode key for values built this
     * way.
     */
    private OfficeErrorCode(int code) {
        this.code = code;
    }

    /**
     * Leaves category null, so these values never reach the category key in Bundle.
     */
    private OfficeErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    private OfficeErrorCode(int code, String msg, String category) {
        this.code = code;
        this.msg = msg;
        this.category = category;
    }

    /**
     * Fields have no setters, so a constant's code, message and category stay as built.
     */
    public int Code() {
        return code;
    }

    public boolean IsErr() {
        // Compares integer codes, not identity, so any value with code 0 counts as success, while
        // ErrorCode_UNDEFINE with -1 counts as an error.
        return code != ErrorCode_NO_ERROR.code;
    }

    public String Msg() {
        // Returns null for codes built without a message, such as ERR_CODE_NEED_PASSWORD or any
        // one-argument constant.
        return msg;
    }

    public Bundle Bundle() {
        // A fresh Bundle is built on each call; errcode is always present, while errmsg and
        // category are added only when non-empty, so a receiver must treat a missing key as no
        // value. Example: ErrorCode_PPT_Interrupt_quit yields errcode 50014 and category
        // UNEXPECTEDFILE but no errmsg.
        Bundle bundle = new Bundle();
        bundle.putInt("errcode", code);
        if (!TextUtils.isEmpty(msg)) {
            bundle.putString("errmsg", msg);
        }

        if (!TextUtils.isEmpty(category)) {
            bundle.putString("category", category);
        }
        return bundle;
    }

    /**
     * Category tag passed to the three-argument constructor by a subset of the constants below;
     * Bundle exports it under the category key.
     */
    private static final String ERR_CATEGORY_UNEXPECTED_FILE = "UNEXPECTEDFILE";

    /**
     * Success value; IsErr reads its code, so changing this number changes what every instance
     * reports.
     */
    public static final OfficeErrorCode ErrorCode_NO_ERROR = new OfficeErrorCode(0);
    public static final OfficeErrorCode ErrorCode_UNDEFINE = new OfficeErrorCode(-1);

    /**
     * Passes an explicit null message, so it behaves like the one-argument form and Bundle emits
     * only errcode.
     */
    public static final OfficeErrorCode ERR_CODE_NEED_PASSWORD = new OfficeErrorCode(-100, null);
    public static final OfficeErrorCode ERR_CODE_CHECK_FILE_FORMAT_FAIL = new OfficeErrorCode(-101, "文件格式错误，无法打开");
    public static final OfficeErrorCode ERR_CODE_FILE_NOT_EXIST_OR_INVALID = new OfficeErrorCode(-102, "文件已不存在");

    /**
     * Plain message strings, separate from the constants; several constants repeat the same text
     * as their own literals instead of referring to these fields, so editing a string here does
     * not change them.
     */
    public static final String Error_Msg_FileError ="文件或有损坏，无法打开";
    public static final String Error_Msg_FileNotExist = "文件已不存在";
    public static final String Error_Msg_FileParseFailed = "文档解析失败";
    public static final String Error_Msg_FileOpenFailed = "文件打开失败";

    ///////////////////////////////
    // converter error code 100xxx
    ///////////////////////////////
    public static final OfficeErrorCode ErrorCode_CONVERT_FAILED = new OfficeErrorCode(100000);

    ///////////////////////////////
    // ppt error code 50XXX
    ///////////////////////////////

    public static final String ErrorSring_PPT_interrupt_quit = "ppt interrupt for checkQuit";
    /**
     * Short tag strings with no attached code; nothing in this class links them to the
     * OfficeErrorCode constants.
     */
    public static final String ErrorSring_PPT_File_Encrypt = "PFEE";
    public static final String ErrorSring_PPT_File_Format = "PFFE";
    public static final String ErrorSring_PPT_Parser_File = "PPFE";
    public static final String ErrorSring_PPT_Parser_Picture = "PPPE";
    public static final String ErrorSring_PPT_Parser_Record = "PPRE";
    public static final String ErrorSring_PPT_File_Format_old = "PFFOE";

    public static final OfficeErrorCode ErrorCode_PPT_UnUnknow = new OfficeErrorCode(50000);

    /**
     * Presentation codes span several forms here: five-digit 50xxx and 80xxx values, and six-digit
     * 800xxx values further down.
     */
    public static final OfficeErrorCode ErrorCode_PPTX__Undefined = new OfficeErrorCode(80000);
    public static final OfficeErrorCode PPTX_OtherExceptionCode = new OfficeErrorCode(80099);
    /**
     * Constants built with the category carry it into Bundle, letting a receiver group them apart
     * from constants that carry only a message.
     */
    public static final OfficeErrorCode ErrorCode_PPT_Interrupt_quit = new OfficeErrorCode(50014, null, ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_PPT_File_Release = new OfficeErrorCode(50017, null, ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_PPTX_UserCancal = new OfficeErrorCode(80001, null, ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_PPTX_File_Encrypted = new OfficeErrorCode(800016, null, ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_PPT_X_Not_Support = new OfficeErrorCode(50001, "非PPT格式文件", ERR_CATEGORY_UNEXPECTED_FILE);

    /**
     * These set a message but no category, so their Bundle holds errcode and errmsg only.
     */
    public static final OfficeErrorCode ErrorCode_PPT_File_Format_old = new OfficeErrorCode(50002, "暂不支持打开Office95及之前版本的文档");
    public static final OfficeErrorCode ErrorCode_PPT_File_Encrypt = new OfficeErrorCode(50003, "文档解密失败");

    /**
     * Three codes share one message text, so only errcode tells them apart once bundled.
     */
    public static final OfficeErrorCode ErrorCode_PPT_Parser_File = new OfficeErrorCode(50011, "文档解析失败");
    public static final OfficeErrorCode ErrorCode_PPT_Parser_Picture = new OfficeErrorCode(50012, "文档解析失败");
    public static final OfficeErrorCode ErrorCode_PPT_Parser_Record = new OfficeErrorCode(50013, "文档解析失败");

    public static final OfficeErrorCode ErrorCode_PPT_Out_Memory = new OfficeErrorCode(50015, "文件太大，暂不支持打开");
    public static final OfficeErrorCode ErrorCode_PPT_File_Format_Zip = new OfficeErrorCode(50016, "文件格式错误，无法打开", ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_PPT_Format_Error = new OfficeErrorCode(50001, "文件或有损坏，无法打开");

    /**
     * Four distinct codes share one message, so a receiver showing only errmsg cannot tell which
     * parse stage failed.
     */
    public static final OfficeErrorCode ErrorCode_PPTX_Parser_UnZip = new OfficeErrorCode(800012, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_PPTX_Parser_SaxInit = new OfficeErrorCode(800013, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_PPTX_Parser_PreParse = new OfficeErrorCode(800014, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_PPTX_Format_Error = new OfficeErrorCode(800017, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_PPTX_File_Saved = new OfficeErrorCode(800018);//ppt存储原始文件失败

    ///////////////////////////////
    // doc error code 70XXX
    ///////////////////////////////
    public static final OfficeErrorCode ErrorCode_DOCX__Undefined = new OfficeErrorCode(70000);
    /**
     * Word-processing codes also mix five-digit 70xxx and six-digit 700xxx values.
     */
    public static final OfficeErrorCode DOCX_OtherExceptionCode = new OfficeErrorCode(70099);
    public static final OfficeErrorCode UserCancal = new OfficeErrorCode(70098);

    /**
     * No message, so Msg returns null and Bundle holds only errcode.
     */
    public static final OfficeErrorCode ErrorCode_CANT_SUPPORT_ENCRTPTED = new OfficeErrorCode(700016);

    public static final OfficeErrorCode ErrorCode_DOCX_Parser_UnZip = new OfficeErrorCode(700012, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_DOCX_Parser_SaxInit = new OfficeErrorCode(700013, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_DOCX_Parser_PreParse = new OfficeErrorCode(700014, "文件或有损坏，无法打开");
    /**
     * The only word-processing constant here with a category, so it is the only one in this group
     * whose Bundle carries the category key.
     */
    public static final OfficeErrorCode ErrorCode_DOC_FORMAT_ERROR = new OfficeErrorCode(700015, "非Word格式文件", ERR_CATEGORY_UNEXPECTED_FILE);

    public static final OfficeErrorCode ErrorCode_DOCX_UserCancal = new OfficeErrorCode(70001);
    public static final OfficeErrorCode ErrorCode_DOCX_SAVEFILE_FAILED = new OfficeErrorCode(700017);
    public static final OfficeErrorCode ErrorCode_DOCX_RELAYOUT_FAILED = new OfficeErrorCode(700018);
    public static final OfficeErrorCode ErrorCode_DOCX_MainHtml = new OfficeErrorCode(70002);
    public static final OfficeErrorCode ErrorCode_DOCX_Converter_Dom = new OfficeErrorCode(700015);
    public static final OfficeErrorCode ErrorCode_Converter_2_Docx_Stop = new OfficeErrorCode(700020);

    /**
     * A separate 40xxx group whose names mirror exception types; none of them has a message or
     * category.
     */
    public static final OfficeErrorCode Unknown = new OfficeErrorCode(40000);
    public static final OfficeErrorCode EncryptedDocumentException = new OfficeErrorCode(40001);
    public static final OfficeErrorCode FileFormatMalException = new OfficeErrorCode(40002);
    public static final OfficeErrorCode AttributeParseException = new OfficeErrorCode(40003);
    public static final OfficeErrorCode FileNotExistException = new OfficeErrorCode(40004);
    public static final OfficeErrorCode WebPageNotExistException = new OfficeErrorCode(40005);
    public static final OfficeErrorCode OfficeXmlFileException = new OfficeErrorCode(40006);

    ///////////////////////////////
    // excel error code 90XXX
    ///////////////////////////////

    ///////////////////////////////
    //share error code part 90000 - 90099
    ///////////////////////////////
    public static final OfficeErrorCode ErrorCode_XLSX_Undefined = new OfficeErrorCode(90000);
    public static final OfficeErrorCode ErrorCode_Xls_Undefined = new OfficeErrorCode(90027);
    /**
     * Falls in the 100xxx range shared with ErrorCode_CONVERT_FAILED, not in the 90xxx spreadsheet
     * range.
     */
    public static final OfficeErrorCode ErrorCode_XLS_PARSE_ERROR = new OfficeErrorCode(100002);

    /**
     * 文件相关异常 通用 职能转换 区分不了前后
     */
    public static final OfficeErrorCode ErrorCode_Common_FileException = ErrorCode_XLSX_Undefined;
    /**
     * Built with the code alone, so a receiver of its Bundle sees only errcode.
     */
    public static final OfficeErrorCode ErrorCode_USER_CALL_STOPPED = new OfficeErrorCode(90001);
    public static final OfficeErrorCode ErrorCode_Xls_EncryptedNotSupport = new OfficeErrorCode(90016);
    public static final OfficeErrorCode ErrorCode_XLSX_Parser_UnZip = new OfficeErrorCode(90012, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_XLSX_Parser = new OfficeErrorCode(90013, "文件或有损坏，无法打开");
    public static final OfficeErrorCode ErrorCode_XLSX_Parser_PreParse = new OfficeErrorCode(90014, "文件或有损坏，无法打开");

    /**
     * Message text equals Error_Msg_FileOpenFailed but is a separate literal.
     */
    public static final OfficeErrorCode ErrorCode_IO_EXCEPTION = new OfficeErrorCode(90021, "文件打开失败");
    /**
     * Carries the category as well as a message, so its Bundle holds all three keys.
     */
    public static final OfficeErrorCode ErrorCode_UNEXPECT_FILE_FORMAT = new OfficeErrorCode(90018, "文件或有损坏，无法打开", ERR_CATEGORY_UNEXPECTED_FILE);
    public static final OfficeErrorCode ErrorCode_XLSX_XML_SPLITE_FAILED = new OfficeErrorCode(90019, "文件或有损坏，无法打开");

    /**
     * No message or category; a receiver of their Bundle sees only errcode.
     */
    public static final OfficeErrorCode ErrorCode_XLSX_MainHtml = new OfficeErrorCode(90002);
    public static final OfficeErrorCode ErrorCode_XLSX_Converter_Dom = new OfficeErrorCode(90015);
    public static final OfficeErrorCode ErrorCode_XLSX_ENCRYPTED = new OfficeErrorCode(90017);


    public static final OfficeErrorCode ErrorCode_FLUSH_MODIFICATION_GEN_NEW_ZIP_FAILED = new OfficeErrorCode(90032);  //生成新的ZIP包时生成原始文件失败
    public static final OfficeErrorCode ErrorCode_CONVERT_FAILED_UNEXPECT_FILE_TYPE = new OfficeErrorCode(100001);
    public static final OfficeErrorCode ErrorCode_GENALLSHEETS_FAILED = new OfficeErrorCode(90020);
    public static final OfficeErrorCode ErrorCode_FLUSH_MODIFICATION_DECOMPRESS_FAILED = new OfficeErrorCode(90022);
    public static final OfficeErrorCode ErrorCode_FLUSH_MODIFICATION_GEN_UPDATE_FILE_FAILED = new OfficeErrorCode(90023);
    public static final OfficeErrorCode ErrorCode_OOM_ERROR = new OfficeErrorCode(90024);
    public static final OfficeErrorCode ErrorCode_VTD_EXCEPTION = new OfficeErrorCode(90025);
    public static final OfficeErrorCode ErrorCode_VTD_INIT = new OfficeErrorCode(90026);
    public static final OfficeErrorCode ErrorCode_Xls_VerifyPwdFailed = new OfficeErrorCode(90029);
    public static final OfficeErrorCode ErrorCode_UNEXPECT_LOGIC = new OfficeErrorCode(90030);
    public static final OfficeErrorCode ErrorCode_SWITCH_SHEET_CANCEL = new OfficeErrorCode(90031);
    /**
     * Built with all three fields, so Bundle carries the code, the message and the category.
     */
    public static final OfficeErrorCode ErrorCode_XLSX_NOT_SUPPORT_OLD_BIFF_TYPE = new
            OfficeErrorCode(90032, "暂不支持旧版本(Office95及以前)的Excel文件.", ERR_CATEGORY_UNEXPECTED_FILE);

    public static final OfficeErrorCode ErrorCode_FLUSH_MODIFICATION_FAILED = new OfficeErrorCode(90033);
    public static final OfficeErrorCode ErrorCode_EXCEL_FORMULA_CACULATION = new OfficeErrorCode(90034);

    @Override
    public String toString() {
        // Category is not printed, so two constants that differ only in category print alike; a
        // null msg prints as the word null.
        return "code:" + code + " " + "\t" + "msg:" + msg;
    }
}
