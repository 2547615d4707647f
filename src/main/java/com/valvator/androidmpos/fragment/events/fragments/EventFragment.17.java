package com.valvator.androidmpos.fragment.events.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.TransactionType;
import com.valvator.androidmpos.event.HIdeTotalAmountEvent;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.VipSearchCancelEvent;
import com.valvator.androidmpos.event.WalletTokenData;
import com.valvator.androidmpos.fragment.events.Controllers.EventSpecificAccount;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.EventSpecificAccountImpl;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.transaction.DigitalReceiptResponse;
import com.valvator.androidmpos.playercard.PcCallBack;
import com.valvator.androidmpos.playercard.PcController;
import com.valvator.androidmpos.playercard.models.EntryDetails;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack
        , ParkonectController.ParkonectCallback {

    private static final String TAG = EventFragment.class.getSimpleName();

    private LinearLayout mainLayout;

    private String mVisibleFrag;
    private FragmentAdapter adapter;
    private ViewPager viewPager;
    private Validation validation;
    private boolean isVipEnabled;
    private int VALIDATION_POS = 0;
    private int VIP_POS = -1;
    private int RECEIPT_POS = 2;
    private TransactionController xActionCtrl;
    protected WeakReference<Context> weakCtx;
    private String currentFrom = "";
    private String scannedReservation = "0";
    private String scannedPlayerCard = "0";
    private String tempResId;
    private boolean isTryAgain = false;
    private AtomicBoolean creditTxnInProgress = new AtomicBoolean(false);
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private boolean walletNfcInProgress = false;
    private boolean walletTokenValidationActive = false;

    private StringBuilder accountResIds;
    /*
   This controller controls reservation validation
    */
    private ReservationController reservationController;

    private String PrintEventTicketOut;

    private void addDataToFragmet(String printerOut) {
        Log.d(TAG, "addDataToFragmet: printerOut = " + printerOut);
        if (shouldSuppressReceiptRender()) {
            hideFvReceiptPanelIfPresent();
            return;
        }

        // The stored value is compared as spelled, "Portait". In portrait the receipt is a
        // ViewPager page at RECEIPT_POS. Otherwise it is a child fragment in R.id.container tagged
        // "z_rec_frag_tag".
        if (PreferenceManager.getScreenOrientation().equals("Portait")) {
            if (RECEIPT_POS >= 0) {
                // instantiateItem returns the page fragment already held by the adapter, or
                // creates it, so the receipt page can be updated before it is shown.
                Object frag = adapter.instantiateItem(viewPager, RECEIPT_POS);
                if (frag instanceof ReceiptFragment) {
                    ((ReceiptFragment) frag).updateTextView(printerOut);
                }
            }
        } else {
            FragmentManager fm = getChildFragmentManager();
            if (fm.findFragmentByTag("z_rec_frag_tag") == null) {
                Bundle args = new Bundle();
                args.putString("print_output", printerOut);
                FragmentTransaction mTransaction = fm.beginTransaction();
                Fragment recFrag = ReceiptFragment.newInstance();
                recFrag.setArguments(args);
                mTransaction.replace(R.id.container, recFrag, "z_rec_frag_tag");
                // Allowing state loss lets this commit run after the activity saved its state
                // without throwing IllegalStateException.
                mTransaction.commitAllowingStateLoss();
                // Executing at once makes the new fragment findable by tag right away. A second
                // call then updates it instead of adding another one.
                fm.executePendingTransactions();
            } else {
                Fragment rFrag = fm.findFragmentByTag("z_rec_frag_tag");
                if (rFrag instanceof ReceiptFragment) {
                    ((ReceiptFragment) rFrag).updateTextView(printerOut);
                }
            }
        }
    }

    private void removeFragment() {
        // Only landscape uses the tagged child fragment, so portrait has nothing to remove.
        // Failures while removing are ignored.
        if (!PreferenceManager.getScreenOrientation().equals("Portait")) {
            try {
                Fragment recFrag = getChildFragmentManager().findFragmentByTag("z_rec_frag_tag");
                if (recFrag != null)
                    getChildFragmentManager().beginTransaction().remove(recFrag).commitAllowingStateLoss();
            } catch (Exception ignored) {
            }
        }
    }

    @Subscribe
    public void hideTotalAmout(HIdeTotalAmountEvent hideTotalAmountEvent) {
        // The layout is hidden while the event reports focus and shown again when focus is lost.
        if (mainLayout != null) {
            if (hideTotalAmountEvent.isHasFocus())
                mainLayout.setVisibility(View.GONE);
            else
                mainLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns to the first page when the VIP search is cancelled
     */
    @Subscribe
    public void onVipSearchCancel(VipSearchCancelEvent event) {
        setEtScanFocus();
        // Focus is set on the scan field before returning to page 0.
        viewPager.setCurrentItem(0);

    }


    @Override
    public void updateUIOnClick() {
        // With single validation, the page that is not currently visible is refreshed. With
        // multiple validation, the current exception is applied to the reservation, or the list is
        // cleared when there is none.
        if (!reservationController.isEventMultipleValidation()) {
            if ("validation".equals(mVisibleFrag)) {
                if (isVipEnabled)
                    ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
            } else {
                ((FragmentValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
            }
        } else {
            if (validation.getExceptions() != null)
                ((FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).updateValidationOnReservation(validation.getExceptions().getException_id(), "0", null);
            else
                ((FragmentMultipleValidation) adapter.instantiateItem(viewPager, VALIDATION_POS)).removeValidationList();
        }

        setEtScanFocus();
    }

    /**
     * Prints an event ticket directly
     *
     * @param printerOut ticket print output
     */
    public void fromPrintEventTicket(String printerOut) {
        if (printerOut == null || printerOut.isEmpty())
            return;

        // The output carries the "PrintEventTicketDirect" suffix, and currentFrom is set to the
        // same tag for the print call.
        PrintEventTicketOut = printerOut + "PrintEventTicketDirect";
        currentFrom = "PrintEventTicketDirect";

        ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
        DeviceManager.getInstance().printReceiptTicket(currentFrom, PrintEventTicketOut, isTryAgain, false, PrinterType.RECEIPT);
    }

    public void onPaymentResponse(PaymentResponse data) {
        // Only one payment response is handled at a time. A response that arrives while another is
        // being processed fails this check and is dropped, not queued.
        if (creditProcessingInProgress.compareAndSet(false, true)) {
            Log.d(TAG, "processResultsComplete: start");
            Utils.addTransactionLog("processResultsComplete: start", TAG);
            try {
                // Clears the credit-transaction flag before branching, so every outcome below,
                // including errors, leaves it false.
                creditTxnInProgress.compareAndSet(true, false);

                // A null response or an empty source only dismisses the progress dialog and
                // unblocks the layout. Nothing is processed.
                if (data == null || !Utils.checkStringNotEmpty(data.from)) {
                    ProgressDialogs.getInstance().dissmiss();
                    blockLayoutActive(false);
                } else if ("payment".equals(data.from)) {
                    if (getActivity() != null)
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    processResultsComplete(data);
                } else if ("exception".equals(data.from)) {
                    ProgressDialogs.getInstance().dissmiss();
                    ShowPaymentError(data);
                } else if ("payment exception".equals(data.from)) {
                    if (getActivity() != null)
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    ProgressDialogs.getInstance().dissmiss();
                    ShowPaymentError(data);
                } else {
                    Log.w(TAG, "payment response ignored: unsupported source=" + data.from);
                    ProgressDialogs.getInstance().dissmiss();
                    blockLayoutActive(false);
                }
            } catch (Exception e) {
                Log.e(TAG, "payment response handling failed", e);
                ProgressDialogs.getInstance().dissmiss();
                blockLayoutActive(false);
            } finally {
                // Runs even when handling throws, so a failed response never blocks the next one.
                creditProcessingInProgress.compareAndSet(true, false);
            }
        }
    }

    @Subscribe
    public void onPlayerCardDataReceived(PlayerCardData playerCardData) {
        // While the wallet NFC screen is open, player card data means no wallet token was read.
        // The screen is closed and a failure is shown instead of starting the player card
        // workflow.
        if (walletNfcInProgress) {
            Utils.addActivityLog("wallet screen received PlayerCardData, tokenMissing=true", "WALLET_DIAG");
            closeWalletNfcScreen();
            showFailureFragment(playerCardData.getMessage() != null ? playerCardData.getMessage() : "Wallet token not found");
            return;
        }
        if (playerCardData.getScannedData() != null) {
            ProgressDialogs.getInstance().dissmiss();
            startPcWorkflow(playerCardData.getScannedData());
        } else {
            showFailureFragment(playerCardData.getMessage());
        }
    }

    @Subscribe
    public void onWalletTokenDataReceived(WalletTokenData walletTokenData) {
        ProgressDialogs.getInstance().dissmiss();
        if (walletNfcInProgress) {
            Utils.addActivityLog("wallet screen received WalletTokenData", "WALLET_DIAG");
            closeWalletNfcScreen();
        }
        if (walletTokenData.getToken() == null || walletTokenData.getToken().isEmpty()) {
            Utils.setPrefData("WALLET_PENDING_TOKEN", "");
            Utils.addActivityLog("wallet token event missing token, message=" + walletTokenData.getMessage(), "WALLET_DIAG");
            Utils.addExceptionToLocalTable("wallet_nfc: wallet token event received without token", TAG, "wallet_nfc message=" + walletTokenData.getMessage(), true);
            showFailureFragment(walletTokenData.getMessage() != null ? walletTokenData.getMessage() : "Wallet token not found");
            return;
        }

        String unForTokenLog = walletTokenData.getToken();
        // Mask the token before logging it
        String maskedToken;
        // Only tokens longer than 8 characters show their ends. For example "ABCDEFGHIJKL" logs as
        // "ABCD...IJKL". A token of 8 or fewer characters would be fully exposed by 4 + 4, so it
        // logs as "****".
        if (unForTokenLog.length() > 8) {
            maskedToken = unForTokenLog.substring(0, 4) + "..." + unForTokenLog.substring(unForTokenLog.length() - 4);
        } else {
            maskedToken = "****";
        }
        Utils.addTransactionLog("wallet_nfc: token received in EventFragment, token=" + maskedToken + ", length=" + unForTokenLog.length(), TAG);
        Utils.addActivityLog("wallet token received in EventFragment: token=" + maskedToken + ", length=" + unForTokenLog.length(), "WALLET_DIAG");
        // The pending token is cleared before validation starts, so the same token is not picked
        // up again later.
        Utils.setPrefData("WALLET_PENDING_TOKEN", "");
        // Set before getPermitResult so that the permit handling runs with the wallet flag already
        // active.
        walletTokenValidationActive = true;
        getPermitResult(new PermitResponse(walletTokenData.getToken(), Utils.getString(R.string.scan_enter)));
        setEtScanFocus();
    }

    private void startPcWorkflow(String scannedData) {
        ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.Loading));
        PcController.getInstance().entry(scannedData, new PcCallBack() {
            @Override
            public void onEntrySuccess(EntryDetails entryDetails) {
                EventSpecificAccount planAccount = new EventSpecificAccountImpl(entryDetails.getPlanName());
                // A plan id of 0 means the plan name matched no account plan.
                if (planAccount.getPlanId() != 0) {
                    if (planAccount.isValidLot(getLotId())) {

                        // "0" means no player card has been scanned yet in this transaction. A
                        // second card is rejected as already scanned and is not applied.
                        if (scannedPlayerCard.equals("0")) {
                            scannedPlayerCard = entryDetails.getScannedId();
                            addSalesAndValidationForPass(planAccount.getValidationToApply(), "", false);
                        } else {
                            logAlreadyScannedError(scannedPlayerCard);
                            showFailureFragment(Utils.getString(R.string.res_already_scanned, scannedPlayerCard));
                            insertReservationStatus(scannedPlayerCard, "ALREADYSCANNED");
                            return;
                        }

                    } else {
                        wrongLotScan(entryDetails.getScannedId());
                        return;
                    }
                } else {
                    showFailureFragment(Utils.getString(R.string.player_card_no_matching_plan, entryDetails.getPlanName()));
                    insertReservationStatus(entryDetails.getPlanName(), "PLANNOTFOUND");
                    return;
                }

                // Only the success path gets here. Dismissing progress, the alert and releasing
                // reservationInProgress are delayed by 1200 ms. The early-return paths above leave
                // the flag as it is.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ProgressDialogs.getInstance().dissmiss();
                        vibrateAndAlert();
                        reservationInProgress.compareAndSet(true, false);
                    }
                }, 1200);
            }

            @Override
            public void onFailure(String str) {
                showScanNotFoundError(str);
            }
        });
    }

    @Subscribe
    public void onDigitalReceiptResponse(DigitalReceiptResponse digitalReceiptResponse) {
        ProgressDialogs.getInstance().dissmiss();
        if (digitalReceiptResponse.isSuccess()) {
            xActionCtrl.showQRFragment(getChildFragmentManager().beginTransaction(), digitalReceiptResponse.getData());
        } else {
            if (!Utils.isActivityFinishing(getActivity()))
                Utils.showDialogTitle(getActivity(), "Error", "Error generating last receipt, please try again!");
        }
    }

    public void onRefundComplete() {
        // Calls updateSpaceCount with type 1 and number 0, subject to the same stats exclusion as
        // any other update.
        updateSpaceCount(1, 0);
    }

    public void showLicenceDialog(final String from) {
        // The plate dialog appears only when capture is enabled and no plate is stored yet.
        // Otherwise the transaction continues directly.
        if (xActionCtrl.isLicensePlateCaptureEnabled() && validation.getLicensePlateData() == null) {
            if (!Utils.isActivityFinishing(getActivity())) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_license_plate);
                dialog.setCancelable(false);
                final EditText etLicensePlate = dialog.findViewById(R.id.etLicensePlate);
                etLicensePlate.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                TextInputLayout stateLayout = dialog.findViewById(R.id.ll_state);
                final TextView okButton = dialog.findViewById(R.id.okBtn);
                TextView cancelButton = dialog.findViewById(R.id.cancelBtn);
                CustomSpinner spinnerLPState;
                ArrayList<String> list = DBManager.getInstance().getAllLicenseName();
                spinnerLPState = new CustomSpinner<>(getActivity(), list, (EditText) dialog.findViewById(R.id.spinnerLicensePlateState));

                QuickMenu qm = Utils.getQuickMenu();

                int licStateDefault = 0;
                // A default state is preselected only when the state list and quick menu exist and
                // the default id is positive.
                if (list != null && qm != null && qm.getQuickStateDefault() > 0) {
                    licStateDefault = qm.getQuickStateDefault();
                }
                if (licStateDefault > 0) {
                    spinnerLPState.setSelectedItemByIndex(list.indexOf(DBManager.getInstance().getStateName(licStateDefault)));
                }
                okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps within 2000 ms of the last accepted click are ignored, so one
                        // transaction is not continued twice.
                        if (ClickManager.getInstance().isClickable(2000)) {
                            String licenceNumber = etLicensePlate.getText().toString().trim().toUpperCase();
                            String selectedStateId = getStateId(spinnerLPState);
                            boolean isError = false;
                            // "0" is what getStateId returns when no state is chosen. The dialog
                            // stays open until a state is picked.
                            if (selectedStateId.equals("0")) {
                                Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_lic_plate_state));
                                return;
                            }
                            if (TextUtils.isEmpty(licenceNumber)) {
                                isError = true;
                                etLicensePlate.setError(Utils.getString(R.string._license_number_can_not_empty));
                            }
                            if (!isError) {
                                dialog.dismiss();
                                LicensePlateData licensePlateData = new LicensePlateData(selectedStateId, licenceNumber);
                                validation.setLicensePlateData(licensePlateData);
                                continueTransaction(from);
                            }
                        }
                    }
                });
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel continues the transaction without storing a plate.
                        dialog.dismiss();
                        continueTransaction(from);
                    }
                });
                if (!Utils.isActivityFinishing(getActivity()))
                    dialog.show();
            }
        } else {
            continueTransaction(from);
        }
    }

    /**
     * Synchronized so that the Parkonect check and the start of check-in or printing run one
     * caller at a time on this fragment.
     */
    private synchronized void continueTransaction(String from) {
        if (ParkonectController.getInstance().isParkonectEnabled()) {
            ProgressDialogs.getInstance().show(getActivity(), "Parkonect check-in in progress...");
            ParkonectController.getInstance().createReservation(from, getBarcode());
        } else {
            continuePrinting(from);
        }
    }

    /**
     * Prefers the scanned reservation unless it is the "0" sentinel. Otherwise it takes the first
     * id of the comma-separated account list, e.g. "101,102" gives "101", and falls back to "".
     */
    private String getBarcode() {
        if (!scannedReservation.equals("0")) {
            return scannedReservation;
        } else {
            if (Utils.checkStringNotEmpty(accountResIds.toString())) {
                String[] account = accountResIds.toString().split(",");
                return account[0];
            }
        }
        return "";
    }

    /**
     * Returns "0" when the spinner has no selection. Callers rely on that value to detect a
     * missing state.
     */
    public String getStateId(CustomSpinner<String> spinnerLPState) {
        String licenceState = Utils.spinnerNullCheck(spinnerLPState);

        if (!TextUtils.isEmpty(licenceState)) {
            return DBManager.getInstance().getLicenceStateId(licenceState);
        } else
            return "0";
    }

    public void onDigitalPrintComplete(PrintBusData data) {
        // If the QR receipt fragment is showing, it handles print completion. Otherwise only the
        // progress dialog is dismissed.
        if (getChildFragmentManager().findFragmentByTag("QR_FRAG_TAG") != null) {
            ((DigitalReceiptQRFragment) getChildFragmentManager().findFragmentByTag("QR_FRAG_TAG")).onPrintComplete(data);
        } else {
            ProgressDialogs.getInstance().dissmiss();
        }
    }

    //Parkonect
    @Override
    public void onCheckInComplete(String from) {
        ProgressDialogs.getInstance().dissmiss();
        continuePrinting(from);
    }

    private void continueTxn(String from) {
        // valueOf throws IllegalArgumentException for a name that is not a TransactionType
        // constant. Constants without a case do nothing.
        switch (TransactionType.valueOf(from)) {
            case CREDIT:
                processCreditCardPayment();
                break;
            case SCAN:
                //Check for Multiple Validation
                checkAndSyncMultiplePass(true, tempResId, Utils.getDefaultValidation());
                break;
            case CASH:
                startCashTransaction();
                break;
        }
    }

    @Override
    public void onCheckInFailed(final String from, String msg, final String qrCode) {
        ProgressDialogs.getInstance().dissmiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setTitle(R.string.parkonect_ckeckin_failed)
                .setMessage(R.string.parkonect_ckeckin_failed_message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.bold_continue), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        continuePrinting(from);
                    }
                })
                .setNegativeButton(getResources().getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ProgressDialogs.getInstance().show(getActivity(), "Parkonect check-in in progress...");
                        ParkonectController.getInstance().createReservation(from, qrCode);
                    }
                });

        AlertDialog alert = builder.create();
        // The dialog is not shown if the activity is finishing.
        if (Utils.isActivityFinishing(getActivity()))
            return;
        alert.show();
        // The dialog buttons exist only after show(), so their colors must be set after it.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));

    }


    /**
     * With multiple validation this always returns before updating the count. The loop only leaves
     * itself on an excluded exception. With single validation, an exception whose
     * excluded-from-stats value is 1 skips the update.
     */
    private void updateSpaceCount(int type, int number) {
        if (reservationController.isEventMultipleValidation()) {
            /*Multiple*/
            List<Exceptions> exceptionsList = validation.getExcceptionsList();

            if (exceptionsList != null && !exceptionsList.isEmpty())
                for (Exceptions exception : exceptionsList) {
                    if (exception.getExcludeFromEventStats() == 1)
                        break;
                }
            return;
        } else {
            /*Single*/
            Exceptions exception = validation.getExceptions();
            if (exception != null)
                if (exception.getExcludeFromEventStats() == 1)
                    return;
        }
        xActionCtrl.updateSpaceCount(type, number);
    }


    @Override
    public void onDeviceConfigResponse() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
