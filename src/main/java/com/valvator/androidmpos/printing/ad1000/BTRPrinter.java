/*
 * Drives a USB receipt printer through the POSSDK_2 library. print() connects on demand, sends the
 * text in standard mode, then feeds and cuts the paper. It reports outcomes to a Printer.Listener,
 * which defaults to DeviceManager, and on success it posts a PrintBusData on the app event bus.
 * Connecting scans the attached USB devices; if permission is missing it asks UsbManager with a
 * broadcast PendingIntent that carries the pending job, and usbReceiver (registered in onStart,
 * unregistered in onStop) opens the device and replays that job once permission is granted. The
 * from/text fields hold the job in progress.
 */
package com.valvator.androidmpos.printing.ad1000;

import POSAPI.POSInterfaceAPI;
import POSAPI.POSUSBAPI;

import POSSDK.POSSDK_2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.text.TextUtils;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.printing.BasePrinter;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BTRPrinter extends BasePrinter {
    /**
     * The permission PendingIntent uses this action and the receiver filters on it, so both sides
     * depend on this one string.
     */
    private static final String ACTION_USB_PERMISSION = "com.valvator.androidmpos.printing.ad1000.printer.USB_PERMISSION";
    /**
     * These two extras carry the job that triggered the permission request, so the receiver can
     * print it once access is granted.
     */
    private static final String FROM_EXTRA = "FROM_EXTRA";
    private static final String TEXT_EXTRA = "TEXT_EXTRA";

    private final WeakReference<Context> weakCtx;
    private Printer.Listener listener;
    private POSInterfaceAPI usbApi;
    private POSSDK_2 posSdk;
    /**
     * from and text keep the last job passed to print(); connect() reuses them and
     * fromPrintAttempt() tests them, and both are cleared only on result code 1000.
     */
    private String from;
    private String text;
    /**
     * Set by tryConnect(), connect() and disconnect(); print() checks it right after connecting to
     * decide whether to continue.
     */
    private boolean connected;

    private PrinterType printerType;
    private static final int PRINT_MODE_STANDARD = 0;
    private static final int PRINT_MODE_PAGE = 1;

    private static final String TAG = "Printer_BTRPrinter";
    /**
     * A static lock, so tryWait() and tryNotify() pair up across every instance of this class.
     */
    private static final Object mutex = new Object();
    /**
     * Attempts start at 0. After one reconnect the retry runs with attempts 1 and is still
     * allowed; a second disconnect gives attempts 2, which passes this limit and stops.
     */
    private static final int MAX_AUTO_RETRIES = 1;

    /**
     * When printing returns this code, print() reconnects and retries instead of reporting a
     * failure.
     */
    private static final int ERR_DISCONNECTED = 1014;
    private final BroadcastReceiver usbReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                // Locks the receiver object, so permission answers that overlap are handled one
                // after another.
                synchronized (this) {
                    boolean shouldClearIntent = false;
                    try {
                        final UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                        // A missing extra defaults to false, so it is treated as a denial.
                        if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                            if (usbDevice != null) {
                                // tryConnect() opens the device, builds posSdk and notifies the
                                // listener. It relies on the usbApi that was created by the
                                // connect() call that asked for permission.
                                connected = tryConnect();

                                if (connected) {
                                    final String from = intent.getStringExtra(FROM_EXTRA);
                                    final String text = intent.getStringExtra(TEXT_EXTRA);

                                    // The job is replayed only if the request carried one; a
                                    // connect() with no stored job adds no extras.
                                    if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(text)) {
                                        // This is set before print() runs, so the extras are still
                                        // removed if printing throws.
                                        shouldClearIntent = true;
                                        BTRPrinter.this.print(from,
                                                text);
                                    }
                                }
                            }
                        } else {
                            Log.d(TAG, "permission denied for device " + usbDevice);
                        }
                    } catch (Exception e) {
                        Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
                    } finally {
                        // The progress dialog is dismissed on every outcome, including a denial or
                        // an exception.
                        ProgressDialogs.getInstance().dissmiss();
                        if (shouldClearIntent) {
                            intent.removeExtra(FROM_EXTRA);
                            intent.removeExtra(TEXT_EXTRA);
                        }
                    }
                }
            }
        }
    };

    public BTRPrinter(
            final Context context,
            final PrinterType printerType
    ) {
        // Only a weak reference is held, so getContext() may return null later; every caller
        // checks for that.
        weakCtx = new WeakReference<>(context);
        this.printerType = printerType;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getContext() != null) {
            final IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // On API 33+ a dynamic receiver must declare whether it is exported. NOT_EXPORTED
            // accepts only this app's broadcasts, which is enough for the package-targeted
            // permission intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(usbReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getContext().registerReceiver(usbReceiver, filter);
            }
        }
    }

    @Override
    public void onStop() {
        if (getContext() != null) {
            try {
                // unregisterReceiver throws if the receiver was never registered, for example when
                // the context was null in onStart(). The exception is logged and not rethrown.
                getContext().unregisterReceiver(usbReceiver);
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
            }
        }
    }

    /**
     * Replaces the first character of each line that starts with '-' with a space, so the line
     * length stays the same. Example: "-12.00\nTotal" gives " 12.00\nTotal\n". Each line gets a
     * trailing newline, and split drops trailing empty lines, so "a\n\n" gives "a\n".
     */
    private static String stripLeadingDashes(
            final String str
    ) {
        final String[] lines = str.split("\n");
        final StringBuilder stripped = new StringBuilder();

        for (String line : lines) {
            if (line.startsWith("-")) {
                final char[] stringArr = line.toCharArray();
                stringArr[0] = ' ';
                line = new String(stringArr);
            }

            stripped.append(line).append('\n');
        }

        return stripped.toString();
    }

    // ============================================
    // Public Methods

    @Override
    public void connect() throws Exception {
        // Uses the stored job, so if permission has to be requested the job travels inside the
        // permission intent.
        connect(from, text);
    }

    @Override
    public void checkConnectionTryConnect() {
        // No Action
    }

    @Override
    public boolean checkMacAddress(String macAddress) {
        //No Action
        return false;
    }

    @Override
    public void disconnect() {
        // Dropping both usbApi and posSdk makes the next print() reconnect from scratch.
        if (usbApi != null) {
            usbApi.CloseDevice();
            usbApi = null;
            posSdk = null;
        }
        connected = false;
    }

    @Override
    public boolean print(
            final String from,
            final String str
    ) {
        return print(from, str, 0);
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
    public boolean getPrinterConnectionStatus() {
        return false;
        //there is no real connection status
    }

    /**
     * Handles one attempt: it sets a default listener, checks the retry limit, connects if needed,
     * then prints. A disconnect code makes it reconnect and call itself again with attempts
     * increased by one.
     */
    private boolean print(
            final String from,
            final String text,
            final int attempts
    ) {
        Log.d(TAG, "print: text = " + text);
        this.from = from;
        this.text = text;

        final PrintBusData data = new PrintBusData();
        data.from = from;

        int errorCode;
        // Set lazily, so the listener calls below always have a target even if setListener was
        // never called.
        if (listener == null) {
            listener = DeviceManager.getInstance();
        }

        if (attempts > MAX_AUTO_RETRIES) {
            data.message = "Surpassed max auto retries";
            listener.onPrinterConnected(false, fromPrintAttempt(), printerType);
            return false;
        }

        // A null posSdk means no device is open. If connect() only requested permission, connected
        // is false and this returns false; the receiver prints the job later.
        if (posSdk == null) {
            try {
                connect(from, text);
                if (!connected || posSdk == null) {
                    return false;
                }
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
                Log.e(TAG, "Exception occurred while attempting to connect to printer", e);
                return false;
            }
        }

        final String strippedText = stripLeadingDashes(text);

        Log.d(TAG, "Printing: " + strippedText);

        try {
            if (posSdk != null) {
                // Standard mode, font style 1, font size 0, alignment 0, page offsets 0, line
                // height 0, and magnification 1 by 1.
                errorCode = printText(
                        PRINT_MODE_STANDARD,
                        strippedText,
                        strippedText.length(),
                        1,
                        0,
                        0,
                        0,
                        0,
                        0,
                        1,
                        1
                );
            } else {
                // This code is not 1000, so it falls to the default branch and is reported as a
                // failure.
                errorCode = 1001;
            }
            switch (errorCode) {
                case 1000:
                    // Clearing the job makes fromPrintAttempt() false for later connection
                    // reports.
                    this.from = null;
                    this.text = null;
                    data.message = "success";
                    listener.onCompletedPrinting();
                    MposApp.getEventBus().post(data);
                    break;
                case ERR_DISCONNECTED:
                    // The retry passes the already stripped text, and stripping it again makes no
                    // further change. Example: the first try returns 1014 and the reconnect
                    // succeeds, so the call with attempts 1 prints; a second 1014 leads to
                    // attempts 2 and the limit check.
                    connect(from, strippedText);
                    if (connected) {
                        return print(from, strippedText, (attempts + 1));
                    }
                    return false;
                default:
                    data.message = String.format("Failed to print data; errorCode=%s", errorCode);
                    listener.onPrinterConnected(false, fromPrintAttempt(), printerType);
                    break;
            }
        } catch (Exception e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
            LogUtil.LOGE(TAG, "Failed to print data!", e);
            if (listener != null) {
                listener.onPrinterConnected(false, fromPrintAttempt(), printerType);
            }
        }

        // This returns true even after a failure code or a caught exception; those failures reach
        // only the listener.
        return true;
    }

    @Override
    public void setListener(Printer.Listener listener) {
        this.listener = listener;
    }

    @Override
    public String getPrintingErrorMessage() {
        final Context ctx = getContext();

        if (ctx != null) {
            // Both error getters return the same string resource, or an empty string once the
            // context is gone.
            return ctx.getString(R.string.print_usb_failed);
        }

        return "";
    }

    @Override
    public String getConnectionErrorMessage() {
        final Context ctx = getContext();

        if (ctx != null) {
            return ctx.getString(R.string.print_usb_failed);
        }

        return "";
    }

    /**
     * Each SDK call is checked against 1000, and the first other code is returned at once, so
     * later steps never run after a failure. Page mode sets a print area and a start position;
     * standard mode sets the alignment instead. textLen is not used.
     */
    private int printText(
            final int printMode,
            final String text,
            final int textLen,
            final int fontStyle,
            final int fontSize,
            final int textAlignment,
            final int pageModeLeft,
            final int pageModeTop,
            final int lineHeight,
            final int width,
            final int height
    ) {
        int result;
        int errorCode;

        if (printMode == PRINT_MODE_PAGE) {
            errorCode = posSdk.pageModeSetPrintArea(0, 0, 640,
                    100, 0);
            if (errorCode != 1000) {
                return errorCode;
            }

            errorCode = posSdk.pageModeSetStartingPosition(pageModeLeft,
                    pageModeTop);

            if (errorCode != 1000) {
                return errorCode;
            }
        } else {
            errorCode = posSdk.textStandardModeAlignment(textAlignment);
            if (errorCode != 1000) {
                return errorCode;
            }
        }

        // print the text
        errorCode = posSdk.systemSetMotionUnit(100, 100);
        if (errorCode != 1000) {
            return errorCode;
        }

        errorCode = posSdk.textSetLineHeight(lineHeight);
        if (errorCode != 1000) {
            return errorCode;
        }

        errorCode = posSdk.textSelectFont(fontStyle, fontSize);
        if (errorCode != 1000) {
            return errorCode;
        }

        errorCode = posSdk.textSelectFontMagnifyTimes(width, height);
        if (errorCode != 1000) {
            return errorCode;
        }

        try {
            // The text is encoded to GB18030 and the byte count is passed, because the number of
            // bytes can differ from the number of characters.
            final byte[] bytes = text.getBytes("GB18030");
            errorCode = posSdk.textPrint(bytes, bytes.length);
        } catch (UnsupportedEncodingException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
        }

        // The feed and the cut run only after the text call has returned 1000.
        if (errorCode != 1000) {
            return errorCode;
        }

        errorCode = posSdk.systemFeedLine(5);

        if (errorCode != 1000) {
            return errorCode;
        }

        errorCode = posSdk.systemCutPaper(1, 5);

        if (errorCode != 1000) {
            return errorCode;
        }

        // print the page
        if (printMode == PRINT_MODE_PAGE) {
            // Page mode sends the buffered page and then clears it; only the clear result is
            // returned. Standard mode prints as it goes, so 1000 is returned directly.
            posSdk.pageModePrint();
            result = posSdk.pageModeClearBuffer();
        } else {
            result = 1000;
        }

        return result;
    }

    private Boolean requestPermission(
            final String from,
            final String text
    ) {
        // Produces null if permission has just been requested, true if already granted,
        // false if no matching printer is attached.
        final Context ctx = getContext();
        // A non-null context is required; connect(), the only caller, checks for it first.
        final UsbManager manager = (UsbManager) ctx.getSystemService(Context.USB_SERVICE);
        final HashMap<String, UsbDevice> deviceMap = manager.getDeviceList();
        final Iterator<Map.Entry<String, UsbDevice>> iter = deviceMap.entrySet().iterator();

        while (iter.hasNext()) {
            final Map.Entry<String, UsbDevice> entry = iter.next();
            final UsbDevice usbDevice = entry.getValue();

            // Only the first attached device with both ids matching is used; the others are never
            // checked.
            if (usbDevice.getVendorId() == 5455
                    && usbDevice.getProductId() == 5455) {
                if (manager.hasPermission(usbDevice)) {
                    Log.d(TAG, "Printer Permission has already been granted, attempting to connect!");
                    return true;
                }

                // Request perms here.
                Intent intent = new Intent(ACTION_USB_PERMISSION);
                // Setting the package makes the broadcast explicit, so it reaches this app's
                // non-exported receiver.
                intent.setPackage(ctx.getPackageName());

                if (from != null && text != null) {
                    intent.putExtra(FROM_EXTRA, from);
                    intent.putExtra(TEXT_EXTRA, text);
                }

                // On API 31+ a mutability flag is required. MUTABLE lets UsbManager add
                // EXTRA_DEVICE and EXTRA_PERMISSION_GRANTED. UPDATE_CURRENT replaces the extras on
                // the existing request-code-0 intent, so the newest job is the one delivered.
                final int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, 0, intent, flags);
                manager.requestPermission(usbDevice, pendingIntent);

                return null;
            }
        }

        return false;
    }

    private void connect(
            final String from,
            final String text
    ) throws Exception {
        // Nothing happens when the context is gone, and connected keeps its previous value.
        final Context ctx = getContext();

        if (ctx != null) {
            // A new USB API object is created on every connect. posSdk is rebuilt only when
            // tryConnect succeeds. Any previously opened device is closed first.
            disconnect();
            usbApi = new POSUSBAPI(ctx);

            final Boolean hasPerms = requestPermission(from, text);

            // Permission was just requested; the receiver continues once it is answered.
            if (hasPerms == null) {
                connected = false;
                return;
            }

            if (hasPerms) {
                connected = tryConnect();
            } else {
                connected = false;
                if (listener != null) {
                    // No matching printer is attached, so the failure is reported right away
                    // because no broadcast will follow.
                    listener.onPrinterConnected(false, fromPrintAttempt(), printerType);
                }
            }
        }
    }


    // ============================================
    // Private Methods

    private void tryWait() {
        // Blocks the calling thread until tryNotify() is called on the same static lock; an
        // interrupt is logged and ends the wait.
        synchronized (mutex) {
            try {
                mutex.wait();
            } catch (InterruptedException e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "113 - Thread interrupt exception", Log.getStackTraceString(e), true);
                e.printStackTrace();
            }
        }
    }

    private void tryNotify() {
        synchronized (mutex) {
            mutex.notify();
        }
    }

    private Context getContext() {
        return weakCtx.get();
    }

    /**
     * Requires usbApi to be set, which connect() does before any call reaches here. posSdk is
     * replaced only when the device opens with code 1000.
     */
    private boolean tryConnect() {
        int errorCode = usbApi.OpenDevice();
        final boolean success = errorCode == 1000;

        if (success) {
            posSdk = new POSSDK_2(usbApi);
            Log.d(TAG, "Successfully connected to BTR Printer!");
        } else {
            LogUtil.LOGE(TAG, String.format("Unable to connect to Printer; errorCode=%s", errorCode));
        }

        if (listener != null) {
            listener.onPrinterConnected(success, fromPrintAttempt(), printerType);
        }

        return success;
    }

    /**
     * True while a job is held, which lets the listener tell connection reports made during
     * printing from plain connects.
     */
    private boolean fromPrintAttempt() {
        return !TextUtils.isEmpty(from)
                && !TextUtils.isEmpty(text);
    }
}
