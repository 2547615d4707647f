/*
 * Event carrying one public, mutable reprint flag, set by the constructor.
 */
package com.valvator.androidmpos.event;

public class RePrint {
    public boolean isRePrint;

    public RePrint(boolean isRePrint) {
        this.isRePrint = isRePrint;
    }
}
