package com.valvator.androidmpos.fragment.events.fragments;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.event.CommonDialogDismissCallback;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.syncupdate.ReservationsSetting;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.axs.AxsError;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.seatgeek.model.SgError;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmError;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseError;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.LocalReservationScanPolicy;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pass scans walk a provider chain (Ticketmaster, AXS, Universe, SeatGeek, Galaxy, then
 * Parkonect). A disabled provider, or a provider failure whose error is not valid, hands the same
 * reservation to the next step. Provider results arrive through the callback interfaces below.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {
    private static final String TAG;
    /**
     * "0" means no reservation has been scanned yet in this cycle. Every provider entry point
     * refuses the scan while it holds anything else.
     */
    private String scannedReservation = "0";
    /**
     * A single permit guards the reservation scan. It is released only when it is fully taken, so
     * the count never rises above one.
     */
    private Semaphore resScanLock = new Semaphore(1);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private StringBuilder accountResIds;
    private StringBuilder monthlyParkerIds;
    private View fvMonitorPage;
    private TransactionController xActionCtrl;
    private Validation validation;
    private Map<String, String> barcodeMap;
    private String tempResId;
    private ReservationController reservationController;
    private boolean awaitingBalanceDueWarningAcknowledgement;
    private boolean passScanDisabledAfterBalanceWarning;
    private boolean walletTokenValidationActive = false;
    private int fvProcessingMode = 0;
    private final FvMqttClient fvMqttClient = new FvMqttClient();

    private void showFailureFragment(String message) {
        // In processing mode 2 a failed automatic reservation attempt is reported back for the detected vehicle
        if (fvProcessingMode == 2) {
            FvVehicleUiModel activeVehicle = getActiveFvVehicle();
            if (activeVehicle != null
                    && activeVehicle.isAutomaticReservationAttempted()
                    && !activeVehicle.isProcessed()) {
                fvMqttClient.publishDetectionOutcome(
                        activeVehicle.getEncounterId(),
                        activeVehicle.getPlate(),
                        false
                );
            }
        }
        // Cleared here so that a later Ticketmaster failure is not treated as part of a wallet
        // token check.
        walletTokenValidationActive = false;
        AnalyticsManager.logNonFatalException(new Throwable(message));
        Utils.addExceptionToLocalTable("Scan data received -failed", "Scan cycle", getClass().getSimpleName(), false);
        // While the FlashVision monitor page is showing, the failure dialog is not shown. The
        // failure is only written to the activity log.
        if (isFlashVisionEnabled() && fvMonitorPage != null && fvMonitorPage.getVisibility() == View.VISIBLE) {
            Utils.addActivityLog("fv failure dialog suppressed on monitor screen: " + message, "FV_DIAG");
        } else {
            FragmentTransaction failureTransaction = getChildFragmentManager().beginTransaction();
            Utils.showFailureFragment(failureTransaction, message);
        }
        // Teardown order is: dismiss progress, reset the event screen, then release the
        // in-progress flag. A new scan cannot start before the screen is reset.
        ProgressDialogs.getInstance().dissmiss();
        resetAndEventSwitch();
        reservationInProgress.compareAndSet(true, false);
    }

    @Subscribe
    public void commonDialogCallBack(CommonDialogDismissCallback callback) {
        Utils.addTransactionLog("commonDialogCallBack: start", TAG);
        // The first warning dismissed after a balance-due warning disables pass scanning, but only
        // in single-pass mode.
        if ("warning".equals(callback.getDialogType()) && awaitingBalanceDueWarningAcknowledgement) {
            awaitingBalanceDueWarningAcknowledgement = false;
            if (!isMultiPassModeEnabled()) {
                passScanDisabledAfterBalanceWarning = true;
                applyPassScanAvailability();
            }
        }
        if ("warning".equals(callback.getDialogType())) {
            // Any dismissed warning ends the current reservation attempt, whether or not it was
            // the balance-due warning.
            reservationInProgress.compareAndSet(true, false);
        }
        // The lock may already be free when no scan is pending. Releasing only when it is fully
        // taken keeps it from holding two permits.
        if (resScanLock.availablePermits() == 0) {
            resScanLock.release();
        }
    }

    private void checkXactionStatus(String reservationID) {
        String xactionID = DBManager.getInstance().getXactionId(reservationID);
        // A null, "0" or empty transaction id means the reservation has not been used. An existing
        // transaction is rechecked with its external provider. Only a reservation without a known
        // provider is reported as already taken.
        if (xactionID == null || xactionID.equals("0") || xactionID.isEmpty()) {
            Utils.addTransactionLog("checkXactionStatus: reservationID = " + reservationID, TAG);
            // The xactionID passed on may be "0" or empty but is non-null, so a reservation
            // without an external source goes to the local flow here. Only a null id reaches the
            // monthly parker lookup.
            selectPassValidationService(reservationID, xactionID);
        } else if (reservationController.isTMReservation(reservationID)) {
            startTicketMasterValidation(reservationID);
        } else if (reservationController.isAsxReservation(reservationID)) {
            startAsxValidation(reservationID);
        } else if (reservationController.isUniverseReservation(reservationID)) {
            startUniverseValidation(reservationID);
        } else if (reservationController.isGalaxyReservation(reservationID)) {
            startGalaxyBarcodeFlow(reservationID);
        } else {
            // The resource text is followed by the existing transaction id and a closing
            // parenthesis.
            showFailureFragment(Utils.getString(R.string.reservation_already_taken) + xactionID + ")");
            insertReservationStatus(reservationID, "ALREADYUSED");
        }
    }

    private void selectPassValidationService(String reservationID, String xactionID) {
        String extSourceID = reservationController.getExtSource(reservationID);
        Utils.addTransactionLog("selectPassValidationService: reservationID = " + reservationID, TAG);
        // A non-null transaction id with no external source means a local reservation. With no
        // transaction id at all, the scan is treated as a monthly parker, or as a Ticketmaster
        // pass when none matches.
        if (!Utils.checkStringNotEmpty(extSourceID) && xactionID != null) {
            startLocalReservationFlow(reservationID);
        } else if (!Utils.checkStringNotEmpty(extSourceID)) {
            MonthlyParker monthlyParker = DBManager.getInstance().getMonthlyParker(reservationID);
            if (monthlyParker != null) {
                if (reservationController.isGalaxyPass(monthlyParker.getMonthlyPlanId())) {
                    startGalaxyBarcodeFlow(reservationID);
                } else {
                    startAccountFlow(reservationID);
                }
            } else {
                startTicketMasterValidation(reservationID);
            }
        } else {
            String sourceType = reservationController.getSourceType(extSourceID);
            if (ExternalSourceType.TM.toString().equalsIgnoreCase(sourceType) || ExternalSourceType.TMAV.toString().equalsIgnoreCase(sourceType)) {
                startTicketMasterValidation(reservationID);
            } else if (ExternalSourceType.SG.toString().equalsIgnoreCase(sourceType)) {
                startSGBarcodeFlow(reservationID);
            } else if (ExternalSourceType.AXS.toString().equalsIgnoreCase(sourceType)) {
                startAsxValidation(reservationID);
            } else if (ExternalSourceType.UNIVERSE.toString().equalsIgnoreCase(sourceType) || "Universe".equalsIgnoreCase(sourceType)) {
                startUniverseValidation(reservationID);
            } else if (ExternalSourceType.GA.toString().equalsIgnoreCase(sourceType)) {
                startGalaxyBarcodeFlow(reservationID);
            } else {
                // An unrecognised source type falls back to local reservation handling rather than
                // failing.
                startLocalReservationFlow(reservationID);
            }
        }
    }

    private void startLocalReservationFlow(String reservationID) {
        if (!Utils.checkStringNotEmpty(reservationID)) {
            Utils.addActivityLog("startLocalReservationFlow skipped: missing reservationId", "FV_DIAG");
            showFailureFragment("Reservation could not be validated.");
            return;
        }
        String xactionID = DBManager.getInstance().getXactionId(reservationID);
        Utils.addTransactionLog("startLocalReservationFlow: reservationID = " + reservationID, TAG);
        // No transaction record at all means this is not a local reservation. The scan is tried as
        // an account instead.
        if (xactionID == null) {
            startAccountFlow(reservationID);
            return;
        }
        Reservations reservationForId = DBManager.getInstance().getReservationForId(reservationID);
        // A reservation missing from the local table counts as not available for this lot.
        boolean reserveAvailable = reservationForId != null && reservationController.CheckReservationAvailable(getLotId(), reservationForId.getLotId(), reservationForId.getZoneId());
        LocalReservationScanPolicy.Result policyResult = LocalReservationScanPolicy.evaluate(reservationForId, getEventId(), xactionID, reserveAvailable);
        switch (policyResult) {
            case ALREADY_USED:
                showFailureFragment(Utils.getString(R.string.reservation_already_taken) + xactionID + ")");
                insertReservationStatus(reservationID, "ALREADYUSED");
                return;
            case WRONG_EVENT:
                showFailureFragment(Utils.getString(R.string.reservation_not_match_event));
                insertReservationStatus(reservationID, "WRONGEVENT");
                return;
            case WRONG_LOT:
                showFailureFragment(Utils.getString(R.string.reservation_wronglot));
                insertReservationStatus(reservationID, "WRONGLOT");
                return;
            case AVAILABLE:
                int extSource = Utils.tryParseInt(DBManager.getInstance().getExtSource(reservationID));
                xActionCtrl.setVoucherBarcode(extSource);
                int validationId = reservationForId.getValidationId();
                // Without a validation on the reservation, fall back to the exception from the reservation settings
                if (validationId == 0) {
                    ReservationsSetting[] resSetting = MposApp.getGson().fromJson(PreferenceManager.getReservationSettings(), ReservationsSetting[].class);
                    validationId = DBManager.getInstance().getExceptions(resSetting[0].getException_id()).getException_id();
                }
                checkAndSyncMultiplePass(true, reservationID, validationId);
                return;
            case NOT_FOUND:
                startAccountFlow(reservationID);
                return;
            default:
                return;
        }
    }

    private void startTicketMasterValidation(String reservationID) {
        if (reservationController.isTmPassValidationEnabled()) {
            // A scan is rejected when another reservation is already held. It is also rejected
            // when the event allows multiple validations and passes, but this pass is no longer
            // unused. The same rule guards every provider entry point.
            if (!scannedReservation.equals("0") || (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass() && !validation.isUnusedPass(reservationID))) {
                showAlreadyScannedFailure(reservationID);
                return;
            }
            Utils.addTransactionLog("startTicketMasterValidation: reservationID = " + reservationID, TAG);
            String tmToken = barcodeMap.get(reservationID);
            if (Utils.checkStringNotEmpty(tmToken)) {
                // Keeps only the first and last four characters in the log. For example, a
                // 12-character token "ABCDEFGHIJKL" is logged as "ABCD...IJKL". Tokens of 8
                // characters or fewer are logged as "****".
                String maskedToken = tmToken.length() > 8
                        ? tmToken.substring(0, 4) + "..." + tmToken.substring(tmToken.length() - 4)
                        : "****";
                Utils.addActivityLog("tm token parse: raw=" + maskedToken
                        + ", rawLen=" + tmToken.length()
                        + ", normalizedLen=" + reservationID.length(), "TM_DIAG");
            }
            // Unlike the other providers, Ticketmaster resolves its source id through extra1
            // rather than parsing the stored external source directly.
            int ExtSourceId = getExtSource(reservationID);
            xActionCtrl.setVoucherBarcode(ExtSourceId);
            // The raw scanned barcode is looked up by the normalized reservation id. The result
            // arrives in onTmEntrySuccess or onTmFailure.
            reservationController.isValidTmPass(barcodeMap.get(reservationID), reservationID, this, ExtSourceId);
            return;
        }
        startAsxValidation(reservationID);
    }

    private void startAsxValidation(String reservationID) {
        if (reservationController.isAsxPassValidationEnabled()) {
            if (!scannedReservation.equals("0") || (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass() && !validation.isUnusedPass(reservationID))) {
                showAlreadyScannedFailure(reservationID);
                return;
            }
            Utils.addTransactionLog("startAsxValidation: reservationID = " + reservationID, TAG);
            int ExtSourceId = Utils.tryParseInt(DBManager.getInstance().getExtSource(reservationID));
            xActionCtrl.setVoucherBarcode(ExtSourceId);
            reservationController.isValidAsxPass(barcodeMap.get(reservationID), reservationID, this, ExtSourceId);
            return;
        }
        startUniverseValidation(reservationID);
    }

    private void startUniverseValidation(String reservationID) {
        if (reservationController.isUniversePassValidationEnabled()) {
            if (!scannedReservation.equals("0") || (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass() && !validation.isUnusedPass(reservationID))) {
                showAlreadyScannedFailure(reservationID);
                return;
            }
            Utils.addTransactionLog("startUniverseValidation: reservationID = " + reservationID, TAG);
            int ExtSourceId = Utils.tryParseInt(DBManager.getInstance().getExtSource(reservationID));
            xActionCtrl.setVoucherBarcode(ExtSourceId);
            reservationController.isValidUniversePass(barcodeMap.get(reservationID), reservationID, this, ExtSourceId);
            return;
        }
        startSGBarcodeFlow(reservationID);
    }

    // Resolves the source id named in the last '|' separated field of the external source's extra1
    private int getExtSource(String reservationID) {
        String sourceId = DBManager.getInstance().getExtSource(reservationID);
        if (sourceId == null) {
            return 0;
        }
        TableExternalSource tbls = new TableExternalSource();
        String extra1 = tbls.getExtra1(sourceId);
        if (extra1 == null) {
            return 0;
        }
        // The pipe is escaped because split takes a regular expression.
        String[] extras = extra1.split("\\|");
        if (extras.length > 1) {
            String token2 = extras[extras.length - 1];
            return new TableExternalSource().getSourceId(token2);
        }
        return 0;
    }

    private void startSGBarcodeFlow(String reservationID) {
        if (reservationController.isSgPassValidationEnabled()) {
            if (!scannedReservation.equals("0") || (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass() && !validation.isUnusedPass(reservationID))) {
                showAlreadyScannedFailure(reservationID);
                return;
            }
            Utils.addTransactionLog("startSGBarcodeFlow: reservationID = " + reservationID, TAG);
            int extSource = Utils.tryParseInt(DBManager.getInstance().getExtSource(reservationID));
            xActionCtrl.setVoucherBarcode(extSource);
            reservationController.isValidSgPass(barcodeMap.get(reservationID), reservationID, this, extSource);
            return;
        }
        startGalaxyBarcodeFlow(reservationID);
    }

    private void startAccountFlow(String reservationID) {
        if (!reservationController.isAccount()) {
            logReservationNotFound(reservationID);
        } else {
            Utils.addTransactionLog("startAccountFlow: reservationID = " + reservationID, TAG);
            lookForAccount(reservationID);
        }
    }

    @Override
    public void onTmEntrySuccess(TmTicketDetails ticketDetails) {
        // Provider results may arrive off the main thread. Fragment state and dialogs are touched
        // only inside runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                walletTokenValidationActive = false;
                Utils.addTransactionLog("onTmEntrySuccess: reservationID = " + ticketDetails.getTicket(), TAG);
                // Every callback finishes the scan against tempResId, not the ticket reported in
                // the result. tempResId must therefore still name the reservation that started the
                // request.
                checkAndSyncMultiplePass(true, tempResId, ticketDetails.getTmValidation());
            }
        });
    }

    @Override
    public void onTmFailure(TmError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A wallet token failure always ends the scan as not allowed and never falls
                // through to the next provider.
                if (walletTokenValidationActive) {
                    walletTokenValidationActive = false;
                    insertReservationStatus(tempResId, "NOTALLOWED", error.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, error.getMessage(), error.getTicket()));
                } else if (error.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", error.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, error.getMessage(), error.getTicket()));
                } else {
                    startAsxValidation(tempResId);
                }
            }
        });
    }

    @Override
    public void onSgEntrySuccess(ExtTicketDetails extTicketDetails) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.addTransactionLog("onSgEntrySuccess: reservationID = " + extTicketDetails.getTicket(), TAG);
                checkAndSyncMultiplePass(true, tempResId, extTicketDetails.getValidationId());
            }
        });
    }

    @Override
    public void onSgScanFailure(SgError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After SeatGeek, the chain continues with Galaxy, matching the order used when
                // SeatGeek validation is disabled.
                if (error.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", error.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, error.getMessage(), error.getTicket()));
                } else {
                    startGalaxyBarcodeFlow(tempResId);
                }
            }
        });
    }

    @Override
    public void onAxsEntrySuccess(ExtTicketDetails extTicketDetails) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.addTransactionLog("onAsxEntrySuccess: reservationID = " + extTicketDetails.getTicket(), TAG);
                checkAndSyncMultiplePass(true, tempResId, extTicketDetails.getValidationId());
            }
        });

    }

    @Override
    public void onAxsFailure(AxsError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", error.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, error.getMessage(), error.getTicket()));
                } else {
                    // After AXS, the chain continues with Universe.
                    startUniverseValidation(tempResId);
                }
            }
        });
    }

    @Override
    public void onUniverseEntrySuccess(ExtTicketDetails extTicketDetails) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.addTransactionLog("onUniverseEntrySuccess: reservationID = " + extTicketDetails.getTicket(), TAG);
                checkAndSyncMultiplePass(true, tempResId, extTicketDetails.getValidationId());
            }
        });
    }

    @Override
    public void onUniverseFailure(UniverseError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (error.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", error.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, error.getMessage(), error.getTicket()));
                } else {
                    // After Universe, the chain continues with SeatGeek.
                    startSGBarcodeFlow(tempResId);
                }
            }
        });
    }

    private void startGalaxyBarcodeFlow(String reservationID) {
        if (reservationController.isGalaxyPassValidationEnabled()) {
            // Galaxy alone also consults isPassAlreadyScanned before validating.
            if (!scannedReservation.equals("0") || isPassAlreadyScanned(reservationID) || (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass() && !validation.isUnusedPass(reservationID))) {
                showAlreadyScannedFailure(reservationID);
                return;
            }
            Utils.addTransactionLog("startGalaxyBarcodeFlow: reservationID = " + reservationID, TAG);
            int extSource = Utils.tryParseInt(DBManager.getInstance().getExtSource(reservationID));
            xActionCtrl.setVoucherBarcode(extSource);
            reservationController.isValidGalaxyPass(barcodeMap.get(reservationID), reservationID, getLotId(), this);
            return;
        }
        // Parkonect is the last step of the chain.
        starParkonectValidation(reservationID);
    }

    private void logAlreadyScannedError(String reservationID) {
        AnalyticsManager.logNonFatalException(new Throwable("Already scanned pass=" + reservationID
                + " accountResId=" + accountResIds
                + " scannedReservation=" + scannedReservation
                + " monthlyParkerIds=" + monthlyParkerIds));
    }

    private void showAlreadyScannedFailure(String reservationID) {
        logAlreadyScannedError(reservationID);
        showFailureFragment(Utils.getString(R.string.res_already_scanned, reservationID));
        insertReservationStatus(reservationID, "ALREADYSCANNED");
    }

    @Override
    public void onGalaxyEntrySuccess(ExtTicketDetails extTicketDetails) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.addTransactionLog("onGalaxyEntrySuccess: reservationID = " + extTicketDetails.getTicket(), TAG);
                // Multi-use Galaxy tickets are applied with their own validation path instead of
                // the multiple-pass sync.
                if (extTicketDetails.isMultiUse()) {
                    applyValidationForGalaxy(tempResId, extTicketDetails.getValidationId());
                } else {
                    checkAndSyncMultiplePass(true, tempResId, extTicketDetails.getValidationId());
                }
            }
        });
    }
}
