/*
 * Host-side calls for the refund screens: show the screen, change its title and start a scan.
 */
package com.valvator.androidmpos.interfaces;

public interface RefundActivityCallBack {
    void showRefundScreen();

    void updateTitle(String title);

    void startScan();
}
