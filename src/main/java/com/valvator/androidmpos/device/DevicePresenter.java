/*
 * Declares, without implementing, a presenter for the device screen that is tied to an
 * ActivityView. Concrete subclasses supply Android lifecycle hooks, activity-result handling,
 * device scanning, payment start, printer setup and receipt printing, print error display, and
 * voiding of failed transactions. Callers hold this abstract type, so every operation listed here
 * must be provided by whichever subclass is used.
 */
package com.valvator.androidmpos.device;

import android.content.Intent;

import com.valvator.androidmpos.device.base.BasePresenter;
import com.valvator.androidmpos.enums.PairMode;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.model.defaults.PaymentDeviceList;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.printing.PrinterType;

/**
 * Typed on ActivityView, so a subclass can call the screen back to finish a transaction, log out,
 * or read and clear the cash report.
 */
public abstract class DevicePresenter extends BasePresenter<ActivityView> {

    public DevicePresenter() {

    }

    public abstract void onDestroy();

    public  abstract  void onResume();

    public  abstract  void onPause();

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean onActivityResult(int requestCode, int resultCode, Intent data);

    public  abstract PaymentDeviceList getPaymentDeviceList();

    public  abstract void startScan();

    public abstract void startPayment(PaymentRequest request);

    public abstract void onCreate(PrinterType printerType);

    public abstract void setPrinterAddress(boolean isTransaction, boolean isReceiptPrinter);

    public abstract void setPrinterAddress(boolean isTransaction, boolean isReceiptPrinter, PairMode pairMode);

    public abstract void printReceiptTicket(String from, String printOut, boolean tryingAgain, Boolean openCashDrawer, PrinterType printerType);

    public abstract void showPrintError(PrintBusData data, boolean isReceipt);

    public abstract void voidFailedTransactions(final String saleToPOIData);

}
