package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.database.manager.TableXactionAudit;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.payment.PaymentAPI;
import com.valvator.androidmpos.payment.PaymentApiManager;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

 public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView
        ,TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback

{

    private static final String TAG;
    private int printSetting;
    private Map<String, String> barcodeMap;
    protected WeakReference<Context> weakCtx;
    private int SALES_POS = 0, VALIDATION_POS = 0, VIP_POS = -1;
    private Validation validation;
    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private TransactionController xActionCtrl;
    private ReservationController reservationController;
    private MainActivityCallBack callBack;
    private boolean isSalesAllowed = false, isVipEnabled;
    private String currentFrom = "";

    private TextView txtAmount;
    private RecyclerView rvFvMonitor;
    private FvVehicleUiModel fvSelectedVehicle;
    private boolean fvPendingReturnToMonitor = false;

    private EventTransaction eventTransaction;

    private StringBuilder monthlyParkerIds;
    private StringBuilder accountResIds;
    private String tempResId;
    private String CCEncrypted = "";
    private String cardType = "";
    private String currentPaymentOrderNum = "";
    private String scannedReservation = "0";
    private String scannedPlayerCard = "0";
    private boolean isTryAgain = false;
    private boolean isRePrint = false;
    private Semaphore printLock = new Semaphore(1);
    private Semaphore printPaymentCallBackLock = new Semaphore(1);

    private AtomicBoolean creditTxnInProgress = new AtomicBoolean(false);
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);
    private AtomicBoolean isPrintInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);

    /**
     * Clears all per-sale scan, payment and print state so the next sale starts clean. The
     * in-progress flags are reset here as well as by their own handlers.
     */
    private void refreshFragments() {
        scannedReservation = "0";
        clearPassScanDisablement();
        scannedPlayerCard = "0";
        monthlyParkerIds = new StringBuilder();
        accountResIds = new StringBuilder();
        resetAndEventSwitch();
        validation.initialize();
        barcodeMap = new HashMap<>();
        tempResId = null;
        resetTryAgain();
        refreshSelectableLists();
        if (isSalesAllowed)
            validation.resetSaleAmount();
        validation.setInitialAmount();
        // compareAndSet(true, false) leaves a flag that is already false untouched.
        reservationInProgress.compareAndSet(true, false);
        isPrintInProgress.compareAndSet(true, false);
        creditTxnInProgress.compareAndSet(true, false);
        creditProcessingInProgress.compareAndSet(true, false);
        setEtScanFocus();
        ParkonectController.getInstance().reset();
        // Returns to the vehicle monitor only when a return was requested and the monitor view
        // exists.
        if (fvPendingReturnToMonitor && rvFvMonitor != null) {
            fvPendingReturnToMonitor = false;
            setMonitorPageVisible(true);
            renderVehicleMonitorList();
            if (fvSelectedVehicle != null) {
                bindVehicleMonitorDetails(fvSelectedVehicle);
            }
        }
    }

    private void refreshSelectableLists() {
        // Called during resets that can run before the pager and adapter exist. In that case there
        // is nothing to refresh.
        if (adapter == null || viewPager == null || validation == null) {
            return;
        }
        // instantiateItem returns the page fragment already held by the adapter at that position.
        // The cast depends on the event's multiple-validation setting.
        if (VALIDATION_POS >= 0) {
            if (!reservationController.isEventMultipleValidation())
                ((FragmentValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
            else
                ((FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
        }
        // VIP_POS starts at -1, so the VIP page is touched only when VIP is enabled.
        if (isVipEnabled) {
            ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
        }
        if (isSalesAllowed) {
            ((FragmentSales) adapter.instantiateItem(viewPager, SALES_POS)).refreshSalesList();
        }
    }

    /**
     * Lists are not refreshed while a reservation, print or card payment is running. That keeps
     * the lists unchanged mid-sale.
     */
    private void refreshSelectableListsIfIdle() {
        if (!isAdded()
                || validation == null
                || !validation.checkForRefresh()
                || reservationInProgress.get()
                || isPrintInProgress.get()
                || creditTxnInProgress.get()
                || creditProcessingInProgress.get()) {
            return;
        }
        refreshSelectableLists();
        setEtScanFocus();
    }

    /**
     * Same idle check as refreshSelectableListsIfIdle, but it refreshes only the sales page after
     * a sync.
     */
    private void refreshSalesListAfterSync() {
        if (!isAdded() || adapter == null || viewPager == null || !isSalesAllowed
                || reservationInProgress.get()
                || isPrintInProgress.get()
                || creditTxnInProgress.get()
                || creditProcessingInProgress.get()) {
            return;
        }
        ((FragmentSales) adapter.instantiateItem(viewPager, SALES_POS)).refreshSalesListForSync();
    }

    /**
     * Setting isTryAgain keeps continuePrinting from saving the transaction a second time. A
     * "reprint" source or the flag prints the last stored receipt instead.
     */
    public void RePrint(boolean isRePrint) {
        Log.d(TAG, "RePrint: isRePrint = " + isRePrint);
        Utils.addTransactionLog("RePrint: isReprint=" + isRePrint, TAG);
        this.isRePrint = isRePrint;
        isTryAgain = true;
        if ((Utils.checkStringNotEmpty(currentFrom) && currentFrom.equalsIgnoreCase("reprint")) || isRePrint) {
            getPrevTransaction(false);
        } else if (Utils.checkStringNotEmpty(currentFrom)) {
            continuePrinting(currentFrom);
        }
    }

    private void continuePrinting(String from) {
        // Both guards must pass before anything runs. A second tap or a duplicate callback while a
        // print is running falls through and does nothing.
        if (isPrintInProgress.compareAndSet(false, true) && printLock.tryAcquire()) {
            try {
                blockLayoutActive(true);
                Log.d(TAG, "ForPrinting: start from = " + from + ", isPrintInProgress = " + isPrintInProgress.get() + ", isTryAgain = " + isTryAgain);
                Utils.addTransactionLog("ForPrinting: from = " + from + ", isPrintInProgress = " + isPrintInProgress.get() + ", isTryAgain = " + isTryAgain, TAG);
                currentFrom = from;
                String printerOut = null;
                switch (from) {
                    case "SaveTransactionCredit":
                        // A retry (isTryAgain) only rebuilds the receipt. Saving again would write
                        // the same transaction twice.
                        if (!isTryAgain) {
                            SaveTransaction(CCEncrypted, Utils.CardType(cardType));
                            transactionSavetoDB();

                        }
                        printerOut = createPrinterData(eventTransaction);
                        break;

                    case "SaveTransactionReservation":
                        if (!isTryAgain) {
                            SaveTransaction("", 0);
                            transactionSavetoDB();
                        }
                        printerOut = createPrinterData(eventTransaction);
                        break;

                    case "SaveTransactionScan":
                        if (!isTryAgain) {
                            saveAccountCardScan();
                        }
                        // Scan receipts print only when PrintReceiptOnReservationScan is "1".
                        // Otherwise the sale is completed here, and printerOut stays null so the
                        // print branch below is skipped.
                        if (DBManager.getInstance().getSettingsValue("PrintReceiptOnReservationScan").equalsIgnoreCase("1")) {
                            printerOut = createPrinterData(eventTransaction);
                        } else {
                            updateSpaceCount(-1, 0);
                            showSuccessFragment();
                            refreshFragments();
                            ProgressDialogs.getInstance().dissmiss();
                        }
                        break;
                }

                // A null printerOut means no print is wanted. A blank string means the receipt
                // layout produced nothing, so the sale is reset instead of printing.
                if (printerOut != null && printerOut.trim().isEmpty()) {
                    showReceiptFormatNotAvaiable();
                    refreshFragments();
                    return;
                }


                // The stored JSON is what RePrint later deserializes. It is written only on the
                // first attempt, so a retry keeps the same stored receipt.
                if (!isTryAgain) {
                    PreferenceManager.setLastReceipt(MposApp.getGson().toJson(eventTransaction));
                }


                // With network and SkiData the ticket goes out through the activity callback and
                // no local receipt prints. currentFrom is switched so later print results are
                // routed to the PrintEventTicketDirect branch.
                if (Utils.isNetworkAvailable() && reservationController.isSkiData()) {
                    currentFrom = "PrintEventTicketDirect";
                    callBack.reqPrintEventTicketDirect(eventTransaction);
                    refreshFragments();
                } else {
                    Log.d(TAG, "ForPrinting: printerOut = " + printerOut);
                    if (printerOut != null) {
                        Log.d(TAG, "ForPrinting: totalAmount = " + validation.getTotalAmount() + ", printSetting = " + printSetting);
                        // Example: a reservation sale totalling 5.00 gives true, and a credit sale
                        // of any amount gives false.
                        boolean isPaidReservation = validation.getTotalAmount() > 0 && "SaveTransactionReservation".equals(from);
                        // Stays true when no receipt is sent to the printer
                        boolean skipPrint = true;

                        // Reprints always print and printSetting 1 always prints. printSetting 0
                        // prints only when the total is above zero, and any other printSetting
                        // never prints.
                        if (scanSettingFalse()) {
                            if (isRePrint) {
                                ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                                DeviceManager.getInstance().printReceiptTicket(from, printerOut, isTryAgain, false, PrinterType.RECEIPT);
                                skipPrint = false;
                            } else if ((printSetting == 1)) {
                                ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                                DeviceManager.getInstance().printReceiptTicket(from, printerOut, isTryAgain, isPaidReservation, PrinterType.RECEIPT);
                                skipPrint = false;
                            } else if (printSetting == 0) {
                                if (validation.getTotalAmount() > 0) {
                                    ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                                    DeviceManager.getInstance().printReceiptTicket(from, printerOut, isTryAgain, isPaidReservation, PrinterType.RECEIPT);
                                    skipPrint = false;
                                }
                            }
                        }
                        // With no print job there is no printer callback, so success is reported
                        // here directly. The callback semaphore is released first because
                        // fromCashoutPrint returns at once when its tryAcquire fails.
                        if (skipPrint) {
                            printPaymentCallBackLock.release();
                            blockLayoutActive(false);
                            PrintBusData printBusData = new PrintBusData();
                            printBusData.from = from;
                            printBusData.message = "success";
                            fromCashoutPrint(printBusData);
                        }
                        Log.d(TAG, "ForPrinting: skipPrint = " + skipPrint);
                    }


                }

            } catch (Exception ignored) {

            } finally {
                // Runs on every path, including the early return for a missing receipt format, so
                // the layout is never left blocked.
                printLock.release();
                blockLayoutActive(false);
            }
        }
    }

    private void showReceiptFormatNotAvaiable() {
        Utils.addTransactionLog("showReceiptFormatNotAvaiable: start", TAG);
        final AlertDialog.Builder Builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        String model = Utils.isThisIntermec(PrinterType.RECEIPT) ?
                "Intermec" : "Zebra";
        Builder.setMessage(String.format(Utils.getString(R.string.receipt_format_not_available), model))
                .setTitle(R.string.printing_failed_dialog_title)
                .setCancelable(false)
                .setNegativeButton(Utils.getString(R.string.bold_caps_ok), null);
        AlertDialog alert = Builder.create();
        if (Utils.isActivityFinishing(getActivity()))
            return;
        alert.show();
    }

    private String createPrinterData(EventTransaction searchReceiptTrans) {
        String printData = null;
        Log.d(TAG, "createPrinterData: tibaCredential = " + searchReceiptTrans.getTibaCredential());
        DBManager.getInstance().getSettingsValue("ZebraClaimCheck");
        if (!xActionCtrl.isCustomReceiptEnabled()) {
            printData = new PrintReceipt().PrintReceiptLocal(searchReceiptTrans, false, false);
        } else {
            printData = new PrintReceipt().getPrintOutReceipt(searchReceiptTrans, txtAmount.getText().toString());
        }

        Log.d(TAG, "createPrinterData: claimCheck = " + PreferenceManager.getClaimCheck());
        // The result of this comparison is not used.
        PreferenceManager.getClaimCheck().equalsIgnoreCase("Active");

        Log.d(TAG, "createPrinterData: printData = " + printData);

        return printData;
    }

    /**
     * True when print-on-scan is on, or when no account reservation, reservation or player card
     * was scanned. "0" means nothing was scanned.
     */
    private boolean scanSettingFalse() {
        return DBManager.getInstance().getSettingsValue("PrintReceiptOnReservationScan").equalsIgnoreCase("1")
                || (accountResIds.toString().isEmpty() && scannedReservation.equals("0") && scannedPlayerCard.equals("0"));
    }

    /**
     * Returns null and shows a dialog when no receipt has been stored. Digital-receipt mode
     * uploads a barcode instead of printing.
     */
    private EventTransaction getPrevTransaction(boolean isAnonymous) {
        Utils.addTransactionLog("getPrevTransaction: start", TAG);
        String lastReceipt = PreferenceManager.getLastReceipt();
        if (lastReceipt != null) {
            currentFrom = "reprint";
            EventTransaction transaction = MposApp.getGson().fromJson(lastReceipt, EventTransaction.class);
            if (!xActionCtrl.isDigitalReceipt()) {
                ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                String printerOut = new PrintReceipt().PrintReceiptLocal(transaction, isRePrint, false);
                DeviceManager.getInstance().printReceiptTicket("reprint", printerOut, isAnonymous, false, PrinterType.RECEIPT);
            } else {
                ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.generating_receipt));
                String barcode = new PrintReceipt().getDigitalReceipt(transaction);
                xActionCtrl.uploadDigitalReceipt(barcode);
            }
            return transaction;
        } else {
            Utils.showDialogTitle(getActivity(), Utils.getString(R.string.no_receipt_to_reprint), null);
        }

        return null;
    }

    private void processCreditCardPayment() {
        // Guards against starting two payments at once. The flag is cleared on the bypass path,
        // when dispatch fails, and by refreshFragments.
        if (!creditTxnInProgress.compareAndSet(false, true)) {
            return;
        }

        try {
            blockLayoutActive(true);
            boolean isCCBypass = checkCCBypass();
            String creditCardDevice = PreferenceManager.getCreditCardDevice();
            // Bypass applies when all three payment settings are off or the chosen device is
            // "Credit Bypass". No card device is contacted then.
            int car = (isCCBypass || "Credit Bypass".equals(creditCardDevice)) ? 1 : 0;

            Log.d(TAG, "processCreditCardPayment: start, bypass=" + isCCBypass + ", creditCardDevice=" + creditCardDevice);
            Utils.addTransactionLog("processCreditCardPayment: start, bypass=" + isCCBypass + ", creditCardDevice=" + creditCardDevice, TAG);
            if (car == 1) {
                CCEncrypted = "0000:0000:0000:BYPASS:0";
                cardType = "8";
                showLicenceDialog("SaveTransactionCredit");
                // Bypass has no device callback to clear the flag, so it is cleared right after
                // the licence dialog is requested.
                creditTxnInProgress.compareAndSet(true, false);
            } else {
                Log.d(TAG, "processCreditCardPayment: else");
                Utils.addExceptionToLocalTable("Credit card transaction started", "Credit card cycle", getClass().getSimpleName(), false);
                ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.processing_payment));
                // Keeps the screen awake while the payment device is in use.
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                PaymentRequest paymentRequest = new PaymentRequest();
                paymentRequest.setTotalAmount(validation.getTotalAmount());
                paymentRequest.setOrderNumber(Utils.getOrderNumber());
                paymentRequest.setLotId(xActionCtrl.getLotId());
                // Kept so later payment events can be matched to this order.
                currentPaymentOrderNum = paymentRequest.getOrderNumber();

                // Audit and failure rows use the order number without dashes. For example,
                // "12-34-56" becomes "123456".
                String orderNo = paymentRequest.getOrderNumber().replace("-", "");
                new TableXactionAudit().insertInitializingAudit(orderNo);
                PaymentAPI paymentAPI = PaymentApiManager.getPaymentApi();
                // The failure row is written before startPayment. An interrupted payment then
                // leaves a record, but only when the payment API supports voids.
                if (paymentAPI != null && paymentAPI.isVoidEnabled()) {
                    new TablePaymentFailure().insertFailure(orderNo, "Payment started", String.valueOf(paymentRequest.getTotalAmount()));
                }

                DeviceManager.getInstance().startPayment(paymentRequest);
            }
        } catch (Exception e) {
            Log.e(TAG, "processCreditCardPayment failed before payment dispatch", e);
            ProgressDialogs.getInstance().dissmiss();
            creditTxnInProgress.compareAndSet(true, false);
            blockLayoutActive(false);
        }
    }

    private boolean checkCCBypass() {
        // getSettingsValue results are dereferenced, so each of these keys must return a non-null
        // value. All three must match for bypass.
        return (DBManager.getInstance().getSettingsValue("CCServerSideProcessing").equalsIgnoreCase("0") && DBManager.getInstance().getSettingsValue("LiveCCAuth").equalsIgnoreCase("0") && DBManager.getInstance().getSettingsValue("MPOSPaymentDevice").equalsIgnoreCase("None"));
    }

    // Print response callback
    public void fromCashoutPrint(PrintBusData data) {
        // A callback that arrives while another is being handled is dropped, not queued.
        if (!printPaymentCallBackLock.tryAcquire())
            return;
        try {


            Log.d(TAG, "fromCashoutPrint: Data = " + data);
            Utils.addTransactionLog("fromCashoutPrint: data.from=" + data.from + " data.message =" + data.message, TAG);
            String from = data.from;
            String status = data.message;

            ProgressDialogs.getInstance().dissmiss();

            if (from.isEmpty()) {
                ProgressDialogs.getInstance().dissmiss();
            } else if (from.equals("reprint")) {
                if (!status.equals("success")) {
                    ShowPrinterError(data);
                }
                ProgressDialogs.getInstance().dissmiss();
            } else if (from.equals("SaveTransactionCredit")) {
                ProgressDialogs.getInstance().dissmiss();
                if (status.equals("success")) {
                    showSuccessFragment();
                    // The one-second delay lets the success screen show before the space count
                    // drops and the sync starts.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateSpaceCount(-1, 0);
                            saveAndSyncTransaction();
                        }
                    }, 1000);
                } else {
                    ShowPrinterError(data);
                }
            } else if (from.equals("SaveTransactionReservation")) {
                ProgressDialogs.getInstance().dissmiss();
                if (status.equals("success")) {
                    showSuccessFragment();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            updateSpaceCount(-1, 0);
                            saveAndSyncTransaction();
                        }
                    }, 1000);
                } else {
                    if (isVipEnabled) {
                        ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
                    }
                    ShowPrinterError(data);
                }
            } else if (from.equals("SaveTransactionScan")) {
                ProgressDialogs.getInstance().dissmiss();
                if (status.equals("success")) {
                    showSuccessFragment();
                    // Without print-on-scan, continuePrinting has already updated the space count.
                    // Doing it again here would count the car twice.
                    if (DBManager.getInstance().getSettingsValue("PrintReceiptOnReservationScan").equalsIgnoreCase("1")) {
                        updateSpaceCount(-1, 0);
                        saveAndSyncTransaction();
                    }
                } else {
                    ShowPrinterError(data);
                }
            } else if (from.equals("PrintEventTicketDirect")) {
                ProgressDialogs.getInstance().dissmiss();
                if (status.equals("success")) {
                    vibrateAndAlert();
                    Utils.showSuccessFragment(getChildFragmentManager().beginTransaction());
                } else {
                    ShowPrinterError(data);
                }
            } else if (from.equals("disconnected")) {
                ProgressDialogs.getInstance().dissmiss();
                ShowPrinterError(data);
            } else {
                ProgressDialogs.getInstance().dissmiss();
                ShowPrinterError(data);
            }
        } catch (Exception ignored) {

        } finally {
            printPaymentCallBackLock.release();
        }
    }

    /**
     * Only "1" lets entry continue. "Too early" and "Too late" show a message, and any other value
     * is refused with no message.
     */
    boolean validateReservation() {
        String permission = reservationController.EventGraceHoursCheck(xActionCtrl.getEvent());
        switch (permission) {
            case "1":
                // Ok Continue
                return true;
            case "Too early":
                // Not yet grace time Message
                showFailureFragment(Utils.getString(R.string.entry_before));
                break;
            case "Too late":
                // Late Grace Entry Message
                showFailureFragment(Utils.getString(R.string.entry_after));
                break;
        }
        return false;
    }


}
