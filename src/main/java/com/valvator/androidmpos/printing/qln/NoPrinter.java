/*
 * Null-object printer: every operation does nothing, reports no connection and no successful
 * print, and returns empty error messages, so callers can run their printing flow without
 * branching. One shared instance is created lazily by getInstance. The printer type it reports is
 * the one given at first creation, or the last one passed to setPrinterType.
 */
package com.valvator.androidmpos.printing.qln;

import com.valvator.androidmpos.printing.BasePrinter;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterType;

/**
 * Dummy printer used for cases when printing doesn't have to be done.
 *
 */
public class NoPrinter extends BasePrinter {

    private static NoPrinter printer;
    private PrinterType printerType;

    private NoPrinter(PrinterType printerType) {
        this.printerType = printerType;
    }

    /**
     * Lazily creates the single shared instance; once it exists, later calls return it and ignore
     * their printerType argument.
     */
    public static NoPrinter getInstance(PrinterType printerType) {
        if (printer != null) {
            return printer;
        }
        printer = new NoPrinter(printerType);
        return printer;
    }

    @Override
    public PrinterType getPrinterType() {
        return printerType;
    }

    @Override
    public String getPrintingErrorMessage() {
        return "";
    }

    @Override
    public String getConnectionErrorMessage() {
        return "";
    }

    @Override
    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    @Override
    public void checkConnectionTryConnect() {
        // Do nothing
    }

    @Override
    public boolean checkMacAddress(String macAddress) {
        return false;
    }

    @Override
    public void connect() throws Exception {
        // Do nothing
    }

    @Override
    public void disconnect() {
        // Do nothing
    }

    @Override
    public boolean getPrinterConnectionStatus() {
        return false;
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    /**
     * Always reports failure, so callers see a print that did not happen.
     */
    @Override
    public boolean print(String data, String macAddress) {
        return false;
    }

    @Override
    public void setListener(Printer.Listener listener) {
        // Do nothing
    }
}
