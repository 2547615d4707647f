/*
 * Event with one mutable `hasDue` flag, false until `setHasDue` is called.
 */
package com.valvator.androidmpos.event;

public class NoPaymentDueEvent {
    public boolean isHasDue() {
        return hasDue;
    }

    public void setHasDue(boolean hasDue) {
        this.hasDue = hasDue;
    }

    private boolean hasDue;


}
