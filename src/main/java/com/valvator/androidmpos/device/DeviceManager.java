/*
 * Singleton presenter that ties one activity to the barcode scanner, the receipt and ticket
 * printers, the cash drawer and the payment device. The activity's lifecycle calls drive it, and
 * onCreate must run after attachView and before anything else, because it captures the context
 * weak reference and builds the printer dialog, cash drawer and payment device that later methods
 * use. Printing picks a printer class from the configured model for each PrinterType, swaps the
 * shared printer field to match, and prints on a background thread; outcomes return through
 * listener callbacks and PrintBusData events. Scan results arrive through onScannerResultData and
 * are routed by request code, either into the printer-address dialog or out as a PermitResponse
 * event. Payment entry points create the payment device lazily when it is null.
 */
package com.valvator.androidmpos.device;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.dialogs.PrinterDialog;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.drawer.CashDrawer;
import com.valvator.androidmpos.drawer.CashDrawerManager;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.payment.PaymentApiManager;
import com.valvator.androidmpos.payment.PaymentDevice;
import com.valvator.androidmpos.payment.PaymentManager;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.payment.ZebraPayPrintAPI;
import com.valvator.androidmpos.payment.adyen.AdyenPayment;
import com.valvator.androidmpos.payment.adyen.AdyenUtil;
import com.valvator.androidmpos.printing.Intermec.IpPrinter;
import com.valvator.androidmpos.printing.Printer;
import com.valvator.androidmpos.printing.PrinterManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.printing.ad1000.BTRPrinter;
import com.valvator.androidmpos.printing.qln.NoPrinter;
import com.valvator.androidmpos.printing.qln.QLnPrinter;
import com.valvator.androidmpos.scanning.Scanner;
import com.valvator.androidmpos.scanning.ScannerManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Acts as both presenter and listener: scanner results and status, printer connection and
 * print-completion events, and printer-dialog dismissal all call back into this single object.
 */
public class DeviceManager extends DevicePresenter implements Scanner.ResultListener, Scanner.StatusListener, Printer.Listener, PrinterDialog.DialogDismissListner {

    private static final String TAG = "DeviceManager";
    /**
     * Marks that the singleton has been built; getInstance tests it once without the lock and
     * again inside it, so only the first caller constructs the instance.
     */
    private static boolean flag;
    private static DeviceManager instance;
    private WeakReference<Context> weakCtx;
    private Printer printer;
    /**
     * Static so getScanner can hand it out without an instance; null after release or when
     * ScannerManager supplied no scanner.
     */
    private static Scanner scanner;
    private PrinterDialog printerDialog;
    private ActivityView mView;
    /**
     * Built in onCreate and rebuilt by the payment entry points whenever it is null.
     */
    public static PaymentDevice paymentDevice;
    /**
     * Set when the user picks edit in the print-error dialog; onDismiss then reprints the cash
     * report once and clears it.
     */
    private boolean isTryAgain = false;
    /**
     * Recorded by setPrinterAddress; decides whether cancelling or dismissing the printer dialog
     * returns control to the transaction flow.
     */
    private boolean isTransaction = false;
    /**
     * Latched by printReceiptTicket when a non-null choice is passed, and consumed by
     * onCompletedPrinting.
     */
    private boolean openCashDrawerAfterPrinting;
    private CashDrawer cashDrawer;
    private PairMode pairMode = PairMode.SINGLE;
    /**
     * Counts automatic retries after a "malformed" print error; a fresh print resets it and
     * showPrintError stops retrying once it reaches 4.
     */
    private int errorCount;
    /**
     * Read by setPermitScanningEnabled, which may be called off the lifecycle, to decide whether
     * the scanner can be restarted right away.
     */
    private volatile boolean isResumed;
    private volatile boolean permitScanningEnabled = true;
    /**
     * Last plugin state that was broadcast successfully; null means nothing has been sent yet, so
     * the first request always broadcasts.
     */
    private Boolean zebraDataWedgeSuspended;

    public static DeviceManager getInstance() {
        Log.d(TAG, "getInstance: flag = " + flag);
        if (!flag) {
            synchronized (DeviceManager.class) {
                if (!flag) {
                    instance = new DeviceManager();
                    flag = true;
                }
            }
        }
        return instance;
    }

    public static Scanner getScanner() {
        return scanner;
    }

    /**
     * Turns permit scanning on or off. Disabling while resumed (previous true, enabled false)
     * suspends the plugin, then releases and nulls the scanner. Re-enabling while resumed
     * (previous false) resumes the plugin, then creates the scanner, resumes it and routes its
     * scans to REQUEST_PERMIT. Re-enabling while paused only records the flag, and onResume starts
     * the scanner later.
     */
    public void setPermitScanningEnabled(boolean enabled) {
        boolean previous = permitScanningEnabled;
        permitScanningEnabled = enabled;
        // The plugin broadcast goes out only when the flag actually changes.
        if (previous != enabled) {
            setZebraDataWedgeScanningSuspended(!enabled);
        }
        if (!enabled) {
            if (scanner != null) {
                scanner.release();
                scanner = null;
            }
            return;
        }
        // If scanning was already on, the lifecycle has already put the scanner in the right
        // state; if paused, onResume will start it.
        if (previous || !isResumed) {
            return;
        }
        if (scanner == null) {
            startScanner();
        }
        if (scanner != null) {
            scanner.resume();
            scanner.setRequestCode(Constants.REQUEST_PERMIT);
        }
    }

    /**
     * Sends the plugin suspend or resume broadcast only when the state differs from the last
     * recorded one. Before onCreate there is no context, so nothing is sent and nothing is
     * recorded, and a later call tries again.
     */
    public void setZebraDataWedgeScanningSuspended(boolean suspended) {
        if (zebraDataWedgeSuspended != null && zebraDataWedgeSuspended.booleanValue() == suspended) {
            return;
        }
        Context context = weakCtx == null ? null : weakCtx.get();
        // Only devices whose lowercased Build.MANUFACTURER contains "zebra" get the broadcast.
        if (context == null || !Build.MANUFACTURER.toLowerCase().contains("zebra")) {
            return;
        }
        Intent datawedgeIntent = new Intent("com.symbol.datawedge.api.ACTION");
        datawedgeIntent.setPackage("com.symbol.datawedge");
        datawedgeIntent.putExtra(
                "com.symbol.datawedge.api.SCANNER_INPUT_PLUGIN",
                suspended ? "SUSPEND_PLUGIN" : "RESUME_PLUGIN");
        try {
            context.sendBroadcast(datawedgeIntent);
            // Recorded only after sendBroadcast returns, so a failed send leaves the old state and
            // the next call retries.
            zebraDataWedgeSuspended = suspended;
            Log.i(TAG, "DataWedge scanner " + (suspended ? "suspended" : "resumed"));
        } catch (RuntimeException exception) {
            Log.w(TAG, "Unable to update DataWedge scanner state", exception);
        }
    }


    @Override
    public void attachView(ActivityView activityView) {
        // Kept here as well so dialog callbacks can call back into the view through mView.
        this.mView = activityView;
        super.attachView(activityView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Order matters: weakCtx is set first because every later step reads it, and the printer
     * connects on its own thread so it does not block the caller.
     */
    @Override
    public void onCreate(PrinterType printerType) {
        Log.d(TAG, "onCreate: start  instance = " + instance);
        weakCtx = new WeakReference<>(mView.getTheContext());
        ZebraPayPrintAPI.getInstance().bindContext(weakCtx.get());
        startPrinter start = new startPrinter(printerType);
        start.start();
        startScanner();

        paymentDevice = createAndInitPaymentDevice();

        printerDialog = new PrinterDialog();
        printerDialog.setDialogDismissListner(this);
        cashDrawer = CashDrawerManager.getCashDrawer(weakCtx.get());
    }

    /**
     * Fetches the device for the current context, connects it, then initialises PaymentApiManager.
     * Each payment entry point uses this when paymentDevice is null.
     */
    private PaymentDevice createAndInitPaymentDevice() {
        PaymentDevice device = PaymentManager.getPaymentDevice(weakCtx.get());
        device.connectPaymentDevice();
        PaymentApiManager.init();
        return device;
    }


    @Override
    public void onStart() {
        if (printer != null) {
            printer.onStart();
        }
    }

    /**
     * Recreates a missing scanner only when permit scanning is allowed. If scanning is disabled,
     * any scanner still present is released rather than resumed.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume: start " + scanner);
        isResumed = true;
        if (scanner == null && permitScanningEnabled) {
            startScanner();
        }
        if (scanner != null) {
            if (permitScanningEnabled) {
                scanner.resume();
            } else {
                scanner.release();
                scanner = null;
            }
        }
        if (paymentDevice != null) {
            paymentDevice.onResume();
        }
        ZebraPayPrintAPI.getInstance().bindContext(weakCtx.get());
    }

    /**
     * Clearing isResumed stops setPermitScanningEnabled from starting the scanner while paused;
     * the scanner is paused here, not released.
     */
    @Override
    public void onPause() {
        Log.d(TAG, "onPause: start " + scanner);
        isResumed = false;
        if (scanner != null) {
            scanner.pause();
        }
        if (paymentDevice != null) {
            paymentDevice.onPause();
        }
        ZebraPayPrintAPI.getInstance().onPause();
    }

    /**
     * The disconnect runs on its own thread, so printer.onStop can run before the disconnect has
     * finished.
     */
    @Override
    public void onStop() {
        disconnectPrinter();
        if (printer != null) {
            printer.onStop();
        }
    }

    /**
     * Only the printer reference is dropped; the static scanner, payment device and singleton stay
     * as they are.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy: start " + scanner);
        printer = null;
    }


    /**
     * Shuts down the current device, then shuts down the shared ZebraPayPrintAPI too unless that
     * object is the current device, so it is not shut down twice. When paymentDevice is null the
     * shared API is still shut down.
     */
    public void shutdownPaymentService() {
        if (paymentDevice != null) {
            paymentDevice.shutdown();
        }

        if (!(paymentDevice instanceof ZebraPayPrintAPI))
            ZebraPayPrintAPI.getInstance().shutdown();
    }

    /**
     * Opens the drawer at most once per request, then clears the latch so later prints leave it
     * closed.
     */
    @Override
    public void onCompletedPrinting() {
        Log.d(TAG, "onCompletedPrinting: openCashDrawerAfterPrinting = " + openCashDrawerAfterPrinting);
        if (openCashDrawerAfterPrinting) {
            cashDrawer.open();
            openCashDrawerAfterPrinting = false;
        }
        Log.d(TAG, "onCompletedPrinting: isOpen = " + cashDrawer.isOpen());
    }


    /**
     * The callback can arrive on a printer thread, so the reconnect dialog is posted to the UI
     * thread; the context must be an Activity for the cast.
     */
    @Override
    public void onPrinterConnected(boolean isConnected, boolean fromPrint, PrinterType printerType) {
        ProgressDialogs.getInstance().dissmiss();
        if (!isConnected)
            ((Activity) weakCtx.get()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showPrinterReconnectDialog(fromPrint, printerType);
                }
            });
    }

    @Override
    public void onPrinterDisconnected() {
        Log.d(TAG, "Printer disconnected");
    }

    /**
     * The status is only logged.
     */
    @Override
    public void onScannerStatusUpdate(String status) {
        Log.d(TAG, "onScannerStatusUpdate: status = " + status);
        ((Activity) weakCtx.get()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Hops to the main thread before touching dialogs or the event bus. A null result is ignored.
     * Printer-address request codes go to scannerResultProcess even with an empty result, which
     * clears the address field. For other request codes, only a non-empty REQUEST_PERMIT result
     * with scanning enabled posts a PermitResponse.
     */
    @Override
    public void onScannerResultData(String result, int requestCode) {
        Log.d(TAG, "onScannerResultData: result = " + result + ", requestCode = " + requestCode);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null)
                    if (requestCode == Constants.REQUEST_RECEIPT_PRINTER_ADDRESS) {
                        // The "Intermec" model flag tells the dialog which address form to use.
                        boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Intermec");
                        scannerResultProcess(result, isIntermec, PrinterType.RECEIPT);
                    } else if (requestCode == Constants.REQUEST_TICKET_PRINTER_ADDRESS) {
                        boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.TICKET).equals("Intermec");
                        Log.d(TAG, "run: isIntermec = " + isIntermec);
                        scannerResultProcess(result, isIntermec, PrinterType.TICKET);
                    } else if (!result.isEmpty()) {
                        if (requestCode == Constants.REQUEST_PERMIT) {
                            if (permitScanningEnabled) {
                                MposApp.getEventBus().post(new PermitResponse(result, Utils.getString(R.string.scan_enter)));
                            } else {
                                Log.d(TAG, "Ignoring permit scan while reservation scanning is disabled");
                            }
                        }
                    } else if (requestCode == Constants.REQUEST_PERMIT) {
                        if (!permitScanningEnabled) {
                            Log.d(TAG, "Ignoring permit scan while reservation scanning is disabled");
                        }
                    }

            }
        });
    }

    /**
     * Opens the address dialog when it is hidden, then writes the address. For example, a result
     * of "" opens the dialog and clears the field, while an address while the dialog is open is
     * simply written into it.
     */
    private void scannerResultProcess(String result, boolean isIntermec, PrinterType printerType) {
        Log.d(TAG, "scannerResultProcess: result = " + result + ", isIntermec = " + isIntermec + ", printerType = " + printerType);
        Log.d(TAG, "scannerResultProcess: isPrinterDialogShowing = " + printerDialog.isShowing());
        if (!printerDialog.isShowing()) {
            printerDialog.show(weakCtx.get(), this.printer, isIntermec, printerType, pairMode);
        } else {
            printerDialog.setPrinterAddress(result, printerType);
        }

        if (TextUtils.isEmpty(result)) {
            printerDialog.setPrinterAddress("", printerType);
        } else
            printerDialog.setPrinterAddress(result, printerType);
    }

    /**
     * Creates the payment device lazily, then hands the request to it.
     */
    @Override
    public void startPayment(PaymentRequest paymentRequest) {
        Utils.addTransactionLog("startPayment: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.createTransaction(paymentRequest);
    }

    /**
     * When AdyenUtil reports scanner support, the payment device scans for REQUEST_PERMIT;
     * otherwise the device scanner is used, created on demand.
     */
    @Override
    public void startScan() {
        if (!permitScanningEnabled) {
            Log.d(TAG, "startScan: ignored while reservation scanning is disabled");
            return;
        }
        if (AdyenUtil.hasScannerSupport())
            paymentDevice.startScan(Constants.REQUEST_PERMIT);
        else {
            Log.d(TAG, "startScan: scanner = " + scanner);
            Utils.addTransactionLog("startScan: scanner = " + scanner, TAG);
            if (scanner == null)
                startScanner();
            if (scanner != null)
                scanner.scan(Constants.REQUEST_PERMIT);
        }
    }

    /**
     * A fresh print resets errorCount, while retries keep it, so the retry cap in showPrintError
     * counts across every retry of one print. The print always goes to the RECEIPT printer.
     */
    private void printReceipt(String from, String printOut, boolean tryingAgain) {
        if (!tryingAgain)
            errorCount = 0;
        printReceiptTicket(from, printOut, tryingAgain, null, PrinterType.RECEIPT);
    }


    /**
     * Aligns the shared printer with the type first, so the check runs against the right device.
     */
    public void checkConnectionTryConnect(PrinterType printerType) {
        Log.d(TAG, "checkConnectionTryConnect: printer = " + printer);
        makePrinterMatchWithType(printerType);
        printer.checkConnectionTryConnect();
    }

    /**
     * Opens the QLn printer connection for the given type ahead of printing.
     */
    public void warmUpPrinterConnection(PrinterType printerType) {
        makePrinterMatchWithType(printerType);
        if (printer instanceof QLnPrinter) {
            ((QLnPrinter) printer).warmUpConnection();
        }
    }

    /**
     * Replaces the shared printer when its class does not fit the configured model, then stamps
     * the requested type on it so one instance can serve either role. For example, with receipt
     * set to "Zebra" and ticket set to "Epson", a ticket print while a QLnPrinter is held fetches
     * a BTRPrinter; the QLnPrinter is not disconnected.
     */
    private void makePrinterMatchWithType(PrinterType printerType) {
        if (!checkPrinterInstanceMatchesWithType(printer, printerType)) {
            final Printer oldPrinter = printer;
            printer = PrinterManager.getPrinter(weakCtx.get(), printerType);
            // Only an Epson printer is made anew on each lookup; the other models are single
            // instances that are handed back later and keep their connection for the next print.
            if (oldPrinter instanceof BTRPrinter && oldPrinter != printer) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        oldPrinter.disconnect();
                    }
                }).start();
            }
        }
        if (printer != null && printer.getPrinterType() != printerType)
            printer.setPrinterType(printerType);
        Log.d(TAG, "makePrinterMatchWithType: printer after = " + printer);
    }

    @Override
    public void printReceiptTicket(final String from, final String printOut, final boolean tryingAgain, Boolean openCashDrawer, PrinterType printerType) {
        Log.d(TAG, "printReceiptTicket: start printOut = " + printOut + ", openCashDrawer = " + openCashDrawer);
        String prntModel = PreferenceManager.getPrinterModel(printerType);

        // Skip printing when the selected device is marked as "No Printer" for the given role.
        if (prntModel.equalsIgnoreCase("No Printer")) {
            sendPrintStatus(from, "success");
            return;
        }

        if (prntModel.equalsIgnoreCase("Zebra")) {
            String kkAdress = PreferenceManager.getBluetoothAddressKey(printerType);
            if (!Utils.checkStringNotEmpty(kkAdress)) {
                sendPrintStatus(from, "success");
                return;
            }
        }

        if (openCashDrawer != null)
            openCashDrawerAfterPrinting = openCashDrawer;


        if (printer != null) {
            makePrinterMatchWithType(printerType);
            // Printing runs off the calling thread; a retry disconnects first so the print starts
            // on a new connection.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    if (tryingAgain)
                        printer.disconnect();
                    printer.print(from, printOut);
                }
            });
            t.start();
            Log.d(TAG, "print: Printing in progress");
        } else {
            Log.d(TAG, "printReceiptTicket: printer == null");
            startPrinter start = new startPrinter(printerType);
            start.start();
            sendPrintStatus(from, "failure");
        }
    }

    /**
     * Results go out on the event bus tagged with from, so the requester can tell which print
     * finished.
     */
    private void sendPrintStatus(String from, String status) {
        PrintBusData data = new PrintBusData();
        data.from = from;
        data.message = status;
        MposApp.getEventBus().post(data);
    }


    /**
     * Case-insensitive match between the model preference and the printer class; an unknown model
     * or a null printer gives false, so callers fetch a new printer.
     */
    private boolean checkPrinterInstanceMatchesWithType(Printer prnt, PrinterType printerType) {
        String prntModel = PreferenceManager.getPrinterModel(printerType);
        return (prntModel.equalsIgnoreCase("Zebra") && prnt instanceof QLnPrinter) ||
                (prntModel.equalsIgnoreCase("Intermec") && prnt instanceof IpPrinter) ||
                (prntModel.equalsIgnoreCase("Epson") && prnt instanceof BTRPrinter) ||
                (prntModel.equalsIgnoreCase("D210") && prnt instanceof ZebraPayPrintAPI) ||
                (prntModel.equalsIgnoreCase("No Printer") && prnt instanceof NoPrinter);
    }

    /**
     * Cancelling the printer dialog during a transaction ends that transaction.
     */
    @Override
    public void onCanceled() {
        if (isTransaction)
            mView.finishTransaction();
    }

    /**
     * Decides on this.printer's connection state; the printer parameter is only logged. When
     * connected: a pending edit reprints the cash report, a transaction posts RePrint(false), and
     * otherwise the saved message is shown and CONTINUE_PRINT is posted. When not connected, a
     * non-Intermec dialog reopens with a wrong-address notice.
     */
    @Override
    public void onDismiss(boolean isIntermec, Printer printer, PrinterType printerType) {
        Log.d(TAG, "onDismiss: isInterMec = " + isIntermec + ", printer status = " + printer.getPrinterConnectionStatus() + ", isTryAgain = " + isTryAgain + ", isTransaction = " + isTransaction);
        if (this.printer != null && this.printer.getPrinterConnectionStatus()) {
            if (isTryAgain) {
                printReceipt("cashout", mView.cashReport(), isTryAgain);
                isTryAgain = false;

            } else if (isTransaction) {
                MposApp.getEventBus().post(new RePrint(false));
            } else {
                Log.d(TAG, "onDismiss: continue print");
                Utils.showDialogTitle(weakCtx.get(), Utils.getString(R.string.printer_saved), null);
                sendPrintStatus("", "CONTINUE_PRINT");
            }
        } else {
            if (!isIntermec) {
                printerDialog.show(weakCtx.get(), this.printer, isIntermec, printerType, pairMode);
                Utils.showDialogTitle(weakCtx.get(), Utils.getString(R.string.wrong_address), null);
            }
        }
    }

    /**
     * Records the flags that onDismiss and onCanceled read. With the camera scanner selected (and
     * not EMDK) and a scanner present, a scan starts at once and its result opens the dialog
     * through onScannerResultData. Otherwise the hardware scanner's request code is redirected to
     * the role, the printer is replaced with one for that role and the dialog opens.
     */
    @Override
    public void setPrinterAddress(boolean isTransaction, boolean isReceiptPrinter, PairMode pairMode) {
        Log.d(TAG, "setPrinterAdress: isTransaction = " + isTransaction + ", isReceipt = " + isReceiptPrinter);
        this.isTransaction = isTransaction;
        this.pairMode = pairMode;
        Log.d(TAG, "setPrinterAdress: cam = " + PreferenceManager.getCameraBarcodeScanner());
        Log.d(TAG, "setPrinterAdress: emdk = " + PreferenceManager.getEmdkBarcodeScanner());
        if (PreferenceManager.getCameraBarcodeScanner() && !PreferenceManager.getEmdkBarcodeScanner() && scanner != null) {
            if (isReceiptPrinter) {
                scanner.scan(Constants.REQUEST_RECEIPT_PRINTER_ADDRESS);
            } else {
                scanner.scan(Constants.REQUEST_TICKET_PRINTER_ADDRESS);
            }
            return;
        }
        if (isReceiptPrinter) {
            if (scanner != null)
                scanner.setRequestCode(Constants.REQUEST_RECEIPT_PRINTER_ADDRESS);
            boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Intermec");
            printer = PrinterManager.getPrinter(weakCtx.get(), PrinterType.RECEIPT);
            printerDialog.show(weakCtx.get(), printer, isIntermec, PrinterType.RECEIPT, this.pairMode);
        } else {
            if (scanner != null)
                scanner.setRequestCode(Constants.REQUEST_TICKET_PRINTER_ADDRESS);
            boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.TICKET).equals("Intermec");
            printer = PrinterManager.getPrinter(weakCtx.get(), PrinterType.TICKET);
            printerDialog.show(weakCtx.get(), printer, isIntermec, PrinterType.TICKET, this.pairMode);
        }
    }

    /**
     * Defaults the pairing mode to SINGLE.
     */
    @Override
    public void setPrinterAddress(boolean isTransaction, boolean isReceiptPrinter) {
        setPrinterAddress(isTransaction, isReceiptPrinter, PairMode.SINGLE);
    }

    /**
     * Releases the old scanner before replacing it, and attaches the listeners again because
     * ScannerManager hands back a new object.
     */
    private void startScanner() {
        Log.d(TAG, "startScanner: start = " + scanner);
        if (scanner != null) scanner.release();
        scanner = ScannerManager.getScanner(weakCtx.get());
        if (scanner != null) {
            scanner.setResultListener(this);
            scanner.setStatusListener(this);
        }
    }


    /**
     * Thread that connects a printer for one type, with fromPrint false.
     */
    class startPrinter extends Thread {
        private final PrinterType printType;

        public startPrinter(PrinterType printType) {
            this.printType = printType;
        }

        @Override
        public void run() {
            // Thread.run does nothing here, because this thread was built without a Runnable.
            super.run();
            tryPrinterConnect(false, printType);

        }
    }

    /**
     * The printer field is read when the thread runs, not when it is created.
     */
    private void disconnectPrinter() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {

                if (printer != null)
                    printer.disconnect();
            }
        });
        t.start();
    }


    /**
     * Reuses the current printer when it fits the type and sets the listener so connection
     * callbacks reach this object. A connect exception is stored in the local error table and
     * logged, then the reconnect dialog is posted to the main thread.
     */
    private void tryPrinterConnect(boolean fromPrint, PrinterType printerType) {
        Log.d(TAG, "tryPrinterConnect: fromPrint = " + fromPrint);
        if (printer == null || !checkPrinterInstanceMatchesWithType(printer, printerType))
            printer = PrinterManager.getPrinter(weakCtx.get(), printerType);
        if (printer != null) {
            printer.setListener(this);
            try {
                printer.connect();
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "109 - Error in printer", Log.getStackTraceString(e), true);
                LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showPrinterReconnectDialog(fromPrint, printerType);
                    }
                });
            }
        }
    }

    /**
     * Retry calls tryPrinterConnect straight from the click handler, so it runs on the UI thread.
     * Cancel hides the progress dialog and ends a print-originated transaction; exceptions there
     * are swallowed so the dialog still closes.
     */
    private void showPrinterReconnectDialog(boolean fromPrint, PrinterType printerType) {
        if (weakCtx.get() != null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme);
            builder.setMessage(printer.getConnectionErrorMessage())
                    .setTitle(R.string.printer_connectiong_failed_title)
                    .setCancelable(false)
                    .setNeutralButton(Utils.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tryPrinterConnect(fromPrint, printerType);
                        }
                    })
                    .setNegativeButton(Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                ProgressDialogs.getInstance().dissmiss();
                                if (fromPrint) {
                                    mView.finishTransaction();
                                }
                            } catch (Exception ex) {
                            }
                            dialog.cancel();
                        }
                    });
            Log.d(TAG, "showPrinterReconnectDialog: orientation = " + PreferenceManager.getScreenOrientation());
            // Only in landscape does the dialog offer an option that stores the no_printer string
            // as the model for both roles.
            if (PreferenceManager.getScreenOrientation() != null && PreferenceManager.getScreenOrientation().equalsIgnoreCase("Landscape")) {
                builder.setPositiveButton(Utils.getString(R.string.no_printer), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ProgressDialogs.getInstance().dissmiss();
                        PreferenceManager.setPrinterModel(Utils.getString(R.string.no_printer), PrinterType.RECEIPT);
                        PreferenceManager.setPrinterModel(Utils.getString(R.string.no_printer), PrinterType.TICKET);
                        dialog.cancel();
                    }
                });
            }

            AlertDialog alert = builder.create();
            // The dialog is skipped when the activity is finishing.
            if (!Utils.isActivityFinishing(weakCtx.get())) {
                alert.show();
            }
        }
    }

    /**
     * Hands camera-scan results to the scanner; returns false when there is no scanner.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: start");
        return scanner != null && scanner.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * For a non-cashout print whose description contains "malformed", the data is reprinted while
     * errorCount is below 4. A fresh print starts at 0, and the retries move it 0→1→2→3→4, so four
     * automatic retries happen and the fifth error shows the dialog. In the dialog, edit reopens
     * address setup with isTryAgain set, retry reprints the cash report, and cancel clears the
     * report and logs out.
     */
    @Override
    public void showPrintError(final PrintBusData data, boolean isReceipt) {
        Log.d(TAG, "showPrintError: message = " + (data != null ? data.message : "null"));
        if (data != null && data.from != null && !data.from.equalsIgnoreCase("cashout") && data.description != null &&
                data.description.toLowerCase().contains("malformed") && errorCount < 4) {
            Log.d(TAG, "showPrintError: malformed case");
            printReceipt(data.from, data.printData, true);
            errorCount++;
            return;
        }
        if (weakCtx.get() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme);
            builder.setMessage(printer.getPrintingErrorMessage())
                    .setTitle(R.string.printing_failed_dialog_title)
                    .setCancelable(false)

                    .setNegativeButton(Utils.getString(R.string.printer_edit), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            setPrinterAddress(false, isReceipt);
                            isTryAgain = true;
                        }
                    })
                    .setNeutralButton(Utils.getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Log.d(TAG, "onClick: retry");
                            ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                            printReceipt("cashout", mView.cashReport(), true);
                        }
                    })
                    .setPositiveButton(Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mView.clearCashReport();
                            dialog.cancel();
                            mView.logoutFromPage();
                        }
                    });

            AlertDialog alert = builder.create();
            if (!Utils.isActivityFinishing(weakCtx.get())) {
                alert.show();

                String printerModel = PreferenceManager.getPrinterModel(isReceipt ? PrinterType.RECEIPT : PrinterType.TICKET);
                // Edit is hidden for the exact model string "Epson".
                if (printerModel.equals("Epson")) {
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Unlike the other payment calls, this one does not create the device, so onCreate must have
     * run.
     */
    @Override
    public PaymentDeviceList getPaymentDeviceList() {
        return paymentDevice.getPaymentDeviceList();
    }

    /**
     * Creates the payment device lazily before voiding.
     */
    @Override
    public void voidFailedTransactions(String saleToPOIData) {
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.voidFailedTransactions(saleToPOIData);
    }

    public boolean isPrinterDialogShowing() {
        return printerDialog != null && printerDialog.isShowing();
    }

    /**
     * Each of these payment entry points creates the device lazily before delegating.
     */
    public void getStoreAndFwdTxns() {
        Utils.addTransactionLog("getStoreAndFwdTxns: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.getStoreAndFwdTxns();
    }

    public void syncStoreAndFwd() {
        Utils.addTransactionLog("syncStoreAndFwd: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.syncStoreAndFwd();
    }

    public void getAuthNumber(String jsonResponse) {
        Utils.addTransactionLog("getAuthNumber: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.getAuthNumber(jsonResponse);
    }

    public void checkDeviceStatus() {
        Utils.addTransactionLog("checkDeviceStatus: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.checkDeviceStatus();
    }

    public void playerCardScan() {
        Utils.addTransactionLog("playerCardScan: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.getCardData();
    }

    public void walletNfcScan() {
        Utils.addTransactionLog("walletNfcScan: triggered", TAG);
        PaymentDevice walletDevice = getWalletNfcDevice();
        if (walletDevice != null) {
            walletDevice.getCardData();
        }
    }

    public boolean supportsWalletNfc() {
        PaymentDevice walletDevice = getWalletNfcDevice();
        return walletDevice != null && walletDevice.supportsWalletNfc();
    }

    /**
     * Uses the current device when it is an AdyenPayment and the SafeTix-on-this-device preference
     * is off; otherwise uses the shared ZebraPayPrintAPI bound to the current context.
     */
    private PaymentDevice getWalletNfcDevice() {
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        if (paymentDevice instanceof AdyenPayment && !PreferenceManager.getSafeTixOnThisDevice()) {
            return paymentDevice;
        }

        ZebraPayPrintAPI zebraWallet = ZebraPayPrintAPI.getInstance();
        zebraWallet.bindContext(weakCtx.get());
        return zebraWallet;
    }

    /**
     * Creates the payment device lazily before checking the transaction status.
     */
    public void checkTxnStatus() {
        Utils.addTransactionLog("checkTxnStatus: triggered", TAG);
        if (paymentDevice == null) {
            paymentDevice = createAndInitPaymentDevice();
        }
        paymentDevice.checkTxnStatus();
    }


}
