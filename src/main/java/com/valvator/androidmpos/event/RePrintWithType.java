/*
 * Event with two public flags, reprint and receipt, set together by the constructor.
 */
package com.valvator.androidmpos.event;

public class RePrintWithType {
    public boolean isRePrint;
    public boolean isReceipt;

    public RePrintWithType(boolean isRePrint, boolean isReceipt) {
        this.isRePrint = isRePrint;
        this.isReceipt = isReceipt;
    }
}
