/*
 * A single no-argument callback that fires when a quantity value changes.
 */
package com.valvator.androidmpos.menu;

public interface QuantityUpdateListner {
    public void valueUpdated();
}
