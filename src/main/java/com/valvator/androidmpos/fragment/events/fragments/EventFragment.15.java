package com.valvator.androidmpos.fragment.events.fragments;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.database.manager.TableXactionAudit;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.transaction.AdtSales;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.PaymentAPI;
import com.valvator.androidmpos.payment.PaymentApiManager;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventFragment extends Fragment implements
        ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private boolean isTryAgain = false;
    private static final String TAG = EventFragment.class.getSimpleName();
    private List<com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel fvDetailVehicle;
    private String PrintEventTicketOut;
    protected WeakReference<Context> weakCtx;

    private Validation validation;
    private TransactionController xActionCtrl;
    private ViewPager viewPager;
    private FragmentAdapter adapter;
    private EventTransaction eventTransaction;
    private StringBuilder monthlyParkerIds;
    private ReservationController reservationController;
    private RecyclerView rvFvMonitor;
    private String CCEncrypted = "";
    private String cardType = "";
    private String currentPaymentOrderNum = "";
    private int SALES_POS = 0;
    private int VALIDATION_POS = 0;
    private boolean isSalesAllowed = false;
    private String scannedReservation = "0";
    private String scannedPlayerCard = "0";
    private boolean isRePrint = false;
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);
    private AtomicBoolean isPrintInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private String ccLastTransactionId = null;
    
    
    
    private void addSalesAndValidationForPass(int validationID, String reservationID, boolean isMultiple) {
        Log.d(TAG, "addSalesAndValidationForPass: \n" +
                "validationId = " + validationID + ", \n" +
                "reservationId = " + reservationID + ", \n" +
                "isMultiple = " + isMultiple);

        // With multiple passes, the success screen is shown before the items are applied.
        if (isMultiple) {
            showSuccessFragment();
        }
        // A validationID of 0 means no validation, so nothing is added.
        if (validationID != 0) {
            if (reservationController.isEventMultipleValidation()) {

                // The page at VALIDATION_POS must be FragmentMultipleValidation when multiple
                // validation is on, and FragmentValidation otherwise, or the cast fails.
                FragmentMultipleValidation fMV = (FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS);
                fMV.updateValidationOnReservation(validationID, reservationID, null);
            } else {
                FragmentValidation fV = (FragmentValidation) adapter.instantiateItem(viewPager, VALIDATION_POS);
                fV.updateValidationOnReservation(validationID, null);
            }
            Exceptions exception = DBManager.getInstance().getExceptions(validationID);
            // A sales item is added only when sales are allowed and the validation's exception row
            // names a non-empty sales item id.
            if (isSalesAllowed && exception != null && !exception.getSalesItemId().isEmpty()) {
                FragmentSales fS = (FragmentSales) adapter.instantiateItem(viewPager, SALES_POS);
                fS.updateSalesItemOnReservation(Utils.tryParseInt(exception.getSalesItemId()), reservationID, null);
            }
        }
    }

    /**
     * shows success fragment
     */
    private void showSuccessFragment() {
        Log.d(TAG, "showSuccessFragment: start");
        if (handleFvSuccessfulTransaction()) {
            // The flag is cleared on both paths. compareAndSet(true, false) does nothing when it
            // is already false.
            reservationInProgress.compareAndSet(true, false);
            ProgressDialogs.getInstance().dissmiss();
            return;
        }
        vibrateAndAlert();
        fvProcessingUnseenVehicle = false;
        if (EventFragment.this.isAdded() && EventFragment.this.getActivity() != null) {
            Utils.addExceptionToLocalTable("Scan data received -success", "Scan cycle", getClass().getSimpleName(), false);
            Utils.showSuccessFragment(EventFragment.this.getChildFragmentManager().beginTransaction());
            ProgressDialogs.getInstance().dissmiss();
        }
        reservationInProgress.compareAndSet(true, false);
    }

    private FvVehicleUiModel fvSelectedVehicle;
    private FvVehicleUiModel fvTransactionVehicle;
    private boolean fvDetailPanelDismissed = true;
    private boolean fvProcessingUnseenVehicle = false;
    private boolean fvPendingReturnToMonitor = false;
    private int fvProcessingMode = 0;
    private final Handler fvMainHandler = new Handler(Looper.getMainLooper());
    private final FvMqttClient fvMqttClient = new FvMqttClient();

    private boolean handleFvSuccessfulTransaction() {
        FvVehicleUiModel targetVehicle = getActiveFvVehicle();
        // Returning false sends showSuccessFragment down the normal success path. This happens
        // when there is no monitor list, no active FV vehicle, or an unseen vehicle being
        // processed.
        if (rvFvMonitor == null || targetVehicle == null || fvProcessingUnseenVehicle) {
            return false;
        }
        targetVehicle.setPaid(true);
        targetVehicle.setProcessed(true);
        // Mode 2 is the one labelled "Prepaid: Automatic". Only it plays the paid-detection alert
        // and returns to the monitor without delay.
        if (fvProcessingMode == 2) {
            playPaidDetectionAlert();
        }
        fvMqttClient.publishDetectionOutcome(targetVehicle.getEncounterId(), targetVehicle.getPlate(), true);
        // A reservation counts only when the text is non-empty and not "0". It picks both the
        // source label and the event type sent to the server.
        boolean hasReservation = Utils.checkStringNotEmpty(scannedReservation) && !"0".equals(scannedReservation);
        if (hasReservation) {
            targetVehicle.setReservationId(scannedReservation);
        }
        // This must follow setReservationId, because the queue check reads the reservation from
        // the vehicle.
        ensureFvReservationTransactionQueued(targetVehicle);
        String sourceName = fvProcessingMode == 2
                ? "Prepaid: Automatic"
                : (hasReservation ? "Prepaid: Manual" : "Manual Payment");
        String eventType = fvProcessingMode == 2
                ? "automatic_reservation_validated"
                : (hasReservation ? "manual_reservation" : "payment");
        publishFvServerStatus(targetVehicle, sourceName, eventType);
        Utils.addActivityLog("fv auto process success: encounter=" + targetVehicle.getEncounterId()
                + ", reservationId=" + targetVehicle.getReservationId()
                + ", processingMode=" + fvProcessingMode
                + ", plate=" + targetVehicle.getPlate(), "FV_DIAG");
        final com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel completedVehicle = targetVehicle;
        if (fvProcessingMode == 1) {
            vibrateAndAlert();
            if (EventFragment.this.isAdded() && EventFragment.this.getActivity() != null) {
                Utils.addExceptionToLocalTable("Scan data received -success", "Scan cycle", getClass().getSimpleName(), false);
                Utils.showSuccessFragment(EventFragment.this.getChildFragmentManager().beginTransaction());
            }
            // Mode 1 leaves the success screen up for 1400 ms before switching back to the
            // monitor. The vehicle is captured in a final local for the lambda.
            fvMainHandler.postDelayed(() -> returnToFvMonitorAfterSuccess(completedVehicle), 1400);
        } else {
            returnToFvMonitorAfterSuccess(completedVehicle);
        }
        return true;
    }

    private void returnToFvMonitorAfterSuccess(com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel completedVehicle) {
        fvPendingReturnToMonitor = true;
        fvDetailPanelDismissed = true;
        setMonitorPageVisible(true);
        fvProcessingUnseenVehicle = false;
        fvSelectedVehicle = null;
        fvDetailVehicle = null;
        renderVehicleMonitorList();
    }

    private void ensureFvReservationTransactionQueued(FvVehicleUiModel vehicle) {
        String reservationId = vehicle.getReservationId();
        // Nothing is queued without a real reservation id.
        if (!Utils.checkStringNotEmpty(reservationId) || "0".equals(reservationId)) {
            return;
        }
        String existingXactionId = DBManager.getInstance().getXactionId(reservationId);
        // A reservation that already has a transaction id other than "0" is skipped. A repeated
        // success for it does not persist a second transaction.
        if (Utils.checkStringNotEmpty(existingXactionId) && !"0".equals(existingXactionId)) {
            Utils.addActivityLog("fv transaction sync skipped: reservationId=" + reservationId
                    + ", existingXactionId=" + existingXactionId, "FV_DIAG");
            return;
        }
        // saveAccountCardScan works from scannedReservation, so it is pointed at this vehicle's
        // reservation first.
        if (!reservationId.equals(scannedReservation)) {
            scannedReservation = reservationId;
        }
        saveAccountCardScan();
        Utils.addActivityLog("fv transaction sync queued: reservationId=" + reservationId
                + ", encounter=" + vehicle.getEncounterId(), "FV_DIAG");
    }

    /**
     * Returns the first vehicle in list order that is not processed, skipped or paid, or null when
     * none qualify.
     */
    private FvVehicleUiModel findNextUnprocessedVehicle() {
        for (FvVehicleUiModel candidate : fvAllVehicles) {
            if (!candidate.isProcessed() && !candidate.isSkipped() && !candidate.isPaid()) {
                return candidate;
            }
        }
        return null;
    }

    private void vibrateAndAlert() {
        if (weakCtx.get() != null) {
            MediaPlayer mp;
            mp = MediaPlayer.create(weakCtx.get().getApplicationContext(), R.raw.beep);
            Log.d(TAG, "vibrateAndAlert: mp = " + mp);
            // MediaPlayer.create returns null when the player cannot be prepared. The beep is then
            // skipped, but the 200 ms vibration still runs.
            if (mp != null) {
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(TAG, "onCompletion: mp = " + mp);
                        if (mp != null) {
                            // A new player is created per call, so each one releases itself here
                            // once playback ends.
                            mp.release();
                        }
                    }
                });
                mp.start();
            }

            Vibrator vibrator = (Vibrator) weakCtx.get().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    private void saveAccountCardScan() {
        Utils.addTransactionLog("saveAccountCardScan: start", TAG);

        // Reservation and daily-use updates read the current sequence number, so they must run
        // before incrementMachineSeqNum at the end of this method.
        updateDailyUseAndXaction();
        SaveTransaction("", 0);
        long transactionId = DBManager.getInstance().createTransaction(eventTransaction);
        bindFvPersistedTransaction(transactionId);

        saveAdtsales(transactionId);

        // With multiple validation, each selected pass gets its own entry status. Otherwise only
        // the single scanned reservation does.
        if (reservationController.isEventMultipleValidation()) {
            saveSelectedValidations(transactionId);
        } else {
            insertResEntryStatus();
        }
        insertPlayerCardEntryStatus();
        xActionCtrl.saveXaction(transactionId);
        incrementMachineSeqNum();
    }

    private void saveAndSyncTransaction() {
        Utils.addTransactionLog("saveAndSyncTransaction: start", TAG);
        // The retry state is reset only after a reprint.
        if (isRePrint) {
            resetTryAgain();
        }
        refreshFragments();
    }

    /**
     * <p>
     * Insert player card reservation entry status
     */
    private void insertPlayerCardEntryStatus() {
        Log.d(TAG, "insertPlayerCardEntryStatus: start");
        /** Player card related **/
        if (!scannedPlayerCard.equals("0")) {
            Utils.addTransactionLog("insertPlayerCardEntryStatus: reservationID = " + scannedPlayerCard, TAG);
            insertReservationStatus(scannedPlayerCard, "ENTRY");
        }
    }

    /**
     * <p>
     * Insert reservation entry status
     */
    private void insertResEntryStatus() {
        Log.d(TAG, "insertResEntryStatus: start");
        if (!scannedReservation.equals("0")) {
            Utils.addTransactionLog("insertEntryStatus: scannedReservation = " + scannedReservation, TAG);
            insertReservationStatus(scannedReservation, "ENTRY");
        }
    }

    private void updateDailyUseAndXaction() {
        // "0" is the no-reservation value for scannedReservation and scannedPlayerCard throughout.
        if (!scannedReservation.equalsIgnoreCase("0")) {
            DBManager.getInstance().updateXactionId(getCurrentMachineSeqNum(), scannedReservation);
        }
        // The empty check matters because "".split(",") yields one empty element, which would call
        // updateDailyUse(""). "12,15" updates ids "12" and "15".
        if (!monthlyParkerIds.toString().isEmpty()) {
            String[] ids = monthlyParkerIds.toString().split("\\,");
            for (String id : ids) {
                DBManager.getInstance().updateDailyUse(id);
            }
        }
    }

    private void saveSelectedValidations(long id) {
        Log.d(TAG, "saveSelectedValidations: id = " + id);

        List<GetSelectedValidation> selectedValidationList = validation.getValidationList();
        // A null selection list stores nothing. Each selection is stamped with the new transaction
        // id before insert.
        if (selectedValidationList != null) {
            for (GetSelectedValidation selectedValidation : selectedValidationList) {
                selectedValidation.setxActionId(id);
                DBManager.getInstance().insertSelectedValidations(selectedValidation);

                // A selection with a pass used is linked to the current sequence number and marked
                // ENTRY.
                if (selectedValidation.getPassUsed() != null && !selectedValidation.getPassUsed().isEmpty()) {
                    Utils.addTransactionLog("saveSelectedValidations: reservationID = " + selectedValidation.getPassUsed(), TAG);
                    DBManager.getInstance().updateXactionId(getCurrentMachineSeqNum(), selectedValidation.getPassUsed());
                    insertReservationStatus(selectedValidation.getPassUsed(), "ENTRY");
                }
            }
        }
    }


    private void saveAdtsales(long id) {
        // Each added sale is stamped with the new transaction id before insert. A null or empty
        // list stores nothing.
        if (validation.getAdtSales() != null && !validation.getAdtSales().isEmpty()) {
            for (AdtSales sales : validation.getAdtSales()) {
                sales.setTransactionId(id);
                DBManager.getInstance().insertAdtSales(sales);
            }
        }
    }

    private void transactionSavetoDB() {
        updateDailyUseAndXaction();
        long transactionId = DBManager.getInstance().createTransaction(eventTransaction);
        bindFvPersistedTransaction(transactionId);
        Log.d(TAG, "transactionSavetoDB: transaction saved, its id is " + transactionId + ", isPrintInProgress = " + isPrintInProgress.get());
        Utils.addTransactionLog("transactionSavetoDB: transaction saved, its id is " + transactionId + ", isPrintInProgress = " + isPrintInProgress.get(), TAG);
        // The failure record is cleared only for a stored row (id above 0) that has encrypted card
        // data and a pending order number. Cash or scan-only saves leave failure records
        // untouched.
        if (transactionId > 0) {
            if (eventTransaction != null && Utils.checkStringNotEmpty(eventTransaction.getCCEncrypted())
                    && Utils.checkStringNotEmpty(currentPaymentOrderNum)) {

                // card payment persisted: clear its failure record when void is enabled
                PaymentAPI paymentApi = PaymentApiManager.getPaymentApi();
                if (paymentApi != null) {

                    if (paymentApi.isVoidEnabled()) {
                        TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
                        tablePaymentFailure.updateFailure(currentPaymentOrderNum.replace("-", ""));
                        // Clearing the order number keeps a later save from clearing the same
                        // failure record again. It is cleared only when void is enabled.
                        currentPaymentOrderNum = "";
                    }
                }
            }
        }

        saveAdtsales(transactionId);

        if (reservationController.isEventMultipleValidation()) {
            saveSelectedValidations(transactionId);
        } else {
            insertResEntryStatus();
        }

        insertPlayerCardEntryStatus();

        xActionCtrl.saveXaction(transactionId);
        incrementMachineSeqNum();
    }

    /**
     * The increment runs after saveXaction, so every reservation and pass tied to this save uses
     * the number before the bump. For example, seq 41 goes to the reservations and the preference
     * becomes 42.
     */
    private void incrementMachineSeqNum() {
        PreferenceManager.setMachineSeqNum(getCurrentMachineSeqNum() + 1);
        Utils.addTransactionLog("Machine sequence number incremented after transaction persistence", TAG);
    }

    private void bindFvPersistedTransaction(long persistedTransactionId) {
        // Binding needs a stored row (id above 0), an FV vehicle and a transaction. The vehicle is
        // bound by machine id and sequence number, not by the row id.
        if (persistedTransactionId > 0 && fvTransactionVehicle != null && eventTransaction != null) {
            fvTransactionVehicle.bindTransaction(eventTransaction.getMachineId(), eventTransaction.getMachineSequenceNumber());
        }
    }


    private void processResultsComplete(PaymentResponse response) {

        // Locking on the fragment makes the duplicate check and the update of ccLastTransactionId
        // one step for every caller that locks the same fragment. Two responses cannot both pass
        // the check before the last id is stored.
        synchronized (this) {

            Log.d(TAG, "processResultsComplete: start");
            Utils.addTransactionLog("processResultsComplete: start", TAG);

            CreditCardDetails creditCardDetails = response.creditCardDetails;
            ProgressDialogs.getInstance().dissmiss();
            String ccTxnId = creditCardDetails.getOrderNumber();
            // A successful response counts as a duplicate when its order number is null or equals
            // the last one seen, ignoring case. Failed responses never reach this block.
            // ccLastTransactionId starts null, so the first success with a real order number
            // passes.
            if (creditCardDetails.isStatus() && (ccTxnId == null || ccTxnId.equalsIgnoreCase(ccLastTransactionId))) {
                refreshFragments();
                blockLayoutActive(false);
                Utils.addExceptionToLocalTable("Credit card transaction failed", "Credit card cycle", "duplicate transaction blocked for ccTxnId=" + ccTxnId, true);
                // Audit and failure keys drop hyphens, so "12-34" is stored as "1234".
                // insertFailure, updateFailure and the audit rows must all use the same stripped
                // form to match.
                new TableXactionAudit().updateAuditOnResponse(creditCardDetails.getOrderNumber().replace("-", ""), creditCardDetails.getResponseCode(), "DUPLICATE");
                System.out.println("duplicate transaction blocked");
                return;
            }
            /***  Check that the transaction status is 'success' */
            ccLastTransactionId = ccTxnId;
            if (creditCardDetails.isStatus()) {

                new TableXactionAudit().updateAuditOnResponse(creditCardDetails.getOrderNumber().replace("-", ""), creditCardDetails.getResponseCode(), "SUCCESS");
                Utils.addExceptionToLocalTable("Credit card transaction SUCCESS", "Credit card cycle", getClass().getSimpleName(), false);
                /*** transaction status is 'success' ***/
                cardType = creditCardDetails.getCardType();
                CCEncrypted = creditCardDetails.getCCEncrypted();

                currentPaymentOrderNum = creditCardDetails.getOrderNumber();

                Utils.showSuccessFragment(getChildFragmentManager().beginTransaction());
                showLicenceDialog("SaveTransactionCredit");

            } else {

                new TableXactionAudit().updateAuditOnResponse(creditCardDetails.getOrderNumber().replace("-", ""), creditCardDetails.getResponseCode(), "FAILED");
                Utils.addExceptionToLocalTable("Credit card transaction failed", "Credit card cycle", getClass().getSimpleName(), true);
                Utils.showFailureFragment(getChildFragmentManager().beginTransaction(), creditCardDetails.getErrorMessage());
                // we need to check if void is enabled for this vendor or not and CREATE A VOID LOG for this failure
                PaymentAPI paymentApi = PaymentApiManager.getPaymentApi();
                if (paymentApi != null) {
                    if (paymentApi.isVoidEnabled()) {
                        TablePaymentFailure tablePaymentFailure = new TablePaymentFailure();
                        tablePaymentFailure.insertFailure(creditCardDetails.getOrderNumber().replace("-", ""), creditCardDetails.getErrorMessage(), creditCardDetails.getAuthAmount());
                    }
                }
                // The fragments refresh only when the response message is not "failure", ignoring
                // case. The layout is unblocked either way.
                if (!response.message.equalsIgnoreCase("failure"))
                    refreshFragments();
                blockLayoutActive(false);
            }
        }
    }

    private void ShowPrinterError(PrintBusData data) {
        Utils.addTransactionLog("ShowPrinterError: data.from=" + data.from + " data.message =" + data.message, TAG);
        // Both in-progress flags are cleared so a retry or a new payment can start while the
        // dialog is up.
        isPrintInProgress.compareAndSet(true, false);

        creditProcessingInProgress.compareAndSet(true, false);
        boolean isIntermec = Utils.isThisIntermec(PrinterType.RECEIPT);
        String printerMake = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setMessage(Utils.getString(isIntermec ? R.string.print_failed : R.string.print_failed_pair))
                .setTitle(R.string.printing_failed_dialog_title)
                .setCancelable(false)
                .setNeutralButton(Utils.getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isTryAgain = true;
                        // For SkiData, the stored ticket text is sent straight to the receipt
                        // printer again with the retry flag set.
                        if (reservationController.isSkiData()) {
                            ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
                            DeviceManager.getInstance().printReceiptTicket("PrintEventTicketDirect", PrintEventTicketOut, isTryAgain, false, PrinterType.RECEIPT);
                            return;
                        }
                        // A failed reprint reloads the previous transaction. Any other source
                        // resumes printing from where it failed.
                        if (data.from.equalsIgnoreCase("reprint")) {
                            getPrevTransaction(true);
                        } else {
                            continuePrinting(data.from);
                        }
                    }
                })
                .setNegativeButton(Utils.getString(R.string.printer_edit), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        isTryAgain = true;
                        DeviceManager.getInstance().setPrinterAddress(true, true);

                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        updateSpaceCount(-1, 0);

                        // Cancelling still saves and syncs, so the sale is kept without a printed
                        // receipt. The success screen is skipped only for reprints.
                        saveAndSyncTransaction();

                        dialog.cancel();
                        if (!data.from.equalsIgnoreCase("reprint"))
                            showSuccessFragment();
                    }
                });

        AlertDialog printerFailedDialog = builder.create();
        // Showing a dialog on a finishing activity throws, so it is skipped then.
        if (!Utils.isActivityFinishing(getActivity())) {
            printerFailedDialog.show();
            // getButton returns the button only after show(). Epson and Intermec receipt printers
            // hide the printer-edit option.
            if (printerMake.equals("Epson") || isIntermec) {
                Button negativeButton = printerFailedDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setVisibility(View.GONE);
            }
        }
    }

}
