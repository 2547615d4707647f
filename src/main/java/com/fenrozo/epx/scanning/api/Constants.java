/*
 * Declares the scanning API's fixed values as static final constants in nested holder classes:
 * value types, errors, setting groups, settings and barcode symbologies. Each constant outside the
 * Types enum is built from a long id, a name string identical to its field name and a readable
 * label. Settings also take a Types value that fixes the class their values must have. Ids count
 * up without gaps from a base for each kind: 0x1000 for errors, 0x2000 for groups, 0x3000 for
 * settings and 0x4000 for symbologies. So within this class, id >> 12 gives 1 to 4 for the kind. A
 * holder's constants are created when that nested class is first initialized.
 */
package com.fenrozo.epx.scanning.api;

import com.fenrozo.epx.scanning.internal.SettingGroupImpl;
import com.fenrozo.epx.scanning.internal.SettingImpl;

import java.util.List;

/**
 * The constant objects of the scanning API. Each one registers itself under its id when its
 * class loads, so the ids that the scan service sends resolve to these objects; ids are unique
 * across all the classes below.
 */
public class Constants {

    /** The types of setting values, each with the class its values have. */
    public enum Types {
        /**
         * Wrapper classes, not primitive ones such as Boolean.TYPE, because a value handled as an
         * Object is boxed and only the wrapper class matches it.
         */
        BOOLEAN(Boolean.class),
        INTEGER(Integer.class),
        LONG(Long.class),
        STRING(String.class),
        /**
         * List.class is an interface, so Class.isInstance against it accepts any List
         * implementation, and the element type is not recorded.
         */
        LIST(List.class);

        /**
         * Final and set only by the constructor, so each constant keeps one class for the life of
         * the process.
         */
        private final Class<?> myClass;

        /**
         * Enum constructors are implicitly private, so these five constants are the only Types
         * values.
         */
        Types(Class<?> myClass) {
            this.myClass = myClass;
        }

        /**
         * Returns the class given at construction, e.g. Types.LONG.myClass() is Long.class.
         */
        public Class<?> myClass() {
            return myClass;
        }
    }

    /** Errors of the scanning API. */
    public static class ScanErrors {
        /**
         * Error ids run from 0x1000 (4096) to 0x1008 (4104); each constant gets its id, a name
         * equal to its field name and the message text.
         */
        public static final ScanError ERROR_GENERIC = new ScanError(0x1000L, "ERROR_GENERIC", "The scanner or the scan service failed");
        public static final ScanError ERROR_NO_SERVICE = new ScanError(0x1001L, "ERROR_NO_SERVICE", "The scan service is not installed");
        public static final ScanError ERROR_CONNECT_FAILED = new ScanError(0x1002L, "ERROR_CONNECT_FAILED", "Could not connect to the scan service");
        /**
         * ERROR_CONNECT_FAILED (0x1002) and ERROR_NOT_CONNECTED (0x1003) have separate ids and
         * messages, so the two cases can be told apart by id.
         */
        public static final ScanError ERROR_NOT_CONNECTED = new ScanError(0x1003L, "ERROR_NOT_CONNECTED", "Not connected to the scan service");
        public static final ScanError ERROR_NO_SCANNER = new ScanError(0x1004L, "ERROR_NO_SCANNER", "No such scanner");
        public static final ScanError ERROR_HARDWARE = new ScanError(0x1005L, "ERROR_HARDWARE", "The scanner did not answer");
        public static final ScanError ERROR_ILLEGAL_VALUE = new ScanError(0x1006L, "ERROR_ILLEGAL_VALUE", "Illegal value");
        public static final ScanError ERROR_ILLEGAL_VALUE_TYPE = new ScanError(0x1007L, "ERROR_ILLEGAL_VALUE_TYPE", "Value of the wrong type");
        public static final ScanError ERROR_NOT_SUPPORTED = new ScanError(0x1008L, "ERROR_NOT_SUPPORTED", "Not supported by this scanner");
    }

    /** Setting groups that every scanner has. */
    public static class SettingGroups {
        /**
         * Group ids run from 0x2000 to 0x2004; each group here passes null as its fourth
         * constructor argument.
         */
        public static final SettingGroup SCANNER = new SettingGroupImpl(0x2000L, "SCANNER", "Scanner", null);
        public static final SettingGroup BEEP_SUCCESS = new SettingGroupImpl(0x2001L, "BEEP_SUCCESS", "Successful scan beep", null);
        public static final SettingGroup BEEP_FAIL = new SettingGroupImpl(0x2002L, "BEEP_FAIL", "Failed scan beep", null);
        public static final SettingGroup KBD_WEDGE = new SettingGroupImpl(0x2003L, "KBD_WEDGE", "Keyboard wedge", null);
        public static final SettingGroup RECEIVERS = new SettingGroupImpl(0x2004L, "RECEIVERS", "Scan receivers", null);
    }

    /** Settings, each read and written within a group. */
    public static class Settings {
        /**
         * Sixteen setting ids run from 0x3000 to 0x300F; the last argument fixes the value type,
         * so ENABLE takes a Boolean.
         */
        public static final Setting ENABLE = new SettingImpl(0x3000L, "ENABLE", "Enabled", null, Types.BOOLEAN);
        public static final Setting START_SCAN = new SettingImpl(0x3001L, "START_SCAN", "Scanning", null, Types.BOOLEAN);
        /**
         * Integer.class.isInstance returns false for a Long, so a value boxed as Long does not fit
         * SCAN_TIMEOUT or CAPTURE_MODE.
         */
        public static final Setting SCAN_TIMEOUT = new SettingImpl(0x3002L, "SCAN_TIMEOUT", "Scan timeout", null, Types.INTEGER);
        public static final Setting CAPTURE_MODE = new SettingImpl(0x3003L, "CAPTURE_MODE", "Capture mode", null, Types.INTEGER);
        /**
         * The only setting typed LONG; every other numeric setting here is INTEGER.
         */
        public static final Setting DEFAULT_SCANNER = new SettingImpl(0x3004L, "DEFAULT_SCANNER", "Default scanner", null, Types.LONG);
        /**
         * Name and label differ here: the name is "URI" while the label is "Sound".
         */
        public static final Setting URI = new SettingImpl(0x3005L, "URI", "Sound", null, Types.STRING);
        public static final Setting PREFIX = new SettingImpl(0x3006L, "PREFIX", "Prefix", null, Types.STRING);
        public static final Setting SUFFIX = new SettingImpl(0x3007L, "SUFFIX", "Suffix", null, Types.STRING);
        /**
         * SERIAL_NUMBER through MODEL_NUMBER, ids 0x3008 to 0x300B, are all STRING settings.
         */
        public static final Setting SERIAL_NUMBER = new SettingImpl(0x3008L, "SERIAL_NUMBER", "Serial number", null, Types.STRING);
        public static final Setting MANUFACTURER = new SettingImpl(0x3009L, "MANUFACTURER", "Manufacturer", null, Types.STRING);
        /**
         * Hex id 0x300A is 12298 decimal: 0x3000 is 12288, plus 10.
         */
        public static final Setting PRODUCT_NAME = new SettingImpl(0x300AL, "PRODUCT_NAME", "Product name", null, Types.STRING);
        public static final Setting MODEL_NUMBER = new SettingImpl(0x300BL, "MODEL_NUMBER", "Model number", null, Types.STRING);
        /**
         * The last four settings, 0x300C to 0x300F, all take Boolean values.
         */
        public static final Setting SEND_CHECK_DIGIT = new SettingImpl(0x300CL, "SEND_CHECK_DIGIT", "Transmit check digit", null, Types.BOOLEAN);
        public static final Setting VERIFY_CHECK_DIGIT = new SettingImpl(0x300DL, "VERIFY_CHECK_DIGIT", "Verify check digit", null, Types.BOOLEAN);
        public static final Setting SEND_NUMBER_SYSTEM = new SettingImpl(0x300EL, "SEND_NUMBER_SYSTEM", "Transmit number system", null, Types.BOOLEAN);
        public static final Setting FULL_ASCII_MODE = new SettingImpl(0x300FL, "FULL_ASCII_MODE", "Full ASCII", null, Types.BOOLEAN);
    }

    /** Barcode symbologies. */
    public static class Symbologies {
        /**
         * Symbology ids run without gaps from 0x4000 to 0x4039, 58 entries; UNKNOWN takes the base
         * and the rest follow in alphabetical order of field name, so SYMBOLOGY_AU_POST is 0x4001.
         */
        public static final Symbology SYMBOLOGY_UNKNOWN = new Symbology(0x4000L, "SYMBOLOGY_UNKNOWN", "Unknown");
        public static final Symbology SYMBOLOGY_AU_POST = new Symbology(0x4001L, "SYMBOLOGY_AU_POST", "Australia Post");
        public static final Symbology SYMBOLOGY_AZTEC = new Symbology(0x4002L, "SYMBOLOGY_AZTEC", "Aztec");
        public static final Symbology SYMBOLOGY_CAN_POST = new Symbology(0x4003L, "SYMBOLOGY_CAN_POST", "Canada Post");
        public static final Symbology SYMBOLOGY_CHINA_POST = new Symbology(0x4004L, "SYMBOLOGY_CHINA_POST", "China Post");
        public static final Symbology SYMBOLOGY_CODABAR = new Symbology(0x4005L, "SYMBOLOGY_CODABAR", "Codabar");
        public static final Symbology SYMBOLOGY_CODABLOCK_A = new Symbology(0x4006L, "SYMBOLOGY_CODABLOCK_A", "Codablock A");
        public static final Symbology SYMBOLOGY_CODABLOCK_F = new Symbology(0x4007L, "SYMBOLOGY_CODABLOCK_F", "Codablock F");
        public static final Symbology SYMBOLOGY_CODE11 = new Symbology(0x4008L, "SYMBOLOGY_CODE11", "Code 11");
        public static final Symbology SYMBOLOGY_CODE128 = new Symbology(0x4009L, "SYMBOLOGY_CODE128", "Code 128");
        public static final Symbology SYMBOLOGY_CODE16K = new Symbology(0x400AL, "SYMBOLOGY_CODE16K", "Code 16K");
        public static final Symbology SYMBOLOGY_CODE32 = new Symbology(0x400BL, "SYMBOLOGY_CODE32", "Code 32");
        public static final Symbology SYMBOLOGY_CODE39 = new Symbology(0x400CL, "SYMBOLOGY_CODE39", "Code 39");
        public static final Symbology SYMBOLOGY_CODE49 = new Symbology(0x400DL, "SYMBOLOGY_CODE49", "Code 49");
        public static final Symbology SYMBOLOGY_CODE93 = new Symbology(0x400EL, "SYMBOLOGY_CODE93", "Code 93");
        public static final Symbology SYMBOLOGY_COMPOSITE = new Symbology(0x400FL, "SYMBOLOGY_COMPOSITE", "Composite");
        public static final Symbology SYMBOLOGY_COUPONCODE = new Symbology(0x4010L, "SYMBOLOGY_COUPONCODE", "Coupon Code");
        /**
         * The DataBar family spans four ids, 0x4011 to 0x4014: the plain form and its Expanded,
         * Limited and Omnidirectional forms.
         */
        public static final Symbology SYMBOLOGY_DATABAR = new Symbology(0x4011L, "SYMBOLOGY_DATABAR", "GS1 DataBar");
        public static final Symbology SYMBOLOGY_DATABAR_EXP = new Symbology(0x4012L, "SYMBOLOGY_DATABAR_EXP", "GS1 DataBar Expanded");
        public static final Symbology SYMBOLOGY_DATABAR_LTD = new Symbology(0x4013L, "SYMBOLOGY_DATABAR_LTD", "GS1 DataBar Limited");
        public static final Symbology SYMBOLOGY_DATABAR_OMNI = new Symbology(0x4014L, "SYMBOLOGY_DATABAR_OMNI", "GS1 DataBar Omnidirectional");
        public static final Symbology SYMBOLOGY_DATAMATRIX = new Symbology(0x4015L, "SYMBOLOGY_DATAMATRIX", "Data Matrix");
        public static final Symbology SYMBOLOGY_DUTCH_POST = new Symbology(0x4016L, "SYMBOLOGY_DUTCH_POST", "Dutch Post");
        /**
         * EAN13 sorts before EAN8 because names compare character by character and '1' comes
         * before '8'; the same rule puts CODE11 before CODE128 and CODE16K.
         */
        public static final Symbology SYMBOLOGY_EAN13 = new Symbology(0x4017L, "SYMBOLOGY_EAN13", "EAN-13");
        public static final Symbology SYMBOLOGY_EAN8 = new Symbology(0x4018L, "SYMBOLOGY_EAN8", "EAN-8");
        public static final Symbology SYMBOLOGY_GRIDMATRIX = new Symbology(0x4019L, "SYMBOLOGY_GRIDMATRIX", "Grid Matrix");
        public static final Symbology SYMBOLOGY_GS1_128 = new Symbology(0x401AL, "SYMBOLOGY_GS1_128", "GS1-128");
        public static final Symbology SYMBOLOGY_GS1_COMPOSITE_AB = new Symbology(0x401BL, "SYMBOLOGY_GS1_COMPOSITE_AB", "GS1 Composite A/B");
        public static final Symbology SYMBOLOGY_GS1_COMPOSITE_C = new Symbology(0x401CL, "SYMBOLOGY_GS1_COMPOSITE_C", "GS1 Composite C");
        public static final Symbology SYMBOLOGY_HAN_XIN = new Symbology(0x401DL, "SYMBOLOGY_HAN_XIN", "Han Xin");
        /**
         * Four 2-of-5 variants sit under different prefixes: IATA 0x401E, Interleaved 0x4021,
         * Matrix 0x4025 and Straight 0x402F.
         */
        public static final Symbology SYMBOLOGY_IATA_2OF5 = new Symbology(0x401EL, "SYMBOLOGY_IATA_2OF5", "IATA 2 of 5");
        public static final Symbology SYMBOLOGY_IDTAG = new Symbology(0x401FL, "SYMBOLOGY_IDTAG", "ID Tag");
        public static final Symbology SYMBOLOGY_INFOMAIL = new Symbology(0x4020L, "SYMBOLOGY_INFOMAIL", "Infomail");
        public static final Symbology SYMBOLOGY_INT_2OF5 = new Symbology(0x4021L, "SYMBOLOGY_INT_2OF5", "Interleaved 2 of 5");
        public static final Symbology SYMBOLOGY_ISBT128 = new Symbology(0x4022L, "SYMBOLOGY_ISBT128", "ISBT 128");
        /**
         * Postal symbologies are spread through the list by country name, from AU_POST at 0x4001
         * to UK_POST at 0x4034.
         */
        public static final Symbology SYMBOLOGY_JAPAN_POST = new Symbology(0x4023L, "SYMBOLOGY_JAPAN_POST", "Japan Post");
        public static final Symbology SYMBOLOGY_KOREA_POST = new Symbology(0x4024L, "SYMBOLOGY_KOREA_POST", "Korea Post");
        public static final Symbology SYMBOLOGY_MATRIX_2OF5 = new Symbology(0x4025L, "SYMBOLOGY_MATRIX_2OF5", "Matrix 2 of 5");
        public static final Symbology SYMBOLOGY_MAXICODE = new Symbology(0x4026L, "SYMBOLOGY_MAXICODE", "MaxiCode");
        public static final Symbology SYMBOLOGY_MESA = new Symbology(0x4027L, "SYMBOLOGY_MESA", "MESA");
        /**
         * The label is "MicroPDF417" while the field name is SYMBOLOGY_MICROPDF; PDF417 itself is
         * the separate entry 0x402B.
         */
        public static final Symbology SYMBOLOGY_MICROPDF = new Symbology(0x4028L, "SYMBOLOGY_MICROPDF", "MicroPDF417");
        public static final Symbology SYMBOLOGY_MSI = new Symbology(0x4029L, "SYMBOLOGY_MSI", "MSI");
        public static final Symbology SYMBOLOGY_OCR = new Symbology(0x402AL, "SYMBOLOGY_OCR", "OCR");
        public static final Symbology SYMBOLOGY_PDF417 = new Symbology(0x402BL, "SYMBOLOGY_PDF417", "PDF417");
        public static final Symbology SYMBOLOGY_PLESSEY = new Symbology(0x402CL, "SYMBOLOGY_PLESSEY", "Plessey");
        public static final Symbology SYMBOLOGY_POSICODE = new Symbology(0x402DL, "SYMBOLOGY_POSICODE", "PosiCode");
        /**
         * QR at 0x402E is 16430 decimal: 0x4000 is 16384, plus 0x2E, which is 46.
         */
        public static final Symbology SYMBOLOGY_QR = new Symbology(0x402EL, "SYMBOLOGY_QR", "QR Code");
        public static final Symbology SYMBOLOGY_STRAIGHT_2OF5 = new Symbology(0x402FL, "SYMBOLOGY_STRAIGHT_2OF5", "Straight 2 of 5");
        public static final Symbology SYMBOLOGY_SWEDEN_POST = new Symbology(0x4030L, "SYMBOLOGY_SWEDEN_POST", "Sweden Post");
        public static final Symbology SYMBOLOGY_TELEPEN = new Symbology(0x4031L, "SYMBOLOGY_TELEPEN", "Telepen");
        public static final Symbology SYMBOLOGY_TLC39 = new Symbology(0x4032L, "SYMBOLOGY_TLC39", "TLC 39");
        public static final Symbology SYMBOLOGY_TRIOPTIC = new Symbology(0x4033L, "SYMBOLOGY_TRIOPTIC", "Trioptic Code 39");
        public static final Symbology SYMBOLOGY_UK_POST = new Symbology(0x4034L, "SYMBOLOGY_UK_POST", "UK Post");
        public static final Symbology SYMBOLOGY_UPCA = new Symbology(0x4035L, "SYMBOLOGY_UPCA", "UPC-A");
        public static final Symbology SYMBOLOGY_UPCE = new Symbology(0x4036L, "SYMBOLOGY_UPCE", "UPC-E");
        /**
         * The three USPS entries share a prefix and sort by the word after it: INTELLIGENT_MAIL,
         * PLANET, POSTNET.
         */
        public static final Symbology SYMBOLOGY_USPS_INTELLIGENT_MAIL = new Symbology(0x4037L, "SYMBOLOGY_USPS_INTELLIGENT_MAIL", "USPS Intelligent Mail");
        public static final Symbology SYMBOLOGY_USPS_PLANET = new Symbology(0x4038L, "SYMBOLOGY_USPS_PLANET", "USPS Planet");
        /**
         * Holds the highest id in the class, 0x4039 (16441); each id is written out as a literal,
         * so inserting an entry in alphabetical order does not renumber the entries after it.
         */
        public static final Symbology SYMBOLOGY_USPS_POSTNET = new Symbology(0x4039L, "SYMBOLOGY_USPS_POSTNET", "USPS Postnet");
    }
}
