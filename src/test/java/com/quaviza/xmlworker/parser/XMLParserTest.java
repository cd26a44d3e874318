package com.quaviza.xmlworker.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.quaviza.xmlworker.XMLParserException;

import java.io.ByteArrayInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XMLParserTest {

    /** Records every call as one line. */
    static class Recorder implements XMLParserListener {
        final List<String> events = new ArrayList<String>();
        public void init() { events.add("init"); }
        public void close() { events.add("close"); }
        public void startElement(String name, Map<String, String> atts, String prefix, int depth) {
            events.add("start " + prefix + "|" + name + " " + atts + " " + depth);
        }
        public void endElement(String name, String prefix) { events.add("end " + prefix + "|" + name); }
        public void text(String ch) { events.add("text [" + ch + "]"); }
        public void unknownText(String ch) { events.add("unknown " + ch); }
        public void comment(String comment) { events.add("comment " + comment); }
    }

    private static List<String> parse(String xml) throws Exception {
        // The bytes are UTF-8 but the charset given is US-ASCII; the é expected below only appears
        // if the parser decodes them as UTF-8 anyway.
        XMLParser parser = new XMLParser(false, Charset.forName("US-ASCII"));
        Recorder recorder = new Recorder();
        parser.addListener(recorder);
        parser.parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        return recorder.events;
    }

    @Test
    public void reportsEventsInDocumentOrder() throws Exception {
        List<String> events = parse("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>\n"
                + "<p:sld xmlns:p=\"urn:p\" xmlns:r=\"urn:r\"><p:t r:embed=\"rId1\" b=\"2\" a=\"x&quot;\">"
                + "a &amp; \u00e9<![CDATA[<c>]]></p:t>\n  <x/></p:sld>");
        // The declaration comes out as an element named ?xml at depth 0, and the root sits at
        // depth 1. Entities and CDATA join the text around them into one event, and whitespace
        // between tags is text. Attributes print in document order, so the map passed must keep
        // insertion order.
        assertEquals(Arrays.asList("init",
                "start |?xml {version=1.0, encoding=UTF-8, standalone=yes} 0", "end |?xml",
                "start p|sld {xmlns:p=urn:p, xmlns:r=urn:r} 1",
                "start p|t {r:embed=rId1, b=2, a=x\"} 2",
                "text [a & \u00e9<c>]",
                "end p|t",
                "text [\n  ]",
                "start |x {} 2", "end |x",
                "end p|sld",
                "close"), events);
    }

    @Test
    public void malformedDocumentThrowsWithoutClose() throws Exception {
        XMLParser parser = new XMLParser(false, Charset.defaultCharset());
        Recorder recorder = new Recorder();
        parser.addListener(recorder);
        try {
            // The </a> arrives while <b> is still open, so parsing must throw; init has already
            // gone out, but close must not.
            parser.parse(new ByteArrayInputStream("<a><b></a>".getBytes("UTF-8")));
            fail();
        } catch (XMLParserException expected) {
        }
        assertEquals("init", recorder.events.get(0));
        assertEquals(-1, recorder.events.indexOf("close"));
    }
}
