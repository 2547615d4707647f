/*
 * Sends receipt text to a Bluetooth printer over one RFCOMM socket that every caller shares
 * through a single instance. Only open and tryDisconnect, both synchronized, create or drop that
 * socket; print, connect, checkMacAddress and the threads of warmUpConnection and
 * checkConnectionTryConnect all go through them. macAddress records which address the open socket
 * belongs to, and the address to use is read from preferences for the current printer type on each
 * call.
 */
package com.valvator.androidmpos.printing.qln;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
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

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Zebra QLn printer paired over Bluetooth: the receipt text, with its CPCL line-print commands, is
 * written as it is to the printer's serial port. The connection is kept between prints and opened
 * again when it was idle for more than five minutes. Outcomes are posted on the event bus as
 * PrintBusData.
 */
public class QLnPrinter extends BasePrinter {

    private static final String TAG = "QLnPrinter";
    /**
     * The Bluetooth serial port profile, which the printer listens on.
     */
    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Single shared instance.
     */
    private static QLnPrinter printer;
    private PrinterType printerType;
    private Printer.Listener listener;
    private BluetoothSocket socket;
    private String macAddress;
    /**
     * Overwritten by each failure in open or print; every status post sends whatever it holds as
     * its description.
     */
    private String errorMessage = "";

    private QLnPrinter(PrinterType printerType) {
        this.printerType = printerType;
    }

    /**
     * Returns the existing instance whatever printerType is passed; setPrinterType changes it.
     */
    public static QLnPrinter getInstance(Context context, PrinterType printerType) {
        // The context argument is not used, and the printerType of the first call is the one the
        // instance starts with.
        if (printer != null) {
            return printer;
        }
        return printer = new QLnPrinter(printerType);
    }

    @Override
    public void connect() throws Exception {
        // open runs on the calling thread, so connect blocks while the socket connects; the
        // listener hears the outcome, with false as its second argument.
        boolean connected = open(PreferenceManager.getBluetoothAddressKey(printerType));
        if (listener != null) {
            listener.onPrinterConnected(connected, false, printerType);
        }
    }

    /**
     * Opens the connection ahead of a print, off the calling thread.
     */
    public void warmUpConnection() {
        if (getPrinterConnectionStatus()) {
            return;
        }
        // The connect runs on a new thread so the caller is not blocked; its result is dropped,
        // and a failure only leaves errorMessage set and the socket null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                open(PreferenceManager.getBluetoothAddressKey(printerType));
            }
        }).start();
    }

    /**
     * Pairing: connects to the address typed or scanned in the printer dialog.
     */
    @Override
    public boolean checkMacAddress(String macAddress) {
        // Drops any open socket and notifies the listener, so the typed address gets a fresh
        // connection even when it matches the current one; open then runs on the caller's thread.
        tryDisconnect();
        return open(macAddress);
    }

    @Override
    public void checkConnectionTryConnect() {
        if (getPrinterConnectionStatus()) {
            printStatusBroadcast(null, "CONNECTED");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    printStatusBroadcast(null, open(PreferenceManager.getBluetoothAddressKey(printerType)) ? "CONNECTED" : "failure");
                }
            }).start();
        }
    }

    /**
     * Always returns true; success or failure reaches callers through the event bus.
     */
    @Override
    public boolean print(String from, String text) {
        // Blank text is never sent: the attempt is logged and reported as a failure without
        // touching the connection.
        if (text == null || text.trim().isEmpty()) {
            Utils.addExceptionToLocalTable("BT:" + macAddress + ", e: printing Aborted", "109 - Error in printer", "", true);
            printStatusBroadcast(from, "failure");
            return true;
        }
        String address = PreferenceManager.getBluetoothAddressKey(printerType);
        // A connection idle for more than five minutes, or to another address, is opened again.
        if (!Sleeper.isActiveConnection() || !address.equalsIgnoreCase(String.valueOf(macAddress))) {
            tryDisconnect();
        }
        // A socket that is still up is reused; otherwise one blocking open is tried on this
        // thread, and if it fails the print ends with a failure post.
        if (!getPrinterConnectionStatus() && !open(address)) {
            printStatusBroadcast(from, "failure");
            return true;
        }
        try {
            OutputStream output = socket.getOutputStream();
            // The whole text goes out in one write, encoded with the platform's default charset,
            // printer commands included.
            output.write(text.getBytes());
            output.flush();
            // gives the printer time to take the data before anything else is sent
            Sleeper.sleep(500);
            Utils.addExceptionToLocalTable("BT:" + macAddress + ", m: Successfully printed", "117 - Print success", "", true);
            printStatusBroadcast(from, "success");
            if (listener != null) {
                listener.onCompletedPrinting();
            }
        } catch (IOException e) {
            Log.e(TAG, "print: ", e);
            errorMessage = e.getMessage();
            Utils.addExceptionToLocalTable("BT:" + macAddress + ", e:" + e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
            // A failed write drops the socket, so the next print opens a new connection instead of
            // reusing a broken one.
            tryDisconnect();
            printStatusBroadcast(from, "failure");
        }
        return true;
    }

    private synchronized boolean open(String address) {
        // Reuses the socket only when it is connected and belongs to the same address, compared
        // ignoring case.
        if (socket != null && socket.isConnected() && address.equalsIgnoreCase(String.valueOf(macAddress))) {
            return true;
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // checkBluetoothAddress accepts only six colon-separated pairs of upper-case hex digits,
        // so a lower-case address fails here even though the other address comparisons ignore
        // case.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            errorMessage = Utils.getString(R.string.printer_not_paired_please_pair);
            return false;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(address);
            // Any previous socket, for example one to another address, is closed before the new
            // one replaces it.
            closeQuietly(socket);
            socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT);
            // Blocks until connected or failed; macAddress changes only after success, so a
            // failure keeps the previous address.
            socket.connect();
            macAddress = address;
            return true;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "open: ", e);
            errorMessage = e.getMessage();
            Utils.addExceptionToLocalTable("BT:" + address + ", e:" + e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
            // Clearing socket makes getPrinterConnectionStatus return false until a later open
            // succeeds.
            closeQuietly(socket);
            socket = null;
            return false;
        }
    }

    /**
     * onPrinterDisconnected fires only when a socket existed; closeQuietly, used inside open,
     * tells nobody.
     */
    private synchronized void tryDisconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.e(TAG, "tryDisconnect: ", e);
            }
            socket = null;
            if (listener != null) {
                listener.onPrinterDisconnected();
            }
        }
    }

    private static void closeQuietly(BluetoothSocket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException e) {
                Log.e(TAG, "closeQuietly: ", e);
            }
        }
    }

    private void printStatusBroadcast(String from, String printStatus) {
        PrintBusData printData = new PrintBusData();
        printData.from = from;
        printData.message = printStatus;
        printData.description = errorMessage;
        if (printStatus.equalsIgnoreCase("failure")) {
            Utils.logPrinterAndPaymentError("Error in printing :" + errorMessage, TAG);
        }
        MposApp.getEventBus().post(printData);
    }

    @Override
    public boolean getPrinterConnectionStatus() {
        return socket != null && socket.isConnected();
    }

    @Override
    public PrinterType getPrinterType() {
        return printerType;
    }

    @Override
    public void setPrinterType(PrinterType printerType) {
        this.printerType = printerType;
    }

    @Override
    public void disconnect() {
        tryDisconnect();
    }

    @Override
    public String getPrintingErrorMessage() {
        return Utils.getString(R.string.print_failed);
    }

    @Override
    public String getConnectionErrorMessage() {
        return Utils.getString(R.string.printer_not_paired_please_pair);
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setListener(Printer.Listener listener) {
        this.listener = listener;
    }
}
