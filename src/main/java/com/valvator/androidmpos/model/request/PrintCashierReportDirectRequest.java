/*
 * Bundles the ids mid, uid and isLoginuid with a printer name, URL and port; each field has a
 * plain getter and setter that store values unchecked, so unset ints read as 0 and unset strings
 * as null.
 */
package com.valvator.androidmpos.model.request;

public class PrintCashierReportDirectRequest {

    private int mid;
    private int uid;
    /**
     * Kept as an int, not a boolean, so it accepts any integer value the caller passes.
     */
    private int isLoginuid;
    private String PrinterName;
    private String PrinterURL;
    private int PrinterPort;

    public String getPrinterName() {
        return PrinterName;
    }

    public void setPrinterName(String printerName) {
        PrinterName = printerName;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIsLoginuid() {
        return isLoginuid;
    }

    public void setIsLoginuid(int isLoginuid) {
        this.isLoginuid = isLoginuid;
    }

    public String getPrinterURL() {
        return PrinterURL;
    }

    public void setPrinterURL(String printerURL) {
        PrinterURL = printerURL;
    }

    public int getPrinterPort() {
        return PrinterPort;
    }

    public void setPrinterPort(int printerPort) {
        PrinterPort = printerPort;
    }
}
