/*
 * Callbacks a presenter invokes to end transactions, log out, and read or clear the cash report.
 */
package com.valvator.androidmpos.device;

import com.valvator.androidmpos.device.base.MvpView;

public interface ActivityView extends MvpView{

    public void finishTransaction();
    public void logoutFromPage();
    public void clearCashReport();
    String  cashReport();
}
