/*
 * Sends text to a network printer over a raw TCP socket and reports each outcome as a PrintBusData
 * event on the app event bus rather than through a listener. Each print call goes through
 * tryConnect, which reads the host and port from preferences for the current printerType, closes
 * any earlier socket and opens a new one. It then writes the text's bytes and closes the stream.
 * Successes and errors are also recorded through Utils.addExceptionToLocalTable. One shared
 * instance keeps the socket, the last caller tag, the last error and the last text between calls,
 * so the status check and the print path both act on the same socket.
 */
package com.valvator.androidmpos.printing.Intermec;

import android.content.Context;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.printing.BasePrinter;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;

public class IpPrinter extends BasePrinter {

    private static final String TAG = "IpPrinter";
    /**
     * Single shared instance, created by the first getInstance call.
     */
    private static IpPrinter printer;
    private String ipAddress;
    /**
     * Caller tag from the last print call. It is copied into every broadcast, including those sent
     * from checkConnectionTryConnect.
     */
    private String mFrom;
    private Socket clientSocket;
    /**
     * Last connection error text. Only tryConnect's catch blocks set it and nothing clears it, so
     * later broadcasts carry it as their description until a newer error replaces it.
     */
    private String errorMessage = "";
    /**
     * Port used when the stored port preference is blank. A parsed preference overwrites it, and
     * the new value stays for later calls.
     */
    private int port = 9100;
    /**
     * Text of the latest non-blank print request. tryConnect's error logs use it to show that
     * text's first line.
     */
    private String printText = "";
    private PrinterType printerType;

    private IpPrinter(PrinterType printerType, Context context) {
        Log.d(TAG, "IpPrinter: printerType = " + printerType);
        this.printerType = printerType;
    }

    /**
     * Returns the existing instance unchanged when there is one, so the printerType and context of
     * later calls are dropped; use setPrinterType to switch types.
     */
    public static IpPrinter getInstance(PrinterType printerType, Context context) {
        if (printer != null) {
            return printer;
        }
        return printer = new IpPrinter(printerType, context);
    }

    @Override
    public void connect() throws Exception {

    }

    /**
     * Always returns true; the real outcome arrives later as a success or failure PrintBusData
     * event.
     */
    @Override
    public boolean print(String from, String text) {
        Log.d(TAG, "print: text = " + text);
        sendToPrinter(from, text);
        return true;
    }

    @Override
    public PrinterType getPrinterType() {
        return printerType;
    }

    /**
     * The listener is not stored, so status goes out only through the event bus.
     */
    @Override
    public void setListener(Printer.Listener listener) {

    }

    @Override
    public void disconnect() {
        Log.d(TAG, "disconnect: start");
        tryDisconnect();
    }

    @Override
    public String getPrintingErrorMessage() {
        Log.d(TAG, "getPrintingErrorMessage: ");
        // Returns the generic print_failed string, not errorMessage, so the detailed cause appears
        // only in broadcasts and logs.
        return Utils.getString(R.string.print_failed);
    }

    @Override
    public String getConnectionErrorMessage() {
        Log.d(TAG, "getConnectionErrorMessage: start");
        // Same resource string as getPrintingErrorMessage.
        return Utils.getString(R.string.print_failed);
    }

    @Override
    public void onStop() {
        // Only logs; the socket stays as it is until disconnect or the next tryConnect.
        Log.d(TAG, "onStop: start");
    }

    @Override
    public boolean checkMacAddress(String macAddress) {
        Log.d(TAG, "checkMacAddress: start");
        // Ignores macAddress and instead checks that a socket to the configured IP and port can be
        // opened, with no broadcasts. A successful check leaves that socket open in clientSocket.
        return tryConnect(false, false);
    }

    /**
     * Close failures are logged locally and swallowed. When close throws, clientSocket is left
     * set, because the null assignment comes after close.
     */
    private void tryDisconnect(){
        Log.d(TAG, "tryDisconnect: start");
        try {
            if (clientSocket != null) {
                clientSocket.close();
                clientSocket = null;
            }
        } catch (Exception e) {
            Log.e(TAG, "tryDisconnect: ", e);
            Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                    + ", e:" + e.getMessage(), "109 - Error in printer",
                    Log.getStackTraceString(e), true);
        }
    }

    /**
     * Returns true once a new socket is open. isBroadCastConnected controls the failure broadcasts
     * and broadCastPrintStat controls the CONNECTED broadcast. A blank IP returns false with no
     * broadcast and no log.
     */
    private boolean tryConnect(boolean isBroadCastConnected, boolean broadCastPrintStat){
        Log.d(TAG, "tryConnect: start");

        ipAddress = PreferenceManager.getIpAddressKey(printerType);
        // The IP preference must be non-null; a value of only spaces skips connecting.
        if(!ipAddress.trim().isEmpty()) {
            try{
                String portStr = PreferenceManager.getPort(printerType);
                // A blank port keeps the current field, which is 9100 on first use; otherwise the
                // text is parsed, so "9101" becomes 9101 and stays in the field.
                port = portStr.trim().isEmpty() ? port : Integer.valueOf(portStr);
                Log.d(TAG, "tryConnect: port = " + port);

                // Closing any earlier socket first means only one socket is held at a time.
                tryDisconnect();
                // The constructor blocks until it connects or fails, which is why
                // checkConnectionTryConnect runs this on its own thread, while print calls it on
                // the caller's thread.
                clientSocket = new Socket(ipAddress, port);
                if (broadCastPrintStat) {
                    printStatusBroadcast("CONNECTED");
                }
                return true;

            }catch (UnknownHostException e){
                Log.e(TAG, "tryConnect: error = " , e);
                // Logs the last printed text up to its first newline, so "Header\nBody" logs
                // "Header"; text without a newline logs an empty string.
                Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" + port + ", PrintFirstLine: "
                        + printText.substring(0,printText.contains("\n")?printText
                        .indexOf("\n"):0) + ", e: "+e.getMessage()
                        , "109 - Error in printer", Log.getStackTraceString(e),true);
                // Saved so that printStatusBroadcast can send it as the description.
                errorMessage = e.getMessage();
                if (isBroadCastConnected) {
                    printStatusBroadcast("failure");
                }
            } catch (IOException e) {
                Log.e(TAG, "tryConnect: error = " , e);
                Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" + port + ", PrintFirstLine: "
                        + printText.substring(0,printText.contains("\n")?printText
                        .indexOf("\n"):0) + ", e: "+e.getMessage()
                        , "109 - Error in printer", Log.getStackTraceString(e),true);
                errorMessage = e.getMessage();
                if (isBroadCastConnected) {
                    printStatusBroadcast("failure");
                }
            }
        }
        return false;
    }

    @Override
    public boolean getPrinterConnectionStatus(){
        Log.d(TAG, "getPrinterConnectionStatus: start");
        // True only for a socket that connected and is not yet closed. Once print closes its
        // stream, the socket counts as closed and this returns false.
        if (clientSocket != null) {
            return clientSocket.isConnected() && !clientSocket.isClosed();
        }
        return false;
    }

    @Override
    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    @Override
    public void checkConnectionTryConnect() {
        // A live socket gets an immediate CONNECTED broadcast. Otherwise a new thread connects and
        // broadcasts CONNECTED or failure, or nothing at all when the IP preference is blank.
        if (getPrinterConnectionStatus()) {
            printStatusBroadcast("CONNECTED");
        } else {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    tryConnect(true, true);
                }
            });
            thread.start();
        }
    }

    /**
     * A "failure" status, matched ignoring case, is also logged as a printer error before the
     * event is posted.
     */
    private void printStatusBroadcast(String printStatus) {
        Log.d(TAG, "printStatusBroadcast: start");
        PrintBusData printData = new PrintBusData();
        printData.from = mFrom;
        printData.message = printStatus;
        printData.description = errorMessage;

        if (printStatus.equalsIgnoreCase("failure")) {
            String logMessage = "Error in printing :" + errorMessage;
            Utils.logPrinterAndPaymentError(logMessage, TAG);
        }
        MposApp.getEventBus().post(printData);
    }

    private void sendToPrinter(String from, String data){
        Log.d(TAG, "sendToPrinter: start");
        // Stores the caller tag before printing, so every broadcast from this print carries it.
        mFrom = from;
        print(data);
    }

    private void print(String printText) {
        // Null or blank text is logged and broadcast as a failure without connecting.
        if (printText == null || printText.trim().isEmpty()) {
            Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                    + ", PrintFirstLine: null, e: printing Aborted"
                    , "109 - Error in printer", "",true);
            printStatusBroadcast("failure");
            return;
        }

        // Kept in the field so tryConnect's error logs can show this text's first line.
        this.printText = printText;
        Log.d(TAG, "print: printText = " + printText);

        DataOutputStream output = null;
        try{
            // String.getBytes uses the platform default charset.
            byte[] bytes = printText.getBytes();

            // Reconnects for each print, closing any socket left open by an earlier check or
            // print.
            if(tryConnect(false, false)) {
                output = new DataOutputStream(clientSocket.getOutputStream());
                Log.d(TAG, "print: bytes len = " + bytes.length);
                output.write(bytes);
                output.flush();

                // A success is recorded through the same local table as the errors, under a
                // separate code.
                Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                        + ", PrintFirstLine: " + printText.substring(0,printText.contains("\n")
                        ?printText.indexOf("\n"):0) + ", m: Successfully printed"
                        , "117 - Print success", "", true);

                printStatusBroadcast("success");

            }else {
                Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                        + ", PrintFirstLine: " + printText.substring(0,printText.contains("\n")
                        ?printText.indexOf("\n"):0) + ", e: printing Failed"
                        , "109 - Error in printer", "", true);
                printStatusBroadcast("failure");
            }
        }catch (ConnectException e){
            // ConnectException and UnknownHostException are subclasses of IOException, so they
            // must be caught before the IOException clause below.
            Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                    + ", PrintFirstLine: " + printText.substring(0,printText.contains("\n")?printText
                    .indexOf("\n"):0) + ", e: "+e.getMessage()
                    , "109 - Error in printer", Log.getStackTraceString(e), true);
            Log.e(TAG, e.toString(), e);
            printStatusBroadcast("failure");
        } catch (UnknownHostException e){
            Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" + port + ", PrintFirstLine: "
                    + printText.substring(0,printText.contains("\n")?printText
                    .indexOf("\n"):0) + ", e: "+e.getMessage()
                    , "109 - Error in printer", Log.getStackTraceString(e), true);
            Log.e(TAG, e.toString(), e);
            printStatusBroadcast("failure");
        } catch (IOException e) {
            // Other I/O errors, such as those from getOutputStream, write or flush, end up here.
            Utils.addExceptionToLocalTable("IP:" + ipAddress + ", Port:" +port
                    + ", PrintFirstLine: " + printText.substring(0,printText.contains("\n")?printText
                    .indexOf("\n"):0) + ", e: "+e.getMessage()
                    , "109 - Error in printer", Log.getStackTraceString(e),true);
            Log.e(TAG, e.toString(), e);
            printStatusBroadcast("failure");
        }
        finally {
            // Closing the data stream also closes the socket it wraps, so clientSocket is left
            // closed but not set to null.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
