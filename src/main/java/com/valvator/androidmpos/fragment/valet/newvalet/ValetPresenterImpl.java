/*
 * Presenter for the valet ticket entry screen. It reads the stored login details once, uses them
 * for the machine id, user id and quick-menu flags, and sends POST requests through the shared
 * RequestManager. Every network reply comes back to one onResponse, which picks a branch by the
 * reply's runtime type and pushes the result to the view. When an account or vehicle lookup
 * returns several matches, a list dialog is shown. quickVehiclesList and locTagDetailses then
 * record which list the dialog's click callback should index into. The view can be detached with
 * removeListners, after which success replies make no view calls.
 */
package com.valvator.androidmpos.fragment.valet.newvalet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talravia.coollection.Coollection;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.imaging.VehiclePhoto;
import com.valvator.androidmpos.model.request.DropOffQuickRequest;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Machine;
import com.valvator.androidmpos.model.response.login.QuickMenu;
import com.valvator.androidmpos.model.response.login.ZipRole;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.valet.DropOffQuickResponse;
import com.valvator.androidmpos.model.response.valet.GetPrePayType;
import com.valvator.androidmpos.model.response.valet.GetPrePayTypeResponse;
import com.valvator.androidmpos.model.response.valet.VehicleLocTagDetails;
import com.valvator.androidmpos.model.response.valet.validateManualTicket;
import com.valvator.androidmpos.model.valet.account.AccountDetailResponse;
import com.valvator.androidmpos.model.valet.account.AccountRequest;
import com.valvator.androidmpos.model.valet.account.QuickVehicles;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketRequest;
import com.valvator.androidmpos.model.valet.pickup.PickUpTicketResponse;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registers itself as the success, error and list-dialog listener for every request and popup it
 * creates, so one instance receives all replies.
 */
public class ValetPresenterImpl<T> implements ValetPresenter, Response.Listener, Response.ErrorListener, DialogInterface.OnClickListener, View.OnClickListener {
  private static final String TAG = "ValetPresenterImpl";
  /**
   * Holds the context without keeping it reachable; each use calls get(), which returns null once
   * the context has been collected.
   */
  private WeakReference<Context> weakCtx;
  /**
   * Set to null by removeListners; onResponse and onErrorResponse check for null before touching
   * it, but most other methods call it directly.
   */
  private ValetPresenter.ValetView valetView;

  /**
   * Parsed once in the constructor from the saved login JSON. Every getter below reads element 0
   * of its list, so an empty list there throws IndexOutOfBoundsException.
   */
  private final LoginResponse loginResponse;

    /**
     * After this call, onErrorResponse still dismisses the progress dialog, but onResponse skips
     * all its work, including the dismiss.
     */
    @Override
    public void removeListners() {
        this.valetView = null;
    }

    /**
     * Filled only by setAccountDetailsToPopup and cleared by setVehicleIdDetailsToPopup. When set,
     * the dialog click handler reads from this list.
     */
    private List<QuickVehicles> quickVehiclesList;
  /**
   * The counterpart of quickVehiclesList. After a popup is shown, at most one of the two fields is
   * non-null, and that one tells onClick which kind of row was chosen.
   */
  private List<VehicleLocTagDetails> locTagDetailses;

  public ValetPresenterImpl(WeakReference<Context> ctx, ValetPresenter.ValetView view) {
    this.weakCtx = ctx;
    this.valetView = view;
    loginResponse = MposApp.getGson().fromJson(PreferenceManager.getLoginDetails(), LoginResponse.class);
  }

  /**
   * Returns the id of the first ZipUser in the login data; getZipUserID below returns the same
   * value.
   */
  public int getZipUserId() {
    return loginResponse.getZipUser().get(0).getZipuser_id();
  }
  public QuickMenu getQuickMenu() {
    return loginResponse.getQuickMenu().get(0);
  }
  public int getMachineId() {return loginResponse.getMachine().get(0).getMachine_id(); }




  public int getZipUserID() {
    return loginResponse.getZipUser().get(0).getZipuser_id();
  }

  /**
   * Reads the mode string from the view's arguments. It falls back to NEW_TICKET when the view is
   * detached, the bundle is null or the key is absent.
   */
  public String whichMode() {
    if (valetView != null) {
      Bundle bundle = valetView.getBundle();
      if (bundle != null && bundle.containsKey("IS_NEW_EDIT_VIEW")) {
        return bundle.getString("IS_NEW_EDIT_VIEW");
      }
    }
    return "NEW_TICKET";
  }

    @Override
    public void getDropOffQuick(String string) {
      DropOffQuickRequest dropOffQuickRequest=new DropOffQuickRequest();
      dropOffQuickRequest.setTicketNumber(string);
      dropOffQuickRequest.setMachineid(getMachineId());
      dropOffQuickRequest.setUserid(getZipUserId());
      dropOffQuickRequest.setIsFirstTime(true);
      dropOffQuickRequest.setCloseTime("1/1/00 12:00:00 AM");
      dropOffQuickRequest.setIsPrePay(false);
      dropOffQuickRequest.setIsLogin(false);
      dropOffQuickRequest.setIsPrePayRefund(false);
      dropOffQuickRequest.setAfIsFeatureAirport(false);
      GsonRequest gsonRequest=new GsonRequest<>(Request.Method.POST,Utils.getBaseUrl("getDropOffQuick"),DropOffQuickResponse.class,MposApp.getGson().toJson(dropOffQuickRequest),false,this,this);
      RequestManager.getInstance().addRequest(gsonRequest);
    }


  @Override
  public void getTicketDetails(String ticket) {
    ProgressDialogs.getInstance().show(weakCtx.get(), "Fetching ticket Details");
    GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("getPickupTicket"), PickUpTicketResponse.class, getReqParams(ticket), this, this);
    RequestManager.getInstance().addRequest(gsonRequest);

  }
     @Override
    public void GetPrePayType(String xid) {
      ProgressDialogs.getInstance().show(weakCtx.get(), "Fetching PrePayType Details");
      GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetPrePayType"), GetPrePayTypeResponse.class, getPrePayReqParams(xid), this, this);

      RequestManager.getInstance().addRequest(gsonRequest);
    }

    @Override
    public void GetVehicleById(String vehicleId) {
      ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.fetching_vehicle_etails));
      GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetVehicleById"), VehicleLocTagDetails[].class, vehicleId, this, this);
      RequestManager.getInstance().addRequest(gsonRequest);
    }

  @Override
  public String getFormatedDropOff(String date) {
    return Utils.formatToServerTime(date);
  }

  @Override
  public boolean checkAccount(String account) {
    hideKeyBoard(valetView.getFocus());
    return DBManager.getInstance().getMonthlyParker(account) != null;
  }

  @Override
  public void getAccountDetails(String account) {
    ProgressDialogs.getInstance().show(weakCtx.get(), "Checking account Details");
    GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("getAccountNumber"), AccountDetailResponse.class, getAccountReqParams(account), this, this);
    RequestManager.getInstance().addRequest(gsonRequest);
  }

    @Override
    public int getTicketTimeSettings() {
      List<ZipRole> zipRoles= Coollection.from(loginResponse.getZipRole()).where("getZiprole_name",Coollection.eq("SetTicketTime")).all();


        return zipRoles.size()>0? zipRoles.get(0).getZiprole_active():0;
    }

  @Override
  public void onErrorResponse(VolleyError volleyError) {
    Log.d(TAG, "onErrorResponse: start");
    if (valetView != null) {
      valetView.isNetWorkAvailable(false);
    }
    ProgressDialogs.getInstance().dissmiss();
  }

  @Override
  public void requestLayout(Object tag) {
    if (tag.toString().equalsIgnoreCase(Utils.getString(R.string.valet_main_tag))) {
      valetView.updateLayout(0, true);
    } else if (tag.toString().equalsIgnoreCase(Utils.getString(R.string.valet_extra_tag))) {
      valetView.updateLayout(2, true);
    } else if (tag.toString().equalsIgnoreCase(Utils.getString(R.string.valet_vehicle_tag))) {
      valetView.updateLayout(1, true);
    } else if (tag.toString().equalsIgnoreCase(Utils.getString(R.string.valet_service_tag))) {
      valetView.updateLayout(3, true);
    }else if (tag.toString().equalsIgnoreCase(Utils.getString(R.string.valet_location_tag))) {
      valetView.updateLayout(4, true);
    }
  }

  private String getAccountReqParams(String account) {
    AccountRequest accountRequest = new AccountRequest(getMachineId(), getZipUserId(), account);
    return MposApp.getGson().toJson(accountRequest);
  }

  /**
   * Builds the pickup request body. The printer name comes from stored preferences, keyed by the
   * printer type the view reports.
   */
  private String getReqParams(String ticket) {
    PickUpTicketRequest pickUpTicketRequest = new PickUpTicketRequest();
    pickUpTicketRequest.setTicketNumber(ticket);
    pickUpTicketRequest.setMachineid(getMachineId());
    pickUpTicketRequest.setUserid(getZipUserID());
    pickUpTicketRequest.setPrinterName(PreferenceManager.getPrinterModel(valetView.getPrinterType()));
    return MposApp.getGson().toJson(pickUpTicketRequest);
  }

  private String getPrePayReqParams(String xid) {
    GetPrePayType getPrePayType=new GetPrePayType();
    getPrePayType.setXid(xid);
    return MposApp.getGson().toJson(getPrePayType);
  }

  @Override
  public List<VehiclePhoto> getVehiclePhotoList() {
    List<VehiclePhoto> vehiclePhotoList = new ArrayList<>();
    for (int i = 0; i < 5; i++) {
      vehiclePhotoList.add(new VehiclePhoto("https://images.cardekho.com/car-images/carexteriorimages/large/Audi/Audi-A3-cabriolet/front-left-side-047.jpg", "https://images.cardekho.com/car-images/carexteriorimages/large/Audi/Audi-A3-cabriolet/front-left-side-047.jpg", VehiclePhoto.State.Captured, false));
    }
    return vehiclePhotoList;
  }

  @Override
  public void getValidateManualTicket(String string) {

    ProgressDialogs.getInstance().show(weakCtx.get(), Utils.getString(R.string.validating_tickets));
    GsonRequest gsonRequest = new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("ValidateManualTicket"), validateManualTicket.class, string, this, this);
    RequestManager.getInstance().addRequest(gsonRequest);

  }

    @Override
  public void onResponse(Object response) {
    if (valetView != null) {
      valetView.isNetWorkAvailable(true);
      ProgressDialogs.getInstance().dissmiss();
      if (response instanceof PickUpTicketResponse) {
        PickUpTicketResponse pickUpTicketResponse = (PickUpTicketResponse) response;

        if (pickUpTicketResponse != null) {
          valetView.updateTicketDetails(pickUpTicketResponse);
        }
      } else if (response instanceof AccountDetailResponse) {
        AccountDetailResponse accountDetailResponse = (AccountDetailResponse) response ;
        // One vehicle fills the form directly, and several open the chooser. An empty list reports
        // no vehicles. A null list is treated as an unknown account, so [v1] fills v1, [v1, v2]
        // opens a popup, and [] calls vehiclesNotFoundForAccount.
        if (accountDetailResponse.getQuickVehicles() != null &&accountDetailResponse.getQuickVehicles().size() > 0) {
          if (accountDetailResponse.getQuickVehicles().size() == 1) {
            setAccountDetailsToView(accountDetailResponse.getQuickVehicles().get(0));
          } else {
            setAccountDetailsToPopup(accountDetailResponse);
          }
        } else if (accountDetailResponse.getQuickVehicles() != null &&accountDetailResponse.getQuickVehicles().size() == 0) {
          valetView.vehiclesNotFoundForAccount();
        } else {
          valetView.accountNotFound();
        }
      }
      else if (response instanceof DropOffQuickResponse) {
        valetView.setDropoffQuick((DropOffQuickResponse)response);
      }
      else if (response instanceof VehicleLocTagDetails[]) {
        Log.d(TAG, "onResponse: VehicleLocTagDetails response");
        // Arrays.asList wraps the array with the same length. A one-element array fills the form
        // and a longer one opens the chooser, while an empty array calls vehiclesIdNotFound.
        List<VehicleLocTagDetails> list= Arrays.asList((VehicleLocTagDetails[])response);
        if (list != null &&list.size() > 0) {
          if (list.size() == 1) {
            setVehicleIdDetailsToView(list.get(0));
          } else {
            setVehicleIdDetailsToPopup(list);
          }
        } else if (list!= null&& list.size() == 0) {
          valetView.vehiclesIdNotFound();
        } else {
          valetView.vehiclesIdNotFound();
        }
      }
      else if(response instanceof validateManualTicket)
      {
        Log.d(TAG, "onResponse: validateManualTicket response");
        valetView.getManualTicket(  ((validateManualTicket) response).getValidateManualTicket());
      }
    }
  }

  private void setAccountDetailsToPopup(AccountDetailResponse accountDetailResponse) {
    // Clearing locTagDetailses here makes onClick treat the chosen row as an account vehicle. Row
    // text comes from each QuickVehicles toString, via the ArrayAdapter.
    quickVehiclesList = accountDetailResponse.getQuickVehicles();
    locTagDetailses =null;
    ArrayAdapter<QuickVehicles> arrayAdapter = new ArrayAdapter<>(weakCtx.get(), R.layout.item_account, R.id.textView, quickVehiclesList);

    AlertDialog dialog = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme)
      .setAdapter(arrayAdapter, this)
      .setCancelable(true).create();
    dialog.setTitle(Utils.getString(R.string.choose_vehicle));

    // Cancel clears any vehicle data already entered on the view.
    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        valetView.clearVehicleInfo();
      }
    });
    // The dialog is built first, but show is skipped when the activity is finishing. In that case
    // the dialog is dropped, while the stored list stays set.
    if (Utils.isActivityFinishing(weakCtx.get())) {
      return;
    }
    dialog.show();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));

    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));
  }
  private void setVehicleIdDetailsToPopup(List<VehicleLocTagDetails> locTagDetailses) {
    // Mirrors setAccountDetailsToPopup for vehicle-tag matches. Clearing quickVehiclesList makes
    // the click handler index into the tag list instead.
    quickVehiclesList = null;
    // The parameter shadows the field, so the assignment needs this.
    this.locTagDetailses =locTagDetailses;
    ArrayAdapter arrayAdapter = new ArrayAdapter<>(weakCtx.get(), R.layout.item_account, R.id.textView, this.locTagDetailses);

    AlertDialog dialog = new AlertDialog.Builder(weakCtx.get(), R.style.MaterialDialogTheme)
            .setAdapter(arrayAdapter, this)
            .setCancelable(true).create();
    dialog.setTitle(Utils.getString(R.string.choose_vehicle));

    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, Utils.getString(R.string.cancel), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        valetView.clearVehicleInfo();
      }
    });
    if (Utils.isActivityFinishing(weakCtx.get())) {
      return;
    }
    dialog.show();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));

    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(weakCtx.get().getResources().getColor(R.color.dark_blue));
  }

  private void setAccountDetailsToView(QuickVehicles quickVehicles) {
    valetView.updateAccountDetails(quickVehicles);
  }
  private void setVehicleIdDetailsToView(VehicleLocTagDetails vehicleLocTagDetails) {
    valetView.updateVehicleIdDetails(vehicleLocTagDetails);
  }

  @Override
  public void hideKeyBoard(View view) {
    // Needs a view attached to a window, because its token identifies the window. HIDE_NOT_ALWAYS
    // leaves the keyboard up if the user forced it open.
    InputMethodManager inputMethodManager = (InputMethodManager) weakCtx.get().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (quickVehiclesList != null) {
      QuickVehicles quickVehicles = quickVehiclesList.get(which);
      setAccountDetailsToView(quickVehicles);
    } else if (locTagDetailses != null) {
      VehicleLocTagDetails locTagDetails = locTagDetailses.get(which);
      setVehicleIdDetailsToView(locTagDetails);
    }
  }

    @Override
    public boolean isManualTicket() {
        return  DBManager.getInstance().getSettingsValue(Constants.MANUAL_TICKET).equalsIgnoreCase("1");
    }

    @Override
    public void makeREquest() {
      if(getQuickMenu().getIsQuickTicketNumber()){
        if(!TextUtils.isEmpty(valetView.getTicketNum())){

        }
      }
    }

    @Override
    public boolean isAccountNumber() {
        return getQuickMenu().getIsQuickAccountNumber();
    }

  /**
   * Decides whether a field with the given title is enabled. Titles are compared exactly against
   * string resources and each maps to its quick-menu flag. The account field instead follows the
   * monthly-parker setting, and an unknown title returns false.
   */
  public boolean checkIfNeeded(String title){
      QuickMenu quickMenu=getQuickMenu();
      if(title.equals(Utils.getString(R.string.state)))
      {
        return quickMenu.getIsQuickState();
      }
      else if(title.equals(Utils.getString(R.string.VehicleMake)))
      {
        return quickMenu.getIsQuickVehicleMake();
      }
      else if(title.equals(Utils.getString(R.string.VehicleColor)))
      {
        return quickMenu.getIsQuickVehicleColor();
      }
      else if(title.equals(Utils.getString(R.string.VehicleType)))
      {
        return quickMenu.getIsQuickVehicleType();
      }
      else if(title.equals(Utils.getString(R.string.firstname)))
      {
        return quickMenu.getIsQuickFirstName();
      }
      else if(title.equals(Utils.getString(R.string.lastname)))
      {
        return quickMenu.getIsQuickLastName();
      }
    else if(title.equals(Utils.getString(R.string.account_field)))
      {
        return isMonthlyParker();
      }

    return false;
  }

  public boolean isMonthlyParker() {
    // Reads the MonthlyParker setting from the local database; only the value 1, ignoring case,
    // enables account features.
    return  DBManager.getInstance().getSettingsValue("MonthlyParker").equalsIgnoreCase("1");
  }

  @Override
  public void checkQuickMenu() {
      QuickMenu quickMenu=getQuickMenu();

    if(quickMenu.getIsQuickDropOffUser())
    {
        valetView.setDropOfUserVisibility();
    }
    if(quickMenu.getIsQuickTicketNumber())
    {
        valetView.setTicketVisibility();
    }
    if(quickMenu.getIsQuickParkingID())
    {
        valetView.setParkingID();
    }
    if(quickMenu.getIsQuickDropOffTime())
    {
        valetView.setDropOfftime();
    }
    if(quickMenu.getIsQuickLastName())
    {
        valetView.setLastName();
    }
    if(quickMenu.getIsQuickFirstName())
    {
        valetView.setFirstName();
    }
    // The state flag controls the licence plate field.
    if(quickMenu.getIsQuickState())
    {
        valetView.setLicencePlate();
    }
    if(quickMenu.getIsQuickTag())
    {
        valetView.setQuickTag();
    }
    if(quickMenu.getIsQuickVehicleColor())
    {
        valetView.setVehicleColor();
    }
    if(quickMenu.getIsQuickVehicleMake())
    {
        valetView.setVehicleMake();
    }
    if(quickMenu.getIsQuickVehicleType())
    {
        valetView.setVehicleType();
    }

    if(quickMenu.getIsQuickOdometer())
    {
        valetView.setOdometer();
    }
    if(quickMenu.getIsQuickEstimatedPickupTime())
    {
        valetView.setEstimatedPickup();
    }



      if(isMonthlyParker())
      {
          valetView.setAccountField();
      }
      // The single bar is a non-short-circuit OR, so both checks always run. The scan button shows
      // when the EMDK is available or the camera barcode scanner preference is off.
      if(Utils.isEMDKAvailable()|!PreferenceManager.getCameraBarcodeScanner()){
          valetView.setScanBtn();
      }
      String services = DBManager.getInstance().getSettingsValue("Services");



      // Service fields appear only when the Services setting exists and equals 1, ignoring case.
      if(services !=null && services.equalsIgnoreCase("1")){
        valetView.setServiceFields();
      }



  }

  @Override
    public void onClick(View v) {
      switch (v.getId()){
        case R.id.tv_payment_ok:
          break;
      }
    }
}
