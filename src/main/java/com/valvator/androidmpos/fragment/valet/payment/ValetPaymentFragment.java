/*
 * Runs the payment screen for one valet ticket. It reads the ticket and options from the fragment
 * arguments, asks the presenter for the ticket's details, and shows a tabbed ViewPager whose
 * selected page is tracked in VISIBLE_FRAG (cash, credit, adjustment, validation or receipt).
 * Every balance it shows or checks comes from getFinalAmount, which adds the adjustment page's
 * amount to the validation controller's total. The OK button turns the visible page's tender into
 * either an add-payment request or a pickup request built as JSON; credit first goes to
 * DeviceManager, and its result must be handed to onPaymentResponse. Presenter callbacks beep,
 * show a success screen, store the receipt text in preferences and print it according to the
 * facility's receipt setting, while a hidden EditText takes scanner input.
 */
package com.valvator.androidmpos.fragment.valet.payment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.databinding.ValetPaymentFragmentBinding;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.NoPaymentDueEvent;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.fragments.BaseValidationFragment;
import com.valvator.androidmpos.fragment.events.fragments.FragmentValidation;
import com.valvator.androidmpos.fragment.events.impl.ValidationImpl;
import com.valvator.androidmpos.fragment.valet.payment.adjustment.AdjustmentFragment;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.AddPayment;
import com.valvator.androidmpos.model.request.ReceiptConditionsDirect;
import com.valvator.androidmpos.model.response.AddPaymentResponse;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.valet.Payments;
import com.valvator.androidmpos.model.response.valet.dsIn;
import com.valvator.androidmpos.model.response.valet.setPickupTicket;
import com.valvator.androidmpos.model.valet.pickup.LaneImages;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.model.valet.pickup.PickUpZQuick;
import com.valvator.androidmpos.model.valet.pickup.setPickUpReciept;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.HttpsImageComplete;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ValetPaymentFragment extends Fragment implements ValidationView, ValetPaymentPresenter.ValetView {
    private static final String TAG = ValetPaymentFragment.class.getSimpleName();
    private static final String Z_REC_FRAG_TAG = "z_rec_frag_tag";

    // region Visibility Fields
    private boolean isFragVisible = false;
    /**
     * Guard for ForPrinting: set true when ForPrinting accepts a request, and cleared by
     * processResultsComplete, ShowPrinterError and ShowPaymentError. While it is true, further
     * ForPrinting calls do nothing.
     */
    private boolean isPrintInProgress = false;
    private boolean isRePrint = false;
    private boolean isTryAgain = false;
    /**
     * Holds the from value of the last ForPrinting call that got past the isPrintInProgress guard.
     */
    private String currentFrom = "";
    private boolean isCashEnbled = true;
    /**
     * Marker for the page shown in the pager. It starts as the cash marker, so the OK button takes
     * the cash path until onPageSelected changes it. Every check compares it to the markers below
     * with equals, not by reference.
     */
    private String VISIBLE_FRAG = "VISIBLE_CASH";
    /**
     * Page markers. VISIBLE_FRAG holds one of these values, and okButton, setCashAmount,
     * setCreditAmount and setAdjustAmount branch on them, so each must keep a distinct string.
     */
    private String VISIBLE_CASH = "VISIBLE_CASH";
    private String VISIBLE_CREDIT = "VISIBLE_CREDIT";
    private String VISIBLE_ADJUST = "VISIBLE_ADJUST";
    private String VISIBLE_VALIDATION = "VISIBLE_VALIDATION";
    private String VISIBLE_RECEIPT = "VISIBLE_RECEIPT";
    // endregion

    public static ValetPaymentFragment newInstance(FragmentManager fragmentManager) {
        // Returns the fragment already registered under this tag in the given manager if there is
        // one, otherwise a new instance. A caller that adds the fragment again under the same tag
        // therefore reuses the live instance and its state.
        ValetPaymentFragment valetPaymentFragment = (ValetPaymentFragment) fragmentManager.findFragmentByTag("VALET_PAYMENT_FRAG_TAG");
        return valetPaymentFragment == null ? new ValetPaymentFragment() : valetPaymentFragment;
    }

    /**
     * Set in onAttach. If the host does not implement MainActivityCallBack it stays null, and
     * onCreateView, the OK-button toast and ForPrinting all call or cast it, so the host must
     * implement the interface.
     */
    private MainActivityCallBack callBack; // callback for parent activity methods
    /**
     * Validation controller, created in onCreateView before onStart registers its receiver. It
     * supplies the total that getFinalAmount starts from, the validation list and the exceptions
     * used in pickup requests.
     */
    private Validation mValidation;
    /**
     * Only one adapter is attached to the pager, chosen by mFrom. getAdjustmentFragment and
     * getValidationFragment read positions 3 and 2 of the full adapter, and only when the full
     * adapter is the attached one.
     */
    private AllTabsAdapter mFullPageAdapter;
    private partialTabsAdapter mPartialPageAdapter;
    /**
     * Read from the arguments. lotId is written into zQickData as a string before each cash,
     * credit or pickup request.
     */
    private int laneId, lotId;
    private Event event;
    /**
     * Facility receipt-printing value taken from the first facility at login. printValetData
     * prints whenever it is 1, prints when it is 0 only if something was tendered or adjusted, and
     * prints nothing for any other value. It stays 0 when the facility list is empty.
     */
    private int printerSetting;
    /**
     * Taken from the "ACTIONS" argument. "ValetFragment" selects the partial tab set, skips the
     * close-ticket dialogs and marks payments as pre-pay, while "ACTIONS" sets the end date to now
     * in updateTicketDetails. It is compared with equals in many places, so it must not be null.
     */
    private String mFrom;
    /**
     * Settings value. When it equals "1" ignoring case, updateTicketDetails sets unChangedAmount
     * to zero whatever balance the server sent.
     */
    private String isSkiData;
    /**
     * Server balance rounded to two decimals when the ticket loads. It is copied into zQickData's
     * BalanceDue before every request, so requests carry the balance as loaded rather than the
     * figure after adjustments or validations.
     */
    private double unChangedAmount;
    /**
     * Ticket chosen on the previous screen. Its ticket number is used for the details lookup, as
     * the card payment's order number and as the key of cash pickup requests.
     */
    private TicketInfo ticketInfo;
    private ValetPaymentFragmentBinding binding;
    private ValetPaymentPresenter paymentPresenter;
    /**
     * Receipt texts from the server. printData is printed and also stored as the last receipt;
     * screenData is only shown on screen. Both keep their previous values when a later response
     * lacks new text.
     */
    private String printData, screenData;
    /**
     * First zQuick record of the ticket-details response. It is null until updateTicketDetails
     * runs, which is why the OK handler refuses to proceed before then. Request builders read it
     * and also write balance and lot into it.
     */
    private PickUpZQuick zQickData;
    /**
     * Starts with empty strings and false status from setDefaultCardDetails, then is replaced by
     * the card result in processResultsComplete. Credit requests read the card type, mask,
     * encrypted number, approval and response fields from it.
     */
    private CreditCardDetails cardDetails;
    /**
     * True when the EventModeMultipleValidations setting is "1". It decides whether the validation
     * page counts as a page in onPageSelected and whether requests carry a validation list or a
     * single exception id.
     */
    private boolean isMultipleValidation;
    /**
     * Pickup receipt text from the ticket-details response. It is replaced only by non-empty text
     * and is shown when the receipt page is selected.
     */
    private String getPickupReceipt = "";
    /**
     * Holds the activity weakly so the presenter and vibrateAndAlert do not keep it alive;
     * vibrateAndAlert does nothing once it has been cleared.
     */
    private WeakReference<Context> weakCtx;
    /**
     * Tenders pushed in by setCashAmount and setCreditAmount, recorded only while the matching
     * page is visible. AdjutmentAlertDialog compares them with the final amount to decide whether
     * to confirm.
     */
    private double tenderCash;
    private double tenderCredit;
    /**
     * Validation total saved by updateUI and returned by getBalanceAmount. It stays 0 until the
     * first updateUI.
     */
    private double totalAmount;
    /**
     * Passed to ReceiptFragmentValet when the receipt page is selected.
     */
    private ScrollView payment_scrollview;
    /**
     * Hidden field that receives scanner keystrokes. setupScanInput watches it and focusScanInput
     * keeps it focused.
     */
    private EditText etScan;

    public ValetPaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is not retained across configuration changes; a new instance rebuilds every
        // field from its arguments and a fresh details request.
        setRetainInstance(false);
    }

    /**
     * Fills every text field with empty strings and sets status to false. Credit request builders
     * can then read the fields before any card result has arrived and get empty strings rather
     * than nulls.
     */
    private void setDefaultCardDetails() {
        cardDetails = new CreditCardDetails();
        cardDetails.setCardType("");
        cardDetails.setCCEncrypted("");
        cardDetails.setCCMask("");
        cardDetails.setCCNumber("");
        cardDetails.setCcLastFour("");
        cardDetails.setStatus(false);
        cardDetails.setResponseCode("");
        cardDetails.setResponseText("");
        cardDetails.setApprovalCode("");
        cardDetails.setErrorMessage("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is inflated without the container and its root is returned at the end of
        // this method. The host attaches it.
        binding = ValetPaymentFragmentBinding.inflate(getLayoutInflater());
        payment_scrollview = binding.paymentScrollview;
        weakCtx = new WeakReference<>(getActivity());
        // Without arguments these fields keep their defaults, but mFrom and ticketInfo are still
        // used below, so the caller must supply the arguments bundle.
        if (getArguments() != null) {
            lotId = getArguments().getInt("lot_id");
            laneId = getArguments().getInt("lane_id");
            mFrom = getArguments().getString("ACTIONS");
            event = (Event) getArguments().getSerializable("event_object");
        }

        // The presenter gets the weak activity reference and this fragment as its view. Its
        // results come back through updateTicketDetails, updatesetPickupTicket,
        // updateAddPaymentResponse and isNetWorkAvailable.
        paymentPresenter = new ValetPaymentPresenterImpl<>(weakCtx, this);
        // Needs callBack from onAttach, which runs before onCreateView.
        callBack.updateTitleBar(12, getString(R.string.valet));

        ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");

        PreferenceManager.getLastValetPaymentReceipt();
        // The presenter receives the home-page flag as the string "true" or "false", and it is
        // "true" only when the screen was opened from ValetFragment.
        String isHomePage=mFrom.equals("ValetFragment")?"true":"false";
        // Asynchronous. Until the response reaches updateTicketDetails, zQickData is null and the
        // amount shown is empty.
        paymentPresenter.getTicketDetails(ticketInfo.getTicket(),isHomePage);

        // Login details are kept as JSON in preferences and parsed again each time they are
        // needed; this method, the request builders and updateTicketDetails each parse their own
        // copy.
        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

        if (!loginResponse.getFacility().isEmpty()) {
            printerSetting = loginResponse.getFacility().get(0).getFacility_receiptprinting();
        }
        // Both settings are read from the local database once per view creation; later changes to
        // them take effect only when the view is created again.
        isSkiData = DBManager.getInstance().getSettingsValue("SkiData");

        // Multiple Validation
        String isMultiValidation = DBManager.getInstance().getSettingsValue("EventModeMultipleValidations");
        isMultipleValidation = isMultiValidation.equalsIgnoreCase("1");

        // Must run before any credit request is built, so the card fields are never null before a
        // card result arrives.
        setDefaultCardDetails();

        // region Click Listeners
        binding.tvPaymentOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button needs zQickData, which the details request fills in
                // asynchronously; tapping it earlier only shows a toast.
                if (zQickData == null) {
                    Toast.makeText((Context) callBack, "Loading Data... Try Again!", Toast.LENGTH_SHORT).show();
                    return;
                }
                okButton();
            }
        });
        // endregion

        mFullPageAdapter = new AllTabsAdapter(getChildFragmentManager(), getArguments());
        // Both adapters are built on the child fragment manager with mFrom choosing which one the
        // pager uses. In ValetFragment mode the full adapter is never attached, and the getters
        // that read it return null.
        mPartialPageAdapter = new partialTabsAdapter(getChildFragmentManager());
        if (mFrom.equals("ValetFragment")) {
            binding.viewPager.setAdapter(mPartialPageAdapter);
        } else {
            binding.viewPager.setAdapter(mFullPageAdapter);
            binding.tabLayout.setTabMode(0);
        }
        binding.tabLayout.setTabGravity(0);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // The fragment is the ValidationView, so the controller reports balance changes back
        // through updateUI.
        mValidation = new ValidationImpl(this);
        // Keeps up to five pages on each side of the current one attached, so the tab fragments
        // keep their entered values while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(5);

        // The scanner field is wired and focused here, and refocused after every page change, on
        // resume and after each bus scan.
        etScan = binding.etScan;
        setupScanInput();
        focusScanInput();

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called repeatedly while a swipe is in progress, so the soft keyboard is hidden
                // as soon as the user starts changing tabs.
                hideSoftKeyboard();
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: position = " + position);
                // The OK button is shown again on each page change and then hidden for the
                // adjustment, validation and receipt pages, so only the cash and credit pages keep
                // it.
                binding.buttonOkay.setVisibility(View.VISIBLE);
                Fragment pos_frag;
                // Reads the fragment from the adapter that is actually attached, so the instanceof
                // checks below see the same page the user sees.
                if (mFrom.equals("ValetFragment")) {
                    pos_frag = mPartialPageAdapter.getItem(position);
                } else {
                    pos_frag = mFullPageAdapter.getItem(position);
                }
                Log.d(TAG, "onPageSelected: pos frag instance = "+pos_frag);
                if (pos_frag instanceof CashFragment) {
                    VISIBLE_FRAG = VISIBLE_CASH;
                } else if (pos_frag instanceof CreditFragment) {
                    VISIBLE_FRAG = VISIBLE_CREDIT;
                    creditTabAvailablity();
                } else if (pos_frag instanceof AdjustmentFragment) {
                    binding.buttonOkay.setVisibility(View.GONE);
                    VISIBLE_FRAG = VISIBLE_ADJUST;
                } else if (isMultipleValidation && pos_frag instanceof FragmentValidation) {
                    binding.buttonOkay.setVisibility(View.GONE);
                    VISIBLE_FRAG = VISIBLE_VALIDATION;
                    ((FragmentValidation) pos_frag).setExceptionCheck(mValidation.getExceptions());
                } else if (pos_frag instanceof ReceiptFragmentValet) {
                    binding.buttonOkay.setVisibility(View.GONE);
                    VISIBLE_FRAG = VISIBLE_RECEIPT;
                    // Hands the outer scroll view to the receipt page's static helpers before its
                    // text is set.
                    ReceiptFragmentValet.setScrollProperty(payment_scrollview);

                    // The receipt text is shown with every occurrence of the ui_setlp string
                    // removed. replaceAll treats that string as a regular expression, so any regex
                    // metacharacters in the resource are interpreted, not matched literally.
                    ReceiptFragmentValet.updateTextView(getPickupReceipt.replaceAll(Utils.getString(R.string.ui_setlp), ""));
                }

                // Every page change refreshes the displayed balance through getFinalAmount, which
                // can also cap the adjustment.
                setTotalAmount();
                focusScanInput();
            }

            @Override
            public void onPageScrollStateChanged(int newState) {

            }
        });
        // Detects the soft keyboard from layout changes: the root view's height minus the visible
        // window frame is the covered height. With a 1920-pixel root and a visible frame from 0 to
        // 1100 the gap is 820, so the scroll view moves to y 180; with no keyboard the gap is
        // about 0 and the else branch runs.
        binding.parentPayment.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                binding.parentPayment.getWindowVisibleDisplayFrame(r);
                int screenHeight = binding.parentPayment.getRootView().getHeight();
                // The scroll changes are posted so they run after the current layout pass
                // finishes.
                int keypadHeight = screenHeight - (r.bottom - r.top);
                if (keypadHeight > 100) {
                    binding.paymentScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.paymentScrollview.scrollTo(0, 180);
                        }
                    });
                } else {
                    binding.paymentScrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            binding.paymentScrollview.fullScroll(binding.paymentScrollview.getTop());
                        }
                    });
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hardware scanner is given this request code only when one exists and the
        // camera-scanner preference is off.
        if (DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
            DeviceManager.getScanner().setRequestCode(1235);
        }
        // Diagnostic rows go to the local exception table through Utils.addExceptionToLocalTable.
        // Every such call here passes false as the last argument except the attach failure in
        // onAttach.
        Utils.addExceptionToLocalTable("valetPayment:onResume scanner=" + (DeviceManager.getScanner() != null), "110 - Error in scanner", TAG, false);
        focusScanInput();
    }

    // Hidden input that receives scanner text
    private void setupScanInput() {
        if (etScan == null) return;
        // Each scan arrives as text typed into the hidden field. The watcher forwards the whole
        // text once and clears the field for the next scan.
        etScan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                // Clearing the field below, and in focusScanInput, fires this watcher again with
                // empty text; returning here stops those echoes from reaching the presenter.
                if (value.isEmpty()) return;
                Utils.addExceptionToLocalTable("valetPayment:hiddenScan length=" + value.length(), "110 - Error in scanner", TAG, false);
                // Wraps the text in a PermitResponse tagged with the scan_enter string, the same
                // type that onBarcodeScan receives from the event bus, so both sources take one
                // presenter path.
                paymentPresenter.onBarcodeScan(new PermitResponse(value, Utils.getString(R.string.scan_enter)));
                // Clearing the field lets the next scan start from empty text instead of appending
                // to this one.
                etScan.setText("");
            }
        });
    }

    private void focusScanInput() {
        if (etScan == null) return;
        // Clearing fires the text watcher with empty text, which it ignores.
        etScan.setText("");                  // clear
        etScan.requestFocus();               // take focus
        // The field keeps focus for scanner input without opening the on-screen keyboard.
        etScan.setShowSoftInputOnFocus(false); // prevent IME keyboard from showing
        Utils.addExceptionToLocalTable("valetPayment:focusScanInput hasFocus=" + etScan.hasFocus(),
                "110 - Error in scanner", TAG, false);
        hideSoftKeyboard();                  // hide any IME keyboard
    }

    //  Used when we need to update the amount
    public void setTotalAmount() {
        // A zero or negative final amount shows the zero-amount string. For example, a total of 10
        // with a -10 adjustment gives 0 and shows that string rather than a dollar figure.
        double finalAmount = getFinalAmount();
        if (finalAmount <= 0) {
            binding.tvAmount.setText(Utils.getString(R.string.amount_zero));
        } else {
            binding.tvAmount.setText(String.format(Utils.getString(R.string.amount_dollar_format), finalAmount));
        }
    }

    public void hideSoftKeyboard() {
        // Uses getActivity without a null check, so it must be called while the fragment is
        // attached; it does nothing when no view in the activity has focus.
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void okButton() {

        // The visible page picks the tender source: the static CashFragment or CreditFragment
        // amount, checked against getFinalAmount on each comparison.
        if (VISIBLE_FRAG.equals(VISIBLE_CASH)) {
            // With a balance of 20, a cash amount of 10 is a partial payment that goes to
            // AdjutmentAlertDialog, 25 goes to fullPayDialog, and 0 shows the zero-tender message.
            // With a balance of 0, a cash amount of 0 satisfies the second test and goes to
            // fullPayDialog.
            if (CashFragment.getCashAmount() > 0 && CashFragment.getCashAmount() < getFinalAmount()) {
                AdjutmentAlertDialog(VISIBLE_CASH);
            } else if (CashFragment.getCashAmount() >= getFinalAmount()) {
                fullPayDialog(VISIBLE_CASH);
            } else {
                Utils.showDialogTitle(getActivity(), "Add Payment", Utils.getString(R.string.tendered_amount_is_zero));
            }

        } else if (VISIBLE_FRAG.equals(VISIBLE_CREDIT)) {
            // Credit must match the balance exactly: with a balance of 20.00, 15 is partial, 20.00
            // starts the card payment and 20.01 is refused with the credit_exceed message. A
            // credit amount with more than two decimals cannot equal the balance, which
            // getFinalAmount rounds to two.
            if (CreditFragment.getCreditAmount() <= 0) {
                Utils.showDialogTitle(getActivity(), "Add Payment", Utils.getString(R.string.tendered_amount_is_zero));
            } else if (CreditFragment.getCreditAmount() < getFinalAmount()) {
                AdjutmentAlertDialog(VISIBLE_CREDIT);
            } else if (CreditFragment.getCreditAmount() == getFinalAmount()) {
                payaymentCredit();
            } else if (CreditFragment.getCreditAmount() > getFinalAmount()) {
                Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.credit_exceed));
            }
        } else if (VISIBLE_FRAG.equals(VISIBLE_ADJUST)) {
            // The adjustment page only refreshes the amount here and shows nothing when the
            // balance is exactly zero. Its OK button is hidden by onPageSelected, so this branch
            // runs only through a direct okButton call.
            double finalAmount = getFinalAmount();
            binding.tvAmount.setText(finalAmount == 0 ? "" : String.format(Utils.getString(R.string.amount_dollar_format), finalAmount));
        }

    }

    private void AdjutmentAlertDialog(String which) {
        double finalAmount = getFinalAmount();
        // Confirmation is asked only when neither recorded tender equals the balance and an
        // adjustment or validation is applied. For example, a balance of 30, a recorded cash
        // tender of 10 and an applied adjustment show the dialog; when either recorded tender
        // equals 30, payment goes ahead at once.
        if (tenderCredit != finalAmount && tenderCash != finalAmount) {
            // The tender checks use tenderCash and tenderCredit, the values recorded through
            // setCashAmount and setCreditAmount, not the static page amounts that okButton
            // compared.
            if (isAdjustmentApplied() || mValidation.isAnyValidationApplied()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
                builder.setMessage(R.string.adjustment_validation_message)
                        .setCancelable(false)
                        .setNegativeButton(Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int id) {
                                dialog.cancel();
                                if (which.equals(VISIBLE_CASH)) {
                                    AddPaymentReqCash();
                                } else if (which.equals(VISIBLE_CREDIT)) {
                                    payaymentCredit();
                                }
                            }
                        });

                AlertDialog dialogProgressSubmit = builder.create();

                // When the activity is finishing the dialog is built but not shown, and no payment
                // is started.
                if (Utils.isActivityFinishing(getActivity())) {
                    return;
                }

                // The buttons are looked up and recolored after show, because an AlertDialog
                // creates its button views only when it is first shown.
                dialogProgressSubmit.show();
                Button mButtonNo = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEGATIVE);
                Button mButtonYes = dialogProgressSubmit.getButton(AlertDialog.BUTTON_POSITIVE);
                Button mButtonNeutral = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEUTRAL);
                mButtonNo.setTextColor(getResources().getColor(R.color.dark_blue));
                mButtonYes.setTextColor(getResources().getColor(R.color.dark_blue));
                mButtonNeutral.setTextColor(getResources().getColor(R.color.dark_blue));
            } else {
                // Without an adjustment or validation, a partial payment goes ahead at once: cash
                // as an add-payment request, credit as a card transaction.
                if (which.equals(VISIBLE_CASH)) {
                    AddPaymentReqCash();
                } else if (which.equals(VISIBLE_CREDIT)) {
                    payaymentCredit();
                }
            }
        } else {
            // A recorded tender equal to the balance skips the confirmation entirely.
            if (which.equals(VISIBLE_CASH)) {
                AddPaymentReqCash();
            } else if (which.equals(VISIBLE_CREDIT)) {
                payaymentCredit();
            }
        }
    }

    public void fullPayDialog(String which) {
        Log.d(TAG, "fullPayDialog: which = "+which);
        // Opened from ValetFragment, the ticket is sent for pickup at once with isClosing "false"
        // and no dialog. In the other mode the user chooses close, leave open or go back.
        if (mFrom.equals("ValetFragment")) {
            zQickData.setBalanceDue(String.valueOf(unChangedAmount));
            zQickData.setLotid(String.valueOf(lotId));
            paymentPresenter.setPickUpParamsReqCash(ticketInfo.getTicket(), setPickUpParamsCash(zQickData, "false"));
        } else {
            // Close Ticket sends isClosing "true", Leave Open sends "false", and Go Back only
            // dismisses. The request is sent only when which is the cash marker.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
            builder.setMessage(R.string.close_ticket_msg)
                    .setCancelable(false)
                    .setPositiveButton(Utils.getString(R.string.close_ticket), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (which.equals(VISIBLE_CASH)) {
                                Log.d(TAG, "onClick: zQickData = "+zQickData);
                                zQickData.setBalanceDue(String.valueOf(unChangedAmount));
                                zQickData.setLotid(String.valueOf(lotId));
                                paymentPresenter.setPickUpParamsReqCash(ticketInfo.getTicket(), setPickUpParamsCash(zQickData, "true"));
                            }
                        }
                    }).setNegativeButton(Utils.getString(R.string.leave_open), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (which.equals(VISIBLE_CASH)) {
                                zQickData.setBalanceDue(String.valueOf(unChangedAmount));
                                zQickData.setLotid(String.valueOf(lotId));
                                paymentPresenter.setPickUpParamsReqCash(ticketInfo.getTicket(), setPickUpParamsCash(zQickData, "false"));
                            }
                        }
                    })
                    .setNeutralButton(Utils.getString(R.string.go_back), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog dialogProgressSubmit = builder.create();

            // When the activity is finishing the dialog is not shown and no request is sent.
            if (Utils.isActivityFinishing(getActivity())) {
                return;
            }
            dialogProgressSubmit.show();
            final Button mButtonNo = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEGATIVE);
            final Button mButtonYes = dialogProgressSubmit.getButton(AlertDialog.BUTTON_POSITIVE);
            final Button mButtonNeutral = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEUTRAL);
            mButtonNo.setTextColor(getResources().getColor(R.color.dark_blue));
            mButtonYes.setTextColor(getResources().getColor(R.color.dark_blue));
            mButtonNeutral.setTextColor(getResources().getColor(R.color.dark_blue));

        }

    }

    private void payaymentCredit() {
        // Logs the start of the card cycle to the local exception table, matching the success and
        // failure rows written in processResultsComplete.
        Utils.addExceptionToLocalTable("Credit card transaction started", "Credit card cycle", this.getClass().getSimpleName(), false);
        ProgressDialogs.getInstance().show(getActivity(), Utils.getString(R.string.processing_payment));
        // The screen is kept on while the card reader works. onPaymentResponse clears the flag for
        // the "payment", "exception" and "payment exception" results.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PaymentRequest paymentRequest = new PaymentRequest();
        // The charge uses the credit page's static amount and the ticket number as its order
        // number.
        paymentRequest.setTotalAmount(CreditFragment.getCreditAmount());
        paymentRequest.setOrderNumber(ticketInfo.getTicket());
        // The result does not come back here; the owner must route it to onPaymentResponse.
        DeviceManager.getInstance().startPayment(paymentRequest);
    }

    private void AddPaymentReqCash() {
        // Writes the loaded balance and lot into the shared zQickData so later pickup requests
        // carry them. addPayReqCash itself reads only the transaction id from zQickData.
        zQickData.setBalanceDue(String.valueOf(unChangedAmount));
        zQickData.setLotid(String.valueOf(lotId));
        paymentPresenter.setAddPaymentReq(addPayReqCash());

    }

    /**
     * Serializes an AddPayment for the cash tender: payment type "1", card type 0, the card and
     * response fields set to the empty string resource, and the user id of the first zip user from
     * the login details.
     */
    private String addPayReqCash() {

        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
        AddPayment addPayment = new AddPayment();
        addPayment.setxActionId(zQickData.getXactionid());
        addPayment.setAmount(CashFragment.getCashAmount());
        // Payment type "1" marks cash here and "2" marks credit in addPayReqCredit.
        addPayment.setPaymentType("1");
        addPayment.setCcType(0);
        addPayment.setCcLast4(Utils.getString(R.string.empty));
        addPayment.setCcExpDate(Utils.getString(R.string.empty));
        addPayment.setAuthCode(Utils.getString(R.string.empty));
        // The authorization time is server time in the pattern "yyyy-MM-dd kk:mm:ss" with its
        // space replaced by "T", giving the shape "yyyy-MM-ddTkk:mm:ss".
        addPayment.setAuthDate(Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss").replace(" ", "T"));
        addPayment.setResponseCode(Utils.getString(R.string.empty));
        addPayment.setResponseText(Utils.getString(R.string.empty));
        // Needs at least one zip user in the stored login details; get(0) throws on an empty list.
        addPayment.setUserId(loginResponse.getZipUser().get(0).getZipuser_id());

        return MposApp.getGson().toJson(addPayment);
    }

    private String addPayReqCredit() {

        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
        AddPayment addPayment = new AddPayment();
        addPayment.setxActionId(zQickData.getXactionid());
        addPayment.setAmount(CreditFragment.getCreditAmount());
        // Credit fields come from cardDetails as set by processResultsComplete, so this must run
        // after a card result has been received, as ForPrinting ensures for the partial-credit
        // case.
        addPayment.setPaymentType("2");
        // The card type string goes through Utils.CardType to the numeric code the request
        // expects.
        addPayment.setCcType(Utils.CardType(cardDetails.getCardType()));
        addPayment.setCcLast4(cardDetails.getCcLastFour());
        addPayment.setCcExpDate(Utils.getCCExpDate());
        addPayment.setAuthCode(cardDetails.getApprovalCode());
        addPayment.setAuthDate(Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss").replace(" ", "T"));
        addPayment.setResponseCode(cardDetails.getResponseCode());
        addPayment.setResponseText(cardDetails.getResponseText());
        addPayment.setUserId(loginResponse.getZipUser().get(0).getZipuser_id());

        return MposApp.getGson().toJson(addPayment);
    }

    private void updateValetDetails() {

        binding.titleContainer.tvTicketNo.setText(ticketInfo.getTicket());
        binding.titleContainer.tvName.setText(ticketInfo.getName().replaceAll("\\,", ""));
        binding.titleContainer.tvVehSpec.setVisibility((ticketInfo.getColor() != null && !ticketInfo.getColor().isEmpty()) ? View.VISIBLE : View.INVISIBLE);
        binding.titleContainer.tvVehSpec.setText(ticketInfo.getColor());
        Glide.with(getActivity()).load(ticketInfo.getVehicleImage()).
                placeholder(R.drawable.ic_directions_car).crossFade().into(binding.titleContainer.imgTicketPic);

    }

    @Override
    public Double getBalanceAmount() {
        // Returns the validation total saved by updateUI, without the adjustment that
        // getFinalAmount adds, and autoboxed to a Double.
        return totalAmount;
    }

    /**
     * Start MposApp.getEventBus() registration
     */
    @Override
    public void onStart() {
        super.onStart();
        isFragVisible = true;
        // The receiver and bus registration here are paired with onStop, so scans, reprint
        // requests and String events reach this fragment only while it is started.
        mValidation.registerReceiver();
        MposApp.getEventBus().register(this);
    }

    /**
     * Unregistering MposApp.getEventBus() registration
     */
    @Override
    public void onStop() {
        super.onStop();
        isFragVisible = false;
        // Unregisters in the reverse of onStart; events posted while the fragment is stopped are
        // not delivered to it.
        mValidation.unRegisterReceiver();
        MposApp.getEventBus().unregister(this);
    }

    /**
     * Getting Callback function to communicate to parent activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a MainActivityCallBack is logged rather than rejected, leaving
        // callBack null.
        try {
            callBack = (MainActivityCallBack) context;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public int getEventId() {
        return 0;
    }

    @Override
    public void setBalanceAmount(double amount) {
    }

    @Override
    public int getLotId() {
        return 0;
    }

    @Override
    public void updateUI() {
        String balanceDue = String.format(Utils.getString(R.string.amount_dollar_format), mValidation.getTotalAmount());
        // Called by the validation controller when its total changes. The total is stored for
        // getBalanceAmount and the display shows the final amount clamped at zero.
        totalAmount = mValidation.getTotalAmount();
        // Return 0 when balance due is negative
        double finalAmount = getFinalAmount();
        // With a total of 15 and an adjustment of -5 this shows 10. With an adjustment of -20,
        // getFinalAmount caps the adjustment at -15 and returns 0, so the zero-amount string is
        // shown.
        if (finalAmount >= 0) {
            binding.tvAmount.setText(String.format(Utils.getString(R.string.amount_dollar_format), finalAmount));
        } else {
            binding.tvAmount.setText(Utils.getString(R.string.amount_zero));
        }
        creditTabAvailablity();
    }

    @Override
    public void updateUIOnClick() {
    }

    public void creditTabAvailablity() {
        Log.d(TAG, "creditTabAvailablity: getFinalAmount = " + getFinalAmount());
        NoPaymentDueEvent noPaymentDueEvent = new NoPaymentDueEvent();
        // Posts a NoPaymentDueEvent on the event bus with hasDue false when the final amount is
        // zero or below, and true otherwise. A fresh event is built on each call.
        if (getFinalAmount() <= 0) {
            noPaymentDueEvent.setHasDue(false);
            MposApp.getEventBus().post(noPaymentDueEvent);
        } else {
            noPaymentDueEvent.setHasDue(true);
            MposApp.getEventBus().post(noPaymentDueEvent);
        }

    }

    @Override
    public void updateTicketDetails(PickUpTicketResponse response) {
        // Only the first zQuick record is used; an empty list throws here.
        zQickData = response.getzQuick().get(0);
        // Seeds the validation controller with the server balance, which later becomes the total
        // that getFinalAmount starts from.
        mValidation.setInitialAmount(Utils.convertStringToDouble(zQickData.getBalanceDue()));
        String startDate = zQickData.getDropoffdate();
        String endDate = "";
        StringBuilder date = new StringBuilder();
        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

        // The end of the displayed date range depends on where the screen was opened from:
        // "ACTIONS" uses the current date and time, "ValetFragment" uses the facility's closing
        // time, and any other value leaves it empty.
        if (mFrom.equals("ACTIONS")) {
            endDate = Utils.getCurrentDate();
        } else if (mFrom.equals("ValetFragment")) {

            // The facility close time arrives as "yyyy-MM-dd'T'HH:mm:ss" and is reduced to a
            // 12-hour "hh:mm:ss a" time, then converted to 24-hour for the expiry check. For
            // example, a close at 22:00:00 becomes "10:00:00 PM" and is checked as "22:00:00".
            String time = Utils.createOnlyTime(loginResponse.getFacility().get(0).getFacility_CloseTime(), "yyyy-MM-dd'T'HH:mm:ss", "hh:mm:ss a");
            // If today's closing time has already passed, the end is today's date in "MM/dd/yyyy"
            // plus that time, moved forward one day by Utils.addOneDay; otherwise it is today's
            // date with that time.
            if (Utils.isTimeExpired(Utils.createOnlyTime(time, "hh:mm:ss a", "HH:mm:ss"))) {
                String timeStamp = Utils.createOnlyTime(Utils.getCurrentDate(), "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                time = Utils.addOneDay(timeStamp + " " + time);
            } else {
                String timeStamp = Utils.createOnlyTime(Utils.getCurrentDate(), "MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy");
                time = timeStamp + " " + time;
            }
            endDate = time;
        }

        // Builds "start - end " from whichever parts are non-empty: with both it is "start - end
        // ", with only a start it is "start ", and with only an end it is " - end ".
        date.append(startDate != null && !startDate.isEmpty() ? startDate : "").append(endDate != null && !endDate.isEmpty() ? " - " + endDate : "").append(" ");

        binding.titleContainer.tvTicketNo.setText(ticketInfo.getTicket());
        // The header is overwritten with the server's name and vehicle data, in last-name,
        // first-name and color-then-make order.
        binding.titleContainer.tvName.setText(zQickData.getLastname() + " " + zQickData.getFirstname());
        binding.titleContainer.tvVehSpec.setText(zQickData.getVehicleColor() + " " + zQickData.getVehicleMake());
        String imageURL = "";

        List<LaneImages> imagesList = response.getLaneImages();
        if (imagesList != null && imagesList.size() > 0) {
            // Lane images are sorted by ImageDateComparator and the first one is shown. With no
            // images the URL stays empty and Glide shows the car placeholder.
            Collections.sort(imagesList, new Utils.ImageDateComparator());
            imageURL = imagesList.get(0).getImageURL();
        }
        Glide.with(((Activity) callBack)).load(imageURL).placeholder(R.drawable.ic_directions_car).crossFade()
                .into(binding.titleContainer.imgTicketPic);

        binding.tvDateTime.setText(date + Utils.getTimeDifference(startDate, endDate));

        // When the isSkiData setting is "1" the displayed and stored balance is zero regardless of
        // the server's figure.
        if (isSkiData.equalsIgnoreCase("1")) {
            unChangedAmount = 0d;
        } else {
            // Double.parseDouble throws on a null or non-numeric balance, while the seeding step
            // above goes through Utils.convertStringToDouble.
            unChangedAmount = Utils.roundDecimal(Double.parseDouble(zQickData.getBalanceDue()), 2);
        }
        // This display uses the loaded balance directly; the tab pages and updateUI later replace
        // it with the final amount.
        binding.tvAmount.setText(unChangedAmount == 0 ? Utils.getString(R.string.amount_zero) : String.format(Utils.getString(R.string.amount_dollar_format), unChangedAmount));

        //if balance exhust , dont allow go to credit/validation
        creditTabAvailablity();

        // Only non-empty receipt text replaces the kept receipt and the stored last receipt. Empty
        // text leaves the previous values, and a missing receipt list throws at get(0).
        String getPickUpReceipt = response.getReceipt().get(0).getReceiptText();
        if (getPickUpReceipt != null && !getPickUpReceipt.isEmpty()) {
            getPickupReceipt = getPickUpReceipt;
            PreferenceManager.setLastValetPaymentReceipt(getPickupReceipt);
        }

        // Closes the progress dialog that was showing while the details loaded.
        ProgressDialogs.getInstance().dissmiss();

    }

    @Override
    public void updatesetPickupTicket(List<setPickUpReciept> list) {
        // Every successful pickup response beeps, vibrates and shows the success screen before the
        // receipt steps, which run after a 500 ms delay.
        ProgressDialogs.getInstance().dissmiss();
        vibrateAndAlert();
        Utils.showSuccessFragment(getChildFragmentManager().beginTransaction());
        // The delay lets the success screen display before the receipt screen replaces it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Exactly two receipts are expected: index 0 is the printed version and index 1
                // the on-screen version. With any other count nothing is printed and screenData
                // keeps its previous value, or empty if none.
                if (list != null && list.size() == 2) {

                    setPickUpReciept pickUpReciept_bt = list.get(0);
                    setPickUpReciept pickUpReciept_f = list.get(1);

                    screenData = pickUpReciept_f.getReceiptText(); //For screen, sending two inch data.
                    printData = pickUpReciept_bt.getReceiptText(); //for printing, sending three inch data

                    Log.d(TAG, "run: printData = " + printData);
                    PreferenceManager.setLastValetPaymentReceipt(printData);
                    printValetData(false);
                }
                Log.d(TAG, "run: printData = " + printData);
                // The receipt screen opens through the parent fragment manager in every case, with
                // both marker strings removed from the screen text.
                Utils.showReceiptFragment(getFragmentManager().beginTransaction(), screenData != null ? screenData.replaceAll(Utils.getString(R.string.ui_setlp), "").replaceAll(Utils.getString(R.string.ui_setlp_2_inch), "") : "");

            }
        }, 500);

    }

    @Override
    public void updateAddPaymentResponse(AddPaymentResponse addPaymentResponse) {
        ProgressDialogs.getInstance().dissmiss();
        vibrateAndAlert();
        Utils.showSuccessFragment(getChildFragmentManager().beginTransaction());
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (addPaymentResponse != null) {
                    // Only a non-empty payment result replaces printData, is stored as the last
                    // receipt and is printed; otherwise the receipt screen shows the previous
                    // printData.
                    if (!addPaymentResponse.getPaymentResult().isEmpty()) {
                        printData = addPaymentResponse.getPaymentResult();//printData is for printing, sending three inch data
                        PreferenceManager.setLastValetPaymentReceipt(printData);
                        printValetData(false);

                    }
                }
                // Unlike the pickup path, the same text is printed and shown, with one marker
                // string removed for the screen.
                Utils.showReceiptFragment(getFragmentManager().beginTransaction(), printData != null ? printData.replaceAll(Utils.getString(R.string.ui_setlp), "") : "");
            }
        }, 500);

    }

    @Override
    public void isNetWorkAvailable(Boolean isConnected) {
        callBack.isNetWorkAvailable(isConnected);
    }

    @Override
    public AdjustmentFragment getAdjustmentFragment() {
        // Only the full adapter has an adjustment page, at position 3; in ValetFragment mode this
        // returns null, and every adjustment helper then falls back to its default.
        if (!mFrom.equals("ValetFragment")) {
            Fragment fragment = mFullPageAdapter.getItem(3);
            if (fragment instanceof AdjustmentFragment) {
                return (AdjustmentFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public BaseValidationFragment getValidationFragment() {
        if (!mFrom.equals("ValetFragment")) {
            // The validation page sits at position 2 of the full adapter and is null in
            // ValetFragment mode.
            Fragment fragment = mFullPageAdapter.getItem(2);
            if (fragment instanceof BaseValidationFragment) {
                return (BaseValidationFragment) fragment;
            }
        }
        return null;
    }

    @Override
    public boolean isUnusedPass(String pass) {
        return mValidation.isUnusedPass(pass);
    }

    //Print Data after successful transaction
    private void printValetData(boolean isRepring) {
        // Closes any progress dialog first, so a print request never leaves it showing.
        ProgressDialogs.getInstance().dissmiss();
        // Prints the receipt stored in preferences rather than a field. Each response handler
        // stores its receipt there before calling this, and a reprint reads the same value.
        String printerData = PreferenceManager.getLastValetPaymentReceipt();
        if (printerData != null && !printerData.isEmpty()) {

            // A setting of 1 prints every receipt. A setting of 0 prints only when the cash or
            // credit page amount is above zero or an adjustment is applied; for example, a
            // validation that clears the whole balance with no tender and no adjustment prints
            // nothing.
            if (printerSetting == 1) {
                DeviceManager.getInstance().printReceiptTicket(
                        "receipt_conditions_direct",
                        printerData,
                        isRepring,
                        null,
                        PrinterType.RECEIPT);

            } else if ((printerSetting == 0) &&
                    (CashFragment.getCashAmount() > 0.0 ||
                            CreditFragment.getCreditAmount() > 0.0 ||
                            isAdjustmentApplied())) {
                DeviceManager.getInstance().printReceiptTicket(
                        "receipt_conditions_direct",
                        printerData,
                        isRepring,
                        null,
                        PrinterType.RECEIPT);
            }
        }

    }

    // Print complete handling
    public void onPrintComplete(PrintBusData pd) {
        final String message = pd.message;
        // Any message other than "success" opens the printer error dialog, and the message must
        // not be null.
        if (message.equals("success")) {
            ProgressDialogs.getInstance().dissmiss();
        } else {
            ShowPrinterError(pd);
        }
    }

    private void delayedBackpress(int microSeconds) {
        // Pops the back stack of this fragment's manager after the given delay, which
        // Handler.postDelayed measures in milliseconds. Even with 0 it runs on a later pass of the
        // main loop, not immediately.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getFragmentManager().popBackStack();
            }
        }, microSeconds);
    }

    @Subscribe
    public void RePrint(RePrint rePrint) {
        // Bus-triggered reprints send the stored last receipt with the reprint flag set.
        printValetData(true);
    }

    @Subscribe
    public void RecieptDialog(String recieptDoneAndOkay) {
        // Otto delivers every String posted on the bus to this subscriber; only the receipt-done
        // text pops the screen.
        if (recieptDoneAndOkay.equals(Utils.getString(R.string.reciept_done_press))) {
            delayedBackpress(0);
        }
    }

    public void fromCashoutPrint(PrintBusData pd) {
        final String message, from;
        message = pd.message;
        from = pd.from;
        // An empty from only closes the progress dialog. Reprint, credit and scan results show the
        // error dialog only when the message is not "success"; reservation results just close the
        // dialog; disconnected and unknown sources always show the error dialog.
        if (from.isEmpty()) {
            ProgressDialogs.getInstance().dissmiss();
            return;
        } else if (from.equals("reprint")) {
            if (!message.equals("success")) {
                ShowPrinterError(pd);
            }
            ProgressDialogs.getInstance().dissmiss();
        } else if (from.equals("SaveTransactionCredit")) {
            ProgressDialogs.getInstance().dissmiss();
            if (!message.equals("success")) {
                ShowPrinterError(pd);
            }
        } else if (from.equals("SaveTransactionReservation")) {
            ProgressDialogs.getInstance().dissmiss();
        } else if (from.equals("SaveTransactionScan")) {
            ProgressDialogs.getInstance().dissmiss();
            if (!message.equals("success")) {
                ShowPrinterError(pd);
            }
        } else if (from.equals("disconnected")) {
            // A disconnected printer is reported even if the message says success.
            ProgressDialogs.getInstance().dissmiss();
            ShowPrinterError(pd);
        } else {
            ProgressDialogs.getInstance().dissmiss();
            ShowPrinterError(pd);
        }
    }

    private void ShowPrinterError(PrintBusData pd) {
        // Clearing the guard lets a later ForPrinting call run again after a print failure.
        isPrintInProgress = false;
        String printerModel=PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        // The message suggests pairing except for one printer model matched by name, which gets
        // the plain print-failed text.
        boolean isIntermec=printerModel.equalsIgnoreCase("Intermec");
        ProgressDialogs.getInstance().dissmiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setMessage(Utils.getString(isIntermec?R.string.print_failed:R.string.print_failed_pair))
                .setTitle(R.string.printing_failed_dialog_title)
                .setCancelable(false)
                .setNeutralButton(Utils.getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Try Again prints the stored receipt again as a normal print, not as a
                        // reprint. Each button's click also closes the dialog.
                        isTryAgain = true;
                        printValetData(false);
                    }
                })
                .setNegativeButton(Utils.getString(R.string.printer_edit), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        isTryAgain = true;
                        // Edit hands printer setup to DeviceManager; it is hidden for the two
                        // printer models compared by name below.
                        DeviceManager.getInstance().setPrinterAddress(true, true);

                    }
                }).setPositiveButton(Utils.getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialogProgressSubmit = builder.create();
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        dialogProgressSubmit.show();
        final Button mButtonNo = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEGATIVE);
        final Button mButtonYes = dialogProgressSubmit.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button mButtonNeutral = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEUTRAL);
        mButtonNo.setTextColor(getResources().getColor(R.color.dark_blue));
        mButtonYes.setTextColor(getResources().getColor(R.color.dark_blue));
        mButtonNeutral.setTextColor(getResources().getColor(R.color.dark_blue));


        // For these two models only Try Again and Cancel remain visible.
        if (PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Epson")||isIntermec) {
            ((AlertDialog) dialogProgressSubmit).getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
    }

    private void ShowPaymentError(PaymentResponse paymentResponse) {

        isPrintInProgress = false;
        ProgressDialogs.getInstance().dissmiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        builder.setMessage(Utils.getString(R.string.payment_failed))
                .setCancelable(false)
                .setNegativeButton(Utils.getString(R.string.bold_try_again), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Try Again re-runs okButton on the credit path, which re-reads the credit
                        // amount against the current balance. It can start a new card transaction,
                        // open the partial-payment dialog or show a message.
                        VISIBLE_FRAG = VISIBLE_CREDIT;
                        okButton();
                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialogProgressSubmit = builder.create();
        if (Utils.isActivityFinishing(getActivity())) {
            return;
        }
        dialogProgressSubmit.show();
        final Button mButtonNo = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEGATIVE);
        final Button mButtonYes = dialogProgressSubmit.getButton(AlertDialog.BUTTON_POSITIVE);
        final Button mButtonNeutral = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEUTRAL);
        mButtonNo.setTextColor(getResources().getColor(R.color.dark_blue));
        mButtonYes.setTextColor(getResources().getColor(R.color.dark_blue));
        mButtonNeutral.setTextColor(getResources().getColor(R.color.dark_blue));
    }


    public class FetchImageCompleteListener implements HttpsImageComplete<Bitmap> {

        @Override
        public void onHttpsImageComplete(Bitmap result) {

            // Shows a bitmap fetched over HTTPS in the ticket header image.
            binding.titleContainer.imgTicketPic.setImageBitmap(result);
        }
    }

    private void vibrateAndAlert() {
        // Does nothing once the weakly held activity is gone, so no sound or vibration plays after
        // the screen is destroyed.
        if (weakCtx.get() != null) {
            MediaPlayer mp = MediaPlayer.create(weakCtx.get().getApplicationContext(), R.raw.beep);
            // The player releases itself when the beep finishes, so each call creates and frees
            // its own player.
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {
                    player.release();
                }
            });
            mp.start();
            Vibrator mVibrator = (Vibrator) weakCtx.get().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for 200 ms alongside the beep.
            mVibrator.vibrate(200);

        }
    }

    @SuppressWarnings("all")
    //  Handles result
    private void processResultsComplete(PaymentResponse paymentResponse) {
        // The card result replaces the default card details, so the request builders read the new
        // values.
        cardDetails = paymentResponse.creditCardDetails;
        final String message = paymentResponse.message;
        // The guard is cleared before ForPrinting so the success call below can get past it.
        isPrintInProgress = false;
        ProgressDialogs.getInstance().dissmiss();
        // An approved card continues in ForPrinting to record the payment or close the ticket. A
        // declined card shows the failure screen with the card's error message.
        if (cardDetails.isStatus()) {
            Utils.addExceptionToLocalTable("Credit card transaction SUCCESS", "Credit card cycle", this.getClass().getSimpleName(), false);
            ForPrinting("SaveTransactionCredit");

        }
        //  For Credit cash Failure Code
        else {
            Utils.addExceptionToLocalTable("Credit card transaction failed", "Credit card cycle", this.getClass().getSimpleName(), false);
            // The failure screen opens on the child fragment manager, the same one that shows the
            // success screen.
            Utils.showFailureFragment(getChildFragmentManager().beginTransaction(), cardDetails.getErrorMessage());
            if (message.equalsIgnoreCase("failure")) {
            }
        }

    }

    @SuppressWarnings("all")
    //  prints data based on parking, cash payment, credit payment, failure error
    private void ForPrinting(String from) {
        ProgressDialogs dialogs;
        // Only the first call after the guard is cleared does any work; it then stays set until
        // processResultsComplete or one of the error dialogs clears it. A from value matching no
        // case also leaves it set.
        if (!isPrintInProgress) {
            isPrintInProgress = true;
            currentFrom = from;
            // "SaveTransactionScan" may end the event transaction, "SaveTransactionReservation"
            // does nothing, and "SaveTransactionCredit" records the approved card payment.
            switch (from) {
                case "SaveTransactionScan":
                    // When the PrintReceiptOnReservationScan setting is not "1", the progress
                    // dialog closes and the host's saveeventxaction runs; with "1" nothing else
                    // happens here.
                    if (!DBManager.getInstance().getSettingsValue("PrintReceiptOnReservationScan").equalsIgnoreCase("1")) {
                        dialogs = ProgressDialogs.getInstance();
                        dialogs.dissmiss();
                        callBack.saveeventxaction();
                    }
                    break;
                case "SaveTransactionReservation":
                    break;
                case "SaveTransactionCredit":
                    // Stores the loaded balance and lot in zQickData before either request is
                    // built.
                    zQickData.setBalanceDue(String.valueOf(unChangedAmount));
                    zQickData.setLotid(String.valueOf(lotId));

                    // A credit amount below the balance is sent as an add-payment request. For
                    // example, with a balance of 20, a charge of 15 is recorded with
                    // addPayReqCredit and the ticket stays open.
                    if (CreditFragment.getCreditAmount() < getFinalAmount()) {
                        paymentPresenter.setAddPaymentReq(addPayReqCredit());

                    } else if (CreditFragment.getCreditAmount() >= getFinalAmount()) {
                        // A charge at or above the balance closes out the pickup. In ValetFragment
                        // mode it is sent with isClosing "false"; otherwise the same close,
                        // leave-open or go-back choice as the cash flow is offered.
                        if (mFrom.equals("ValetFragment")) {
                            paymentPresenter.setPickUpParamsReqCredit(setPickUpParamsCredit(zQickData, "false"));
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
                            builder.setMessage(R.string.close_ticket_msg).setCancelable(false).setPositiveButton(Utils.getString(R.string.close_ticket), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    paymentPresenter.setPickUpParamsReqCredit(setPickUpParamsCredit(zQickData, "true"));
                                }
                            }).setNegativeButton(Utils.getString(R.string.leave_open), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    paymentPresenter.setPickUpParamsReqCredit(setPickUpParamsCredit(zQickData, "false"));
                                }
                            }).setNeutralButton(Utils.getString(R.string.go_back), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                            AlertDialog dialogProgressSubmit = builder.create();
                            // When the activity is finishing no request is sent and
                            // isPrintInProgress stays set.
                            if (Utils.isActivityFinishing(getActivity())) {
                                return;
                            }
                            dialogProgressSubmit.show();
                            final Button mButtonNo = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEGATIVE);
                            final Button mButtonYes = dialogProgressSubmit.getButton(AlertDialog.BUTTON_POSITIVE);
                            final Button mButtonNeutral = dialogProgressSubmit.getButton(AlertDialog.BUTTON_NEUTRAL);
                            mButtonNo.setTextColor(getResources().getColor(R.color.dark_blue));
                            mButtonYes.setTextColor(getResources().getColor(R.color.dark_blue));
                            mButtonNeutral.setTextColor(getResources().getColor(R.color.dark_blue));

                        }
                    }

                    break;

            }

        }
    }

    private String setReprintReq(PickUpZQuick zQuick) {
        // Builds a receipt request with every feature flag false and a list of name and value
        // pairs from the zQuick record, each value passed through Utils.checkNull.
        ReceiptConditionsDirect receiptConditionsDirect = new ReceiptConditionsDirect();
        receiptConditionsDirect.setDoSave(false);
        receiptConditionsDirect.setForceSave(false);
        receiptConditionsDirect.setFeatureJockeyConsole(false);
        receiptConditionsDirect.setButtonRetrieval(false);
        receiptConditionsDirect.setLogin(false);
        receiptConditionsDirect.setPrePayRefund(false);
        receiptConditionsDirect.setRunnerStub(false);
        receiptConditionsDirect.setAfIsFeatureSkiData(false);

        // Each dsIn pairs a key from a string resource with its value, and the key order follows
        // the order of the add calls.
        ArrayList<dsIn> dsInList = new ArrayList<>();
        dsInList.add(new dsIn(getString(R.string.error), Utils.checkNull(zQuick.getError())));
        dsInList.add(new dsIn(getString(R.string.xactionid), Utils.checkNull(zQuick.getXactionid())));
        // The drop-off date is replaced by the current server time in the "T"-joined format rather
        // than taken from the record.
        dsInList.add(new dsIn(getString(R.string.dropoffdate), Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss").replace(" ", "T")));
        dsInList.add(new dsIn(getString(R.string.dropoffuserid), Utils.checkNull(zQuick.getDropoffuserid())));
        dsInList.add(new dsIn(getString(R.string.parkingid), Utils.checkNull(zQuick.getParkingid())));
        dsInList.add(new dsIn(getString(R.string.MonthlyParkerID), Utils.checkNull(zQuick.getMonthlyParkerID())));
        dsInList.add(new dsIn(getString(R.string.CustomerID), Utils.checkNull(zQuick.getCustomerID())));
        dsInList.add(new dsIn(getString(R.string.accountnumber), Utils.checkNull(zQuick.getAccountnumber())));
        dsInList.add(new dsIn(getString(R.string.UnknownStatus), Utils.checkNull(zQuick.getUnknownStatus())));
        dsInList.add(new dsIn(getString(R.string.ExternalCardNumber), Utils.checkNull(zQuick.getExternalCardNumber())));
        dsInList.add(new dsIn(getString(R.string.vehicleid), Utils.checkNull(zQuick.getVehicleid())));
        dsInList.add(new dsIn(getString(R.string.locationid), Utils.checkNull(zQuick.getLocationid())));
        dsInList.add(new dsIn(getString(R.string.lotid), Utils.checkNull(zQuick.getLotid())));
        dsInList.add(new dsIn(getString(R.string.park_space), Utils.checkNull(zQuick.getSpace())));
        dsInList.add(new dsIn(getString(R.string.park_tag), Utils.checkNull(zQuick.getTag())));
        dsInList.add(new dsIn(getString(R.string.vehiclecolorid), Utils.checkNull(zQuick.getVehiclecolorid())));
        dsInList.add(new dsIn(getString(R.string.vehiclemakeid), Utils.checkNull(zQuick.getVehiclemakeid())));
        dsInList.add(new dsIn(getString(R.string.vehicletypeid), Utils.checkNull(zQuick.getVehicletypeid())));
        dsInList.add(new dsIn(getString(R.string.odometer), Utils.checkNull(zQuick.getOdometer())));
        dsInList.add(new dsIn(getString(R.string.lastname), Utils.checkNull(zQuick.getLastname())));
        dsInList.add(new dsIn(getString(R.string.firstname), Utils.checkNull(zQuick.getFirstname())));
        dsInList.add(new dsIn(getString(R.string.estimatedpickup), Utils.checkNull(zQuick.getEstimatedpickup())));
        dsInList.add(new dsIn(getString(R.string.BalanceDue), Utils.checkNull(zQuick.getBalanceDue())));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdj), Utils.checkNull(zQuick.getBalanceDueNoAdj())));
        dsInList.add(new dsIn(getString(R.string.BalanceDueWithPayments), Utils.checkNull(zQuick.getBalanceDueWithPayments())));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdjWithPayments), Utils.checkNull(zQuick.getBalanceDueNoAdjWithPayments())));
        dsInList.add(new dsIn(getString(R.string.TotalDue), Utils.checkNull(zQuick.getTotalDue())));
        dsInList.add(new dsIn(getString(R.string.VehicleColor), Utils.checkNull(zQuick.getVehicleColor())));
        dsInList.add(new dsIn(getString(R.string.VehicleMake), Utils.checkNull(zQuick.getVehicleMake())));
        dsInList.add(new dsIn(getString(R.string.VehicleRoom), Utils.checkNull(zQuick.getVehicleRoom())));
        dsInList.add(new dsIn(getString(R.string.State), Utils.checkNull(zQuick.getState())));
        dsInList.add(new dsIn(getString(R.string.receiptText), Utils.checkNull(zQuick.getReceiptText())));
        dsInList.add(new dsIn(getString(R.string.MachineSeqNumC), Utils.checkNull(zQuick.getMachineSeqNumC())));
        dsInList.add(new dsIn(getString(R.string.VehicleStateAbbrev), Utils.checkNull(zQuick.getVehicleStateAbbrev())));
        dsInList.add(new dsIn(getString(R.string.EndTime), Utils.checkNull(zQuick.getEndTime())));
        dsInList.add(new dsIn(getString(R.string.ExitZipUserID), Utils.checkNull(zQuick.getExitZipUserID())));
        dsInList.add(new dsIn(getString(R.string.ExitMachineID), Utils.checkNull(zQuick.getExitZipUserID())));
        dsInList.add(new dsIn(getString(R.string.isClosing), Utils.checkNull(zQuick.getIsClosing())));
        dsInList.add(new dsIn(getString(R.string.Validation), Utils.checkNull(zQuick.getValidation())));
        dsInList.add(new dsIn(getString(R.string.Adjustment), Utils.checkNull(zQuick.getAdjustment())));
        dsInList.add(new dsIn(getString(R.string.AdjustmentReason), Utils.checkNull(zQuick.getAdjustmentReason())));
        dsInList.add(new dsIn(getString(R.string.ChangeDue), Utils.checkNull(zQuick.getChangeDue())));
        dsInList.add(new dsIn(getString(R.string.feeReportChange), Utils.checkNull(zQuick.getFeeReportChange())));
        dsInList.add(new dsIn(getString(R.string.feeReportDue), Utils.checkNull(zQuick.getFeeReportDue())));
        dsInList.add(new dsIn(getString(R.string.feeReportTendered), Utils.checkNull(zQuick.getFeeReportTendered())));
        dsInList.add(new dsIn(getString(R.string.AltException), Utils.checkNull(zQuick.getAltException())));
        dsInList.add(new dsIn(getString(R.string.NoDamage), Utils.checkNull(zQuick.getNoDamage())));
        dsInList.add(new dsIn(getString(R.string.outboundAirlineId), Utils.checkNull(zQuick.getInboundAirlineId())));
        dsInList.add(new dsIn(getString(R.string.outboundFlightNo), Utils.checkNull(zQuick.getInboundFlightNo())));
        dsInList.add(new dsIn(getString(R.string.outboundEstDate), Utils.checkNull(zQuick.getOutboundEstDate())));
        dsInList.add(new dsIn(getString(R.string.inboundAirlineId), Utils.checkNull(zQuick.getInboundAirlineId())));
        dsInList.add(new dsIn(getString(R.string.inboundFlightNo), Utils.checkNull(zQuick.getInboundFlightNo())));
        dsInList.add(new dsIn(getString(R.string.inboundEstDate), Utils.checkNull(zQuick.getInboundEstDate())));
        dsInList.add(new dsIn(getString(R.string.serviceID0), Utils.checkNull(zQuick.getServiceID0())));
        dsInList.add(new dsIn(getString(R.string.serviceID1), Utils.checkNull(zQuick.getServiceID1())));
        dsInList.add(new dsIn(getString(R.string.serviceID2), Utils.checkNull(zQuick.getServiceID2())));
        dsInList.add(new dsIn(getString(R.string.serviceID3), Utils.checkNull(zQuick.getServiceID3())));
        dsInList.add(new dsIn(getString(R.string.servicedByID0), Utils.checkNull(zQuick.getServicedByID0())));
        dsInList.add(new dsIn(getString(R.string.servicedByID1), Utils.checkNull(zQuick.getServicedByID1())));
        dsInList.add(new dsIn(getString(R.string.servicedByID2), Utils.checkNull(zQuick.getServicedByID2())));
        dsInList.add(new dsIn(getString(R.string.servicedByID3), Utils.checkNull(zQuick.getServicedByID3())));
        dsInList.add(new dsIn(getString(R.string.soldByID0), Utils.checkNull(zQuick.getSoldByID0())));
        dsInList.add(new dsIn(getString(R.string.soldByID1), Utils.checkNull(zQuick.getSoldByID1())));
        dsInList.add(new dsIn(getString(R.string.soldByID2), Utils.checkNull(zQuick.getSoldByID2())));
        dsInList.add(new dsIn(getString(R.string.soldByID3), Utils.checkNull(zQuick.getSoldByID3())));
        dsInList.add(new dsIn(getString(R.string.soldDateID0), Utils.checkNull(zQuick.getSoldDateID0())));
        dsInList.add(new dsIn(getString(R.string.soldDateID1), Utils.checkNull(zQuick.getSoldDateID1())));
        dsInList.add(new dsIn(getString(R.string.soldDateID2), Utils.checkNull(zQuick.getSoldDateID2())));
        dsInList.add(new dsIn(getString(R.string.soldDateID3), Utils.checkNull(zQuick.getSoldDateID3())));
        dsInList.add(new dsIn(getString(R.string.serviceDateID0), Utils.checkNull(zQuick.getServiceDateID0())));
        dsInList.add(new dsIn(getString(R.string.serviceDateID1), Utils.checkNull(zQuick.getServiceDateID1())));
        dsInList.add(new dsIn(getString(R.string.serviceDateID2), Utils.checkNull(zQuick.getServiceDateID2())));
        dsInList.add(new dsIn(getString(R.string.serviceDateID3), Utils.checkNull(zQuick.getServiceDateID3())));
        dsInList.add(new dsIn(getString(R.string.hotelCheckInCheckOutId), Utils.checkNull(zQuick.getHotelCheckInCheckOutId())));
        receiptConditionsDirect.setDsIn(dsInList);
        // The log line is serialized with getGson, while the returned JSON comes from
        // getGsonAcceptNull.
        Utils.LongLog("Reprintre", MposApp.getGson().toJson(receiptConditionsDirect));
        return MposApp.getGsonAcceptNull().toJson(receiptConditionsDirect);
    }

    private String setPickUpParamsCredit(PickUpZQuick zQuick, String isClosing) {
        // Builds the pickup request for an approved card: printer settings, flags chosen by
        // isClosing and mFrom, validations, a dsIn list of ticket fields, and one credit payment
        // entry.
        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

        setPickupTicket pickupTicket = new setPickupTicket();
        pickupTicket.setLogin(false);
        // The printer name, URL and port all come from the local settings table, whereas the cash
        // builder takes the printer name from the receipt-printer preference.
        pickupTicket.setPrinterName(DBManager.getInstance().getSettingsValue("PrinterName"));
        pickupTicket.setPrinterURL(DBManager.getInstance().getSettingsValue("PrinterURL"));
        pickupTicket.setPrinterPort(DBManager.getInstance().getSettingsValue("PrinterPort"));
        pickupTicket.setPrePayRefund(false);

        // isClosing "true" sends prePay false and buttonRetrieval true. Otherwise buttonRetrieval
        // is false and prePay is true only in ValetFragment mode.
        if (isClosing.equals("true")) {
            pickupTicket.setPrePay(false);
            pickupTicket.setButtonRetrieval(true);
        } else {
            pickupTicket.setButtonRetrieval(false);
            if (mFrom.equals("ValetFragment")) {
                pickupTicket.setPrePay(true);
            } else {
                pickupTicket.setPrePay(false);
            }
        }

        pickupTicket.setDoSave(false);
        pickupTicket.setForceSave(false);
        pickupTicket.setRunnerStub(false);
        pickupTicket.setFeaturePayProcessing(false);
        pickupTicket.setFeatureJockeyConsole(false);
        pickupTicket.setAfIsFeatureSkiData(false);
        // With multiple validations the list is sent and asValidations is empty. Otherwise no list
        // is sent, and asValidations is the single exception id when one exists, or left unset
        // when none does.
        if (isMultipleValidation) {
            pickupTicket.setValidationList(mValidation.getValidationList());
            pickupTicket.setAsValidations("");
        } else {
            pickupTicket.setValidationList(null);
            if (mValidation.getExceptions() != null) {
                pickupTicket.setAsValidations(String.valueOf(mValidation.getExceptions().getException_id()));
            }
        }
        pickupTicket.setAiAltException(zQuick.getAltException());

        //For Pickup
        ArrayList<dsIn> dsInList = new ArrayList<>();
        dsInList.add(new dsIn(getString(R.string.error), zQuick.getError()));
        dsInList.add(new dsIn(getString(R.string.xactionid), zQuick.getXactionid()));
        // The credit request sends the current server time as the drop-off date, while the cash
        // request sends the record's own drop-off date.
        dsInList.add(new dsIn(getString(R.string.dropoffdate), Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss").replace(" ", "T")));
        dsInList.add(new dsIn(getString(R.string.dropoffuserid), zQuick.getDropoffuserid()));
        dsInList.add(new dsIn(getString(R.string.parkingid), zQuick.getParkingid()));
        dsInList.add(new dsIn(getString(R.string.MonthlyParkerID), zQuick.getMonthlyParkerID()));
        dsInList.add(new dsIn(getString(R.string.CustomerID), zQuick.getCustomerID()));
        dsInList.add(new dsIn(getString(R.string.accountnumber), zQuick.getAccountnumber()));
        dsInList.add(new dsIn(getString(R.string.UnknownStatus), zQuick.getUnknownStatus()));
        dsInList.add(new dsIn(getString(R.string.ExternalCardNumber), zQuick.getExternalCardNumber()));
        dsInList.add(new dsIn(getString(R.string.vehicleid), zQuick.getVehicleid()));
        dsInList.add(new dsIn(getString(R.string.locationid), zQuick.getLocationid()));
        dsInList.add(new dsIn(getString(R.string.lotid), zQuick.getLotid()));
        dsInList.add(new dsIn(getString(R.string.park_space), zQuick.getSpace()));
        dsInList.add(new dsIn(getString(R.string.park_tag), zQuick.getTag()));
        dsInList.add(new dsIn(getString(R.string.vehiclecolorid), zQuick.getVehiclecolorid()));
        dsInList.add(new dsIn(getString(R.string.vehiclemakeid), zQuick.getVehiclemakeid()));
        dsInList.add(new dsIn(getString(R.string.vehicletypeid), zQuick.getVehicletypeid()));
        dsInList.add(new dsIn(getString(R.string.odometer), zQuick.getOdometer()));
        dsInList.add(new dsIn(getString(R.string.lastname), zQuick.getLastname()));
        dsInList.add(new dsIn(getString(R.string.firstname), zQuick.getFirstname()));
        dsInList.add(new dsIn(getString(R.string.BalanceDue), zQuick.getBalanceDue()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdj), zQuick.getBalanceDueNoAdj()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueWithPayments), zQuick.getBalanceDueWithPayments()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdjWithPayments), zQuick.getBalanceDueNoAdjWithPayments()));
        dsInList.add(new dsIn(getString(R.string.TotalDue), zQuick.getTotalDue()));
        dsInList.add(new dsIn(getString(R.string.VehicleColor), zQuick.getVehicleColor()));
        dsInList.add(new dsIn(getString(R.string.VehicleMake), zQuick.getVehicleMake()));
        dsInList.add(new dsIn(getString(R.string.VehicleRoom), zQuick.getVehicleRoom()));
        dsInList.add(new dsIn(getString(R.string.State), zQuick.getState()));
        dsInList.add(new dsIn(getString(R.string.MachineSeqNumC), zQuick.getMachineSeqNumC()));
        dsInList.add(new dsIn(getString(R.string.VehicleStateAbbrev), zQuick.getVehicleStateAbbrev()));
        // When closing, EndTime is read from the pay_close_time preference; otherwise it is the
        // close_time string resource itself.
        if (isClosing.equals("true")) {
            dsInList.add(new dsIn(getString(R.string.EndTime), Utils.getPrefData(Utils.getString(R.string.pay_close_time))));
        } else {
            dsInList.add(new dsIn(getString(R.string.EndTime), Utils.getString(R.string.close_time)));
        }
        dsInList.add(new dsIn(getString(R.string.ExitZipUserID), String.valueOf(loginResponse.getZipUser().get(0).getZipuser_id())));
        dsInList.add(new dsIn(getString(R.string.ExitMachineID), String.valueOf(loginResponse.getMachine().get(0).getMachine_id())));
        dsInList.add(new dsIn(getString(R.string.Validation), zQuick.getValidation()));
        // Adjustment amount, reason, reservation id and variable flag come from the adjustment
        // page. Without that page they are 0, "", null and "false"; the null reservation id is
        // still written because getGsonAcceptNull serializes the request.
        dsInList.add(new dsIn(getString(R.string.Adjustment), Utils.convertDoubleToString(getAdjustmentAmount())));
        dsInList.add(new dsIn(getString(R.string.AdjustmentReason), getAdjustmentReason()));
        dsInList.add(new dsIn(getString(R.string.isClosing), isClosing));
        dsInList.add(new dsIn(getString(R.string.ChangeDue), zQuick.getChangeDue()));
        dsInList.add(new dsIn(getString(R.string.AltException), zQuick.getAltException()));
        dsInList.add(new dsIn(getString(R.string.NoDamage), zQuick.getNoDamage()));

        // The reservation id is null whenever there is no adjustment page, as in ValetFragment
        // mode.
        String id = getReservationId();
        dsInList.add(new dsIn(getString(R.string.reservationId), id));

        String isVariable = getVariableAdjustment();
        dsInList.add(new dsIn(getString(R.string.isVariableAdjustment), isVariable));

        pickupTicket.setDsIn(dsInList);
        // Payment entries are name and value pairs like the dsIn list, describing one credit
        // tender of the credit page's amount.
        ArrayList<Payments> payments = new ArrayList<>();

        payments.add(new Payments(getString(R.string.PaymentType), "Xactional"));
        payments.add(new Payments(getString(R.string.PaymentMethod), "Credit"));
        payments.add(new Payments(getString(R.string.Amount), Utils.convertDoubleToString(CreditFragment.getCreditAmount())));
        payments.add(new Payments(getString(R.string.CheckNumber), ""));
        // The encrypted number and mask fall back to empty strings when the card result has none.
        payments.add(new Payments(getString(R.string.CCNumber), cardDetails.getCCEncrypted() != null ? cardDetails.getCCEncrypted() : ""));
        payments.add(new Payments(getString(R.string.CCMask), cardDetails.getCCMask() != null ? cardDetails.getCCMask() : ""));
        payments.add(new Payments(getString(R.string.CCExpDate), Utils.getCCExpDate()));
        payments.add(new Payments(getString(R.string.CCAuthCode), ""));
        payments.add(new Payments(getString(R.string.CCType), String.valueOf(Utils.CardType(cardDetails.getCardType()))));
        payments.add(new Payments(getString(R.string.CCRaw), ""));
        payments.add(new Payments(getString(R.string.ExternalCardNumber), ""));
        payments.add(new Payments(getString(R.string.PaymentID), "0"));
        // IsPrePay is "True" in ValetFragment mode or when leaving the ticket open, and "False"
        // only when closing from the other mode.
        if (mFrom.equals("ValetFragment")) {
            payments.add(new Payments(getString(R.string.IsPrePay), "True"));
        } else {
            if (isClosing.equals("false")) {
                payments.add(new Payments(getString(R.string.IsPrePay), "True"));
            } else {
                payments.add(new Payments(getString(R.string.IsPrePay), "False"));
            }
        }
        payments.add(new Payments(getString(R.string.IsPaid), "False"));
        payments.add(new Payments(getString(R.string.IsNew), "True"));
        payments.add(new Payments(getString(R.string.IsError), "False"));
        payments.add(new Payments(getString(R.string.AltTenderName), ""));
        payments.add(new Payments(getString(R.string.UserId), String.valueOf(loginResponse.getZipUser().get(0).getZipuser_id())));
        payments.add(new Payments(getString(R.string.MachineId), String.valueOf(loginResponse.getMachine().get(0).getMachine_id())));

        pickupTicket.setPayments(payments);

        if (CreditFragment.getCreditAmount() > 0.0) {
            pickupTicket.setPayments(payments);
        }

        return MposApp.getGsonAcceptNull().toJson(pickupTicket);
    }

    private String setPickUpParamsCash(PickUpZQuick zQuick, String isClosing) {

        // Builds the cash pickup request with the same structure as the credit builder, differing
        // in the printer name source, validation string, extra passes, drop-off date and payment
        // entries.
        LoginResponse loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

        setPickupTicket pickupTicket = new setPickupTicket();
        pickupTicket.setLogin(false);
        String printerModel=PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        // One printer model name is sent under another model's name; every other stored model name
        // is sent as it is.
        pickupTicket.setPrinterName("Epson".equalsIgnoreCase(printerModel)?"Zebra":printerModel);
        pickupTicket.setPrinterURL(DBManager.getInstance().getSettingsValue("PrinterURL"));
        pickupTicket.setPrinterPort(DBManager.getInstance().getSettingsValue("PrinterPort"));
        pickupTicket.setPrePayRefund(false);

        if (isClosing.equals("true")) {
            pickupTicket.setPrePay(false);
            pickupTicket.setButtonRetrieval(true);
        } else {
            pickupTicket.setButtonRetrieval(false);
            if (mFrom.equals("ValetFragment")) {
                pickupTicket.setPrePay(true);
            } else {

                pickupTicket.setPrePay(false);
            }
        }
        pickupTicket.setDoSave(false);
        pickupTicket.setForceSave(false);
        pickupTicket.setRunnerStub(false);
        pickupTicket.setFeaturePayProcessing(false);
        pickupTicket.setFeatureJockeyConsole(false);
        pickupTicket.setAfIsFeatureSkiData(false);
        // In multiple-validation mode asValidations comes from the validation controller instead
        // of being empty as in the credit builder.
        if (isMultipleValidation) {
            pickupTicket.setValidationList(mValidation.getValidationList());
            pickupTicket.setAsValidations(mValidation.getAsValidations());
        } else {
            pickupTicket.setValidationList(null);
            if (mValidation.getExceptions() != null) {
                pickupTicket.setAsValidations(Utils.convertIntToString(mValidation.getExceptions().getException_id()));
            }
        }
        // Adds the pass data kept by the presenter, which the credit request does not include.
        pickupTicket.setTibaValetPass(paymentPresenter.getTibaPasses());
        pickupTicket.setAiAltException(zQuick.getAltException());

        //For Pickup
        ArrayList<dsIn> dsInList = new ArrayList<>();
        dsInList.add(new dsIn(getString(R.string.error), zQuick.getError()));
        dsInList.add(new dsIn(getString(R.string.xactionid), zQuick.getXactionid()));
        // Uses the record's own drop-off date.
        dsInList.add(new dsIn(getString(R.string.dropoffdate), zQuick.getDropoffdate()));
        dsInList.add(new dsIn(getString(R.string.dropoffuserid), zQuick.getDropoffuserid()));
        dsInList.add(new dsIn(getString(R.string.parkingid), zQuick.getParkingid()));
        dsInList.add(new dsIn(getString(R.string.MonthlyParkerID), zQuick.getMonthlyParkerID()));
        dsInList.add(new dsIn(getString(R.string.CustomerID), zQuick.getCustomerID()));
        dsInList.add(new dsIn(getString(R.string.accountnumber), zQuick.getAccountnumber()));
        dsInList.add(new dsIn(getString(R.string.UnknownStatus), zQuick.getUnknownStatus()));
        dsInList.add(new dsIn(getString(R.string.ExternalCardNumber), zQuick.getExternalCardNumber()));
        dsInList.add(new dsIn(getString(R.string.vehicleid), zQuick.getVehicleid()));
        dsInList.add(new dsIn(getString(R.string.locationid), zQuick.getLocationid()));
        dsInList.add(new dsIn(getString(R.string.lotid), zQuick.getLotid()));
        dsInList.add(new dsIn(getString(R.string.park_space), zQuick.getSpace()));
        dsInList.add(new dsIn(getString(R.string.park_tag), zQuick.getTag()));
        dsInList.add(new dsIn(getString(R.string.vehiclecolorid), zQuick.getVehiclecolorid()));
        dsInList.add(new dsIn(getString(R.string.vehiclemakeid), zQuick.getVehiclemakeid()));
        dsInList.add(new dsIn(getString(R.string.vehicletypeid), zQuick.getVehicletypeid()));
        dsInList.add(new dsIn(getString(R.string.odometer), zQuick.getOdometer()));
        dsInList.add(new dsIn(getString(R.string.lastname), zQuick.getLastname()));
        dsInList.add(new dsIn(getString(R.string.firstname), zQuick.getFirstname()));
        dsInList.add(new dsIn(getString(R.string.BalanceDue), zQuick.getBalanceDue()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdj), zQuick.getBalanceDueNoAdj()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueWithPayments), zQuick.getBalanceDueWithPayments()));
        dsInList.add(new dsIn(getString(R.string.BalanceDueNoAdjWithPayments), zQuick.getBalanceDueNoAdjWithPayments()));
        dsInList.add(new dsIn(getString(R.string.TotalDue), zQuick.getTotalDue()));
        dsInList.add(new dsIn(getString(R.string.VehicleColor), zQuick.getVehicleColor()));
        dsInList.add(new dsIn(getString(R.string.VehicleMake), zQuick.getVehicleMake()));
        dsInList.add(new dsIn(getString(R.string.VehicleRoom), zQuick.getVehicleRoom()));
        dsInList.add(new dsIn(getString(R.string.State), zQuick.getState()));
        dsInList.add(new dsIn(getString(R.string.MachineSeqNumC), zQuick.getMachineSeqNumC()));
        dsInList.add(new dsIn(getString(R.string.VehicleStateAbbrev), zQuick.getVehicleStateAbbrev()));
        if (isClosing.equals("true")) {
            dsInList.add(new dsIn(getString(R.string.EndTime), Utils.getPrefData(Utils.getString(R.string.pay_close_time))));
        } else {
            dsInList.add(new dsIn(getString(R.string.EndTime), Utils.getString(R.string.close_time)));
        }
        dsInList.add(new dsIn(getString(R.string.ExitZipUserID), String.valueOf(loginResponse.getZipUser().get(0).getZipuser_id())));
        dsInList.add(new dsIn(getString(R.string.ExitMachineID), String.valueOf(loginResponse.getMachine().get(0).getMachine_id())));
        dsInList.add(new dsIn(getString(R.string.Validation), zQuick.getValidation()));
        dsInList.add(new dsIn(getString(R.string.Adjustment), Utils.convertDoubleToString(getAdjustmentAmount())));
        dsInList.add(new dsIn(getString(R.string.AdjustmentReason), getAdjustmentReason()));
        dsInList.add(new dsIn(getString(R.string.isClosing), isClosing));

        String id = getReservationId();
        dsInList.add(new dsIn(getString(R.string.reservationId), id));

        String isVariable = getVariableAdjustment();
        dsInList.add(new dsIn(getString(R.string.isVariableAdjustment), isVariable));

        // The last three pairs are added after the first setDsIn call and the list is set again,
        // so in the list they follow reservationId and isVariableAdjustment.
        pickupTicket.setDsIn(dsInList);
        dsInList.add(new dsIn(getString(R.string.ChangeDue), zQuick.getChangeDue()));
        dsInList.add(new dsIn(getString(R.string.AltException), zQuick.getAltException()));
        dsInList.add(new dsIn(getString(R.string.NoDamage), zQuick.getNoDamage()));
        pickupTicket.setDsIn(dsInList);

        // Payment entries are built every time but attached only when the cash amount is above
        // zero. A zero-cash full pay, reachable when the balance is zero, sends the pickup with no
        // payments set.
        ArrayList<Payments> payments = new ArrayList<>();
        payments.add(new Payments(getString(R.string.PaymentType), "Xactional"));
        payments.add(new Payments(getString(R.string.PaymentMethod), "Cash"));
        payments.add(new Payments(getString(R.string.Amount), Utils.convertDoubleToString(CashFragment.getCashAmount())));
        payments.add(new Payments(getString(R.string.CheckNumber), ""));
        payments.add(new Payments(getString(R.string.CCNumber), ""));
        payments.add(new Payments(getString(R.string.CCMask), ""));
        payments.add(new Payments(getString(R.string.CCExpDate), ""));
        payments.add(new Payments(getString(R.string.CCAuthCode), ""));
        payments.add(new Payments(getString(R.string.CCType), "0"));
        payments.add(new Payments(getString(R.string.CCRaw), ""));
        payments.add(new Payments(getString(R.string.ExternalCardNumber), ""));
        payments.add(new Payments(getString(R.string.PaymentID), "0"));
        if (mFrom.equals("ValetFragment")) {
            payments.add(new Payments(getString(R.string.IsPrePay), "True"));
        } else {

            if (isClosing.equals("false")) {
                payments.add(new Payments(getString(R.string.IsPrePay), "True"));
            } else {
                payments.add(new Payments(getString(R.string.IsPrePay), "False"));
            }
        }
        payments.add(new Payments(getString(R.string.IsPaid), "False"));
        payments.add(new Payments(getString(R.string.IsNew), "True"));
        payments.add(new Payments(getString(R.string.IsError), "False"));
        payments.add(new Payments(getString(R.string.AltTenderName), ""));
        payments.add(new Payments(getString(R.string.UserId), String.valueOf(loginResponse.getZipUser().get(0).getZipuser_id())));
        payments.add(new Payments(getString(R.string.MachineId), String.valueOf(loginResponse.getMachine().get(0).getMachine_id())));
        if (CashFragment.getCashAmount() > 0.0) {
            pickupTicket.setPayments(payments);
        }
        return MposApp.getGsonAcceptNull().toJson(pickupTicket);
    }

    public void setCashAmount(double amount) {
        // Recorded only while the cash page is visible; amounts pushed while another page shows
        // are dropped.
        if (VISIBLE_FRAG.equals(VISIBLE_CASH)) {
            tenderCash = amount;
        }

    }

    //  Shows the remaining amount after an adjustment
    public void setAdjustAmount(double amount) {
        // If the adjustment page is not the visible one, the pager moves to position 3, which is
        // the adjustment page only in the full tab set.
        if (!VISIBLE_FRAG.equals(VISIBLE_ADJUST)) {
            binding.viewPager.setCurrentItem(3);
        }
        double finalAmount = getFinalAmount();
        // Unlike setTotalAmount and updateUI, this shows the final amount even when it is zero.
        binding.tvAmount.setText(String.format(Utils.getString(R.string.amount_dollar_format), finalAmount));
    }

    public void setCreditAmount(double amount) {
        // Recorded only while the credit page is visible.
        if (VISIBLE_FRAG.equals(VISIBLE_CREDIT)) {
            tenderCredit = amount;
        }

    }

    private double getFinalAmount() {
        // The final amount is the validation total plus the adjustment, rounded to two decimals.
        // Each call reads the adjustment page again, so the value changes as soon as the page
        // changes.
        double totalAmount = mValidation.getTotalAmount();
        double amt = 0;
        // An adjustment larger than a non-negative total is capped. With a total of 12.50 and an
        // adjustment of -15, the page is told to use -12.50 and 0 is returned. A negative total
        // skips the cap and returns the sum, such as -3 plus -2 giving -5; callers clamp the
        // display.
        if (totalAmount >= 0 && totalAmount + getAdjustmentAmount() < 0) {
            // Cap the adjustment so the balance does not go below zero
            double cappedAdjustment = 0 - totalAmount;
            // Reading the balance can therefore change the adjustment page, and display refreshes
            // trigger this cap as well as payments.
            if (getAdjustmentFragment() != null) {
                getAdjustmentFragment().setAdjustmentAmount(Utils.roundDecimal(cappedAdjustment, 2));
            }
        } else {
            // With a total of 20 and an adjustment of -2.5 this gives 17.5, which rounds to 17.50.
            amt = totalAmount + getAdjustmentAmount();
        }
        return Utils.roundDecimal(amt, 2);
    }

    /**
     * Card results arrive with from set to "", "payment", "exception" or "payment exception". The
     * keep-screen-on flag set in payaymentCredit is cleared for "payment", "exception" and
     * "payment exception". This method is not a bus subscriber, so the owner has to call it.
     */
    public void onPaymentResponse(PaymentResponse paymentResponse) {
        // An empty from only closes the progress dialog, leaving the keep-screen-on flag set; from
        // values not handled below are ignored.
        if (paymentResponse.from.isEmpty()) {
            ProgressDialogs.getInstance().dissmiss();
            return;
        } else if (paymentResponse.from.equals("payment")) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // processResultsComplete checks the card status to choose between success and failure.
            processResultsComplete(paymentResponse);
        } else if (paymentResponse.from.equals("exception")){
            // Both error kinds close the progress dialog and show the same retry dialog.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ProgressDialogs.getInstance().dissmiss();
            // Payment exception handling
            ShowPaymentError(paymentResponse);
        } else if (paymentResponse.from.equals("payment exception")){
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            ProgressDialogs.getInstance().dissmiss();
            // Payment exception handling
            ShowPaymentError(paymentResponse);
        }
    }

    public double getTotalAmount() {
        // Returns the validation total without the adjustment; getFinalAmount adds that.
        return mValidation.getTotalAmount();
    }

    @Override
    public FragmentManager getFragmentManger() {
        // Returns null while the activity is finishing, so callers must check before starting a
        // transaction on it.
        if (!Utils.isActivityFinishing(getActivity())) {
            return getChildFragmentManager();
        } else {
            return null;
        }
    }

    @Override
    public void reset() {
        // Clears the adjustment page when it exists; in ValetFragment mode there is nothing to
        // reset.
        if (getAdjustmentFragment() != null) {
            getAdjustmentFragment().reset();
        }
    }

    private boolean isAdjustmentApplied() {
        // Without an adjustment page nothing counts as applied, so partial payments skip the
        // confirmation unless a validation is applied.
        if (getAdjustmentFragment() != null) {
            return getAdjustmentFragment().isAdjustmentApplied();
        }
        return false;
    }

    private String getVariableAdjustment() {
        // These helpers supply defaults when the adjustment page is absent: "false" for the
        // variable flag, "" for the reason, null for the reservation id and 0.00 for the amount.
        // Each one calls getAdjustmentFragment twice, reading the adapter item twice.
        if (getAdjustmentFragment() == null) {
            return "false";
        }
        return getAdjustmentFragment().isVariableAdjustment();
    }
    private String getAdjustmentReason() {
        // An empty reason is sent when there is no adjustment page.
        if (getAdjustmentFragment() == null) {
            return "";
        }
        return getAdjustmentFragment().getAdjustmentReason();
    }

    private String getReservationId() {
        // Returns null rather than an empty string, and the pickup builders pass it into the dsIn
        // list unchanged.
        if (getAdjustmentFragment() == null) {
            return null;
        }
        return getAdjustmentFragment().getReservationId();
    }

    private double getAdjustmentAmount() {
        // With no adjustment page getFinalAmount adds 0.00, so the final amount equals the
        // validation total.
        if (getAdjustmentFragment() != null) {
            return getAdjustmentFragment().getAdjustmentAmount();
        } else {
            return 0.00;
        }
    }

    @Subscribe
    public void onBarcodeScan(PermitResponse permitResponse) {
        // Bus-delivered scans take the same presenter path as text from the hidden field, then the
        // field is refocused for the next scan.
        paymentPresenter.onBarcodeScan(permitResponse);
        // Re-focus input after scan result processed
        focusScanInput();
    }

}
