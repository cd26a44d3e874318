/*
 * Builds XML text on an OutputStream by writing tag pieces, attributes and escaped character data
 * through an 8192-char buffered writer. Nothing tracks nesting, so callers must pair calls that
 * open an element (StartNode or WriteNodeBegin), then any attributes, then content, with calls
 * that close it (EndAttributes, EndNode or WriteNodeEnd). IOExceptions from string writes and
 * writeData are kept in mError and thrown by close, which closes the writer chain. write(byte[])
 * sends raw bytes straight to the stream after flushing the buffered text, so bytes and text stay
 * in order.
 */
package com.quaviza.CUtils;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

public class StringObjWriter {

    static final String node_equal  = "=";
    static final String node_quote  = "\"";
    static final String node_space  = " ";
    static final String nodeopen    = "<";
    static final String nodeclose   = ">";

    // */>
    static final String nodeclose_slash = "/>";
    // </
    static final String nodeopen_slash = "</";
    
    static final String boolean_true = "true";
    static final String boolean_false = "false";
    static final String boolean_true2 = "1";
    static final String boolean_false2 = "0";
    
    StringOutPutWriter mWriter = null;
    OutputStream       mOutStream = null;
    /**
     * Holds the most recent IOException; a later error replaces an earlier one.
     */
    IOException        mError = null;
    /**
     * Scratch buffer for copy, whose chunks of 1023 chars fit inside it.
     */
    char[] tmpChar = new char[1024];
    /**
     * Set by StartAttributes; EndAttributes writes a closing mark only while it is true.
     */
    boolean startAttr = false;

    public StringObjWriter(OutputStream out){
        // Text is encoded with the platform default charset of OutputStreamWriter.
        OutputStreamWriter tmpOutputStreamWriter = new OutputStreamWriter(out);
        mWriter = new StringOutPutWriter(tmpOutputStreamWriter);
        mOutStream = out;
    }
    
    /**
     * WriteXml and write(String) pass the text on as is, without escaping.
     */
    public void WriteXml(String xmlSrc){
        mWriter.write(xmlSrc);
    }

    public void write(String str){
        mWriter.write(str);
    }
    
    /**
     * Copies the contents of src into dest in chunks of up to 1023 chars through tmpChar; 2500
     * chars go as 1023, 1023 and 454. mWriter is not involved.
     */
    public void copy(StringWriter src, StringWriter dest){
        final int bufferSize = 1023;
        final StringBuffer tmpBuffer = src.getBuffer();
        int count = tmpBuffer.length();
        int tmpSize = 0;
        for(int i = 0; i < count; i += tmpSize) {
        	tmpSize = i + bufferSize;
        	// The last chunk's end index is clamped to count.
        	if(tmpSize > count) {
        		tmpSize = i + (count - i);
        	}
        	tmpBuffer.getChars(i, tmpSize, tmpChar, 0);
        	// The end index is turned back into a chunk length, which is also the loop step.
        	tmpSize  = tmpSize - i;
        	if(tmpSize > 0) {
        		dest.write(tmpChar, 0, tmpSize);
        	}
		}

    }
    /**
     * Writes "<name" and leaves the tag open so attributes can follow.
     */
    public void StartNode(String name){
        mWriter.write(nodeopen);
        mWriter.write(name);
    }
    
    public void StartNode(String uri , String name){
    	// With no uri this is the same as StartNode(name); otherwise a default namespace
    	// declaration is added, with the uri not escaped.
    	if(TextUtils.isEmpty(uri)) {
    		StartNode(name);
    		return;
    	}
        mWriter.write(nodeopen);
        mWriter.write(name);
        mWriter.write(String.format(" xmlns=\"%s\"", uri));
    }
    
    public void StartAttributes(){
    	startAttr = true;
    }
    
    /**
     * Writes "/>" for an empty element or ">" otherwise, and does nothing unless StartAttributes
     * was called since the last EndAttributes.
     */
    public void EndAttributes(boolean bEmptyNode){
    	if(!startAttr){
    		return;
    	}
    	if(bEmptyNode)
    		mWriter.write(nodeclose_slash);
    	else
    		mWriter.write(nodeclose);
    	startAttr = false;
    }
    
    public void EndNode(String name){
        mWriter.write(nodeopen_slash);
        mWriter.write(name);
        mWriter.write(nodeclose);
    }
        
        /**生成开始节点
         * <Strike></Strike>*/
    public void WriteNodeBegin(String strNodeName){
        WriteNodeBegin(strNodeName, false);
    }
        
    /**生成开始节点
     * <Strike></Strike>*/
    public void WriteNodeBegin(String strNodeName , boolean bAttributed){
        // When bAttributed is true the tag stays open for WriteAttribute; WriteNodeEnd(name, true,
        // false) then writes ">" and WriteNodeEnd(name, true, true) writes "/>".
        mWriter.write(nodeopen);
        mWriter.write(strNodeName);
        if(!bAttributed)
            mWriter.write(nodeclose);
    }
    
    /**
     * Stream errors are remembered and rethrown by close(); other errors are dropped here.
     */
    public void writeData(char[] ch , int start, int len){
        try {
            mWriter.write(ch, start, len);
        } catch (IOException e) {
            mError = e;
        } catch (Exception e) {}
    }

    /**
     * 生成结束节点
     * <Strike></Strike>*/
    public void WriteNodeEnd(String strNodeName){
        WriteNodeEnd(strNodeName, false , true);
    }
    
    /**生成结束节点
     * <Strike><br/></Strike>*/
    public void WriteNodeEnd(String strNodeName, boolean bEmptyNode , boolean bEndNode){
        // When bEmptyNode is set the name is ignored and only the open tag is closed, with "/>" if
        // bEndNode is true or ">" so that content can follow; otherwise "</name>" is written.
        if(bEmptyNode){
            if(bEndNode)
                mWriter.write(nodeclose_slash);
            else
                mWriter.write(nodeclose);
        }else{
            mWriter.write(nodeopen_slash);
            mWriter.write(strNodeName);
            mWriter.write(nodeclose);
        }
    }
    
    /**生成一个带值的节点*/
    public void WriteNodeValue(String strNodeName, final String val){
        // The value is written unescaped, so WriteNodeValue("b", "x") gives "<b>x</b>".
        WriteNodeBegin(strNodeName);
        mWriter.write(val);
        WriteNodeEnd(strNodeName);
    }
	
    /**
     * 生成一个属性
     * 在一个节点内，生成多个属性
     * */
    public void WriteAttribute(String strAttributeName,final String val) {
        // Writes ` name="value"` with the value escaped; null or empty values give name="". Call
        // it while a tag is still open.
        mWriter.write(node_space);
        mWriter.write(strAttributeName);
		
        if(!TextUtils.isEmpty(val)){
            mWriter.write(node_equal);
            mWriter.write(node_quote);
            writeCharacters(val.toCharArray());
            mWriter.write(node_quote);
        }else{
            mWriter.write(node_equal);
            mWriter.write(node_quote);
            mWriter.write(node_quote);
        }
    }
    public void writeCharacters(char[] ch) {
        if (ch != null) {
            try {
                writeCharacters(ch, 0, ch.length);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }
    
    public void writeCharacters(char[] ch, int start, final int len) throws Exception{
        // Each of < > & " ' is replaced by its entity, so a<b becomes a&lt;b. Chars 0x00–0x1F and
        // 0xFFFF are dropped.
        for(int i=start;i<len;++i){
            char childChar = ch[i];
            if(childChar == '<') {
                final String xlstring = "&lt;";
                writeData(xlstring.toCharArray(), 0, xlstring.length());
            } else if(childChar == '>') {
                final String xgtstring = "&gt;";
                writeData(xgtstring.toCharArray(), 0, xgtstring.length());
            } else if(childChar == '&') {
                final String xleastring = "&amp;";
                writeData(xleastring.toCharArray(), 0, xleastring.length());
            } else if(childChar == '\"') {
                final String xappostring = "&quot;";
                writeData(xappostring.toCharArray(), 0, xappostring.length());
            } else if(childChar == '\'') {
                final String xquotstring = "&apos;";
                writeData(xquotstring.toCharArray(), 0, xquotstring.length());
            } else {
                // Tab, carriage return and line feed are below 0x20, so they are dropped too.
                if(!issControlSymbol(childChar) && childChar != 0xFFFF)
                    writeData(ch, i, 1);
            }
        }
    }
    
    boolean issControlSymbol(char c) {
        if(c <= 0x1f) {
            return true;
        }
        return false;
    }

    /**
     * Writes the specified character {@code buf} to the target.
     * 
     * @param buf
     *            the buffer of characters to write to the target
     * @param offset
     *            the index of the first character to write
     * @param count
     *            the number of characters from {@code buf} to write
     * @throws Exception
     *             if an error occurs while writing to the target
     * @throws IndexOutOfBoundsException
     *             if {@code offset < 0} or {@code count < 0}, or if
     *             {@code offset + count} is greater than the size of {@code
     *             buffer}
     */
    public void write(char[] buf, int offset, int count) throws Exception {
        if (mWriter != null) {
            mWriter.write(buf, offset, count);
        }
    }
    
    public void write(byte[] buf, int offset, int count) throws Exception {
        if (mWriter != null){
            // The buffered text is flushed first so that these bytes land after it in the stream.
            mWriter.flush();
        }
        if(mOutStream != null){
        	mOutStream.write(buf, offset, count);
        }
    }

    /**
     * Closing the buffered writer also closes the OutputStreamWriter and the stream below it; any
     * stored write error is thrown afterwards.
     */
    public void close() throws Exception {
        if (mWriter != null) {
            mWriter.close();
        }
        mOutStream = null;
        if (mError != null) throw mError;
    }

    class StringOutPutWriter extends BufferedWriter {

        /**
         * Constructs a new buffered writer on the target {@code writer} with a
         * buffer size of 8192.
         * 
         * @param writer
         *            the target writer.
         */
        public StringOutPutWriter(Writer writer) {
            super(writer,8192);
        }

        @Override
        public void write(String string) {
            try {
                write(string, 0, string.length());
            } catch (IOException e) {
                mError = e;
            } catch (Exception e) {
            }
        }
    };
}
