/*
 * Runs the valet ticket screen in the modes the presenter reports: new, edit or closed ticket. The
 * presenter decides which field groups appear by calling this view's set* methods, several of
 * which build spinners from local database lists. Server replies reach the @Subscribe methods
 * through the event bus joined in onAttach and left in onDetach. Saving checks visible required
 * fields against the quick-menu flags, fills a ZQuick transaction and posts it; a reply with a
 * transaction stores photos, prints, shows success and pops the back stack. Edit and closed modes
 * load the ticket first, fill and lock fields, then fetch park and pull history.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.adapter.LicencePlateTagAdapter;
import com.valvator.androidmpos.adapter.LicenseSuggestionAdapter;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.event.PrintBusData;
import com.valvator.androidmpos.event.RePrint;
import com.valvator.androidmpos.event.RePrintWithType;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.interfaces.MainActivityCallBack;
import com.valvator.androidmpos.model.request.GetVehicleByIdRequest;
import com.valvator.androidmpos.model.request.TicketRequest;
import com.valvator.androidmpos.model.request.ValidateManualTicketRequest;
import com.valvator.androidmpos.model.request.VehLocAndTagRequest;
import com.valvator.androidmpos.model.response.hhdataload.Services;
import com.valvator.androidmpos.model.response.hhdataload.ZipUser;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.valet.DropOffQuickOnDemandResponse;
import com.valvator.androidmpos.model.response.valet.DropOffQuickResponse;
import com.valvator.androidmpos.model.response.valet.ParkHistoryInfo;
import com.valvator.androidmpos.model.response.valet.PullHistoryInfo;
import com.valvator.androidmpos.model.response.valet.SaveImageResponse;
import com.valvator.androidmpos.model.response.valet.SetDropOffQuickOnDemandRequests;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;
import com.valvator.androidmpos.model.response.valet.ZQuick;
import com.valvator.androidmpos.model.valet.account.QuickVehicles;
import com.valvator.androidmpos.model.valet.pickup.LaneImages;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.model.valet.pickup.PickUpZQuick;
import com.valvator.androidmpos.model.valet.search.TicketInfo;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.printing.PrinterType;
import com.valvator.androidmpos.util.ArrayListWithPosition;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;
import com.valvator.androidmpos.util.WidgetUtil;
import com.valvator.androidmpos.widget.CustomSpinner;
import com.valvator.androidmpos.widget.ImageCarousel;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the presenter's view contract, so the presenter can reveal field groups and push
 * loaded data into the form, and the suggestion adapter's callback, so a tapped tag suggestion
 * fills the form through onItemClick.
 */
public class ValetFragment extends Fragment implements View.OnClickListener, ValetPresenter.ValetView, LicenseSuggestionAdapter.OnLicenseTagSelected {

  private static final String TAG = ValetFragment.class.getSimpleName();
  /**
   * Used as the "no selection" id returned by the id lookups and as the value for transaction
   * fields the screen doesn't collect; the required-field checks in valetBtnSave compare ids
   * against it to detect a missing choice.
   */
  private static final String ZERO = "0";
  /**
   * Captured once when the fragment is built; displayCalendar falls back to this date only when
   * the field text can't be parsed as MM/dd/yyyy.
   */
  private Calendar calendar = Calendar.getInstance();
  EditText ticket_editText;
  private EditText txtFirstName;
  private EditText txtLastName;
  private EditText txtLicensePlateTag;

  private CustomSpinner<String> spinnerVehColor;
  private CustomSpinner<String> spinnerVehType;
  private CustomSpinner<String> spinnerVehMake;
  private EditText etOdometer;
  private Button btnSave;
  public CardView cvScan;
  private TextView tvReturnTime;
  private TextView tvReturnDate;
  //Pick Up Details
  private TextView etPickupTime;
  private TextView etPickupDate;

  private EditText etFlight;
  private EditText etHotelRoom;
  private EditText etEmail;
  private EditText etMobileNo;

  private CustomSpinner<String> spinnerParkingId;
  private CustomSpinner<String> spinnerLPState;
  private CustomSpinner<ZipUser> spinnerParkingAttend;
  private CheckBox cbDamage;
  private MainActivityCallBack callBack;
  protected WeakReference<Context> weakCtx;
  private ValetPresenter valetPresenter;
  /**
   * Last barcode value received in getValetTicket; vehiclesIdNotFound reuses it as the ticket
   * number to validate when a vehicle-id lookup finds nothing.
   */
  private String mScanned;
  /**
   * Ticket time setting read from the presenter in init; the value 1 keeps the drop-off date and
   * time editable and makes the save read them back from the fields, any other value disables both
   * fields.
   */
  private int mSetTicketTime;

  /**
   * Account text captured when the account field gains focus; on focus loss it is compared with
   * the new text so a lookup runs only when the text actually changed.
   */
  private String accountNoInitial;
  /**
   * Ticket number passed in the arguments; when non-empty it prefills the ticket field and it is
   * handed to getDropOffQuick either way.
   */
  private String scannedTicket;
  /**
   * Decremented by each image-save reply in zSaveDamageImagesBase64, which resets the form and
   * prints only when the decrement lands exactly on zero.
   */
  private AtomicInteger imageTaskTicker = new AtomicInteger();

  /**
   * Main-thread handler that the background timer task posts its refresh runnable to; the task
   * reads a null here as the signal to cancel itself.
   */
  private Handler handler;
  private Timer timer;
  private Group gp_scrollview_button;

  /**
   * Parsed from the stored login JSON in onCreateView; the first machine and first user in it
   * supply the ids sent with tag and vehicle lookups, so both lists are expected to be non-empty.
   */
  private LoginResponse loginDetails;
  private CustomSpinner<String> spinnerAirline;
  private TextView txtDropOffDate;
  private TextView txtDropOffTime;
  private Gson gson;
  /**
   * Date and time text last written by setServerTime; isDropOffDateUpdatedManually compares the
   * visible fields against these two values to tell a user edit from an automatic refresh.
   */
  private String mDropTempDate;
  private String mDropTempTime;
  private LicencePlateTagAdapter plateTagAdapter;
  /**
   * Text sent to the ticket and receipt printers; filled from save or ticket-detail replies,
   * mirrored in preferences by updateTicketDetails, and read back from there by printValetData
   * when the field is empty.
   */
  private String ticketPrintData, receiptPrintData;
  /**
   * Transaction loaded by updateTicketDetails in edit and closed modes; closed-mode save reads its
   * transaction id and damage flag, so it has to be loaded before the save button is used.
   */
  private PickUpZQuick pickUpZQuick;
  private TextView txtAccountNo;

  private Runnable timeRun;
  private ArrayList<String> colorList;
  private ArrayList<String> stateList;
  private ArrayList<String> typeList;
  private ArrayList<String> makeList;
  private ArrayList<String> parkingList;
  private ArrayList<ZipUser> zUserList;
  private ArrayList<Services> servicesList;
  private QuickMenu quickMenu;
  /**
   * Read from the presenter in onViewCreated; true lets the user type the ticket number, false
   * shows the auto-ticket text in a disabled field and lets the server assign the number.
   */
  private boolean isManualTicket;
  private CustomSpinner<ZipUser> spinnerServicedBy0;
  private CustomSpinner<ZipUser> spinnerServicedBy1;
  private CustomSpinner<ZipUser> spinnerServicedBy2;
  private CustomSpinner<ZipUser> spinnerSoldBy0;
  private CustomSpinner<ZipUser> spinnerSoldBy1;
  private CustomSpinner<ZipUser> spinnerSoldBy2;
  private CustomSpinner<Services> spinnerService0;
  private CustomSpinner<Services> spinnerService1;
  private CustomSpinner<Services> spinnerService2;

  private String dropOffDateTime;
  /**
   * Position of the current user in the attendant list, found in setDropOfUserVisibility and
   * applied by setDefaultValues on first show and after each reset.
   */
  private int defaultParkingAttendantPosition = 0;
  /**
   * Estimated pickup in server format, built by validateReturnTime and sent in the transaction; it
   * stays an empty string when no return time applies.
   */
  private String returnDateTime = "";
  /**
   * Tag text of the last suggestion request; input_finish_checker skips the request when the
   * current tag equals it ignoring case, so repeated change events for the same text send nothing.
   */
  private String previousTag = "";
  /**
   * Backing list shared with the suggestion adapter; it is always cleared and refilled in place,
   * never replaced, so the adapter keeps seeing the same list object.
   */
  private List<VehicleLocTagDetails> locTagDetailses = new ArrayList<>();
  /**
   * True between onStart and onStop; onPrintComplete navigates away after a successful print only
   * while this is true.
   */
  private boolean isFragVisible = false;
  /**
   * The four checkboxes collected in initLayouts; updateLayout checks every one of them.
   */
  private List<CheckBox> boxes = new ArrayList<>();
  private TextView tv_receipt;
  private PopupMenu menu;
  private RecyclerView rv_license_popup;
  private ImageCarousel imageCarousel;

  private long lastTextEditedTime;
  private TextWatcher textWatcher;
  private int prevPos = 0;

  private RecyclerView rvParkHistory;
  private LinearLayout llParksTitleUnderline,llParksNoHistory;
  private RvParkAdapter rvParkAdapter;
  private List<ParkHistoryInfo> parkHistoryList = new ArrayList<>();
  private RvPullAdapter rvPullAdapter;
  private RecyclerView rvPullHistory;
  private LinearLayout llPullsTitleUnderline,llPullsNoHistory;
  private List<PullHistoryInfo> pullHistoryList = new ArrayList<>();
  /**
   * Printer type of the most recent print request; RePrint and the retry button of the printer
   * error dialog reuse it, and it is null until the first print.
   */
  private PrinterType printerType;
  /**
   * Default return date and time last written by setDefaultReturnTime; validateReturnTime compares
   * the fields against them to decide whether the user changed the default.
   */
  private String mReturnTempDate, mReturnTempTime;
  /**
   * Transaction sent on save; onViewCreated starts it empty, setDropoffQuick replaces it with the
   * server's copy, and valetBtnSave overwrites its fields before serializing it.
   */
  private ZQuick zQuick;
  /**
   * Carries the ticket number to the payment screen opened by delayedBackpress when pre-pay is on.
   */
  private TicketInfo tempTicketInfo;
  /**
   * Records which lookup ran last, as one of the three constants below, so accountNotFound can
   * pick the matching message.
   */
  private int whichBarcodeIdentification;
  private int MANUAL_TICKET = 0, ACCOUNT_CARD = 1, VEHICLE_ID = 2;
  private TicketInfo ticketInfo;
  private int lotId;
  private int laneId;
  /**
   * Created on the thread that builds the fragment, which is the main thread; onTextChanged posts
   * input_finish_checker to it.
   */
  private Handler etHandler = new Handler();
  /**
   * Runs after tag edits. An empty tag clears and hides the suggestions and forgets the last
   * query; a tag that differs from the last query ignoring case sends a lookup by state and tag,
   * whose reply arrives in updateLicenceTagView.
   */
  private Runnable input_finish_checker = new Runnable() {
    @Override
    public void run() {
      String currentTag = txtLicensePlateTag.getText().toString().trim();
      if (currentTag.isEmpty()) {
        previousTag = "";
        locTagDetailses.clear();
        if (rv_license_popup != null) {
          rv_license_popup.getAdapter().notifyDataSetChanged();
          rv_license_popup.setVisibility(View.GONE);
        }
      } else if (!currentTag.equalsIgnoreCase(previousTag)) {
        previousTag = currentTag;
        // serializeNulls keeps a null state id in the JSON as an explicit null key instead of
        // omitting it.
        Gson gson = new GsonBuilder().serializeNulls().create();
        String licenceStateId = DBManager.getInstance().getLicenceStateId(Utils.spinnerNullCheck(spinnerLPState));
        // A state id equal to ZERO means no state was chosen, so it is sent as null rather than as
        // zero.
        licenceStateId = licenceStateId.equals(ZERO) ? null : licenceStateId;
        RequestManager.getInstance().VehicleByLocationIdAndTag(gson.toJson(new VehLocAndTagRequest(licenceStateId, currentTag,
                loginDetails.getMachine().get(0).getMachine_id(), loginDetails.getZipUser().get(0).getZipuser_id())));
      }
    }
  };

  /**
   * Returns the fragment already registered under this tag in the given manager, or a new one; no
   * arguments are set here, so callers must supply lot_id, lane_id and the ticket extras that
   * onCreateView and onViewCreated read.
   */
  public static ValetFragment newInstance(FragmentManager fm) {
    ValetFragment fragment = (ValetFragment) fm.findFragmentByTag("VALET_EVENT_FRAG_TAG");
    if (fragment == null) {
      fragment = new ValetFragment();
    }
    return fragment;
  }

  /**
   * Parses the text as 12-hour "hh:mm" and renders it again as "h:mm", dropping a leading zero:
   * "09:05" becomes "9:05". A parse failure is logged and an empty string returned; text without a
   * colon throws when the second part is indexed.
   */
  public static String formatTime(String date_time) {
    String[] parts = date_time.split(":");
    String getDate = parts[0];
    String getTime = parts[1];
    String time = "";
    SimpleDateFormat updFormat = new SimpleDateFormat("hh:mm", Locale.US);
    try {
      time = (String) DateFormat.format("h:mm", updFormat.parse(date_time.toLowerCase()).getTime());
    } catch (ParseException e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
      LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
    }

    return time;
  }

  /**
   * Registration on the bus happens before the cast, so a host that doesn't implement
   * MainActivityCallBack still leaves the fragment registered with callBack null; the cast failure
   * is only logged.
   */
  @Override
  public void onAttach(Context context) {
    Log.d(TAG, "onAttach: start");
    super.onAttach(context);
    try {
      MposApp.getEventBus().register(this);
      callBack = (MainActivityCallBack) context;
    } catch (ClassCastException e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "105 - Error in attaching fragment", Log.getStackTraceString(e), true);
      LogUtil.LOGE(Constants.TAG, "must implement OnFragmentInteractionListener", e);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    MposApp.getEventBus().unregister(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    isFragVisible = true;
  }

  @Override
  public void onStop() {
    super.onStop();
    isFragVisible = false;
  }

  /**
   * Cancels the repeating timer and drops the handler reference. onResume builds a new
   * handler and timer.
   */
  @Override
  public void onPause() {
    super.onPause();
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (handler != null && timeRun != null) {
      handler.removeCallbacksAndMessages(timeRun);
      handler = null;
      timeRun = null;
    }
  }

  /**
   * With a hardware scanner present and the camera scanner preference off, scans are tagged with
   * request code 1235; then the minute refresh timer starts again after onPause stopped it.
   */
  @Override
  public void onResume() {
    super.onResume();
    Log.d(TAG, "onResume: start");
    if (DeviceManager.getScanner() != null && !PreferenceManager.getCameraBarcodeScanner()) {
      DeviceManager.getScanner().setRequestCode(1235);
    }
    setRepeatingAsyncTimer();
  }

  /**
   * Refreshes the drop-off time once at once in new-ticket mode, then runs a task every 60000 ms
   * on the Timer's background thread. Because that thread can't touch views, each tick builds a
   * new timeRun and posts it to the main-thread handler; a tick skips the refresh once the user
   * has edited the drop-off date or time.
   */
  private void setRepeatingAsyncTimer() {
    if (valetPresenter.whichMode().equals("NEW_TICKET"))
      setServerTime(null);

    handler = new Handler();
    TimerTask doAsynchronousTask = new TimerTask() {
      @Override
      public void run() {
        timeRun = new Runnable() {
          @Override
          public void run() {
            if (valetPresenter.whichMode().equals("NEW_TICKET")) {
              if (!isDropOffDateUpdatedManually()) {
                setServerTime(null);
              }
            }
          }

        };
        if (handler != null) {
          handler.post(timeRun);
        } else {
          // onPause sets handler to null, so a tick that fires after the pause cancels its own
          // task instead of posting.
          cancel();
        }

      }
    };
    timer = new Timer();
    // Delay 0 runs the first tick straight away; the period of 60000 ms is one minute.
    timer.schedule(doAsynchronousTask, 0, 60000);
  }

  /**
   * In new-ticket mode unsaved input could be lost, so a yes/no dialog guards the exit; every
   * other mode pops the back stack at once.
   */
  public void onBackPressed() {
    if (valetPresenter.whichMode().equals("NEW_TICKET")) {
      if (weakCtx.get() != null) {
        AlertDialog.Builder builder = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme);
        builder.setTitle(Utils.getString(R.string.exit_message))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                    popBackstack();
                  }
                })
                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                  }
                });
        AlertDialog alert = builder.create();
        Window window = alert.getWindow();
        if (window != null) {
          window.setWindowAnimations(R.style.DialogNoAnimation);
        }
        // The dialog is shown and its buttons recoloured only while the activity isn't finishing,
        // since showing a window for a finishing activity fails.
        if(!Utils.isActivityFinishing(weakCtx.get())) {
        alert.show();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
        }

      }
    } else {
      popBackstack();
    }
  }

  /**
   * Pops only while the fragment still has a manager and its activity is neither finishing nor
   * destroyed; delayedBackpress calls this after a delay, when that may no longer hold.
   */
  private void popBackstack() {
    Activity activity = getActivity();
    if (getFragmentManager() != null
            && activity != null
            && !activity.isFinishing()
            && !activity.isDestroyed()) {
      getFragmentManager().popBackStack();
    }
  }

  /**
   * The presenter reads the fragment's arguments through this method.
   */
  @Override
  public Bundle getBundle() {
    return getArguments();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fragment is rebuilt with its activity instead of being kept across configuration
    // changes.
    setRetainInstance(false);
  }

  /**
   * Order matters here: the presenter must exist before init, which reads the ticket-time setting
   * from it, and before setupTabLayout, which asks it for the mode; the arguments are read only
   * when present.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Log.d(TAG, "onCreateView: start");
    weakCtx = new WeakReference<>(getActivity());
    valetPresenter = new ValetPresenterImpl<>(weakCtx, this);
    Utils.getPrefData("SERVICE_KEY");
    if (getArguments() != null) {
      lotId = getArguments().getInt("lot_id");
      laneId = getArguments().getInt("lane_id");
      scannedTicket = getArguments().getString("scannedTicket");
    }
    loginDetails = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);

    Integer facilityPrinting = loginDetails.getFacility().isEmpty() ? null : loginDetails.getFacility().get(0).getFacility_receiptprinting();
    View rootView = inflater.inflate(R.layout.exp_layout, container, false);
    init(rootView);
    initLayouts(rootView);
    setupTabLayout(rootView);
    // disableHtmlEscaping keeps characters such as <, >, & and = literal in the history request
    // JSON instead of turning them into unicode escapes.
    gson = new GsonBuilder().disableHtmlEscaping().create();

    return rootView;
  }

  /**
   * checkQuickMenu must run before quickMenu is read, and quickMenu must be set before
   * setDefaultReturnTime and setDefaultValues use its flags. Each known mode passes its own
   * title-bar code; any other mode instead shows ticket reprint only when a last payment receipt
   * is stored.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    zQuick = new ZQuick();
    tempTicketInfo = new TicketInfo();
    isManualTicket = valetPresenter.isManualTicket();
    valetPresenter.checkQuickMenu();
    quickMenu = valetPresenter.getQuickMenu();
    Log.d(TAG, "onViewCreated: whichMode() = " + valetPresenter.whichMode());
    if (valetPresenter.whichMode().equals("EDIT_TICKET")) {
      callBack.updateTitleBar(42, Utils.getString(R.string.valet));
    } else if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      callBack.updateTitleBar(43, Utils.getString(R.string.valet));
    } else if (valetPresenter.whichMode().equals("NEW_TICKET")) {
      callBack.updateTitleBar(41, Utils.getString(R.string.valet));
    } else {
      if (!PreferenceManager.getLastValetPaymentReceipt().isEmpty()) {
        callBack.openTicketReprintVisibility(true);
      } else {
        callBack.openTicketReprintVisibility(false);
      }
    }
    setDefaultReturnTime();
    setServerTime(null);
    // setTextUpperCase replaces the whole filter array, so it has to run before
    // setAlphaNumericOnly, which adds to the existing filters.
    setTextUpperCase();
    if (scannedTicket != null && !scannedTicket.isEmpty())
      ticket_editText.setText(scannedTicket);
    Log.d(TAG, "onViewCreated: scannedTicket = " + scannedTicket);
    // The reply comes back through setDropoffQuick, which loads history for new tickets and ticket
    // details for the other modes.
    valetPresenter.getDropOffQuick(scannedTicket);
    setAlphaNumericOnly();
    // Unlike onCreateView, this read assumes the arguments bundle is present.
    ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
    Log.d(TAG, "onViewCreated: ticketInfo = " + ticketInfo);
    setContentLayout();
  }

  /**
   * Needs both a view and a selected ticket, otherwise it does nothing. A ticket without a pull
   * status only shows both empty-history placeholders and sends no request; otherwise both
   * histories are requested and their lists bound, and the replies arrive in
   * getParkHistoryResponse and getPullHistoryResponse.
   */
  private void parkPullHistoryLogic() {
    Log.d(TAG, "parkPullHistoryLogic: start");
    View view = getView();
    if (view != null && ticketInfo != null) {
      String pullStatus = ticketInfo.getPullStatus();
      Log.d(TAG, "onViewCreated: pullStatus = " + pullStatus);
      if (pullStatus == null) {
        initNoPullHistory(view);
        initNoParkHistory(view);
        showNoPullHistory(true);
        showNoParkHistory(true);
      } else {
        getParkHistory();
        initParkList(view);

        getPullHistory();
        initPullList(view);
      }
    }
  }

  /**
   * The host activity serves both as the callback and as the context, hence the cast of callBack
   * to Context for the layout manager.
   */
  private void initPullList(View view) {
    initNoPullHistory(view);
    rvPullHistory = view.findViewById(R.id.rv_pull_history);
    rvPullHistory.setNestedScrollingEnabled(false);
    rvPullHistory.setLayoutManager(new LinearLayoutManager((Context) callBack));
    rvPullAdapter = new RvPullAdapter(callBack, pullHistoryList);
    rvPullHistory.setAdapter(rvPullAdapter);
  }

  private void initNoPullHistory(View view) {
    LinearLayout linearLayout = view.findViewById(R.id.ll_pulls_title);
    llPullsTitleUnderline = view.findViewById(R.id.ll_pulls_title_underline);
    llPullsNoHistory = view.findViewById(R.id.ll_pulls_no_history);
    linearLayout.setVisibility(View.VISIBLE);
  }

  private void initParkList(View view) {
    initNoParkHistory(view);
    rvParkHistory = view.findViewById(R.id.rv_park_history);
    rvParkHistory.setNestedScrollingEnabled(false);
    rvParkHistory.setLayoutManager(new LinearLayoutManager((Context) callBack));
    rvParkAdapter = new RvParkAdapter(callBack, parkHistoryList);
    rvParkHistory.setAdapter(rvParkAdapter);
  }

  private void initNoParkHistory(View view) {
    LinearLayout linearLayout = view.findViewById(R.id.ll_parks_title);
    llParksTitleUnderline = view.findViewById(R.id.ll_parks_title_underline);
    llParksNoHistory = view.findViewById(R.id.ll_parks_no_history);
    linearLayout.setVisibility(View.VISIBLE);
  }

  /**
   * The progress dialog shown here is dismissed by the history reply subscriber or by
   * getVolleyError.
   */
  private void getPullHistory() {
    ProgressDialogs.getInstance().show((Context) callBack, "getting Pull History....");
    TicketRequest ticketRequest = new TicketRequest();
    ticketRequest.setTicketId(ticketInfo.getTicket());
    RequestManager.getInstance().getPullHistory(gson.toJson(ticketRequest));
  }

  private void getParkHistory() {
    ProgressDialogs.getInstance().show((Context) callBack, "getting Park History....");
    TicketRequest ticketRequest = new TicketRequest();
    ticketRequest.setTicketId(ticketInfo.getTicket());
    RequestManager.getInstance().getParkHistory(gson.toJson(ticketRequest));
  }

  /**
   * A null or empty reply shows the placeholder; otherwise the list is sorted newest first and
   * handed to the adapter.
   */
  @Subscribe
  public void getPullHistoryResponse(PullHistoryInfo[] pullHistoryInfos) {
    Log.d(TAG, "getPullHistoryResponse: start");
    ProgressDialogs.getInstance().dissmiss();
    callBack.isNetWorkAvailable(true);
    if (pullHistoryInfos != null && pullHistoryInfos.length > 0) {
      rvPullHistory.setVisibility(View.VISIBLE);
      showNoPullHistory(false);
      // Arrays.asList returns a fixed-size list backed by the array; sorting it in place is
      // allowed, adding or removing is not.
      pullHistoryList = Arrays.asList(pullHistoryInfos);
      sortReverseChronologyPull(pullHistoryList);
      rvPullAdapter.setList(pullHistoryList);
      rvPullAdapter.notifyDataSetChanged();
      Log.d(TAG, "getPullHistoryResponse: size = " + pullHistoryInfos.length + ", is visible = " + rvPullHistory.isShown());
    } else {
      showNoPullHistory(true);
    }
  }

  private void showNoPullHistory(boolean show) {
    Log.d(TAG, "showNoPullHistory: llPullsNoHistory = " + llPullsNoHistory);
    if (llPullsTitleUnderline != null) {
      llPullsTitleUnderline.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    if (llPullsNoHistory != null) {
      llPullsNoHistory.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Parses each request time to milliseconds once before sorting so the comparator only compares
   * longs. The comparator returns -1 when the first item is later, so an 11:00 request sorts ahead
   * of a 10:00 one.
   */
  private void sortReverseChronologyPull(List<PullHistoryInfo> pullHistoryInfos) {
    for (PullHistoryInfo pullHistoryInfo : pullHistoryInfos) {
      pullHistoryInfo.setTimeMillis(Utils.getTimeMillis(pullHistoryInfo.getPullRequestTime()));
    }
    Collections.sort(pullHistoryInfos, new Comparator<PullHistoryInfo>() {
      @Override
      public int compare(PullHistoryInfo o1, PullHistoryInfo o2) {
        long n1 = o1.getTimeMillis();
        long n2 = o2.getTimeMillis();
        return n2 < n1 ? -1 : (n2 > n1) ? 1 : 0;
      }
    });
  }

  /**
   * Same flow as the pull reply: an empty or null reply shows the placeholder, otherwise the list
   * is sorted newest first by entry time and shown.
   */
  @Subscribe
  public void getParkHistoryResponse(ParkHistoryInfo[] parkHistoryInfos) {
    Log.d(TAG, "getParkHistoryResponse: start");
    ProgressDialogs.getInstance().dissmiss();
    callBack.isNetWorkAvailable(true);
    if (parkHistoryInfos != null && parkHistoryInfos.length > 0) {
      rvParkHistory.setVisibility(View.VISIBLE);
      showNoParkHistory(false);
      parkHistoryList = Arrays.asList(parkHistoryInfos);
      sortReverseChronologyPark(parkHistoryList);
      rvParkAdapter.setList(parkHistoryList);
      rvParkAdapter.notifyDataSetChanged();
      Log.d(TAG, "getParkHistoryResponse: size = " + parkHistoryInfos.length);
    } else {
      showNoParkHistory(true);
    }
  }

  private void showNoParkHistory(boolean show) {
    Log.d(TAG, "showNoParkHistory: llParksNoHistory = " + llParksNoHistory);
    if (llParksTitleUnderline != null) {
      llParksTitleUnderline.setVisibility(show ? View.VISIBLE : View.GONE);
    }
    if (llParksNoHistory != null) {
      llParksNoHistory.setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Long.compare with the arguments swapped gives descending order, newest entry first, like the
   * pull sort.
   */
  private void sortReverseChronologyPark(List<ParkHistoryInfo> parkHistoryInfos) {
    for (ParkHistoryInfo parkHistoryInfo : parkHistoryInfos) {
      parkHistoryInfo.setTimeMillis(Utils.getTimeMillis(parkHistoryInfo.getEntryTime()));
    }
    Collections.sort(parkHistoryInfos, new Comparator<ParkHistoryInfo>() {
      @Override
      public int compare(ParkHistoryInfo o1, ParkHistoryInfo o2) {
        return Long.compare(o2.getTimeMillis(), o1.getTimeMillis());
      }
    });
  }

  /**
   * Inserts the alphanumeric filter and an all-caps filter at the front of whatever filters the
   * ticket field already has, so disallowed characters are removed before the text is upper-cased.
   */
  public void setAlphaNumericOnly() {
    List<InputFilter> lInpuFilters = new ArrayList(Arrays.asList(ticket_editText.getFilters()));
    lInpuFilters.add(0, new Utils.AlphaNumericInputFilter());
    lInpuFilters.add(1, new InputFilter.AllCaps());
    InputFilter[] inputFilters = lInpuFilters.toArray(new InputFilter[lInpuFilters.size()]);
    ticket_editText.setFilters(inputFilters);
  }

  /**
   * Tabs appear only for edit and closed tickets; position 0 shows the form and any other position
   * shows the receipt text.
   */
  private void setupTabLayout(View view) {
    TabLayout tabLayout = view.findViewById(R.id.tabs);
    if (valetPresenter.whichMode().equals("EDIT_TICKET") || valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      switch (valetPresenter.whichMode()) {
        case "EDIT_TICKET":
          callBack.updateTitleBar(42, Utils.getString(R.string.valet));
          break;
        case "CLOSED_TICKET":
          callBack.updateTitleBar(43, Utils.getString(R.string.valet));
          break;
        case "NEW_TICKET":
          callBack.updateTitleBar(41, Utils.getString(R.string.valet));
          break;
      }
      tabLayout.setVisibility(View.VISIBLE);
      tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
          onTabTapped(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
          onTabTapped(tab.getPosition());
        }
      });
    } else {
      tabLayout.setVisibility(View.GONE);
    }

  }

  private void onTabTapped(int position) {
    if (position == 0) {
      gp_scrollview_button.setVisibility(View.VISIBLE);
      tv_receipt.setVisibility(View.GONE);
    } else {
      gp_scrollview_button.setVisibility(View.GONE);
      tv_receipt.setVisibility(View.VISIBLE);
      if (tv_receipt != null) {
        if (receiptPrintData != null) {
          // replaceAll treats the removed string as a regular expression, so any regex
          // metacharacters in that resource take effect.
          tv_receipt.setText(receiptPrintData.replaceAll(Utils.getString(R.string.ui_setlp), ""));
        } else {
          tv_receipt.setText("Receipt not found");
        }
      }

    }
  }

  /**
   * Wires the pl2 container and the four checkboxes to onClick, which has no case for them and so
   * only hides the tag suggestions; the contact fields are looked up inside the layout found as
   * cl3.
   */
  private void initLayouts(View view) {
    LinearLayout cl1 = view.findViewById(R.id.pl2);
    LinearLayout cl2 = view.findViewById(R.id.cl1);
    LinearLayout cl3 = view.findViewById(R.id.cl2);
    LinearLayout cl4 = view.findViewById(R.id.cl3);
    LinearLayout cl5 = view.findViewById(R.id.cl5);

    CheckBox cb2 = view.findViewById(R.id.cb2);
    CheckBox cb3 = view.findViewById(R.id.cb3);
    CheckBox cb4 = view.findViewById(R.id.cb4);
    CheckBox cb5 = view.findViewById(R.id.cb5);

    boxes.add(cb2);
    boxes.add(cb3);
    boxes.add(cb4);
    boxes.add(cb5);

    cl1.setOnClickListener(this);
    cb2.setOnClickListener(this);
    cb3.setOnClickListener(this);
    cb4.setOnClickListener(this);
    cb5.setOnClickListener(this);
    cb5.setOnClickListener(this);

    cb2.setEnabled(true);
    cb3.setEnabled(true);
    cb4.setEnabled(true);
    cb5.setEnabled(true);
    etFlight = cl4.findViewById(R.id.et_flight);
    etHotelRoom = cl4.findViewById(R.id.et_hotel_room);
    etEmail = cl4.findViewById(R.id.et_email);
    etMobileNo = cl4.findViewById(R.id.et_mobile_no);
    cbDamage = view.findViewById(R.id.cb_damage);

    gp_scrollview_button = view.findViewById(R.id.gp_scrollview_button);
    tv_receipt = view.findViewById(R.id.tv_receipt);
  }

  /**
   * Binds the main form views and click listeners; it reads the ticket-time setting from the
   * presenter, so the presenter must already exist, and loads parkingList that setParkingID later
   * builds its spinner from.
   */
  private void init(View view) {
    ticket_editText = view.findViewById(R.id.ticket_editText);
    txtLastName = view.findViewById(R.id.txtLastName);
    txtFirstName = view.findViewById(R.id.txtFirstName);
    etOdometer = view.findViewById(R.id.et_odometer);
    txtLicensePlateTag = view.findViewById(R.id.txtLicensePlateTag);
    rv_license_popup = view.findViewById(R.id.rv_license_popup);

    btnSave = view.findViewById(R.id.btnSave);
    Button scanBtn = view.findViewById(R.id.scan_btn);
    mSetTicketTime = valetPresenter.getTicketTimeSettings();
    txtDropOffDate = view.findViewById(R.id.dropOffDate);
    txtDropOffTime = view.findViewById(R.id.dropOffTime);
    tvReturnDate = view.findViewById(R.id.returnDate);
    tvReturnTime = view.findViewById(R.id.returnTime);

    etPickupDate = view.findViewById(R.id.et_pickup_date);
    etPickupTime = view.findViewById(R.id.et_pickup_time);

    imageCarousel = view.findViewById(R.id.valet_imageCarousel);
    tvReturnDate.setOnClickListener(this);
    tvReturnTime.setOnClickListener(this);
    etPickupDate.setOnClickListener(this);
    etPickupTime.setOnClickListener(this);
    btnSave.setOnClickListener(this);
    scanBtn.setOnClickListener(this);
    ticket_editText.requestFocus();
    parkingList = DBManager.getInstance().getAllParkingNames();
  }

  /**
   * Shows the attendant row and builds its spinner from a list the database returns together with
   * the current user's position; that position is applied later by setDefaultValues.
   */
  @Override
  public void setDropOfUserVisibility() {
    LinearLayout dropOfUser = getView().findViewById(R.id.ll_drop_off_user);
    dropOfUser.setVisibility(View.VISIBLE);
    ArrayListWithPosition listWithPosition = DBManager.getInstance().getParkingListWithPos(valetPresenter.getZipUserId());
    ArrayList<ZipUser> parkingAttendantList = listWithPosition.getParkingAttendantList();
    spinnerParkingAttend = new CustomSpinner<>(weakCtx.get(), parkingAttendantList, (EditText) getView().findViewById(R.id.spinnerAttendant));
    defaultParkingAttendantPosition = listWithPosition.getPosition();
  }

  /**
   * In auto-number mode the field shows a fixed placeholder and is disabled; turnToDefaults writes
   * the same placeholder back after each save.
   */
  @Override
  public void setTicketVisibility() {
    ticket_editText.setVisibility(View.VISIBLE);
    if (!isManualTicket) {
      ticket_editText.setText(R.string.manual_ticket_auto);
      ticket_editText.setEnabled(false);
    }
  }

  /**
   * Also called from selectVehicleParking after a blank entry is prepended, which builds the
   * spinner again over the changed list.
   */
  @Override
  public void setParkingID() {

    LinearLayout parkingId = getView().findViewById(R.id.ll_parking);
    parkingId.setVisibility(View.VISIBLE);
    if (parkingList != null) {
      spinnerParkingId = new CustomSpinner<>(weakCtx.get(), parkingList, (EditText) getView().findViewById(R.id.spinnerParkingID));
    }

  }

  @Override
  public void setDropOfftime() {
    ((LinearLayout) getView().findViewById(R.id.ll_dropoff_time)).setVisibility(View.VISIBLE);
    txtDropOffDate.setOnClickListener(this);
    txtDropOffTime.setOnClickListener(this);
    // Only the setting value 1 leaves the drop-off fields editable; the click listeners are
    // attached either way.
    if (mSetTicketTime != 1) {
      txtDropOffDate.setEnabled(false);
      txtDropOffTime.setEnabled(false);
    }
  }

  @Override
  public void setFirstName() {
    getView().findViewById(R.id.input_layout_first_name).setVisibility(View.VISIBLE);
  }

  @Override
  public void setLastName() {
    getView().findViewById(R.id.input_layout_last_name).setVisibility(View.VISIBLE);

  }

  /**
   * stateList is the list the state index lookups search; a name absent from it gives index -1.
   */
  @Override
  public void setLicencePlate() {
    getView().findViewById(R.id.ll_state).setVisibility(View.VISIBLE);
    stateList = DBManager.getInstance().getAllLicenseName();
    spinnerLPState = new CustomSpinner<>(weakCtx.get(), stateList, (EditText) getView().findViewById(R.id.spinnerLicensePlateState));

  }

  @Override
  public void setQuickTag() {
    getView().findViewById(R.id.ll_tag).setVisibility(View.VISIBLE);
    initializeLicenceTagAdapter();
  }

  @Override
  public void setVehicleColor() {
    LinearLayout vehColor = getView().findViewById(R.id.ll_vehicle_color);
    colorList = DBManager.getInstance().getVehicleColor();
    spinnerVehColor = new CustomSpinner<>(weakCtx.get(), colorList, (EditText) getView().findViewById(R.id.spinnerVehicleColor));
    vehColor.setVisibility(View.VISIBLE);

  }

  @Override
  public void setVehicleType() {
    getView().findViewById(R.id.ll_vehicle_type).setVisibility(View.VISIBLE);
    typeList = DBManager.getInstance().getVehicleType();
    spinnerVehType = new CustomSpinner<>(weakCtx.get(), typeList, (EditText) getView().findViewById(R.id.spinnerVehicleType));
  }

  @Override
  public void setVehicleMake() {

    getView().findViewById(R.id.ll_vehicleMake).setVisibility(View.VISIBLE);
    makeList = DBManager.getInstance().getVehicleMake();
    spinnerVehMake = new CustomSpinner<>(weakCtx.get(), makeList, (EditText) getView().findViewById(R.id.spinnerVehicleMake));
  }

  @Override
  public void setEstimatedPickup() {
    getView().findViewById(R.id.ll_return_time).setVisibility(View.VISIBLE);
  }

  @Override
  public void setOdometer() {
    etOdometer.setVisibility(View.VISIBLE);
  }

  /**
   * Only reveals the service title and content sections.
   */
  @Override
  public void setServiceFields() {
    LinearLayout llTitle = getView().findViewById(R.id.ll_title_service);
    LinearLayout llContent = getView().findViewById(R.id.ll_content_service);
    llTitle.setVisibility(View.VISIBLE);
    llContent.setVisibility(View.VISIBLE);

  }

  /**
   * Hides the account, location and cl3 sections, reloads the selected ticket from the arguments,
   * and applies the quick-menu defaults only for a new ticket.
   */
  private void setContentLayout() {
    LinearLayout llAccountTitle = getView().findViewById(R.id.ll_title_extra);
    LinearLayout llAccountContent = getView().findViewById(R.id.ll_content_extra);
    LinearLayout llLocationTitle = getView().findViewById(R.id.ll_title_location);
    LinearLayout llLocationContent = getView().findViewById(R.id.ll_content_location);

    LinearLayout cl3 = getView().findViewById(R.id.cl3);
    llAccountTitle.setVisibility(View.GONE);
    llAccountContent.setVisibility(View.GONE);
    llLocationTitle.setVisibility(View.GONE);
    llLocationContent.setVisibility(View.GONE);
    cl3.setVisibility(View.GONE);
    ticketInfo = (TicketInfo) getArguments().getSerializable("selected_valet_ticket");
    if (valetPresenter.whichMode().equals("NEW_TICKET"))
      setDefaultValues();

  }

  /**
   * Looks the account up on focus loss rather than on each keystroke. Before the lookup the
   * vehicle data is cleared and re-enabled, so details from a previous account don't remain.
   */
  @Override
  public void setAccountField() {
    txtAccountNo = getView().findViewById(R.id.txtAccount);
    txtAccountNo.setImeActionLabel("Search", 0);
    txtAccountNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
          String accountNo = Utils.getTvString(txtAccountNo);
          if (!accountNoInitial.equals(accountNo)) {
            whichBarcodeIdentification = ACCOUNT_CARD;
            clearVehicleData();
            txtAccountNo.setText(accountNo);
            valetPresenter.getAccountDetails(Utils.getTvString(txtAccountNo));
          }
        } else {
          accountNoInitial = Utils.getTvString(txtAccountNo);
        }
      }

    });
    getView().findViewById(R.id.ll_account).setVisibility(View.VISIBLE);
  }

  /**
   * Hides the scan card.
   */
  @Override
  public void setScanBtn() {
    cvScan = getView().findViewById(R.id.cvScan);
    cvScan.setVisibility(View.GONE);
  }

  /**
   * Resolves every id first, then settles the drop-off time: with editable time a user-edited
   * value in the future is rejected and the fields reset to server time, a past one is shifted by
   * the server lag, and untouched fields in new mode take the server time now. Required-field
   * checks follow, and the request is sent only when all pass.
   */
  private void valetBtnSave() throws Exception {


    String dropUserId = getDropUserId();
    String parkingId = Utils.getParkingId(ZERO, spinnerParkingId);
    String vehicleColorId = getColorId();
    String vehicleTypeId = getVehicleId();
    String vehicleMakeId = getMakeId();
    String locationId = getStateId();
    String odometerVal = Utils.getEtString(etOdometer);
    // An empty odometer is sent as "0".
    odometerVal = TextUtils.isEmpty(odometerVal) ? "0" : odometerVal;
    if (mSetTicketTime == 1)
    {

      if (isDropOffDateUpdatedManually()) {
        mDropTempDate = Utils.getTvString(txtDropOffDate);
        mDropTempTime = Utils.getTvString(txtDropOffTime);
        // A positive comparison shows the dropoff_future message, resets the fields to server time
        // and stops the save.
        if (Utils.compareToCurrentDateTime(mDropTempDate + " " + mDropTempTime) > 0) {
          showDialogTitle(getString(R.string.dropoff_future));
          setServerTime(null);
          return;
        } else {
          dropOffDateTime = Utils.addServerLag(mDropTempDate + " " + mDropTempTime);
        }
      } else if (valetPresenter.whichMode().equals("NEW_TICKET")) {
        dropOffDateTime = Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a");
      }
    } else if (valetPresenter.whichMode().equals("EDIT_TICKET")) {
      // Edit mode without editable time keeps the ticket's original drop-off, converted from the
      // "yyyy-MM-dd'T'HH:mm:ss" form to 12-hour form.
      dropOffDateTime = Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy hh:mm:ss a");
    }


    if (!validateReturnTime()) {
      showDialogTitle(Utils.getString(R.string.enter_return_date));
      return;
    }
    // Checks run in form order: ticket, attendant, parking, last name, first name, state, tag,
    // color, type, make, odometer. Only the first failure shows its message, and a hidden or
    // unbuilt field never blocks the save.
    if (isNotNullAndVisible(ticket_editText) && WidgetUtil.isEmpty(ticket_editText)) {
      showDialogTitle(getString(R.string.enter_ticket));
      ticket_editText.requestFocus();
      valetPresenter.requestLayout(ticket_editText.getTag());
    } else if (spinnerParkingAttend != null && spinnerParkingAttend.isEditTextVisible() &&
            quickMenu.getIsQuickDropOffUserRequired() && dropUserId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_park_attend));
    } else if (spinnerParkingId != null && spinnerParkingId.isEditTextVisible() && quickMenu.getIsQuickParkingIDRequired() && parkingId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_park_id));
    } else if (isNotNullAndVisible(txtLastName) && quickMenu.getIsQuickLastNameRequired() && WidgetUtil.isEmpty(txtLastName)) {
      showDialogTitle(Utils.getString(R.string.enter_last_name));
      txtLastName.requestFocus();
      valetPresenter.requestLayout(txtLastName.getTag());
    } else if (isNotNullAndVisible(txtFirstName) && quickMenu.getIsQuickFirstNameRequired() && WidgetUtil.isEmpty(txtFirstName)) {
      showDialogTitle(Utils.getString(R.string.enter_first_name));
      txtFirstName.requestFocus();
      valetPresenter.requestLayout(txtFirstName.getTag());
    } else if (spinnerLPState != null && spinnerLPState.isEditTextVisible() && quickMenu.getIsQuickStateRequired() && locationId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_lic_plate_state));
    } else if (isNotNullAndVisible(txtLicensePlateTag) && quickMenu.getIsQuickTagRequired() && WidgetUtil.isEmpty(txtLicensePlateTag)) {
      showDialogTitle(Utils.getString(R.string.enter_lic_tag));
      txtLicensePlateTag.requestFocus();
      valetPresenter.requestLayout(txtLicensePlateTag.getTag());
    } else if (spinnerVehColor != null && spinnerVehColor.isEditTextVisible() && quickMenu.getIsQuickVehicleColorRequired() && vehicleColorId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_veh_color));
    } else if (spinnerVehType != null && spinnerVehType.isEditTextVisible() && quickMenu.getIsQuickVehicleTypeRequired() && vehicleTypeId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_veh_type));
    } else if (spinnerVehMake != null && spinnerVehMake.isEditTextVisible() && quickMenu.getIsQuickVehicleMakeRequired() && vehicleMakeId.equals(ZERO)) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.require_veh_make));
    } else if (isNotNullAndVisible(etOdometer) && quickMenu.getIsQuickOdometerRequired() && WidgetUtil.isEmpty(etOdometer)) {
      showDialogTitle(Utils.getString(R.string.enter_odometer));
      etOdometer.requestFocus();
      valetPresenter.requestLayout(etOdometer.getTag());
    } else {

      // Photos are needed unless the damage checkbox is ticked; closed tickets skip this check.
      List<VehiclePhoto> vehPhotos = imageCarousel.getVehiclePhotosList();
      if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
        zQuick.setNoDamage(pickUpZQuick.getNoDamage());
      }
      if (!cbDamage.isChecked() && vehPhotos != null && vehPhotos.size() <= 0 && !valetPresenter.whichMode().equals("CLOSED_TICKET")) {
        showDialogTitle(Utils.getString(R.string.damage_image_alert));
      } else {
        SetDropOffQuickOnDemandRequests dropOffQuickOnDemandRequest = new SetDropOffQuickOnDemandRequests();
        String printerModel = PreferenceManager.getPrinterModel(PrinterType.TICKET);
        // An Epson ticket printer is reported to the server as "Zebra"; any other model name
        // passes through unchanged.
        dropOffQuickOnDemandRequest.setPrinterName("Epson".equalsIgnoreCase(printerModel) ? "Zebra" : printerModel);
        dropOffQuickOnDemandRequest.setPrinterURL(DBManager.getInstance().getSettingsValue("PrinterURL"));
        String portNumber = DBManager.getInstance().getSettingsValue("PrinterPort");
        // A blank port becomes "0" so parseInt doesn't throw; a non-numeric port still throws, and
        // onClick logs the exception.
        portNumber = portNumber.trim().isEmpty() ? "0" : portNumber;
        dropOffQuickOnDemandRequest.setPrinterPort(Integer.parseInt(portNumber));
        dropOffQuickOnDemandRequest.setMachineId(valetPresenter.getMachineId());
        dropOffQuickOnDemandRequest.setUserid(valetPresenter.getZipUserId());
        // The flag travels as the string "true" or "false".
        dropOffQuickOnDemandRequest.setIsManualTickets(String.valueOf(isManualTicket));
        zQuick.setXactionid(Utils.getEtString(ticket_editText));
        zQuick.setMonthlyParkerID(Utils.getTvString(txtAccountNo));
        zQuick.setParkingid(parkingId);
        // A closed ticket keeps its recorded drop-off instead of the time worked out above.
        if (valetPresenter.whichMode().equals("CLOSED_TICKET"))
          zQuick.setDropoffdate(Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy hh:mm:ss a"));
        else
          zQuick.setDropoffdate(dropOffDateTime);
        zQuick.setVehiclecolorid(vehicleColorId);
        zQuick.setVehicletypeid(vehicleTypeId);
        zQuick.setVehiclemakeid(vehicleMakeId);
        // The selected attendant id is sent both as the customer id and as the drop-off user id.
        zQuick.setCustomerID(dropUserId);
        zQuick.setDropoffuserid(dropUserId);
        zQuick.setLocationid(locationId);
        zQuick.setLotid(ZERO);
        if (txtLicensePlateTag != null)
          zQuick.setTag(txtLicensePlateTag.getText().toString().trim());
        zQuick.setFirstname(Utils.getEtString(txtFirstName));
        zQuick.setLastname(Utils.getEtString(txtLastName));
        zQuick.setVehicleroom(ZERO);
        zQuick.setEstimatedpickup("");
        zQuick.setReservationId(ZERO);
        zQuick.setOverrideUserId(ZERO);
        zQuick.setAccountnumber(Utils.getTvString(txtAccountNo));
        zQuick.setOdometer(odometerVal);
        zQuick.setExternalCardNumber(ZERO);
        zQuick.setInboundAirlineId(ZERO);
        zQuick.setAmount(ZERO);
        zQuick.setHotelCheckInCheckOutId(ZERO);
        zQuick.setEstimatedpickup(returnDateTime);
        zQuick.setValidation(ZERO);
        // The no-damage flag is "true" only when the checkbox is ticked and there are no photos;
        // any photo makes it "false". Closed tickets then keep the loaded flag.
        if (cbDamage.isChecked() && vehPhotos != null && vehPhotos.size() <= 0) {
          zQuick.setNoDamage(Utils.getString(R.string._true));
        } else {
          zQuick.setNoDamage(Utils.getString(R.string._false));
        }
        if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
          zQuick.setNoDamage(pickUpZQuick.getNoDamage());
        }


        // A service slot carries the chosen id only when spinnerCheckService accepts the spinner;
        // otherwise ZERO. Slot 3 is always ZERO.
        zQuick.setServiceID0(Utils.spinnerCheckService(spinnerService0) ? Utils.checkStringNull(spinnerService0.getSelectedItem().getService_id()) : ZERO);
        zQuick.setServiceID1(Utils.spinnerCheckService(spinnerService1) ? Utils.checkStringNull(spinnerService1.getSelectedItem().getService_id()) : ZERO);
        zQuick.setServiceID2(Utils.spinnerCheckService(spinnerService2) ? Utils.checkStringNull(spinnerService2.getSelectedItem().getService_id()) : ZERO);
        zQuick.setServiceID3(ZERO);

        zQuick.setServicedByID0(Utils.spinnerCheckUser(spinnerServicedBy0) ? Utils.checkStringNull(spinnerServicedBy0.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setServicedByID1(Utils.spinnerCheckUser(spinnerServicedBy1) ? Utils.checkStringNull(spinnerServicedBy1.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setServicedByID2(Utils.spinnerCheckUser(spinnerServicedBy2) ? Utils.checkStringNull(spinnerServicedBy2.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setServicedByID3(ZERO);

        zQuick.setSoldByID0(Utils.spinnerCheckUser(spinnerSoldBy0) ? Utils.checkStringNull(spinnerSoldBy0.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setSoldByID1(Utils.spinnerCheckUser(spinnerSoldBy1) ? Utils.checkStringNull(spinnerSoldBy1.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setSoldByID2(Utils.spinnerCheckUser(spinnerSoldBy2) ? Utils.checkStringNull(spinnerSoldBy2.getSelectedItem().getZipuser_id()) : ZERO);
        zQuick.setSoldByID3(ZERO);
        // New tickets are flagged as new, edit and closed tickets as not new; any other mode
        // leaves the flag at its default.
        boolean isNew = valetPresenter.whichMode().equals("NEW_TICKET");
        if (isNew) {
          dropOffQuickOnDemandRequest.setNew(true);
        } else if (valetPresenter.whichMode().equals("EDIT_TICKET") || valetPresenter.whichMode().equals("CLOSED_TICKET")) {
          dropOffQuickOnDemandRequest.setNew(false);
        }
        // Sold dates are stamped with the drop-off time only for new tickets with a service
        // chosen, while service dates get the current date in every mode.
        zQuick.setSoldDateID0((isNew && Utils.spinnerCheckService(spinnerService0)) ? dropOffDateTime : "");
        zQuick.setSoldDateID1((isNew && Utils.spinnerCheckService(spinnerService1)) ? dropOffDateTime : "");
        zQuick.setSoldDateID2((isNew && Utils.spinnerCheckService(spinnerService2)) ? dropOffDateTime : "");
        zQuick.setSoldDateID3("");

        zQuick.setServiceDateID0(Utils.spinnerCheckService(spinnerService0) ? Utils.getCurrentDate() : "");
        zQuick.setServiceDateID1(Utils.spinnerCheckService(spinnerService1) ? Utils.getCurrentDate() : "");
        zQuick.setServiceDateID2(Utils.spinnerCheckService(spinnerService2) ? Utils.getCurrentDate() : "");
        zQuick.setServiceDateID3("");

        tempTicketInfo.setTicket(Utils.getEtString(ticket_editText));
        // The serialized transaction is converted by Utils.getTrasactionAsHashTable before it goes
        // into the request's DsIn.
        dropOffQuickOnDemandRequest.setDsIn(Utils.getTrasactionAsHashTable(MposApp.getGson().toJson(zQuick)));
        ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.please_wait));
        // The reply arrives in DropOffQuickOnDemand; the progress dialog shown just before is
        // dismissed there or in getVolleyError.
        RequestManager.getInstance().setDropOffQuickOnDemandRequests(MposApp.getGson().toJson(dropOffQuickOnDemandRequest));
      }

    }
  }

  /**
   * True when either field differs from the text setServerTime last wrote. The pickers change the
   * fields without touching those values, so any pick counts as manual until setServerTime runs
   * again.
   */
  private boolean isDropOffDateUpdatedManually() {
    return !(mDropTempDate.equals(Utils.getTvString(txtDropOffDate)))
            || !(mDropTempTime.equals(Utils.getTvString(txtDropOffTime)));
  }

  /**
   * Empty spinner text yields ZERO; any other text is mapped to an id by the database.
   */
  private String getStateId() {
    String spinLPtext = Utils.spinnerNullCheck(spinnerLPState);
    if (!TextUtils.isEmpty(spinLPtext)) {
      return DBManager.getInstance().getLicenceStateId(spinLPtext);
    } else {
      return ZERO;
    }
  }

  private String getColorId() {
    String spinColor = Utils.spinnerNullCheck(spinnerVehColor);
    if (!TextUtils.isEmpty(spinColor)) {
      return DBManager.getInstance().getVehColor(spinColor);
    } else {
      return ZERO;
    }
  }

  private String getVehicleId() {
    String spinType = Utils.spinnerNullCheck(spinnerVehType);
    if (!TextUtils.isEmpty(spinType)) {
      return DBManager.getInstance().getVehTypeId(spinType);
    } else {
      return ZERO;
    }
  }

  /**
   * No spinner or no selection yields ZERO, which the attendant check treats as missing.
   */
  private String getDropUserId() {
    if (spinnerParkingAttend != null) {
      ZipUser selectedItem = spinnerParkingAttend.getSelectedItem();
      if (selectedItem != null)
        return selectedItem.getZipuser_id();
    }
    return ZERO;
  }

  private String getMakeId() {
    String spinMake = Utils.spinnerNullCheck(spinnerVehMake);
    if (!TextUtils.isEmpty(spinMake)) {
      return DBManager.getInstance().getVehMake(spinMake);
    } else {
      return ZERO;
    }
  }

  /**
   * Only VISIBLE counts; INVISIBLE and GONE fields are treated as absent.
   */
  private boolean isNotNullAndVisible(EditText et) {
    return !(et == null || et.getVisibility() != View.VISIBLE);
  }

  /**
   * Opens a date picker at the field's current MM/dd/yyyy date, or at the stored calendar when the
   * text doesn't parse, and writes the chosen date back in the same format.
   */
  private void displayCalendar(final TextView tv) {
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear,
                            int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        // Zeroing the milliseconds first leaves the chosen day at exactly midnight. monthOfYear is
        // zero-based and the formatter prints it one higher, so index 2 shows as 03.
        cal.setTimeInMillis(0);
        cal.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        Date chosenDate = cal.getTime();
        SimpleDateFormat df_medium_us = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        tv.setText(df_medium_us.format(chosenDate));
        if (tv.getId() == R.id.dropOffDate) {
          if (handler != null && timeRun != null) {
            handler.removeCallbacksAndMessages(timeRun);
          }
        }
      }
    };
    try {

      String fieldChose = tv.getText().toString().trim();
      SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
      Date dt1 = df.parse(fieldChose);
      Calendar cal = new GregorianCalendar();
      cal.setTime(dt1);
      new DatePickerDialog(weakCtx.get(), date, cal.get(Calendar.YEAR),
              cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    } catch (ParseException e) {
      new DatePickerDialog(weakCtx.get(), date, calendar
              .get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH)).show();

      e.printStackTrace();
    }
  }

  /**
   * Opens a 12-hour time picker at the time shown in the field, or at the current time when it's
   * empty. Non-empty text must hold "h:mm" followed by a space and AM or PM.
   */
  private void displayTimePicker(final TextView tv) {
    int hour = 0, minute = 0;
    String timeData = tv.getText().toString();
    if (timeData.isEmpty()) {
      final Calendar cal = Calendar.getInstance();
      hour = cal.get(Calendar.HOUR_OF_DAY);
      minute = cal.get(Calendar.MINUTE);
    } else {
      String[] split = timeData.split(" ");
      String[] start = getSplitTime(split[0]);
      hour = Utils.tryParseInt(start[0]);
      minute = Utils.tryParseInt(start[1]);
      // Converts to 24-hour for the picker: "1:30 PM" gives 13 and "12:15 AM" gives 0, while
      // "12:05 PM" stays 12.
      if (hour < 12 && split[1].equalsIgnoreCase("pm")) {
        hour = hour + 12;
      } else if (hour == 12 && split[1].equalsIgnoreCase("am")) {
        hour = hour - 12;
      }
    }
    TimePickerDialog mTimePicker = new TimePickerDialog(weakCtx.get(), new TimePickerDialog.OnTimeSetListener() {
      public void onTimeSet(TimePicker timePicker,
                            int selectedHour, int selectedMinute) {
        String time = formatedTimeFromPicker(selectedHour, selectedMinute);
        tv.setText(time);
      }

    }, hour, minute, false);
    mTimePicker.setTitle("Select Time");
    mTimePicker.show();

  }

  private String[] getSplitTime(String split) {
    return split.split(":");
  }

  /**
   * Binds the suggestion list to locTagDetailses with this fragment as click handler and installs
   * a watcher that posts input_finish_checker on every text change; focus leaving the tag field
   * hides the suggestions.
   */
  private void initializeLicenceTagAdapter() {
    plateTagAdapter = new LicencePlateTagAdapter(weakCtx.get());

    Log.d(TAG, "initializeLicenceTagAdapter: rv_license_popup = " + rv_license_popup);
    if (rv_license_popup != null) {
      rv_license_popup.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
      rv_license_popup.setAdapter(new LicenseSuggestionAdapter(locTagDetailses, this));
      if (locTagDetailses.size() > 0) {
        rv_license_popup.setVisibility(View.VISIBLE);
      } else {
        rv_license_popup.setVisibility(View.GONE);
      }
    }
    menu = new PopupMenu(getContext(), txtLicensePlateTag);

    plateTagAdapter.setNotifyOnChange(true);

    textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(final CharSequence charSequence, int i, int i1, int i2) {
        // Posting instead of calling the checker directly runs it after the current edit has been
        // applied to the field.
        lastTextEditedTime = System.currentTimeMillis();
        etHandler.post(input_finish_checker);
      }

      @Override
      public void afterTextChanged(Editable editable) {

      }


    };

    txtLicensePlateTag.addTextChangedListener(textWatcher);

    txtLicensePlateTag.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean b) {
        if (!b) {
          hideLicencesTagPopup();
        }
      }
    });

  }

  /**
   * Applies quick-menu defaults to state, parking and attendant. When parking is shown and
   * required, the default is selected only if found; when the attendant isn't required, a blank
   * first entry is ensured and the default or that blank is selected. Other cases leave parking as
   * it is.
   */
  private void setDefaultValues() {
    if (spinnerLPState != null && stateList != null) {
      spinnerLPState.setSelectedItemByIndex(stateList.indexOf(DBManager.getInstance().getStateName(quickMenu.getQuickStateDefault())));
    }

    if (spinnerParkingId != null && parkingList != null) {
      int pos = parkingList.indexOf(DBManager.getInstance().getparkName(quickMenu.getQuickParkingIDDefault()));

      if (quickMenu.getIsQuickParkingID() && quickMenu.getIsQuickParkingIDRequired()) {
        if (pos >= 0)
          spinnerParkingId.setSelectedItemByIndex(pos);
      } else if (!quickMenu.getIsQuickDropOffUserRequired()) {
        if (!parkingList.contains("")) {
          parkingList.add(0, "");
        }
        // Prepending the blank shifts every name by one, so the default's index is looked up
        // again.
        pos = parkingList.indexOf(DBManager.getInstance().getparkName(quickMenu.getQuickParkingIDDefault()));
        if (pos < 0) {
          spinnerParkingId.setSelectedItemByIndex(0);
        } else {
          spinnerParkingId.setSelectedItemByIndex(pos);
        }


      }
    }

    if (spinnerParkingAttend != null) {
      spinnerParkingAttend.setSelectedItemByIndex(defaultParkingAttendantPosition);
    }

  }

  /**
   * Takes the first transaction of the reply, which throws on an empty list, and uses it as the
   * object the save fills in. A non-zero parking id selects its spinner entry before the mode
   * decides between history and ticket details.
   */
  @Override
  public void setDropoffQuick(DropOffQuickResponse dropOffQuickResponse) {
    zQuick = dropOffQuickResponse.getzQuick().get(0);
    if (zQuick != null && zQuick.getParkingid() != null && !zQuick.getParkingid().equalsIgnoreCase(ZERO)) {
      spinnerParkingId.setSelectedItemByIndex(findIndexOfParkingID(zQuick.getParkingid()));
    }
    if (valetPresenter.whichMode().equals("NEW_TICKET")) {
      setServerTime(null);
      parkPullHistoryLogic();
    } else {
      setPickupDetails();
    }
  }

  /**
   * Edit mode loads details and locks the date and ticket fields; closed mode also locks every
   * spinner and input and shows the pickup time; any other mode shows the location content and
   * loads history.
   */
  private void setPickupDetails() {
    if (valetPresenter.whichMode().equals("EDIT_TICKET")) {
      getPickupDetails();
      disableDateandTicket();
    } else if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      getPickupDetails();
      disableDateandTicket();
      disableSpinnerViews(spinnerService0, spinnerService1, spinnerService2,
              spinnerSoldBy0, spinnerSoldBy1, spinnerSoldBy2,
              spinnerServicedBy0, spinnerServicedBy1, spinnerServicedBy2,
              spinnerParkingId, spinnerParkingAttend,
              spinnerLPState, spinnerVehColor, spinnerVehType, spinnerVehMake);
      LinearLayout llLocation = getView().findViewById(R.id.ll_pickup_time);
      llLocation.setVisibility(View.VISIBLE);
      disableViews(txtFirstName, txtLastName, txtLicensePlateTag, etOdometer,
              tvReturnDate, tvReturnTime, etPickupDate, etPickupTime, imageCarousel);
    } else {
      LinearLayout llLocationTitle = getView().findViewById(R.id.ll_title_location);
      LinearLayout llLocationContent = getView().findViewById(R.id.ll_content_location);
      llLocationTitle.setVisibility(View.GONE);
      llLocationContent.setVisibility(View.VISIBLE);
      parkPullHistoryLogic();
    }
  }

  /**
   * Null entries are skipped, so spinners that were never built can be passed safely.
   */
  private void disableSpinnerViews(CustomSpinner<?>... spinners) {
    for (int i = 0; i < spinners.length; i++) {
      if (spinners[i] != null) {
        spinners[i].setEnabled(false);
      }
    }
  }

  private void disableViews(View... views) {
    for (int i = 0; i < views.length; i++) {
      if (views[i] != null) {
        views[i].setEnabled(false);
      }
    }
  }

  private void disableDateandTicket() {
    disableViews(txtDropOffDate, txtDropOffTime, ticket_editText);
  }

  /**
   * A null or empty ticket number is sent as an empty string; the reply is delivered to
   * updateTicketDetails.
   */
  private void getPickupDetails() {
    if (ticketInfo != null)
      valetPresenter.getTicketDetails((ticketInfo.getTicket() == null || ticketInfo.getTicket().isEmpty()) ? "" : ticketInfo.getTicket());
  }

  /**
   * Looks the ID up in a fresh list from the database and returns the name's position in
   * parkingList, so a blank entry prepended earlier is counted. The ID match ignores case. An
   * unknown ID selects index 0.
   */
  private int findIndexOfParkingID(String locationid) {
    Log.d(TAG, "findIndexOfParkingID: locationid = " + locationid);
    int id = -1;
    ArrayList<String> allParkingNames = DBManager.getInstance().getAllParkingNames();
    for (int i = 0; i < allParkingNames.size(); i++) {
      String name = allParkingNames.get(i);
      String parkId = DBManager.getInstance().getParkId(name);
      Log.d(TAG, "findIndexOfParkingID: parkingId = " + parkId);
      if (parkId.equalsIgnoreCase(locationid)) {
        id = parkingList.indexOf(name);
        break;
      }
    }
    Log.d(TAG, "findIndexOfParkingID: index = " + id);
    return id == -1 ? 0 : id;
  }

  /**
   * Logs the saved image id when a reply is present and, when the counter lands on zero, resets
   * the form and prints the ticket.
   */
  @Subscribe
  public void zSaveDamageImagesBase64(SaveImageResponse imageResponse) {
    Log.d(TAG, "zSaveDamageImagesBase64: start");
    if (imageResponse != null)
      Log.d(TAG, "Saved image: " + imageResponse.getImageId());
    if (imageTaskTicker.decrementAndGet() == 0) {
      turnToDefaults();
      printValetData(false, PrinterType.TICKET);
    }

  }

  /**
   * A response with a transaction counts as success. Print data is taken from the response, and
   * an empty print section clears ticketPrintData.
   */
  @Subscribe
  public void DropOffQuickOnDemand(DropOffQuickOnDemandResponse dropOffQuickOnDemandResponse) {
    try {
      Log.d(TAG, "DropOffQuickOnDemand: start");
      ProgressDialogs.getInstance().dissmiss();
      if (dropOffQuickOnDemandResponse.getXaction() != null) {

        // The print text is kept only when the first print entry is non-empty; otherwise
        // ticketPrintData is nulled so a previous ticket's text isn't reused.
        if (dropOffQuickOnDemandResponse.getPrint() != null && !dropOffQuickOnDemandResponse.getPrint().isEmpty() && !dropOffQuickOnDemandResponse.getPrint().get(0).getPrintData().isEmpty()) {
          ticketPrintData = dropOffQuickOnDemandResponse.getPrint().get(0).getPrintData();
        } else {
          ticketPrintData = null;
        }

        // saveVehiclePhotos can throw; the catch below records the exception and the rest of this
        // branch is skipped.
        String valetTicket = dropOffQuickOnDemandResponse.getXaction().get(0).getXactionid();
        saveVehiclePhotos(valetTicket, false);

        if (valetPresenter.whichMode().equals("NEW_TICKET")) {
          // With pre-pay on, the payment screen must receive the number the server assigned, not
          // the typed one.
          if (isPrePay()) {
            tempTicketInfo.setTicket(valetTicket);
          }
          // The reset doesn't touch ticketPrintData, so printing after it still sends this
          // ticket's text.
          turnToDefaults();
          if (ticketPrintData != null) {
            printValetData(false, PrinterType.TICKET);
          } else {
            // With nothing to print, the beep, success screen and delayed exit run directly after
            // 1010 ms.
            delayedBackpress(1010);
          }
        } else {
          delayedBackpress(1010);
        }
      } else if (dropOffQuickOnDemandResponse.getError() != null && dropOffQuickOnDemandResponse.getError().size() > 0) {
        Utils.showDialogTitle(getActivity(), "Invalid Ticket", dropOffQuickOnDemandResponse.getError().get(0).getErrorMessage());
      } else if (dropOffQuickOnDemandResponse.getCriticalErr() != null && dropOffQuickOnDemandResponse.getCriticalErr().size() > 0) {
        Utils.showDialogTitle(getActivity(), "Invalid Ticket", dropOffQuickOnDemandResponse.getCriticalErr().get(0).getDesc());
      } else if (dropOffQuickOnDemandResponse.getErr() != null && dropOffQuickOnDemandResponse.getErr().size() > 0) {
        Utils.showDialogTitle(getActivity(), dropOffQuickOnDemandResponse.getErr().get(0).getSource(), dropOffQuickOnDemandResponse.getErr().get(0).getDesc());
      }
    } catch (Exception e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "117 - Error in saving new ticket", Log.getStackTraceString(e), true);
    }
  }

  /**
   * Only closes the progress dialog; no message is shown for the failed request.
   */
  @Subscribe
  public void getVolleyError(VolleyError volleyError) {
    Log.d(TAG, "getVolleyError: start");
    ProgressDialogs.getInstance().dissmiss();
  }

  /**
   * Puts the form back in new-ticket state after a save: fields cleared, times and defaults
   * reapplied, vehicle spinners to their first entry, service spinners to no selection and photos
   * cleared.
   */
  private void turnToDefaults() {

    if (isManualTicket) {
      ticket_editText.setText("");
    } else {
      ticket_editText.setText(Utils.getString(R.string.manual_ticket_auto));
    }
    if (txtFirstName != null)
      txtFirstName.setText("");
    if (txtLastName != null)
      txtLastName.setText("");
    if (txtLicensePlateTag != null)
      txtLicensePlateTag.setText("");
    if (etOdometer != null)
      etOdometer.setText("");
    setServerTime(null);
    setDefaultReturnTime();
    setDefaultValues();
    if (spinnerVehColor != null)
      spinnerVehColor.setSelectedItemByIndex(0);
    if (spinnerVehType != null)
      spinnerVehType.setSelectedItemByIndex(0);
    if (spinnerVehMake != null)
      spinnerVehMake.setSelectedItemByIndex(0);
    imageCarousel.clear(false);
    setTextUpperCase();
    setAlphaNumericOnly();

    if (etFlight != null)
      etFlight.setText(getString(R.string.empty));
    if (etHotelRoom != null)
      etHotelRoom.setText(getString(R.string.empty));
    if (etEmail != null)
      etEmail.setText(getString(R.string.empty));
    if (etMobileNo != null)
      etMobileNo.setText(getString(R.string.empty));

    if (spinnerService0 != null)
      spinnerService0.setSelectedItemByIndex(-1);
    if (spinnerService1 != null)
      spinnerService1.setSelectedItemByIndex(-1);
    if (spinnerService2 != null)
      spinnerService2.setSelectedItemByIndex(-1);

    if (spinnerSoldBy0 != null)
      spinnerSoldBy0.setSelectedItemByIndex(-1);
    if (spinnerSoldBy1 != null)
      spinnerSoldBy1.setSelectedItemByIndex(-1);
    if (spinnerSoldBy2 != null)
      spinnerSoldBy2.setSelectedItemByIndex(-1);

    if (spinnerServicedBy0 != null)
      spinnerServicedBy0.setSelectedItemByIndex(-1);
    if (spinnerServicedBy1 != null)
      spinnerServicedBy1.setSelectedItemByIndex(-1);
    if (spinnerServicedBy2 != null)
      spinnerServicedBy2.setSelectedItemByIndex(-1);
  }

  /**
   * Replaces the whole filter array of each field, including the ticket field's alphanumeric
   * filter and any length filter from the layout, so setAlphaNumericOnly must follow for the
   * ticket field.
   */
  public void setTextUpperCase() {
    txtFirstName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    txtLastName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    txtLicensePlateTag.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    ticket_editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
  }

  /**
   * Photos are stored in the local database under the typed number for manual tickets or the
   * server's number otherwise, then the host is asked to send them; with isBack set the screen
   * leaves after 1010 ms whether or not photos existed.
   */
  private void saveVehiclePhotos(String valetTicket, boolean isBack) throws Exception {
    List<VehiclePhoto> vehiclePhotos = imageCarousel.getVehiclePhotos();
    if (vehiclePhotos != null && !vehiclePhotos.isEmpty()) {
      String ticketNum = isManualTicket ? Utils.getEtString(ticket_editText) : valetTicket;
      DBManager.getInstance().insertVehicleImageData(vehiclePhotos, ticketNum, 0, valetPresenter.getZipUserId());
      callBack.sendValetImages();
    }
    if (isBack) {
      delayedBackpress(1010);
    }
  }

   /**
    * Shows a single-button message dialog with the message in bold, only when the context is still
    * held and the activity isn't finishing.
    */
   void showDialogTitle(String title) {
    if (weakCtx.get() != null) {
      AlertDialog.Builder builder = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme);
      builder.setMessage(title)
              .setCancelable(false)
              .setPositiveButton(MposApp.getAppContext().getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                  dialog.cancel();
                }
              });
      AlertDialog alert = builder.create();
      if (!Utils.isActivityFinishing(weakCtx.get())) {
        alert.show();
        TextView tv = alert.findViewById(android.R.id.message);
        if (tv != null) {
          tv.setTypeface(tv.getTypeface(), Typeface.BOLD);
        }
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
      }
    }
  }

  /**
   * Removing the watcher stops tag lookups from the destroyed view; clearing the stored print
   * texts keeps printValetData on another screen from falling back to this ticket's texts.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (txtLicensePlateTag != null)
      txtLicensePlateTag.removeTextChangedListener(textWatcher);
    Utils.setPrefData("receiptPrintData", "");
    Utils.setPrefData("ticketPrintData", "");
  }

  /**
   * Releases the presenter's listeners and the carousel's resources when the fragment itself is
   * destroyed.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    valetPresenter.removeListners();
    if (imageCarousel != null)
      imageCarousel.dispose();
  }

  /**
   * Every click except one on the tag field hides the tag suggestions first. Scan and save clicks
   * are debounced with ClickManager at 1000 ms; a closed ticket's save only stores photos and
   * leaves.
   */
  @Override
  public void onClick(View view) {
    if (view.getId() != R.id.txtLicensePlateTag) {
      hideLicencesTagPopup();
    }

    switch (view.getId()) {
      case R.id.scan_btn:
        if (ClickManager.getInstance().isClickable(1000)) {
          DeviceManager.getInstance().startScan();
        }
        break;
      case R.id.dropOffDate:
        displayCalendar(txtDropOffDate);
        break;
      case R.id.dropOffTime:
        displayTimePicker(txtDropOffTime);
        break;
      case R.id.returnDate:
        Log.d(TAG, "onClick: tvReturnTime");
        displayCalendar(tvReturnDate);
        break;
      case R.id.returnTime:
        Log.d(TAG, "onClick: tvReturnTime");
        displayTimePicker(tvReturnTime);
        break;
      case R.id.et_pickup_date:
        displayCalendar(etPickupDate);
        break;
      case R.id.et_pickup_time:
        displayTimePicker(etPickupTime);
        break;
      case R.id.btnSave:
        try {
          if (ClickManager.getInstance().isClickable(1000)) {
            if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
              saveVehiclePhotos(pickUpZQuick.getXactionid(), true);
            } else {
              valetBtnSave();
            }
          }
        } catch (Exception e) {
          Utils.addExceptionToLocalTable(e.getMessage(), "117 - Error in saving new ticket", Log.getStackTraceString(e), true);
        }
        break;
      case R.id.btn_back:
        onBackPressed();
        break;
    }

  }

  private void hideLicencesTagPopup() {
    if (rv_license_popup != null)
      rv_license_popup.setVisibility(View.GONE);
  }

  /**
   * Both arguments are ignored; every collected checkbox is checked.
   */
  @Override
  public void updateLayout(int i, Boolean fromScan) {

    for (int k = 0; k < boxes.size(); k++) {
      boxes.get(k).setChecked(true);
    }

  }

  /**
   * Expands a view from 1 px to its measured height. Duration is two milliseconds per dp: 300 px
   * at density 2.0 is 150 dp and lasts 300 ms.
   */
  private void animateview(final View v) {
    v.measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    final int targtetHeight = v.getMeasuredHeight();

    v.getLayoutParams().height = 1;
    v.setVisibility(View.VISIBLE);
    Animation a = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        Log.e("interpolated time", "" + interpolatedTime);
        // On the last frame the height becomes WRAP_CONTENT so the view can size itself after the
        // animation ends.
        v.getLayoutParams().height = interpolatedTime == 1
                ? LinearLayout.LayoutParams.WRAP_CONTENT
                : (int) (targtetHeight * interpolatedTime);
        Log.e("interpolated time", "" + v.getLayoutParams().height);

        v.invalidate();
        v.requestLayout();

      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    a.setDuration(((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density)) * 2);
    v.startAnimation(a);
  }

  /**
   * Replaces the suggestions in place and shows the popup only when there is at least one match;
   * it assumes the suggestion list was bound by initializeLicenceTagAdapter.
   */
  @Subscribe
  public void updateLicenceTagView(VehicleLocTagDetails[] vehicleLocTagDetails) {
    Log.d(TAG, "updateLicenceTagView: start");

    locTagDetailses.clear();
    locTagDetailses.addAll(Arrays.asList(vehicleLocTagDetails));
    rv_license_popup.getAdapter().notifyDataSetChanged();
    if (locTagDetailses.size() > 0) {
      rv_license_popup.setVisibility(View.VISIBLE);
    } else {
      rv_license_popup.setVisibility(View.GONE);
    }

  }

  /**
   * Turns a 24-hour picker value into "h:mm AM/PM" with a two-digit minute: 0 gives 12 AM, 12
   * gives 12 PM, 13 gives 1 PM, and 9 with 5 minutes gives "9:05 AM".
   */
  private String formatedTimeFromPicker(int selectedHour, int selectedMinute) {
    String am_pm;
    int formatedHour = selectedHour;
    if (formatedHour > 12) {
      formatedHour -= 12;
      am_pm = "PM";
    } else if (formatedHour == 0) {
      formatedHour += 12;
      am_pm = "AM";
    } else if (formatedHour == 12) {
      am_pm = "PM";
    } else {
      am_pm = "AM";
    }
    return formatedHour + ":" + (selectedMinute < 10 ? "0" + selectedMinute : selectedMinute) + " " + am_pm;
  }

  /**
   * Uses the given time, or the current server time when null, as the drop-off and shows it in the
   * fields. The text must be a date, a space, then "h:mm:ss AM/PM"; the seconds are dropped for
   * display.
   */
  private void setServerTime(String serverTime) {
    if (serverTime == null) {
      String updatedTime = Utils.updateToServerTime("MM/dd/yyyy hh:mm:ss a");
      dropOffDateTime = updatedTime;
    } else {
      dropOffDateTime = serverTime;
    }
    String[] split = dropOffDateTime.split(" ", 2);
    mDropTempDate = split[0];
    String[] time12 = split[1].split(" ");
    String[] split1 = split[1].split(":");
    // For the time part "02:45:10 PM" the colon split gives "02" and "45", the space split gives
    // "PM", so the field shows "02:45 PM".
    mDropTempTime = split1[0] + ":" + split1[1] + " " + time12[1];
    txtDropOffDate.setText(mDropTempDate);
    txtDropOffTime.setText(mDropTempTime);
  }


  /**
   * Shows the date part of the given text, with the time taken from the transaction's drop-off;
   * any exception leaves both fields empty.
   */
  private void setpickUpDateTime(String time) {
    String date = "";
    String pickupTime = "";

    try {

      if (time != null) {
        String[] split = time.split(" ", 2);
        date = split[0];
        String[] time12 = split[1].split(" ");
        pickupTime = Utils.createOnlyTime(zQuick.getDropoffdate(), "MM/dd/yyyy hh:mm:ss a", "h:mm a");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    etPickupDate.setText(date);
    etPickupTime.setText(pickupTime);
  }

  /**
   * When estimated pickup is enabled with a positive default, shows the default return and pickup
   * time and returns it in server format; otherwise returns an empty string and leaves the fields
   * alone.
   */
  private String setDefaultReturnTime() {
    if (quickMenu.getIsQuickEstimatedPickupTime() && quickMenu.getQuickEstimatedPickupDefault() > 0) {
      // 3600000 ms is one hour. With a default of 2 at 9:20, now plus two hours is 11:20, one more
      // hour gives 12:20, and zeroing the minutes yields 12:00; the result is always a whole hour
      // later than now plus the default.
      long long_return = System.currentTimeMillis() + (quickMenu.getQuickEstimatedPickupDefault() * 3600000);
      Calendar calendar = Calendar.getInstance();
      calendar.setTimeInMillis(long_return);
      calendar.add(Calendar.HOUR, 1);
      calendar.set(Calendar.MINUTE, 0);
      String returnTime = (String) DateFormat.format("MM/dd/yyyy h:mm a", calendar.getTime());
      String[] split = returnTime.split(" ", 2);
      mReturnTempDate = split[0];
      mReturnTempTime = split[1];
      Log.d(TAG, "setDefaultReturnTime: tvReturnDate = " + mReturnTempDate);
      tvReturnDate.setText(mReturnTempDate);
      Log.d(TAG, "setDefaultReturnTime: mReturnTempDate = " + mReturnTempDate);
      tvReturnTime.setText(mReturnTempTime);
      etPickupDate.setText(mReturnTempDate);
      etPickupTime.setText(mReturnTempTime);
      return Utils.formatToServerTime(mReturnTempDate + " " + mReturnTempTime);
    } else {
      return "";
    }
  }

  /**
   * Accepts only a return time later than now, otherwise shows the return_future message. A parse
   * failure is logged and returns false without a dialog.
   */
  private boolean checkReturnTimeDefault() {
    try {
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a");
      Date returnDate = simpleDateFormat.parse(returnDateTime);
      Date dropOffDate = simpleDateFormat.parse(dropOffDateTime);
      if (returnDate.getTime() - System.currentTimeMillis() > 0) {
        return true;
      } else {
        showDialogTitle(getString(R.string.return_future));
        return false;
      }
    } catch (ParseException e) {
      Utils.addExceptionToLocalTable(e.getMessage(), "111 - Error in date parsing", Log.getStackTraceString(e), true);
      LogUtil.LOGE(Constants.TAG, Constants.TAG, e);
    }
    return false;
  }

  /**
   * A required return time with either field empty fails. Enabled but not required: an empty date
   * passes, an empty time means 12:00 AM, an untouched default is recalculated from the current
   * time, and a changed value is converted as typed; both must lie in the future. Disabled always
   * passes.
   */
  private boolean validateReturnTime() {
    String returnDate = Utils.getTvString(tvReturnDate);
    String returnTime = Utils.getTvString(tvReturnTime);
    if (quickMenu.getIsQuickEstimatedPickupTimeRequired() && (returnDate.equals("") || returnTime.equals(""))) {
      return false;
    }
    if (quickMenu.getIsQuickEstimatedPickupTime()) {
      if (returnDate.equals("")) {
        return true;
      }
      if (returnTime.equals("")) {
        returnTime = "12:00 AM";
      }
      if (mReturnTempDate != null && mReturnTempTime != null && mReturnTempDate.equals(returnDate) && mReturnTempTime.equals(returnTime)) {
        returnDateTime = setDefaultReturnTime();
        return checkReturnTimeDefault();
      } else {
        returnDateTime = Utils.formatToServerTime(returnDate + " " + returnTime);
        return checkReturnTimeDefault();
      }
    } else {
      return true;
    }
  }

  /**
   * Only closed tickets react: the string "NewImageFound" enables the save button and any other
   * string posted on the bus disables it.
   */
  @Subscribe
  public void newImageCreated(String message) {
    Log.d(TAG, "newImageCreated: start");
    if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      if (btnSave != null) {
        if (message.equals("NewImageFound")) {
          btnSave.setEnabled(true);
          btnSave.setClickable(true);
        } else {
          btnSave.setEnabled(false);
          btnSave.setClickable(false);
        }

      }
    }
  }


  /**
   * Ignored while the printer dialog is showing. A code starting with 'a' or 'A' followed by at
   * least one character is an account card when monthly parking and the account field are both on,
   * so "A12345" looks up account "12345"; other codes trigger a vehicle lookup in new-ticket mode
   * when AVI is "1".
   */
  @Subscribe
  public void getValetTicket(PermitResponse permitResponse) {
    Log.d(TAG, "getValetTicket: valetTicket = " + permitResponse.getPermit());
    if (!DeviceManager.getInstance().isPrinterDialogShowing()) {
      String aviSettings = DBManager.getInstance().getSettingsValue(Constants.AVI);
      boolean isAVI = aviSettings.equalsIgnoreCase("1");
      String monthlyParker = DBManager.getInstance().getSettingsValue("MonthlyParker");
      boolean isMonthlyParker = monthlyParker.equalsIgnoreCase("1");
      Log.d(TAG, "getValetTicket: AVISetting = " + isAVI + "\nvaletPresenter.whichMode() = " + valetPresenter.whichMode());

      mScanned = permitResponse.getPermit();
      if (mScanned != null && !mScanned.isEmpty()) {
        Log.d(TAG, "getValetTicket: mScanned.length() = " + mScanned.length() + ",\nisMonthlyParker = " + isMonthlyParker + ",\nvaletPresenter.isAccountNumber() = " + valetPresenter.isAccountNumber());
        if (mScanned.length() > 0 && mScanned.toLowerCase().startsWith("a") && !mScanned.substring(1).isEmpty()) {
          if (isMonthlyParker && valetPresenter.isAccountNumber()) {
            String mStripped = mScanned.substring(1);
            whichBarcodeIdentification = ACCOUNT_CARD;
            valetPresenter.getAccountDetails(mStripped);
            Log.d(TAG, "getValetTicket: mStripped = " + mStripped);
            txtAccountNo.setText(mStripped);
          } else {
            Log.d(TAG, "getValetTicket: inner else");
          }
        } else if (isAVI && valetPresenter.whichMode().equals("NEW_TICKET")) {
          whichBarcodeIdentification = VEHICLE_ID;
          GetVehicleByIdRequest getVehicleByIdRequest = new GetVehicleByIdRequest();
          getVehicleByIdRequest.setBarcode(mScanned);
          getVehicleByIdRequest.setMachineID(loginDetails.getMachine().get(0).getMachine_id());
          getVehicleByIdRequest.setZipUserID(loginDetails.getZipUser().get(0).getZipuser_id());
          valetPresenter.GetVehicleById(MposApp.getGson().toJson(getVehicleByIdRequest));
        } else {
          Log.d(TAG, "getValetTicket: else");
        }
      }
    }
  }

  /**
   * A non-empty ticket number fills the ticket field; a null or empty one shows the invalid format
   * message.
   */
  @Override
  public void getManualTicket(String valetTicket) {
    Log.d(TAG, "getManualTicket: manualTicket = " + valetTicket);
    if (valetTicket != null && !valetTicket.isEmpty()) {
      ticket_editText.setText(valetTicket);
    } else {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.invalid_ticket_format));
    }
  }


  /**
   * Forwards the connection state unchanged to the host.
   */
  @Override
  public void isNetWorkAvailable(Boolean isConnected) {
    Log.d(TAG, "isNetWorkAvailable: available = " + isConnected);

    callBack.isNetWorkAvailable(isConnected);
  }

  /**
   * An account the presenter accepts is shown and its details requested; otherwise the field is
   * cleared and a failure screen names the account.
   */
  private void checkAccountNo(String accountNo) {
    // check account is validate.
    if (valetPresenter.checkAccount(accountNo)) {
      txtAccountNo.setText(accountNo);
      valetPresenter.getAccountDetails(accountNo);
    } else {
      txtAccountNo.setText("");
      Utils.showFailureFragment(getFragmentManager().beginTransaction(), Utils.getString(R.string.pass_not_found, accountNo));
    }
  }

  /**
   * Forwards the permission result to the image carousel, which requested it.
   */
  public void onPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    imageCarousel.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Shows the print failure dialog: retry prints again with force using the last printer type,
   * edit opens printer address setup, cancel closes the dialog. The receipt printer model picks
   * the message and hides the edit button for Epson or Intermec.
   */
  private void ShowPrinterError(PrintBusData printData) {
    ProgressDialogs.getInstance().dissmiss();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
    boolean isIntermec = PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equalsIgnoreCase("Intermec");
    builder.setMessage(Utils.getString(isIntermec ?
            R.string.print_failed : R.string.print_failed_pair))
            .setTitle(R.string.printing_failed_dialog_title)
            .setCancelable(false)
            .setNeutralButton(Utils.getString(R.string.bold_try_again),
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                        printValetData(true, printerType);
                      }
                    })
            .setNegativeButton(Utils.getString(R.string.printer_edit),
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {

                        DeviceManager.getInstance().setPrinterAddress(true, false);
                      }
                    })
            .setPositiveButton(Utils.getString(R.string.bold_caps_cancel),
                    new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                      }
                    });

    // Create the AlertDialog Component and show it.
    AlertDialog dialog = builder.create();
    if (!Utils.isActivityFinishing(getActivity())) {
      dialog.show();
      dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_blue));
      dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.dark_blue));
      dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.dark_blue));
      boolean isEpson = PreferenceManager.getPrinterModel(PrinterType.RECEIPT).equals("Epson");
      if (isEpson || isIntermec) {
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
      }
    }
  }

  /**
   * Returns the type of the last print request, or null before any print.
   */
  @Override
  public PrinterType getPrinterType() {
    return printerType;
  }

  /**
   * A null spinner is ignored, since some spinners exist only when their field group is shown.
   */
  public void spinnerEnableDisable(CustomSpinner<String> spinnerVehEstimated, boolean isEnabled) {
    if (spinnerVehEstimated != null) spinnerVehEstimated.setEnabled(isEnabled);

  }

  /**
   * Locks the customer and vehicle fields after they were filled from an account or a vehicle
   * record.
   */
  public void disableVehicleInfo() {
    txtLastName.setEnabled(false);
    txtFirstName.setEnabled(false);
    txtLicensePlateTag.setEnabled(false);
    spinnerEnableDisable(spinnerVehColor, false);
    spinnerEnableDisable(spinnerVehType, false);
    spinnerEnableDisable(spinnerVehMake, false);
    spinnerEnableDisable(spinnerLPState, false);
  }

  public void enableVehicleInfo() {
    txtLastName.setEnabled(true);
    txtFirstName.setEnabled(true);
    txtLicensePlateTag.setEnabled(true);
    spinnerEnableDisable(spinnerVehColor, true);
    spinnerEnableDisable(spinnerVehType, true);
    spinnerEnableDisable(spinnerVehMake, true);
    spinnerEnableDisable(spinnerLPState, true);
  }

  /**
   * Clears the account number as well, unlike clearVehicleData, which leaves it.
   */
  @Override
  public void clearVehicleInfo() {
    txtAccountNo.setText("");
    clearVehicleData();
  }

  /**
   * Clears the tag, resets the color, type, make and state spinners to their first entry and
   * unlocks the vehicle fields.
   */
  private void clearVehicleData() {
    txtLicensePlateTag.setText("");
    if (spinnerVehColor != null)
      spinnerVehColor.setSelectedItemByIndex(0);
    if (spinnerVehType != null)
      spinnerVehType.setSelectedItemByIndex(0);
    if (spinnerVehMake != null)
      spinnerVehMake.setSelectedItemByIndex(0);
    if (spinnerLPState != null)
      spinnerLPState.setSelectedItemByIndex(0);
    enableVehicleInfo();
  }

  @Override
  public View getFocus() {
    return txtAccountNo;
  }


  /**
   * Null, empty or "0" leaves the field unchanged.
   */
  private void setAccountNo(String monthlyParkerID) {
    if (monthlyParkerID != null && !monthlyParkerID.isEmpty() && !monthlyParkerID.equalsIgnoreCase("0")) {
      txtAccountNo.setText(monthlyParkerID);
    }
  }

  /**
   * The state is upper-cased before lookup; a name not in stateList gives index -1.
   */
  private void selectVehicleLPState(String lpState) {
    if (spinnerLPState != null && lpState != null && !lpState.isEmpty() && stateList != null)
      spinnerLPState.setSelectedItemByIndex(stateList.indexOf(lpState.toUpperCase()));

  }

  /**
   * Asks the database for the attendant list with the given user's position and selects that
   * position; the id is parsed with Utils.tryParseInt.
   */
  private void selectVehicleParkingAttent(String dropoffuserid) {
    if (spinnerParkingAttend != null && dropoffuserid != null && !dropoffuserid.isEmpty()) {
      int id = Utils.tryParseInt(dropoffuserid);
      ArrayListWithPosition pair = DBManager.getInstance().getParkingListWithPos(id);
      spinnerParkingAttend.setSelectedItemByIndex(pair.getPosition());
    }
  }

  /**
   * Maps the id to a name and selects it. An unknown name, when the attendant isn't required, gets
   * a blank first entry and a rebuilt spinner and selects that blank; otherwise the first entry is
   * selected.
   */
  private void selectVehicleParking(String parkingId) {
    Log.d(TAG, "selectVehicleParking: parkingId = " + parkingId);
    if (spinnerParkingId != null && parkingId != null && !parkingId.isEmpty() && parkingList != null) {
      int locationid = Utils.tryParseInt(parkingId);
      String parkName = DBManager.getInstance().getparkName(locationid);
      int id = parkingList.indexOf(parkName);
      Log.d(TAG, "selectVehicleParking: id = " + id);
      if (id < 0) {
        Log.d(TAG, "selectVehicleParking: isQuickDropOffUserRequired = " + quickMenu.getIsQuickDropOffUserRequired());
        if (!quickMenu.getIsQuickDropOffUserRequired()) {
          if (!parkingList.contains("")) {
            parkingList.add(0, "");
          }
          setParkingID();
          spinnerParkingId.setSelectedItemByIndex(0);
        } else {
          spinnerParkingId.setSelectedItemByIndex(0);
        }
      } else {
        spinnerParkingId.setSelectedItemByIndex(id);
      }
    }


  }

  /**
   * The id is parsed, mapped to a make name in the database and selected by its position in
   * makeList; type and color below work the same way.
   */
  private void selectVehicleMake(String vehicleMake) {
    if (spinnerVehMake != null && vehicleMake != null && !vehicleMake.isEmpty() && makeList != null) {
      int id = Utils.tryParseInt(vehicleMake);
      vehicleMake = DBManager.getInstance().getMakeName(id);
      spinnerVehMake.setSelectedItemByIndex(makeList.indexOf(vehicleMake));
    }
  }

  private void selectVehicleType(String vehicleType) {
    if (spinnerVehType != null && vehicleType != null && !vehicleType.isEmpty() && typeList != null) {
      int id = Utils.tryParseInt(vehicleType);
      vehicleType = DBManager.getInstance().getTypeName(id);
      spinnerVehType.setSelectedItemByIndex(typeList.indexOf(vehicleType));
    }
  }

  private void selectVehicleColor(String vehicleColor) {
    if (spinnerVehColor != null && vehicleColor != null && !vehicleColor.isEmpty() && colorList != null) {
      int id = Utils.tryParseInt(vehicleColor);
      vehicleColor = DBManager.getInstance().getColorName(id);
      spinnerVehColor.setSelectedItemByIndex(colorList.indexOf(vehicleColor));

    }
  }

  /**
   * Text of the ticket field as read by Utils.getEtString.
   */
  @Override
  public String getTicketNum() {
    return Utils.getEtString(ticket_editText);
  }

  /**
   * Fills the form from the tapped suggestion. The watcher is removed while the tag is written so
   * the write doesn't start a new lookup, and each other field is filled only when the presenter
   * reports it as needed; a record with an account number also locks the vehicle fields.
   */
  @Override
  public void onItemClick(final VehicleLocTagDetails item) {
    Utils.hideKeyboard(getActivity());
    locTagDetailses.clear();
    rv_license_popup.getAdapter().notifyDataSetChanged();
    rv_license_popup.setVisibility(View.GONE);

    txtLicensePlateTag.removeTextChangedListener(textWatcher);
    txtLicensePlateTag.setText(item.getVehicleTagnum());
    txtLicensePlateTag.addTextChangedListener(textWatcher);

    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.state))) {
      spinnerLPState.setSelectedItemByIndex(stateList.indexOf(DBManager.getInstance().getStateName(item.getLocationId())));
    }
    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.VehicleMake))) {
      spinnerVehMake.setSelectedItemByIndex(makeList.indexOf(DBManager.getInstance().getMakeName(item.getVehiclemakeId())));
    }
    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.VehicleColor))) {
      spinnerVehColor.setSelectedItemByIndex(colorList.indexOf(DBManager.getInstance().getColorName(item.getVehiclecolorId())));
    }
    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.VehicleType))) {
      spinnerVehType.setSelectedItemByIndex(typeList.indexOf(DBManager.getInstance().getTypeName(item.getVehicletypeId())));
    }
    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.firstname))) {
      txtFirstName.setText(item.getCustomerFirstName());
    }
    if (valetPresenter.checkIfNeeded(Utils.getString(R.string.lastname))) {
      txtLastName.setText(item.getCustomerLastName());
    }
    String accountNum = item.getMpAccountNumber();
    if (accountNum != null && !accountNum.isEmpty()) {
      if (valetPresenter.checkIfNeeded(Utils.getString(R.string.account_field))) {
        txtAccountNo.setText(item.getMpAccountNumber());
      }
      disableVehicleInfo();
    }

  }


  /**
   * Hides the soft keyboard when the ticket, last name, first name or odometer field loses focus.
   */
  private class edtTextFocusChangeListener implements View.OnFocusChangeListener {

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

      if (v.getId() == R.id.ticket_editText && !hasFocus) {
        InputMethodManager imm = (InputMethodManager) weakCtx.get().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      } else if (v.getId() == R.id.txtLastName && !hasFocus) {
        InputMethodManager imm = (InputMethodManager) weakCtx.get().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      } else if (v.getId() == R.id.txtFirstName && !hasFocus) {
        InputMethodManager imm = (InputMethodManager) weakCtx.get().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      } else if (v.getId() == R.id.et_odometer && !hasFocus) {
        InputMethodManager imm = (InputMethodManager) weakCtx.get().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
      }
    }
  }

  /**
   * Records the printer type for reprints and the retry button, falls back to the stored print
   * texts when the fields are empty, and prints the text for that type or shows a toast when there
   * is none.
   */
  private void printValetData(boolean forceRePrint, PrinterType printerType) {
    this.printerType = printerType;
    ProgressDialogs.getInstance().dissmiss();
    Log.d(TAG, "printValetData: ticketPrintData = " + ticketPrintData);
    Log.d(TAG, "printValetData: receiptPrintData = " + receiptPrintData);
    if (ticketPrintData == null || ticketPrintData.isEmpty()) {
      ticketPrintData = Utils.getPrefData("ticketPrintData");
    }
    if (receiptPrintData == null || receiptPrintData.isEmpty()) {
      receiptPrintData = Utils.getPrefData("receiptPrintData");
    }
    Log.d(TAG, "printValetData: ticketPrintData = " + ticketPrintData);
    Log.d(TAG, "printValetData: receiptPrintData = " + receiptPrintData);

    Log.d(TAG, "printValetData: printerType = " + printerType);
    if (printerType == PrinterType.TICKET) {
      if (ticketPrintData != null && !ticketPrintData.isEmpty()) {
        printTicket(ticketPrintData, forceRePrint, printerType);
      } else {
        Toast.makeText(getActivity(), "Print Data is empty!", Toast.LENGTH_SHORT).show();
      }
    } else if (printerType == PrinterType.RECEIPT) {
      if (receiptPrintData != null && !receiptPrintData.isEmpty()) {
        printTicket(receiptPrintData, forceRePrint, printerType);
      } else {
        Toast.makeText(getActivity(), "Print Data is empty!", Toast.LENGTH_SHORT).show();
      }
    }
  }

  /**
   * The progress dialog shown here is dismissed in onPrintComplete or ShowPrinterError.
   */
  private void printTicket(String printData, boolean forceRePrint, PrinterType printerType) {
    ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.printing_progress));
    DeviceManager.getInstance().printReceiptTicket("receipt_conditions_direct", printData, forceRePrint, null, printerType);
  }

  /**
   * Beeps, vibrates and shows the success screen, then after the delay pops the back stack and,
   * for a new pre-pay ticket, opens payment with the lot and lane ids from the arguments.
   */
  private void delayedBackpress(int delayTIme) {
    vibrateAndAlert();
    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
    Utils.showSuccessFragment(fragmentTransaction);
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        popBackstack();
        if (valetPresenter.whichMode().equals("NEW_TICKET") && isPrePay()) {
          callBack.showValetPayment(getArguments().getInt("lot_id"), getArguments().getInt("lane_id"),
                  tempTicketInfo, "ValetFragment");
        }
      }
    }, delayTIme);
  }

  /**
   * Pre-pay is on only when the setting equals "1", ignoring case.
   */
  private boolean isPrePay() {
    String prePay = DBManager.getInstance().getSettingsValue("PrePay");
    return prePay.equalsIgnoreCase("1");
  }

  /**
   * Prints again with the last printer type and without force; before any print that type is null
   * and nothing is printed.
   */
  @Subscribe
  public void RePrint(RePrint rePrint) {
    Log.d(TAG, "RePrint: start");
    printValetData(false, printerType);
  }

  /**
   * Picks the receipt or ticket printer from the event, then prints through RePrint, which always
   * passes false for forceRePrint.
   */
  @Subscribe
  public void rePrintWithType(RePrintWithType rePrint) {
    Log.d(TAG, "rePrintWithType: start");
    printerType = rePrint.isReceipt ? PrinterType.RECEIPT : PrinterType.TICKET;
    RePrint(new RePrint(rePrint.isRePrint));
  }

  /**
   * An empty source only closes the progress dialog; "success" leaves the screen when the fragment
   * is visible; any other message opens the printer error dialog.
   */
  public void onPrintComplete(PrintBusData printData) {
    if (printData.from.isEmpty()) {
      ProgressDialogs.getInstance().dissmiss();
    } else if (printData.message.equals("success")) {
      if (isFragVisible) {
        ProgressDialogs.getInstance().dissmiss();
        delayedBackpress(1010);
      }
    } else {
      ShowPrinterError(printData);
    }
  }

  /**
   * Plays the beep once and releases the player when it completes, then vibrates for 200 ms.
   */
  private void vibrateAndAlert() {
    if (weakCtx.get() != null) {
      MediaPlayer mp = MediaPlayer.create(weakCtx.get().getApplicationContext(), R.raw.beep);
      mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
          player.release();
        }
      });
      mp.start();
      Vibrator v = (Vibrator) weakCtx.get().getSystemService(Context.VIBRATOR_SERVICE);
      v.vibrate(200);
    }
  }


  /**
   * Fills the form from a loaded ticket. Print texts are kept in fields and in preferences, with
   * null stored as an empty string, so printValetData can fall back to them.
   */
  @Override
  public void updateTicketDetails(PickUpTicketResponse pickUpTicketResponse) {
    pickUpZQuick = pickUpTicketResponse.getzQuick().get(0);
    if (pickUpTicketResponse.getReceipt() != null && pickUpTicketResponse.getReceipt().get(0) != null) {
      receiptPrintData = pickUpTicketResponse.getReceipt().get(0).getReceiptText();
      Utils.setPrefData("receiptPrintData", receiptPrintData == null ? "" : receiptPrintData);
    }
    if (pickUpTicketResponse.getTicketReceipt() != null && pickUpTicketResponse.getTicketReceipt().get(0) != null) {
      ticketPrintData = pickUpTicketResponse.getTicketReceipt().get(0).getReceiptText();
      Utils.setPrefData("ticketPrintData", ticketPrintData == null ? "" : ticketPrintData);
    }
    Log.d(TAG, "updateTicketDetails: ticketPrintData = " + ticketPrintData);
    // The drop-off is converted to a single-digit-hour form that setServerTime splits the same way
    // as the two-digit form.
    String time = Utils.createOnlyTime(pickUpZQuick.getDropoffdate(), "MM/dd/yyyy hh:mm:ss a",
            "MM/dd/yyyy h:mm:ss a");
    setServerTime(time);
    txtLastName.setText(pickUpZQuick.getLastname());
    txtFirstName.setText(pickUpZQuick.getFirstname());

    // The watcher is removed while the tag is written so loading a ticket doesn't trigger a
    // suggestion lookup.
    txtLicensePlateTag.removeTextChangedListener(textWatcher);
    txtLicensePlateTag.setText(pickUpZQuick.getTag());
    txtLicensePlateTag.addTextChangedListener(textWatcher);
    ticket_editText.setText(pickUpZQuick.getXactionid());
    etOdometer.setText(pickUpZQuick.getOdometer());
    // Closed tickets take pickup and drop-off from the selected ticket and keep save disabled
    // until newImageCreated reports a new photo; other modes take return and drop-off from the
    // transaction and enable save.
    if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      time = Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss",
              "MM/dd/yyyy");
      etPickupDate.setText(time);
      time = Utils.createOnlyTime(ticketInfo.getEndDate(), "yyyy-MM-dd'T'HH:mm:ss",
              "h:mm a");
      etPickupTime.setText(time);
      time = Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss",
              "MM/dd/yyyy");
      txtDropOffDate.setText(time);
      time = Utils.createOnlyTime(ticketInfo.getDrop_Off(), "yyyy-MM-dd'T'HH:mm:ss",
              "h:mm a");
      txtDropOffTime.setText(time);
      if (btnSave != null) {
        btnSave.setEnabled(false);
        btnSave.setClickable(false);
      }
    } else {
      Log.d(TAG, "updateTicketDetails: tvReturnDate = " + pickUpZQuick.getEstimatedpickup());
      time = Utils.createOnlyTime(pickUpZQuick.getEstimatedpickup(), "MM/dd/yyyy hh:mm:ss a",
              "MM/dd/yyyy");
      tvReturnDate.setText(time);
      time = Utils.createOnlyTime(pickUpZQuick.getEstimatedpickup(), "MM/dd/yyyy hh:mm:ss a",
              "h:mm a");
      tvReturnTime.setText(time);
      time = Utils.createOnlyTime(pickUpZQuick.getDropoffdate(), "MM/dd/yyyy hh:mm:ss a",
              "MM/dd/yyyy");
      txtDropOffDate.setText(time);
      time = Utils.createOnlyTime(pickUpZQuick.getDropoffdate(), "MM/dd/yyyy hh:mm:ss a",
              "h:mm a");
      txtDropOffTime.setText(time);
      if (btnSave != null) {
        btnSave.setEnabled(true);
        btnSave.setClickable(true);
      }
    }


    selectVehicleColor(pickUpZQuick.getVehiclecolorid());
    selectVehicleType(pickUpZQuick.getVehicletypeid());
    selectVehicleMake(pickUpZQuick.getVehiclemakeid());
    selectVehicleParking(pickUpZQuick.getParkingid());
    selectVehicleParkingAttent(pickUpZQuick.getDropoffuserid());
    selectVehicleLPState(pickUpZQuick.getState());

    setAccountNo(pickUpZQuick.getMonthlyParkerID());


    // Lane images are sorted with Utils.ImageDateComparator and shown as already captured photos,
    // using each image URL for both photo paths.
    List<LaneImages> laneImages = pickUpTicketResponse.getLaneImages();

    if (laneImages != null && laneImages.size() > 0) {
      Collections.sort(laneImages, new Utils.ImageDateComparator());
      List<VehiclePhoto> vehiclePhotos = new ArrayList<>();
      for (int i = 0; i < laneImages.size(); i++) {
        String imageUrl = laneImages.get(i).getImageURL();
        Log.d(TAG, "updateTicketDetails: imageUrl = " + imageUrl);
        vehiclePhotos.add(new VehiclePhoto(imageUrl, imageUrl,
                laneImages.get(i).getImageDate(), VehiclePhoto.State.Captured, false));
      }
      imageCarousel.setVehiclePhotoList(vehiclePhotos);
    }

    // Only the exact true or false strings change the checkbox, ignoring case; any other value
    // leaves it as it was.
    if (pickUpZQuick.getNoDamage().equalsIgnoreCase(Utils.getString(R.string._true))) {
      cbDamage.setChecked(true);
    } else if (pickUpZQuick.getNoDamage().equalsIgnoreCase(Utils.getString(R.string._false))) {
      cbDamage.setChecked(false);
    }

    if (valetPresenter.whichMode().equals("CLOSED_TICKET")) {
      cbDamage.setEnabled(false);
    }


    // Service spinners are filled only when the Services setting is "1" and the screen has built
    // them, as turnToDefaults and the save allow for. Lookups that return -1 leave the spinner
    // without a selection.
    String isServiceOn = DBManager.getInstance().getSettingsValue("Services");
    if (isServiceOn != null && isServiceOn.equalsIgnoreCase("1") && spinnerService0 != null) {
      spinnerService0.setSelectedItemByIndex(getServiceByName(pickUpZQuick.getServiceID0()));
      spinnerService1.setSelectedItemByIndex(getServiceByName(pickUpZQuick.getServiceID1()));
      spinnerService2.setSelectedItemByIndex(getServiceByName(pickUpZQuick.getServiceID2()));

      spinnerServicedBy0.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getServicedByID0()));
      spinnerServicedBy1.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getServicedByID1()));
      spinnerServicedBy2.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getServicedByID2()));

      spinnerSoldBy0.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getSoldByID0()));
      spinnerSoldBy1.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getSoldByID1()));
      spinnerSoldBy2.setSelectedItemByIndex(getZipUserByName(pickUpZQuick.getSoldByID2()));
    }
    parkPullHistoryLogic();
  }

  /**
   * Despite the name, matches on service id and returns the index of the first match; a null,
   * empty or unknown id gives -1.
   */
  public int getServiceByName(String name) {
    if (name == null || name.isEmpty()) {
      return -1;
    } else {
      for (Services service : servicesList) {
        if (service.getService_id().equals(name)) {
          return servicesList.indexOf(service);
        }
      }
    }
    return -1;
  }

  /**
   * Matches on user id the same way, returning -1 for a null, empty or unknown id.
   */
  public int getZipUserByName(String name) {
    if (name == null || name.isEmpty()) {
      return -1;
    } else {
      for (ZipUser zipuser : zUserList) {
        if (zipuser.getZipuser_id().equals(name)) {
          return zUserList.indexOf(zipuser);
        }
      }
    }
    return -1;
  }

  /**
   * Fills the customer and vehicle fields from the account's vehicle, with nulls converted by
   * Utils.checkStringNull, then locks them; the watcher is removed while the tag is written.
   */
  @Override
  public void updateAccountDetails(QuickVehicles quickVehicles) {

    txtLastName.setText(Utils.checkStringNull(quickVehicles.getLastName()));
    txtFirstName.setText(Utils.checkStringNull(quickVehicles.getFirstName()));

    txtLicensePlateTag.removeTextChangedListener(textWatcher);
    txtLicensePlateTag.setText(Utils.checkStringNull(quickVehicles.getTag()));
    txtLicensePlateTag.addTextChangedListener(textWatcher);

    selectVehicleColor(Utils.checkStringNull(quickVehicles.getVehiclecolor_id()));
    selectVehicleType(Utils.checkStringNull(quickVehicles.getVehicletype_id()));
    selectVehicleMake(Utils.checkStringNull(quickVehicles.getVehiclemake_id()));
    selectVehicleLPState(Utils.checkStringNull(quickVehicles.getState()));

    disableVehicleInfo();
  }

  /**
   * A null record leaves the form unchanged. The account number is shown only when non-empty, the
   * state comes from the location code, and the vehicle fields are locked afterwards.
   */
  @Override
  public void updateVehicleIdDetails(VehicleLocTagDetails vehicleLocTagDetails) {
    if (vehicleLocTagDetails != null) {
      String hasAccount = vehicleLocTagDetails.getMpAccountNumber();
      if (hasAccount != null && !hasAccount.isEmpty()){
        txtAccountNo.setText(hasAccount);
      }
      txtLastName.setText(Utils.checkStringNull(vehicleLocTagDetails.getCustomerLastName()));
      txtFirstName.setText(Utils.checkStringNull(vehicleLocTagDetails.getCustomerFirstName()));

      txtLicensePlateTag.removeTextChangedListener(textWatcher);
      txtLicensePlateTag.setText(Utils.checkStringNull(vehicleLocTagDetails.getVehicleTagnum()));
      txtLicensePlateTag.addTextChangedListener(textWatcher);

      selectVehicleColor(Utils.convertIntToString(vehicleLocTagDetails.getVehiclecolorId()));
      selectVehicleType(Utils.convertIntToString(vehicleLocTagDetails.getVehicletypeId()));
      selectVehicleMake(Utils.convertIntToString(vehicleLocTagDetails.getVehiclemakeId()));
      selectVehicleLPState(Utils.checkStringNull(vehicleLocTagDetails.getLocationCode()));
      disableVehicleInfo();
    }
  }

  /**
   * Clears the account field and shows the message for the lookup that ran; after a manual ticket
   * validation no message is shown.
   */
  @Override
  public void accountNotFound() {
    txtAccountNo.setText("");
    if (whichBarcodeIdentification == ACCOUNT_CARD) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.account_number_not_found));
    } else if (whichBarcodeIdentification == VEHICLE_ID) {
      Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.vehicle_id_not_found));
    }
  }

  /**
   * Keeps the account number but clears and unlocks the vehicle fields.
   */
  @Override
  public void vehiclesNotFoundForAccount() {
    Utils.showDialogTitle(getActivity(), "", Utils.getString(R.string.no_vehicles_for_account));
    clearVehicleData();

  }

  /**
   * For manual new tickets, a scanned code that matches no vehicle is validated as a manual ticket
   * number instead, with unique-only off; setting MANUAL_TICKET keeps a later accountNotFound
   * silent.
   */
  @Override
  public void vehiclesIdNotFound() {
    if (isManualTicket&&valetPresenter.whichMode().equals("NEW_TICKET")) {

      whichBarcodeIdentification = MANUAL_TICKET;
      ValidateManualTicketRequest validateManualTicketRequest = new ValidateManualTicketRequest();
      validateManualTicketRequest.setAsTicketId(mScanned);
      validateManualTicketRequest.setLfOnlyUnique(false);

      valetPresenter.getValidateManualTicket(MposApp.getGson().toJson(validateManualTicketRequest));
    }

  }


}
