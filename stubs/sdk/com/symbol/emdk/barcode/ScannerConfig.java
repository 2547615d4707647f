/*
 * Stand-in for Zebra's EMDK (com.symbol.emdk) for running the app here: a scanner's decoder
 * settings, read with getConfig, changed and written back with setConfig. Only the decoders the
 * app sets are here.
 */
package com.symbol.emdk.barcode;

public class ScannerConfig {

    public enum SecurityLevel { LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3 }

    public enum CheckDigitType { NO, USS, OPCC }

    public static class Decoder {
        public boolean enabled;
    }

    public static class I2of5 extends Decoder {
        public int length1;
        public int length2;
        public boolean reportCheckDigit;
        public boolean redundancy;
        public SecurityLevel securityLevel = SecurityLevel.LEVEL_1;
        public boolean convertToEan13;
        public CheckDigitType verifyCheckDigit = CheckDigitType.NO;
    }

    public static class DecoderParams {
        public final Decoder ean8 = new Decoder();
        public final Decoder ean13 = new Decoder();
        public final Decoder code39 = new Decoder();
        public final Decoder code128 = new Decoder();
        public final I2of5 i2of5 = new I2of5();
    }

    public final DecoderParams decoderParams = new DecoderParams();
}
