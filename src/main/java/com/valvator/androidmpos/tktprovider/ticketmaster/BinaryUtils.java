package com.valvator.androidmpos.tktprovider.ticketmaster;

/**
 * Byte checks and conversions for the offline barcode check.
 */
class BinaryUtils {

    private BinaryUtils() {
    }

    /**
     * True when every byte is of the Base64 alphabet (padding '=' included) and there is at least
     * one.
     */
    static boolean isBase64(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        for (byte b : data) {
            boolean ok = (b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9')
                    || b == '+' || b == '/' || b == '=';
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /**
     * "0a1B" gives {0x0a, 0x1b}. An odd length or a character that is not hex throws
     * IllegalArgumentException.
     */
    static byte[] decodeHex(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits");
        }
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not a hex digit at " + (2 * i));
            }
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }
}
