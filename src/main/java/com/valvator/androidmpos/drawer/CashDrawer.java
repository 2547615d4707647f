/*
 * Contract for a cash drawer that can be opened and asked whether it is open.
 */
package com.valvator.androidmpos.drawer;

public interface CashDrawer {
    void open();

    boolean isOpen();
}
