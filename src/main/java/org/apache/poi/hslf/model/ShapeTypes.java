package org.apache.poi.hslf.model;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.apache.poi.hslf.exceptions.HSLFException;

/**
 * This class defines all shape types supported by POI.
 *
 * @see Shape
 */
@SuppressWarnings("all")
public final class ShapeTypes {
    /** Not a primitive */
    public static final int notPrimitive = 0;

    /** Rectangle */
    public static final int rect = 1;

    /** Round Rectangle */
    public static final int roundRect = 2;

    /** Ellipse */
    public static final int ellipse = 3;

    /** Diamond */
    public static final int diamond = 4;

    /** Isoceles Triangle */
    public static final int triangle = 5;

    /** Right Triangle */
    public static final int rtTriangle = 6;

    /** Parallelogram */
    public static final int parallelogram = 7;

    /** Trapezoid */
    public static final int trapezoid = 8;

    /** Hexagon */
    public static final int hexagon = 9;

    /** Octagon */
    public static final int octagon = 10;

    /** Plus */
    public static final int plus = 11;

    /** Star */
    public static final int star5 = 12;

    /** Arrow */
    public static final int rightArrow = 13;

    /** Thick Arrow */
    public static final int reserved1 = 14;

    /** Home Plate */
    public static final int homePlate = 15;

    /** Cube */
    public static final int cube = 16;

    /** Balloon */
    public static final int balloon = 17;

    /** Seal */
    public static final int seal = 18;

    /** Arc */
    public static final int arc = 19;

    /** Line */
    public static final int line = 20;

    /** Plaque */
    public static final int plaque = 21;

    /** Can */
    public static final int can = 22;

    /** Donut */
    public static final int donut = 23;

    /** Text Simple */
    public static final int textSimple = 24;

    /** Text Octagon */
    public static final int textOctagon = 25;

    /** Text Hexagon */
    public static final int textHexagon = 26;

    /** Text Curve */
    public static final int textCurve = 27;

    /** Text Wave */
    public static final int textWave = 28;

    /** Text Ring */
    public static final int textRing = 29;

    /** Text On a Curve */
    public static final int textOnCurve = 30;

    /** Text On a Ring */
    public static final int textOnRing = 31;

    /** Straight Connector */
    public static final int straightConnector1 = 32;

    /** Bent Connector 2 */
    public static final int bentConnector2 = 33;

    /** Bent Connector 3 */
    public static final int bentConnector3 = 34;

    /** Bent Connector 4  */
    public static final int bentConnector4 = 35;

    /** Bent Connector 5 */
    public static final int bentConnector5 = 36;

    /** Curved Connector 2 */
    public static final int curvedConnector2 = 37;

    /** Curved Connector 3*/
    public static final int curvedConnector3 = 38;

    /** Curved Connector 4*/
    public static final int curvedConnector4 = 39;

    /** Curved Connector 5*/
    public static final int curvedConnector5 = 40;

    /** Callout 1*/
    public static final int callout1 = 41;

    /** Callout 2*/
    public static final int callout2 = 42;

    /** Callout 3*/
    public static final int callout3 = 43;

    /** Callout 90*/
    public static final int callout90 = 178;

    /** Callout Accent 1*/
    public static final int accentCallout1 = 44;

    /** Callout Accent 2*/
    public static final int accentCallout2 = 45;

    /** Callout Accent 3*/
    public static final int accentCallout3 = 46;

    /** Callout Accent 90*/
    public static final int accentCallout90 = 179;

    /** Callout Border 1*/
    public static final int borderCallout1 = 47;

    /** Callout Border 2*/
    public static final int borderCallout2 = 48;

    /** Callout Border 3 */
    public static final int borderCallout3 = 49;

    /** Callout Border 90 */
    public static final int borderCallout90 = 180;

    /** Callout Accent and Border 1 */
    public static final int accentBorderCallout1 = 50;

    /** Callout Accent and Border 2 */
    public static final int accentBorderCallout2 = 51;

    /** Callout Accent and Border 3 */
    public static final int accentBorderCallout3 = 52;

    /** Callout Accent and Border 90 */
    public static final int accentBorderCallout90 = 181;

    /** Ribbon */
    public static final int ribbon = 53;

    /** Ribbon 2 */
    public static final int ribbon2 = 54;

    /** Chevron */
    public static final int chevron = 55;

    /** Pentagon */
    public static final int pentagon = 56;

    /** No Smoking */
    public static final int noSmoking = 57;

    /** Star 8 */
    public static final int star8 = 58;

    /** Star 16 */
    public static final int star16 = 59;

    /** Star 32 */
    public static final int star32 = 60;

    /** Wedge Ractangle Callout */
    public static final int wedgeRectCallout = 61;

    /**Wedge Round Rectangle Callout */
    public static final int wedgeRoundRectCallout = 62;

    /** Wedge Ellipse Callout */
    public static final int wedgeEllipseCallout = 63;

    /** Wave */
    public static final int wave = 64;

    /** Folded Corner */
    public static final int foldedCorner = 65;

    /** Left Arrow */
    public static final int leftArrow = 66;

    /** Down Arrow */
    public static final int downArrow = 67;

    /** Up Arrow */
    public static final int upArrow = 68;

    /** Left Right Arrow */
    public static final int leftRightArrow = 69;

    /** Up Down Arrow */
    public static final int upDownArrow = 70;

    /** Irregular Seal 1 */
    public static final int irregularSeal1 = 71;

    /** Irregular Seal 2 */
    public static final int irregularSeal2 = 72;

    /** Lightning Bolt */
    public static final int lightningBolt = 73;

    /** Heart */
    public static final int heart = 74;

    /** Picture Frame */
    public static final int pictureFrame = 75;

    /** Quad Arrow */
    public static final int quadArrow = 76;

    /** Left Arrow Callout */
    public static final int leftArrowCallout = 77;

    /** Right Arrow Callout */
    public static final int rightArrowCallout = 78;

    /** Up Arrow Callout */
    public static final int upArrowCallout = 79;

    /** Down Arrow Callout */
    public static final int downArrowCallout = 80;

    /** Left Right Arrow Callout */
    public static final int leftRightArrowCallout = 81;

    /** Up Down Arrow Callout */
    public static final int upDownArrowCallout = 82;

    /** Quad Arrow Callout */
    public static final int quadArrowCallout = 83;

    /** Bevel */
    public static final int bevel = 84;

    /** Left Bracket */
    public static final int leftBracket = 85;

    /** Right Bracket */
    public static final int rightBracket = 86;

    /** Left Brace */
    public static final int leftBrace = 87;

    /** Right Brace */
    public static final int rightBrace = 88;

    /** Left Up Arrow */
    public static final int leftUpArrow = 89;

    /** Bent Up Arrow */
    public static final int bentUpArrow = 90;

    /** Bent Arrow */
    public static final int bentArrow = 91;

    /** Star 24 */
    public static final int star24 = 92;

    /** Striped Right Arrow */
    public static final int stripedRightArrow = 93;

    /** Notched Right Arrow */
    public static final int notchedRightArrow = 94;

    /** Block Arc */
    public static final int blockArc = 95;

    /** Smiley Face */
    public static final int smileyFace = 96;

    /** Vertical Scroll */
    public static final int verticalScroll = 97;

    /** Horizontal Scroll */
    public static final int horizontalScroll = 98;

    /** Circular Arrow */
    public static final int circularArrow = 99;

    /** Reserved */
    public static final int reserved2 = 100;

    /** U Turn Arrow */
    public static final int uturnArrow = 101;

    /** Curved Right Arrow */
    public static final int curvedRightArrow = 102;

    /** Curved Left Arrow */
    public static final int curvedLeftArrow = 103;

    /** Curved Up Arrow */
    public static final int curvedUpArrow = 104;

    /** Curved Down Arrow */
    public static final int curvedDownArrow = 105;

    /** Cloud Callout */
    public static final int cloudCallout = 106;

    /** Ellipse Ribbon */
    public static final int ellipseRibbon = 107;

    /** Ellipse Ribbon 2*/
    public static final int ellipseRibbon2 = 108;

    /** Process Flow Chart */
    public static final int flowChartProcess = 109;

    /** Decision Flow Chart */
    public static final int flowChartDecision = 110;

    /** Input Output Flow Chart */
    public static final int flowChartInputOutput = 111;

    /** Predefined Process Flow Chart */
    public static final int flowChartPredefinedProcess = 112;

    /** Internal Storage Flow Chart */
    public static final int flowChartInternalStorage = 113;

    /** Document Flow Chart*/
    public static final int flowChartDocument = 114;

    /** Multi Document Flow Chart */
    public static final int flowChartMultidocument = 115;

    /** Terminator Flow Chart */
    public static final int flowChartTerminator = 116;

    /** Preparation Flow Chart */
    public static final int flowChartPreparation = 117;

    /** Manual Input Flow Chart */
    public static final int flowChartManualInput = 118;

    /** Manual Operation Flow Chart */
    public static final int flowChartManualOperation = 119;

    /** Connector Flow Chart */
    public static final int flowChartConnector = 120;

    /** Card Flow Chart */
    public static final int flowChartPunchedCard = 121;

    /** Punched Tape Flow Chart */
    public static final int flowChartPunchedTape = 122;

    /** Summing Junction Flow Chart */
    public static final int flowChartSummingJunction = 123;

    /** Or Flow Chart */
    public static final int flowChartOr = 124;

    /** Collate Flow Chart */
    public static final int flowChartCollate = 125;

    /** Sort Flow Chart */
    public static final int flowChartSort = 126;

    /** Extract Flow Chart */
    public static final int flowChartExtract = 127;

    /** Merge Flow Chart */
    public static final int flowChartMerge = 128;

    /** Offline Storage Flow Chart */
    public static final int flowChartOfflineStorage = 129;

    /** Online Storage Flow Chart */
    public static final int flowChartOnlineStorage = 130;

    /** Magnetic Tape Flow Chart */
    public static final int flowChartMagneticTape = 131;

    /** Magnetic Disk Flow Chart */
    public static final int flowChartMagneticDisk = 132;

    /** Magnetic Drum Flow Chart */
    public static final int flowChartMagneticDrum = 133;

    /** Display Flow Chart */
    public static final int flowChartDisplay = 134;

    /** Delay Flow Chart */
    public static final int flowChartDelay = 135;

    /** Text Plain Text */
    public static final int textPlainText = 136;

    /** Text Stop */
    public static final int textStop = 137;

    /** Text Triangle*/
    public static final int textTriangle = 138;

    /** Text Triangle Inverted */
    public static final int textTriangleInverted = 139;

    /** Text Chevron */
    public static final int textChevron = 140;

    /** Text Chevron Inverted */
    public static final int textChevronInverted = 141;

    /** Text Ring Inside */
    public static final int textRingInside = 142;

    /** Text Ring Outside */
    public static final int textRingOutside = 143;

    /** Text Arch Up Curve */
    public static final int textArchUpCurve = 144;

    /** Text Arch Down Curve */
    public static final int textArchDownCurve = 145;

    /** Text Circle Curve */
    public static final int textCircleCurve = 146;

    /** Text Button Curve */
    public static final int textButtonCurve = 147;

    /** Text Arch Up Pour */
    public static final int textArchUpPour = 148;

    /** Text Arch Down Pour */
    public static final int textArchDownPour = 149;

    /** Text Circle Pour */
    public static final int textCirclePour = 150;

    /** Text Button Pour */
    public static final int textButtonPour = 151;

    /** Text Curve Up */
    public static final int textCurveUp = 152;

    /** Text Curve Down*/
    public static final int textCurveDown = 153;

    /** Text Cascade Up */
    public static final int textCascadeUp = 154;

    /** Text Cascade Down */
    public static final int textCascadeDown = 155;

    /** Text Wave 1 */
    public static final int textWave1 = 156;

    /** Text Wave 2 */
    public static final int textWave2 = 157;

    /** Text Wave 3 */
    public static final int textWave3 = 158;

    /** Text Wave 4 */
    public static final int textWave4 = 159;

    /** Text Inflate */
    public static final int textInflate = 160;

    /** Text Deflate */
    public static final int textDeflate = 161;

    /** Text Inflate Bottom */
    public static final int textInflateBottom = 162;

    /** Text Deflate Bottom */
    public static final int textDeflateBottom = 163;

    /** Text Inflate Top */
    public static final int textInflateTop = 164;

    /** Text Deflate Top */
    public static final int textDeflateTop = 165;

    /** Text Deflate Inflate */
    public static final int textDeflateInflate = 166;

    /** Text Deflate Inflate Deflate */
    public static final int textDeflateInflateDeflate = 167;

    /** Text Fade Right*/
    public static final int textFadeRight = 168;

    /** Text Fade Left*/
    public static final int textFadeLeft = 169;

    /** Text Fade Up*/
    public static final int textFadeUp = 170;

    /** Text Fade Down*/
    public static final int textFadeDown = 171;

    /** Text Slant Up*/
    public static final int textSlantUp = 172;

    /** Text Slant Down*/
    public static final int textSlantDown = 173;

    /** Text Can Up*/
    public static final int textCanUp = 174;

    /** Text Can Down*/
    public static final int textCanDown = 175;

    /** Flow Chart Alternate Process */
    public static final int flowChartAlternateProcess = 176;

    /** Flow Chart Off Page Connector */
    public static final int flowChartOffpageConnector = 177;

    /** Left Right and UpArrow */
    public static final int leftRightUpArrow = 182;

    /** Sun */
    public static final int sun = 183;

    /** Moon*/
    public static final int moon = 184;

    /** Bracket Pair*/
    public static final int bracketPair = 185;

    /** Brace Pair*/
    public static final int bracePair = 186;

    /** Star4*/
    public static final int star4 = 187;

    /** doubleWave*/
    public static final int doubleWave = 188;

    /** actionButtonBlank*/
    public static final int actionButtonBlank = 189;

    /** actionButtonHome*/
    public static final int actionButtonHome = 190;

    /** actionButtonHelp*/
    public static final int actionButtonHelp = 191;

    /** actionButtonInformation*/
    public static final int actionButtonInformation = 192;

    /** actionButtonForwardNext*/
    public static final int actionButtonForwardNext = 193;

    /** actionButtonBackPrevious*/
    public static final int actionButtonBackPrevious = 194;

    /** actionButtonEnd*/
    public static final int actionButtonEnd = 195;

    /** actionButtonBeginning*/
    public static final int actionButtonBeginning = 196;

    /** actionButtonReturn*/
    public static final int actionButtonReturn = 197;

    /** actionButtonDocument*/
    public static final int actionButtonDocument = 198;

    /** actionButtonSound*/
    public static final int actionButtonSound = 199;

    /** actionButtonMovie*/
    public static final int actionButtonMovie = 200;

    /** Host Control */
    public static final int hostControl = 201;

    /** Text Box */
    public static final int textBox = 202;

    /**
     * Maps each shape type value, as an Integer, to the name of its constant. The static block
     * below fills it once. Declaration order is not value order (callout90 is 178), which does not
     * matter because the map is keyed by value.
     */
    public static final HashMap types = new HashMap();
    static {
        try {
            // init the map with the known auto shape types
            Field[] f = ShapeTypes.class.getFields();
            // getFields returns every public field of this class, including this map. Only the int
            // constants reach the map, because only they come back boxed as Integer. Field order
            // is not specified, so if two constants ever shared a value, which name is kept would
            // be arbitrary.
            for(int i=0; i<f.length; i++){
                // Static fields are read with a null receiver.
                Object val = f[i].get(null);
                if(val instanceof Integer){
                    types.put(val, f[i].getName());
                }
            }
        } catch (IllegalAccessException e){
            // An exception thrown here aborts class initialisation, so ShapeTypes is never left
            // with a partly filled map.
            throw new HSLFException("Failed to initialize shape types");
        }
    }

    /**
     * Returns the constant name for a type value. For example, 202 gives "textBox" and 178 gives
     * "callout90". A value with no constant, such as 203 or any negative number, gives null.
     */
    public static String typeName(int type) {
        // The int is autoboxed to Integer so that it matches the keys stored by the static block.
        String name = (String) types.get(type);
        return name;
    }
}
