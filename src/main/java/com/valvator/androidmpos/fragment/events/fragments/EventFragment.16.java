package com.valvator.androidmpos.fragment.events.fragments;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.event.RePrintWithType;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.response.reservation.ReservationSearchResponse;
import com.valvator.androidmpos.model.response.syncupdate.LotSpaceResponse;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.slideview.SlideView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG;
    private TextView txtAmount, tvLotLane, tvAvailabilityCount, tvLotCapacity, tvFvLotLane, tvFvSummaryPrimaryLabel;
    private Button btCash, btCredit;
    private SlideView cashSlider;
    private int VALIDATION_POS = 0, VIP_POS = -1;

    private ViewPager viewPager;

    private Validation validation;
    private TransactionController xActionCtrl;


    // Temporary Reservation ID
    private String tempResId;

    private String currentFrom = "";

    // Use For Try Again
    private boolean isTryAgain = false;
    private boolean isRePrint = false;
    private LinearLayout spaceLayout;
    protected WeakReference<Context> weakCtx;
    protected CardView cvScan;

    private MainActivityCallBack callBack;


    // Ticket output reprinted directly for SkiData
    private String PrintEventTicketOut;

    private LinearLayout uiBlockLayout;
    private String mVisibleFrag;
    private Semaphore resScanLock = new Semaphore(1);
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);
    private AtomicBoolean isPrintInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private ReservationController reservationController;
    private static List<String> tibaCredentials;
    private Map<String, String> barcodeMap;
    private String lse;
    private boolean passScanDisabledAfterBalanceWarning;
    private RecyclerView rvFvMonitor;
    private View fvEventReceiptPanel;


    // Shows alert enable the payment
    private void ShowPaymentError(PaymentResponse data) {
        // Both flags are cleared before the dialog is built, so a retry from either button can
        // start a new card or print attempt.
        isPrintInProgress.compareAndSet(true, false);
        // No processing in progress => allow payment button to work again
        creditProcessingInProgress.compareAndSet(true, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setMessage(Utils.getString(R.string.payment_failed))
                .setCancelable(false)
                .setNegativeButton(Utils.getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Failures tagged "payment exception" or "payment" retry the card charge
                        // directly. Any other source reopens the licence dialog with the response
                        // message. data.from must not be null here.
                        if(data.from.equals("payment exception") || data.from.equals("payment")){
                            isTryAgain = true;
                            processCreditCardPayment();
                        }else{
                            isTryAgain = true;
                            showLicenceDialog(data.message);
                        }
                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        refreshFragments();
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        // The flags are already cleared, so returning here without showing the dialog leaves the
        // screen ready for a new payment.
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }

        alert.show();
    }

    /**
     * Amount operations
     * Shows amount on screen
     */
    @Override
    public void updateUI() {
        // Views and resources are touched below, so a detached fragment must not run this.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        Log.d(TAG, "updateUI: validation.getTotalAmount() = " + validation.getTotalAmount());
        // With Flash Vision views present, a zero rate and nothing selected, the lot's configured
        // event rate is added. For example, a total of 0 and a configured rate of 10.00 gives
        // 10.00.
        double totalAmount = getEffectiveTotalAmount(validation.getTotalAmount());
        boolean cashSliderEnabled = isCashSliderEnabledForUi("updateUI");
        applyCashButtonMode(cashSliderEnabled);
        // A zero or negative total turns the cash control into an "admit" action and disables
        // credit.
        if (totalAmount <= 0) {
            if (cashSliderEnabled) {
                cashSlider.setText(Utils.getString(R.string.admit));
                cashSlider.setEnabled(true);
            } else {
                btCash.setText(Utils.getString(R.string.admit));
                btCash.setEnabled(true);
            }
            Utils.addExceptionToLocalTable("Event cash button Enabled, validation total Amount = " + validation.getTotalAmount(), "118 - Event Cash Button Status", "", false);
            btCredit.setEnabled(false);
            btCredit.setTextColor(getResources().getColor(R.color.disabled_button_bg));
            txtAmount.setText(Utils.getString(R.string.currency_symbol) + "0.00");
            logCashButtonState("updateUI-after");
        } else {
            if (xActionCtrl.checkAcceptCash()) {
                if (cashSliderEnabled) {
                    cashSlider.setEnabled(true);
                } else {
                    btCash.setEnabled(true);
                }
                Utils.addExceptionToLocalTable("Event cash button Enabled, checkAcceptCash = " + xActionCtrl.checkAcceptCash(), "118 - Event Cash Button Status", "", false);
            } else {
                if (cashSliderEnabled) {
                    cashSlider.setEnabled(false);
                } else {
                    btCash.setEnabled(false);
                }
                Utils.addExceptionToLocalTable("Event cash button disabled, checkAcceptCash = " + xActionCtrl.checkAcceptCash(), "118 - Event Cash Button Status", "", false);
            }
            if (cashSliderEnabled) {
                // Screens with a smallest width of 600dp or more count as tablets and get the
                // longer slider label.
                boolean isTablet = getResources().getConfiguration().smallestScreenWidthDp >= 600;
                cashSlider.setText(isTablet ? "SLIDE TO ACCEPT CASH" : "CASH");
            } else {
                btCash.setText("CASH");
            }
            btCredit.setEnabled(true);
            String formattedAmount = String.format(Utils.getString(R.string.amount_dollar_format), totalAmount);
            txtAmount.setText(formattedAmount);
            logCashButtonState("updateUI-after");
        }
        updateReceipt();
    }

    /**
     * The database fallback is tried only when the Flash Vision monitor view exists. On a lookup
     * error or a non-positive configured rate, the original rate is returned unchanged.
     */
    private double getEffectiveRateAmount() {
        double rateAmount = validation == null ? 0 : validation.getRateAmount();
        if (rateAmount > 0 || rvFvMonitor == null) {
            return rateAmount;
        }
        try {
            double fallbackRate = DBManager.getInstance().getEventRate(getLotId(), getEventId());
            if (fallbackRate > 0) {
                Utils.addActivityLog("fv rate fallback applied: lotId=" + getLotId()
                        + ", eventId=" + getEventId() + ", configuredRate=" + fallbackRate, "FV_DIAG");
                return fallbackRate;
            }
        } catch (Exception e) {
            Utils.addActivityLog("fv rate fallback failed: " + e.getMessage(), "FV_DIAG");
        }
        return rateAmount;
    }

    private double getEffectiveTotalAmount(double currentTotalAmount) {
        if (rvFvMonitor == null || validation == null) {
            return currentTotalAmount;
        }
        // Any real rate, clicked item or applied validation means the total already reflects the
        // user's choices, so no fallback rate is added.
        if (validation.getRateAmount() > 0 || validation.isAnyClicked() || validation.isAnyValidationApplied()) {
            return currentTotalAmount;
        }

        double rateAmount = getEffectiveRateAmount();
        // Written as a negation so that NaN is also rejected along with zero and negatives.
        if (!(rateAmount > 0)) {
            return currentTotalAmount;
        }

        return currentTotalAmount + rateAmount;
    }

    /**
     * Only the settings table value "1" (case-insensitive) enables the slider. The controller's
     * value is logged for comparison but does not decide.
     */
    private boolean isCashSliderEnabledForUi(String reason) {
        String rawDbValue = DBManager.getInstance().getSettingsValue(Constants.CASH_SLIDER_ENABLED);
        boolean resolvedFromDb = "1".equalsIgnoreCase(rawDbValue);
        boolean resolvedFromController = xActionCtrl.isCashSliderEnabled();
        Log.d(TAG, reason + ": " + Constants.CASH_SLIDER_ENABLED + " raw='" + rawDbValue +
                "', dbResolved=" + resolvedFromDb + ", controllerResolved=" + resolvedFromController);
        return resolvedFromDb;
    }

    private void applyCashButtonMode(boolean cashSliderEnabled) {
        // If either view is missing, visibility is left as it is.
        if (btCash == null || cashSlider == null) {
            return;
        }
        if (cashSliderEnabled) {
            btCash.setVisibility(View.GONE);
            cashSlider.setVisibility(View.VISIBLE);
        } else {
            btCash.setVisibility(View.VISIBLE);
            btCash.setText("CASH");
            cashSlider.setVisibility(View.GONE);
        }
    }

    private void logCashButtonState(String reason) {
        Log.d(TAG, reason + ": btnCashVisibility=" + visibilityToString(btCash) +
                ", btnCashText='" + (btCash == null ? "null" : btCash.getText()) + "', cashSliderVisibility=" + visibilityToString(cashSlider) +
                ", cashSliderEnabled=" + (cashSlider != null && cashSlider.isEnabled()));
    }

    private String visibilityToString(View view) {
        if (view == null) {
            return "null";
        }
        return view.getVisibility() == View.VISIBLE ? "VISIBLE" :
                (view.getVisibility() == View.INVISIBLE ? "INVISIBLE" : "GONE");
    }

    // Used to get  Event Lot ID From Controller
    @Override
    public int getLotId() {
        return xActionCtrl.getLotId();
    }

    // Used to get  Event ID From Controller
    @Override
    public int getEventId() {
        return xActionCtrl.getEventId();
    }

    public int getLaneId() {
        return xActionCtrl.getLaneId();
    }


    /*------------------------------------------------------------------------------------------------
    |                                  Event bus callbacks                                          |
    ------------------------------------------------------------------------------------------------*/

    @Subscribe
    public void getPermitResult(PermitResponse data) {
        // Scans are dropped while the Flash Vision monitor is showing.
        if(!shouldEnablePermitScanner()){
            Utils.addActivityLog("reservation scan ignored while Flash Vision monitor is visible", "FV_DIAG");
            return;
        }
        String log = "getPermitResult: start, resScanLock = " + resScanLock.availablePermits() + ", permit = " + data.getPermit() + ", which = " + data.getWhichPermit();
        Log.d(TAG, log);
        Utils.addTransactionLog(log, TAG);
        // Once the balance warning has been acknowledged, no further passes are accepted.
        if (passScanDisabledAfterBalanceWarning) {
            Utils.addTransactionLog("getPermitResult ignored: pass scanning disabled after balance warning acknowledgement", TAG);
            return;
        }

        // Any visible block layout means a payment is under way, so the scan is dropped rather
        // than mixed into it.
        if (uiBlockLayout.getVisibility() != View.GONE) {
            // payment UI is working, so we return to avoid payment mix-up
            Utils.addActivityLog("reservation scan ignored: payment UI blocked", "Scan cycle");
            return;
        }
        // This flag admits one reservation at a time. It is cleared here only on failure or a busy
        // lock. After a successful hand-off to checkReservation it stays set.
        if (!reservationInProgress.compareAndSet(false, true)) {
            Utils.addActivityLog("reservation scan ignored: reservation already in progress", "Scan cycle");
            return;
        }
        // The semaphore has one permit and guards only this synchronous section. It is released in
        // finally whatever happens.
        if (resScanLock.tryAcquire()) {
            try {
                Utils.addExceptionToLocalTable("Scan started", "Scan cycle", this.getClass().getSimpleName(), false);
                isPrintInProgress.compareAndSet(true, false);
                resetTryAgain();
                tempResId = xActionCtrl.getMatchScanned(data);
                // The raw scanned value is stored under the matched reservation ID, so
                // insertReservationStatus can record it later. A repeat scan of the same ID
                // overwrites the earlier value.
                barcodeMap.put(tempResId, data.getPermit());
                checkReservation(tempResId);
            } catch (Exception e) {
                reservationInProgress.compareAndSet(true, false);
                ProgressDialogs.getInstance().dissmiss();
                Utils.addTransactionLog(e.getMessage(), TAG);
            } finally {
                resScanLock.release();
            }
        } else {
            reservationInProgress.compareAndSet(true, false);
            Utils.addActivityLog("reservation scan ignored: scan lock busy", "Scan cycle");
        }
    }

    @Subscribe
    public void getPermitReservationSearch(final ReservationSearchResponse data) {
        String log = "getPermitReservationSearch: start";
        Log.d(TAG, log);
        Utils.addTransactionLog(log, TAG);
        // Only the first reservation in the response is checked. A null list falls through to the
        // account check.
        if (data.getReservation() != null) {
            checkXactionStatusFromServer(data.getReservation().get(0));
        } else {
            checkAccount();
        }
    }

    private void resetTryAgain() {
        isRePrint = false;
        isTryAgain = false;
    }

    @Subscribe
    public void RePrint(RePrint data) {
        String log = "RePrint: start";
        Utils.addTransactionLog(log, TAG);
        Log.d(TAG, log);
        // For SkiData direct tickets, the stored ticket output is printed again instead of
        // rebuilding the receipt.
        if (currentFrom.equals("PrintEventTicketDirect") && reservationController.isSkiData()) {
            DeviceManager.getInstance().printReceiptTicket("PrintEventTicketDirect", PrintEventTicketOut, isTryAgain, false, PrinterType.RECEIPT);
        } else {
            RePrint(data.isRePrint);
        }
    }

    @Subscribe
    public void rePrintWithType(RePrintWithType data) {
        String log = "rePrintWithType: start " + data.isReceipt;
        Log.d(TAG, log);
        Utils.addTransactionLog(log, TAG);
        PrinterType printerType = data.isReceipt ? PrinterType.RECEIPT : PrinterType.TICKET;
        // Only the reprint flag is passed on to the common reprint path.
        RePrint(new RePrint(data.isRePrint));
    }

    // it's called everytime initial call is made
    @Subscribe
    public void onApiFinished(InitialApiFinished data) {
        updateLotCountView();
        refreshSalesListAfterSync();
        refreshSelectableListsIfIdle();
    }

    private void updateLotCountView() {
        // Lot and lane labels are refreshed only when lse is unset or "1".
        if (lse == null || lse.equalsIgnoreCase("1")) {
            String strStadium = DBManager.getInstance().getParkLotName(getLotId()).getLot_name();
            String strLane = DBManager.getInstance().getLaneName(getLaneId());
            if (strStadium == null) {
                strStadium = "";
            } else {
                strStadium = strStadium.trim();
            }
            if (strLane == null) {
                strLane = "";
            } else {
                strLane = strLane.trim();
            }

            String lotLaneText = strStadium;
            if (!TextUtils.isEmpty(strLane)) {
                // Joins lot and lane, for example "North Lot | Lane 2". If the lot name is blank,
                // only the lane is shown. If the lane is blank, only the lot is shown.
                lotLaneText = TextUtils.isEmpty(lotLaneText) ? strLane : (lotLaneText + " | " + strLane);
            }

            if (tvLotLane != null) {
                tvLotLane.setVisibility(View.VISIBLE);
                tvLotLane.setText(lotLaneText);
            }
            if (xActionCtrl.showSpaceAvailabilityOnHH()) {
                if (spaceLayout != null) {
                    spaceLayout.setVisibility(View.VISIBLE);
                }
                xActionCtrl.getSpaceAvailability();
            } else {
                if (spaceLayout != null) {
                    spaceLayout.setVisibility(View.GONE);
                }
            }
            if (tvFvLotLane != null) {
                tvFvLotLane.setText(lotLaneText);
            }
        }
    }

    @Subscribe
    public void onLotSpaceResponse(LotSpaceResponse data) {
        String countString;
        // When the two counts differ, reservations are shown in brackets, for example 40 occupied
        // and 12 reserved gives "40[12]". Equal counts show a single number.
        if (data.getOccupied() != data.getReservations()) {
            countString = String.format("%d[%d]", data.getOccupied(), data.getReservations());
        } else {
            countString = String.valueOf(data.getOccupied());
        }

        if (tvAvailabilityCount != null) tvAvailabilityCount.setText(countString);
        // Capacity is shown as a suffix to the count, for example "/200".
        if (tvLotCapacity != null) tvLotCapacity.setText(String.format("/%d", data.getCapacity()));
    }

    public void hideScanCardView() {
        cvScan.setVisibility(View.GONE);
    }

    private int getCurrentMachineSeqNum() {
        return PreferenceManager.getMachineSeqNum();
    }

    // view pager change
    @Override
    public void onPageSelected(int position) {
        // VIP_POS starts at -1, which no page index matches, so the VIP branch applies only once
        // it has been set to a real position.
        if (position == VIP_POS) {
            mVisibleFrag = "vip";
        } else if (position == VALIDATION_POS) {
            mVisibleFrag = "validation";
        }
        refreshSelectableListsIfIdle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

        // Hide the soft keyboard when the pager scroll state changes
            Context current = this.weakCtx.get();
            Context  ctx= this.weakCtx.get();
            InputMethodManager imm = (InputMethodManager) current.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden on every scroll state change, not only when a page settles.
            imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);


    }


    public void finishTransaction() {
        // The space count is updated first, then the success screen is shown, then the pages are
        // reset for the next vehicle.
        updateSpaceCount(-1, 0);
        showSuccessFragment();
        refreshFragments();
    }

    /**
     * Records the scan status of a reservation without an exception message
     */
    private void insertReservationStatus(String reservationId, String reservationStatus) {
        // Uses an empty exception message for normal outcomes.
        insertReservationStatus(reservationId, reservationStatus, "");
    }

    /**
     * @param reservationId     expected reservationId
     * @param reservationStatus expected reservationStatus for insertion
     */
    private void insertReservationStatus(String reservationId, String reservationStatus, String exceptionMessage) {
        String log = "insertReservationStatus: reservationId = " + reservationId + ", result = " + reservationStatus;
        Log.d(TAG, log);
        Utils.addTransactionLog("insertReservationStatus: reservationID = " + reservationId + "result: " + reservationStatus, TAG);
        // The barcode comes from the map filled at scan time. It is null if this ID was never
        // scanned in this fragment.
        ReservationScanStatus timeStatus = new ReservationScanStatus(reservationId,
                Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss"),
                xActionCtrl.getZipUserId(),
                xActionCtrl.getMachineId(),
                reservationStatus,
                getEventId(),
                getLotId(),
                Integer.toString(getCurrentMachineSeqNum()),
                barcodeMap.get(reservationId),
                getLaneId(),
                0,
                exceptionMessage);
        DBManager.getInstance().insertReservationScanStatus(timeStatus);
        // The row is stored locally even when no activity callback is attached to push it.
        if (callBack != null) {
            callBack.saveReservationScan();
        }
    }

    private void updateReceipt() {
        // Empty placeholder values build a preview transaction of the current selection for the
        // on-screen receipt.
        EventTransaction fvReceiptTransaction = getTransactionObject("", 0, "", 0);
        Log.d(TAG, "updateReceipt: tibaCredential = " + tibaCredentials);
        Log.d(TAG, "fv receipt update: processingMode=" + fvReceiptTransaction.getProcessingMode()
                + ", salesCount="
                + (fvReceiptTransaction.getSalesItems() == null ? 0 : fvReceiptTransaction.getSalesItems().size())
                + ", validationCount="
                + (fvReceiptTransaction.getValidationList() == null ? 0 : fvReceiptTransaction.getValidationList().size())
                + ", singleValidationId=" + fvReceiptTransaction.getValidationId()
                + ", singleValidationName=" + fvReceiptTransaction.getValidationName());
        // The sequence number is set before rendering so the preview shows the machine's current
        // number.
        fvReceiptTransaction.setMachineSequenceNumber(getCurrentMachineSeqNum());
        PrintReceipt printReceipt = new PrintReceipt();
        String vipData = printReceipt.PrintReceiptLocal(fvReceiptTransaction, false, true);
        // Flash Vision layouts also get the summary panel. The receipt data is passed to the
        // fragment in both cases.
        if (shouldSuppressReceiptRender()) {
            updateTabletSummaryPanel(fvReceiptTransaction);
        }
        addDataToFragmet(vipData);
    }

    private boolean shouldSuppressReceiptRender() {
        // Either Flash Vision view being present marks the tablet layout.
        return rvFvMonitor != null || tvFvSummaryPrimaryLabel != null;
    }

    private void hideFvReceiptPanelIfPresent() {
        if (!shouldSuppressReceiptRender()) {
            return;
        }
        // The panel is hidden only in layouts that have no summary label to show in its place.
        if (fvEventReceiptPanel != null && tvFvSummaryPrimaryLabel == null) {
            fvEventReceiptPanel.setVisibility(View.GONE);
        }
        try {
            Fragment payFrag = getChildFragmentManager().findFragmentByTag("z_rec_frag_tag");
            if (payFrag != null) {
                // The removal is allowed after state is saved and is run at once, so the receipt
                // fragment is gone before the next UI update. Cleanup errors are ignored.
                getChildFragmentManager().beginTransaction().remove(payFrag).commitAllowingStateLoss();
                getChildFragmentManager().executePendingTransactions();
            }
        } catch (Exception e) {
            // Ignore cleanup errors.
        }
    }

}
