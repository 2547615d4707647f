package com.valvator.androidmpos.fragment.events.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.fv.FvImageSigningClient;
import com.valvator.androidmpos.activity.fv.FvMqttClient;
import com.valvator.androidmpos.activity.fv.FvReservationCandidateSelector;
import com.valvator.androidmpos.activity.fv.FvServerSyncClient;
import com.valvator.androidmpos.activity.fv.FvVehicleAdapter;
import com.valvator.androidmpos.activity.fv.model.FvReservationSearchRequest;
import com.valvator.androidmpos.activity.fv.model.FvReservationSearchResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleStatusResponse;
import com.valvator.androidmpos.activity.fv.model.FvVehicleUiModel;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.database.manager.TableExternalSourceLots;
import com.valvator.androidmpos.database.manager.TablePaymentFailure;
import com.valvator.androidmpos.database.manager.TableXactionAudit;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.enums.TransactionType;
import com.valvator.androidmpos.event.CalculateValidationAmount;
import com.valvator.androidmpos.event.CommonDialogDismissCallback;
import com.valvator.androidmpos.event.FvReservationSearchRequested;
import com.valvator.androidmpos.event.HIdeTotalAmountEvent;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.event.LicensePlateData;
import com.valvator.androidmpos.event.MultipleValidation;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PlayerCardData;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.event.RePrintWithType;
import com.valvator.androidmpos.event.SalesItemEventListner;
import com.valvator.androidmpos.event.VipSearchCancelEvent;
import com.valvator.androidmpos.event.WalletTokenData;
import com.valvator.androidmpos.fragment.events.Controllers.EventSpecificAccount;
import com.valvator.androidmpos.fragment.events.Controllers.Validation;
import com.valvator.androidmpos.fragment.events.Controllers.ValidationView;
import com.valvator.androidmpos.fragment.events.adapter.FragmentAdapter;
import com.valvator.androidmpos.fragment.events.impl.EventSpecificAccountImpl;
import com.valvator.androidmpos.fragment.events.impl.TransactionController;
import com.valvator.androidmpos.fragment.events.impl.ValidationImpl;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.interfaces.ValidationCallBack;
import com.valvator.androidmpos.menu.ToolTipListener;
import com.valvator.androidmpos.menu.TooltipWindowMenu;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.reservation.ReservationSearch;
import com.valvator.androidmpos.model.response.reservation.ReservationSearchResponse;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.LotSpaceResponse;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.syncupdate.ReservationsSetting;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.transaction.AdtSales;
import com.valvator.androidmpos.model.response.transaction.DigitalReceiptResponse;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.payment.CreditCardDetails;
import com.valvator.androidmpos.payment.PaymentAPI;
import com.valvator.androidmpos.payment.PaymentApiManager;
import com.valvator.androidmpos.payment.PaymentRequest;
import com.valvator.androidmpos.payment.adyen.AdyenUtil;
import com.valvator.androidmpos.playercard.PcCallBack;
import com.valvator.androidmpos.playercard.PcController;
import com.valvator.androidmpos.playercard.models.EntryDetails;
import com.valvator.androidmpos.printing.PrintReceipt;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.axs.AxsCallBack;
import com.valvator.androidmpos.tktprovider.axs.AxsController;
import com.valvator.androidmpos.tktprovider.axs.AxsError;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyCallBack;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyController;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyError;
import com.valvator.androidmpos.tktprovider.parkonect.ParkonectController;
import com.valvator.androidmpos.tktprovider.parkonect.lookup.LookUpFailure;
import com.valvator.androidmpos.tktprovider.seatgeek.SgCallBack;
import com.valvator.androidmpos.tktprovider.seatgeek.SgController;
import com.valvator.androidmpos.tktprovider.seatgeek.model.SgError;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmCallBack;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmController;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmError;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.tktprovider.universe.UniverseCallBack;
import com.valvator.androidmpos.tktprovider.universe.UniverseController;
import com.valvator.androidmpos.tktprovider.universe.UniverseError;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.EventUiPolicy;
import com.valvator.androidmpos.util.LocalReservationScanPolicy;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.ReservationController;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.widget.CustomSpinner;
import com.valvator.androidmpos.widget.SoftKeyBoardListnerLayout;
import com.valvator.androidmpos.widget.slideview.OnFinishListener;
import com.valvator.androidmpos.widget.slideview.SlideView;

import okhttp3.OkHttpClient;
import okhttp3.Response;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Event screen that builds a tab pager from the lot's sales, validation, VIP and receipt sections.
 * It also runs cash transactions and handles wallet NFC reads. It receives callbacks from the
 * ticket providers.
 *
 * Pass scans walk a provider chain (Ticketmaster, AXS, Universe, SeatGeek, Galaxy, then
 * Parkonect). A disabled provider, or a provider failure whose error is not valid, hands the same
 * reservation to the next step. Provider results arrive through the callback interfaces below.
 */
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
        TmController.getInstance().initDevice(lotId, this);
        // The other pass providers read their settings and sources for this screen too.
        AxsController.getInstance().init();
        UniverseController.getInstance().init();
        SgController.getInstance().init();
        GalaxyController.getInstance().init();
        PcController.getInstance().init();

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
        if (rvFvMonitor != null) {
            startFvRelativeTimeUpdates();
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
        AxsController.getInstance().destroy();
        UniverseController.getInstance().destroy();
        SgController.getInstance().destroy();
        GalaxyController.getInstance().destroy();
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
        viewPager = view.findViewById(R.id.viewpager);
        tabsStrip = view.findViewById(R.id.tabs);
        txtAmount = view.findViewById(R.id.amount);

        btCredit = view.findViewById(R.id.btnCredit);
        btPc = view.findViewById(R.id.btnPc);
        btScan = view.findViewById(R.id.btnScan);
        btScan1 = view.findViewById(R.id.btnScan1);
        btWalletNfc = view.findViewById(R.id.btnWalletNfc);
        setPrimaryActionTextSize(btCredit);
        setPrimaryActionTextSize(btScan);
        setPrimaryActionTextSize(btScan1);
        setPrimaryActionTextSize(btWalletNfc);

        cvScan = view.findViewById(R.id.cv_scan);
        cvScan1 = view.findViewById(R.id.cv_scan1);
        cvCredit = view.findViewById(R.id.cv_credit);
        cvPc = view.findViewById(R.id.cv_pc);
        cvWallet = view.findViewById(R.id.cv_wallet);
        tvLotLane = view.findViewById(R.id.tv_lot_lane);
        tvLotLaneName = view.findViewById(R.id.tvLotLaneName);
        tvAvailabilityCount = view.findViewById(R.id.tvAvailabilityCount);
        tvLotCapacity = view.findViewById(R.id.tvLotCapacity);
        spaceLayout = view.findViewById(R.id.spaceLayout);
        mainLayout = view.findViewById(R.id.mainLayout);
        uiBlockLayout = view.findViewById(R.id.uiBlockLayout);

        etScan = view.findViewById(R.id.et_scan);
        applyPassScanAvailability();
        rooLayout = view.findViewById(R.id.root_layout);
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
        setWalletButtonVisibility();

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

    /**
     * Binds the vehicle monitor views and wires their handlers; when the monitor layout is
     * missing, only logs the bypass and leaves the views unwired.
     */
    private void setupVehicleMonitorMock(View view) {
        // Any of these lookups may return null if the layout lacks the view; nearly every use
        // below is guarded for that.
        fvMonitorPage = view.findViewById(R.id.fv_monitor_page);
        fvEventPage = view.findViewById(R.id.fv_event_page);
        rvFvMonitor = view.findViewById(R.id.rv_fv_monitor);
        fvMonitorListContainer = view.findViewById(R.id.fv_monitor_list_container);
        tvFvEmptyState = view.findViewById(R.id.tv_fv_empty_state);
        switchFvShowPaidInline = view.findViewById(R.id.switch_fv_show_paid_inline);
        tvFvDetailBadgeInline = view.findViewById(R.id.tv_fv_detail_badge_inline);
        tvFvVehicleMetaInline = view.findViewById(R.id.tv_fv_vehicle_meta_inline);
        tvFvDetailVehicleLabel = view.findViewById(R.id.tv_fv_detail_vehicle_label);
        tvFvDetailColorLabel = view.findViewById(R.id.tv_fv_detail_color_label);
        tvFvDetailTimeLabel = view.findViewById(R.id.tv_fv_detail_time_label);
        tvFvDetailVehicleValue = view.findViewById(R.id.tv_fv_detail_vehicle_value);
        tvFvDetailColorValue = view.findViewById(R.id.tv_fv_detail_color_value);
        tvFvDetailTimeValue = view.findViewById(R.id.tv_fv_detail_time_value);
        ivFvVehicleMainInline = view.findViewById(R.id.iv_fv_vehicle_main_inline);
        ivFvVehiclePlateInline = view.findViewById(R.id.iv_fv_vehicle_plate_inline);
        progressFvImageLoadingInline = view.findViewById(R.id.progress_fv_image_loading_inline);
        progressFvEventImageLoading = view.findViewById(R.id.progress_fv_event_image_loading);
        tvFvImageLoadingInline = view.findViewById(R.id.tv_fv_image_loading_inline);
        viewFvDetailColorSwatch = view.findViewById(R.id.view_fv_detail_color_swatch);
        tvFvEventVehicleStatus = view.findViewById(R.id.tv_fv_event_vehicle_status);
        tvFvEventLabelVehicle = view.findViewById(R.id.tv_fv_event_label_vehicle);
        tvFvEventLabelColor = view.findViewById(R.id.tv_fv_event_label_color);
        tvFvEventLabelTime = view.findViewById(R.id.tv_fv_event_label_time);
        tvFvEventVehicleValue = view.findViewById(R.id.tv_fv_event_vehicle_value);
        tvFvEventColorValue = view.findViewById(R.id.tv_fv_event_color_value);
        tvFvEventTimeValue = view.findViewById(R.id.tv_fv_event_time_value);
        ivFvEventVehicleMain = view.findViewById(R.id.iv_fv_event_vehicle_main);
        ivFvEventVehiclePlate = view.findViewById(R.id.iv_fv_event_vehicle_plate);
        viewFvEventColorSwatch = view.findViewById(R.id.view_fv_event_color_swatch);
        // The receipt panel is found by the generic container id.
        fvEventReceiptPanel = view.findViewById(R.id.container);
        fvEventLeftPanel = view.findViewById(R.id.fv_event_left_panel);
        fvEventRightPanel = view.findViewById(R.id.fv_event_right_panel);
        btnFvHeaderBackToMonitor = view.findViewById(R.id.btn_fv_header_back_to_monitor);
        fvEventTotalDueCard = view.findViewById(R.id.fv_event_total_due_card);
        tvFvTotalDueLabel = view.findViewById(R.id.tv_fv_total_due_label);
        tvFvSummaryPrimaryLabel = view.findViewById(R.id.tv_fv_summary_primary_label);
        tvFvSummaryPrimaryAmount = view.findViewById(R.id.tv_fv_summary_primary_amount);
        tvFvSummaryTaxLabel = view.findViewById(R.id.tv_fv_summary_tax_label);
        tvFvSummarySubtotalAmount = view.findViewById(R.id.tv_fv_summary_subtotal_amount);
        tvFvSummaryTaxAmount = view.findViewById(R.id.tv_fv_summary_tax_amount);
        tvFvSummaryTotalAmount = view.findViewById(R.id.tv_fv_summary_total_amount);
        fvVehicleDetailPanel = view.findViewById(R.id.fv_vehicle_detail_panel);
        btnFvProcessUnseen = view.findViewById(R.id.btn_fv_process_unseen);
        btnFvProcessVehicleInline = view.findViewById(R.id.btn_fv_process_vehicle_inline);
        btnFvSkipVehicleInline = view.findViewById(R.id.btn_fv_skip_vehicle_inline);
        TextView detailClose = view.findViewById(R.id.tv_fv_detail_close);
        TextView backToMonitor = view.findViewById(R.id.btn_fv_back_to_monitor);
        tvFvDateTime = view.findViewById(R.id.tv_fv_datetime);
        tvFvDate = view.findViewById(R.id.tv_fv_date);
        TextView tvFvEventTitle = view.findViewById(R.id.tv_fv_event_title);
        tvFvEventPageTitle = view.findViewById(R.id.tv_fv_event_page_title);
        tvFvLotLane = view.findViewById(R.id.tv_fv_lot_lane);
        fvLotLaneButton = view.findViewById(R.id.fv_lot_lane_button);
        fvRootLayout = view.findViewById(R.id.rootLayout);
        fvLotLaneClickTarget = view.findViewById(R.id.fv_lot_lane_click_target);
        fvLotLaneRow = view.findViewById(R.id.fv_lot_lane_row);
        ImageButton iconSound = view.findViewById(R.id.tv_fv_sound_icon);
        ImageButton iconDayMode = view.findViewById(R.id.tv_fv_daymode);
        TextView tvFvUserInitial = view.findViewById(R.id.tv_fv_user_initial);
        TextView tvFvUserName = view.findViewById(R.id.tv_fv_user_name);
        TextView iconMenu = view.findViewById(R.id.tv_fv_menu_icon);
        fvLprIndicatorView = view.findViewById(R.id.view_fv_lpr_indicator);
        View fvTopBar = view.findViewById(R.id.fv_top_bar);
        View fvInfoBar = view.findViewById(R.id.fv_info_bar);
        View fvFooterBar = view.findViewById(R.id.fv_footer_bar);
        tvFvStatusHeader = view.findViewById(R.id.tv_fv_status);
        TextView tvShowPaidLabel = view.findViewById(R.id.tv_fv_show_paid_label);
        TextView tvPaidRetention = view.findViewById(R.id.tv_fv_paid_retention);
        ImageView ivEventIcon = view.findViewById(R.id.tv_fv_event_icon);

        // These three views are dereferenced without null checks further down, so a missing one
        // stops the whole setup here. In that case the title bar stays visible, no handlers are
        // attached and neither the live feed nor the time updates start.
        if (rvFvMonitor == null || switchFvShowPaidInline == null || btnFvProcessUnseen == null) {
            Utils.addActivityLog("fv route bypass: monitor ui missing, rvFvMonitor=" + (rvFvMonitor != null)
                    + ", showPaidSwitch=" + (switchFvShowPaidInline != null)
                    + ", processUnseen=" + (btnFvProcessUnseen != null), "FV_DIAG");
            return;
        }

        // The flag keeps the title bar from being hidden again if this setup runs more than once.
        if (callBack != null && !fvTitleBarHiddenForMonitor) {
            callBack.hideTitleBar(true);
            fvTitleBarHiddenForMonitor = true;
        }

        hideFvReceiptPanelIfPresent();

        boolean fvRequested = isFlashVisionEnabled();
        Utils.addActivityLog("fv route apply: flashVisionEnabled=" + fvRequested, "FV_DIAG");
        boolean showMonitor = fvRequested && !isFvPaymentOnlyMode();
        // When the monitor is not shown (flash vision off, or payment-only mode), the fragment
        // counts as already processing a vehicle. In that case it opens straight on the event
        // page.
        fvProcessingUnseenVehicle = !showMonitor;
        setMonitorPageVisible(showMonitor);
        refreshFvHeaderDateTime();

        // The title is set only when the controller and its event both exist; otherwise the layout
        // text stays.
        if (tvFvEventTitle != null && xActionCtrl != null && xActionCtrl.getEvent() != null)
            tvFvEventTitle.setText(xActionCtrl.getEvent().getEventName());
        if (tvFvEventPageTitle != null && xActionCtrl != null && xActionCtrl.getEvent() != null)
            tvFvEventPageTitle.setText(xActionCtrl.getEvent().getEventName());
        if (tvFvUserName != null) {
            String userName = Utils.getZipUserName();
            // An empty name falls back to "User", so the initials view always gets a non-empty
            // source.
            if (!Utils.checkStringNotEmpty(userName)) {
                userName = "User";
            }
            tvFvUserName.setText(userName);
            if (tvFvUserInitial != null) {
                tvFvUserInitial.setText(getFvUserInitials(userName));
            }
        }

        rvFvMonitor.setLayoutManager(new LinearLayoutManager(getContext()));
        fvVehicleAdapter = new FvVehicleAdapter(vehicle -> selectFvVehicleForMonitor(vehicle));
        rvFvMonitor.setAdapter(fvVehicleAdapter);
        attachFvSwipeHandler();
        // This listener only watches touches and never consumes them, because it always returns
        // false. Scrolling and row clicks still reach the list. A tap released over empty space,
        // with no row under it, closes an open detail panel.
        rvFvMonitor.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_UP && fvVehicleDetailPanel != null
                        && fvVehicleDetailPanel.getVisibility() == View.VISIBLE
                        && rv.findChildViewUnder(e.getX(), e.getY()) == null) {
                    dismissFvMonitorDetailPanel();
                }
                return false;
            }
        });
        if (fvInfoBar != null) fvInfoBar.setOnClickListener(v -> dismissFvMonitorDetailPanel());
        if (fvFooterBar != null) fvFooterBar.setOnClickListener(v -> dismissFvMonitorDetailPanel());
        if (iconSound != null) {
            iconSound.setOnClickListener(v -> showFvNotificationOptions(iconSound));
        }
        if (iconDayMode != null) {
            iconDayMode.setOnClickListener(v -> {
                // The theme is re-applied to the same views as at setup, so the toggle and the
                // initial state always match.
                fvDarkModeEnabled = !fvDarkModeEnabled;
                applyMonitorTheme(fvTopBar, fvInfoBar, fvFooterBar, tvFvStatusHeader, iconDayMode, tvFvLotLane,
                        tvFvEventTitle, tvShowPaidLabel, ivEventIcon, btnFvProcessUnseen);
                refreshFvEventTabTheme();
            });
        }
        // This check runs at click time, so a mode change after setup is respected. With the
        // monitor unavailable, the lot/lane controls act as Back. From the event page they return
        // to the monitor. From the monitor they act as Back again.
        View.OnClickListener switchToEventListener = v -> {
            if (isFvPaymentOnlyMode() || !isFlashVisionEnabled() || rvFvMonitor == null) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return;
            }
            if (fvEventPage != null && fvEventPage.getVisibility() == View.VISIBLE) {
                // The session is reset before the monitor is shown, so no half-finished
                // transaction carries over to the next vehicle.
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
                return;
            }
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        };

        View.OnClickListener tooltipListener = v -> {
            if (getActivity() == null) return;
            // The activity's own menu button is preferred. The tooltip menu is the fallback, and
            // only when the activity implements ToolTipListener; otherwise the tap does nothing.
            View baseActivityMenu = getActivity().findViewById(R.id.btn_menu);
            if (baseActivityMenu != null) {
                baseActivityMenu.performClick();
                return;
            }
            if (getActivity() instanceof ToolTipListener) {
                TooltipWindowMenu toolTip = new TooltipWindowMenu(getActivity(), (ToolTipListener) getActivity());
                toolTip.showToolTip(v);
            }
        };

        if (tvFvLotLane != null) tvFvLotLane.setOnClickListener(switchToEventListener);
        if (fvLotLaneButton != null) fvLotLaneButton.setOnClickListener(switchToEventListener);
        if (fvLotLaneClickTarget != null) fvLotLaneClickTarget.setOnClickListener(switchToEventListener);
        // These two fields are not looked up in this method. They get a listener only if they are
        // already set when this runs.
        if (spaceLayout != null) spaceLayout.setOnClickListener(switchToEventListener);
        if (tvLotLaneName != null) tvLotLaneName.setOnClickListener(switchToEventListener);
        if (tvFvUserInitial != null) tvFvUserInitial.setOnClickListener(tooltipListener);
        if (tvFvUserName != null) tvFvUserName.setOnClickListener(tooltipListener);
        if (iconMenu != null) iconMenu.setOnClickListener(tooltipListener);

        updateSoundToggleUi(iconSound);
        applyMonitorTheme(fvTopBar, fvInfoBar, fvFooterBar, tvFvStatusHeader, iconDayMode, tvFvLotLane, tvFvEventTitle,
                tvShowPaidLabel, ivEventIcon, btnFvProcessUnseen);
        refreshFvEventTabTheme();
        applyTabletTabSizing();
        initializeFvLiveIndicatorState();
        refreshFvLiveIndicator();
        updateLotCountView();
        // The vehicle list is cleared before the first render, so earlier data is never shown
        // again.
        fvAllVehicles.clear();
        // The switch is checked before its listener is attached, so this initial state does not
        // trigger a list render or a retention update. The styling and retention calls below, and
        // the render at the end, do that work once instead.
        switchFvShowPaidInline.setChecked(true);
        styleFvShowPaidSwitch(switchFvShowPaidInline);
        switchFvShowPaidInline.setOnCheckedChangeListener((buttonView, isChecked) -> {
            styleFvShowPaidSwitch(switchFvShowPaidInline);
            updateFvPaidRetentionControl(tvPaidRetention);
            renderVehicleMonitorList();
        });
        updateFvPaidRetentionText(tvPaidRetention);
        updateFvPaidRetentionControl(tvPaidRetention);
        if (tvPaidRetention != null) {
            tvPaidRetention.setOnClickListener(v -> {
                // Retention options are offered only while paid vehicles are shown.
                if (switchFvShowPaidInline == null || !switchFvShowPaidInline.isChecked()) {
                    return;
                }
                showFvPaidRetentionOptions(tvPaidRetention);
            });
        }

        btnFvProcessUnseen.setOnClickListener(v -> {
            fvProcessingMode = 1;
            fvProcessingUnseenVehicle = true;
            fvDetailPanelDismissed = false;
            // With nothing selected, the first visible vehicle becomes both the detail and the
            // selected vehicle. If the visible list is empty, null is passed on to the bind call.
            if (getActiveFvVehicle() == null && !fvVisibleVehicles.isEmpty()) {
                fvDetailVehicle = fvVisibleVehicles.get(0);
                fvSelectedVehicle = fvDetailVehicle;
            }
            bindVehicleMonitorDetails(getActiveFvVehicle());
            setMonitorPageVisible(false);
        });
        if (btnFvProcessVehicleInline != null) {
            btnFvProcessVehicleInline.setOnClickListener(v -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                Log.d(TAG, "FV process click active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null"));
                if (activeVehicle == null) {
                    return;
                }
                fvProcessingMode = 1;
                selectFvVehicleForMonitor(activeVehicle);
                // Unlike the process-unseen button, this path clears the unseen flag, because a
                // specific vehicle was picked.
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(false);
            });
        }
        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setOnClickListener(v -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                Log.d(TAG, "FV skip click active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null"));
                // The permission check comes before the null check, so the skip button state is
                // resynced even when no vehicle is active.
                if (!isVisionSkipAllowed()) {
                    // Ensure disabled skip state is always synced when blocked.
                    updateFvDetailActionButtons(activeVehicle);
                    Utils.addActivityLog("fv skip blocked by VisionAllowSkip", "FV_DIAG");
                    return;
                }
                // No dialog is built for a missing vehicle or for an activity that is finishing.
                // The vehicle is skipped only on Yes; No just closes the dialog.
                if (activeVehicle == null || Utils.isActivityFinishing(getActivity())) {
                    return;
                }
                new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme)
                        .setTitle(R.string.fv_skip_title)
                        .setMessage(R.string.fv_skip_message)
                        .setPositiveButton(R.string.bold_yes, (dialog, which) -> skipFvVehicle(activeVehicle))
                        .setNegativeButton(R.string.bold_no, null)
                        .show();
            });
        }
        // Both back-to-monitor buttons run the same steps: reset the session, clear the unseen
        // flag, then show the monitor.
        if (backToMonitor != null) {
            backToMonitor.setOnClickListener(v -> {
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
            });
        }
        if (btnFvHeaderBackToMonitor != null) {
            btnFvHeaderBackToMonitor.setOnClickListener(v -> {
                resetFvCurrentSession();
                fvProcessingUnseenVehicle = false;
                setMonitorPageVisible(true);
            });
        }
        if (detailClose != null) detailClose.setOnClickListener(v -> dismissFvMonitorDetailPanel());

        renderVehicleMonitorList();
        // The live feed starts only when flash vision was requested. Relative time updates start
        // in every case.
        if (fvRequested) {
            startFvLiveFeed();
        }
        startFvRelativeTimeUpdates();
    }

    private void setMonitorPageVisible(boolean visible) {
        // The monitor can only be shown while FlashVision is enabled. The event page is always the
        // inverse of the monitor.
        boolean showMonitor = isFlashVisionEnabled() && visible;

        if (fvMonitorPage != null) {
            fvMonitorPage.setVisibility(showMonitor ? View.VISIBLE : View.GONE);
        }
        if (fvEventPage != null) {
            fvEventPage.setVisibility(showMonitor ? View.GONE : View.VISIBLE);
        }

        // Warm up the receipt printer only when switching back to the event page, where payment
        // can happen.
        if (!showMonitor) {
            warmUpReceiptPrinterIfPaymentScreenVisible();
        }

        syncPermitScannerAvailability();
        applyEventVehiclePanelVisibility(showMonitor);
        updateFvMonitorLayoutState();

        if (showMonitor) {
            // Posted rather than called directly, so deferred paid-vehicle handling runs after the
            // visibility and layout changes above take effect.
            fvMainHandler.post(this::processDeferredPaidFvVehicle);
        }

    }

    private void warmUpReceiptPrinterIfPaymentScreenVisible() {
        // Only warm up while the fragment is resumed and the payment screen is visible. It also
        // requires a receipt printer of this model with a stored Bluetooth address.
        if (!isResumed() || !isPaymentScreenVisible()) {
            return;
        }
        String binding = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        String address = PreferenceManager.getBluetoothAddressKey(PrinterType.RECEIPT);
        if ("Zebra".equalsIgnoreCase(binding) && !TextUtils.isEmpty(address)) {
            Log.d(TAG, "Warming receipt printer for event payment screen");
            DeviceManager.getInstance().warmUpPrinterConnection(PrinterType.RECEIPT);
        }
    }

    /**
     * Returns every per-transaction field, list and in-progress flag to its starting state, then
     * refocuses the scan field.
     */
    private void resetFvCurrentSession() {
        fvProcessingMode = 0;
        scannedReservation = "0";
        clearPassScanDisablement();
        scannedPlayerCard = "0";
        monthlyParkerIds = new StringBuilder();
        accountResIds = new StringBuilder();

        resetAndEventSwitch();

        // Validation is reinitialised before the page lists are refreshed and before the amounts
        // are reset.
        validation.initialize();
        barcodeMap = new HashMap<>();
        tempResId = null;

        resetTryAgain();

        if (VALIDATION_POS >= 0) {
            // instantiateItem returns the adapter's fragment at that position. Which class to cast
            // to depends on whether multiple validation is enabled, and the wrong cast throws.
            if (!reservationController.isEventMultipleValidation())
                ((FragmentValidation)adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
            else
                ((FragmentMultipleValidation)adapter.instantiateItem(viewPager, VALIDATION_POS)).refreshValidationList();
        }
        // VIP_POS starts at -1, so this is reached only when VIP data is enabled.
        if (isVipEnabled) {
            ((FragmentVIP)adapter.instantiateItem(viewPager, VIP_POS)).refreshVipList(0);
        }
        if (isSalesAllowed) {
            ((FragmentSales)adapter.instantiateItem(viewPager, SALES_POS)).refreshSalesList();
            validation.resetSaleAmount();
        }
        validation.setInitialAmount();

        // Each guard is cleared so the next scan, print or card transaction is not blocked by one
        // left over from the aborted session.
        reservationInProgress.compareAndSet(true, false);
        isPrintInProgress.compareAndSet(true, false);
        creditTxnInProgress.compareAndSet(true, false);
        creditProcessingInProgress.compareAndSet(true, false);

        setEtScanFocus();

        ParkonectController.getInstance().reset();
    }

    private void seedVehicleMonitorRows() {
        fvAllVehicles.clear();
        addVehicleToMonitor(new FvVehicleUiModel("enc-001", "TEX1234", "TX-Texas", "Ford", "F150", "Blue", "5 mins ago", false), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-002","R2D2", "NV-Nevada", "Chevy", "Silverado", "White", "4 mins ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-003","C3P0", "AZ-Arizona", "Toyota", "Forerunner", "Gray", "3 mins ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-004","LMNOP", "TX-Texas", "Mazda", "626", "Silver", "2 mins ago", false), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-005","ABC123", "TX-Texas", "Mercedes", "S-Class", "Black", "1 min ago", true), false);
        addVehicleToMonitor(new FvVehicleUiModel("enc-006","FLASH1", "TX-Texas", "Genesis", "GV70", "White", "just now", true), false);
    }

    /**
     * Nothing is rendered until both the adapter and the paid toggle are bound.
     */
    private void renderVehicleMonitorList() {
        if (fvVehicleAdapter == null || switchFvShowPaidInline == null) {
            return;
        }

        // Relative times are refreshed first so the visible rows show current ages.
        refreshFvRelativeTimes();

        fvVisibleVehicles.clear();
        boolean showPaid = switchFvShowPaidInline.isChecked();
        int unpaidCount = 0;
        int paidCount = 0;

        // The paid and unpaid counts cover all vehicles, including paid ones hidden by the toggle.
        for (FvVehicleUiModel item : fvAllVehicles) {
            if (item.isPaid()) {
                paidCount++;
            } else {
                unpaidCount++;
            }

            if (showPaid || !item.isPaid()) {
                fvVisibleVehicles.add(item);
            }
        }

        // The active vehicle is resolved before submitting the list so the adapter highlights the
        // correct encounter. An empty id means no row is highlighted.
        syncFvActiveVehicle();
        fvVehicleAdapter.submitList(fvVisibleVehicles, getActiveFvVehicle() != null ? getActiveFvVehicle().getEncounterId() : "");
        fvVehicleAdapter.setDarkModeEnabled(fvDarkModeEnabled);

        if (tvFvEmptyState != null) {
            tvFvEmptyState.setVisibility(fvVisibleVehicles.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // A dismissed detail panel is bound with null, which empties the details and their
        // actions.
        bindVehicleMonitorDetails(fvDetailPanelDismissed ? null : getActiveFvVehicle());
        updateFvDetailActionButtons(fvDetailPanelDismissed ? null : getActiveFvVehicle());
        updateFvMonitorLayoutState();
        // Runs last, after the list, details and layout reflect the current data.
        maybeAdvancePaidVehicle();

        String topLabel = fvVisibleVehicles.isEmpty() ? "none" : fvVisibleVehicles.get(0).getPlate() + "/" + fvVisibleVehicles.get(0).getEncounterId();
        Log.d("FV_MONITOR", "monitor render: total=" + fvAllVehicles.size()
                + ", visible=" + fvVisibleVehicles.size()
                + ", unpaid=" + unpaidCount
                + ", paid=" + paidCount
                + ", showPaid=" + showPaid
                + ", detailDismissed=" + fvDetailPanelDismissed
                + ", top=" + topLabel);
    }

    private void updateSoundToggleUi(ImageButton button) {
        if (button == null) {
            return;
        }
        button.setImageResource(fvSoundAlertsEnabled ? R.drawable.ic_fv_speaker_on : R.drawable.ic_fv_speaker_off);
    }

    private void showFvNotificationOptions(ImageButton anchor) {
        if (getActivity() == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.popup_flash_vision_notifications, null);

        SwitchMaterial unpaidSwitch = contentView.findViewById(R.id.switch_fv_notify_unpaid);
        SwitchMaterial paidSwitch = contentView.findViewById(R.id.switch_fv_notify_paid);

        unpaidSwitch.setChecked(fvUnpaidNotificationsEnabled);
        paidSwitch.setChecked(fvPaidNotificationsEnabled);

        // One listener reads both switches, so the sound flag is always derived from their
        // combined state.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            fvUnpaidNotificationsEnabled = unpaidSwitch.isChecked();
            fvPaidNotificationsEnabled = paidSwitch.isChecked();
            // Sound stays on while at least one notification type is enabled.
            fvSoundAlertsEnabled = fvUnpaidNotificationsEnabled || fvPaidNotificationsEnabled;
            updateSoundToggleUi(anchor);
        };

        unpaidSwitch.setOnCheckedChangeListener(listener);
        paidSwitch.setOnCheckedChangeListener(listener);

        // A focusable popup with a background drawable is dismissed by touches outside it.
        PopupWindow popupWindow = new PopupWindow(contentView,
                dpToPx(310),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        // The -2 dp offset tucks the popup slightly under the anchor's bottom edge.
        popupWindow.showAsDropDown(anchor, 0, -dpToPx(2));
    }

    private void showFvPaymentOverflowMenu(View anchor) {
        if (getActivity() == null) {
            return;
        }

        LinearLayout contentView = new LinearLayout(getActivity());
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);

        TextView searchItem = new TextView(getActivity());
        searchItem.setText("Reservation Search");
        searchItem.setTextColor(Color.parseColor("#214D95"));
        searchItem.setTextSize(18);
        searchItem.setGravity(Gravity.CENTER_VERTICAL);
        searchItem.setPadding(dpToPx(18), 0, dpToPx(18), 0);
        contentView.addView(searchItem, new LinearLayout.LayoutParams(
                dpToPx(245),
                dpToPx(54)));

        PopupWindow popupWindow = new PopupWindow(contentView,
                dpToPx(245),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        searchItem.setOnClickListener(v -> {
            popupWindow.dismiss();
            showFvReservationSearchDialog();
        });
        // The popup starts 210 dp left of the anchor's left edge, so only 35 dp of its 245 dp
        // width extends to the right of that edge.
        popupWindow.showAsDropDown(anchor, -dpToPx(210), 0);
    }

    private void showFvReservationSearchDialog() {
        if (getActivity() == null || Utils.isActivityFinishing(getActivity())) {
            return;
        }

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_flash_vision_reservation_search, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Show the keyboard at once and resize the window for it, so the results and the
            // Validate button stay above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = dpToPx(720);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            // The height is capped at 560 dp but always leaves a 24 dp margin on short screens. On
            // a 500 dp tall screen the dialog gets 476 dp.
            params.height = Math.min(dpToPx(560), screenHeight - dpToPx(24));
            window.setAttributes(params);
        }

        EditText etSearch = dialogView.findViewById(R.id.et_fv_reservation_search);
        ScrollView svBody = dialogView.findViewById(R.id.sv_fv_reservation_search_body);
        ScrollView svResults = dialogView.findViewById(R.id.sv_fv_reservation_results);
        LinearLayout llResults = dialogView.findViewById(R.id.ll_fv_reservation_results);
        TextView tvStatus = dialogView.findViewById(R.id.tv_fv_reservation_search_status);
        TextView btnClose = dialogView.findViewById(R.id.tv_fv_reservation_search_close);
        Button btnValidate = dialogView.findViewById(R.id.btn_fv_reservation_validate);
        // One-element arrays act as mutable holders that the lambdas and the anonymous TextWatcher
        // can share and reassign, since captured locals must be effectively final.
        FvReservationSearchResponse.Item[] selectedItem = new FvReservationSearchResponse.Item[1];
        Runnable[] searchRunnable = new Runnable[1];

        btnClose.setOnClickListener(v -> dialog.dismiss());
        btnValidate.setOnClickListener(v -> {
            if (selectedItem[0] != null && Utils.checkStringNotEmpty(selectedItem[0].getReservationId())) {
                dialog.dismiss();
                // Dismiss first, then feed the chosen reservation id into the same permit path a
                // scan uses, labelled with the "reservation-search" source.
                getPermitResult(new PermitResponse(selectedItem[0].getReservationId(), "reservation-search"));
            }
        });

        // Debounce: search only after typing pauses
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (searchRunnable[0] != null) {
                    fvMainHandler.removeCallbacks(searchRunnable[0]);
                }
                searchRunnable[0] = () -> searchFvReservations(
                        s.toString(),
                        llResults,
                        tvStatus,
                        btnValidate,
                        selectedItem);
                // Debounce: each keystroke cancels the pending search and schedules a new one, so
                // only text left unchanged for 250 ms reaches the server. Typing "abc" quickly
                // sends one request for "abc", not three.
                fvMainHandler.postDelayed(searchRunnable[0], 250);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.setOnFocusChangeListener((focusedView, hasFocus) ->
                setFvReservationSearchKeyboardMode(svResults, hasFocus));

        dialog.setOnShowListener(dialogInterface -> {
            etSearch.requestFocus();
            setFvReservationSearchKeyboardMode(svResults, true);
            // An empty keyword runs the first search as soon as the dialog appears, so results
            // show before anything is typed.
            searchFvReservations("", llResults, tvStatus, btnValidate, selectedItem);
        });
        dialog.show();
    }

    private void setFvReservationSearchKeyboardMode(View resultsView, boolean keyboardVisible) {
        ViewGroup.LayoutParams layoutParams = resultsView.getLayoutParams();
        // The results area is 150 dp while the keyboard is up and 220 dp otherwise. The layout is
        // only reassigned when the height actually changes, which avoids needless relayouts on
        // repeated focus events.
        int targetHeight = dpToPx(keyboardVisible ? 150 : 220);
        if (layoutParams != null && layoutParams.height != targetHeight) {
            layoutParams.height = targetHeight;
            resultsView.setLayoutParams(layoutParams);
        }
    }

    private void hideKeyboardFromView(View view) {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Subscribe
    public void onFvReservationSearchRequested(FvReservationSearchRequested event) {
        // The bus event is ignored unless FlashVision is enabled and the event page, not the
        // monitor, is on screen.
        if (!isFlashVisionEnabled()) {
            return;
        }
        if (fvEventPage != null && fvEventPage.getVisibility() == View.VISIBLE) {
            showFvReservationSearchDialog();
        }
    }

    private void searchFvReservations(String keyword, LinearLayout llResults, TextView tvStatus, Button btnValidate,
                                      FvReservationSearchResponse.Item[] selectedItem) {
        tvStatus.setText("Searching...");
        // Clear the selection and disable Validate before every search, so Validate can never act
        // on a row from an earlier result list.
        selectedItem[0] = null;
        btnValidate.setEnabled(false);

        // The server is asked for at most 25 matches for the current event.
        FvReservationSearchRequest request = new FvReservationSearchRequest(getEventId(), keyword, 25);
        String url = Utils.getBaseUrl("SearchFlashVisionReservations");
        String requestJson = MposApp.getGson().toJson(request);
        Utils.addActivityLog("fv reservation search start: url=" + url
                + ", eventId=" + getEventId()
                + ", query=" + keyword, "FV_DIAG");
        Log.d("FV_MONITOR", "reservation search request url=" + url + " body=" + requestJson);

        NetworkRequest<FvReservationSearchResponse> networkRequest =
                new NetworkRequest<FvReservationSearchResponse>(
                        Request.Method.POST,
                        url,
                        FvReservationSearchResponse.class,
                        requestJson,
                        (method, response) -> runFvOnMainThread(() -> {
                            // A response counts as success only if it is non-null and reports
                            // success. Otherwise the old rows are cleared and the server's error
                            // message, or a generic text, is shown.
                            boolean success = response != null && response.isSuccess();
                            List<FvReservationSearchResponse.Item> reservations =
                                    response == null ? null : response.getReservations();
                            Utils.addActivityLog("fv reservation search response: success="
                                    + success
                                    + ", error=" + (response == null ? "null_response" : response.getErrorMsg())
                                    + ", count=" + (reservations == null ? 0 : reservations.size()), "FV_DIAG");
                            if (!success) {
                                llResults.removeAllViews();
                                tvStatus.setText(response == null ? "Search failed" : response.getErrorMsg());
                                return;
                            }
                            renderFvReservationSearchRows(reservations, llResults, tvStatus, btnValidate, selectedItem);
                        }),
                        (method, error) -> runFvOnMainThread(() -> {
                            llResults.removeAllViews();
                            String errorDetails = getVolleyErrorDetails(error);
                            Utils.addActivityLog("fv reservation search failed: " + errorDetails, "FV_DIAG");
                            Log.e("FV_MONITOR", "reservation search failed: " + errorDetails, error);
                            tvStatus.setText("Search failed" + (errorDetails.isEmpty() ? "" : " (" + errorDetails + ")"));
                        })
                );
        // The tag groups these requests under one name in RequestManager.
        RequestManager.getInstance().addRequestWithTag(networkRequest, "fv-reservation-search");
    }

    private String getVolleyErrorDetails(VolleyError error) {
        if (error == null) {
            return "unknown";
        }
        StringBuilder details = new StringBuilder();
        if (error.networkResponse != null) {
            details.append("status=").append(error.networkResponse.statusCode);
            if (error.networkResponse.data != null && error.networkResponse.data.length > 0) {
                // The body is flattened to one line and cut to 300 characters so it fits in a
                // single log or status entry. It is decoded with the platform default charset.
                String bodyPreview = new String(error.networkResponse.data).replace('\n', ' ').replace('\r', ' ');
                if (bodyPreview.length() > 300) {
                    bodyPreview = bodyPreview.substring(0, 300);
                }
                details.append(", body=").append(bodyPreview);
            }
        }
        if (Utils.checkStringNotEmpty(error.getMessage())) {
            if (details.length() > 0) {
                details.append(", ");
            }
            details.append(error.getMessage());
        }
        // With no status, body or message, fall back to the error's class name, for example
        // "TimeoutError", so the result is never empty.
        if (details.length() == 0) {
            return error.getClass().getSimpleName();
        }
        return details.toString();
    }

    private void renderFvReservationSearchRows(List<FvReservationSearchResponse.Item> reservations, LinearLayout llResults,
                                               TextView tvStatus, Button btnValidate,
                                               FvReservationSearchResponse.Item[] selectedItem) {
        llResults.removeAllViews();
        if (reservations == null || reservations.isEmpty()) {
            tvStatus.setText("No reservations found");
            return;
        }

        tvStatus.setText("");
        for (FvReservationSearchResponse.Item itemData : reservations) {
            LinearLayout row = createFvReservationSearchRow(itemData, false);
            row.setOnClickListener(v -> {
                selectedItem[0] = itemData;
                btnValidate.setEnabled(true);
                // The row listener captures only the results list, so the search field and scroll
                // views are looked up through the dialog's root view. Any of them may be missing,
                // hence the null and type checks.
                View dialogRoot = llResults.getRootView();
                View etSearch = dialogRoot.findViewById(R.id.et_fv_reservation_search);
                View svBody = dialogRoot.findViewById(R.id.sv_fv_reservation_search_body);
                View svReservationResults = dialogRoot.findViewById(R.id.sv_fv_reservation_results);
                if (etSearch != null) {
                    etSearch.clearFocus();
                    hideKeyboardFromView(etSearch);
                }
                if (svReservationResults != null) {
                    setFvReservationSearchKeyboardMode(svReservationResults, false);
                }
                // Highlight the selected row, reset the others
                for (int i = 0; i < llResults.getChildCount(); i++) {
                    View child = llResults.getChildAt(i);
                    // The selected row is found by identity against the tag set on each row when
                    // it is added. The highlight is correct only while each row's tag is the exact
                    // item object from this render.
                    boolean selected = child.getTag() == itemData;
                    child.setBackgroundResource(selected ? R.drawable.fv_reservation_search_selected : android.R.color.white);
                    setFvReservationRowTextColor((ViewGroup) child, selected ? Color.WHITE : Color.BLACK);
                }
                if (svBody instanceof ScrollView) {
                    // The delay lets the keyboard hide and the results view shrink before
                    // scrolling. Scrolling at once would measure the old layout and could stop
                    // short of the Validate button.
                    fvMainHandler.postDelayed(() -> ((ScrollView) svBody).fullScroll(View.FOCUS_DOWN), 150);
                }
            });
            row.setTag(itemData);
            llResults.addView(row);
        }
    }

    private LinearLayout createFvReservationSearchRow(FvReservationSearchResponse.Item row, boolean selected) {
        LinearLayout wrapper = new LinearLayout(getActivity());
        wrapper.setOrientation(LinearLayout.HORIZONTAL);
        wrapper.setGravity(Gravity.CENTER_VERTICAL);
        wrapper.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        wrapper.setBackgroundResource(selected ? R.drawable.fv_reservation_search_selected : android.R.color.white);
        addFvReservationCell(wrapper, row.getReservationId(), 1f, selected);
        addFvReservationCell(wrapper, row.getName(), 1f, selected);
        addFvReservationCell(wrapper, row.getPlate(), 0.7f, selected);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(50)
        );
        wrapper.setLayoutParams(params);
        return wrapper;
    }

    private void addFvReservationCell(LinearLayout wrapper, String value, float weight, boolean selected) {
        TextView textView = new TextView(getActivity());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // A null field is shown as an empty cell so the row keeps its three columns.
        textView.setText(value != null ? value : "");
        textView.setTextColor(selected ? Color.WHITE : Color.BLACK);
        textView.setTextSize(20);
        // Zero width with a weight, so cells share the row in a 1 : 1 : 0.7 ratio.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.MATCH_PARENT,
                weight
        );
        wrapper.addView(textView, params);
    }

    private void setFvReservationRowTextColor(ViewGroup row, int color) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    private void styleFvShowPaidSwitch(SwitchMaterial switchView) {
        if (switchView == null) {
            return;
        }
        // ColorStateList uses the first matching state set, so the empty catch-all must stay last.
        // Placed first, it would match the checked state too.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked},
                new int[]{}
        };
        int[] thumbColors = new int[]{
                Color.WHITE,
                Color.parseColor(fvDarkModeEnabled ? "#E7ECF4" : "#FFFFFF")
        };
        int[] trackColors = new int[]{
                Color.parseColor("#4EA7F5"),
                Color.parseColor(fvDarkModeEnabled ? "#5A6472" : "#C7D1DE")
        };
        switchView.setThumbTintList(new ColorStateList(states, thumbColors));
        switchView.setTrackTintList(new ColorStateList(states, trackColors));
    }

    private void updateFvPaidRetentionText(TextView paidRetentionLabel) {
        if (paidRetentionLabel == null) {
            return;
        }
        paidRetentionLabel.setText(fvKeepPaidUntilSwipe
                ? getString(R.string.fv_paid_retention_indefinite)
                : getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
    }

    private void loadFvPaidRetentionDefault() {
        String saved = DBManager.getInstance().getSettingsValue("VisionPaidVehicleDisplaySeconds");
        // A missing, non-numeric or negative setting falls back to 30 seconds. Zero is kept and
        // means immediate. Surrounding spaces are trimmed, so " 15 " reads as 15.
        if (saved != null) {
            try {
                int value = Integer.parseInt(saved.trim());
                if (value >= 0) {
                    fvPaidRetentionSeconds = value;
                    return;
                }
            } catch (NumberFormatException ignored) {
                // Invalid saved values fall back to the default below.
            }
        }
        fvPaidRetentionSeconds = FV_DEFAULT_PAID_VEHICLE_DISPLAY_SECONDS;
    }

    private String getFvPaidRetentionSecondsText(int seconds) {
        // Zero seconds gets its own "immediate" wording instead of "0 seconds".
        if (seconds == 0) {
            return getString(R.string.fv_paid_retention_immediate);
        }
        return getString(R.string.fv_paid_retention_seconds, seconds);
    }

    private void updateFvPaidRetentionControl(TextView control) {
        // The retention control is dimmed to 45% and made unclickable while paid vehicles are not
        // shown inline, matching the guard in showFvPaidRetentionOptions.
        if (control == null || switchFvShowPaidInline == null) {
            return;
        }
        boolean enabled = switchFvShowPaidInline.isChecked();
        control.setEnabled(enabled);
        control.setClickable(enabled);
        control.setAlpha(enabled ? 1f : 0.45f);
    }

    private void showFvPaidRetentionOptions(TextView anchor) {
        if (getActivity() == null || switchFvShowPaidInline == null || !switchFvShowPaidInline.isChecked()) {
            return;
        }
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.popup_flash_vision_paid_retention, null);
        TextView value = content.findViewById(R.id.tv_fv_paid_retention_value);
        SeekBar seekBar = content.findViewById(R.id.seek_fv_paid_retention);
        SwitchMaterial indefinite = content.findViewById(R.id.switch_fv_paid_retention_indefinite);

        // The seek bar range is 0 to the larger of 10 and the current value. For example, 5 gives
        // 0–10 and 45 gives 0–45.
        int maxSeconds = Math.max(10, fvPaidRetentionSeconds);
        seekBar.setMax(maxSeconds);
        seekBar.setProgress(fvPaidRetentionSeconds);
        indefinite.setChecked(fvKeepPaidUntilSwipe);
        value.setText(getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
        seekBar.setEnabled(!fvKeepPaidUntilSwipe);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is a valid choice and shows the "immediate" text. Every change also
                // retriggers the paid-vehicle advance with the new value.
                fvPaidRetentionSeconds = progress;
                value.setText(getFvPaidRetentionSecondsText(fvPaidRetentionSeconds));
                updateFvPaidRetentionText(anchor);
                maybeAdvancePaidVehicle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Keeping paid vehicles until swiped cancels any pending paid advance, and unchecking
        // restarts it. The seek bar is frozen while this is on.
        indefinite.setOnCheckedChangeListener((button, isChecked) -> {
            fvKeepPaidUntilSwipe = isChecked;
            seekBar.setEnabled(!isChecked);
            updateFvPaidRetentionText(anchor);
            if (isChecked) {
                stopFvPaidAdvance();
            } else {
                maybeAdvancePaidVehicle();
            }
        });

        // Focusable, and with outside touches enabled, a tap outside dismisses the popup.
        PopupWindow popupWindow = new PopupWindow(
                content,
                dpToPx(380),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setElevation(dpToPx(6));
        // Measure at the fixed 380 dp width with unbounded height before showing, so the real
        // popup height is known when choosing above or below.
        content.measure(
                View.MeasureSpec.makeMeasureSpec(dpToPx(380), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popupHeight = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        int availableBelow = screenHeight - (location[1] + anchor.getHeight());
        // Open above the anchor when there is not enough room below it
        if (availableBelow < popupHeight + dpToPx(8)) {
            // The offset moves the popup from its default spot below the anchor to above it,
            // leaving an 8 dp gap. For example, a 48 px anchor, a 300 px popup and 8 dp = 16 px
            // give a y offset of -364.
            popupWindow.showAsDropDown(anchor, 0, -(anchor.getHeight() + popupHeight + dpToPx(8)));
        } else {
            // Otherwise it opens just under the anchor, pulled up 2 dp so it overlaps the anchor's
            // edge slightly.
            popupWindow.showAsDropDown(anchor, 0, -dpToPx(2));
        }
    }

    private void attachFvSwipeHandler() {
        if (rvFvMonitor == null || fvVehicleAdapter == null) {
            return;
        }

        // No drag directions, and swipe is left only.
        ItemTouchHelper.SimpleCallback callback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            private final Paint paint = new Paint();

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Swiping is disabled for an unbound holder, a missing item, or an unpaid vehicle
                // when vision skip is not allowed. Only paid vehicles, or any vehicle once skip is
                // allowed, can be swiped away.
                int position = viewHolder.getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return 0;
                }
                FvVehicleUiModel vehicle = fvVehicleAdapter.getItem(position);
                if (vehicle == null) {
                    return 0;
                }
                if (!vehicle.isPaid() && !isVisionSkipAllowed()) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public void onChildDraw(@NonNull Canvas c,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX,
                                    float dY,
                                    int actionState,
                                    boolean isCurrentlyActive) {
                View itemView = viewHolder.itemView;
                paint.setColor(Color.parseColor("#4F9D45"));
                // dX is negative on a left swipe, so the green strip grows from the right edge as
                // the row slides.
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), paint);
                paint.setColor(Color.WHITE);
                paint.setTextSize(dpToPx(28));
                paint.setFakeBoldText(true);
                // The check mark sits 44 dp in from the right edge, with its baseline 10 dp below
                // the row's vertical center.
                c.drawText("\u2713", itemView.getRight() - dpToPx(44), itemView.getTop() + itemView.getHeight() / 2f + dpToPx(10), paint);
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getBindingAdapterPosition();
                FvVehicleUiModel vehicle = position == RecyclerView.NO_POSITION ? null : fvVehicleAdapter.getItem(position);
                if (vehicle != null) {
                    // The second argument is true only for unpaid vehicles, which reach this point
                    // only when skip is allowed.
                    removeFvVehicleFromMonitor(vehicle, !vehicle.isPaid());
                    return;
                }
                // If the row's vehicle can no longer be found, re-render so the swiped row is
                // redrawn instead of left blank.
                renderVehicleMonitorList();
            }
        };

        new ItemTouchHelper(callback).attachToRecyclerView(rvFvMonitor);
    }

    private int getFvMonitorListBackgroundRes() {
        // The detail panel counts as visible only when it is not dismissed and an active vehicle
        // exists.
        boolean detailVisible = !fvDetailPanelDismissed && getActiveFvVehicle() != null;
        if (fvDarkModeEnabled) {
            return detailVisible ? R.drawable.fv_monitor_list_bg_dark_gray : R.drawable.fv_monitor_list_bg_dark;
        }
        return detailVisible ? R.drawable.fv_monitor_list_bg_gray : R.drawable.fv_monitor_list_bg;
    }

    private void styleFvMediaFrame(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        View parent = imageView.getParent() instanceof View ? (View) imageView.getParent() : null;
        if (parent != null) {
            parent.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_button_secondary_light);
        }
    }

    private void updateFvMonitorLayoutState() {
        if (fvMonitorListContainer != null) {
            fvMonitorListContainer.setBackgroundResource(getFvMonitorListBackgroundRes());
        }
        if (btnFvProcessUnseen != null) {
            // The unseen button is hidden in monitor-only mode and while a vehicle's detail panel
            // is showing.
            boolean showUnseen = !isFvMonitorOnlyMode() && (fvDetailPanelDismissed || getActiveFvVehicle() == null);
            btnFvProcessUnseen.setVisibility(showUnseen ? View.VISIBLE : View.GONE);
        }
    }

    private void startFvLiveFeed() {
        // The live feed is not started without the monitor list, with vision disabled, or in
        // payment-only mode.
        if (rvFvMonitor == null || !isFlashVisionEnabled() || isFvPaymentOnlyMode()) {
            return;
        }
        int laneId = getLaneId();
        Utils.addActivityLog("fv live feed start: laneId=" + laneId + ", eventId=" + getEventId(), "FV_DIAG");
        fvMqttClient.connect(new FvMqttClient.Listener() {
            @Override
            public void onConnected() {
                runFvOnMainThread(() -> Utils.addActivityLog("fv mqtt connected; waiting for LPR heartbeat", "FV_DIAG"));
            }

            @Override
            public void onConnectionLost() {
                runFvOnMainThread(() -> {
                    setFvFeedOnline(false, "connection_lost");
                    Utils.addActivityLog("fv live status offline: source=connection_lost", "FV_DIAG");
                    startFvHeartbeatTimeout();
                    refreshFvLiveIndicator();
                });
            }

            @Override
            public void onHeartbeat(String topic, String timestamp) {
                runFvOnMainThread(() -> markFvFeedOnline("heartbeat"));
            }

            @Override
            public void onDetection(FvMqttClient.Detection detection) {
                Log.e("FV_MONITOR", "detection received encounter=" + detection.encounterId
                        + " plate=" + detection.licensePlate
                        + " mainPath=" + detection.mainImagePath
                        + " platePath=" + detection.lpCropPath);
                Utils.addActivityLog("detection received: encounter=" + detection.encounterId
                        + ", plate=" + detection.licensePlate
                        + ", mainPath=" + detection.mainImagePath
                        + ", platePath=" + detection.lpCropPath, "FV_DIAG");
                runFvOnMainThread(() -> {
                    // A duplicate still gets an outcome published with paid=false, then returns
                    // without touching the vehicle list.
                    if (isDuplicateFvDetection(detection)) {
                        fvMqttClient.publishDetectionOutcome(detection, false);
                        Utils.addActivityLog("fv duplicate detection ignored: encounter=" + detection.encounterId
                                + ", plate=" + detection.licensePlate, "FV_DIAG");
                        return;
                    }
                    // Captured before any list changes. While a payment is in progress,
                    // paid-reservation processing for this detection is skipped and only logged.
                    boolean paymentInProgress = isFvPaymentInProgress();
                    Reservations paidReservation = lookupPaidReservation(detection.licensePlate);
                    // A match needs a reservation with a non-empty id. It counts as a paid event
                    // only in monitor-only mode.
                    boolean paidMatch = paidReservation != null && Utils.checkStringNotEmpty(paidReservation.getRes_id());
                    boolean paidEvent = paidMatch && isFvMonitorOnlyMode();
                    FvVehicleUiModel vehicle = upsertDetectedVehicle(detection, paidEvent, paidReservation, !paidMatch, false);
                    publishFvServerStatus(vehicle,
                            paidEvent ? "Prepaid: Automatic" : "Detected",
                            paidEvent ? "automatic_reservation" : "camera_detection");
                    if (paidEvent) {
                        playPaidDetectionAlert();
                    }
                    // Outside monitor-only mode, a reservation match publishes no outcome here.
                    if (!paidMatch || isFvMonitorOnlyMode()) {
                        fvMqttClient.publishDetectionOutcome(detection, paidEvent);
                    }
                    signVehicleImages(vehicle, detection);
                    markFvFeedOnline("detection");
                    if (!paymentInProgress) {
                        maybeProcessPaidFvReservation(vehicle, paidReservation);
                    } else {
                        Utils.addActivityLog("fv detection deferred during payment: encounter=" + vehicle.getEncounterId()
                                + ", plate=" + vehicle.getPlate()
                                + ", paid=" + vehicle.isPaid(), "FV_DIAG");
                    }
                    renderVehicleMonitorList();
                    Utils.addActivityLog("fv detection queued: encounter=" + vehicle.getEncounterId()
                            + ", plate=" + vehicle.getPlate()
                            + ", paid=" + vehicle.isPaid()
                            + ", reservationMatch=" + paidMatch
                            + ", allVehicles=" + fvAllVehicles.size(), "FV_DIAG");
                    Log.d(TAG, "FV detection ui encounter=" + vehicle.getEncounterId()
                            + " active=" + (getActiveFvVehicle() != null ? getActiveFvVehicle().getEncounterId() : "null")
                            + " visibleCount=" + fvVisibleVehicles.size()
                            + " reservationMatch=" + paidMatch);
                });
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "FV MQTT error", error);
            }
        }, laneId);
        // The heartbeat timeout starts as soon as connect is called, so a feed that never sends a
        // heartbeat can still be detected.
        startFvHeartbeatTimeout();
        startFvServerStatusSync();
    }

    private void runFvOnMainThread(Runnable action) {
        // Callers on the main thread run inline and other threads post to the main looper. Both
        // paths drop the action when the fragment is no longer added, and a posted action checks
        // this when it runs, not when it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (!isAdded()) {
                return;
            }
            action.run();
            return;
        }
        fvMainHandler.post(() -> {
            if (!isAdded()) {
                return;
            }
            action.run();
        });
    }

    /**
     * Resets both online flags and the outage-alert flag, so the next outage after a restart can
     * raise its alert again.
     */
    private void stopFvLiveFeed() {
        fvMqttClient.disconnect();
        stopFvHeartbeatTimeout();
        stopFvPaidAdvance();
        stopFvServerStatusSync();
        fvLprOnline = false;
        fvHasSeenLprState = false;
        fvOfflineAlertShownForCurrentOutage = false;
        refreshFvLiveIndicator();
    }

    private void startFvServerStatusSync() {
        if (isFvPaymentOnlyMode()) {
            return;
        }
        if (rvFvMonitor == null || !isFlashVisionEnabled()) {
            return;
        }
        // Cancel any running loop first so repeated starts never stack several 3-second polling
        // loops.
        stopFvServerStatusSync();
        fvServerSyncRunnable = new Runnable() {
            @Override
            public void run() {
                pollFvServerStatuses();
                // The runnable reposts itself every 3000 ms until stopFvServerStatusSync removes
                // it.
                fvServerSyncHandler.postDelayed(this, 3000);
            }
        };
        fvServerSyncHandler.post(fvServerSyncRunnable);
    }

    private void stopFvServerStatusSync() {
        if (fvServerSyncRunnable != null) {
            fvServerSyncHandler.removeCallbacks(fvServerSyncRunnable);
            // Clearing the field makes a second stop call a no-op.
            fvServerSyncRunnable = null;
        }
    }

    private void pollFvServerStatuses() {
        fvServerSyncClient.getStatuses(
                xActionCtrl.getDefaultEventId(),
                getLaneId(),
                fvServerStatusUpdatedAfter,
                new FvServerSyncClient.StatusListener() {
                    @Override
                    public void onStatuses(FvVehicleStatusResponse response) {
                        // Statuses are applied on the main thread and are dropped if the fragment
                        // has been detached. Poll errors are only logged, and the loop keeps
                        // running.
                        runFvOnMainThread(() -> applyFvServerStatuses(response));
                    }

                    @Override
                    public void onError(Throwable error) {
                        Utils.addActivityLog("fv server status poll failed: " + error.getMessage(), "FV_DIAG");
                    }
                });
    }

    private static final String FV_LOG_TAG = "FV_MONITOR";
    private static final int FV_TONE_ALTERNATING = 25;
    private static final int FV_TONE_DOUBLE_BEEP = 93;
    private static final long FV_LIVE_HEARTBEAT_TIMEOUT_MS = 90000L;

    private void applyFvServerStatuses(FvVehicleStatusResponse response) {
        List<FvVehicleStatusResponse.Status> statuses = response.getStatuses();
        if (statuses == null || statuses.isEmpty()) {
            // With no statuses, the cursor moves to the server time, so the next sync does not ask
            // again for the same empty window.
            if (Utils.checkStringNotEmpty(response.getServerTimeUtc())) {
                fvServerStatusUpdatedAfter = response.getServerTimeUtc();
            }
            return;
        }
        boolean changed = false;
        for (FvVehicleStatusResponse.Status status : statuses) {
            if (status == null || !Utils.checkStringNotEmpty(status.getEncounterId())) {
                continue;
            }
            // The cursor moves to each status's updatedAt before the visibility check. Statuses
            // for vehicles that are not on the monitor still advance it.
            if (Utils.checkStringNotEmpty(status.getUpdatedAt())) {
                fvServerStatusUpdatedAfter = status.getUpdatedAt();
            }
            FvVehicleUiModel vehicle = findVisibleFvVehicle(status.getEncounterId());
            if (vehicle == null) {
                continue;
            }
            String state = status.getStatus() == null
                    ? ""
                    : status.getStatus().trim().toLowerCase(Locale.US);
            if ("paid".equals(state) || "prepaid: automatic".equals(state)
                    || "prepaid: manual".equals(state) || "manual payment".equals(state)) {
                // A paid state marks the vehicle only in monitor-only mode, or when the status is
                // not an unvalidated automatic match. A vehicle that is already both paid and
                // processed is left alone, so it does not trigger a re-render.
                if ((isFvMonitorOnlyMode() || !status.isUnvalidatedAutomaticMatch())
                        && (!vehicle.isPaid() || !vehicle.isProcessed())) {
                    vehicle.setPaid(true);
                    vehicle.setProcessed(true);
                    changed = true;
                }
            } else if ("skipped".equals(state) || "removed".equals(state)) {
                // A skipped or removed vehicle leaves the list. The selection and detail
                // references to it are cleared, so they cannot keep pointing at a vehicle that is
                // no longer listed.
                fvAllVehicles.remove(vehicle);
                if (fvSelectedVehicle != null && status.getEncounterId().equals(fvSelectedVehicle.getEncounterId())) {
                    fvSelectedVehicle = null;
                }
                if (fvDetailVehicle != null && status.getEncounterId().equals(fvDetailVehicle.getEncounterId())) {
                    fvDetailVehicle = null;
                }
                fvDetailPanelDismissed = true;
                changed = true;
            }
        }
        if (changed) {
            renderVehicleMonitorList();
        }
    }

    /**
     * Publishes the vehicle's FV status for this device's default event, and
     * also for the current event when the vehicle is processed, has a machine
     * sequence number and the current event differs from the default one.
     */
    private void publishFvServerStatus(FvVehicleUiModel vehicle, String status, String reservationId) {
        int defaultEventId = xActionCtrl.getDefaultEventId();
        fvServerSyncClient.publishStatus(defaultEventId, getLaneId(), vehicle, status, reservationId);
        if (vehicle.isProcessed()
                && vehicle.getMachineSequenceNumber() != null
                && getEventId() != defaultEventId) {
            fvServerSyncClient.publishStatus(getEventId(), getLaneId(), vehicle, status, reservationId);
        }
    }
    private void startFvHeartbeatTimeout() {
        // Any pending timeout is cancelled first, so only one is ever queued. The feed goes
        // offline 90 s after the last online mark unless another mark arrives first.
        stopFvHeartbeatTimeout();
        fvHeartbeatTimeoutRunnable = () -> {
            setFvFeedOnline(false, "timeout");
            Utils.addActivityLog("fv live status offline: timeout elapsed", "FV_DIAG");
            refreshFvLiveIndicator();
        };
        fvHeartbeatHandler.postDelayed(fvHeartbeatTimeoutRunnable, FV_LIVE_HEARTBEAT_TIMEOUT_MS);
    }

    private void stopFvHeartbeatTimeout() {
        if (fvHeartbeatTimeoutRunnable != null) {
            fvHeartbeatHandler.removeCallbacks(fvHeartbeatTimeoutRunnable);
            fvHeartbeatTimeoutRunnable = null;
        }
    }

    private void markFvFeedOnline(String source) {
        setFvFeedOnline(true, source);
        Utils.addActivityLog("fv live status online: source=" + source, "FV_DIAG");
        startFvHeartbeatTimeout();
        refreshFvLiveIndicator();
    }

    private void setFvFeedOnline(boolean online, String source) {
        // This counts as a change when no state has been seen yet or the online flag flips. The
        // flag is still stored when nothing changed.
        boolean stateChanged = !fvHasSeenLprState || fvLprOnline != online;
        fvLprOnline = online;
        if (!stateChanged) {
            return;
        }
        fvHasSeenLprState = true;
        if (online) {
            // The online alert is shown only if an offline alert was shown for this outage.
            // Reconnecting without a prior offline alert stays silent.
            boolean outageAlertWasShown = fvOfflineAlertShownForCurrentOutage;
            fvOfflineAlertShownForCurrentOutage = false;
            if (outageAlertWasShown) {
                showFvConnectionAlert(true, source);
            }
            return;
        }
        // Only one offline alert is shown per outage. The flag is reset only when the feed comes
        // back online.
        if (!fvOfflineAlertShownForCurrentOutage) {
            fvOfflineAlertShownForCurrentOutage = true;
            showFvConnectionAlert(false, source);
        }
    }

    private void showFvConnectionAlert(boolean online, String source) {
        if (!isAdded() || getActivity() == null || Utils.isActivityFinishing(getActivity())) {
            return;
        }
        if (isFvPaymentOnlyMode()) {
            return;
        }

        // The acknowledged flag must be false before the loop starts. The loop's runnable stops as
        // soon as it sees the flag set.
        fvAlertAcknowledged = false;
        int titleResId = online
                ? R.string.fv_connection_online_title
                : R.string.fv_connection_offline_title;
        int messageResId = online
                ? R.string.fv_connection_online_message
                : R.string.fv_connection_offline_message;

        // Online uses the alternating tone with a 160 ms haptic pulse, and offline uses the double
        // beep with a 320 ms pulse.
        startFvConnectionAlertLoop(
                online ? FV_TONE_ALTERNATING : FV_TONE_DOUBLE_BEEP,
                online ? 160L : 320L
        );
        dismissFvConnectionAlertDialog();

        try {
            View dialogView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_flash_vision_connection_alert, null);
            LinearLayout root = dialogView.findViewById(R.id.ll_fv_connection_alert_root);
            TextView title = dialogView.findViewById(R.id.tv_fv_connection_alert_title);
            TextView message = dialogView.findViewById(R.id.tv_fv_connection_alert_message);
            Button okButton = dialogView.findViewById(R.id.btn_fv_connection_alert_ok);

            // The background reflects the current connection state.
            root.setBackgroundResource(online
                    ? R.drawable.fv_connection_online_bg
                    : R.drawable.fv_connection_offline_bg);
            title.setText(titleResId);
            message.setText(messageResId);

            fvConnectionAlertDialog = new AlertDialog.Builder(getActivity())
                    .setView(dialogView)
                    .create();
            okButton.setOnClickListener(view -> {
                fvAlertAcknowledged = true;
                stopFvConnectionAlertLoop();
                dismissFvConnectionAlertDialog();
            });
            fvConnectionAlertDialog.setOnDismissListener(dialog -> {
                fvAlertAcknowledged = true;
                stopFvConnectionAlertLoop();
                fvConnectionAlertDialog = null;
            });
            fvConnectionAlertDialog.show();
            Window window = fvConnectionAlertDialog.getWindow();
            if (window != null) {
                // A colour of 0 is fully transparent, so only the layout's own background shows
                // around the dialog.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }

            Utils.addActivityLog(
                    "fv connection alert: online=" + online + ", source=" + source,
                    "FV_DIAG"
            );
        } catch (Exception ex) {
            // If the dialog cannot be built or shown, the flag is set to acknowledged and the loop
            // is stopped, so the tone does not repeat with no way to silence it.
            fvAlertAcknowledged = true;
            stopFvConnectionAlertLoop();
            fvConnectionAlertDialog = null;
            Utils.addActivityLog(
                    "fv connection alert skipped: online=" + online + ", source=" + source
                            + ", error=" + ex.getMessage(),
                    "FV_DIAG"
            );
        }
    }

    private void startFvConnectionAlertLoop(int toneType, long hapticDuration) {
        // The previous loop is cancelled first so two loops never overlap.
        stopFvConnectionAlertLoop();
        // Repeats the tone and haptic until the alert is acknowledged.
        fvConnectionAlertRunnable = new Runnable() {
            @Override
            public void run() {
                if (fvAlertAcknowledged) {
                    return;
                }
                playFvTone(toneType, 250);
                playFvHaptic(hapticDuration);
                // Each pass plays a 250 ms tone and a haptic pulse, then reschedules itself 1200
                // ms later. The first pass runs right away through post().
                fvMainHandler.postDelayed(this, 1200L);
            }
        };
        fvMainHandler.post(fvConnectionAlertRunnable);
    }

    private void stopFvConnectionAlertLoop() {
        if (fvConnectionAlertRunnable != null) {
            fvMainHandler.removeCallbacks(fvConnectionAlertRunnable);
            fvConnectionAlertRunnable = null;
        }
    }

    private void dismissFvConnectionAlertDialog() {
        if (fvConnectionAlertDialog == null) {
            return;
        }
        try {
            if (fvConnectionAlertDialog.isShowing()) {
                fvConnectionAlertDialog.dismiss();
            }
        } catch (Exception ignored) {
        } finally {
            // The field is cleared even if isShowing() or dismiss() throws.
            fvConnectionAlertDialog = null;
        }
    }

    /**
     * Looks up a locally cached reservation for the plate and returns the
     * candidate that the selector accepts for the current event and lot.
     */
    private Reservations lookupPaidReservation(String rawPlate) {
        String plate = normalizePlate(rawPlate);
        Log.e(FV_LOG_TAG, "plate lookup start raw=" + rawPlate
                + " normalized=" + plate
                + " eventId=" + getEventId()
                + " activeLotId=" + getLotId());

        // Empty plates and the "NO_PLATE" placeholder, in any case, are never looked up.
        if (!Utils.checkStringNotEmpty(plate) || "NO_PLATE".equalsIgnoreCase(plate)) {
            Utils.addActivityLog("fv plate lookup skipped: raw=" + rawPlate + ", normalized=" + plate, "FV_DIAG");
            return null;
        }


        DBManager dbManager = DBManager.getInstance();
        List<Reservations> localReservations = dbManager.getReservationsForPlate(
                getEventId(), plate, xActionCtrl.canAllowAnyActiveEvent());
        // Active event ids are collected as strings for the selector. Each candidate goes through
        // it, and only non-AVAILABLE results are logged; the selector alone picks the match.
        Set<String> cachedActiveEventIds = new HashSet<>();
        for (Event event : dbManager.getActiveEvents()) {
            cachedActiveEventIds.add(Integer.toString(event.getEventId()));
        }
        FvReservationCandidateSelector candidateSelector = new FvReservationCandidateSelector(
                getEventId(), cachedActiveEventIds);
        for (Reservations candidate : localReservations) {
            int scanEventId = xActionCtrl.getEventIdForReservationScan(candidate.getRes_id());
            LocalReservationScanPolicy.Result result = candidateSelector.consider(
                    candidate,
                    scanEventId,
                    dbManager.getXactionId(candidate.getRes_id()),
                    reservationController.CheckReservationAvailable(
                            getLotId(), candidate.getLotId(), candidate.getZoneId()));
            if (result != LocalReservationScanPolicy.Result.AVAILABLE) {
                Utils.addActivityLog("fv plate lookup rejected: plate=" + plate
                        + ", reservationId=" + candidate.getRes_id()
                        + ", reservationEventId=" + candidate.getEventId()
                        + ", scanEventId=" + scanEventId
                        + ", reason=" + result, "FV_DIAG");
            }
        }
        Reservations localReservation = candidateSelector.getMatch();
        if (localReservation != null) {
            Utils.addActivityLog("fv plate lookup match: plate=" + plate
                    + ", reservationId=" + localReservation.getRes_id()
                    + ", eventId=" + localReservation.getEventId()
                    + ", lotId=" + localReservation.getLotId()
                    + ", source=" + localReservation.getExternalSource()
                    + ", xactionId=" + localReservation.getXaction_id(), "FV_DIAG");
            return localReservation;
        }
        Log.e(FV_LOG_TAG, "plate lookup local miss plate=" + plate + " eventId=" + getEventId());
        Utils.addActivityLog("fv plate lookup miss: plate=" + plate + ", eventId=" + getEventId(), "FV_DIAG");
        return null;
    }

    private boolean isDuplicateFvDetection(FvMqttClient.Detection detection) {
        String encounterId = detection.encounterId == null ? "" : detection.encounterId.trim();
        if (Utils.checkStringNotEmpty(encounterId)) {
            long now = System.currentTimeMillis();
            // The map is emptied once it grows past 1000 entries. After that, the next repeat of
            // any earlier encounter or plate is treated as new.
            if (fvRecentDetectionTimes.size() > 1000) {
                fvRecentDetectionTimes.clear();
            }
            // Any repeat of an encounter id is a duplicate, however much time has passed. The
            // "encounter:" prefix keeps these keys apart from the lane:camera:plate keys below.
            return fvRecentDetectionTimes.put("encounter:" + encounterId, now) != null;
        }

        String plate = normalizePlate(detection.licensePlate);
        // Missing plates and "NO_PLATE" are never deduplicated by plate, so every such detection
        // passes.
        if (!Utils.checkStringNotEmpty(plate) || "NO_PLATE".equals(plate)) {
            return false;
        }
        String camera = Utils.checkStringNotEmpty(detection.deviceMxId)
                ? detection.deviceMxId
                : "unknown-camera";
        String key = getLaneId() + ":" + camera + ":" + plate;
        long now = System.currentTimeMillis();
        if (fvRecentDetectionTimes.size() > 1000) {
            fvRecentDetectionTimes.clear();
        }
        Long previous = fvRecentDetectionTimes.put(key, now);
        // The plate path counts a repeat as a duplicate only within 15 s of the previous sighting,
        // and put() always refreshes the stored time. Sightings at 0 s and 10 s give a duplicate;
        // 0 s and 20 s do not. A plate reported every 10 s stays a duplicate for as long as the
        // reports keep coming.
        return previous != null && now - previous < 15_000L;
    }

    /**
     * Payment-only mode never counts as a payment in progress, even with the event page visible.
     */
    private boolean isFvPaymentInProgress() {
        return !isFvPaymentOnlyMode()
                && fvEventPage != null
                && fvEventPage.getVisibility() == View.VISIBLE;
    }

    /**
     * Copies the plate of the scanned reservation, taken from the active Flash
     * Vision vehicle or else from the stored reservation, into the transaction.
     */
    private void applyFlashVisionReservationPlate(EventTransaction transaction) {
        // "0" is the value held when no reservation has been scanned.
        if (!isFlashVisionEnabled() || !Utils.checkStringNotEmpty(scannedReservation)
                || "0".equals(scannedReservation)) {
            return;
        }

        String plate = "";
        FvVehicleUiModel activeVehicle = getActiveFvVehicle();
        // The vehicle's plate is used only when the vehicle carries the same reservation id as the
        // scan and has a real plate. Otherwise the stored reservation's tag number is used.
        if (activeVehicle != null && scannedReservation.equals(activeVehicle.getReservationId())
                && Utils.checkStringNotEmpty(activeVehicle.getPlate())
                && !"NO_PLATE".equalsIgnoreCase(activeVehicle.getPlate())) {
            plate = activeVehicle.getPlate();
        }
        if (!Utils.checkStringNotEmpty(plate)) {
            Reservations reservation = DBManager.getInstance().getReservationForId(scannedReservation);
            if (reservation != null && Utils.checkStringNotEmpty(reservation.getVehicle_tagnum())) {
                plate = reservation.getVehicle_tagnum();
            }
        }
        if (!Utils.checkStringNotEmpty(plate)) {
            Utils.addActivityLog("fv transaction plate skipped: reservationId=" + scannedReservation,
                    "FV_DIAG");
            return;
        }

        // Locale.US keeps upper-casing the same whatever the device's language.
        String normalizedPlate = plate.trim().toUpperCase(Locale.US);
        transaction.setTag(normalizedPlate);
        transaction.setLicensePlate(normalizedPlate);
        Utils.addActivityLog("fv transaction plate applied: reservationId=" + scannedReservation
                + ", plate=" + normalizedPlate, "FV_DIAG");
    }

    private void maybeProcessPaidFvReservation(FvVehicleUiModel vehicle, Reservations reservation) {
        if (isFvMonitorOnlyMode()) {
            return;
        }
        String reservationId = reservation == null ? null : reservation.getRes_id();
        if (!Utils.checkStringNotEmpty(reservationId)) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", plate=" + vehicle.getPlate() + ", reason=missing_reservation_id", "FV_DIAG");
            return;
        }
        if (vehicle.isProcessed() || vehicle.isAutomaticReservationAttempted()) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", reservationId=" + reservationId
                    + ", reason=processed_or_automatic_attempt_started", "FV_DIAG");
            return;
        }
        // Only one reservation may be processed at a time.
        if (!reservationInProgress.compareAndSet(false, true)) {
            Utils.addActivityLog("fv auto process skipped: encounter=" + vehicle.getEncounterId()
                    + ", reservationId=" + reservationId + ", reason=reservation_in_progress", "FV_DIAG");
            return;
        }
        // The attempt is recorded before checkReservation. The checks above then keep this vehicle
        // from being started again, whatever the outcome.
        vehicle.setAutomaticReservationAttempted();
        fvProcessingUnseenVehicle = false;
        fvDetailPanelDismissed = false;
        fvProcessingMode = 2;
        selectFvVehicleForMonitor(vehicle);
        Utils.addActivityLog("fv auto process start: encounter=" + vehicle.getEncounterId()
                + ", reservationId=" + reservationId
                + ", plate=" + vehicle.getPlate(), "FV_DIAG");
        checkReservation(reservationId);
    }

    /**
     * Each call starts at most one deferred vehicle and returns as soon as a lookup matches. It
     * does nothing while a payment page is showing or a reservation is in progress.
     */
    private void processDeferredPaidFvVehicle() {
        if (isFvPaymentInProgress() || reservationInProgress.get()) {
            return;
        }
        for (FvVehicleUiModel vehicle : fvAllVehicles) {
            if (vehicle.isProcessed() || vehicle.isAutomaticReservationAttempted()
                    || !Utils.checkStringNotEmpty(vehicle.getReservationId())) {
                continue;
            }
            Reservations reservation = lookupPaidReservation(vehicle.getPlate());
            if (reservation != null) {
                vehicle.setReservationId(reservation.getRes_id());
                vehicle.setSourceLocationName(resolveSourceLocationName(reservation));
                Utils.addActivityLog("fv deferred paid detection resumed: encounter=" + vehicle.getEncounterId()
                        + ", reservationId=" + reservation.getRes_id(), "FV_DIAG");
                maybeProcessPaidFvReservation(vehicle, reservation);
                return;
            }
            // On a lookup miss the reservation id is cleared. The check above then skips this
            // vehicle on later calls.
            vehicle.setReservationId(null);
        }
    }

    private FvVehicleUiModel upsertDetectedVehicle(FvMqttClient.Detection detection, boolean paid,
            Reservations reservation, boolean notifyOnAdd, boolean selectIfUnpaid) {
        synchronized (fvAllVehicles) {
            for (FvVehicleUiModel existing : fvAllVehicles) {
                // Vehicles are matched by encounter id. A detection with a null id never matches,
                // so it always adds a new vehicle.
                if (!existing.getEncounterId().equals(detection.encounterId)) {
                    continue;
                }
                existing.setDetectionMetadata(detection.eventDate, detection.state, detection.make,
                        detection.model, detection.color);
                existing.setImagePaths(detection.mainImagePath, detection.lpCropPath);
                // Paid is overwritten, so a later unpaid detection can turn a paid vehicle back to
                // unpaid. With no reservation, the source name is cleared but the existing
                // reservation id is kept.
                existing.setPaid(paid);
                existing.setSourceLocationName(reservation == null ? "" : resolveSourceLocationName(reservation));
                if (reservation != null) {
                    existing.setReservationId(reservation.getRes_id());
                }
                return existing;
            }

            // Missing detection fields get placeholder values. The plate placeholder "NO_PLATE" is
            // the one the lookup and dedupe code skips.
            FvVehicleUiModel vehicle = new FvVehicleUiModel(detection.encounterId,
                    Utils.checkStringNotEmpty(detection.licensePlate) ? detection.licensePlate : "NO_PLATE",
                    Utils.checkStringNotEmpty(detection.state) ? detection.state : "",
                    Utils.checkStringNotEmpty(detection.make) ? detection.make : "Unknown",
                    Utils.checkStringNotEmpty(detection.model) ? detection.model : "",
                    Utils.checkStringNotEmpty(detection.color) ? detection.color : "Gray",
                    getRelativeDetectedAt(detection.eventDate), resolveDetectedAtEpochMs(detection.eventDate), paid);
            vehicle.setDetectionMetadata(detection.eventDate, detection.state, detection.make,
                    detection.model, detection.color);
            vehicle.setImagePaths(detection.mainImagePath, detection.lpCropPath);
            vehicle.setDeviceMxId(detection.deviceMxId);
            if (reservation != null) {
                vehicle.setReservationId(reservation.getRes_id());
                vehicle.setSourceLocationName(resolveSourceLocationName(reservation));
            }
            // Paid vehicles are added without a notification and never become the selected or
            // detail vehicle.
            addVehicleToMonitor(vehicle, notifyOnAdd && !paid);
            if (!paid && selectIfUnpaid) {
                fvDetailPanelDismissed = false;
                fvSelectedVehicle = vehicle;
                fvDetailVehicle = vehicle;
            }
            return vehicle;
        }
    }

    // Location name is only resolved for "PW" external sources.
    private String resolveSourceLocationName(Reservations reservations) {
        // Ids that are not positive resolve to an empty name.
        int externalSourceId = Utils.tryParseInt(reservations.getExternalSource());
        int lotId = Utils.tryParseInt(reservations.getLotId());
        if (externalSourceId > 0 && lotId > 0) {
            if (!"PW".equalsIgnoreCase(new TableExternalSource().getSourceType(Integer.toString(externalSourceId)))) {
                return "";
            }
            String sourceLocationName = new TableExternalSourceLots().getSourceLocationName(externalSourceId, lotId);
            if (Utils.checkStringNotEmpty(sourceLocationName)) {
                return sourceLocationName.trim();
            }
        }
        return "";
    }

    private void signVehicleImages(FvVehicleUiModel vehicle, FvMqttClient.Detection detection) {
        ArrayList<String> imagePaths = new ArrayList<>();
        if (Utils.checkStringNotEmpty(detection.mainImagePath)) {
            imagePaths.add(detection.mainImagePath);
        }
        if (Utils.checkStringNotEmpty(detection.lpCropPath)) {
            imagePaths.add(detection.lpCropPath);
        }
        // With no paths there is nothing to sign, so no listener callback happens.
        if (imagePaths.isEmpty()) {
            Utils.addActivityLog("sign skipped: encounter=" + vehicle.getEncounterId() + ", no image paths", "FV_DIAG");
            return;
        }
        fvImageSigningClient.signImages(imagePaths, new FvImageSigningClient.Listener() {
            @Override
            public void onSigned(List<String> signedUrls) {
                // The signed URLs come back in the order of imagePaths. The main image is first
                // when it has a path, so the plate URL sits at index 1 with a main image and at
                // index 0 without one.
                int index = 0;
                if (Utils.checkStringNotEmpty(detection.mainImagePath)) {
                    if (signedUrls.size() > index) {
                        vehicle.setMainImageUrl(signedUrls.get(index));
                    }
                    index++;
                }
                if (Utils.checkStringNotEmpty(detection.lpCropPath) && signedUrls.size() > index) {
                    vehicle.setPlateImageUrl(signedUrls.get(index));
                }
                Utils.addActivityLog("sign success: encounter=" + vehicle.getEncounterId()
                        + ", signedCount=" + signedUrls.size()
                        + ", mainUrl=" + vehicle.getMainImageUrl()
                        + ", plateUrl=" + vehicle.getPlateImageUrl(), "FV_DIAG");
                android.util.Log.e("FV_MONITOR", "sign success encounter=" + vehicle.getEncounterId() + " signedCount=" + signedUrls.size() + " mainUrl=" + vehicle.getMainImageUrl() + " plateUrl=" + vehicle.getPlateImageUrl());
                prefetchFvVehicleBitmaps(vehicle);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                        Log.d(TAG, "FV signed images encounter=" + vehicle.getEncounterId()
                                + " active=" + (activeVehicle != null ? activeVehicle.getEncounterId() : "null")
                                + " main=" + vehicle.getMainImageUrl()
                                + " plate=" + vehicle.getPlateImageUrl());
                        if (activeVehicle != null
                                && activeVehicle.getEncounterId().equals(vehicle.getEncounterId())
                                && !fvDetailPanelDismissed) {
                            // The rebind looks the vehicle up again by encounter id, so the panel
                            // shows the instance currently in the lists.
                            bindVehicleMonitorDetails(findVisibleFvVehicle(vehicle.getEncounterId()));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable error) {
                Log.e(TAG, "FV image signing error", error);
                android.util.Log.e("FV_MONITOR", "sign error encounter=" + vehicle.getEncounterId() + " error=" + error);
                Utils.addActivityLog("sign error: encounter=" + vehicle.getEncounterId() + ", error=" + error.getMessage(), "FV_DIAG");
            }
        });
    }

    private void prefetchFvVehicleBitmaps(FvVehicleUiModel fvVehicleUiModel) {
        prefetchFvVehicleBitmaps(fvVehicleUiModel, 0);
    }

    private void prefetchFvVehicleBitmaps(FvVehicleUiModel fvVehicleUiModel, int attempt) {
        // Downloads run on a new thread. The model is updated there, and only the rebind goes to
        // the UI thread.
        new Thread(() -> {
            // Bitmaps already held are kept, so a retry downloads only the image that is still
            // missing.
            android.graphics.Bitmap mainBitmap = fvVehicleUiModel.getMainImageBitmap();
            android.graphics.Bitmap plateBitmap = fvVehicleUiModel.getPlateImageBitmap();
            if (mainBitmap == null && Utils.checkStringNotEmpty(fvVehicleUiModel.getMainImageUrl())) {
                mainBitmap = downloadFvBitmap(fvVehicleUiModel.getMainImageUrl());
            }
            if (plateBitmap == null && Utils.checkStringNotEmpty(fvVehicleUiModel.getPlateImageUrl())) {
                plateBitmap = downloadFvBitmap(fvVehicleUiModel.getPlateImageUrl());
            }
            fvVehicleUiModel.setMainImageBitmap(mainBitmap);
            fvVehicleUiModel.setPlateImageBitmap(plateBitmap);
            fvVehicleUiModel.setImageLoadAttempt(attempt);
            boolean hasMainBitmap = mainBitmap != null;
            boolean hasPlateBitmap = plateBitmap != null;
            // The failed flag is cleared on every pass and set again only once the retries are
            // used up, so a later success clears an earlier failure.
            fvVehicleUiModel.setImageLoadFailed(false);
            android.util.Log.d("FV_MONITOR", "prefetch complete encounter=" + fvVehicleUiModel.getEncounterId()
                    + " attempt=" + attempt
                    + " mainReady=" + hasMainBitmap
                    + " plateReady=" + hasPlateBitmap);
            boolean needsRetry = (!hasMainBitmap && Utils.checkStringNotEmpty(fvVehicleUiModel.getMainImageUrl()))
                    || (!hasPlateBitmap && Utils.checkStringNotEmpty(fvVehicleUiModel.getPlateImageUrl()));
            if (needsRetry && attempt < 5) {
                // Retries back off linearly at 800 ms × (attempt + 1), so 800, 1600, 2400, 3200
                // and 4000 ms for attempts 0 to 4. That makes at most six download passes before
                // the load is marked failed.
                fvImageRetryHandler.postDelayed(() -> prefetchFvVehicleBitmaps(fvVehicleUiModel, attempt + 1), 800L * (attempt + 1));
            } else if (needsRetry) {
                fvVehicleUiModel.setImageLoadFailed(true);
            }
            // The UI is rebound only while attached, and only when this vehicle is the active one
            // and the panel is open.
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(() -> {
                FvVehicleUiModel activeVehicle = getActiveFvVehicle();
                if (activeVehicle != null
                        && activeVehicle.getEncounterId().equals(fvVehicleUiModel.getEncounterId())
                        && !fvDetailPanelDismissed) {
                    bindVehicleMonitorDetails(findVisibleFvVehicle(fvVehicleUiModel.getEncounterId()));
                }
            });
        }).start();
    }

    private void maybeAdvancePaidVehicle() {
        // While paid vehicles are kept until swiped, no automatic removal is ever scheduled.
        if (fvKeepPaidUntilSwipe) {
            stopFvPaidAdvance();
            return;
        }
        if (fvVisibleVehicles.isEmpty()) {
            stopFvPaidAdvance();
            return;
        }
        FvVehicleUiModel topVehicle = fvVisibleVehicles.get(0);
        if (!topVehicle.isPaid()) {
            stopFvPaidAdvance();
            return;
        }
        // If the same top vehicle already has a pending advance, the timer is left alone.
        // Otherwise every render would push its removal back by another full retention period.
        if (topVehicle.getEncounterId().equals(fvPaidAdvanceEncounterId) && fvPaidAdvanceRunnable != null) {
            return;
        }
        stopFvPaidAdvance();
        final String encounterId = topVehicle.getEncounterId();
        fvPaidAdvanceEncounterId = encounterId;
        Utils.addActivityLog("paid advance scheduled: encounter=" + encounterId, "FV_DIAG");
        fvPaidAdvanceRunnable = () -> {
            // This is checked again when the timer fires because the list may have changed during
            // the delay. The vehicle is removed only if it is still on top and still paid.
            FvVehicleUiModel currentTop = fvVisibleVehicles.isEmpty() ? null : fvVisibleVehicles.get(0);
            if (currentTop != null
                    && encounterId.equals(currentTop.getEncounterId())
                    && currentTop.isPaid()) {
                FvVehicleUiModel remove = null;
                for (FvVehicleUiModel candidate : fvAllVehicles) {
                    if (encounterId.equals(candidate.getEncounterId())) {
                        remove = candidate;
                        break;
                    }
                }
                if (remove != null) {
                    fvAllVehicles.remove(remove);
                }
                if (fvSelectedVehicle != null && encounterId.equals(fvSelectedVehicle.getEncounterId())) {
                    fvSelectedVehicle = null;
                }
                if (fvDetailVehicle != null && encounterId.equals(fvDetailVehicle.getEncounterId())) {
                    fvDetailVehicle = null;
                }
                // Removing the paid vehicle also closes the detail panel, even if a different
                // vehicle was open.
                fvDetailPanelDismissed = true;
                Utils.addActivityLog("paid advance removed: encounter=" + encounterId, "FV_DIAG");
                fvPaidAdvanceEncounterId = null;
                fvPaidAdvanceRunnable = null;
                renderVehicleMonitorList();
            } else {
                Utils.addActivityLog("paid advance skipped: encounter=" + encounterId
                        + ", currentTop=" + (currentTop != null ? currentTop.getEncounterId() : "null")
                        + ", currentTopPaid=" + (currentTop != null && currentTop.isPaid()), "FV_DIAG");
                stopFvPaidAdvance();
            }
        };
        // With the default retention of 30 seconds this is 30,000 ms. stopFvPaidAdvance cancels it
        // through the same handler.
        fvHeartbeatHandler.postDelayed(fvPaidAdvanceRunnable, fvPaidRetentionSeconds * 1000L);
    }

    private void stopFvPaidAdvance() {
        if (null != fvPaidAdvanceRunnable) {
            fvHeartbeatHandler.removeCallbacks(fvPaidAdvanceRunnable);
            fvPaidAdvanceRunnable = null;
        }
        fvPaidAdvanceEncounterId = null;
    }

    private String normalizePlate(String value) {
        if (null == value) {
            return "";
        }
        // Locale.US keeps upper-casing independent of the device locale. For example, "ab 12-3"
        // becomes "AB123".
        return value.toUpperCase(Locale.US).replace(" ", "").replace("-", "");
    }

    private long parseUtcMillis(String utcString) {
        if (!Utils.checkStringNotEmpty(utcString)) {
            return 0L;
        }
        try {
            // Fractional seconds are tried first and then the form without them. Both patterns
            // need a trailing zone designator such as "Z". If both fail the result is 0, which
            // callers read as now.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            parser.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parsed = parser.parse(utcString);
            return parsed != null ? parsed.getTime() : 0L;
        } catch (Exception e) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX", Locale.US);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date parsed = parser.parse(utcString);
                return parsed != null ? parsed.getTime() : 0L;
            } catch (Exception ignored) {
                return 0L;
            }
        }
    }

    private long resolveDetectedAtEpochMs(String detectedAtUtc) {
        long parsedMs = parseUtcMillis(detectedAtUtc);
        long nowMs = System.currentTimeMillis();
        if (parsedMs <= 0L) {
            return nowMs;
        }
        // Timestamps more than 30 s ahead of the device clock are treated as detected now, and so
        // are missing or unparsable ones.
        if (parsedMs > (nowMs + 30_000L)) {
            return nowMs;
        }
        return parsedMs;
    }

    private String getRelativeDetectedAt(long detectedAtEpochMs) {
        if (detectedAtEpochMs <= 0L) {
            return "just now";
        }
        long diffMs = System.currentTimeMillis() - detectedAtEpochMs;
        // A future timestamp is clamped to zero difference so it never shows a negative age.
        if (diffMs < 0L) {
            diffMs = 0L;
        }
        // Minutes are truncated. 59,999 ms gives "just now", 90,000 ms gives "1 min ago" and
        // 150,000 ms gives "2 mins ago".
        long mins = diffMs / 60000L;
        if (mins <= 0L) {
            return "just now";
        }
        if (mins == 1L) {
            return "1 min ago";
        }
        return mins + " mins ago";
    }

    private String getRelativeDetectedAt(String detectedAtUtc) {
        return getRelativeDetectedAt(resolveDetectedAtEpochMs(detectedAtUtc));
    }

    private void refreshFvRelativeTimes() {
        for (FvVehicleUiModel value : fvAllVehicles) {
            // The label is recomputed from the stored epoch, so it ages without needing a new
            // detection.
            value.setDetectedAt(getRelativeDetectedAt(value.getDetectedAtEpochMs()));
        }
    }

    private void refreshFvHeaderDateTime() {
        Date now = new Date();
        if (null != tvFvDateTime) {
            tvFvDateTime.setText(new SimpleDateFormat("h:mm a", Locale.US).format(now));
        }
        if (null != tvFvDate) {
            tvFvDate.setText(new SimpleDateFormat("EEE, MMM d", Locale.US).format(now));
        }
    }

    private void startFvClockUpdates() {
        // Stopping first keeps two self-rescheduling runnables from running at once.
        stopFvClockUpdates();
        fvClockRunnable = new Runnable() {
            @Override
            public void run() {
                refreshFvHeaderDateTime();
                fvClockHandler.postDelayed(this, 1000L);
            }
        };
        // The clock is updated immediately and then every second.
        fvClockHandler.post(fvClockRunnable);
    }

    private void stopFvClockUpdates() {
        if (null != fvClockRunnable) {
            fvClockHandler.removeCallbacks(fvClockRunnable);
            fvClockRunnable = null;
        }
    }

    private void startFvRelativeTimeUpdates() {
        stopFvRelativeTimeUpdates();
        fvRelativeTimeRunnable = new Runnable() {
            @Override
            public void run() {
                if (rvFvMonitor != null) {
                    renderVehicleMonitorList();
                }
                fvRelativeTimeHandler.postDelayed(this, 30_000L);
            }
        };
        // The first relative-time refresh happens after 30 s rather than immediately. The loop
        // keeps rescheduling even while the list view is absent.
        fvRelativeTimeHandler.postDelayed(fvRelativeTimeRunnable, 30_000L);
    }

    private void stopFvRelativeTimeUpdates() {
        if (null != fvRelativeTimeRunnable) {
            fvRelativeTimeHandler.removeCallbacks(fvRelativeTimeRunnable);
            fvRelativeTimeRunnable = null;
        }
    }

    private void syncFvActiveVehicle() {
        if (fvVisibleVehicles.isEmpty()) {
            fvSelectedVehicle = null;
            fvDetailVehicle = null;
            return;
        }
        // Selections that are no longer visible are dropped. A dismissed panel means there is no
        // active vehicle at all.
        if (fvSelectedVehicle != null && !fvVisibleVehicles.contains(fvSelectedVehicle)) {
            fvSelectedVehicle = null;
        }
        if (fvDetailVehicle != null && !fvVisibleVehicles.contains(fvDetailVehicle)) {
            fvDetailVehicle = null;
        }
        if (fvDetailPanelDismissed) {
            fvSelectedVehicle = null;
            fvDetailVehicle = null;
        }
    }

    /**
     * The detail vehicle takes precedence over the selected one.
     */
    private FvVehicleUiModel getActiveFvVehicle() {
        if (fvDetailVehicle != null) {
            return fvDetailVehicle;
        }
        return fvSelectedVehicle;
    }

    /**
     * Visible vehicles are searched first and all vehicles second. Returns null for an empty id or
     * when nothing matches.
     */
    private FvVehicleUiModel findVisibleFvVehicle(String encounterId) {
        if (!Utils.checkStringNotEmpty(encounterId)) {
            return null;
        }
        for (FvVehicleUiModel value : fvVisibleVehicles) {
            if (encounterId.equals(value.getEncounterId())) {
                return value;
            }
        }
        for (FvVehicleUiModel value : fvAllVehicles) {
            if (encounterId.equals(value.getEncounterId())) {
                return value;
            }
        }
        return null;
    }

    private void selectFvVehicleForMonitor(FvVehicleUiModel vehicle) {
        if (null == vehicle) {
            return;
        }
        // This swaps in the instance held in the lists so that later image updates to it show in
        // the panel.
        FvVehicleUiModel active = findVisibleFvVehicle(vehicle.getEncounterId());
        if (null != active) {
            vehicle = active;
        }
        fvDetailPanelDismissed = false;
        fvSelectedVehicle = vehicle;
        fvDetailVehicle = vehicle;
        Log.d(TAG, "FV select monitor encounter=" + vehicle.getEncounterId()
                + " main=" + vehicle.getMainImageUrl()
                + " plate=" + vehicle.getPlateImageUrl());
        renderVehicleMonitorList();
        bindVehicleMonitorDetails(vehicle);
    }

    private void dismissFvMonitorDetailPanel() {
        fvDetailPanelDismissed = true;
        fvSelectedVehicle = null;
        fvDetailVehicle = null;
        renderVehicleMonitorList();
    }

    /**
     * True when either the main or the plate bitmap has been loaded.
     */
    private boolean hasFvMonitorImage(FvVehicleUiModel vehicle) {
        return vehicle != null && (vehicle.getMainImageBitmap() != null || vehicle.getPlateImageBitmap() != null);
    }

    private void loadFvImage(ImageView imageView, String imageUrl, int placeholderRes) {
        if (null == imageView) {
            return;
        }
        // A placeholderRes of 0 clears the view instead of showing a resource.
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        } else {
            imageView.setImageDrawable(null);
        }
        // The tag is set before the download starts, so a later call for the same view replaces it
        // and the earlier result is not bound.
        imageView.setTag(imageUrl);
        if (!Utils.checkStringNotEmpty(imageUrl)) {
            android.util.Log.d("FV_MONITOR", "load image skipped: no url, view=" + imageView.getId());
            if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
                progressFvEventImageLoading.setVisibility(View.GONE);
            }
            return;
        }
        new Thread(() -> {
            android.graphics.Bitmap bitmap = downloadFvBitmap(imageUrl);
            // If the download fails, the placeholder stays in the view and the progress bar is not
            // hidden by this path.
            if (bitmap == null || getActivity() == null) {
                android.util.Log.w("FV_MONITOR", "load image failed: url=" + imageUrl + ", view=" + imageView.getId());
                return;
            }
            getActivity().runOnUiThread(() -> {
                // Only bind if the view has not been reassigned to another URL meanwhile.
                if (imageUrl.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                    if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
                        progressFvEventImageLoading.setVisibility(View.GONE);
                    }
                    android.util.Log.d("FV_MONITOR", "load image bound: url=" + imageUrl + ", view=" + imageView.getId());
                }
            });
        }).start();
    }

    /**
     * Blocking download that returns null on any failure: a non-2xx code, a missing or empty body,
     * bytes BitmapFactory cannot decode, or any exception. Callers must treat null as "no image".
     * Because execute() runs on the calling thread, call this off the main thread; on the main
     * thread Android raises an exception that the catch turns into a null result.
     */
    private Bitmap downloadFvBitmap(String imageUrl) {
        try {
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(imageUrl)
                    .get()
                    .build();

            Response response = fvImageHttpClient.newCall(request).execute();
            try {
                if (!response.isSuccessful() || response.body() == null) {
                    Log.e("FV_MONITOR", "download failed code=" + response.code() + " url=" + imageUrl);
                    return null;
                }

                // bytes() reads the whole body into memory and consumes it, so the body cannot be
                // read a second time from this response.
                byte[] bytes = response.body().bytes();

                if (bytes == null || bytes.length == 0) {
                    Log.e("FV_MONITOR", "download failed empty body url=" + imageUrl);
                    return null;
                }

                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

                // A null bitmap is logged but still returned. Null from here means the bytes
                // arrived but were not a decodable image.
                if (bitmap == null) {
                    Log.e("FV_MONITOR", "download failed decode null url=" + imageUrl + " bytes=" + bytes.length);
                }

                return bitmap;
            } finally {
                // Closing in finally releases the connection on every path, including the early
                // null returns above. Without it each failed download would hold a pooled
                // connection open.
                response.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "FV image download error", e);
            Log.e("FV_MONITOR", "download exception url=" + imageUrl + " error=" + e);
            return null;
        }
    }

    /**
     * With no indicator view bound this returns before touching the header text as well, so both
     * stay as they were.
     */
    private void refreshFvLiveIndicator() {
        if (fvLprIndicatorView == null) return;

        if (tvFvStatusHeader != null) {
            tvFvStatusHeader.setText(fvLprOnline
                    ? "Live - LPR Feed Active"
                    : getString(R.string.fv_lpr_offline));
        }

        if (fvLprOnline) {
            // Blinking is stopped before the green dot and full alpha are set, so a running blink
            // cannot overwrite them afterwards.
            stopFvStatusBlinking();
            fvLprIndicatorView.setBackgroundResource(R.drawable.fv_status_dot_green);
            fvLprIndicatorView.setAlpha(1f);
        } else {
            startFvStatusBlinking(fvLprIndicatorView);
        }
    }

    /**
     * Starts from the online state with the outage alert cleared, so the first real offline report
     * counts as a new outage and may alert.
     */
    private void initializeFvLiveIndicatorState() {
        fvLprOnline = true;
        fvHasSeenLprState = true;
        fvOfflineAlertShownForCurrentOutage = false;
    }

    /**
     * Every target is null-checked, so this can run before views are bound or with any argument
     * null. It reads fvDarkModeEnabled and isFvPaymentOnlyMode() at call time; call it again after
     * either changes.
     */
    private void applyMonitorTheme(View header, View topBar, View detailsPanel,
                                   TextView tvLiveText, ImageButton btnTheme,
                                   TextView tvLaneLabel, TextView tvPrimaryText, TextView tvSecondaryText,
                                   ImageView ivLaneIcon, Button btnToggleView) {
        if (header != null) {
            // The header keeps the same blue in both modes.
            header.setBackgroundColor(Color.parseColor("#214D95"));
        }

        if (topBar != null) {
            topBar.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (detailsPanel != null) {
            detailsPanel.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvMonitorPage != null) {
            fvMonitorPage.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvRootLayout != null) {
            fvRootLayout.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (tvLiveText != null) {
            // Sets the live text unconditionally, without reading fvLprOnline.
            tvLiveText.setText("Live - LPR Feed Active");
        }

        if (btnTheme != null) {
            btnTheme.setImageResource(fvDarkModeEnabled ? R.drawable.ic_fv_moon : R.drawable.ic_fv_sun);
        }

        if (tvFvLotLane != null) {
            tvFvLotLane.setBackgroundColor(Color.TRANSPARENT);
            tvFvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (fvLotLaneButton != null) {
            fvLotLaneButton.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_lot_lane_button_bg_dark : R.drawable.fv_lot_lane_button_bg);
        }

        if (tvLotLane != null) {
            tvLotLane.setBackgroundColor(Color.TRANSPARENT);
            tvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (fvLotLaneClickTarget != null) {
            fvLotLaneClickTarget.setBackgroundColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams params = fvLotLaneClickTarget.getLayoutParams();
            if (params != null) {
                // The click target is 48dp tall in payment-only mode and 44dp otherwise.
                params.height = dpToPx(isFvPaymentOnlyMode() ? 48 : 44);
                fvLotLaneClickTarget.setLayoutParams(params);
            }
            fvLotLaneClickTarget.setPadding(dpToPx(12), 0, dpToPx(12), 0);
        }

        if (fvLotLaneRow != null) {
            ViewGroup.LayoutParams params = fvLotLaneRow.getLayoutParams();
            // Width is switched to WRAP_CONTENT only in payment-only mode. Outside that mode the
            // width is left as it is and not restored.
            if (params != null && isFvPaymentOnlyMode()) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                fvLotLaneRow.setLayoutParams(params);
            }
            fvLotLaneRow.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_lot_lane_button_bg_dark
                    : R.drawable.fv_lot_lane_button_bg);
            // Payment-only mode adds 6dp of vertical padding. Horizontal padding stays 14dp/18dp
            // in both modes.
            if (isFvPaymentOnlyMode()) {
                fvLotLaneRow.setPadding(dpToPx(14), dpToPx(6), dpToPx(18), dpToPx(6));
            } else {
                fvLotLaneRow.setPadding(dpToPx(14), 0, dpToPx(18), 0);
            }
        }

        if (spaceLayout != null) {
            ViewGroup.LayoutParams params = spaceLayout.getLayoutParams();
            // Same rule as the lot lane row: the width shrinks to WRAP_CONTENT only in
            // payment-only mode and is never widened back here.
            if (params != null && isFvPaymentOnlyMode()) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                spaceLayout.setLayoutParams(params);
            }
            spaceLayout.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_lot_lane_button_bg_dark
                    : R.drawable.fv_lot_lane_button_bg);
            spaceLayout.setPadding(dpToPx(22), dpToPx(6), dpToPx(22), dpToPx(6));
        }

        if (tvPrimaryText != null) {
            tvPrimaryText.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvSecondaryText != null) {
            tvSecondaryText.setTextColor(fvDarkModeEnabled ? Color.parseColor("#8A8A8A") : Color.parseColor("#3F4A57"));
        }

        styleFvShowPaidSwitch(switchFvShowPaidInline);

        if (ivLaneIcon != null) {
            ivLaneIcon.setColorFilter(fvDarkModeEnabled ? Color.parseColor("#D4E0F6") : Color.parseColor("#111111"));
        }

        if (btnToggleView != null) {
            btnToggleView.setBackgroundResource(R.drawable.fv_button_primary);
        }

        if (fvVehicleDetailPanel != null) {
            if (fvDarkModeEnabled) {
                fvVehicleDetailPanel.setBackgroundColor(Color.parseColor("#111111"));
            } else {
                fvVehicleDetailPanel.setBackgroundResource(R.drawable.fv_vehicle_detail_panel_bg);
            }
        }

        if (tvFvVehicleMetaInline != null) {
            tvFvVehicleMetaInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F4F4F4") : Color.parseColor("#111111"));
        }

        if (tvFvDetailVehicleLabel != null) {
            tvFvDetailVehicleLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailColorLabel != null) {
            tvFvDetailColorLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailTimeLabel != null) {
            tvFvDetailTimeLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#BFC7D4") : Color.parseColor("#202020"));
        }

        if (tvFvDetailVehicleValue != null) {
            tvFvDetailVehicleValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvFvDetailColorValue != null) {
            tvFvDetailColorValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (tvFvDetailTimeValue != null) {
            tvFvDetailTimeValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000"));
        }

        if (fvEventLeftPanel != null) {
            fvEventLeftPanel.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#F2F2F2"));
        }

        if (fvEventRightPanel != null) {
            fvEventRightPanel.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#FFFFFF"));
        }

        if (fvEventTotalDueCard != null) {
            fvEventTotalDueCard.setBackgroundResource(fvDarkModeEnabled
                    ? R.drawable.fv_button_secondary_dark
                    : R.drawable.fv_summary_card_bg);
        }

        if (tvFvTotalDueLabel != null) {
            tvFvTotalDueLabel.setTextColor(fvDarkModeEnabled ? Color.parseColor("#ECECEC") : Color.parseColor("#56606B"));
        }

        if (txtAmount != null) {
            txtAmount.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#111111"));
        }

        if (mainLayout != null) {
            mainLayout.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (tabsStrip != null) {
            tabsStrip.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#252A31") : Color.parseColor("#FFFFFF"));
            // Text colors are set before applyFvTabTheme(), so anything that method styles is
            // applied on top of them.
            tabsStrip.setTabTextColors(getFvTabTextColor(false), getFvTabTextColor(true));
            applyFvTabTheme();
        }
        if (viewPager != null) {
            viewPager.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#000000") : Color.parseColor("#FFFFFF"));
        }

        if (fvMonitorListContainer != null) {
            fvMonitorListContainer.setBackgroundResource(getFvMonitorListBackgroundRes());
        }

        if (rvFvMonitor != null) {
            rvFvMonitor.setBackgroundColor(fvDarkModeEnabled
                    ? Color.parseColor("#000000")
                    : Color.parseColor("#F3F4F6"));
        }

        if (tvFvEmptyState != null) {
            tvFvEmptyState.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D8DDE5") : Color.parseColor("#556170"));
        }

        if (fvEventReceiptPanel != null) {
            fvEventReceiptPanel.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#111111") : Color.parseColor("#FFFFFF"));
        }

        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_button_secondary_light);
            btnFvSkipVehicleInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F1F4F8") : Color.parseColor("#4E4E4E"));
        }

        if (tvFvImageLoadingInline != null) {
            // The leading CC is the alpha byte: 0xCC = 204 of 255, about 80% opaque, so the image
            // stays faintly visible behind the loading text.
            tvFvImageLoadingInline.setBackgroundColor(fvDarkModeEnabled ? Color.parseColor("#CC1C1C1C") : Color.parseColor("#CCFFFFFF"));
            tvFvImageLoadingInline.setTextColor(fvDarkModeEnabled ? Color.parseColor("#F1F4F8") : Color.parseColor("#2A2A2A"));
        }

        styleFvMediaFrame(ivFvVehicleMainInline);
        styleFvMediaFrame(ivFvEventVehicleMain);

        // This second color assignment to tvFvLotLane runs after the one above, so these values
        // are the ones left on screen.
        if (tvFvLotLane != null) {
            tvFvLotLane.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (tvLotLaneName != null) {
            tvLotLaneName.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#3A4656"));
        }

        if (tvAvailabilityCount != null) {
            tvAvailabilityCount.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#1E1E1E"));
        }

        if (tvLotCapacity != null) {
            tvLotCapacity.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D8D8D8") : Color.parseColor("#535353"));
        }

        if (tvFvEventPageTitle != null) {
            tvFvEventPageTitle.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#374459"));
        }

        if (tvFvEventLabelVehicle != null) {
            tvFvEventLabelVehicle.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventLabelColor != null) {
            tvFvEventLabelColor.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventLabelTime != null) {
            tvFvEventLabelTime.setTextColor(fvDarkModeEnabled ? Color.parseColor("#D0D0D0") : Color.parseColor("#4F5E70"));
        }

        if (tvFvEventVehicleValue != null) {
            tvFvEventVehicleValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        if (tvFvEventColorValue != null) {
            tvFvEventColorValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        if (tvFvEventTimeValue != null) {
            tvFvEventTimeValue.setTextColor(fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#334455"));
        }

        // The field is declared as View. Text color is applied only when the bound view is a
        // TextView, a type Button also extends; any other view gets no text color.
        if (btnFvHeaderBackToMonitor instanceof TextView) {
            ((TextView) btnFvHeaderBackToMonitor).setTextColor(
                    fvDarkModeEnabled ? Color.parseColor("#FFFFFF") : Color.parseColor("#4A4A4A")
            );
        }

        // The static copy is written only after every view has been themed. Because it is
        // volatile, other threads reading it see the mode this instance last applied.
        FV_EVENT_DARK_MODE = fvDarkModeEnabled;

        // The adapter gets the flag after the static mirror is written and before the summary
        // panel is themed.
        if (fvVehicleAdapter != null) {
            fvVehicleAdapter.setDarkModeEnabled(fvDarkModeEnabled);
        }

        applySummaryPanelTheme();
        // Passes true both when no monitor page is bound and when it is visible. A missing monitor
        // page is therefore treated the same as showing it.
        applyEventVehiclePanelVisibility(fvMonitorPage == null || fvMonitorPage.getVisibility() == View.VISIBLE);
    }

    /**
     * The three cases are exclusive. Payment-only mode hides both the panel and the back button. A
     * details prompt shows the panel only. Otherwise the panel and the back-to-monitor button swap
     * on fvProcessingUnseenVehicle.
     */
    private void applyEventVehiclePanelVisibility(boolean showDetailsPrompt) {
        if (fvEventLeftPanel == null) {
            return;
        }

        if (isFvPaymentOnlyMode()) {
            fvEventLeftPanel.setVisibility(View.GONE);
            if (btnFvHeaderBackToMonitor != null) {
                btnFvHeaderBackToMonitor.setVisibility(View.GONE);
            }
            return;
        }

        if (showDetailsPrompt) {
            fvEventLeftPanel.setVisibility(View.VISIBLE);
            if (btnFvHeaderBackToMonitor != null) {
                btnFvHeaderBackToMonitor.setVisibility(View.GONE);
            }
            return;
        }

        fvEventLeftPanel.setVisibility(fvProcessingUnseenVehicle ? View.GONE : View.VISIBLE);
        if (btnFvHeaderBackToMonitor != null) {
            btnFvHeaderBackToMonitor.setVisibility(fvProcessingUnseenVehicle ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshFvEventTabTheme() {
        if (adapter == null || viewPager == null) {
            return;
        }
        // instantiateItem hands back the fragment at that position, creating it if needed. Any
        // failure is swallowed so a theming problem cannot break the screen.
        try {
            if (SALES_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, SALES_POS);
                if (f instanceof FragmentSales) {
                    ((FragmentSales) f).applyFvTheme();
                }
            }
            if (VALIDATION_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, VALIDATION_POS);
                if (f instanceof FragmentMultipleValidation) {
                    ((FragmentMultipleValidation) f).applyFvTheme();
                } else if (f instanceof FragmentValidation) {
                    ((FragmentValidation) f).applyFvTheme();
                }
            }
            if (VIP_POS >= 0) {
                Fragment f = (Fragment) adapter.instantiateItem(viewPager, VIP_POS);
                if (f instanceof FragmentVIP) {
                    ((FragmentVIP) f).applyFvTheme();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Swaps each tab's label for a custom TextView, then forces equal-width tabs. Each call adds
     * one more tab-selection listener.
     */
    private void applyTabletTabSizing() {
        if (tabsStrip == null) {
            return;
        }

        for (int i = 0; i < tabsStrip.getTabCount(); i++) {
            TabLayout.Tab tab = tabsStrip.getTabAt(i);
            if (tab != null) {
                TextView tv = new TextView(getContext());
                tv.setText(tab.getText());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(20f);
                tv.setTypeface(null, android.graphics.Typeface.BOLD);
                tv.setTextColor(getFvTabTextColor(i == tabsStrip.getSelectedTabPosition()));
                tv.setBackgroundColor(getFvTabBackgroundColor(i == tabsStrip.getSelectedTabPosition()));

                int hp = dpToPx(12);
                int vp = dpToPx(6);
                tv.setPadding(hp, vp, hp, vp);
                tab.setCustomView(tv);
            }
        }

        // Child 0 is the TabLayout's strip of tab views. Width 0 with weight 1 splits the row
        // evenly, and margins, padding and minimum width are cleared so nothing skews the split.
        View slidingStrip = tabsStrip.getChildAt(0);
        if (slidingStrip instanceof LinearLayout) {
            LinearLayout tabsContainer = (LinearLayout) slidingStrip;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View tabView = tabsContainer.getChildAt(i);
                // Assumes every tab view carries margin layout params.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
                lp.width = 0;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (lp instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) lp).weight = 1f;
                }
                lp.rightMargin = 0;
                tabView.setLayoutParams(lp);
                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                tabView.setBackgroundColor(getFvTabBackgroundColor(i == tabsStrip.getSelectedTabPosition()));

                if (tabView instanceof ViewGroup) {
                    ViewGroup vg = (ViewGroup) tabView;
                    for (int j = 0; j < vg.getChildCount(); j++) {
                        View child = vg.getChildAt(j);
                        ViewGroup.LayoutParams clp = child.getLayoutParams();
                        if (clp != null) {
                            clp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            child.setLayoutParams(clp);
                        }
                    }
                }
            }
        }

        // A reselect counts as selected. Each event repaints every tab because select and unselect
        // fire separately and either one alone would leave a stale colour.
        tabsStrip.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabletTabText(tab, true);
                applyFvTabTheme();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabletTabText(tab, false);
                applyFvTabTheme();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                updateTabletTabText(tab, true);
                applyFvTabTheme();
            }
        });
        applyFvTabTheme();
    }

    private void updateTabletTabText(TabLayout.Tab tab, boolean selected) {
        if (tab == null || !(tab.getCustomView() instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) tab.getCustomView();
        tv.setTextColor(getFvTabTextColor(selected));
        tv.setBackgroundColor(getFvTabBackgroundColor(selected));
        // Unselected tabs are slightly dimmed on top of their colour change.
        tv.setAlpha(selected ? 1f : 0.92f);
    }

    private void applyFvTabTheme() {
        if (tabsStrip == null) {
            return;
        }
        int selected = tabsStrip.getSelectedTabPosition();
        for (int i = 0; i < tabsStrip.getTabCount(); i++) {
            updateTabletTabText(tabsStrip.getTabAt(i), i == selected);
        }
        View slidingStrip = tabsStrip.getChildAt(0);
        if (slidingStrip instanceof LinearLayout) {
            LinearLayout tabsContainer = (LinearLayout) slidingStrip;
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                View tabView = tabsContainer.getChildAt(i);
                tabView.setBackgroundColor(getFvTabBackgroundColor(i == selected));
            }
        }
    }

    private int getFvTabTextColor(boolean selected) {
        if (fvDarkModeEnabled) {
            return Color.parseColor(selected ? "#FFFFFF" : "#C9CED6");
        }
        return Color.parseColor(selected ? "#1F4B96" : "#111111");
    }

    private int getFvTabBackgroundColor(boolean selected) {
        if (fvDarkModeEnabled) {
            return Color.parseColor(selected ? "#4A4F57" : "#2B3037");
        }
        // In light mode the tab has no fill of its own, so the strip's background shows through.
        return Color.TRANSPARENT;
    }

    /**
     * For example, at density 2.0, 12 dp becomes 24 px; at 1.5, 6 dp becomes 9 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    /**
     * Stops any earlier loop first so only one runnable drives the dot. When online, the dot turns
     * solid green and the loop ends without rescheduling; it only restarts through another call.
     * When offline, it toggles between full and 0.25 alpha every 550 ms, a full blink of 1100 ms.
     */
    private void startFvStatusBlinking(View statusCircle) {
        stopFvStatusBlinking();
        if (statusCircle == null) {
            return;
        }
        fvUiHandler = new Handler();
        fvStatusBlinkRunnable = new Runnable() {
            private boolean visible = true;

            @Override
            public void run() {
                if (fvLprOnline) {
                    statusCircle.setBackgroundResource(R.drawable.fv_status_dot_green);
                    statusCircle.setAlpha(1f);
                } else {
                    statusCircle.setBackgroundResource(R.drawable.fv_status_dot_red);
                    statusCircle.setAlpha(visible ? 1f : 0.25f);
                    visible = !visible;
                    // The handler is null after stopFvStatusBlinking, so a tick already running
                    // does not repost itself.
                    if (fvUiHandler != null) {
                        fvUiHandler.postDelayed(this, 550);
                    }
                }
            }
        };
        fvUiHandler.post(fvStatusBlinkRunnable);
    }

    private void stopFvStatusBlinking() {
        if (fvUiHandler != null && fvStatusBlinkRunnable != null) {
            fvUiHandler.removeCallbacks(fvStatusBlinkRunnable);
        }
        fvStatusBlinkRunnable = null;
        fvUiHandler = null;
    }

    private void syncFlashVisionChrome() {
        if (callBack == null || rvFvMonitor == null) {
            return;
        }

        // The flag makes hideTitleBar(true) run at most once while the monitor is shown.
        if (isFlashVisionEnabled() && !fvTitleBarHiddenForMonitor) {
            callBack.hideTitleBar(true);
            fvTitleBarHiddenForMonitor = true;
        }
    }

    private void hideScanKeyboard() {
        if (getActivity() == null) {
            return;
        }

        // Both the window mode and the field's own flag are set so focusing the scan field never
        // raises the keyboard, while typed or scanned input still reaches it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        if (etScan != null) {
            etScan.setShowSoftInputOnFocus(false);
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(etScan.getWindowToken(), 0);
            }
        }
    }


    /**
     * Haptic feedback plays even when unpaid notifications are off; only the tone is dropped. The
     * tone is also gated by fvSoundAlertsEnabled inside playFvTone.
     */
    private void playUnpaidArrivalAlert() {
        if (!fvUnpaidNotificationsEnabled) {
            playFvHaptic(250);
            return;
        }
        playFvTone(FV_TONE_DOUBLE_BEEP, 400);
        playFvHaptic(250);
    }

    /**
     * Same rule as the unpaid alert, with a shorter tone and vibration.
     */
    private void playPaidDetectionAlert() {
        if (!fvPaidNotificationsEnabled) {
            playFvHaptic(120);
            return;
        }
        playFvTone(FV_TONE_ALTERNATING, 180);
        playFvHaptic(120);
    }

    private void playFvTone(int toneType, int durationMs) {
        if (!fvSoundAlertsEnabled) {
            return;
        }

        if (fvToneGenerator == null) {
            // Created on first use and reused, at volume 80 of ToneGenerator's 0–100 range.
            fvToneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        }
        fvToneGenerator.startTone(toneType, durationMs);
    }

    private void playFvHaptic(long durationMs) {
        // weakCtx is dereferenced here, so it must be assigned before any alert plays. If the
        // context has been collected, no vibration is made.
        if (!fvHapticAlertsEnabled || weakCtx.get() == null) {
            return;
        }

        try {
            Vibrator vibrator = (Vibrator) weakCtx.get().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(durationMs);
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Keeps the list ordered oldest detection first. Collections.sort is stable, so equal
     * timestamps keep their arrival order. Only new, unpaid vehicles raise an alert.
     */
    private void addVehicleToMonitor(FvVehicleUiModel vehicle, boolean isNewEvent) {
        fvAllVehicles.add(vehicle);
        Collections.sort(fvAllVehicles, (a, b) ->
                Long.compare(a.getDetectedAtEpochMs(), b.getDetectedAtEpochMs()));

        if (isNewEvent && !vehicle.isPaid()) {
            playUnpaidArrivalAlert();
        }
    }

    private void skipFvVehicle(FvVehicleUiModel vehicle) {
        // When skipping is disallowed, the vehicle stays listed and only its action buttons are
        // refreshed.
        if (!isVisionSkipAllowed()) {
            updateFvDetailActionButtons(vehicle);
            Utils.addActivityLog("fv skip ignored because VisionAllowSkip is disabled", "FV_DIAG");
            return;
        }
        removeFvVehicleFromMonitor(vehicle, true);
    }

    private void removeFvVehicleFromMonitor(FvVehicleUiModel vehicle, boolean skipped) {
        // Acts on the list's own instance with the same encounter id when one is found, so the
        // flags and the removal hit the monitored object rather than a copy.
        FvVehicleUiModel visibleVehicle = findVisibleFvVehicle(vehicle.getEncounterId());
        FvVehicleUiModel monitorVehicle = visibleVehicle == null ? vehicle : visibleVehicle;

        monitorVehicle.setSkipped(skipped);
        monitorVehicle.setProcessed(true);
        // Only skips are reported to the server here; a plain removal just marks the vehicle
        // processed.
        if (skipped) {
            publishFvServerStatus(monitorVehicle, "Skipped", "skip");
        }
        fvAllVehicles.remove(monitorVehicle);

        // Selection and detail are cleared and the panel is marked dismissed before re-rendering,
        // so the list never points at a vehicle that is gone.
        fvSelectedVehicle = null;
        fvDetailVehicle = null;
        fvDetailPanelDismissed = true;
        Utils.addActivityLog("fv vehicle removed: encounter=" + monitorVehicle.getEncounterId()
                + ", plate=" + monitorVehicle.getPlate()
                + ", skipped=" + skipped
                + ", paid=" + monitorVehicle.isPaid(), "FV_DIAG");
        renderVehicleMonitorList();
    }

    private void bindVehicleMonitorDetails(FvVehicleUiModel vehicle) {
        // When any of these three views is missing nothing changes, not even fvDetailVehicle, so
        // the current selection survives until the views exist.
        if (tvFvDetailBadgeInline == null || tvFvVehicleMetaInline == null || fvVehicleDetailPanel == null) return;

        // A null vehicle clears the selection, hides the panel and hides both action buttons.
        if (vehicle == null) {
            fvDetailVehicle = null;
            fvVehicleDetailPanel.setVisibility(View.GONE);
            updateFvDetailActionButtons(null);
            return;
        }

        fvDetailVehicle = vehicle;
        fvVehicleDetailPanel.setVisibility(View.VISIBLE);
        Log.d("FV_MONITOR", "bind monitor encounter=" + vehicle.getEncounterId()
                + " mainUrl=" + vehicle.getMainImageUrl()
                + " plateUrl=" + vehicle.getPlateImageUrl()
                + " mainBitmap=" + (vehicle.getMainImageBitmap() != null)
                + " plateBitmap=" + (vehicle.getPlateImageBitmap() != null));
        if (vehicle.isPaid()) {
            tvFvDetailBadgeInline.setText(R.string.fv_status_paid);
            tvFvDetailBadgeInline.setBackgroundResource(R.drawable.fv_detail_status_paid_bg);
        } else {
            tvFvDetailBadgeInline.setText(R.string.fv_status_unpaid);
            tvFvDetailBadgeInline.setBackgroundResource(R.drawable.fv_detail_status_unpaid_bg);
        }

        String meta = getString(R.string.fv_detail_meta_template,
                getDisplayVehicleColor(vehicle.getColor()),
                getDisplayVehicleField(vehicle.getMake()),
                getDisplayVehicleField(vehicle.getModel()),
                vehicle.getDetectedAt());
        tvFvVehicleMetaInline.setText(meta);
        if (tvFvDetailVehicleValue != null) {
            tvFvDetailVehicleValue.setText(getDisplayVehicleName(vehicle));
        }
        if (tvFvDetailColorValue != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            tvFvDetailColorValue.setText(colorText);
            tvFvDetailColorValue.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (tvFvDetailTimeValue != null) {
            tvFvDetailTimeValue.setText(vehicle.getDetectedAt());
        }
        updateFvDetailActionButtons(vehicle);
        if (viewFvDetailColorSwatch != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            viewFvDetailColorSwatch.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
            if (!colorText.isEmpty()) {
                viewFvDetailColorSwatch.setBackgroundColor(resolveVehicleColor(colorText));
            }
        }
        // The loading-state updates run after the inline binds so the visibility they choose is
        // the last one applied to the inline images.
        bindFvBitmap(ivFvVehicleMainInline, vehicle.getMainImageBitmap(), vehicle.getMainImageUrl(), 0);
        bindFvBitmap(ivFvVehiclePlateInline, vehicle.getPlateImageBitmap(), vehicle.getPlateImageUrl(), 0);
        updateFvMonitorImageLoadingState(vehicle);
        updateFvEventImageLoadingState(vehicle);

        bindFvBitmap(ivFvEventVehicleMain, vehicle.getMainImageBitmap(), vehicle.getMainImageUrl(), 0);
        bindFvBitmap(ivFvEventVehiclePlate, vehicle.getPlateImageBitmap(), vehicle.getPlateImageUrl(), 0);
        if (tvFvEventVehicleStatus != null) {
            // Locale.US keeps the upper-casing of the status text the same on every device locale.
            tvFvEventVehicleStatus.setText(vehicle.isPaid() ? getString(R.string.fv_status_paid).toUpperCase(Locale.US) : getString(R.string.fv_status_unpaid).toUpperCase(Locale.US));
            tvFvEventVehicleStatus.setBackgroundResource(vehicle.isPaid() ? R.drawable.fv_detail_status_paid_bg : R.drawable.fv_detail_status_unpaid_bg);
        }
        maybeAdvancePaidVehicle();
        if (tvFvEventVehicleValue != null) {
            tvFvEventVehicleValue.setText(getDisplayVehicleName(vehicle));
        }
        if (tvFvEventColorValue != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            tvFvEventColorValue.setText(colorText);
            tvFvEventColorValue.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (tvFvEventTimeValue != null) {
            tvFvEventTimeValue.setText(vehicle.getDetectedAt());
        }
        if (viewFvEventColorSwatch != null) {
            String colorText = getDisplayVehicleColor(vehicle.getColor());
            viewFvEventColorSwatch.setVisibility(colorText.isEmpty() ? View.GONE : View.VISIBLE);
            if (!colorText.isEmpty()) {
                viewFvEventColorSwatch.setBackgroundColor(resolveVehicleColor(colorText));
            }
        }
    }

    private String getDisplayVehicleName(FvVehicleUiModel vehicle) {
        String make = getDisplayVehicleField(vehicle.getMake());
        String model = getDisplayVehicleField(vehicle.getModel());
        // "FORD" and "F150" give "FORD F150"; if either part is empty the other is returned alone,
        // and both empty give "".
        if (make.isEmpty()) {
            return model;
        }
        return model.isEmpty() ? make : (make + " " + model);
    }

    private String getDisplayVehicleColor(String color) {
        return getDisplayVehicleField(color);
    }

    private String getDisplayVehicleField(String value) {
        if (value == null) {
            return "";
        }
        String trimmed = value.trim();
        // "NA" in any case is treated like a missing value; for example "  ford " becomes "FORD"
        // and " na " becomes "".
        if (trimmed.isEmpty() || "NA".equalsIgnoreCase(trimmed)) {
            return "";
        }
        return trimmed.toUpperCase(Locale.US);
    }

    private void updateFvDetailActionButtons(FvVehicleUiModel vehicle) {
        // In monitor-only mode both buttons stay hidden whatever the vehicle's paid state.
        if (isFvMonitorOnlyMode()) {
            if (btnFvProcessVehicleInline != null) {
                btnFvProcessVehicleInline.setVisibility(View.GONE);
            }
            if (btnFvSkipVehicleInline != null) {
                btnFvSkipVehicleInline.setVisibility(View.GONE);
            }
            return;
        }
        // Process and skip appear only for an unpaid vehicle, and skip additionally needs the skip
        // setting.
        int buttonsVisibility = vehicle == null || vehicle.isPaid() ? View.GONE : View.VISIBLE;
        if (btnFvProcessVehicleInline != null) {
            btnFvProcessVehicleInline.setVisibility(buttonsVisibility);
        }
        if (btnFvSkipVehicleInline != null) {
            btnFvSkipVehicleInline.setVisibility(buttonsVisibility == View.VISIBLE && isVisionSkipAllowed()
                    ? View.VISIBLE : View.GONE);
        }
    }

    private boolean isVisionSkipAllowed() {
        String value = DBManager.getInstance().getSettingsValue(Constants.VISION_ALLOW_SKIP);
        if (!Utils.checkStringNotEmpty(value)) {
            // A missing or empty setting allows skipping; otherwise only "1" or "true" in any case
            // allows it, so "0" or any other text turns the skip button off.
            return true;
        }
        return "1".equalsIgnoreCase(value) || Boolean.parseBoolean(value);
    }

    private void bindFvBitmap(ImageView imageView, Bitmap bitmap, String imageUrl, int placeholderRes) {
        if (imageView == null) return;
        // Without a bitmap the view is handed to loadFvImage with the URL and nothing below runs.
        if (bitmap == null) {
            loadFvImage(imageView, imageUrl, placeholderRes);
            return;
        }
        imageView.setTag(imageUrl);
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.VISIBLE);
        // A ready main bitmap hides the event spinner straight away.
        if (imageView == ivFvEventVehicleMain && progressFvEventImageLoading != null) {
            progressFvEventImageLoading.setVisibility(View.GONE);
        }
    }

    /**
     * The vehicle must be non-null. The message follows a fixed order: no URL at all, then a
     * failed load, then still loading.
     */
    private void updateFvMonitorImageLoadingState(FvVehicleUiModel vehicle) {
        if (tvFvImageLoadingInline == null) return;

        boolean hasImage = hasFvMonitorImage(vehicle);
        if (hasImage) {
            tvFvImageLoadingInline.setVisibility(View.GONE);
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            if (ivFvVehicleMainInline != null) {
                ivFvVehicleMainInline.setVisibility(View.VISIBLE);
            }
            if (ivFvVehiclePlateInline != null) {
                // INVISIBLE rather than GONE keeps the plate's space in the layout when only the
                // main image is ready.
                ivFvVehiclePlateInline.setVisibility(vehicle.getPlateImageBitmap() != null ? View.VISIBLE : View.INVISIBLE);
            }
            return;
        }

        if (ivFvVehicleMainInline != null) {
            ivFvVehicleMainInline.setVisibility(View.INVISIBLE);
        }
        if (ivFvVehiclePlateInline != null) {
            ivFvVehiclePlateInline.setVisibility(View.INVISIBLE);
        }
        tvFvImageLoadingInline.setVisibility(View.VISIBLE);

        if (!Utils.checkStringNotEmpty(vehicle.getMainImageUrl())
                && !Utils.checkStringNotEmpty(vehicle.getPlateImageUrl())) {
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            tvFvImageLoadingInline.setText("Image unavailable");
            return;
        }

        if (vehicle.isImageLoadFailed()) {
            if (progressFvImageLoadingInline != null) {
                progressFvImageLoadingInline.setVisibility(View.GONE);
            }
            tvFvImageLoadingInline.setText("Could not load image");
            Log.w("FV_MONITOR", "bind monitor failed image: encounter=" + vehicle.getEncounterId());
            return;
        }

        if (progressFvImageLoadingInline != null) {
            progressFvImageLoadingInline.setVisibility(View.VISIBLE);
        }
        tvFvImageLoadingInline.setText("Loading image…");
        Log.d("FV_MONITOR", "bind monitor waiting for image: encounter=" + vehicle.getEncounterId()
                + ", attempt=" + vehicle.getImageLoadAttempt());
    }

    private void updateFvEventImageLoadingState(FvVehicleUiModel vehicle) {
        if (progressFvEventImageLoading == null) return;

        // The spinner depends only on the main image; the plate image has no effect on it.
        boolean showLoading = vehicle.getMainImageBitmap() == null
                && Utils.checkStringNotEmpty(vehicle.getMainImageUrl())
                && !vehicle.isImageLoadFailed();
        progressFvEventImageLoading.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    private int resolveVehicleColor(String colorText) {
        if (colorText == null) {
            return Color.parseColor("#1B56B2");
        }
        // The display text arrives upper-cased, so it is lowered before matching; unknown names,
        // blue and null all share one fallback color.
        switch (colorText.toLowerCase(Locale.US)) {
            case "red":
                return Color.parseColor("#C32222");
            case "white":
                return Color.parseColor("#DADADA");
            case "black":
                return Color.parseColor("#222222");
            case "silver":
            case "gray":
                return Color.parseColor("#9AA1AE");
            case "blue":
            default:
                return Color.parseColor("#1B56B2");
        }
    }

    private void applySummaryPanelTheme() {
        // Labels, primary amounts and the total share one color pair, while the tax label,
        // subtotal and tax amount share a second pair.
        if (tvFvSummaryPrimaryLabel != null) {
            tvFvSummaryPrimaryLabel.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (tvFvSummaryPrimaryAmount != null) {
            tvFvSummaryPrimaryAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (tvFvSummaryTaxLabel != null) {
            tvFvSummaryTaxLabel.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummarySubtotalAmount != null) {
            tvFvSummarySubtotalAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummaryTaxAmount != null) {
            tvFvSummaryTaxAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#D6DBE4" : "#5A6473"));
        }
        if (tvFvSummaryTotalAmount != null) {
            tvFvSummaryTotalAmount.setTextColor(Color.parseColor(fvDarkModeEnabled ? "#F1F4F8" : "#4B5564"));
        }
        if (fvEventTotalDueCard != null) {
            fvEventTotalDueCard.setBackgroundResource(fvDarkModeEnabled ? R.drawable.fv_button_secondary_dark : R.drawable.fv_summary_card_bg);
        }
    }

    private void updateTabletSummaryPanel(EventTransaction transaction) {
        // Only this view is checked; the other five summary views are dereferenced below and are
        // expected to be bound whenever this one is.
        if (tvFvSummaryPrimaryLabel == null) {
            return;
        }
        if (transaction == null) {
            return;
        }

        PrintReceipt printReceipt = new PrintReceipt();
        List feeReport = printReceipt.getFeeReportRows(transaction);
        List<String> labels = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        boolean hasGrossCharge = false;
        String subtotal = null;
        String taxLabel = null;
        String taxAmount = null;
        String totalAmount = null;
        if (feeReport != null) {
            // Rows are read as LinkedHashMap keyed by the localized print_description and
            // print_amount strings, so a row of any other type fails the cast here and the lookups
            // depend on the current locale's resources.
            for (LinkedHashMap row : (List<LinkedHashMap>) feeReport) {
                String description = (String) row.get(Utils.getString(R.string.print_description));
                String amount = (String) row.get(Utils.getString(R.string.print_amount));
                // Rows with neither a description nor an amount are skipped, so they add no blank
                // line to the joined list.
                if (TextUtils.isEmpty(description) && TextUtils.isEmpty(amount)) {
                    continue;
                }
                if (Utils.getString(R.string.gross_charge).equals(description)) {
                    // Line items after the gross charge row are not listed separately
                    hasGrossCharge = true;
                } else if (Utils.getString(R.string.amount).equals(description)
                        || Utils.getString(R.string.taxable_subtotal).equals(description)) {
                    // The amount and taxable subtotal rows both feed the subtotal; when both
                    // appear, whichever comes later in the report wins.
                    subtotal = normalizeReceiptAmount(amount);
                } else if (description != null && description.startsWith(Utils.getString(R.string.tax))) {
                    taxLabel = description;
                    taxAmount = normalizeReceiptAmount(amount);
                } else if (Utils.getString(R.string.TOTAL_CHARGES).equals(description)) {
                    totalAmount = normalizeReceiptAmount(amount);
                } else if (!Utils.getString(R.string.balance_due).equals(description)
                        && !Utils.getString(R.string.change_due).equals(description)) {
                    if (!hasGrossCharge) {
                        labels.add(description);
                        amounts.add(normalizeReceiptAmount(amount));
                    }
                }
            }
        }

        // When no item rows were collected, one "Parking Fee" line is shown using the rate amount
        // if it is positive, otherwise the validation amount; a rate of 0 with a validation amount
        // of 5 shows the 5.
        if (labels.isEmpty()) {
            double fallbackAmount = transaction.getRateAmount() > 0 ? transaction.getRateAmount()
                    : transaction.getValidationAmount();
            labels.add("Parking Fee");
            amounts.add(Utils.getString(R.string.amount_dollar, Utils.formatDecimal(fallbackAmount)));
        }
        // The total falls back first to the amount view's text and then to zero, so the total view
        // is never left blank.
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = normalizeReceiptAmount(txtAmount == null ? "" : txtAmount.getText().toString());
        }
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = Utils.getString(R.string.amount_dollar, "0.00");
        }
        // With no subtotal row the subtotal mirrors the total, which matches a receipt with no
        // tax.
        if (TextUtils.isEmpty(subtotal)) {
            subtotal = totalAmount;
        }
        if (TextUtils.isEmpty(taxLabel)) {
            taxLabel = getFvSummaryTaxLabel();
        }
        if (TextUtils.isEmpty(taxAmount)) {
            taxAmount = Utils.getString(R.string.amount_dollar, "0.00");
        }

        Log.d(TAG, "fv summary render: labels=" + TextUtils.join(" | ", labels)
                + ", amounts=" + TextUtils.join(" | ", amounts)
                + ", subtotal=" + subtotal
                + ", tax=" + taxAmount
                + ", total=" + totalAmount);

        tvFvSummaryPrimaryLabel.setText(TextUtils.join("\n", labels));
        tvFvSummaryPrimaryAmount.setText(TextUtils.join("\n", amounts));
        tvFvSummaryTaxLabel.setText(taxLabel);
        tvFvSummarySubtotalAmount.setText(subtotal);
        tvFvSummaryTaxAmount.setText(taxAmount);
        tvFvSummaryTotalAmount.setText(totalAmount);

        Log.d(TAG, "fv summary applied: labelView=" + tvFvSummaryPrimaryLabel.getText()
                + ", amountView=" + tvFvSummaryPrimaryAmount.getText());
    }

    private String getFvSummaryTaxLabel() {
        String taxRate = DBManager.getInstance().getSettingsValue("TaxRate");
        if (!TextUtils.isEmpty(taxRate)) {
            return Utils.getString(R.string.tax) + " (" + taxRate + "%)";
        }
        return Utils.getString(R.string.tax);
    }

    /**
     * For example, "$ 12.50" becomes "$12.50"; null gives "".
     */
    private String normalizeReceiptAmount(String amount) {
        if (amount == null) {
            return "";
        }
        return amount.replace("$ ", "$").trim();
    }

    /**
     * Initials come from the logged-in user's first and last names, for example "Ann" and "Lee"
     * give "AL". Otherwise they are the first two characters of fallbackName, or the whole name if
     * it is one character.
     */
    private String getFvUserInitials(String fallbackName) {
        LoginResponse loginResponse = Utils.getLoginDetails();
        if (loginResponse != null && loginResponse.getZipUser() != null && !loginResponse.getZipUser().isEmpty()
                && loginResponse.getZipUser().get(0) != null) {
            ZipUser user = loginResponse.getZipUser().get(0);
            String first = getInitial(user.getZipuser_fname());
            String last = getInitial(user.getZipuser_lname());
            if (!TextUtils.isEmpty(first + last)) {
                return (first + last).toUpperCase(Locale.US);
            }
        }

        if (TextUtils.isEmpty(fallbackName)) {
            return "";
        }
        if (fallbackName.length() >= 2) {
            return fallbackName.substring(0, 2).toUpperCase(Locale.US);
        }
        return fallbackName.toUpperCase(Locale.US);
    }

    private String getInitial(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        // Trimming makes whitespace-only names yield no initial.
        String trimmed = value.trim();
        if (trimmed.isEmpty()) {
            return "";
        }
        return trimmed.substring(0, 1);
    }

    /**
     * Focus is not restored while pass scanning is disabled after a balance warning. Focusing the
     * scan field does not raise the soft keyboard.
     */
    private void setEtScanFocus() {
        if (passScanDisabledAfterBalanceWarning) {
            return;
        }
        etScan.setText("");
        etScan.requestFocus();
        etScan.setShowSoftInputOnFocus(false);

    }

    private void showWalletNfcScreen() {
        // The wallet screen opens only with TM pass validation and SafeTix both on and the
        // activity still running.
        if (!reservationController.isTmPassValidationEnabled()
                || !isTicketmasterSafeTixEnabled()
                || Utils.isActivityFinishing(getActivity())) {
            return;
        }
        // If the screen is already open, start another read instead of building a second dialog.
        if (walletNfcDialog != null && walletNfcDialog.isShowing()) {
            triggerWalletNfcRead();
            return;
        }

        walletNfcDialog = new Dialog(getActivity(), android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        walletNfcDialog.setContentView(R.layout.dialog_wallet_nfc);
        walletNfcDialog.setCancelable(true);
        walletNfcDialog.setCanceledOnTouchOutside(false);

        View retryButton = walletNfcDialog.findViewById(R.id.btn_wallet_retry);
        retryButton.setOnClickListener(v -> triggerWalletNfcRead());

        View closeButton = walletNfcDialog.findViewById(R.id.btn_wallet_close);
        closeButton.setOnClickListener(v -> closeWalletNfcScreen());

        // Dismissing by back, close or after a token arrives always ends the in-progress state.
        walletNfcDialog.setOnDismissListener(dialog -> {
            walletNfcInProgress = false;
            Utils.addActivityLog("wallet screen dismissed", "WALLET_DIAG");
        });
        walletNfcDialog.show();
        walletNfcInProgress = true;
        Utils.addActivityLog("wallet screen opened", "WALLET_DIAG");
        triggerWalletNfcRead();
    }

    private void triggerWalletNfcRead() {
        walletNfcInProgress = true;
        Utils.addActivityLog("wallet read requested from wallet screen", "WALLET_DIAG");
        DeviceManager.getInstance().walletNfcScan();
    }

    private void closeWalletNfcScreen() {
        if (walletNfcDialog != null && walletNfcDialog.isShowing()) {
            walletNfcDialog.dismiss();
        }
    }

    private void setWalletButtonVisibility() {
        // The wallet tap card appears only when all four checks pass. It is never hidden again
        // here.
        if (reservationController.isTmPassValidationEnabled()
                && isTicketmasterSafeTixEnabled()
                && cvWallet != null
                && DeviceManager.getInstance().supportsWalletNfc()) {
            cvWallet.setVisibility(View.VISIBLE);
            Utils.addActivityLog("wallet tap button visible", "WALLET_DIAG");
        }
    }

    private boolean isTicketmasterSafeTixEnabled() {
        String value = DBManager.getInstance().getSettingsValue(Constants.TM_SAFE_TIX_ENABLED);
        // The setting counts as on for "1" or "true" in any letter case.
        return "1".equalsIgnoreCase(value) || "TRUE".equalsIgnoreCase(value);
    }

    private void processPendingWalletToken() {
        String walletToken = Utils.getPrefData("WALLET_PENDING_TOKEN");
        if (!Utils.checkStringNotEmpty(walletToken)) {
            return;
        }
        // The pending token is cleared before use so each stored token is processed once.
        Utils.setPrefData("WALLET_PENDING_TOKEN", "");
        // Tokens longer than 8 characters log only their first and last 4, for example
        // "ABCDEFGHIJKL" logs as "ABCD...IJKL". Shorter tokens log as "****".
        String maskedToken = walletToken.length() > 8 ? walletToken.substring(0, 4) + "..." + walletToken.substring(walletToken.length() - 4) : "****";
        Utils.addActivityLog("processing pending wallet token: token=" + maskedToken + ", length=" + walletToken.length(), "WALLET_DIAG");
        closeWalletNfcScreen();
        // The flag is set before the permit lookup so the result is handled as a wallet
        // validation.
        walletTokenValidationActive = true;
        getPermitResult(new PermitResponse(walletToken, Utils.getString(R.string.scan_enter)));
        setEtScanFocus();
    }

    private void setCashView(View view) {
        btCash = view.findViewById(R.id.btnCash);
        cashSlider = view.findViewById(R.id.cashSlider);
        setPrimaryActionTextSize(btCash);
        boolean useSlideToCash = isCashSliderEnabledForUi("setCashView");
        Log.d(TAG, "setCashView: btnCashFound=" + (btCash != null) + ", cashSliderFound=" + (cashSlider != null));
        // The plain cash button and the slide-to-cash control are mutually exclusive; only one is
        // visible.
        if (!useSlideToCash) {
            btCash.setVisibility(View.VISIBLE);
            btCash.setText("CASH");
            cashSlider.setVisibility(View.GONE);
            btCash.setOnClickListener(onClickListener);
            logCashButtonState("setCashView-disabled");
            return;
        }
        btCash.setVisibility(View.GONE);
        cashSlider.setVisibility(View.VISIBLE);
        logCashButtonState("setCashView-enabled");
        cashSlider.setOnFinishListener(new OnFinishListener() {
            @Override
            public void onFinish() {
                resetTryAgain();
                Utils.addTransactionLog("onclick: Cash button clicked", TAG);
                startCashTransaction();
                // The slider is reset after starting the transaction so it can be slid again.
                cashSlider.reset();
            }
        });
    }

    private void startCashTransaction() {
        showLicenceDialog("SaveTransactionReservation");
        // The VIP list and VIP validation are reset only when a VIP was selected.
        if (validation.getVIPId() > 0) {
            ((FragmentVIP) adapter.instantiateItem(viewPager, VIP_POS))
                    .refreshVipList(1);
            validation.clearVipValidation();
        }
    }

    /**
     * Credit is hidden when the payment device is ICMP with no device identifier, or ADYEN with no
     * paired device. Any other setting shows it.
     */
    private void setCreditButtonVisibility() {
        String value = DBManager.getInstance().getSettingsValue("MPOSPaymentDevice");
        if ("ICMP".equalsIgnoreCase(value)
                && PreferenceManager.getDeviceIdentifier() == null) {
            cvCredit.setVisibility(View.GONE);
        } else if ("ADYEN".equalsIgnoreCase(value)
                && PreferenceManager.getAdyenDevice() == null) {
            cvCredit.setVisibility(View.GONE);
        } else {
            cvCredit.setVisibility(View.VISIBLE);
        }
    }

    private void setkeyBoardListner(View rootView) {

        SoftKeyBoardListnerLayout listnerLayout = rootView.findViewById(R.id.rootLayout);

        listnerLayout.addSoftKeyboardLsner(new SoftKeyBoardListnerLayout.SoftKeyboardLsner() {
            @Override
            public void onSoftKeyboardShow() {
                Log.d(TAG, "onSoftKeyboardShow: mainLayout = " + mainLayout);
                // mainLayout is looked up on first keyboard event if not already set.
                if (mainLayout == null) {
                    mainLayout = rootView.findViewById(R.id.mainLayout);
                }
                callBack.hideTitleBar(true); //Hide title bar
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.GONE);
                }

                // The VIP filter is cleared 200 ms after the keyboard appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVipEnabled) {
                            ((FragmentVIP) fragmentList.get(VIP_POS)).clearFilter();
                        }
                    }
                }, 200);
            }

            @Override
            public void onSoftKeyboardHide() {
                Log.d(TAG, "onSoftKeyboardHide: mainLayout = " + mainLayout);
                if (mainLayout == null) {
                    mainLayout = rootView.findViewById(R.id.mainLayout);
                }
                callBack.hideTitleBar(false); //Show title bar
                if (mainLayout != null) {
                    mainLayout.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void setAdapter() {

        fragmentList = new ArrayList<>();
        ArrayList<String> fragmentTitle = new ArrayList<>();
        int position = 0;
        // Tabs are added in a fixed order (Sales, Validations, VIPs, Receipt), each taking the
        // next position. For example, with no sales, validations and VIPs on, and portrait, the
        // positions are VALIDATION_POS=0, VIP_POS=1 and RECEIPT_POS=2.
        SALES_POS = -1;

        // The sales tab needs both sales permission and at least one sales item for this lot and
        // event.
        isSalesAllowed = xActionCtrl.checkSalesAllowed() && hasSalesSection();

        hasValidationTab = hasValidationSection();

        isVipEnabled = xActionCtrl.isVipEnabled();

        if (isSalesAllowed) {
            SALES_POS = position;
            fragmentList.add(FragmentSales.newInstance());
            fragmentTitle.add("Sales");
            position++;
        }

        if (hasValidationTab) {
            if (!reservationController.isEventMultipleValidation())
                fragmentList.add(FragmentValidation.newInstance());
            else
                fragmentList.add(FragmentMultipleValidation.newInstance());

            fragmentTitle.add("Validations");

            VALIDATION_POS = position;
            position++;
        } else VALIDATION_POS = -1;

        if (isVipEnabled) {
            fragmentList.add(FragmentVIP.newInstance());
            fragmentTitle.add("VIPs");
            VIP_POS = position;
            position++;
        } else VIP_POS = -1;

        // The receipt tab is added only when the stored orientation equals this exact string.
        if (PreferenceManager.getScreenOrientation().equals("Portait")) {
            // Add Receipt Fragment in portrait orientation
            fragmentList.add(ReceiptFragment.newInstance());

            fragmentTitle.add("Receipt");
            RECEIPT_POS = position;
        } else RECEIPT_POS = -1;

        adapter = new FragmentAdapter(getChildFragmentManager(), fragmentList,
                fragmentTitle, getArguments());

    }

    private void setViewpager() {

        viewPager.setAdapter(adapter);
        tabsStrip.setupWithViewPager(viewPager);
        // A limit of 4 keeps every tab (at most four) alive. This lets instantiateItem and
        // fragmentList.get return the live VIP fragment.
        viewPager.setOffscreenPageLimit(4);

        // The preferred visible fragment is validation, then sales, then vip, even though Sales
        // sits first in the pager. If none apply, mVisibleFrag keeps its previous value.
        if (hasValidationTab) mVisibleFrag = "validation";
        else if (isSalesAllowed) mVisibleFrag = "sales";
        else if (isVipEnabled) mVisibleFrag = "vip";

        tabsStrip.setTabMode(TabLayout.MODE_FIXED);
        tabsStrip.setTabGravity(TabLayout.GRAVITY_FILL);

        int tabCount = adapter.getCount();
        // The tab strip is hidden only with one or no tabs and FlashVision off.
        tabsStrip.setVisibility(tabCount <= 1 && !isFlashVisionEnabled() ? View.GONE : View.VISIBLE);

        viewPager.addOnPageChangeListener(this);
    }

    public boolean isPaymentScreenVisible() {
        // A missing FlashVision page counts as the payment screen being visible.
        return fvEventPage == null || fvEventPage.getVisibility() == View.VISIBLE;
    }

    public boolean shouldBackReturnToLocations() {
        return isFlashVisionEnabled()
                && isFvPaymentOnlyMode()
                && isPaymentScreenVisible();
    }

    /**
     * A lookup failure hides the sales tab, unlike the validation lookup below.
     */
    private boolean hasSalesSection() {
        try {
            List<SalesItem> salesItems = DBManager.getInstance().getAllSalesItem(getLotId(), getEventId());
            return salesItems != null && !salesItems.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private boolean hasValidationSection() {
        try {
            List<Exceptions> exceptions = DBManager.getInstance().getAllExceptions();
            return exceptions != null && !exceptions.isEmpty();
        } catch (Exception e) {
            // keep the validation tab when the lookup fails
            return true;
        }
    }

    private boolean hasVipSection() {
        try {
            List<?> vipAdmitted =
                    DBManager.getInstance().getVipsForEvent(getEventId());
            return vipAdmitted != null && !vipAdmitted.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private void SaveTransaction(String ccNumberEncrypt, int ccType) {

        Utils.addTransactionLog("SaveTransaction: transaction object created", TAG);

        Log.d(TAG, "SaveTransaction: start");

        int credential = 0;

        String tibaCredential = "";

        String topBarcodedTibaReceipt = DBManager.getInstance()
                .getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);

        // Barcoded TIBA receipts apply only when the setting is exactly "1".
        if (topBarcodedTibaReceipt != null && topBarcodedTibaReceipt.equals("1")) {

            String tiba = DBManager.getInstance()
                    .getTopMostUnusedTibaCredential(getEventId());

            // With no unused credential, credential stays 0 and tibaCredential stays "". The
            // update below is still called with that empty value.
            if (tiba != null) {

                credential = DBManager.getInstance()
                        .getCredentialID(tiba);
                tibaCredential = tiba;
            }

            Log.d(TAG, "SaveTransaction: tibaCredential = " + tibaCredential +
                    ", credential = " + credential);
        }

        eventTransaction = getTransactionObject(ccNumberEncrypt, ccType,
                tibaCredential, credential);
        // An unseen vehicle being processed attaches no FlashVision vehicle.
        fvTransactionVehicle = fvProcessingUnseenVehicle ? null : getActiveFvVehicle();

        // The same sequence number is stored on the transaction and on the TIBA credential,
        // linking the two.
        int newMachineSequenceNum = getCurrentMachineSeqNum();

        eventTransaction.setMachineSequenceNumber(newMachineSequenceNum);

        DBManager.getInstance()
                .updateTibaCredentialXActionId(tibaCredential, String.valueOf(newMachineSequenceNum));
    }

    private EventTransaction getTransactionObject(String ccNumberEncrypt, int ccType, String tibaCredential,
                                                  int credential) {
        Log.d(TAG, "getTransactionObject: tibaCredential = " + tibaCredential +
                ", Credential = " + credential);

        EventTransaction transaction = new EventTransaction();
        transaction.setEventId(getEventId());
        transaction.setLotId(getLotId());
        transaction.setLaneId(getLaneId());
        transaction.setRateAmount(getEffectiveRateAmount());
        transaction.setCCRawEncrypted("");
        transaction.setCCMask("");
        transaction.setCCExpDate(Utils.getCCExpDate());
        transaction.setCCEncrypted(ccNumberEncrypt);
        transaction.setCCType(ccType);
        transaction.setReservationId(scannedReservation);
        applyFlashVisionReservationPlate(transaction);
        transaction.setTibaCredential(tibaCredential);
        transaction.setCredential(credential);
        // Validation name and id are cleared when nothing was clicked. The exception branch below
        // may set them again.
        if (!validation.isAnyClicked()) {
            transaction.setValidationName("");
            transaction.setValidationId(0);
        }
        // The plate is taken from validation data. The VIP branch may set it again from the same
        // source.
        if (xActionCtrl.isLicensePlateCaptureEnabled()) {
            LicensePlateData licensePlateData = validation.getLicensePlateData();
            if (licensePlateData != null) {
                transaction.setLicenseState(licensePlateData.getLocationId());
                transaction.setLicensePlate(licensePlateData.getLicensePlateNumber());
            }
        }

        if (Utils.checkStringNotEmpty(xActionCtrl.getVoucherBarcode())) {
            transaction.setVoucherBarcode(xActionCtrl.getVoucherBarcode());
        }
        transaction.setProcessingMode(fvProcessingMode);
        Exceptions exception = validation.getExceptions();
        // In multiple-validation mode, or with no exception, only the total amount is set. Name
        // and id keep whatever was set above.
        if (reservationController.isEventMultipleValidation() || exception == null) {
            transaction.setValidationAmount(validation.getTotalAmount());
        } else {
            if (validation.getVIPId() != 0) {
                transaction.setValidationName(exception.getException_name());
                // The VIP validation id comes from settings; Integer.valueOf throws if the setting
                // is missing or not numeric.
                transaction.setValidationId(Integer.valueOf(DBManager.getInstance().getSettingsValue("VIPValidationID")));
                // Flat validations are stored as given; any other type is negated, so a value of 5
                // is stored as -5.
                if (exception.getException_type()
                        .equals("Flat Validation")) {
                    transaction.setValidationAmount(validation.getValidationValue());
                } else {
                    transaction.setValidationAmount(validation.getValidationValue() * (-1));
                }
                if (xActionCtrl.isVipLicensePlateMandatory()) {
                    LicensePlateData licensePlateData = validation.getLicensePlateData();
                    if (licensePlateData != null) {
                        transaction.setLicenseState(licensePlateData.getLocationId());
                        transaction.setLicensePlate(licensePlateData.getLicensePlateNumber());
                    }
                }
            } else {
                transaction.setValidationName(exception.getException_name());
                transaction.setValidationId(exception.getException_id());
                if (exception.getException_type()
                        .equals("Flat Validation")) {
                    transaction.setValidationAmount(validation.getValidationValue());
                } else {
                    transaction.setValidationAmount(validation.getValidationValue() * (-1));
                }
            }
        }

        transaction.setFirstName(xActionCtrl.getFirstName());
        transaction.setLastName(xActionCtrl.getLastName());

        transaction.setTransactionUserId(xActionCtrl.getZipUserId());
        transaction.setUserId(xActionCtrl.getZipUserId());

        transaction.setColorId(0);
        transaction.setMakeId(0);
        transaction.setStateId(0);

        // An empty tag is normalised to "" rather than left unset.
        if (!Utils.checkStringNotEmpty(transaction.getTag())) {
            transaction.setTag("");
        }
        transaction.setSales("");
        transaction.setMachineId(xActionCtrl.getMachineId());
        // The server time has its space replaced by "T" to give yyyy-MM-ddTkk:mm:ss.
        transaction.setTransactionDateTime(Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss")
                                                   .replace(" ", "T"));

        transaction.setSelectedValidations("");
        transaction.setReadyToSync(1);
        transaction.setEventVipAdmittedId(validation.getVIPId());
        transaction.setSalesItems(validation.getSalesItem());
        if (reservationController.isEventMultipleValidation()) {
            transaction.setValidationList(validation.getValidationList());
        }
        // Monthly parker ids are set only once something has created the builder.
        if (monthlyParkerIds != null) {
            transaction.setMonthlyParkerIds(monthlyParkerIds.toString());
        }
        return transaction;
    }

    /**
     * Clears all per-sale scan, payment and print state so the next sale starts clean. The
     * in-progress flags are reset here as well as by their own handlers.
     */
    public void refreshFragments() {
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
                            if (printPaymentCallBackLock.availablePermits() == 0) {
                                printPaymentCallBackLock.release();
                            }
                            blockLayoutActive(false);
                            PrintBusData printBusData = new PrintBusData();
                            printBusData.from = from;
                            printBusData.message = "success";
                            fromCashoutPrint(printBusData);
                        }
                        Log.d(TAG, "ForPrinting: skipPrint = " + skipPrint);
                    }


                }

            } catch (Exception e) {
                Log.e(TAG, "ForPrinting failed", e);
                Utils.addTransactionLog("ForPrinting failed: " + e.getMessage(), TAG);
                isPrintInProgress.compareAndSet(true, false);
                ProgressDialogs.getInstance().dissmiss();
                if (!Utils.isActivityFinishing(getActivity())) {
                    Utils.showDialogTitle(getActivity(), "Error", e.getMessage());
                }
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
                    FragmentSales fS = (FragmentSales) adapter.instantiateItem(viewPager, SALES_POS);
                    // The pager makes its pages when it is laid out, which it is not while the
                    // Flash Vision monitor page is shown; finishUpdate makes the page now.
                    adapter.finishUpdate(viewPager);
                    fS.updateSalesItemOnReservation(Utils.tryParseInt(exceptions.getSalesItemId()), scannedId, validationCallBack);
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
                new TableXactionAudit().updateAuditOnResponse((ccTxnId != null ? ccTxnId : currentPaymentOrderNum).replace("-", ""), creditCardDetails.getResponseCode(), "DUPLICATE");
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
        String permitValue = data.getPermit() == null ? "" : data.getPermit();
        String permitForLog = !walletTokenValidationActive ? data.getPermit()
                : (permitValue.length() > 8 ? permitValue.substring(0, 4) + "..." + permitValue.substring(permitValue.length() - 4) : "****");
        String log = "getPermitResult: start, resScanLock = " + resScanLock.availablePermits() + ", permit = " + permitForLog + ", which = " + data.getWhichPermit();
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
                    if (getActivity() != null)
                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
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
     * With multiple validation, any listed exception whose excluded-from-stats value is 1 skips
     * the update. With single validation, an exception whose excluded-from-stats value is 1 skips
     * the update.
     */
    private void updateSpaceCount(int type, int number) {
        if (reservationController.isEventMultipleValidation()) {
            /*Multiple*/
            List<Exceptions> exceptionsList = validation.getExcceptionsList();

            if (exceptionsList != null && !exceptionsList.isEmpty())
                for (Exceptions exception : exceptionsList) {
                    if (exception.getExcludeFromEventStats() == 1)
                        return;
                }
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
        setWalletButtonVisibility();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
