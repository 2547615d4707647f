package com.valvator.androidmpos.fragment.events.fragments;

import android.content.Context;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.TransactionType;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.event.SalesItemEventListner;
import com.valvator.androidmpos.fragment.events.Controllers.EventSpecificAccount;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.EventSpecificAccountImpl;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.interfaces.ValidationCallBack;
import com.valvator.androidmpos.model.response.reservation.ReservationSearch;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyError;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.parkonect.lookup.LookUpFailure;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Drives pass scanning for an event: reservation, account and ticket-provider lookups feed
 * validations and sales items into the pager pages. Provider callbacks switch to the UI thread
 * before touching views.
 */
public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack,
        SgCallBack, AxsCallBack, UniverseCallBack,
        GalaxyCallBack,
        ParkonectController.ParkonectCallback {

    private static final String TAG;
    private StringBuilder accountResIds;
    private FragmentAdapter adapter;
    private boolean awaitingBalanceDueWarningAcknowledgement;
    private Map<String, String> barcodeMap;
    protected Button btScan;
    protected Button btScan1;
    private MainActivityCallBack callBack;
    private EditText etScan;
    private boolean isVipEnabled;
    private StringBuilder monthlyParkerIds;
    private boolean passScanDisabledAfterBalanceWarning;
    private ReservationController reservationController;
    private String tempResId;
    private Validation validation;
    private ViewPager viewPager;
    protected WeakReference<Context> weakCtx;
    private TransactionController xActionCtrl;
    private int SALES_POS = 0;
    private int VALIDATION_POS = 0;
    private int VIP_POS = -1;
    private boolean isSalesAllowed = false;
    /**
     * "0" means no reservation has been taken into the current transaction yet.
     * checkAmountBeforeSync sets it for non-account scans, and starParkonectValidation tests it.
     */
    private String scannedReservation = "0";
    /**
     * Released here when the balance-due warning cannot be shown.
     */
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);

    @Override
    public void onGalaxyFailure(GalaxyError galaxyError) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A valid error is a definite rejection: the scan is recorded as NOTALLOWED and
                // the chain stops. Any other failure falls through to the next check.
                if (galaxyError.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", galaxyError.getMessage());
                    showFailureFragment(Utils.getString(R.string.tm_pass_validation_failure, galaxyError.getMessage(), galaxyError.getTicket()));
                    return;
                }
                starParkonectValidation(tempResId);
            }
        });
    }

    private void starParkonectValidation(String reservationId) {
        if (ParkonectController.getInstance().isParkonectEnabled()) {
            // Lookup proceeds only if no reservation is held, the pass is not already in this
            // transaction, and, in multi-pass mode, the pass is still unused. Otherwise the scan
            // is reported as already scanned.
            if (scannedReservation.equals("0") && !isPassAlreadyScanned(reservationId) &&
                    (!reservationController.isEventMultipleValidation() ||
                            !reservationController.isAllowMultiplePass() ||
                            validation.isUnusedPass(reservationId))) {
                Utils.addTransactionLog("starParkonectValidation: reservationID = " + reservationId, TAG);
                ParkonectController.getInstance()
                        .lookUpParkonectPass(
                                barcodeMap.get(reservationId),
                                reservationId,
                                TransactionType.SCAN.name());
            } else {
                showAlreadyScannedFailure(reservationId);
            }
        } else {
            startLocalReservationFlow(tempResId);
        }
    }

    @Override
    public void onLookUpSuccess(String barcode, String resId) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.addTransactionLog("onParkonectSuccess: reservationID = " + barcode, TAG);
                // The returned barcode is only logged. The pass applied is tempResId, with the
                // default validation and lot availability taken as true.
                checkAndSyncMultiplePass(true, tempResId, Utils.getDefaultValidation());
            }
        });
    }

    @Override
    public void onLookUpFailure(LookUpFailure parkonectFailure) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // As with the other provider, a valid failure rejects the pass, and any other
                // failure falls back to the local flow.
                if (parkonectFailure.isValid()) {
                    insertReservationStatus(tempResId, "NOTALLOWED", parkonectFailure.getErrorMessage());
                    showFailureFragment(Utils.getString(R.string.parkonect_pass_validation_failure, parkonectFailure.getErrorMessage(), parkonectFailure.getBarcode()));
                } else {
                    startLocalReservationFlow(tempResId);
                }
            }
        });
    }

    public void checkReservation(String scannedId) {

        Log.d(TAG, "checkReservation: reservationID = " + scannedId);
        Utils.addTransactionLog("checkReservation: reservationID = " + scannedId, TAG);

        // With both reservations and accounts disabled, every pass is refused before any lookup.
        if ((!reservationController.isReservation()) && (!reservationController.isAccount())) {
            showFailureFragment(Utils.getString(R.string.passes_are_not_allowed));
            insertReservationStatus(scannedId, "NOTALLOWED", Utils.getString(R.string.passes_are_not_allowed));
            return;
        }

        ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.Loading));

        // Server lookups are asynchronous. The provider callbacks read tempResId rather than a
        // parameter, so it must be stored before the request goes out.
        if (reservationController.isServerBasedReservation()) {
            tempResId = scannedId;
            xActionCtrl.serverReservationCheck(scannedId);
        } else {
            // updateActiveEvent reports whether the active event changed. Validations applied
            // under the old event are cleared before the reservation or account is checked against
            // the new one.
            switchToReservationEventIfNeeded(xActionCtrl.updateActiveEvent(scannedId));
            if (reservationController.isReservation()) {
                checkXactionStatus(scannedId);
            } else if (reservationController.isAccount()) {
                lookForAccount(scannedId);
            }
        }
    }

    private void switchToReservationEventIfNeeded(boolean eventChanged) {
        if (eventChanged) {
            clearAppliedValidationsForEventSwitch();
            updateUIBasedOnEvent();
        }
    }

    private void updateUIBasedOnEvent() {
        validation.updateTotalAmount();
        if (callBack != null) {
            callBack.updateTitleBar(2, xActionCtrl.getEvent() != null ? xActionCtrl.getEvent().getEventName() : "");
        }
    }

    private void resetAndEventSwitch() {
        // Applied validations are cleared only when leaving a non-default event. The event is
        // reset to the default and the UI refreshed every time.
        if (!xActionCtrl.isDefaultEventSelected()) {
            clearAppliedValidationsForEventSwitch();
        }
        xActionCtrl.setDefault();
        updateUIBasedOnEvent();
    }

    private void checkXactionStatusFromServer(ReservationSearch reservationSearch) {
        Log.d(TAG, "checkXactionStatusFromServer: " + reservationSearch.getxActionId());
        // A null reservation id or "0" means the server found no reservation, so the scan is tried
        // as an account pass instead.
        if (reservationController.isReservation() && reservationSearch.getReservationId() != null && !reservationSearch.getReservationId().equals("0")) {
            switchToReservationEventIfNeeded(xActionCtrl.updateActiveEventFromServer(reservationSearch.getEventId()));
            checkReservation(reservationSearch);
        } else {
            checkAccount();
        }
    }

    private void checkAccount() {
        if (reservationController.isAccount()) {
            switchToReservationEventIfNeeded(xActionCtrl.updateActiveEvent(tempResId));
            lookForAccount(tempResId);
        } else {
            showFailureFragment(Utils.getString(R.string.passes_are_not_allowed));
            insertReservationStatus(tempResId, "NOTALLOWED", Utils.getString(R.string.passes_are_not_allowed));
        }
    }

    private void lookForAccount(String scannedId) {
        Log.d(TAG, "lookForAccount: scannedId = " + scannedId);
        Utils.addTransactionLog("lookForAccount: reservationID = " + scannedId, TAG);

        final MonthlyParker monthlyParker = DBManager.getInstance().getMonthlyParker(scannedId);

        if (monthlyParker != null) {

            final EventSpecificAccount eventSpecific = new EventSpecificAccountImpl(monthlyParker.getMonthlyPlanId());

            // Event-specific plans need a per-event parker row. If that row is missing, the pass
            // is reported as not found.
            if (eventSpecific.isES()) {
                MonthlyParker parker = DBManager.getInstance().getMonthlyParker(scannedId, getEventId());
                if (parker != null) {
                    int dailyLimit = parker.getDailyLimit();
                    int dailyUses = parker.getDailyUses();
                    int eventLimit = parker.getEventLimit();
                    int eventUses = parker.getEventUses();

                    // A limit of 0 means unlimited, and a scan is refused once uses reach the
                    // limit. For example, dailyLimit 2 with dailyUses 2 is refused, while
                    // dailyLimit 0 with dailyUses 5 passes. When both limits are exceeded, the
                    // event-limit message wins.
                    if (!(dailyLimit == 0 || dailyLimit > dailyUses) || !(eventLimit == 0 || eventLimit > eventUses)) {
                        if (eventLimit != 0 && eventLimit <= eventUses) {
                            String EventLimitMessage = "Even limit exceeded " +
                                    ", scannedId :" + scannedId +
                                    ", lotId :" + getLotId() +
                                    ", EventLimit :" + eventLimit +
                                    ", eventUses :" + eventUses;
                            Utils.addExceptionToLocalTable(EventLimitMessage, EventLimitMessage, getClass().getSimpleName(), true);
                            showFailureFragment(Utils.getString(R.string.pass_not_valid_event_exceed));
                            insertReservationStatus(scannedId, "NOTALLOWED", Utils.getString(R.string.pass_not_valid_event_exceed));
                        } else {
                            String ExceedLimitMessage = "Daily limit exceeded " +
                                    ", scannedId :" + scannedId +
                                    ", lotId :" + getLotId() +
                                    ", DailyLimit :" + dailyLimit +
                                    ", DailyUses :" + dailyUses;
                            Utils.addExceptionToLocalTable(ExceedLimitMessage, ExceedLimitMessage, getClass().getSimpleName(), true);
                            showDailyLimitExceedError(scannedId);
                        }
                    } else {
                    checkPassAlreadyScanned(scannedId, parker, eventSpecific);
                }
            }
            else {
                showScanNotFoundError(scannedId);
            }
        }
            else {
            nonESPass(monthlyParker, eventSpecific, scannedId);
        }
    }
        else {
        // With no monthly parker, the reservation table decides between WRONGEVENT and NOTFOUND.
        logReservationNotFound(scannedId);
    }
}

    private void logReservationNotFound(String scannedId) {

        Reservations reservation = DBManager.getInstance().getReservationForId(scannedId);

        // A reservation that exists and carries an event id belongs to some other event.
        if (reservation != null && reservation.getEventId() != null &&
                !reservation.getEventId().isEmpty()) {
            showFailureFragment(Utils.getString(R.string.reservation_not_match_event));
            insertReservationStatus(scannedId, "WRONGEVENT");
        } else {
            showFailureFragment(Utils.getString(R.string.pass_not_found, scannedId));
            insertReservationStatus(scannedId, "NOTFOUND");
        }
    }

    private void showScanNotFoundError(String scannedId) {
        showFailureFragment(Utils.getString(R.string.pass_not_found, scannedId));
        insertReservationStatus(scannedId, "NOTFOUND");
    }

    private void checkPassAlreadyScanned(String scannedId, MonthlyParker validation, EventSpecificAccount eventSpecific) {
        // Both id lists are comma-separated; a separator is added only when monthlyParkerIds
        // already holds an entry.
        if (monthlyParkerIds.toString().length() > 0) {
            monthlyParkerIds.append(",");
            accountResIds.append(",");
        }

        if (!isPassAlreadyScanned(scannedId)) {
            monthlyParkerIds.append(validation.getMpId());
            accountResIds.append(scannedId);
            // In multi-pass mode, event-specific passes apply the parker row's validation, and
            // other passes apply the plan's validation.
            if (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass()) {
                if (eventSpecific.isES()) {
                    addSalesAndValidationForPass(validation.getValidationToApply(), scannedId, true);
                } else {
                    addSalesAndValidationForPass(eventSpecific.getValidationToApply(), scannedId, true);
                }
            } else {
                checkAmountBeforeSync(validation.getValidationToApply(), scannedId, true);
            }

        } else {
            logAlreadyScannedError(scannedId);
            showFailureFragment(Utils.getString(R.string.res_already_scanned, scannedId));
            insertReservationStatus(scannedId, "ALREADYSCANNED");
        }
    }

    private void applyValidationForGalaxy(String reservationId, int validationId) {
        // Only accountResIds is extended here; monthlyParkerIds is left unchanged.
        if (accountResIds.toString().length() > 0) {
            accountResIds.append(",");
        }

        if (!isPassAlreadyScanned(reservationId)) {
            accountResIds.append(reservationId);
            if (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass()) {
                addSalesAndValidationForPass(validationId, reservationId, true);
            } else {
                checkAmountBeforeSync(validationId, reservationId, true);
            }

        } else {
            logAlreadyScannedError(reservationId);
            showFailureFragment(Utils.getString(R.string.res_already_scanned, reservationId));
            insertReservationStatus(reservationId, "ALREADYSCANNED");
        }
    }

    private void nonESPass(MonthlyParker validation, EventSpecificAccount eventSpecific, String scannedId) {
        if (eventSpecific.isValidLot(getLotId())) {
            if (eventSpecific.checkDailyUse(validation.getDailyUses())) {
                checkPassAlreadyScanned(scannedId, validation, eventSpecific);
            } else {
                String message = "Daily limit exceeded " + ", scanedId :" + scannedId + ", lotId :" + getLotId() + ", Daily uses :" + validation.getDailyUses();
                Utils.addExceptionToLocalTable(message, "Scan cycle", getClass().getSimpleName(), true);
                showDailyLimitExceedError(scannedId);
            }
        } else {
            wrongLotScan(scannedId);
        }
    }

    private void wrongLotScan(String scannedId) {
        String message = Utils.getString(R.string.passes_are_not_allowed_in_lot, scannedId,
                DBManager.getInstance().getParkLotName(getLotId()).getLot_name());
        showFailureFragment(message);
        insertReservationStatus(scannedId, "NOTALLOWED", message);
    }

    private void showDailyLimitExceedError(String scannedId) {
        showFailureFragment(Utils.getString(R.string.pass_not_valid_daily_exceed));
        insertReservationStatus(scannedId, "NOTALLOWED", Utils.getString(R.string.pass_not_valid_daily_exceed));
    }

    private void clearAppliedValidationsForEventSwitch() {
        // Nothing to clear before the views and validation controller exist, or when no validation
        // or VIP validation is applied.
        if (validation == null || adapter == null || viewPager == null) {
            return;
        }

        // A VIP id above 0 means a VIP validation is applied.
        boolean hasVipValidationApplied = validation.getVIPId() > 0;
        boolean hasAppliedValidations = validation.isAnyValidationApplied() || hasVipValidationApplied;

        if (!hasAppliedValidations) {
            return;
        }

        validation.initialize();
        validation.clearVipValidation();

        // The validation page is a different fragment class in each mode, so the cast must follow
        // the mode. instantiateItem returns the page held at that position.
        if (!reservationController.isEventMultipleValidation()) {
            ((FragmentValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
        } else {
            ((FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
        }

        // The VIP list is refreshed only when the VIP page exists and a VIP validation was
        // actually cleared.
        if (isVipEnabled && hasVipValidationApplied) {
            ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
        }
    }

    private boolean isPassAlreadyScanned(String scannedId) {
        // Matches whole comma-separated tokens, not substrings. "A1,B2" contains "B2" but not "B".
        return Arrays.asList(accountResIds.toString().split("\\,")).contains(scannedId);
    }

    private void checkAmountBeforeSync(
            final int validationToApply,
            final String scannedId,
            boolean isLookForAccount) {
        Log.d(TAG, "checkAmountBeforeSync: \n" +
                "validationToApply = " + validationToApply + " , \n" +
                "scannedId = " + scannedId + ", \n" +
                "isLookForAccount = " + isLookForAccount);

        // Account passes can be stacked, so they skip the single-reservation check. A reservation
        // is accepted only while scannedReservation is still "0", and its id is then stored, so
        // any later reservation in the same transaction is rejected below.
        if (isLookForAccount || scannedReservation.equals("0")) {
            if (!isLookForAccount) {
                scannedReservation = scannedId;
            }

            ValidationCallBack validationCallBack = new ValidationCallBack() {
                @Override
                public void onMultipleValidationSuccess(MultipleValidation validationList) {
                    validation.onMultipleValidationSuccess(validationList);
                }

                @Override
                public void onSingleValidationSuccess(CalculateValidationAmount calculateValidationAmount) {
                    validation.onSingleValidationSuccess(calculateValidationAmount);
                }

                @Override
                public void onSalesValidationSuccess(SalesItemEventListner salesItemEventListner) {
                    validation.onSalesValidationSuccess(salesItemEventListner);
                }
            };

            // A validationToApply of 0 applies nothing. A linked sales item is added only when
            // sales are allowed and the exception names one.
            if (validationToApply != 0) {
                if (reservationController.isEventMultipleValidation()) {
                    ((FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).updateValidationOnReservation(validationToApply, scannedId, validationCallBack);
                } else {
                    ((FragmentValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).updateValidationOnReservation(validationToApply, validationCallBack);
                }

                Exceptions exceptions = DBManager.getInstance().getExceptions(validationToApply);
                if (isSalesAllowed && (exceptions != null && !exceptions.getSalesItemId().isEmpty())) {
                    ((FragmentSales) adapter.instantiateItem(viewPager, SALES_POS)).updateSalesItemOnReservation(Utils.tryParseInt(exceptions.getSalesItemId()), scannedId, validationCallBack);
                }
            }

            // A remaining total of 0 means the validations cover the whole amount, so the
            // transaction is saved straight away. An account scan also records ENTRY here, but
            // only outside multiple-validation mode.
            if (validation.getTotalAmount() == 0 && isLookForAccount) {
                if (!reservationController.isEventMultipleValidation()) {
                    insertReservationStatus(scannedId, "ENTRY");
                }
                showLicenceDialog("SaveTransactionScan");
            } else if (validation.getTotalAmount() == 0) {
                showLicenceDialog("SaveTransactionScan");
            } else if (ReservationScanUiPolicy.shouldShowIncompleteReservationWarning(
                    isMultiPassModeEnabled(),
                    isLookForAccount,
                    validation.getTotalAmount()
            )) {
                showIncompleteReservationWarning();
            } else {
                showSuccessFragment();
            }

        } else {
            // The case-insensitive match separates a rescan of the same reservation
            // (ALREADYSCANNED) from a different reservation arriving while one is already held
            // (ANOTHERPASSINUSE).
            if (scannedReservation.equalsIgnoreCase(scannedId)) {
                logAlreadyScannedError(scannedId);
                showFailureFragment(Utils.getString(R.string.res_already_scanned, scannedId));
                insertReservationStatus(scannedId, "ALREADYSCANNED");
            } else {
                showFailureFragment(Utils.getString(R.string.res_already_in_use, scannedId));
                insertReservationStatus(scannedId, "ANOTHERPASSINUSE", scannedReservation + " pass already in use");
            }
        }
    }

    private void showIncompleteReservationWarning() {
        Log.d(TAG, "showIncompleteReservationWarning: remainingAmount=" + validation.getTotalAmount());
        Utils.addTransactionLog("Reservation accepted with remaining amount=" + validation.getTotalAmount(), TAG);
        vibrateAndAlert();
        if (isAdded() && getActivity() != null) {
            // The acknowledgement flag is set only when the warning is actually shown. If the
            // fragment is detached, no acknowledgement can arrive, so the in-progress flag is
            // released instead of being left set.
            awaitingBalanceDueWarningAcknowledgement = true;
            Utils.showWarningFragment(getChildFragmentManager().beginTransaction(), Utils.getString(R.string.reservation_accepted_balance_due));
        } else {
            reservationInProgress.compareAndSet(true, false);
        }
        ProgressDialogs.getInstance().dissmiss();
    }

    private boolean isMultiPassModeEnabled() {
        return reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass();
    }

    private void applyPassScanAvailability() {
        // Scanning is enabled exactly when the balance-warning disablement is off. Each view is
        // null-checked because it may not exist yet.
        boolean enabled = !passScanDisabledAfterBalanceWarning;
        if (btScan != null) {
            btScan.setEnabled(enabled);
            btScan.setClickable(enabled);
        }
        if (btScan1 != null) {
            btScan1.setEnabled(enabled);
            btScan1.setClickable(enabled);
        }
        if (etScan != null) {
            etScan.setEnabled(enabled);
        }
    }

    private void clearPassScanDisablement() {
        // Clears both the disablement and the pending acknowledgement, then reapplies the enabled
        // state to the scan controls.
        passScanDisabledAfterBalanceWarning = false;
        awaitingBalanceDueWarningAcknowledgement = false;
        applyPassScanAvailability();
    }

    public void checkReservation(ReservationSearch reservationSearch) {
        Log.d(TAG, "checkReservation: " + reservationSearch.getxActionId());
        // The reservation must belong to the current event. An xActionId of "0" means no
        // transaction has used it yet; any other value is rejected with the server's error text.
        if (getEventId() == Utils.tryParseInt(reservationSearch.getEventId())) {
            if (reservationSearch.getxActionId().equals("0")) {
                boolean available = reservationController.CheckReservationAvailable(getLotId(), reservationSearch.getLotId(), reservationSearch.getZoneId());
                // When the reservation carries no validation id (0), its exception id is used
                // instead.
                int validationID = Utils.tryParseInt(reservationSearch.getValidationId());
                if (validationID == 0) {
                    validationID = Utils.tryParseInt(reservationSearch.getExceptionId());
                }
                checkAndSyncMultiplePass(available, reservationSearch.getReservationId(), validationID);
            } else {
                showFailureFragment(reservationSearch.getError());
                insertReservationStatus(reservationSearch.getReservationId(), "ALREADYUSED");
            }
        } else {
            showFailureFragment(Utils.getString(R.string.reservation_not_match_event));
            insertReservationStatus(reservationSearch.getReservationId(), "WRONGEVENT");
        }
    }

    private void checkAndSyncMultiplePass(boolean available, String reservationId, int validationId) {
        Log.d(TAG, "checkAndSyncMultiplePass: \n" +
                "available = " + available + ", \n" +
                "reseervationId = " + reservationId + ", \n" +
                "validationId = " + validationId);
        if (available) {
            Utils.addTransactionLog("checkAndSyncMultiplePass: reservationID = " + reservationId, TAG);
            // In multi-pass mode, each unused pass adds its own validation. Otherwise the pass
            // goes through checkAmountBeforeSync as a reservation (isLookForAccount false), so the
            // one-reservation rule applies.
            if (reservationController.isEventMultipleValidation() && reservationController.isAllowMultiplePass()) {
                if (validation.isUnusedPass(reservationId)) {
                    addSalesAndValidationForPass(validationId, reservationId, true);
                } else {
                    logAlreadyScannedError(reservationId);
                    showFailureFragment(Utils.getString(R.string.res_already_scanned, reservationId));
                    insertReservationStatus(reservationId, "ALREADYSCANNED");
                }
            } else {
                checkAmountBeforeSync(validationId, reservationId, false);
            }
        } else {
            // available is false when the reservation's lot or zone does not match this lot.
            showFailureFragment(Utils.getString(R.string.reservation_wronglot));
            insertReservationStatus(reservationId, "WRONGLOT");
        }
    }

}
