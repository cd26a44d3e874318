/*
 * Rewrites a slide's XML by parsing an input stream with XMLParser, which calls back into this
 * listener, and echoing each element and text event to an XmlWriterHandler on the target file.
 * Each sp draws an id from mShapeSign, and each p inside it gets a key of "p" plus the next id of
 * a paragraph sign seeded with that shape's hash. XmlWriter is looked up with that key: a
 * paragraph marked deleted is not written, and a recorded run list replaces run texts in order.
 * Leftover entries are appended as new runs before the paragraph closes. The paragraph state is
 * cleared after each p ends.
 */
package com.quaviza.TalmeTix.out;

import android.text.TextUtils;
import android.util.Log;

import com.quaviza.out.XmlWriterHandler;
import com.quaviza.xmlworker.XMLAttributes;
import com.quaviza.xmlworker.parser.XMLParser;
import com.quaviza.xmlworker.parser.XMLParserListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class PPTXWriter implements XMLParserListener{
    XmlWriterHandler mWriteHandler = null;
    AttributesImpl mAttrsImpl = new AttributesImpl();
    XmlWriter mXmlWriter = null;
    int mSlideIdx = -1;
    WriterSign mShapeSign = null;
    WriterSign mPSign = null;

    /**
     * The target file and handler are created first, so a bad path throws before any field is set.
     * Seeding the shape sign with slideIdx keeps keys from different slides apart.
     */
    public PPTXWriter(String savePtahPath,XmlWriter xmlWriter, int slideIdx) throws Exception{
        initSAXWriteHandle(savePtahPath);
        mXmlWriter = xmlWriter;
        mSlideIdx = slideIdx;
        mShapeSign = new WriterSign(slideIdx);
    }

    /**
     * The parse drives every callback. The handler is closed only when the parse succeeds. On any
     * exception the trace is printed and the result is false.
     */
    public boolean doInput(InputStream inputstream){
        boolean ret = false;
        try{
            XMLParser xr = new XMLParser(false, Charset.defaultCharset());
            xr.addListener(this);
            xr.parse(inputstream);
            xr.removeListener(this);
            mWriteHandler.close();
            ret = true;
        } catch (Exception e ){
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Creates the parent directories and the file if they are missing. The path must include a
     * parent directory, since p is used without a check.
     */
    void initSAXWriteHandle(String path) throws Exception{
        File target = new File(path);
        File p = target.getParentFile();
        if (!p.exists()){
            p.mkdirs();
        }
        target.createNewFile();
        mWriteHandler = new XmlWriterHandler(new FileOutputStream(target));
        mAttrsImpl.clear();
    }

    public void startDocument() throws Exception{
        mWriteHandler.startDocument();

    }

    public void endDocument() throws Exception{
        mWriteHandler.endDocument();

    }

    public void startPrefixMapping(String prefix, String  uri) throws SAXException
    {
        // Prefix mappings and processing instructions are never written, whether or not the node
        // is skipped.
        if(mNodeSkiped) return;

    }
    public void endPrefixMapping(String prefix) throws SAXException
    {
        if(mNodeSkiped) return;

    }

    public void processingInstruction(String target, String data) throws SAXException
    {
        if(mNodeSkiped) return;

    }

    /**
     * mNodeSkiped is true while inside a paragraph marked deleted. mRidx indexes the current r in
     * rXmls. mCurText holds replacement text still waiting to be written.
     */
    boolean mNodeSkiped = false;
    int mRidx = -1;
    boolean hasR = false;
    String mCurText = null;
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws Exception
    {
        // Recorded so that characters can tell whether it is inside a t element.
        curLocalName = localName;
        int len = attributes.getLength();
        String tmp = "";
        for (int i = 0; i < len;i++){
            String name = attributes.getLocalName(i);
            String value = attributes.getValue(i);
            tmp = attributes.getType(i);
        }

        // Each sp advances the shape counter and starts a fresh paragraph sign, so paragraph
        // numbering restarts in every shape.
        if("sp".equalsIgnoreCase(localName)){
            mShapeSign.getNextId();
            mPSign = new WriterSign(mShapeSign.getId());
        }
        if("p".equalsIgnoreCase(localName) && mPSign != null){
            // A p before any sp (e.g. in a table's cell) belongs to no shape and is written as it is.
            tmp = localName + mPSign.getNextSId();
            // For example, the first p of a shape gets the key "p" + "<shape hash>_0", and the
            // next one "p" + "<shape hash>_1".
            mNodeSkiped = mXmlWriter.isDelNode( tmp);
            // Null when no edit is recorded for this paragraph; its runs are then copied
            // unchanged.
            rXmls = mXmlWriter.getRList(tmp);
            hasR = false;
        }

        Log.d("pptx","startElement:"+qName+",name="+tmp);
        // The n-th r of the paragraph takes the n-th entry's text. Once the list runs out,
        // mCurText is left as it was.
        if(rXmls!=null && "r".equalsIgnoreCase(localName)){
            hasR = true;
            mRidx ++;
            if(mRidx < rXmls.size()){
                mCurText = rXmls.get(mRidx).text;
            }
        }
        // Inside a deleted paragraph nothing is written, but the counters above still advance.
        if(mNodeSkiped) return;


        mWriteHandler.startElement(uri, localName, qName, attributes);

    }

    public void endElement( String uri, String localName, String qName) throws Exception
    {
        // Covers a t that had no text event, so its replacement text still gets written before the
        // tag closes.
        if("t".equalsIgnoreCase(localName)){
            //find t string and at this time we have the text attr
            if(mCurText!=null){
                characters(null,0,0);
            }
        }
        // Covers a run without a t child, so an a:t element is added to carry the pending text.
        if("r".equalsIgnoreCase(localName)){
            //find t string and at this time we have the text attr
            if(mCurText!=null){
                AttributesImpl attr = new AttributesImpl();
                String uri1 = "";
                String localName1 = "";
                String qName1 = "a:t";
                curLocalName = "t";
                mWriteHandler.startElement(uri1, localName1, qName1,attr);
                characters(null,0,0);
                mWriteHandler.endElement(uri1, localName1, qName1);
            }
        }
        // Appends the entries left over after the paragraph's own runs as new a:r/a:t pairs,
        // skipping null texts. For example, with three entries and one existing r, mRidx goes from
        // 0 to 1 and entries 1 and 2 are written. A paragraph with no r writes all three.
        if("p".equalsIgnoreCase(localName) ) {
            if (rXmls != null && mRidx < rXmls.size()) {
                mRidx++;
                while (mRidx < rXmls.size()) {
                    mCurText = rXmls.get(mRidx).text;
                    if (mCurText != null) {
                        AttributesImpl attr = new AttributesImpl();
                        String uri1 = "";
                        String localName1 = "";
                        String qName1 = "a:r";
                        mWriteHandler.startElement(uri1, localName1, qName1, attr);
                        qName1 = "a:t";
                        mWriteHandler.startElement(uri1, localName1, qName1, attr);
                        curLocalName = "t";
                        characters(null, 0, 0);
                        mWriteHandler.endElement(uri1, localName1, qName1);
                        qName1 = "a:r";
                        mWriteHandler.endElement(uri1, localName1, qName1);
                    }
                    mRidx++;
                }
            }
        }
        // Inside a deleted paragraph the end tags, including the closing p, are suppressed.
        if(!mNodeSkiped) {
            mWriteHandler.endElement(uri, localName, qName);
        }

        // Done after the end-tag check so a deleted p's own close stays suppressed, and so the
        // next paragraph starts clean.
        if("p".equalsIgnoreCase(localName)){
            mRidx = -1;
            rXmls = null;
            mNodeSkiped = false;
        }
        curLocalName = "";
    }

    String curLocalName ="";
    public void characters(final char[] ch,final int start, final int length) throws Exception
    {
        // The replacement is written once, in place of the first text event inside t. That event's
        // original characters are dropped.
        if(mCurText!= null && "t".equalsIgnoreCase(curLocalName)){

            String txt = mCurText;
            char[] cs = txt.toCharArray();
            mWriteHandler.characters(cs,0,cs.length);
            mCurText = null;
            return;
        }
        // A null array comes only from the internal calls above, which have already written any
        // pending text.
        if(ch == null) return;
        if(mNodeSkiped) return;
        mWriteHandler.characters(ch,start,length);

    }

    public void testXmlWrite(String spath){
        SAXTransformerFactory sf = (SAXTransformerFactory)SAXTransformerFactory.newInstance();
        TransformerHandler handler = null;
        try{
            handler = sf.newTransformerHandler();
        } catch (TransformerConfigurationException e)
        {
            e.printStackTrace();
        }

        Transformer info = handler.getTransformer();
        info.setOutputProperty(OutputKeys.ENCODING,"utf-8");
        info.setOutputProperty(OutputKeys.VERSION, "1.0");
        info.setOutputProperty(OutputKeys.STANDALONE,"true");

        String path = "/storage/emulated/0/office/saxbooks.xml";
        File sfile = new File(path);
        StreamResult result = null;
        try{
            result = new StreamResult(new FileOutputStream(sfile));
        } catch (FileNotFoundException e){
            e.printStackTrace();
        }
        handler.setResult(result);
        AttributesImpl attr = new AttributesImpl();
        attr.clear();
        try {
            handler.startDocument();
            handler.startElement("","","bookstore",attr);
        } catch (SAXException e ){
            e.printStackTrace();
        }
    }

    /**
     * The run list of the current paragraph, taken from XmlWriter; null outside edited paragraphs.
     */
    List<XmlWriter.RXml> rXmls = null;

    @Override
    public void startElement(String name, Map<String, String> attribs, String namespace, int line) {
        try {
            XMLAttributes temp = new XMLAttributes(attribs, namespace);
            String tName = name;
            if (!TextUtils.isEmpty(namespace)) {
                tName = namespace + ":" + name;
            }
            startElement(null, name, tName, temp);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void endElement(String name, String namespace) {
        try {
            String tName = name;
            if (!TextUtils.isEmpty(namespace)) {
                tName = namespace + ":" + name;
            }
            endElement(null, name, tName);
        } catch (Exception e2) {
        }
    }

    @Override
    public void text(String text) {
        try {
            Log.d("pptxWriter", "text=" + text);
            characters(text.toCharArray(), 0, text.length());
        } catch (Exception e2) {
        }
    }

    @Override
    public void init() {
        try {
            startDocument();
        } catch (Exception e2) {
        }
    }

    @Override
    public void comment(String comment) {
    }

    @Override
    public void unknownText(String line) {
    }

    @Override
    public void close() {
        try {
            endDocument();
        } catch (Exception e2) {
        }
    }
}
