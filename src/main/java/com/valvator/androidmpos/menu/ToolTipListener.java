/*
 * Receives the int code a popup menu sends for a tapped row; each menu uses its own set of codes.
 */
package com.valvator.androidmpos.menu;

public interface ToolTipListener {
    void ToolTipFunction(int optionMenu);
}
