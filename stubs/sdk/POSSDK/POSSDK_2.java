/*
 * Stand-in for the POSSDK class of the USB receipt printer's vendor library, which no registry
 * serves; written for running the app here. Each call sends its ESC/POS command (the stand-in's
 * encoding) to the printer through the link it was given, and returns 1000 when the whole
 * command went out, else 1014 (the printer is disconnected). textPrint sends the text's bytes as
 * given. See POSAPI.POSUSBAPI, which records what the printer receives.
 */
package POSSDK;

import POSAPI.POSInterfaceAPI;

public class POSSDK_2 {

    public static final int POS_SUCCESS = 1000;
    public static final int ERR_DISCONNECTED = 1014;

    private static final int ESC = 0x1B;
    private static final int GS = 0x1D;
    private static final int TIMEOUT = 3000;

    private final POSInterfaceAPI link;

    public POSSDK_2(POSInterfaceAPI link) {
        this.link = link;
    }

    /** Enters page mode with its print direction and area. */
    public int pageModeSetPrintArea(int left, int top, int width, int height, int direction) {
        return send(ESC, 'L', ESC, 'T', direction, ESC, 'W', lo(left), hi(left), lo(top), hi(top),
                lo(width), hi(width), lo(height), hi(height));
    }

    public int pageModeSetStartingPosition(int left, int top) {
        return send(ESC, '$', lo(left), hi(left), GS, '$', lo(top), hi(top));
    }

    public int pageModePrint() {
        return send(ESC, 0x0C);
    }

    public int pageModeClearBuffer() {
        return send(0x18);
    }

    public int textStandardModeAlignment(int alignment) {
        return send(ESC, 'a', alignment);
    }

    public int systemSetMotionUnit(int horizontal, int vertical) {
        return send(GS, 'P', horizontal, vertical);
    }

    public int textSetLineHeight(int lineHeight) {
        return send(ESC, '3', lineHeight);
    }

    public int textSelectFont(int style, int size) {
        return send(ESC, '!', style, ESC, 'M', size);
    }

    public int textSelectFontMagnifyTimes(int width, int height) {
        return send(GS, '!', (((width - 1) & 7) << 4) | ((height - 1) & 7));
    }

    public int textPrint(byte[] text, int length) {
        return write(text, length);
    }

    public int systemFeedLine(int lines) {
        return send(ESC, 'd', lines);
    }

    /** Cuts the paper after feeding: mode 0 a full cut, else a partial one. */
    public int systemCutPaper(int mode, int feed) {
        return send(GS, 'V', mode == 0 ? 65 : 66, feed);
    }

    private int send(int... command) {
        byte[] bytes = new byte[command.length];
        for (int i = 0; i < command.length; i++) {
            bytes[i] = (byte) command[i];
        }
        return write(bytes, bytes.length);
    }

    private int write(byte[] bytes, int length) {
        return link.WriteBuffer(bytes, 0, length, TIMEOUT) == length ? POS_SUCCESS : ERR_DISCONNECTED;
    }

    private static int lo(int value) {
        return value & 0xFF;
    }

    private static int hi(int value) {
        return (value >> 8) & 0xFF;
    }
}
