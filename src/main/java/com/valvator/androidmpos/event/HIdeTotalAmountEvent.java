/*
 * Event carrying one focus flag, set in the constructor and read through `isHasFocus`.
 */
package com.valvator.androidmpos.event;

public class HIdeTotalAmountEvent {
    private boolean hasFocus;

    public HIdeTotalAmountEvent(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    public boolean isHasFocus() {
        return hasFocus;
    }
}
