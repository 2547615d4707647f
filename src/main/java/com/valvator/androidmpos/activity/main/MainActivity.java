/*
 * Hosts every main screen of the app in one fragment container. Screens are swapped by string tag
 * through updateData, which also manages the back stack and chooses the periodic sync as valet or
 * events. The show methods fill the one shared bundle before each swap, and that bundle becomes
 * the new fragment's arguments. Event bus responses for payments, printing, network errors, pull
 * status and request counts are routed to whichever screen is found by tag. Lifecycle callbacks
 * start and stop the device presenter, sync and receivers, but skip most of that once
 * isLoginDataCorrupted has been set.
 */
package com.valvator.androidmpos.activity.main;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.activity.base.BaseActivity;
import com.valvator.androidmpos.activity.base.ConfigurationActivity;
import com.valvator.androidmpos.activity.base.LocalExceptionActivity;
import com.valvator.androidmpos.activity.base.SettingsActivity;
import com.valvator.androidmpos.activity.base.SyncActivity;
import com.valvator.androidmpos.backsync.Sync;
import com.valvator.androidmpos.backsync.SyncManager;
import com.valvator.androidmpos.backsync.syncadapter.ValvaTorReceiver;
import com.valvator.androidmpos.database.DBExport;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.ActivityView;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.device.DevicePresenter;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.FvReservationSearchRequested;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.event.PaymentResponse;
import com.valvator.androidmpos.event.PermitReservationSearchResponse;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrintWithType;
import com.valvator.androidmpos.fragment.events.fragments.EventFragment;
import com.valvator.androidmpos.fragment.main.EventListFragment;
import com.valvator.androidmpos.fragment.main.LocationListFragment;
import com.valvator.androidmpos.fragment.main.ZipTicketsPrintFragment;
import com.valvator.androidmpos.fragment.payment.PaymentStatusFragment;
import com.valvator.androidmpos.fragment.refund.confirm.RefundFragment;
import com.valvator.androidmpos.fragment.refund.models.TicketDetails;
import com.valvator.androidmpos.fragment.refund.search.RefundSearchFragment;
import com.valvator.androidmpos.fragment.valet.delivery.DeliveryListFragment;
import com.valvator.androidmpos.fragment.valet.delivery.ValetDeliveryFragment;
import com.valvator.androidmpos.fragment.valet.key.ValetKeytFragment;
import com.valvator.androidmpos.fragment.valet.newvalet.ValetFragment;
import com.valvator.androidmpos.fragment.valet.park.ValetNewParkFragment;
import com.valvator.androidmpos.fragment.valet.park.ValetParkFragment;
import com.valvator.androidmpos.fragment.valet.payment.ValetPaymentFragment;
import com.valvator.androidmpos.fragment.valet.pull.finishPull.FinishPullFragment;
import com.valvator.androidmpos.fragment.valet.pull.pullRequestsList.PullRequestsFragment;
import com.valvator.androidmpos.fragment.valet.pull.requestPull.RequestPullFragment;
import com.valvator.androidmpos.fragment.valet.pull.startPull.StartPullFragment;
import com.valvator.androidmpos.fragment.valet.search.ValetSearchFragment;
import com.valvator.androidmpos.fragment.valet.searchresult.ValetTicketFragment;
import com.valvator.androidmpos.fragment.valet.start.ValetStartFragment;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.menu.ToolTipListener;
import com.valvator.androidmpos.menu.TooltipWindowMenu;
import com.valvator.androidmpos.model.configuration.About;
import com.valvator.androidmpos.model.request.FilterRequest;
import com.valvator.androidmpos.model.request.PrintCashierReportDirectRequest;
import com.valvator.androidmpos.model.request.PrintEventTicketDirect;
import com.valvator.androidmpos.model.request.TicketRequest;
import com.valvator.androidmpos.model.response.defaults.CashierReport;
import com.valvator.androidmpos.model.response.defaults.Logout;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.reservation.ReservationSearchResponse;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.response.transaction.PrintEventTicketDirectResponse;
import com.valvator.androidmpos.model.response.transaction.SaveEventXactionResponse;
import com.valvator.androidmpos.model.response.valet.PullStartedStatus;
import com.valvator.androidmpos.model.response.valet.RequestCount;
import com.valvator.androidmpos.model.response.valet.ResetFetchTimeResponse;
import com.valvator.androidmpos.model.valet.search.SearchTicketRequest;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.NetworkUtils;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.service.PullRequestCheckService;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.NetworkConnectivityReceiver;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

/**
 * Besides being a screen, the activity is the callback target for its fragments, for the sync
 * receiver, for the device presenter and for connectivity changes.
 */
public class MainActivity extends BaseActivity implements ToolTipListener, View.OnClickListener,
        MainActivityCallBack, ValvaTorReceiver.onReceiveListener, ActivityView, NetworkConnectivityReceiver.ConnectivityReceiverListener
{

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * In updateData the first transaction is not put on the back stack, and every later one is.
     * The valet ticket branch sets this flag to true before the check, so that screen is put on
     * the stack even when it is the first one.
     */
    private boolean firstFragmentAddedToStack = false;
    /**
     * isEventFragment is set only by reqPrintEventTicketDirect and cleared by
     * getSaveEventXactionResponse, so a save response is acted on only after this activity asked
     * for one.
     */
    private boolean isResync = false,isEventFragment = false;
    /**
     * One bundle is shared by all screens. Each show method clears it and refills it, and
     * replaceFragment then sets it as the arguments of the new fragment. Keys from an earlier
     * screen survive only when a caller skips clear(), as showValetTickets never does.
     */
    private Bundle bundle;
    /**
     * This stays -1 until showEventList stores a lot. The menu, the back handling and the pull
     * flows pass it to showValetTickets.
     */
    public int currentlySelectedLotID = -1;
    private TextView mTitle, tv_count;
    private TooltipWindowMenu windowMenu;
    private LinearLayout mBtn_Back, ll_toolbar;
    private ImageView mBtn_Menu,mNetworkStatus;
    /**
     * This holds the formatted cashier report from the last cash-out response. It is read through
     * cashReport() and emptied by clearCashReport().
     */
    private String cashReport;
    //It's the instance to manage all printer functions!
    private DevicePresenter mDevManger;
    private boolean isValet = false;
    /**
     * This is set in onCreate and set to null in resetFields. getTheContext and the database
     * export read it through get().
     */
    protected WeakReference<Context> weakCtx;
    private ValvaTorReceiver myReceiver;
    private Sync sync;
    private Context context;
    /**
     * These three constants must match the facility_mode values read from the login response,
     * because choosePage switches on them.
     */
    private static final int LSE_MODE_VALET = 0;
    private static final int LSE_MODE_EVENT = 1;
    private static final int LSE_MODE_BOTH = 2;
    /**
     * Any VolleyError sets this to false, and isNetWorkAvailable overwrites it with the reported
     * state.
     */
    private Boolean isServerAvailable = true;
    /**
     * This holds the lane that showEventList received. It stays 0 until that runs, and it is
     * passed on wherever the valet ticket list is opened.
     */
    private int tempLaneId;
    /**
     * showEventList compares ParkingLot.getLseMode against these three strings. A lot whose mode
     * matches none of them opens no screen.
     */
    public static final String MODE_VALET = "Valet", MODE_EVENT = "Event",MODE_BOTH = "Both"; //Both mode will have Both Event and Valet.
    /**
     * This count is static, so every instance shares it and it outlives the activity. onDestroy
     * sets it to 0 only for an instance that was opened from the notification. updateRequestCount
     * feeds it, and it drives the menu badge, vibration and notification.
     */
    public static int currentReqCount = 0;
    /**
     * The same id is used for every notification, so each new notify replaces the one that is
     * showing.
     */
    private int notificationId = 1;
    /**
     * The PendingIntent uses this fixed request code with FLAG_UPDATE_CURRENT, so each new
     * notification updates the extras of one shared PendingIntent instead of creating another.
     */
    private static final int RC_NOTIFICATION_INTENT = 111;
    private boolean isLSE;
    /**
     * The interval is kept as the raw extra string and is handed unchanged to
     * PullRequestCheckService and to the notification intent.
     */
    private String VehicleRequestMonitorRefresh;
    private boolean jockeyConsole;
    private boolean fromNotification;
    private boolean zipTicketsSetting;
    /**
     * Once this is set in onCreate, onCreate returns early, so the views, bus registration, device
     * presenter and sync are never set up. onStart, onStop, onResume, onPause, onDestroy and
     * onBackPressed check the flag so they do not touch those fields.
     */
    private boolean isLoginDataCorrupted;
    /**
     * This static switch must already be true when the activity is launched from the pull request
     * notification. Otherwise shouldStopNotificationFlow logs the user out at once.
     */
    public static boolean canOpenPullRequests = false;
    /**
     * showStartPull and showFinishPull set this. It decides whether the start pull screen is told
     * it came from the list, and whether getRequestedPullList filters by lot.
     */
    private boolean fromPullRequestList;
    /**
     * This keeps the ticket while the pull-status request is out. getPullStartedStatus opens the
     * start pull screen with it when the server reports that the pull has not started.
     */
    private TicketInfo startPullticket;
    /**
     * Only getRequestedPullList sets this flag. getFilteredTickets clears it, so a TicketInfo[]
     * event that arrives without a pending request from here is only logged.
     */
    private boolean isListRequested;
    private Gson gson;
    public boolean isDeliveryLocationOn;
    /**
     * This keeps the transaction given to reqPrintEventTicketDirect until the save response
     * arrives. Its machine, user and lot ids are then copied into the print request.
     */
    private EventTransaction mTransaction;
    // Set while the cashier report request of CashOut is out; a Volley error then is its failure.
    private boolean cashReportPending;

    //Shows the network status icon when the connectivity is lost
    BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The status is computed for both registered actions, but it is acted on only for
            // CONNECTIVITY_ACTION. A status of 0 shows the icon, and any other value hides it.
            int status = NetworkUtils.getConnectivityStatusString(context);
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
            {
                if (status == 0)
                    setNetworkVisibility(true);
                else setNetworkVisibility(false);
            }
        }
    };
    /**
     * onCreate fills this filter with both actions. onResume registers the connectivity receiver
     * with it, and onPause removes the receiver again.
     */
    IntentFilter filter = new IntentFilter();


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: start " + this);
        setContentView(R.layout.activity_main);
        // The actions are added before the early returns below, so onResume can register the
        // receiver even when the login data turned out to be corrupt.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION) ;
        // getExtras() is read here with no null check, so the launching intent must carry a
        // bundle. The notification intent from showNotification sets this key to true.
        fromNotification = getIntent().getExtras().getBoolean("OPEN_PULL_REQUESTS_LIST", false);
        // Both checks set isLoginDataCorrupted before they return. That keeps the later lifecycle
        // callbacks away from fields that were never set up.
        if(shouldStopNotificationFlow(fromNotification)) return;
        if(isLoginDataCorrupt()) return;
        //When the activity's onCreate() method is called
        // Register the app to listen for events
        MposApp.getEventBus().register(this);
        ll_toolbar = findViewById(R.id.titleLayout);
        mTitle = findViewById(R.id.title_text);
        mBtn_Back = findViewById(R.id.btn_back);
        mBtn_Menu = findViewById(R.id.btn_menu);
        mNetworkStatus = findViewById(R.id.btn_status);
        tv_count = findViewById(R.id.tv_count);
        context = this;
        windowMenu = new TooltipWindowMenu(this, this);
        // This must come after tv_count and windowMenu are set. It shows the shared static count,
        // which may be left over from an earlier instance.
        setCountMenu();
        mBtn_Back.setOnClickListener(this);
        mBtn_Menu.setOnClickListener(this);
        weakCtx = new WeakReference<>(context);
        bundle = new Bundle();
        // The presenter is a shared instance. attachView must come before onCreate(RECEIPT), and
        // onDestroy undoes both in reverse order: presenter onDestroy, then detachView.
        mDevManger = DeviceManager.getInstance();
        /*bind the DeviceManager(view) to DevicePresenter(interface) for the activity
         Get the DevicePresenter (instance) from DeviceManager(comes from the SingleTon Implementation)*/
        mDevManger.attachView(this);
/*We are initialising the ResultsFromPrinter constants
 * because this activity(MainActivity) requires
 * both onCreate and OnDestroy.
 * We dont need this constants in all other activities.*/
        mDevManger.onCreate(PrinterType.RECEIPT);
        // This starts the sync service only. Which periodic sync runs, valet or events, is chosen
        // later by every updateData call.
        sync = new SyncManager().getSyncUtil(context, false);
        sync.startSyncService();
        Log.d(TAG, "onCreate: getIntent.getExtra = " + getIntent().getExtras());
        // Missing extras fall back to these defaults: LSE mode on, and the jockey console,
        // multiple delivery locations and zip tickets off.
        isLSE = getIntent().getExtras().getBoolean("is_lse", true);
        VehicleRequestMonitorRefresh = getIntent().getExtras().getString("RQUEST_MONITOR_INTERVAL");
        jockeyConsole = getIntent().getExtras().getBoolean("JOCKEY_CONSOLE", false);
        isDeliveryLocationOn = getIntent().getExtras().getBoolean("MULTIPLE_DELIVERY_LOCATIONS", false);
        zipTicketsSetting = getIntent().getExtras().getBoolean("RQ_ZIP_TICKETS_SETTING", false);
        Log.d(TAG, "onCreate: isDeliveryLocationOn = " + isDeliveryLocationOn);
        Log.d(TAG, "onCreate: VehicleRequestMonitorRefresh = " + VehicleRequestMonitorRefresh);
        // On a normal launch the first screen is picked only on a fresh create. A recreated
        // activity keeps the fragments that the FragmentManager restores. A launch from the
        // notification skips mode selection and opens the pull request list directly.
        if(!fromNotification)
        {
            if (savedInstanceState == null) //WHEN FRAGMENTS ARE NOT CALLED, ALWAYS IT SHOULD BE THERE FOR NOT CALLING THE FRAGMENTS THE RECREATION
                lseModeCheck();
        }else updateData("PULL_REQUESTS_FRAG_TAG"); //If the app is opened from pull request notification
        /*This constructor instantiates the BroadcastReceiver
         * to allow this class access to an inner class method*/
        myReceiver = new ValvaTorReceiver();
        // The receiver is only created and wired here. It is registered for SYNC_ACTION in onStart
        // and unregistered in onStop.
        myReceiver.setListener(this);
        Utils.addExceptionToLocalTable("116=PAGE_LIFE_CYCLE","Activity or Fragment created",getClass().getSimpleName(),false);
        Log.d(TAG, "onCreate: jockeyConsole = " + jockeyConsole);
        // The polling service starts only when the Jockey role is active and the console extra is
        // true. The same pair of checks gates getRequestCount.
        if(Utils.checkRoleActive("Jockey") && jockeyConsole)
            startPullRequestCheckService();
        gson = new GsonBuilder().disableHtmlEscaping().create();
        Log.d(TAG, "onCreate: role jockey = " + Utils.checkRoleActive("Jockey"));
    }

    /**
     * Logs out and returns true only when the activity was opened from a notification while
     * canOpenPullRequests is false. Every other case returns false without touching anything.
     */
    private boolean shouldStopNotificationFlow(boolean fromNotification)
    {
        Log.d(TAG, "!canOpenPullRequests: " + !canOpenPullRequests);
        if(fromNotification && !canOpenPullRequests)
        {
            isLoginDataCorrupted = true;
            logoutFromPage();
            return true;
        }else return false;
    }

    /**
     * Login details that are empty or contain only whitespace count as corrupt. In that case the
     * blocking dialog is shown, the flag is set, and onCreate stops.
     */
    private boolean isLoginDataCorrupt()
    {
        String details = PreferenceManager.getLoginDetails();
        Log.d(TAG, "onCreate: loginDetails = " + details);
        if(details.trim().isEmpty())
        {
            isLoginDataCorrupted = true;
            showCorruptLoginDialog();
            return true;
        }else return false;
    }

    private void showCorruptLoginDialog()
    {
        Log.d(TAG, "showCorruptLoginDialog: start");
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        // The dialog cannot be cancelled, so OK is the only way out, and OK always logs out.
        builder.setMessage("Login data is corrupted. Please Login again.").setCancelable(false).setTitle("Alert").setPositiveButton(getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int i)
            {
                logoutFromPage();
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // Dialog buttons exist only after show(), so the colouring has to follow it. The same
        // pattern is repeated for every dialog in this activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    private void startPullRequestCheckService()
    {
        Log.d(TAG, "startPullRequestCheckService: start");
        // The interval is passed on as the raw string extra, and the service interprets it.
        Intent startIntent = new Intent(this, PullRequestCheckService.class);
        startIntent.putExtra("RQUEST_MONITOR_INTERVAL", VehicleRequestMonitorRefresh);
        startService(startIntent);
    }

    /**
     * The selected ids are stored as strings and parsed here, so they must be numeric, and "0"
     * means none is selected. Example: lot 5 has events, no lane is selected and the lot has one
     * lane with id 7, so showEventList(5, 7) runs. With three lanes and no lane chosen, the
     * location list opens.
     */
    private void lseModeCheck()
    {
        int laneId = Integer.parseInt(PreferenceManager.getSelectedLaneId());
        int lotId = Integer.parseInt(PreferenceManager.getSelectedLotId());
        // Outside LSE mode the lot and lane choice is skipped, and the screen comes from the
        // facility mode instead.
        if (isLSE)
        {
            if (lotId != 0)
            { //if a lot is selected then check eventlist is present or not
                if (DBManager.getInstance().getCountEventForLotId(lotId) > 0)
                {
                    List<Lane> laneList = DBManager.getInstance().getAllLane(lotId);
                    if (laneId != 0)
                        showEventList(lotId, laneId);
                    else if (laneId == 0 && laneList.isEmpty())
                        showEventList(lotId, laneId);
                    else if (laneId == 0 && laneList.size() == 1)
                        showEventList(lotId, laneList.get(0).getLaneId());
                    else //if we have more than one lane we need to go to the lane list page
                        updateData("LOCATION_FRAG_TAG");
                } else updateData("LOCATION_FRAG_TAG");
            } else updateData("LOCATION_FRAG_TAG");
        }else choosePage();
    }

    /**
     * This is the non-LSE entry. Any facility mode other than 0, 1 or 2 shows no screen at all.
     */
    private void choosePage()
    {
        // Modes 0 and 2 can open the valet list with currentlySelectedLotID still at -1 and
        // tempLaneId at 0, because showEventList has not run on this path.
        switch (getFacilityMode())
        {
            case LSE_MODE_VALET:
                showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
                break;
            case LSE_MODE_EVENT:
                checkActiveEvents();
                break;
            case LSE_MODE_BOTH:
                selectEventOrValet();
                break;
        }
    }

    private int getFacilityMode()
    {
        // The stored login JSON is parsed again on every call, and only the first facility's mode
        // is used. An empty facility list throws IndexOutOfBoundsException.
        LoginResponse response = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
        Log.d(TAG, "getFacilityMode: " + response.getFacility().get(0).getFacility_mode());
        return response.getFacility().get(0).getFacility_mode();
    }

    /**
     * This version cannot be cancelled, so the user must pick event or valet. The version that
     * takes a lot and lane can be cancelled.
     */
    private void selectEventOrValet()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        builder.setTitle(R.string.select_screen_mode).setCancelable(false)
                .setNegativeButton(Utils.getString(R.string.bold_caps_event), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int i)
                    {
                        checkActiveEvents();
                        dialog.cancel();
                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_valet), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
                        dialogInterface.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    /**
     * With exactly one active event, that event opens directly with lot and lane 0. With none or
     * several, showEventScreen(0, 0) runs, and on this non-LSE path it opens the event list.
     */
    private void checkActiveEvents()
    {
        List<Event> eventList = DBManager.getInstance().getActiveEvents();
        if(eventList.size() == 1)
            showMainEvent(0,0, eventList.get(0));
        else
            showEventScreen(0, 0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(!isLoginDataCorrupted)
        {
            mDevManger.onResume();
            MposApp.getInstance().setConnectivityListener(this);
        }
        // The connectivity receiver is registered even when login data is corrupt. onPause removes
        // it again through the wrapper that tolerates a receiver that is not registered.
        registerReceiver(receiver,filter);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if(!isLoginDataCorrupted) mDevManger.onPause();
        // This calls the private wrapper, not Context.unregisterReceiver. The zip ticket screen
        // may have removed the receiver already, and the wrapper only logs that case.
        unregisterReceiver();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if(!isLoginDataCorrupted)
        {
            mDevManger.onStart();
            /*Here we are registering the BroadcastReceiver with the OS so that our broadcast receiver can be notified
            * when sync completes events forward intents to the OS,
            * then the OS will receive the intents and call the onReceive methods
            * of registered receivers.*/
            registerReceiver(myReceiver, new IntentFilter("SYNC_ACTION"));
            Utils.addExceptionToLocalTable("116=PAGE_LIFE_CYCLE","Activity or Fragment Started",getClass().getSimpleName(),false);
        }
    }

    @Override
    protected void onStop()
    {
        Log.d(TAG, "onStop: start");
        super.onStop();
        if(!isLoginDataCorrupted)
        {
            mDevManger.onStop();
            // This guard matters after resetFields, which sets myReceiver to null.
            if(myReceiver != null)
                unregisterReceiver(myReceiver);
            Utils.addExceptionToLocalTable("116=PAGE_LIFE_CYCLE","Activity or Fragment Stopped",getClass().getSimpleName(),false);
        }
    }

    @Override
    protected void onDestroy()
    {
        Log.d(TAG, "onDestroy: start");
        // The progress dialog is dismissed before the corrupt-data check, because a dialog may
        // still be showing from a request started on any path.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
        if(!isLoginDataCorrupted)
        {
            /*When the activity's onDestroy() method is called our app will
            unregister for events and terminate any outstanding tasks.*/
            MposApp.getEventBus().unregister(this);
            /*Remove the periodic sync.*/
            sync.removePeriodicSync();
            mDevManger.onDestroy();
            /*First detach activity(MainActivity), then remove the view from all connected Lists and all.*/
            mDevManger.detachView();
            Utils.addExceptionToLocalTable("116=PAGE_LIFE_CYCLE","Activity or Fragment Destroyed",getClass().getSimpleName(),false);
            // Only an instance opened from the notification clears the shared count. A normally
            // launched instance leaves it for the next one.
            if(fromNotification)currentReqCount = 0;
            // cancelAll removes every notification of the app, not just the pull request one.
            showNotification(false);
            stopService(new Intent(this,PullRequestCheckService.class));
            resetFields();
        }
    }

    /**
     * Runs as the last step of onDestroy. Any later use of bundle, sync, mDevManger or windowMenu
     * on this instance would meet null.
     */
    private void resetFields()
    {
        weakCtx = null;
        bundle = null;
        windowMenu = null;
        context = null;
        myReceiver = null;
        sync = null;
        mDevManger = null;
    }

    /**
     * Updates an existing fragment, or adds a new fragment.
     * <p><b>Note:</b> Previously existing fragments are
     * {@link FragmentTransaction#setCustomAnimations(int, int) configured} to fade out of the container.
     * </p>
     */
    private void updateData(String fragmentTagName)
    {
        Log.d(TAG, "updateData: fragmentTag = " + fragmentTagName);
        FragmentManager FM = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = FM.beginTransaction();
        //To animate the fragment transition nicely
        fragmentTransaction.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);

        // isValet is reset on every call. Only the valet branches set it, so the periodic sync
        // falls back to events for the location, event, refund and payment status screens.
        isValet = false;

        // Tags are matched ignoring case. A tag that matches no branch replaces nothing, but the
        // transaction is still committed and the periodic sync is still re-added for events.
        if (fragmentTagName.equalsIgnoreCase("LOCATION_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction,LocationListFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("EVENT_LIST_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction,EventListFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("MAIN_EVENT_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction,EventFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_EVENT_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_TICKET_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetTicketFragment.newInstance(FM),fragmentTagName);
            firstFragmentAddedToStack = true; //To avoid Login page's addition to stack - black screen issue.
        } else if (fragmentTagName.equalsIgnoreCase("VALET_START_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetStartFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_PARK_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetParkFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_NEW_PARK_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetNewParkFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_DELIVERY_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetDeliveryFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("REQUEST_PULL_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,RequestPullFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("START_PULL_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,StartPullFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("FINISH_PULL_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,FinishPullFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_PAYMENT_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetPaymentFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_SEARCH_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetSearchFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_DELIVERY_LIST_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,DeliveryListFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("VALET_KEY_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,ValetKeytFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("PULL_REQUESTS_FRAG_TAG"))
        {
            isValet = true;
            replaceFragment(fragmentTransaction,PullRequestsFragment.newInstance(FM),fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("ZIP_TICKET_FRAG_TAG"))
        {
            // The zip ticket screen removes the connectivity receiver and hides the network icon.
            // setNetworkVisibility and setCountMenu also check for this screen, and onBackPressed
            // re-registers the receiver when leaving it.
            isValet = true;
            unregisterReceiver();
            setNetworkVisibility(false);
            replaceFragment(fragmentTransaction, ZipTicketsPrintFragment.newInstance(FM), fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("REFUND_SEARCH_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction, RefundSearchFragment.newInstance(FM), fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("REFUND_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction, RefundFragment.newInstance(FM), fragmentTagName);
        } else if (fragmentTagName.equalsIgnoreCase("PAYMENT_STATUS_FRAG_TAG"))
        {
            replaceFragment(fragmentTransaction, PaymentStatusFragment.newInstance(FM), fragmentTagName);
        }

        // Example: at launch the location list is committed without a back stack entry. A
        // following event list becomes entry 1. Pressing back with no entries reaches the logout
        // branch of onBackPressed.
        if(firstFragmentAddedToStack) fragmentTransaction.addToBackStack(fragmentTagName);
        else firstFragmentAddedToStack = true;
        Log.d(TAG, "updateData: frag count in stack = " + getSupportFragmentManager().getBackStackEntryCount());
        //Commit the transaction
        fragmentTransaction.commit();
        Log.d(TAG, "updateData: frag count in stack after = " + getSupportFragmentManager().getBackStackEntryCount());
        Log.d(TAG, "updateData: fm = " + FM);
        // Executing now makes the queued pops from replaceFragment and this commit take effect at
        // once. The isFragmentVisible and findFragmentByTag checks that follow then see the new
        // screen.
        FM.executePendingTransactions();
        if(isValet)
        {
            // For valet screens the current connectivity is passed to onNetworkConnectionChanged,
            // which only logs it.
            onNetworkConnectionChanged(NetworkConnectivityReceiver.isConnected());
            sync.addPeriodicSync(Utils.getString(R.string.valet));
        }
        else sync.addPeriodicSync(Utils.getString(R.string.events));
    }

    /**
     * Any IllegalArgumentException whose message lacks "Receiver not registered" is rethrown. Only
     * the not-registered case is tolerated, which happens when onPause follows the zip ticket
     * screen.
     */
    private void unregisterReceiver()
    {
        try
        {
            unregisterReceiver(receiver);
        }catch (IllegalArgumentException e)
        {
            if(e.getMessage().contains("Receiver not registered"))
                Log.w(TAG,"Tried to unregister the receiver when it's not registered");
            else throw e;
        }
    }

    private void replaceFragment(FragmentTransaction fragmentTransaction, Fragment fragment, String tag)
    {
        // Every new fragment gets the shared bundle. Callers must fill it before calling
        // updateData.
        fragment.setArguments(bundle);
        // Opening the request pull screen first pops the current top entry, so that screen takes
        // its place in the stack.
        if(tag.equals("REQUEST_PULL_FRAG_TAG"))
            getSupportFragmentManager().popBackStack();
        // For most tags, any existing back stack entry with the same name is popped inclusively,
        // so that screen appears once. Example: the stack [VALET_TICKET, VALET_PAYMENT] becomes
        // [VALET_TICKET] when the ticket list is opened again. The five listed tags skip this pop.
        if(!tag.equals("MAIN_EVENT_FRAG_TAG") && !tag.equals("LOCATION_FRAG_TAG") && !tag.equals("FINISH_PULL_FRAG_TAG") &&
                !tag.equals("START_PULL_FRAG_TAG") && !tag.equals("PULL_REQUESTS_FRAG_TAG")) {
            getSupportFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            Log.d(TAG, "replaceFragment: pop including " + tag);
        }
        fragmentTransaction.replace(R.id.viewContainer,fragment,tag);
    }


    /**
     * Cash-out is refused with an info dialog while any transaction is pending locally. Otherwise
     * a confirm dialog sends the cashier report request. Its response is printed in
     * onCashOutResponse, and a successful print logs out in resultFromCashoutPrint.
     */
    private void CashOut()
    {

        if (DBManager.getInstance().getPendingTransactionNum() > 0)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,R.style.MaterialDialogTheme);
            builder.setTitle(Utils.getString(R.string.transactions_pending)).setCancelable(false).setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
        }
        else
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this,R.style.MaterialDialogTheme);
            builder.setTitle(Utils.getString(R.string.cashout_)).setCancelable(false).setNegativeButton(getString(R.string.cancel_caps), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                }
            }).setPositiveButton(Utils.getString(R.string.cashout_caps), new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.cancel();
                    LoginResponse response = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
                    PrintCashierReportDirectRequest printCashierReportDirectRequest = new PrintCashierReportDirectRequest();
                    // The machine and user ids come from the first entries of the stored login
                    // response, so both lists must be non-empty.
                    printCashierReportDirectRequest.setMid(response.getMachine().get(0).getMachine_id());
                    printCashierReportDirectRequest.setUid(response.getZipUser().get(0).getZipuser_id());
                    printCashierReportDirectRequest.setIsLoginuid(1);
                    printCashierReportDirectRequest.setPrinterName(DBManager.getInstance().getSettingsValue("PrinterName"));
                    printCashierReportDirectRequest.setPrinterURL(DBManager.getInstance().getSettingsValue("PrinterURL"));
                    String port = DBManager.getInstance().getSettingsValue("PrinterPort");
                    // An empty port setting becomes "0" so parseInt does not fail. For example, ""
                    // gives port 0 and "6101" gives 6101. Any other non-numeric text would still
                    // throw.
                    port = port.isEmpty() ? "0" : port;
                    printCashierReportDirectRequest.setPrinterPort(Integer.parseInt(port));
                    ProgressDialogs.getInstance().show(MainActivity.this, Utils.getString(R.string.printing_progress));
                    // The flag goes up before the request. If a VolleyError arrives while it is
                    // set, getVolleyError logs out. A cashier report response clears it.
                    cashReportPending = true;
                    RequestManager.getInstance().getCashReport(MposApp.getGson().toJson(printCashierReportDirectRequest));
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
        }
    }

    /**
     * A card result of the payment device goes to the screen that started the payment: the valet
     * payment screen when it is shown, else the main event screen.
     */
    @Subscribe
    public void onPaymentResponse(PaymentResponse paymentResponse)
    {
        // The valet payment screen must be visible to receive the result. The main event screen
        // only has to exist in the fragment manager. When neither is found, the result is dropped.
        if (isFragmentVisible("VALET_PAYMENT_FRAG_TAG"))
            ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).onPaymentResponse(paymentResponse);
        else if (getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG") != null)
            ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG")).onPaymentResponse(paymentResponse);
    }

    @Subscribe
    public void onLogOutResponse(Logout logout)
    {
        ProgressDialogs.getInstance().dissmiss();
        // The dialog closes for any logout response, but only a value of 1 logs out and clears the
        // notifications.
        if(logout.getLogout() == 1)
        {
            logoutFromPage();
            showNotification(false);
        }
    }

    @Subscribe
    public void onCashOutResponse(CashierReport cashierReport)
    {
        cashReportPending = false;
        // Carriage returns are removed before Utils adds a space before each line. The "cashout"
        // tag is how resultFromCashoutPrint recognises the print result.
        cashReport = Utils.AddSpaceBeforeEachLine(cashierReport.getCashierReport().replaceAll("\r",""));
        String name = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        // Only the exact, case-sensitive model name "Epson" turns the epson flag on.
        boolean epson = name.equals("Epson") ? true : false;
        mDevManger.printReceiptTicket("cashout", cashReport, false, epson, PrinterType.RECEIPT);
    }

    @Subscribe
    public void onPrintEventTicketDirect(PrintEventTicketDirect response)
    {
        ProgressDialogs.getInstance().dissmiss();
    }

    @Subscribe
    public void onEventReservationSearchResponse(ReservationSearchResponse response)
    {
        ProgressDialogs.getInstance().dissmiss();
        // The search result is wrapped in PermitReservationSearchResponse and posted again for the
        // screens that subscribe to that type.
        MposApp.getEventBus().post(new PermitReservationSearchResponse(response));
    }

    /**
     * Print results are routed by their from tag. "cashout" logs out on success and shows the
     * error otherwise. "receipt_conditions_direct" goes to the valet page or else valet payment.
     * "receipt_refund" goes to refund. Any other tag goes to the main event screen or else valet
     * payment. Results without a tag are ignored.
     */
    @Subscribe
    public void resultFromCashoutPrint(PrintBusData ResultsFromPrinter)
    {
        if (ResultsFromPrinter.from != null)
        {
            if (ResultsFromPrinter.from.equals("cashout"))
            {
                ProgressDialogs.getInstance().dissmiss();
                if (ResultsFromPrinter.message.equals("success"))
                    logoutFromPage();
                else mDevManger.showPrintError(ResultsFromPrinter,true);
            } else if (ResultsFromPrinter.from.equals("receipt_conditions_direct"))
            {
                if(getSupportFragmentManager().findFragmentByTag("VALET_EVENT_FRAG_TAG") != null)
                    ((ValetFragment) getSupportFragmentManager().findFragmentByTag("VALET_EVENT_FRAG_TAG")).onPrintComplete(ResultsFromPrinter);
                else if(getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG") != null)
                    ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).onPrintComplete(ResultsFromPrinter);
            } else if (ResultsFromPrinter.from.equals("receipt_refund"))
            {
                if(getSupportFragmentManager().findFragmentByTag("REFUND_FRAG_TAG") != null)
                    ((RefundFragment) getSupportFragmentManager().findFragmentByTag("REFUND_FRAG_TAG")).onPrintComplete(ResultsFromPrinter);
            } else
            {
                if(getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG") != null)
                    ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG")).fromCashoutPrint(ResultsFromPrinter);
                else if(getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG") != null)
                    ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).fromCashoutPrint(ResultsFromPrinter);
            }
        }
    }


    /**
     * The checks run in a fixed order: the open menu, then an empty back stack, then screen by
     * screen. Screens with their own back rules must come before the final plain pop. When login
     * data is corrupt, the default handling of the activity runs instead.
     */
    @Override
    public void onBackPressed()
    {
        Log.d(TAG, "onBackPressed: start");
        if(!isLoginDataCorrupted)
        {
            if (windowMenu != null && windowMenu.isTooltipShown())
                windowMenu.dismissTooltip();
            else if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            {
                // An empty back stack means the first screen is showing. Normally that asks to log
                // out. After a notification launch, only the pull request list reacts, by going to
                // the ticket list.
                if(!fromNotification)logoutConirmDialog();
                else
                {
                    if(isFragmentVisible("PULL_REQUESTS_FRAG_TAG"))
                        openValetTicket();
                }
            }
            else if (isFragmentVisible("LOCATION_FRAG_TAG"))
                logoutConirmDialog();
            else if (isFragmentVisible("VALET_EVENT_FRAG_TAG"))
            {
                ValetFragment valetFragment = (ValetFragment) getSupportFragmentManager().findFragmentByTag("VALET_EVENT_FRAG_TAG");
                valetFragment.onBackPressed();
            } else if (isFragmentVisible("VALET_TICKET_FRAG_TAG"))
            {
                // In LSE mode the ticket list goes forward to the location list instead of
                // popping. Outside LSE mode there is nothing before it, so logout is offered.
                if (isLSE)
                {
                    FragmentManager FM = getSupportFragmentManager();
                    updateData("LOCATION_FRAG_TAG");
                } else logoutConirmDialog();
            } else if (isFragmentVisible("VALET_PAYMENT_FRAG_TAG"))
                showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
            else if (isFragmentVisible("PULL_REQUESTS_FRAG_TAG"))
                openValetTicket();
            else if (isFragmentVisible("START_PULL_FRAG_TAG"))
            {
                StartPullFragment startPullFragment = (StartPullFragment) getSupportFragmentManager().findFragmentByTag("START_PULL_FRAG_TAG");
                Log.d(TAG, "onBackPressed: startPullScreen");
                TicketInfo ticketInfo = startPullFragment.getTicket();
                // If the pull was not started on this screen, the server fetch time is reset. The
                // user is then sent back to where the screen came from. getStartPullResponse
                // handles the reset reply afterwards.
                if(startPullFragment.fromPullRequestList())
                {
                    if(!startPullFragment.isPullAlreadyStarted())
                        resetFetchTime(ticketInfo);
                    showPullRequestsFrag();
                }else
                {
                    if(!startPullFragment.isPullAlreadyStarted())
                        resetFetchTime(ticketInfo);
                    showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
                }
            }
            else if (isFragmentVisible("FINISH_PULL_FRAG_TAG"))
            {
                FinishPullFragment frag = (FinishPullFragment) getSupportFragmentManager().findFragmentByTag("FINISH_PULL_FRAG_TAG");
                // A finish pull screen opened from the list pops back to it. Otherwise the ticket
                // list opens.
                if(frag.fromPullRequestList())
                    getSupportFragmentManager().popBackStack();
                else showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
            } else if (isFragmentVisible("VALET_NEW_PARK_FRAG_TAG"))
                showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
            else if(isFragmentVisible("REQUEST_PULL_FRAG_TAG"))
                showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
            else if(getSupportFragmentManager().findFragmentByTag("ZIP_TICKET_FRAG_TAG") != null &&
                    getSupportFragmentManager().findFragmentByTag("ZIP_TICKET_FRAG_TAG").isVisible())
            {
                getSupportFragmentManager().popBackStack();
                registerReceiver(receiver,filter);
            }
            else getSupportFragmentManager().popBackStack();
        }else{
            Log.d(TAG, "onBackPressed: else case");
            super.onBackPressed();
        }
    }

    /**
     * A null ticket does nothing. Otherwise a progress dialog is shown, and getStartPullResponse
     * handles the reply.
     */
    @Override
    public void resetFetchTime(TicketInfo ticketInfo)
    {
        Log.d(TAG, "resetFetchTime: started");
        if(ticketInfo != null)
        {
            ProgressDialogs.getInstance().show(MainActivity.this,"Resetting the start status...");
            TicketRequest ticketRequest = new TicketRequest();
            ticketRequest.setTicketId(ticketInfo.getTicket());
            RequestManager.getInstance().resetFetchTime(gson.toJson(ticketRequest));
        }
    }

    @Subscribe
    public void getStartPullResponse(ResetFetchTimeResponse resetFetchTime)
    {
        Log.d(TAG, "getStartPullResponse: start");
        StartPullFragment frag = (StartPullFragment) getSupportFragmentManager().findFragmentByTag("START_PULL_FRAG_TAG");
        // A null fetch time takes the reset path: one entry is popped and the user goes to the
        // list or the tickets, following the start screen's flag. Any non-null value only closes
        // the dialog. The screen is looked up before the queued pop, so the lookup still finds it.
        if (resetFetchTime.getXactionretrieval_fetchtime() == null)
        {
            getSupportFragmentManager().popBackStack();
            ProgressDialogs.getInstance().dissmiss();
            if(frag != null)
            {
                if(frag.fromPullRequestList())
                    showPullRequestsFrag();
                else showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
            }
            else Log.e(TAG, "getStartPullResponse: start frag is null");
        }
        else ProgressDialogs.getInstance().dissmiss();
    }


    public void permitPressed()
    {
        LayoutInflater factory = LayoutInflater.from(this);
        View textEntryView = factory.inflate(R.layout.dialog_permit, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        builder.setView(textEntryView);
        final EditText editText = textEntryView.findViewById(R.id.permitnum);
        // AllCaps turns input to upper case as it is typed, so the permit number is posted in
        // capitals.
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        builder.setCancelable(false).setPositiveButton(Utils.getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                String permitNumber = editText.getText().toString();
                // The permit is posted only when Utils accepts the field as non-empty. The dialog
                // closes either way.
                if (Utils.isEtNotEmpty(editText, Utils.getString(R.string.please_enter_permit_num)))
                {
                    MposApp.getEventBus().post(new PermitResponse(permitNumber,Utils.getString(R.string.manual_enter)));
                }
                dialog.cancel();
            }
        }).setNegativeButton(Utils.getString(R.string.cancel), new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    /**
     * The which codes come from the tooltip menu, and a code with no case here is ignored.
     * Cash-out runs only when Utils reports the network as available.
     */
    @Override
    public void ToolTipFunction(int which)
    {
        Log.d(TAG, "ToolTipFunction: which = " + which);
        switch (which)
        {
            case 1: //sync
                startActivity(new Intent(MainActivity.this, SyncActivity.class));
                break;
            case 2: //permit
                permitPressed();
                break;
            case 3: //valet
                showValetTickets(currentlySelectedLotID, tempLaneId, new SearchTicketRequest());
                break;
            case 4: //cashout
                if (Utils.isNetworkAvailable())
                    CashOut();
                else
                    Utils.showDialogTitle(context, "", Utils.getString(R.string.No_Internet_Connection));
                break;
            case 5: //printer pairing
                // A count of 0 from findCountOfBtPrinters asks which printer to pair. Any other
                // count pairs directly, with the receipt flag from isBtPrinterReceiptType.
                if(findCountOfBtPrinters() == 0) askWhichPrinterType();
                else mDevManger.setPrinterAddress(false, isBtPrinterReceiptType());
                break;
            case 6: //settings
                Intent mPosPageIntent = new Intent(this, SettingsActivity.class);
                mPosPageIntent.putExtra("MP_DEVICE", mDevManger.getPaymentDeviceList());
                startActivity(mPosPageIntent);
                break;
            case 7: //configuration
                startActivity(new Intent(this, ConfigurationActivity.class));
                break;
            case 9: //logout
                logoutConirmDialog();
                break;
            case 10: //local exceptions
                startActivity(new Intent(this, LocalExceptionActivity.class));
                break;
            case 11: //database backup
                new DBExport().exportDB(weakCtx.get());
                break;
            case 12: //pull requests
                {
                    FragmentManager fm = getSupportFragmentManager();
                    StartPullFragment startPullFragment = (StartPullFragment) fm.findFragmentByTag("START_PULL_FRAG_TAG");
                    if(startPullFragment != null && startPullFragment.isVisible())
                    {
                        Log.d(TAG, "onClick: startPull Screen pop called");
                        if(startPullFragment.fromPullRequestList()) {
                            fm.popBackStack();
                            break;
                        }
                    }
                    FinishPullFragment finishPullFragment = (FinishPullFragment) fm.findFragmentByTag("FINISH_PULL_FRAG_TAG");
                    if(finishPullFragment != null && finishPullFragment.isVisible())
                    {
                        Log.d(TAG, "onClick: finish Screen pop called");
                        if(finishPullFragment.fromPullRequestList())
                        {
                            fm.popBackStack();
                            break;
                        }
                    }
                    if(isFragmentVisible("VALET_EVENT_FRAG_TAG"))
                    {
                        Log.d(TAG, "onClick: finish Screen pop called");
                        fm.popBackStack();
                    }
                    updateData("PULL_REQUESTS_FRAG_TAG");
                }
                break;
            case 13: //tickets
                Log.d(TAG, "ToolTipFunction: TOOL_TICKETS");
                openValetTicket();
                break;
            case 81: //reprint
                MposApp.getEventBus().post(new RePrintWithType(true,true));
                break;
            case 82: //scan and reprint
                MposApp.getEventBus().post(new RePrintWithType(true,false));
                break;
            case 83: //zip tickets
                updateData("ZIP_TICKET_FRAG_TAG");
                break;
            case 14: //refund
                showRefundSearchScreen();
                break;
            case 15: //payment device status
                updateData("PAYMENT_STATUS_FRAG_TAG");
                break;
            case 16: //reservation search
                MposApp.getEventBus().post(new FvReservationSearchRequested());
                break;

        }
    }

    /**
     * The ids come from preferences, not from currentlySelectedLotID. An existing ticket list is
     * brought back by popping everything above it, because flag 0 keeps the named entry. A new
     * list is created only when none exists.
     */
    private void openValetTicket()
    {
        int laneId = Integer.parseInt(PreferenceManager.getSelectedLaneId());
        int lotId = Integer.parseInt(PreferenceManager.getSelectedLotId());
        FragmentManager fm = getSupportFragmentManager();
        ValetTicketFragment myFragment = (ValetTicketFragment)
                fm.findFragmentByTag("VALET_TICKET_FRAG_TAG");
        if (myFragment != null)
        {
            Log.d(TAG, "ToolTipFunction: pop Frag");
            fm.popBackStack("VALET_TICKET_FRAG_TAG", 0);
        }
        else
        {
            Log.d(TAG, "ToolTipFunction: new Frag");
            showValetTickets(lotId, laneId, new SearchTicketRequest());
        }
    }

    /**
     * Ticket header pairs with receipt false and receipt header with receipt true, matching the
     * flag that isBtPrinterReceiptType returns. The dialog can be cancelled without pairing
     * anything.
     */
    private void askWhichPrinterType()
    {
        AlertDialog.Builder ask = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        ask.setMessage(R.string.which_printer_to_pair)
                .setTitle(R.string.select_type)
                .setCancelable(true)
                .setPositiveButton(R.string.ticket_header,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        mDevManger.setPrinterAddress(false,false);
                    }
                })
                .setNegativeButton(R.string.receipt_header,new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        mDevManger.setPrinterAddress(false,true);
                    }
                });

        AlertDialog dialog = ask.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));

    }

    //Only valid for Intermec module has two modules.
    private boolean isBtPrinterReceiptType()
    {
        String printerReceipt = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        boolean isReceipt = true;
        // Any receipt model other than "Intermec", in any case, counts as a receipt printer.
        if(printerReceipt.equalsIgnoreCase("Intermec")) isReceipt = false;
        return isReceipt;
    }
    //Only valid for Intermec module has two modules.
    private int findCountOfBtPrinters()
    {
        String printerTicket = PreferenceManager.getPrinterModel(PrinterType.TICKET);
        String printerReceipt = PreferenceManager.getPrinterModel(PrinterType.RECEIPT);
        int count = 0;
        if(printerReceipt.equalsIgnoreCase("Intermec")) count = count + 1;
        if(printerTicket.equalsIgnoreCase("Intermec")) count = count + 1;
        // Returns 2 minus the number of Intermec models. Example: both models Intermec gives 0, so
        // the type is asked. Only the ticket model Intermec gives 1. Neither gives 2.
        return 2 - count;
    }

    @Override
    public void onClick(View v)
    {
        if(v == mBtn_Back)
        {
            // Back taps are throttled through ClickManager with a window of 1000, so a double tap
            // does not pop twice.
            if (ClickManager.getInstance().isClickable(1000))
                onBackPressed();
        } else if (v == mBtn_Menu)
        {
            if (windowMenu != null)
                windowMenu.showToolTip(v);
        }

    }


    @Override
    public void showEventList(int lot_id, int lane_id)
    {
        // The lot and lane are stored here, and the menu and back paths reuse them for the valet
        // list.
        currentlySelectedLotID = lot_id;
        tempLaneId = lane_id;
        ParkingLot parkingLot = DBManager.getInstance().getParkLotName(lot_id);
        Log.d(TAG, "showEventList: " + parkingLot.getLseMode());
        // A switch on a String compares with equals, so the lot mode must match the MODE constants
        // exactly, including case.
        switch (parkingLot.getLseMode())
        {
            case MODE_VALET:
                showValetTickets(lot_id, lane_id, new SearchTicketRequest());
                break;
            case MODE_BOTH:
                selectEventOrValet(lot_id, lane_id);
                break;
            case MODE_EVENT:
                showEventScreen(lot_id, lane_id);
                break;
        }
    }

    public void selectEventOrValet(int lot_id, int lane_id)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        // Unlike the version without arguments, this dialog can be cancelled, which leaves the
        // current screen as it is.
        builder.setTitle(R.string.select_screen_mode).setCancelable(true)
                .setNegativeButton(Utils.getString(R.string.bold_caps_event), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int i)
                    {
                        showEventScreen(lot_id, lane_id);
                        dialog.cancel();
                    }
                })
                .setPositiveButton(Utils.getString(R.string.bold_caps_valet), new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        showValetTickets(lot_id, lane_id, new SearchTicketRequest());
                        dialogInterface.cancel();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    private void showEventScreen(int lot_id, int lane_id)
    {
        // In LSE mode a lot with no events opens nothing. One event opens that event directly. Two
        // or more open the list. Example: lot 5 with 3 events opens the event list, and with 1
        // event it opens the main event screen for the first event from getEventForLotId(5).
        if (isLSE)
        {
            Log.d(TAG, "showEventScreen: isLSE = " + isLSE);
            int countEvent = DBManager.getInstance().getCountEventForLotId(lot_id);
            Log.d(TAG, "showEventScreen: count = " + countEvent);
            if (countEvent > 0)
            {
                Log.d(TAG, "showEventScreen: count = " + countEvent);
                createBundle(lot_id, lane_id);
                if (DBManager.getInstance().getCountEventForLotId(lot_id) > 1){
                    Log.d(TAG, "showEventScreen: countEvent = " + DBManager.getInstance().getCountEventForLotId(lot_id));
                    updateData("EVENT_LIST_FRAG_TAG");
                }
                else
                {
                    Log.d(TAG, "showEventScreen: countEvent = " + DBManager.getInstance().getCountEventForLotId(lot_id));
                    showMainEvent(lot_id,lane_id,DBManager.getInstance().getEventForLotId(lot_id).get(0));
                }
            }
        }else
            {
                Log.d(TAG, "showEventScreen: isLSE = " + isLSE);
                createBundle(lot_id,lane_id);
                updateData("EVENT_LIST_FRAG_TAG");
            }
    }

    private void createBundle(int lot_id, int lane_id)
    {
        bundle.clear();
        bundle.putInt("lot_id", lot_id);
        bundle.putInt("lane_id", lane_id);
    }


    @Override
    public void showMainEvent(int lot_id, int lane_id, Event event)
    {
        bundle.clear();
        bundle.putInt("lot_id", lot_id);
        bundle.putInt("lane_id", lane_id);
        // The event is stored as a Serializable, so Event must implement Serializable for the main
        // event screen to receive it.
        bundle.putSerializable("event_object", event);
        updateData("MAIN_EVENT_FRAG_TAG");
    }

    @Override
    public void showValetTickets(int lot_id, int lane_id, SearchTicketRequest request)
    {
        Log.d(TAG, "showValetTickets: start");
        // The value 1 is the same as LSE_MODE_EVENT, so an event-only facility never opens the
        // valet list. The login JSON is parsed again on every call.
        if(1 != getFacilityMode())
        {
            bundle.clear();
            bundle.putInt("lot_id", lot_id);
            bundle.putInt("lane_id", lane_id);
            bundle.putSerializable("REQ_TICKET_PARAM", request);
            updateData("VALET_TICKET_FRAG_TAG");
        }
    }

    @Override
    public void showValetPage(String newEdit,String tick, int lot_id, int lane_id, TicketInfo ticket)
    {
        if(1 != getFacilityMode())
        {
            bundle.clear();
            bundle.putString("IS_NEW_EDIT_VIEW", newEdit);
            bundle.putInt("lot_id", lot_id);
            bundle.putInt("lane_id", lane_id);
            bundle.putString("scannedTicket", tick);
            if (ticket != null)
                bundle.putSerializable("selected_valet_ticket", ticket);
            updateData("VALET_EVENT_FRAG_TAG");
        }
    }

    @Override
    public void showValetStart(int lot_id, int lane_id, TicketInfo ticket)
    {
        Log.d(TAG, "showValetStart: start");
        // updateBundle clears the bundle first, so the lot and lane must be added after it, or
        // they would be lost.
        updateBundle(ticket);
        bundle.putInt("lot_id", lot_id);
        bundle.putInt("lane_id", lane_id);
        updateData("VALET_START_FRAG_TAG");
    }

    @Override
    public void showPullRequestsFrag()
    {
        updateData("PULL_REQUESTS_FRAG_TAG");
    }

    @Override
    public void showValetPark(TicketInfo ticket)
    {
        updateBundle(ticket);
        updateData("VALET_PARK_FRAG_TAG");
    }

    @Override
    public void showNewValetPark(TicketInfo ticket)
    {
        updateBundle(ticket);
        updateData("VALET_NEW_PARK_FRAG_TAG");
    }

    @Override
    public void showValetPayment(int lot_id, int lane_id, TicketInfo ticket, String requestForAction)
    {
        // The ticket is stored twice under the same key, and the last write wins. ACTIONS tells
        // the payment screen what it was opened for.
        updateBundle(ticket);
        bundle.putInt("lot_id", lot_id);
        bundle.putInt("lane_id", lane_id);
        bundle.putString("ACTIONS",requestForAction);
        if (ticket != null)
            bundle.putSerializable("selected_valet_ticket", ticket);
        updateData("VALET_PAYMENT_FRAG_TAG");
    }

    @Override
    public void showValetDelivery(TicketInfo ticket)
    {
        updateBundle(ticket);
        updateData("VALET_DELIVERY_FRAG_TAG");
    }

    @Override
    public void showRequestPull(TicketInfo ticket)
    {
        updateBundle(ticket);
        updateData("REQUEST_PULL_FRAG_TAG");
    }

    /**
     * The screen does not open at once. The server is first asked whether the pull has started,
     * and getPullStartedStatus decides what to open.
     */
    @Override
    public void showStartPull(TicketInfo ticketInfo,boolean fromPullRequestList)
    {
        this.fromPullRequestList = fromPullRequestList;
        this.startPullticket = ticketInfo;
        checkPullStatus(ticketInfo);

    }

    private void showStartPull(TicketInfo ticketInfo)
    {
        Log.d(TAG, "showStartPull: start");
        this.startPullticket = ticketInfo;
        // Both branches store the ticket. Only a screen reached from the list gets
        // FROM_PULL_REQUEST_LIST, and otherwise the key is absent.
        if(fromPullRequestList)
        {
            updateBundle(ticketInfo);
            bundle.putBoolean("FROM_PULL_REQUEST_LIST",fromPullRequestList);
        }
        else updateBundle(ticketInfo);
        updateData("START_PULL_FRAG_TAG");
    }

    @Override
    public void showFinishPull(TicketInfo ticket,boolean fromPullRequestList)
    {
        // Unlike start pull, the finish pull screen opens without a server check.
        this.fromPullRequestList = fromPullRequestList;
        if(fromPullRequestList)
        {
            updateBundle(ticket);
            bundle.putBoolean("FROM_PULL_REQUEST_LIST",fromPullRequestList);
        }
        else updateBundle(ticket);
        updateData("FINISH_PULL_FRAG_TAG");
    }

    private void checkPullStatus(TicketInfo ticketInfo)
    {
        // The ticket must not be null, because its id is read here. The reply arrives as a
        // PullStartedStatus[] on the bus.
        ProgressDialogs.getInstance().show(MainActivity.this,"checking Pull Status....");
        TicketRequest ticket = new TicketRequest();
        ticket.setTicketId(ticketInfo.getTicket());
        RequestManager.getInstance().checkPullStartedStatus(gson.toJson(ticket));
    }

    @Subscribe
    public void getPullStartedStatus(PullStartedStatus[] status)
    {
        Log.d(TAG, "getPullStartedStatus: start");
        // While the start pull screen is visible, the status reply is ignored entirely. When it is
        // not visible, "False" in any case opens the held ticket. Any other value, or an empty or
        // null reply, looks up the oldest requested ticket instead.
        if(!isFragmentVisible("START_PULL_FRAG_TAG"))
        {
            ProgressDialogs.getInstance().dissmiss();
            if(status != null && status.length > 0)
            {
                if(status[0].getPullStarted().equalsIgnoreCase("False"))
                    showStartPull(startPullticket);
                else getRequestedPullList();
            }else getRequestedPullList();
        }
    }

    private void getRequestedPullList()
    {
        isListRequested = true;
        Log.d(TAG, "getRequestedPullList: start");
        ProgressDialogs.getInstance().show(MainActivity.this,"Opening the oldest Ticket....");
        FilterRequest filterRequest = new FilterRequest();
        String lotId = PreferenceManager.getSelectedLotId();
        // Example: a stored lot "0" becomes -1, and "12" stays 12. Outside the list flow, -1 is
        // always sent regardless of the stored lot.
        lotId = lotId.equalsIgnoreCase("0") ? "-1" : lotId;//which is need to be passed for the API
        filterRequest.setLotId(fromPullRequestList ? Integer.valueOf(lotId) : -1);
        filterRequest.setStatus("Requested");
        RequestManager.getInstance().getFilteredTickets(gson.toJson(filterRequest));
    }

    @Subscribe
    public void getFilteredTickets(TicketInfo[] list)
    {
        Log.d(TAG, "getFilteredTickets: start");
        if(isListRequested)
        {
            Log.d(TAG, "getFilteredTickets: listRequested size = " + list.length);
            isListRequested = false;
            Log.d(TAG, "getFilteredTickets: size = " + list.length);
            // A reply arriving means the server answered, so the network icon is hidden.
            isNetWorkAvailable(true);
            if(list != null && list.length > 0)
            {
                // Requested times are added in milliseconds and the list is sorted oldest first.
                // The oldest ticket goes back through the public showStartPull, so its pull status
                // is checked again before any screen opens.
                List<TicketInfo> infoList =  Utils.addRequestedMillis(Arrays.asList(list));
                List<TicketInfo> oldestFirst = Utils.sortOldestFirst(infoList);
                showStartPull(oldestFirst.get(0),fromPullRequestList);
            }else showDialogNoTicket();
            ProgressDialogs.getInstance().dissmiss();
        }else Log.d(TAG, "getFilteredTickets: listNotRequested");
    }

    public void showDialogNoTicket()
    {
        Log.d(TAG, "showDialogAlreadyStarted: start");
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.MaterialDialogTheme);
        Log.d(TAG, "showDialogAlreadyStarted: back");
        builder.setMessage(R.string.no_unattended_ticket).setCancelable(false).setTitle("Info").setPositiveButton(getString(R.string.bold_caps_ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int i)
            {
                // OK backs out only when the valet start screen is showing. Elsewhere it just
                // closes the dialog.
                if(isFragmentVisible("VALET_START_FRAG_TAG"))
                    onBackPressed();
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
    }

    private void updateBundle(TicketInfo ticketInfo)
    {
        // Every earlier key is dropped. Callers that need the lot, lane or other keys must add
        // them after this call.
        bundle.clear();
        bundle.putSerializable("selected_valet_ticket", ticketInfo);
    }

    @Override
    public void showValetSearch()
    {
        updateData("VALET_SEARCH_FRAG_TAG");
    }

    @Override
    public void showDeliveryList()
    {
        updateData("VALET_DELIVERY_LIST_FRAG_TAG");
    }

    @Override
    public void showValetKeyInOut()
    {
        updateData("VALET_KEY_FRAG_TAG");
    }

    /**
     * These four assume the payment screen is in the fragment manager.
     */
    @Override
    public double getTotalAmount()
    {
        return ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).getTotalAmount();
    }

    @Override
    public void setAdjustAmount(double adjustedAmount)
    {
        ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).setAdjustAmount(adjustedAmount);
    }

    @Override
    public void setCashAmount(double cashAmount)
    {
        ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).setCashAmount(cashAmount);
    }

    @Override
    public void setCreditAmount(double creditAmount)
    {
        ((ValetPaymentFragment) getSupportFragmentManager().findFragmentByTag("VALET_PAYMENT_FRAG_TAG")).setCreditAmount(creditAmount);

    }

    @Override
    public void updateTitleBar(int page, String titleName)
    {
        Log.d(TAG, "updateTitleBar: value = " + page + ", title = " + titleName);
        if (windowMenu != null)
            windowMenu.setToolTipUi(page);
        mTitle.setText(titleName);
        // The page value goes both to the menu and to the toolbar rule. Page 9 hides the menu
        // button and the count badge.
        toolBarItemsVisibilityLogic(page);
    }

    private void toolBarItemsVisibilityLogic(int value)
    {
        if (value == 9)
        {
            mBtn_Menu.setVisibility(View.GONE);
            tv_count.setVisibility(View.GONE);
        } else
        {
            mBtn_Menu.setVisibility(View.VISIBLE);
            // The badge shows only for a non-zero count. Example: a count of 0 hides it, and 3
            // shows it.
            tv_count.setVisibility(currentReqCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void saveeventxaction()
    {
        // These three callbacks only pass the fragment's request on to the sync utility, so they
        // must not run after onDestroy has set sync to null.
        sync.transactionSync();
    }

    @Override
    public void saveReservationScan()
    {
        sync.saveReservationScan();
    }

    @Override
    public void sendValetImages()
    {
        sync.sendValetImages();
    }

    @Override
    public void reqPrintEventTicketDirect(EventTransaction transaction)
    {
        ProgressDialogs.getInstance().show(MainActivity.this,Utils.getString(R.string.saving_transaction));
        // The flag and transaction are set before the sync starts, so getSaveEventXactionResponse
        // can tell this save apart from others and can build the print request.
        isEventFragment = true;
        this.mTransaction = transaction;
        sync.transactionSync();
    }

    @Override
    public void openTicketReprintVisibility(boolean hasValetTickets)
    {
        // With reprintable valet tickets the menu gets page 4, and otherwise page 3.
        if (windowMenu != null)
            if(hasValetTickets) windowMenu.setToolTipUi(4);
            else windowMenu.setToolTipUi(3);
    }

    @Subscribe
    public void getSaveEventXactionResponse(SaveEventXactionResponse saveEventXactionResponse)
    {
        if(isEventFragment)
        {
            isEventFragment = false;
            ProgressDialogs.getInstance().dissmiss();
            // The saving dialog is swapped for a printing dialog before the print request goes
            // out. onPrintEventTicketDirect closes it.
            ProgressDialogs.getInstance().show(MainActivity.this,Utils.getString(R.string.printing_progress));
            //Do check null here
            if(saveEventXactionResponse.getSaveXaction() != null)
            {
                try
                {
                    PrintEventTicketDirect request = new PrintEventTicketDirect();
                    request.setAiMachineid(mTransaction.getMachineId());
                    request.setAiUserid(mTransaction.getTransactionUserId());
                    // Only the first id in the save reply is printed. An empty array or a missing
                    // transaction throws here and is caught below, which logs the error locally
                    // and shows a saving error.
                    request.setAsXactionId(saveEventXactionResponse.getSaveXaction()[0]);
                    request.setAiLotId(mTransaction.getLotId());
                    request.setDr("");
                    // The printer fields are fixed here: name "Zebra", an empty URL and port 0.
                    // Settings are not read.
                    request.setAsPrinterName("Zebra");
                    request.setAsPrinterURL("");
                    request.setAiPrinterPort(0);
                    RequestManager.getInstance().getPrintEventTicketDirect(MposApp.getGson().toJson(request));
                }catch (Exception e)
                {
                    Utils.addExceptionToLocalTable(e.getMessage(),"SaveEventXaction", Log.getStackTraceString(e),true);
                    ProgressDialogs.getInstance().dissmiss();
                    Utils.showDialogTitle(this, Utils.getString(R.string.error),Utils.getString(R.string.saving_failed));
                }
            }else
            {
                ProgressDialogs.getInstance().dissmiss();
                Utils.showDialogTitle(this,Utils.getString(R.string.error),Utils.getString(R.string.no_xaction));
            }
        }
    }

    @Subscribe
    public void onPrintEventTicketDirect(PrintEventTicketDirectResponse ticketDirectResponse)
    {
        ProgressDialogs.getInstance().dissmiss();
        // Element 3 of the response goes to the main event screen. A missing screen, a short array
        // or a wrong cast is caught, logged, and shown as a response error.
        if(ticketDirectResponse.getResponse() != null)
        {
            try
            {
                ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG")).fromPrintEventTicket(ticketDirectResponse.getResponse()[3]);
            }catch (Exception e)
            {
                Utils.addExceptionToLocalTable(e.getMessage(),"PrintEventTicketDirect", Log.getStackTraceString(e),true);
                Utils.showDialogTitle(this, Utils.getString(R.string.error),Utils.getString(R.string.response_error));
            }

        }else Utils.showDialogTitle(this,Utils.getString(R.string.error),Utils.getString(R.string.response_error));
    }

    @Override
    public void hideTitleBar(boolean hide)
    {
        LinearLayout ll_toolbar = findViewById(R.id.titleLayout);
        if (hide) ll_toolbar.setVisibility(View.GONE);
        else ll_toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Log.d(TAG, "onActivityResult: start");
        // The device presenter gets the first chance at the result. The default handling runs only
        // when the presenter returns false.
        if (!mDevManger.onActivityResult(requestCode, resultCode, data))
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Permission results go to the valet page only while it is visible, because that screen is
        // the one that requests them here.
        if(isFragmentVisible("VALET_EVENT_FRAG_TAG"))
        {
            ValetFragment valetFragment = (ValetFragment) getSupportFragmentManager().findFragmentByTag("VALET_EVENT_FRAG_TAG");
            valetFragment.onPermissionsResult(requestCode, permissions, grantResults);
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe
    public void getVolleyError(VolleyError error)
    {
        // Every Volley error marks the server as unavailable and closes the progress dialog. Only
        // a pending cashier report request adds a logout.
        isServerAvailable = false;
        ProgressDialogs.getInstance().dissmiss();
        if(cashReportPending)
        {
            cashReportPending = false;
            logoutFromPage();
        }
    }

    @Override
    public void finishTransaction()
    {
        // Both transaction callbacks do nothing when the main event screen is not in the fragment
        // manager.
        EventFragment fragment = ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG"));
        if (fragment != null)
            fragment.finishTransaction();
    }

    @Override
    public void rollBackTransaction()
    {
        EventFragment fragment = ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG"));
        if (fragment != null)
            fragment.refreshFragments();
    }

    @Override
    public void showRefundSearchScreen()
    {
        updateData("REFUND_SEARCH_FRAG_TAG");
    }

    @Override
    public void showRefundScreen(TicketDetails ticketDetails)
    {
        bundle.clear();
        // The ticket details replace everything in the shared bundle before the refund screen
        // opens.
        bundle.putSerializable("TICKET_DETAILS", ticketDetails);
        updateData("REFUND_FRAG_TAG");
    }

    /**
     * Leaves the refund screen for the search, and lets the main event screen, if any, update its
     * space count.
     */
    @Override
    public void onRefundComplete()
    {
        getSupportFragmentManager().popBackStack();
        EventFragment fragment = ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG"));
        if (fragment != null)
            fragment.onRefundComplete();
    }

    /**
     * The reservation search of the menu needs the main event screen with its payment page up.
     */
    public boolean isMainEventPaymentScreenVisible()
    {
        EventFragment fragment = ((EventFragment) getSupportFragmentManager().findFragmentByTag("MAIN_EVENT_FRAG_TAG"));
        return fragment != null && fragment.isVisible() && fragment.isPaymentScreenVisible();
    }

    @Override
    public String cashReport()
    {
        return cashReport;
    }

    /**
     * Called from ValvaTorReceiver on SYNC_ACTION. It always posts InitialApiFinished, and closes
     * the progress dialog only when a resync was flagged.
     */
    @Override
    public void onReceive()
    {
        if (isResync)
        {
            ProgressDialogs.getInstance().dissmiss();
            isResync = false;
        }
        MposApp.getEventBus().post(new InitialApiFinished());
    }

    @Override
    public Context getTheContext()
    {
        // weakCtx is null before onCreate and after onDestroy, so this must be called only between
        // the two.
        return weakCtx.get();
    }

    @Override
    public void clearCashReport()
    {
        cashReport = "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.valet_new_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_name)
        {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected)
    {
        // This only logs. The icon is driven by the connectivity receiver and isNetWorkAvailable.
        Log.d(TAG, "onNetworkConnectionChanged: isConnected = " + isConnected);
    }

    private void setNetworkVisibility(boolean isConnectionAvailable)
    {
        // Passing true shows the icon, despite the parameter name. Example: a receiver status of 0
        // passes true and shows it. The icon stays hidden whenever the zip ticket screen is
        // visible.
        mNetworkStatus.setVisibility(!isFragmentVisible("ZIP_TICKET_FRAG_TAG") && isConnectionAvailable ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void getAboutResult(About about)
    {
        // An About result counts as a server reply, so the network icon is hidden.
        setNetworkVisibility(false);
    }

    @Override
    public void isNetWorkAvailable(Boolean isConnected)
    {
        // The stored state and the icon both follow the argument: false shows the icon, and true
        // hides it.
        isServerAvailable = isConnected;
        if(isConnected)
            setNetworkVisibility(false);
        else setNetworkVisibility(true);
    }

    @Subscribe
    public void getRequestCount(RequestCount[] requestCount)
    {
        Log.d(TAG, "getRequestCount: reqCount = " + (requestCount != null && requestCount.length > 0 ? requestCount[0].getUnAttendedRequests() : null));
        // The count is processed only with the Jockey role and the console extra, the same pair
        // that starts the polling service. Null, empty or blank counts are skipped, and other text
        // must be numeric for parseInt.
        if(Utils.checkRoleActive("Jockey") && jockeyConsole)
        if(requestCount != null && requestCount.length > 0)
        {
            Log.d(TAG, "getRequestCount: not null 1");
            String reqCount = requestCount[0].getUnAttendedRequests();
            if(reqCount != null && !reqCount.equalsIgnoreCase(""))
            {
                Log.d(TAG, "getRequestCount: not null 2");
                notifyCount(Integer.parseInt(reqCount));
            }
        }
    }

    @Override
    public void updateRequestCount(String count)
    {
        Log.d(TAG, "updateRequestCount: count = " + count);
        // Any count containing "-" is ignored. Example: "3" reaches notifyCount(3), while "-1"
        // does nothing. The string is wrapped into a one-element array so it takes the same path
        // as a server reply.
        if(count != null && !count.contains("-"))
        {
            RequestCount[] request = new RequestCount[1];
            RequestCount requestCount = new RequestCount();
            requestCount.setUnAttendedRequests(count);
            request[0] = requestCount;
            getRequestCount(request);
        }
    }

    @Override
    public int getCurrentRequestCount() {return currentReqCount;}

    /**
     * Example: the count goes from 0 to 2, so the list reloads, the device vibrates, the
     * notification shows, and the badge reads 2. From 2 to 5 only the reload and the badge change.
     * Dropping to 0 cancels the notifications and hides the badge.
     */
    private void notifyCount(int requestCount)
    {
        Log.d(TAG, "notifyCount: count = " + requestCount + ",currentCount = " + currentReqCount);
        requestedPullListUpdate(requestCount);
        if(currentReqCount == 0 && requestCount > 0)
        {
            vibrateAndAlert();
            showNotification(true);
        }
        currentReqCount = requestCount;
        if(currentReqCount == 0) showNotification(false);
        setCountMenu();
    }

    private void requestedPullListUpdate(int requestCount)
    {
        // The pull request list reloads only when the count changes and the list screen exists.
        if(currentReqCount != requestCount)
        {
            Log.d(TAG, "notifyCount: start");
            PullRequestsFragment frag = (PullRequestsFragment) getSupportFragmentManager().findFragmentByTag("PULL_REQUESTS_FRAG_TAG");
            if(frag != null)
            {
                Log.d(TAG, "notifyCount: no frag");
                frag.makeRequestedPullListReload();
            }
        }
    }

    private void setCountMenu()
    {
        Log.d(TAG, "setCountMenu: tv_count = " + tv_count);
        if(windowMenu != null) windowMenu.setCountMenu(currentReqCount);
        // The badge text is always updated, but its visibility is left alone while the zip ticket
        // screen is visible.
        tv_count.setText(String.valueOf(currentReqCount));
        if(!isFragmentVisible("ZIP_TICKET_FRAG_TAG"))
        tv_count.setVisibility(currentReqCount == 0 ? View.GONE : View.VISIBLE);
    }

    private boolean isFragmentVisible(String tag)
    {
        // A fragment counts only when it is both found by tag and visible. A fragment that is on
        // the back stack but not shown returns false.
        return getSupportFragmentManager().findFragmentByTag(tag) != null && getSupportFragmentManager().findFragmentByTag(tag).isVisible();
    }

    private void vibrateAndAlert()
    {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 500 ms one-shot vibration uses VibrationEffect on API 26 and above, and the older
        // duration call below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        else
            v.vibrate(500);
    }

    private void showNotification(boolean showNotification)
    {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        if(showNotification)
        {
            // Tapping the notification starts a new task with this activity, with the list flag
            // true and the current LSE mode. The interval, console and delivery settings are
            // copied, so the relaunched onCreate rebuilds the same state.
            Intent notificationIntent = new Intent(this, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_lse",isLSE);
            bundle.putBoolean("OPEN_PULL_REQUESTS_LIST",true);
            notificationIntent.putExtras(bundle);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            notificationIntent.putExtra("RQUEST_MONITOR_INTERVAL", VehicleRequestMonitorRefresh);
            notificationIntent.putExtra("JOCKEY_CONSOLE", jockeyConsole);
            notificationIntent.putExtra("MULTIPLE_DELIVERY_LOCATIONS", isDeliveryLocationOn);
            PendingIntent contentIntent = PendingIntent.getActivity(this,
                    RC_NOTIFICATION_INTENT, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The notification is built on the NEW_PULL_REQUEST channel with maximum priority, and
            // it closes itself when tapped.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "NEW_PULL_REQUEST")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle("Pull Request")
                    .setContentIntent(contentIntent)
                    .setContentText("There are new pull requests!")
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true);

            notificationManager.notify(notificationId,notificationBuilder.build());
        }else notificationManager.cancelAll();
    }

    public boolean getZipTicketsSetting()
    {
        // Returns the RQ_ZIP_TICKETS_SETTING extra read in onCreate. It is false when the extra
        // was absent.
        return zipTicketsSetting;
    }

    public int getUnattendedTicketCount()
    {
        // Returns the same shared static count as getCurrentRequestCount.
        return currentReqCount;
    }
}
