package com.valvator.androidmpos.fragment.events.fragments;

import android.media.ToneGenerator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.fragment.events.impl.ValidationImpl;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.payment.adyen.AdyenUtil;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class EventFragment extends Fragment
        implements ViewPager.OnPageChangeListener,
        ValidationView, TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG;

    /**
     * These flags are static, so they are shared by every instance; the layout chosen on each view
     * creation overwrites the theme flag.
     */
    private static volatile boolean FV_EVENT_THEME_ENABLED = false;
    private static volatile boolean FV_EVENT_DARK_MODE = false;

    private LinearLayout uiBlockLayout;

    private LinearLayout mainLayout;
    private LinearLayout rooLayout;

    private ViewPager viewPager;
    private TabLayout tabsStrip;
    protected CardView cvScan;
    protected CardView cvScan1;
    protected CardView cvWallet;
    protected CardView cvCredit;
    protected CardView cvPc;
    private TextView txtAmount;
    private TextView tvLotLane;
    private TextView tvLotLaneName;
    private TextView tvAvailabilityCount;
    private Button btCredit;
    protected Button btScan;
    protected Button btScan1;
    private Button btWalletNfc;

    private TextView tvLotCapacity;
    private LinearLayout spaceLayout;
    private EditText etScan;
    private TransactionController xActionCtrl;
    private Button btPc;

    private int printSetting;
    private Event event;

    private MainActivityCallBack callBack;

    private Map<String, String> barcodeMap;
    private ReservationController reservationController;
    private StringBuilder monthlyParkerIds;
    private StringBuilder accountResIds;

    /**
     * One permit each, so every lock lets only one holder through at a time.
     */
    private Semaphore printLock = new Semaphore(1);
    private Semaphore printPaymentCallBackLock = new Semaphore(1);
    private Semaphore resScanLock = new Semaphore(1);
    private Validation validation;

    private String lse;

    private String ccLastTransactionId = null;

    private RecyclerView rvFvMonitor;

    private ToneGenerator fvToneGenerator;
    private int fvSelectedAppMode = 0;
    private boolean fvDarkModeEnabled = false;
    private boolean fvTitleBarHiddenForMonitor = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These stay -1 only when there are no arguments at all. A missing key inside a present
        // bundle reads as 0.
        int lotId = -1;
        int laneId = -1;
        if (getArguments() != null) {
            lotId = getArguments().getInt("lot_id");
            Log.d(TAG, "onCreateView: lotID = " + lotId);
            laneId = getArguments().getInt("lane_id");
            fvSelectedAppMode = getArguments().getInt("flash_vision_mode", 0);
            event = (Event) getArguments().getSerializable("event_object");
        }
        loadFvPaidRetentionDefault();
        int eventLayout = shouldUseFlashVisionLayout(getArguments(), laneId)
                ? R.layout.activity_mainevent_fv
                : R.layout.activity_mainevent;
        FV_EVENT_THEME_ENABLED = eventLayout == R.layout.activity_mainevent_fv;
        // A lane that gets the FV layout without FlashVision enabled is forced to mode 3, whatever
        // the arguments asked for.
        if (FV_EVENT_THEME_ENABLED && !isFlashVisionEnabledForLane(laneId)) {
            fvSelectedAppMode = 3;
        }
        Log.d(TAG, "onCreateView: event layout="
                + getResources().getResourceEntryName(eventLayout)
                + ", laneId=" + laneId
                + ", screenLayout=" + getResources().getConfiguration().screenLayout
                + ", smallestScreenWidthDp=" + getResources().getConfiguration().smallestScreenWidthDp);
        // Copied once at view creation; later changes to the static flag do not reach this
        // instance until the view is created again.
        fvDarkModeEnabled = FV_EVENT_DARK_MODE;
        View view = inflater.inflate(eventLayout, container, false);

        validation = new ValidationImpl(this);
        reservationController = new ReservationController();
        // Views and the transaction controller exist only when an event was passed. The lifecycle
        // methods check event the same way before touching receivers.
        if (event != null) {
            xActionCtrl = new TransactionController(lotId, laneId, event);
            initialize(view);
        }
        // The dialog is dismissed in onDestroy if it is still showing at that point.
        ProgressDialogs.getInstance().show(getActivity(), "TM initialization in progress...");
        TmController.getInstance().initDevice(lotId);

        ParkonectController.getInstance().setCallBack(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Utils.addTransactionLog("onStart: start", TAG);
        MposApp.getEventBus().register(this);
        // The live feed starts only when the monitor list was bound, FlashVision is on and the
        // mode is not payment-only.
        if (rvFvMonitor != null && isFlashVisionEnabled() && !isFvPaymentOnlyMode()) {
            startFvLiveFeed();
        }
        if (event != null) {
            validation.registerReceiver();
            setCreditButtonVisibility();
            updateReceipt();
            Utils.addExceptionToLocalTable("Activity or Fragment Started", "116=PAGE_LIFE_CYCLE", getClass().getSimpleName(), false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Utils.addTransactionLog("onStop: start", TAG);
        // Permit scanning is switched back on whenever the screen stops, so leaving it never keeps
        // scanning disabled.
        DeviceManager.getInstance().setPermitScanningEnabled(true);
        MposApp.getEventBus().unregister(this);
        stopFvLiveFeed();
        stopFvRelativeTimeUpdates();
        stopFvClockUpdates();
        // The title bar is restored only if this fragment hid it for the monitor, and the flag is
        // reset so it is not restored twice.
        if (fvTitleBarHiddenForMonitor && callBack != null) {
            callBack.hideTitleBar(false);
            fvTitleBarHiddenForMonitor = false;
        }
        if (event != null) {
            validation.unRegisterReceiver();
            removeFragment();
            Utils.addExceptionToLocalTable("Activity or Fragment Stopped", "116=PAGE_LIFE_CYCLE", getClass().getSimpleName(), false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopFvHeartbeatTimeout();
        closeWalletNfcScreen();
        blockLayoutActive(false);
        if (fvToneGenerator != null) {
            fvToneGenerator.release();
            fvToneGenerator = null;
        }
        stopFvConnectionAlertLoop();
        dismissFvConnectionAlertDialog();
        DBManager.getInstance().release();
        // Each lock is released here so that any thread still blocked in acquire can return once
        // the fragment is gone.
        resScanLock.release();
        printLock.release();
        printPaymentCallBackLock.release();
        ccLastTransactionId = null;
        if (ProgressDialogs.getInstance().isShowing())
            ProgressDialogs.getInstance().dissmiss();
        Utils.addExceptionToLocalTable("Activity or Fragment Destroyed", "116=PAGE_LIFE_CYCLE", getClass().getSimpleName(), false);
    }

    private void blockLayoutActive(boolean activate) {
        if (activate) {
            uiBlockLayout.setVisibility(View.VISIBLE);
        } else {
            uiBlockLayout.setVisibility(View.GONE);
        }
    }

    void initialize(View view) {
        // callBack must already be set here. The title falls back to an empty name when the
        // controller has no event.
        callBack.updateTitleBar(2, xActionCtrl.getEvent() != null ? xActionCtrl.getEvent().getEventName() : "");
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabsStrip = (TabLayout) view.findViewById(R.id.tabs);
        txtAmount = (TextView) view.findViewById(R.id.amount);

        btCredit = (Button) view.findViewById(R.id.btnCredit);
        btPc = (Button) view.findViewById(R.id.btnPc);
        btScan = (Button) view.findViewById(R.id.btnScan);
        btScan1 = (Button) view.findViewById(R.id.btnScan1);
        btWalletNfc = (Button) view.findViewById(R.id.btnWalletNfc);
        setPrimaryActionTextSize(btCredit);
        setPrimaryActionTextSize(btScan);
        setPrimaryActionTextSize(btScan1);
        setPrimaryActionTextSize(btWalletNfc);

        cvScan = (CardView) view.findViewById(R.id.cv_scan);
        cvScan1 = (CardView) view.findViewById(R.id.cv_scan1);
        cvCredit = (CardView) view.findViewById(R.id.cv_credit);
        cvPc = (CardView) view.findViewById(R.id.cv_pc);
        cvWallet = (CardView) view.findViewById(R.id.cv_wallet);
        tvLotLane = (TextView) view.findViewById(R.id.tv_lot_lane);
        tvLotLaneName = (TextView) view.findViewById(R.id.tvLotLaneName);
        tvAvailabilityCount = (TextView) view.findViewById(R.id.tvAvailabilityCount);
        tvLotCapacity = (TextView) view.findViewById(R.id.tvLotCapacity);
        spaceLayout = (LinearLayout) view.findViewById(R.id.spaceLayout);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
        uiBlockLayout = (LinearLayout) view.findViewById(R.id.uiBlockLayout);

        etScan = (EditText) view.findViewById(R.id.et_scan);
        applyPassScanAvailability();
        rooLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        logFlashVisionLayoutState(view);

        lse = DBManager.getInstance().getSettingsValue(Constants.LOT_SPECIFIC_ENTRANCES);
        updateLotCountView();
        txtAmount.setText(MposApp.getAppContext().getResources().getString(R.string.amount_dollar, "0.00"));

        btCredit.setOnClickListener(onClickListener);
        btScan.setOnClickListener(onClickListener);
        btPc.setOnClickListener(onClickListener);
        // Only wired when the inflated layout contains the wallet button.
        if (btWalletNfc != null) {
            btWalletNfc.setOnClickListener(onClickListener);
        }

        barcodeMap = new HashMap<>();
        // The wallet tap card appears only when all four checks pass. It is never hidden again
        // here.
        if (reservationController.isTmPassValidationEnabled()
                && isTicketmasterSafeTixEnabled()
                && cvWallet != null
                && DeviceManager.getInstance().supportsWalletNfc()) {
            cvWallet.setVisibility(View.VISIBLE);
            Utils.addActivityLog("wallet tap button visible", "WALLET_DIAG");
        }

        printSetting = xActionCtrl.getPrintSettings();

        setAdapter();
        setViewpager();
        setCashView(view);
        validation.setInitialAmount();

        // The stored orientation is compared as the exact literal "Portait".
        if (PreferenceManager.getScreenOrientation().equals("Portait")) {
            setkeyBoardListner(view);
        }
        // The camera scan cards are hidden when the camera scanner is off, or when the Adyen
        // device has its own scanner.
        if (!PreferenceManager.getCameraBarcodeScanner() || AdyenUtil.hasScannerSupport()) {
            cvScan.setVisibility(View.GONE);
            cvScan1.setVisibility(View.GONE);
        }
        // Both id buffers start empty on each initialize.
        monthlyParkerIds = new StringBuilder();
        accountResIds = new StringBuilder();
        // Focus is given to the scan field before the listener is attached, so scanned text lands
        // in it.
        setEtScanFocus();
        addAdyenScanListener();
        setupVehicleMonitorMock(view);
    }

    private void setPrimaryActionTextSize(Button button) {
        if (button != null) {
            // A fixed 17sp size keeps the primary buttons the same size whatever the layout sets.
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        }
    }

    private void addAdyenScanListener() {
        etScan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field below fires afterTextChanged again with empty text, and this
                // check ignores that pass, so clearing never re-submits or recurses. Each
                // non-empty change sends the whole current text as one permit id.
                if (!editable.toString().isEmpty()) {
                    // When permit scanning is not allowed, the input is thrown away rather than
                    // kept for a later scan.
                    if (!shouldEnablePermitScanner()) {
                        etScan.setText("");
                        return;
                    }
                    String permitId = editable.toString();
                    PermitResponse mResponse = new PermitResponse(permitId, Utils.getString(com.valvator.androidmpos.R.string.scan_enter));
                    getPermitResult(mResponse);
                    etScan.setText("");
                }
            }
        });
    }

}
