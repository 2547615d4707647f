package com.valvator.androidmpos.fragment.events.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvImageSigningClient;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.FvServerSyncClient;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.EventUiPolicy;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.slideview.SlideView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;

public class EventFragment extends Fragment implements ViewPager.OnPageChangeListener, ValidationView
        , TmCallBack, SgCallBack, AxsCallBack, UniverseCallBack, GalaxyCallBack, ParkonectController.ParkonectCallback {

    private static final String TAG = "EventFragment";
    private static final String VALIDATION_TAG = "validation";
    private static final String Z_REC_FRAG_TAG = "z_rec_frag_tag";
    private static final String ZERO = "0";
    private static List<String> tibaCredentials = new ArrayList<>();
    private static final int KEY_CODE_HARDWARE_BUTTON = 500;
    /**
     * Volatile because these are read through static getters, possibly from outside this instance,
     * and are shared by all instances.
     */
    private static volatile boolean FV_EVENT_DARK_MODE;
    private static volatile boolean FV_EVENT_THEME_ENABLED;
    private TextView txtAmount;
    private EditText etScan;
    private Button btCash, btCredit, btPc, btWalletNfc;
    protected Button btScan, btScan1;
    protected CardView cvScan, cvScan1, cvPc, cvCredit, cvWallet;
    private SlideView cashSlider;
    private ReservationController reservationController;
    private ViewPager viewPager;
    private TabLayout tabsStrip;
    private String CCEncrypted = "", cardType = "", currentPaymentOrderNum = "";
    private FragmentAdapter adapter;
    private Event event;
    private LinearLayout mainLayout;
    private MainActivityCallBack callBack;
    private TransactionController xActionCtrl;
    private Validation validation;
    private String currentFrom = "", scannedReservation = ZERO, scannedPlayerCard = ZERO;

    //POS - TAG
    private boolean isSalesAllowed = false, hasValidationTab = true;
    private String PrintEventTicketOut;
    private String tempResId;
    private int SALES_POS = 0, VALIDATION_POS = 0, VIP_POS = -1, RECEIPT_POS = 2;

    private List<Fragment> fragmentList;
    private LinearLayout uiBlockLayout, spaceLayout, rooLayout;
    private String lse;
    private boolean isVipEnabled;

    private String mVisibleFrag;
    private static final String VIP_TAG = "vip";
    protected WeakReference<Context> weakCtx;

    private Map<String, String> barcodeMap;
    private StringBuilder monthlyParkerIds, accountResIds;
    private int printSetting;
    private boolean isTryAgain = false;
    private boolean awaitingBalanceDueWarningAcknowledgement;
    private boolean passScanDisabledAfterBalanceWarning;

    private EventTransaction eventTransaction;
    private boolean isRePrint = false;
    /**
     * Each semaphore has a single permit, so it lets only one holder at a time into its section.
     */
    private Semaphore printLock = new Semaphore(1);
    private Semaphore printPaymentCallBackLock = new Semaphore(1);
    private Semaphore resScanLock = new Semaphore(1);
    private AtomicBoolean creditTxnInProgress = new AtomicBoolean(false);
    private AtomicBoolean creditProcessingInProgress = new AtomicBoolean(false);
    private AtomicBoolean isPrintInProgress = new AtomicBoolean(false);
    private AtomicBoolean reservationInProgress = new AtomicBoolean(false);
    private String ccLastTransactionId = null;
    private boolean walletNfcInProgress = false;
    private boolean walletTokenValidationActive = false;
    private Dialog walletNfcDialog;
    private View fvMonitorPage;
    private View fvLprIndicatorView;
    private View fvEventPage;
    private View btnFvHeaderBackToMonitor;
    private View fvRootLayout;
    private TextView tvFvEventPageTitle;
    private TextView tvFvStatusHeader;
    private TextView tvFvDateTime;
    private TextView tvFvDate;
    private TextView tvLotLaneName;
    private TextView tvLotLane;
    private TextView tvLotCapacity;
    private TextView tvFvLotLane;
    private View fvLotLaneClickTarget;
    private View fvLotLaneButton;
    private View fvLotLaneRow;
    private View fvVehicleDetailPanel;
    private TextView tvAvailabilityCount;
    private RecyclerView rvFvMonitor;
    private AlertDialog fvConnectionAlertDialog;
    private TextView tvFvEmptyState;
    private TextView tvFvVehicleMetaInline;
    private ImageView ivFvVehicleMainInline;
    private ImageView ivFvVehiclePlateInline;
    private ProgressBar progressFvImageLoadingInline;
    private TextView tvFvImageLoadingInline;
    private TextView tvFvDetailBadgeInline;
    private TextView tvFvDetailTimeLabel;
    private TextView tvFvDetailTimeValue;
    private TextView tvFvDetailVehicleLabel;
    private TextView tvFvDetailVehicleValue;
    private TextView tvFvDetailColorLabel;
    private TextView tvFvDetailColorValue;
    private View viewFvDetailColorSwatch;
    private View fvEventLeftPanel;
    private View fvEventReceiptPanel;
    private View fvEventRightPanel;
    private View fvEventTotalDueCard;
    private TextView tvFvEventVehicleStatus;
    private TextView tvFvEventLabelTime;
    private TextView tvFvEventTimeValue;
    private TextView tvFvEventLabelColor;
    private TextView tvFvEventColorValue;
    private View viewFvEventColorSwatch;
    private TextView tvFvEventLabelVehicle;
    private TextView tvFvEventVehicleValue;
    private TextView tvFvSummaryPrimaryLabel;
    private TextView tvFvSummaryPrimaryAmount;
    private TextView tvFvSummaryTaxLabel;
    private TextView tvFvTotalDueLabel;
    private TextView tvFvSummarySubtotalAmount;
    private TextView tvFvSummaryTaxAmount;
    private TextView tvFvSummaryTotalAmount;
    private ImageView ivFvEventVehicleMain;
    private ImageView ivFvEventVehiclePlate;
    private ProgressBar progressFvEventImageLoading;
    private View fvMonitorListContainer;
    private Button btnFvProcessUnseen;
    private Button btnFvSkipVehicleInline;
    private Button btnFvProcessVehicleInline;
    private SwitchMaterial switchFvShowPaidInline;
    private FvVehicleAdapter fvVehicleAdapter;
    private List<FvVehicleUiModel> fvAllVehicles = new ArrayList<>();
    private List<FvVehicleUiModel> fvVisibleVehicles = new ArrayList<>();
    private final Map<String, Long> fvRecentDetectionTimes = new HashMap<>();
    private FvVehicleUiModel fvSelectedVehicle;
    private FvVehicleUiModel fvTransactionVehicle;
    private FvVehicleUiModel fvDetailVehicle;
    private boolean fvDetailPanelDismissed = true;
    private boolean fvProcessingUnseenVehicle = false;
    private boolean fvPendingReturnToMonitor = false;
    private int fvProcessingMode = 0;
    private int fvSelectedAppMode = 0;
    private boolean fvDarkModeEnabled = false;
    private boolean fvSoundAlertsEnabled = true;
    private boolean fvUnpaidNotificationsEnabled = true;
    private boolean fvPaidNotificationsEnabled = true;
    private boolean fvHapticAlertsEnabled = true;
    private boolean fvKeepPaidUntilSwipe = false;
    /**
     * Paid vehicles stay listed for 30 seconds by default.
     */
    private int fvPaidRetentionSeconds = FV_DEFAULT_PAID_VEHICLE_DISPLAY_SECONDS;
    private String fvPaidAdvanceEncounterId;
    private Runnable fvPaidAdvanceRunnable;
    private String fvServerStatusUpdatedAfter = "2000-03-03T15:00:00Z";
    private ToneGenerator fvToneGenerator;
    private boolean fvLprOnline = true;
    private boolean fvHasSeenLprState = true;
    private boolean fvAlertAcknowledged = true;
    private boolean fvOfflineAlertShownForCurrentOutage = false;
    private Boolean fvLastLoggedRouteEnabled;
    /**
     * MIN_VALUE and a null fvLastLoggedRouteEnabled act as "never logged", so the first route
     * check always writes a log entry.
     */
    private int fvLastLoggedRouteLaneId = Integer.MIN_VALUE;
    private boolean fvTitleBarHiddenForMonitor = false;

    private static final String FV_LOGCAT = "FV_MONITOR";
    private static final String FV_DIAG = "FV_DIAG";

    private static final int FV_DEFAULT_PAID_VEHICLE_DISPLAY_SECONDS = 30;

    public static boolean isFvEventDarkMode() {
        return FV_EVENT_DARK_MODE;
    }

    public static boolean isFvEventThemeEnabled() {
        return FV_EVENT_THEME_ENABLED;
    }

    private boolean isFlashVisionEnabled() {
        // Without a transaction controller the lane id falls back to 0, which always resolves to
        // disabled.
        int laneId = xActionCtrl == null ? 0 : xActionCtrl.getLaneId();
        return isFlashVisionEnabledForLane(laneId);
    }

    private boolean isFlashVisionEnabledForLane(int laneId) {
        // Lane ids of zero or below skip the database lookup and give an empty camera IP, so such
        // a lane is never Flash Vision enabled.
        String laneCameraIp = laneId <= 0 ? "" : DBManager.getInstance().getLaneCameraIpAddress(laneId);
        // A missing or null EnableFlashVision setting counts as enabled. Only a value of exactly
        // "0" turns Flash Vision off for the facility.
        boolean facilityEnabled = !"0".equalsIgnoreCase(DBManager.getInstance().getSettingsValue("EnableFlashVision"));
        boolean laneConfigured = Utils.checkStringNotEmpty(laneCameraIp);
        boolean enabled = facilityEnabled && laneConfigured;
        // Log only when the lane or its resulting state changes
        if (laneId != fvLastLoggedRouteLaneId || fvLastLoggedRouteEnabled == null || fvLastLoggedRouteEnabled != enabled) {
            Utils.addActivityLog("fv route setting: laneId=" + laneId
                    + ", facilityEnabled=" + facilityEnabled
                    + ", laneConfigured=" + laneConfigured, FV_DIAG);
            fvLastLoggedRouteLaneId = laneId;
            fvLastLoggedRouteEnabled = enabled;
        }
        return enabled;
    }

    private boolean shouldUseFlashVisionLayout(Bundle args, int laneId) {
        int appMode = args == null ? 0 : args.getInt("flash_vision_mode", 0);
        // A missing argument bundle or key counts as mode enabled, while the app mode defaults to
        // 0.
        boolean modeEnabled = args == null || args.getBoolean("flash_vision_mode_enabled", true);
        boolean useModernEventLayout = EventUiPolicy.useModernEventLayout(
                getResources().getConfiguration().smallestScreenWidthDp >= 600,
                PreferenceManager.getFlashVisionLegacyPaymentScreen(),
                isFlashVisionEnabledForLane(laneId),
                appMode,
                modeEnabled);
        return useModernEventLayout;
    }

    private boolean isFvMonitorOnlyMode() {
        // Mode 2 is monitor-only and mode 3 is payment-only. The initial value 0 matches neither.
        return fvSelectedAppMode == 2;
    }

    private boolean isFvPaymentOnlyMode() {
        return fvSelectedAppMode == 3;
    }

    public boolean shouldEnablePermitScanner() {
        // The monitor is a scan target only once both its page and its list have been bound.
        boolean hasFlashVisionScanTarget = fvMonitorPage != null && rvFvMonitor != null;
        boolean hasEventVisible = fvEventPage != null && fvEventPage.getVisibility() == View.VISIBLE;
        return EventUiPolicy.shouldEnablePermitScanner(
                isFlashVisionEnabled(),
                isFvMonitorOnlyMode(),
                hasFlashVisionScanTarget,
                hasEventVisible);
    }

    /**
     * Device-level permit scanning and the scan field are set together, so hardware scans are
     * accepted only when the field can also receive them.
     */
    private void syncPermitScannerAvailability() {
        boolean enable = shouldEnablePermitScanner();
        DeviceManager.getInstance().setPermitScanningEnabled(enable);
        if (etScan != null) {
            etScan.setEnabled(enable);
            etScan.setFocusable(enable);
            etScan.setFocusableInTouchMode(enable);
            if (!enable) {
                // Clearing the text on disable stops a partial scan from being read once scanning
                // is switched back on.
                etScan.setText("");
                etScan.clearFocus();
            } else if (!etScan.hasFocus()) {
                // Soft input is switched off before focus is requested. In the other order
                // focusing the field could raise the keyboard while scanner input is expected.
                etScan.setShowSoftInputOnFocus(false);
                etScan.requestFocus();
            }
        }
    }

    private void logFlashVisionLayoutState(View root) {
        Configuration configuration = root.getResources().getConfiguration();
        Utils.addActivityLog("fv route layout: orientation=" + configuration.orientation
                + ", swDp=" + configuration.smallestScreenWidthDp
                + ", widthDp=" + configuration.screenWidthDp
                + ", heightDp=" + configuration.screenHeightDp
                + ", rvFvMonitor=" + (rvFvMonitor != null)
                + ", showPaidSwitch=" + (switchFvShowPaidInline != null)
                + ", processUnseen=" + (btnFvProcessUnseen != null)
                + ", monitorPage=" + (fvMonitorPage != null)
                + ", eventPage=" + (fvEventPage != null), FV_DIAG);
    }

    private Handler fvUiHandler;
    /**
     * This handler is tied to the main looper explicitly. The no-argument handlers below use the
     * looper of the thread that constructs the fragment, and construction fails on a thread
     * without one.
     */
    private final Handler fvMainHandler = new Handler(Looper.getMainLooper());
    private Runnable fvHeartbeatTimeoutRunnable;
    private final Handler fvHeartbeatHandler = new Handler();
    private Runnable fvRelativeTimeRunnable;
    private final Handler fvRelativeTimeHandler = new Handler();
    private Runnable fvClockRunnable;
    private final Handler fvClockHandler = new Handler();
    private Runnable fvStatusBlinkRunnable;
    private Runnable fvConnectionAlertRunnable;
    private Runnable fvServerSyncRunnable;
    private final Handler fvServerSyncHandler = new Handler();
    private final FvMqttClient fvMqttClient = new FvMqttClient();
    private final FvImageSigningClient fvImageSigningClient = new FvImageSigningClient();
    private final FvServerSyncClient fvServerSyncClient = new FvServerSyncClient();
    /**
     * Each fragment instance owns its own HTTP client for image loading.
     */
    private final OkHttpClient fvImageHttpClient = new OkHttpClient();
    private final Handler fvImageRetryHandler = new Handler();

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Log.d(TAG, "onClick: start");
            // The retry state is reset on every click, including clicks the debounce then drops.
            resetTryAgain();
            // Cash and Admit skip the 2000 ms click debounce below, and both labels start the same
            // cash transaction; only the log line differs.
            if (v == btCash) {
                if (btCash != null && Utils.getString(R.string.admit).equalsIgnoreCase(btCash.getText().toString())) {
                    Utils.addTransactionLog("onclick: Admit button clicked", TAG);
                    startCashTransaction();
                } else {
                    Utils.addTransactionLog("onclick: Cash button clicked", TAG);
                    startCashTransaction();
                }
            } else if (ClickManager.getInstance().isClickable(2000)) {
                if (v == btPc) {
                    Utils.addTransactionLog("onclick: PC button clicked", TAG);
                    ProgressDialogs.getInstance().show(weakCtx.get(), "Please wait...");
                    DeviceManager.getInstance().playerCardScan();
                } else if (v == btCredit) {
                    Utils.addTransactionLog("onclick: credit button clicked", TAG);
                    // A total of zero or less never reaches card processing; the low-amount dialog
                    // is shown instead.
                    if (validation.getTotalAmount() > 0.0) {
                        processCreditCardPayment();
                    } else {
                        Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.low_amount));
                    }
                } else if (v == btScan) {
                    Utils.addTransactionLog("onclick: scan button clicked", TAG);
                    DeviceManager.getInstance().startScan();
                } else if (v == btScan1) {
                    Utils.addTransactionLog("onclick: scan button clicked", TAG);
                    DeviceManager.getInstance().startScan();
                } else if (v == btWalletNfc) {
                    Utils.addActivityLog("wallet button clicked", "WALLET_DIAG");
                    showWalletNfcScreen();
                }
            }
        }

    };

    public static EventFragment newInstance(FragmentManager fragmentManager) {
        Log.d(TAG, "newInstance: start");
        // An existing fragment is reused only if it was added under this exact tag; otherwise a
        // new, unattached instance is returned.
        EventFragment f = (EventFragment) fragmentManager.findFragmentByTag("MAIN_EVENT_FRAG_TAG");
        if (f == null) {
            f = new EventFragment();
        }
        return f;
    }

    /**
     * This matches the tag FragmentPagerAdapter gives each ViewPager page, so a page fragment can
     * be found by tag after recreation.
     */
    private static String makeFragmentName(int index) {
        return "android:switcher:" + R.id.viewpager + ":" + index;
    }

    /**
     * The list is static, so every instance shares it and it lasts as long as the process.
     * Duplicates are kept, and nothing here removes entries.
     */
    public static void addCredential(String credential) {
        tibaCredentials.add(credential);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The context reference is stored before the cast, so it is set even when the activity
        // does not implement the callback.
        weakCtx = new WeakReference<>(activity);
        try {
            callBack = (MainActivityCallBack) activity;
        } catch (ClassCastException e) {
            Utils.addExceptionToLocalTable(e.getMessage()
                    , "105 - Error in attaching fragment"
                    , Log.getStackTraceString(e), true);
            LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callBack = null;
        // The weak reference is cleared, not replaced, so weakCtx.get() returns null until the
        // next attach.
        weakCtx.clear();
        // Blinking stops here so its scheduled work does not keep updating views after detach.
        stopFvStatusBlinking();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate: start");
        super.onCreate(savedInstanceState);
        // Not retained, so a configuration change creates a new instance and the fields are
        // rebuilt from scratch.
        setRetainInstance(false);
        Utils.addExceptionToLocalTable("Activity or Fragment created"
                , "116=PAGE_LIFE_CYCLE"
                , getClass().getSimpleName(), false);
    }

    @Override
    public void onResume() {
        Log.d(TAG, "onResume: start");
        super.onResume();
        warmUpReceiptPrinterIfPaymentScreenVisible();
        updateLotCountView();
        refreshFvHeaderDateTime();
        startFvClockUpdates();
        syncFlashVisionChrome();
        hideScanKeyboard();
        syncPermitScannerAvailability();
        // Request code 1235 is assigned only when a hardware scanner exists and the camera scanner
        // preference is off.
        if (DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
            DeviceManager.getScanner().setRequestCode(1235);
        }
        // The pending wallet token is handled last, after the Flash Vision chrome and scanner
        // state have been brought up to date for this resume.
        processPendingWalletToken();
    }

}
