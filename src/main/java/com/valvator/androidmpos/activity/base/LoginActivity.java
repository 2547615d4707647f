/*
 * Drives the sign-in flow for this activity: it checks the entered username and password, asks the
 * server for a salt, sends a salted password hash, and then reacts to each server reply as an
 * event-bus message handled by the @Subscribe methods. A login reply either starts an app update
 * or goes on to an IP-licence check. A licensed device then either opens the password-change
 * screen or loads handheld data, clears local tables and requests initial data. When
 * InitialApiFinished arrives, the activity opens MainActivity with settings taken from the
 * handheld data. The fields salt, saltRequestInProgress, isLoginFinished and the settings flags
 * carry state between these callbacks, so the handlers only make sense in that order.
 */
package com.valvator.androidmpos.activity.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.otto.Subscribe;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.Permissions.Permission;
import com.valvator.androidmpos.Permissions.PermissionImpl;
import com.valvator.androidmpos.activity.main.MainActivity;
import com.valvator.androidmpos.autoupdateutil.UpdateManager;
import com.valvator.androidmpos.autoupdateutil.UpdateUtil;
import com.valvator.androidmpos.backsync.syncadapter.ValvaTorReceiver;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.dialogs.MachineDialog;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.event.InitialApiFinished;
import com.valvator.androidmpos.model.request.GetNextMachineSequenceNumberRequest;
import com.valvator.androidmpos.model.request.GetSaltRequest;
import com.valvator.androidmpos.model.request.HHDataLoadRequest;
import com.valvator.androidmpos.model.request.LoginRequest;
import com.valvator.androidmpos.model.request.sync.SyncRequest;
import com.valvator.androidmpos.model.response.defaults.IpLicenced;
import com.valvator.androidmpos.model.response.getsalt.Salt;
import com.valvator.androidmpos.model.response.hhdataload.HHDResponse;
import com.valvator.androidmpos.model.response.hhdataload.Settings;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Stub;
import com.valvator.androidmpos.model.valet.pickup.Receipt;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.ClickManager;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Also serves as the callback target for the machine-name dialog, the download-complete receiver,
 * the update helper and the three permission results; each of those paths ends up back in login()
 * or checkIpLicensed().
 */
public class LoginActivity extends BaseActivity implements
        MachineDialog.DialogDismissListner, ValvaTorReceiver.onReceiveListener,
        UpdateUtil.UpdateListner, Permission.StorageResultListener,
        Permission.CameraResultListener, Permission.BluetoothResultListener {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Request code shared by both settings intents in checkPackageInstallationPermission, so
     * onActivityResult can tell their results apart from other requests.
     */
    private static final int ACTIVITY_INSTALLATION_CODE = 110;
    private MachineDialog machineDialog;
    private Button btnLogin;
    private EditText etUsername, etPassword;
    /**
     * Salt from the last getSaltResult, kept so it can be handed to PasswordChangeActivity when
     * the server demands a password change.
     */
    private String salt;
    private Gson gson;

    private ValvaTorReceiver myReceiver;
    private UpdateUtil updateUtil;
    /**
     * Set once MainActivity has been launched, so a repeated InitialApiFinished event does not
     * open it a second time.
     */
    private boolean isLoginFinished = false;
    /**
     * Raw text of the VehicleRequestMonitorRefresh setting from the handheld data load; stays null
     * if the setting is absent, and is passed on as an intent extra.
     */
    private String VehicleRequestMonitorRefresh;
    private WeakReference<Context> weakctx;

    /**
     * Settings flags filled in onHHDataLoadResponse; they start false and that method only ever
     * sets them to true.
     */
    private boolean jockeyConsole;
    private boolean isDeliveryLocationOn;
    private boolean zipTicketsSetting;
    private Permission permission;
    /**
     * True between sending the salt request and getting its answer or an error, so getVolleyError
     * can tell a failed salt call from a later one.
     */
    private boolean saltRequestInProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Must be set before init(), because init() reads weakctx.get() for the update manager and
        // the permission helper.
        weakctx = new WeakReference<Context>(this);

        // init() creates the permission helper, which the login button listener built in
        // initializeView() uses when it is clicked.
        init();

        initializeView();
        Utils.addExceptionToLocalTable("Activity or Fragment created", "116=PAGE_LIFE_CYCLE", getClass().getSimpleName(), false);
        // Static flag on MainActivity, set each time this screen is created.
        MainActivity.canOpenPullRequests = true;
    }

    private void init() {

        myReceiver = new ValvaTorReceiver();
        // The receiver listens for finished downloads and forwards them through onReceive() to
        // updateUtil.onResponse(), which continues an update started in getLoginResult.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(myReceiver, intentFilter);
        // Registering here is what lets the @Subscribe methods below get server results; onDestroy
        // unregisters it.
        MposApp.getEventBus().register(this);
        myReceiver.setListener(this);
        updateUtil = new UpdateManager(weakctx.get());
        updateUtil.setUpdateListner(this);
        permission = new PermissionImpl(weakctx.get());
        permission.setStorageResultListener(this);
        permission.setCameraResultListener(this);
        permission.setBluetoothListener(this);

        // After an update has been installed, this shows a one-time success message and then
        // stores the current version details, so the check reports false on later launches.
        if (updateUtil.isNewVersionAvailable()) {
            String message = Utils.getString(R.string.update_seccessfull) + "15.7.0";
            Utils.showDialogTitle(this, null, message);

            updateUtil.saveVersionDetails(updateUtil.getCurrentVersionDate(), 17905);
        }
        // Clears any receipt stored by a previous session.
        PreferenceManager.setLastValetPaymentReceipt("");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops the dialog reference when the screen is no longer visible.
        machineDialog = null;
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy: start");
        // Closes any open progress dialog so it does not outlive the activity.
        ProgressDialogs.getInstance().dissmiss();
        super.onDestroy();
        // The receiver is created in init() and is unregistered here when present.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        MposApp.getEventBus().unregister(LoginActivity.this);
        Utils.addExceptionToLocalTable("Activity or Fragment Destroyed", "116=PAGE_LIFE_CYCLE", getClass().getSimpleName(), false);
    }

    //initialize all views
    private void initializeView() {
        etUsername = (EditText) findViewById(R.id.username);
        etPassword = (EditText) findViewById(R.id.password);
        btnLogin = (Button) findViewById(R.id.login);
        TextView versionTxt = (TextView) findViewById(R.id.version_text);
        versionTxt.setText(getString(R.string.version_label, "15.7.0", 17905));
        // HTML escaping is turned off so characters such as < or & in request values are sent as
        // they are in every JSON body built here.
        gson = new GsonBuilder().disableHtmlEscaping().create();

        // Another screen can launch this activity with this extra set to true so that it closes
        // straight away.
        if (getIntent().getBooleanExtra(Utils.getString(R.string.exitapp), false)) {
            finish();
        }

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's Go action starts a login, and ClickManager throttles it to
                // one attempt per 2000 ms; returning false leaves the normal handling of the key
                // in place.
                if (actionId == EditorInfo.IME_ACTION_GO && ClickManager.getInstance().isClickable(2000)) {
                    login();
                }
                return false;
            }
        });
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The checks run left to right and stop at the first false one. A check that opens
                // a permission prompt returns false, and login is retried later from
                // isStorageEnabled, isCameraEnabled or isBluetoothPermissionGranted.
                if (ClickManager.getInstance().isClickable(2000) && permission.checkStorageWritePermission()
                        && permission.checkCameraPermission() && permission.checkBluetoothPermission() && checkPackageInstallationPermission()) {
                    // Deletes every row of the event table before a new login, so event data from
                    // an earlier session is not reused.
                    MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT, null, null);
                    login();
                }
            }
        });
        // With no saved machine name, the user must enter one first. Dismissing the dialog calls
        // onDismiss(), which closes this screen.
        if (PreferenceManager.getMachineName() == null) {
            machineDialog = new MachineDialog();
            machineDialog.setDialogDismissListner(this);
            machineDialog.show(weakctx.get());
        }
    }

    private boolean checkPackageInstallationPermission() {
        // Returns false while the settings screen is opened, which holds back login.
        // onActivityResult only shows a toast for that result, so the user has to press login
        // again.
        if (!getPackageManager().canRequestPackageInstalls()) {
            Intent appSourcesIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            try {
                startActivityForResult(appSourcesIntent, ACTIVITY_INSTALLATION_CODE);
                return false;
            } catch (ActivityNotFoundException notFound) {
                Log.w(TAG, "Unknown app source settings unavailable; trying app details", notFound);
                Intent appDetailsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", getPackageName(), null));
                try {
                    startActivityForResult(appDetailsIntent, ACTIVITY_INSTALLATION_CODE);
                    return false;
                } catch (ActivityNotFoundException fallbackNotFound) {
                    Log.e(TAG, "Unable to open app installation settings", fallbackNotFound);
                    Toast.makeText(this,
                            "Cannot open app install settings. You can log in, but app updates may not install.",
                            Toast.LENGTH_LONG).show();
                    // When neither settings screen can be opened, login is still allowed and only
                    // a warning is shown.
                    return true;
                }
            }
        }
        return true;
    }


    // login function to call the login webservice
    public void login() {
        // The progress dialog opens before the network check, so the user sees it during the
        // delayed retry too.
        ProgressDialogs.getInstance().show(this, Utils.getString(R.string.logging_in));

        if (Utils.isNetworkAvailable()) {
            startLoginRequest();

        } else {
            // With no network, the request is tried once more after 2000 ms. It is sent then
            // whether or not the network has come back.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startLoginRequest();
                }
            }, 2000);
        }
    }

    private void startLoginRequest() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard before validating or sending, so error dialogs and the progress
        // dialog are not hidden behind it.
        imm.hideSoftInputFromWindow(btnLogin.getWindowToken(), 0);
        // The salt request is sent only when both Utils.isEtNotEmpty checks return true; otherwise
        // the progress dialog is closed here.
        if (Utils.isEtNotEmpty(etUsername, Utils.getString(R.string.Username_cannot_be_empty)) &&
                Utils.isEtNotEmpty(etPassword, Utils.getString(R.string.password_cannot_be_empty))) {
            LogUtil.SHOW_TOAST("Called  getsalt webservice");

            // Both values are trimmed. The same trimmed password is hashed again in getSaltResult,
            // so the two places must read the field the same way.
            String password = etPassword.getText().toString().trim();
            String userName = etUsername.getText().toString().trim();
            Utils.resetLogSettings();
            // Set just before the salt request is sent. getSaltResult or getVolleyError clears it.
            saltRequestInProgress = true;
            // The request body carries only the username; the raw username and password go into
            // the request headers built by MposApp.
            RequestManager.getInstance().getSalt(gson.toJson(new GetSaltRequest(etUsername.getText().toString().trim())),
                    MposApp.getInstance().getHeaders(userName, password));
        } else {
            ProgressDialogs.getInstance().dissmiss();
        }
    }

    // In error case open configuration screen to change the network
    private void launchConfigActivity() {
        Intent intent = new Intent(MposApp.getAppContext(),
                ConfigurationActivity.class);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void getSaltResult(Salt saltResponse) {
        // The salt call has answered, so later errors no longer count as salt failures in
        // getLoginErrorMessage.
        saltRequestInProgress = false;
        LoginRequest loginRequest = new LoginRequest();
        salt = saltResponse.getSalt();
        loginRequest.setUserName(etUsername.getText().toString().trim());
        loginRequest.setMachineName(Utils.getDeviceName());
        // Double quotes are removed from the salt before it is Base64-decoded, then the decoded
        // bytes salt the hash of the trimmed password, and that hash is sent instead of the plain
        // password.
        loginRequest.setPassword(Utils.createPasswordHash(etPassword.getText().toString().trim().getBytes(),
                Base64.decode(saltResponse.getSalt().replace("\"", ""), Base64.DEFAULT)));
        RequestManager.getInstance().getLogin(gson.toJson(loginRequest));
        LogUtil.SHOW_TOAST("Called  getLogin webservice");
    }

    @Subscribe
    public void getLoginResult(LoginResponse loginResponse) {
        Log.d(TAG, "getLoginResult: " + loginResponse.getStub());
        // The whole login response is stored as JSON. onHHDataLoadResponse reads it back to get
        // the event list.
        PreferenceManager.setLoginDetails(gson.toJson(loginResponse));
        Utils.setLoginDetails(loginResponse);
        String currentVersionDate = "";
        AnalyticsManager.setDefaultParams();

        // Without version data there is nothing to compare, so the flow goes straight to the
        // licence check.
        if (loginResponse.getVersion() != null && !loginResponse.getVersion().isEmpty()) {
            if (loginResponse.getAndroidVersion() != null && !loginResponse.getAndroidVersion().isEmpty()) {
                // Only the first androidVersion entry is used, for the version date saved below.
                currentVersionDate = loginResponse.getAndroidVersion().get(0).getVersionDate();
            }
            int versionCode = 17905;
            String version = loginResponse.getVersion().get(0).getVersion();
            Log.d(TAG, "getLoginResult: versionCode = " + version);

            // check whether the apk version differs from the server version
            if (!updateUtil.checkVersion(version)) {
                checkIpLicensed();
                return;
            }


            // a different version is available: update the application
            ProgressDialogs.getInstance().dissmiss();
            // The progress dialog is closed and the version code is stored before the update
            // starts, so the next launch can detect the new version in init().
            PreferenceManager.setLastVersionCode(versionCode);
            updateUtil.saveVersionDetails(currentVersionDate, versionCode);
            // check for new package available for download
            if (updateUtil.isNewPackageAvailable(version)) {
                ProgressDialogs.getInstance().dissmiss();
                // call install new version function
                updateUtil.installNewFile();
            } else {
                // call function to start downloading new version
                updateUtil.startDownload();
            }


        } else {
            checkIpLicensed();
        }


    }

    private void checkIpLicensed() {
        RequestManager.getInstance().checkIpValid();
    }

    @Subscribe
    public void onIpLicensedResponse(IpLicenced ipLicenced) {
        Log.d(TAG, "onIpLicensedResponse: start");
        // A null reply or any licensed value other than 1 stops the login here and leaves the user
        // on this screen.
        if (ipLicenced == null || ipLicenced.getLicensed() != 1) {
            ProgressDialogs.getInstance().dissmiss();

            String message = "Device not licensed. Please contact an administrator.";
            Utils.showDialogTitle(this, message, null);
        } else {
            startSyncRequest();
        }
    }

    private void startSyncRequest() {
        Log.d(TAG, "startSyncRequest: start");

        Utils.addExceptionToLocalTable("login:startSyncRequest forcePwd=" + Utils.getZipUserForcePwdChange() + ", machine=" + Utils.getDeviceName(), "104 - Perform sync operation", TAG, false);
        // A value of 0 means no password change is required, and handheld data is loaded. Any
        // other value sends the user to the password-change screen.
        if (Utils.getZipUserForcePwdChange() == 0) {
            // The old handheld data is cleared before the new load is requested, so
            // onHHDataLoadResponse does not mix old and new rows.
            DBManager.getInstance().clearHHDataLoad();
            HHDataLoadRequest hhDataLoadRequest = new HHDataLoadRequest(Utils.getDeviceName());
            RequestManager.getInstance().getHHDataload(gson.toJson(hhDataLoadRequest));
            LogUtil.SHOW_TOAST("Called  SyncRequest webservice");
        } else {
            ProgressDialogs.getInstance().dissmiss();
            // The password field is cleared because the user will set a new password on the next
            // screen.
            etPassword.setText(null);
            Intent navigateToChangePasswordScreen = new Intent(MposApp.getAppContext(), PasswordChangeActivity.class);
            // The salt saved in getSaltResult goes with the user id, which lets
            // PasswordChangeActivity hash passwords the same way.
            navigateToChangePasswordScreen.putExtra("salt_value", salt);
            navigateToChangePasswordScreen.putExtra("user_id", Utils.getZipUserID());
            startActivity(navigateToChangePasswordScreen);
        }
    }


    @Subscribe
    public void getLoginResult(InitialApiFinished loginResponse) {

        LogUtil.SHOW_TOAST("finished  SyncRequest webservice");

        String isLSEEnabled = DBManager.getInstance().getSettingsValue(Constants.LOT_SPECIFIC_ENTRANCES);
        Utils.addExceptionToLocalTable("login:InitialApiFinished isLoginFinished="+ isLoginFinished+ ", isLse="+isLSEEnabled+", selectedLot="+PreferenceManager.getSelectedLotId()+
                ", selectedLane="+PreferenceManager.getSelectedLaneId(), "104 - Perform sync operation", TAG, false);
        ProgressDialogs.getInstance().dissmiss();

        // Stops a second InitialApiFinished event from opening MainActivity twice.
        if (!isLoginFinished) {

            // Only the setting value "1" (any case) turns on lot-specific entrances; null or any
            // other value opens the normal location screen.
            if (isLSEEnabled != null && isLSEEnabled.equalsIgnoreCase("1")) {
                showLocationScreen(true);
            } else {
                showLocationScreen(false);
            }

        }
    }

    public void showLocationScreen(boolean isLSE) {
        Utils.addExceptionToLocalTable("login:showLocationScreen isLSE="+ isLSE+ ", monitorRefresh="+ VehicleRequestMonitorRefresh+ ", jockeyConsole="+jockeyConsole+
                ", deliveryLocations="+isDeliveryLocationOn+", zipTickets="+zipTicketsSetting, "104 - Perform sync operation", TAG, false);

        Intent navigateToMainScreen = new Intent(LoginActivity.this, MainActivity.class);
        // The extra keys must match the names MainActivity reads. The values come from fields
        // filled in onHHDataLoadResponse.
        navigateToMainScreen.putExtra("is_lse", isLSE);

        Log.d(TAG, "showLocationScreen: VehicleRequestMonitorRefresh = " + VehicleRequestMonitorRefresh);

        navigateToMainScreen.putExtra("RQUEST_MONITOR_INTERVAL", VehicleRequestMonitorRefresh);
        navigateToMainScreen.putExtra("JOCKEY_CONSOLE", jockeyConsole);
        navigateToMainScreen.putExtra("MULTIPLE_DELIVERY_LOCATIONS", isDeliveryLocationOn);
        navigateToMainScreen.putExtra("RQ_ZIP_TICKETS_SETTING", zipTicketsSetting);

        startActivity(navigateToMainScreen);
        // The login screen closes once MainActivity opens. The flag is set after that so the guard
        // in the InitialApiFinished handler works.
        finish();
        isLoginFinished = true;
    }

    @Subscribe
    public void onHHDataLoadResponse(HHDResponse hhdResponse) {
        Log.d(TAG, "onHHDataLoadResponse: start");

        // A null settings list is allowed: it is logged as -1 and the loop is skipped.
        List<Settings> settings = hhdResponse.getSettings();

        Utils.addExceptionToLocalTable("login:HHDataLoad settings="+ (settings != null ? settings.size() :-1)+ ", locations="+(hhdResponse.getLocation() != null ? hhdResponse.getLocation().size() :-1)+
                ", lanes="+(hhdResponse.getLane() != null ? hhdResponse.getLane().size() :-1)+", time="+(hhdResponse.getTime() != null ? hhdResponse.getTime().size() :-1 )+
                ", nonEventReservations="+(hhdResponse.getNonEventReservations() != null ? hhdResponse.getNonEventReservations().size() :-1), "104 - Perform sync operation", TAG, false);
        // Setting names are matched in any case. If VehicleRequestMonitorRefresh appears more than
        // once, the last value wins. The boolean flags only become true and are never reset by a
        // later entry.
        if (settings != null) {
            for (Settings setting : settings) {
                if (setting.getSetting() != null && setting.getSetting().equalsIgnoreCase("VehicleRequestMonitorRefresh")) {
                    VehicleRequestMonitorRefresh = setting.getValue();
                }
                if (setting.getSetting() != null && setting.getSetting().equalsIgnoreCase("JockeyConsole")) {
                    String value = setting.getValue();
                    if ((value != null && value.equalsIgnoreCase("TRUE"))) {
                        jockeyConsole = true;
                    }
                }
                if (setting.getSetting() != null && setting.getSetting().equalsIgnoreCase("MultipleDeliveryLocations")) {
                    String value = setting.getValue();
                    // MultipleDeliveryLocations counts as on for any non-blank value, not only
                    // "TRUE".
                    if ((value != null && !value.trim().isEmpty())) {
                        isDeliveryLocationOn = true;
                    }
                }
                if (setting.getSetting() != null && setting.getSetting().equalsIgnoreCase("ZipTickets")) {
                    String value = setting.getValue();
                    if ((value != null && value.equalsIgnoreCase("TRUE"))) {
                        zipTicketsSetting = true;
                    }
                }
            }
        }

        // All local tables are cleared and the sync state is reset before new data is saved, so
        // the receipts, claim stub and initial-data results below start from an empty store.
        DBManager.getInstance().clearAllTable();
        DBManager.getInstance().resetReadyToSync();
        PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
        PreferenceManager.setTempLastUpdated(Utils.getCurrentDate().replaceAll("\\.", "").toUpperCase());

        // Printer receipts and the claim-check state are kept in preferences, not in the tables
        // cleared above.
        savePrinterReceipts(hhdResponse);
        saveClaimStub(hhdResponse);

        String loginDetails = PreferenceManager.getLoginDetails();
        // The login JSON saved in getLoginResult is needed here. If it is empty, no initial-data
        // request is sent, and the progress dialog stays open because InitialApiFinished never
        // arrives.
        if (!loginDetails.trim().isEmpty()) {
            LoginResponse response = MposApp.getGson().fromJson(loginDetails, LoginResponse.class);
            Log.d(TAG, "onHHDataLoadResponse: loginDetails = " + loginDetails);

            Utils.addExceptionToLocalTable("login:HHDataLoad loginResponse events="+ (response != null && response.getEvents() != null ? response.getEvents().size() :-1)+
                    ", existingEventIds="+ DBManager.getInstance().getEventIds(), "104 - Perform sync operation", TAG, false);



            GetNextMachineSequenceNumberRequest nextMachineSequenceNumberRequest =
                    new GetNextMachineSequenceNumberRequest(Utils.getMachineID());

            String existingEventIds = DBManager.getInstance().getEventIds();
            // If the database holds no event ids, they are built from the events in the stored
            // login response.
            if (existingEventIds == null || existingEventIds.isEmpty()) {
                existingEventIds = Utils.getExistingEventIds(response.getEvents());
            }

            Utils.addExceptionToLocalTable("login:getInitialData eventIds="+ existingEventIds,  "104 - Perform sync operation", TAG, false);

            // Uses the last-updated value set a few lines above, so the server sends a complete
            // initial sync.
            SyncRequest syncRequest = new SyncRequest(PreferenceManager.getLastUpdated(), Utils.getMachineID(),
                    existingEventIds);
            // One call carries both the machine-sequence request and the sync request. Its
            // completion arrives as InitialApiFinished.
            RequestManager.getInstance().getInitialData(gson.toJson(nextMachineSequenceNumberRequest),
                    gson.toJson(syncRequest));


        } else {
            Log.e(TAG, "onHHDataLoadResponse: loginDetails is empty");
        }
    }

    private void saveClaimStub(HHDResponse hhdResponse) {
        Log.d(TAG, "saveClaimStub: start");

        List<Stub> stubs = hhdResponse.getStub();
        if (stubs != null) {
            for (Stub stub : stubs) {
                // Only the first stub named ClaimCheck (any case) is used. An active value of 1 is
                // saved as "Active", any other value as "InActive", and nothing is saved if there
                // is no such stub.
                if ("ClaimCheck".equalsIgnoreCase(stub.getStub_name())) {
                    Log.d(TAG, "ClaimCheck = " + (stub.getStub_active() == 1 ? "Active" : "InActive"));
                    PreferenceManager.setClaimCheck(stub.getStub_active() == 1 ? "Active" : "InActive");
                    break;
                }

            }
        }
    }

    private void savePrinterReceipts(HHDResponse hhdResponse) {
        Log.d(TAG, "savePrinterReceipts: start");
        List<Receipt> receipts = hhdResponse.getPrinterReceipts();
        if (receipts != null) {
            for (Receipt receipt : receipts) {
                // Receipts are sorted by printer name, in any case. Later entries for the same
                // printer replace earlier ones, and other printer names are ignored.
                if (receipt.getPrinters().equalsIgnoreCase("Zebra")) {
                    PreferenceManager.setZebraReceipt(receipt.getReceiptText());
                    continue;
                }
                if (receipt.getPrinters().equalsIgnoreCase("Intermec")) {
                    PreferenceManager.setIntermecReceipt(receipt.getReceiptText());
                    continue;
                }

            }
        }
    }

    @Subscribe
    public void getVolleyError(VolleyError volleyError) {
        Log.d(TAG, "getVolleyError:  " + volleyError.getMessage());
        ProgressDialogs.getInstance().dissmiss();
        // The flag is read before it is reset, because the error message depends on whether the
        // salt call failed.
        boolean wasSaltRequest = saltRequestInProgress;
        saltRequestInProgress = false;

        // For network or timeout errors the dialog cannot be cancelled, and its OK button opens
        // the configuration screen and closes this one. Other errors show an ordinary dialog and
        // the user stays on the login screen.
        if (volleyError instanceof NetworkError || volleyError instanceof TimeoutError) {
            new AlertDialog.Builder(this)
                    .setTitle("Login Error")
                    .setMessage(getLoginErrorMessage(volleyError, wasSaltRequest))
                    .setCancelable(false)
                    .setPositiveButton(Utils.getString(R.string.bold_caps_ok),
                            (dialog, which) -> launchConfigActivity())
                    .show();
        } else {
            String message = getLoginErrorMessage(volleyError, wasSaltRequest);
            Utils.showDialogTitle(this, "Login Error", message);
        }
    }

    private String getLoginErrorMessage(VolleyError volleyError, boolean saltRequest) {
        // Errors with an HTTP reply get a status-based message; errors without one fall through to
        // the checks on their type further down.
        if (volleyError.networkResponse != null) {
            int statusCode = volleyError.networkResponse.statusCode;
            // A 500 reply to the salt request is shown as the generic login error, and the
            // response body is not read.
            if (saltRequest && statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                return Utils.getString(R.string.login_error_occured);
            }

            String detail = "";
            if (volleyError.networkResponse.data != null && volleyError.networkResponse.data.length > 0) {
                String response = new String(volleyError.networkResponse.data, StandardCharsets.UTF_8);
                // Looks for a server exception message in quotes. For example, a body that
                // contains exception message is 'User locked' gives the detail User locked.
                Pattern exceptionMessagePattern = Pattern.compile(
                        "exception message is ['\"]([^'\"]+)['\"]",
                        Pattern.CASE_INSENSITIVE);
                Matcher exceptionMessageMatcher = exceptionMessagePattern.matcher(response);
                if (exceptionMessageMatcher.find()) {
                    detail = exceptionMessageMatcher.group(1).trim();
                } else {
                    // strip styles, scripts and markup from an HTML error page
                    detail = response
                            .replaceAll("(?is)<style[^>]*>.*?</style>", " ")
                            .replaceAll("(?is)<script[^>]*>.*?</script>", " ");
                    // Line breaks and tabs become spaces, and runs of spaces are reduced to one.
                    detail = Html.fromHtml(detail).toString().replaceAll("[\\t\\r\\n]+", " ");
                    detail = detail.replaceAll(" {2,}", " ").trim();
                }

                // The detail is cut to 1200 characters and an ellipsis is added, so a large error
                // page does not flood the dialog.
                if (detail.length() > 1200) {
                    detail = detail.substring(0, 1200) + "…";
                }

                // This search runs on the raw body, not the cleaned detail, and when it finds
                // "invalid login" the detail is dropped for the generic login error.
                Pattern invalidLoginPattern = Pattern.compile("\\binvalid\\s+login\\b", Pattern.CASE_INSENSITIVE);
                Matcher invalidLoginMatcher = invalidLoginPattern.matcher(response);
                if (invalidLoginMatcher.find()) {
                    return Utils.getString(R.string.login_error_occured);
                }
            }

            // For example, a 404 reply with body Not found gives "Server request failed (HTTP
            // 404)." followed by a blank line and Not found.
            return "Server request failed (HTTP " + statusCode + ")."
                    + (detail.isEmpty() ? "" : "\n\n" + detail);
        }

        // These checks are reached only when there is no HTTP reply: a timeout comes first, then
        // other network errors, then Volley's own message if it is not blank, and finally the
        // generic login error.
        if (volleyError instanceof TimeoutError) {
            return "The server did not respond. Check the network connection.";
        }
        if (volleyError instanceof NetworkError) {
            return "Could not connect to the server. Check the network connection and the server address.";
        }

        String errorMessage = volleyError.getMessage();
        if (errorMessage != null && !errorMessage.trim().isEmpty()) {
            return errorMessage;
        }

        return Utils.getString(R.string.login_error_occured);
    }

    // Machine dialog on dismiss
    @Override
    public void onDismiss() {
        // Closing the machine-name dialog closes this screen as well.
        finish();
    }

    // update util on response
    @Override
    public void onReceive() {
        // Called by the download-complete receiver, it hands control back to the update helper.
        updateUtil.onResponse();
    }

    // is allow login result
    @Override
    public void isAllowLogin(boolean isAllow) {
        // When the update helper allows login, the progress dialog comes back and the flow resumes
        // at the licence check, skipping the version step in getLoginResult.
        if (isAllow) {
            // call the ip licensed function to service
            ProgressDialogs.getInstance().show(weakctx.get(), Utils.getString(R.string.logging_in));
            checkIpLicensed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to the permission helper, which then calls one of the three
        // permission callbacks below.
        permission.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void isStorageEnabled(boolean isEnabled) {
        // Each of the three permission callbacks runs the full set of checks again and calls
        // login() only when all pass. The isEnabled argument is not used.
        if (permission.checkCameraPermission() && permission.checkStorageWritePermission()
                && permission.checkBluetoothPermission() && checkPackageInstallationPermission()) {
            login();
        }
    }

    @Override
    public void isCameraEnabled(boolean isEnabled) {
        if (permission.checkCameraPermission() && permission.checkStorageWritePermission()
                && permission.checkBluetoothPermission() && checkPackageInstallationPermission()) {
            login();
        }
    }

    @Override
    public void isBluetoothPermissionGranted(boolean isEnabled) {
        if (permission.checkCameraPermission() && permission.checkStorageWritePermission()
                && permission.checkBluetoothPermission() && checkPackageInstallationPermission()) {
            login();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult: resultCode = " + resultCode + ", request = " + requestCode);
        // Results for the install-permission request only show a toast, and login is not started
        // again. Other request codes go to the superclass.
        if (requestCode == ACTIVITY_INSTALLATION_CODE) {
            String message = resultCode == Activity.RESULT_OK ? "Permission granted successfully for app update" : "App update permission not granted";
            Toast.makeText(weakctx.get(), message, Toast.LENGTH_SHORT).show();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }
}
