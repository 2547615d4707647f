/*
 * Defines what every printer implementation provides: connection checks and control, printing of
 * text tagged with its caller, access to the printer type, error message text and start and stop
 * hooks. Listener carries the connection and completion callbacks.
 */
package com.valvator.androidmpos.printing;

public interface Printer {

    /**
     * IpPrinter does not store a Listener and reports through the event bus instead.
     */
    interface Listener {
        void onPrinterConnected(boolean isConnected, boolean isExplicitAction, PrinterType printerType);
        void onPrinterDisconnected();
        void onCompletedPrinting();
    }

    void onStart();
    void onStop();

    void checkConnectionTryConnect();
    void connect() throws Exception;
    boolean getPrinterConnectionStatus();
    boolean checkMacAddress(String macAddress);
    PrinterType getPrinterType();
    void setPrinterType(PrinterType printerType);
    boolean print(String from, String text);
    void disconnect();
    String getPrintingErrorMessage();
    String getConnectionErrorMessage();
    void setListener(Listener listener);

}
