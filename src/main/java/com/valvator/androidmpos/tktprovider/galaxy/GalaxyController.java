/*
 * Posts a Galaxy pass entry request through Volley and reports the outcome to a GalaxyCallBack,
 * storing each accepted pass in the local external-ticket table. initConfigs loads the enable
 * flag, URL, API key, default account plan and timeout from the settings database when the
 * singleton is built, and again on init, which also deletes synced tickets. galaxyPassEntry stores
 * the barcode and callback in instance fields, then queues a JSON POST tagged with ENTRY_REQUEST
 * and the barcode. onResponse and onErrorResponse split that tag to route the result and read
 * whichever barcode and callback the latest call stored.
 */
package com.valvator.androidmpos.tktprovider.galaxy;

import android.net.Uri;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Encapsulates the galaxy operations
 * Singleton class
 */
public class GalaxyController implements VolleyErrorListener, SuccessListener {
    private static GalaxyController instance;
    /**
     * Set to true only after instance is assigned inside the class lock; getInstance reads it
     * before and after locking, so the constructor runs once and later callers skip the lock.
     */
    private static volatile boolean flag = false;
    private static final String TAG = "GalaxyController";
    private String barcode;

    /**
     * Validation id of the monthly plan named by the default account plan setting; copied into
     * every stored ticket, and left unchanged when no plan is found.
     */
    private int validationId;
    private GalaxyCallBack callBack;

    /**
     * Default account plan id kept as the raw settings string and parsed with Utils.tryParseInt
     * wherever it is used.
     */
    private String accountPlan;

    private String apiKey;

    private String url;
    /**
     * Timeout handed to each NetworkRequest; a parsed setting of 0 becomes 10.
     */
    private int timeOut;

    /**
     * Raw ENABLE_GALAXY setting; only the exact string "1" enables Galaxy.
     */
    private String enableGalaxy;
    private static String GALAXY_API_KEY = "GalaxyApiKey";
    private static String GALAXY_URL = "GalaxyURL";
    private static String DEFAULT_ACCOUNT_PLAN = "GalaxyDefaultAccountPlan";

    public static GalaxyController getInstance() {
        if (!flag) {
            synchronized (GalaxyController.class) {
                if (!flag) {
                    instance = new GalaxyController();
                    flag = true;
                }
            }
        }
        return instance;
    }

    private GalaxyController() {
        initConfigs();
    }


    /**
     * When Galaxy is disabled only the enable flag is refreshed, so apiKey, url, accountPlan and
     * timeOut keep their earlier values, which are null or 0 on first load.
     */
    private void initConfigs() {
        enableGalaxy = DBManager.getInstance().getSettingsValue(Constants.ENABLE_GALAXY);
        if (isGalaxyEnabled()) {
            apiKey = DBManager.getInstance().getSettingsValue(GALAXY_API_KEY);
            url = DBManager.getInstance().getSettingsValue(GALAXY_URL);
            accountPlan = DBManager.getInstance().getSettingsValue(DEFAULT_ACCOUNT_PLAN);
            timeOut = Utils.tryParseInt(DBManager.getInstance().getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION));
            timeOut = timeOut == 0 ? 10 : timeOut;
            MonthlyPlan plan = DBManager.getInstance().getMonthlyPlan(Utils.tryParseInt(accountPlan));
            if (plan != null) {
                validationId = plan.getValidationId();
            }
        }
    }

    /**
     * Rereads settings so changes apply without recreating the singleton, then removes the tickets
     * the provider treats as synced.
     */
    public void init() {
        initConfigs();
        deleteSyncedTickets();
    }

    /**
     * After this, failures are only logged as "Callback not initialized properly"; an accepted
     * response is still inserted into the table.
     */
    public void destroy() {
        callBack = null;
    }
    private static final String ENTRY_REQUEST = "entry_request";

    public boolean isGalaxyEnabled() {
        Log.d(TAG, "Enable galaxy settings value : = " + enableGalaxy);
        if ("1".equals(enableGalaxy)) {
            return true;
        }
        return false;
    }

    /**
     * passId goes into the request body; tag is the barcode kept for storage, parker lookup and
     * error reports. With no network it fails at once with the flag false.
     */
    public void galaxyPassEntry(String passId, String tag, int lotId, GalaxyCallBack callBack) {
        this.barcode = tag;
        this.callBack = callBack;
        if (Utils.isNetworkAvailable()) {
            String url = Uri.parse(getBaseUrl()).buildUpon().build().toString();
            NetworkRequest request = new NetworkRequest<>(Request.Method.POST, url, getHeader(), EntryResponse.class,
                    createEntryRequest(passId, lotId), this, this, timeOut);
            // The tag joins ENTRY_REQUEST and the barcode with "::::", e.g.
            // "entry_request::::ABC123", which the listeners split back into "entry_request" and
            // "ABC123".
            RequestManager.getInstance().addRequestWithTag(request, ENTRY_REQUEST + "::::" + tag);
        } else {
            sendError(tag, callBack, "Internet connection not available", false);
        }
    }

    /**
     * Each failure is logged to the local exception table first, then reported as a GalaxyError
     * whose isValid getter returns the isInvalid argument.
     */
    private void sendError(String tag, GalaxyCallBack callBack, String errorMsg, boolean isInvalid) {
        Utils.addExceptionToLocalTable(errorMsg, TAG, "Galaxy failure response:- " + errorMsg, true);
        if (callBack != null) {
            callBack.onGalaxyFailure(new GalaxyError(tag, errorMsg, isInvalid));
        } else {
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    /**
     * True when the provider holds a ticket for the current barcode that is not multi-use; an
     * unknown or multi-use ticket gives false.
     */
    private boolean isAlreadyUsed() {
        TableExtTicketProvider provider = new TableExtTicketProvider();
        GalaxyTicket galaxyTicket = provider.getGalaxyTicket(barcode);
        if (galaxyTicket != null && !galaxyTicket.isMultiUse()) {
            return true;
        }
        return false;
    }

    /**
     * The ticket is stored before the callback runs, whether or not a callback is set.
     */
    private void insertAndNotify(ExtTicketDetails details) {
        new TableExtTicketProvider().insertTicket(details);
        if (callBack != null) {
            callBack.onGalaxyEntrySuccess(details);
        } else {
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    /**
     * Machine id and user name are read from Utils at call time, not from the cached settings.
     */
    private String createEntryRequest(String passId, int lotId) {
        EntryRequest entryRequest = new EntryRequest();
        entryRequest.setPassId(passId);
        entryRequest.setMachineId(Utils.getMachineID());
        entryRequest.setLotid(lotId);
        entryRequest.setUsername(Utils.getZipUserName());

        return MposApp.getGson().toJson(entryRequest);
    }

    @Override
    public void onResponse(Object tag, Object response) {
        String tagSplit[] = tag.toString().split("::::");
        // Case-insensitive prefix match; responses tagged with any other prefix are ignored.
        if (ENTRY_REQUEST.equalsIgnoreCase(tagSplit[0])) {
            processEntryResponse(tagSplit[1], response);
        }
    }

    private void processEntryResponse(String tag, Object responseObj) {
        // A response of any other type is dropped without notifying the callback.
        if (responseObj instanceof EntryResponse) {
            EntryResponse response = (EntryResponse) responseObj;
            // Only status "accepted", in any case, counts as entry; any other status, including
            // null, reports the server's message as the failure text.
            if ("accepted".equalsIgnoreCase(response.getStatus())) {
                // Accepted entries are always stored as multi-use, and the ticket is then reset to
                // the barcode taken from the request tag.
                ExtTicketDetails details = getTicketDetails(true);
                details.setTicket(tag);
                insertAndNotify(details);
            } else {
                sendError(tag, callBack, response.getMessage(), isGalaxyPass());
            }
        }
    }

    /**
     * Stamps server epoch time, the current machine sequence number as transaction id, the cached
     * validationId and the GA source.
     */
    private ExtTicketDetails getTicketDetails(boolean isMultiUse) {
        ExtTicketDetails details = new ExtTicketDetails();
        details.setScannedTime(Utils.getServerTimeInEpoch());
        details.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        details.setTicket(barcode);
        details.setValidationId(validationId);
        details.setMultiUse(isMultiUse);
        details.setSource(ExternalSourceType.GA.name());
        return details;
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        String tagSplit[] = tag.toString().split("::::");
        Utils.addExceptionToLocalTable(error.getMessage(), TAG, Log.getStackTraceString(error), true);
        // The callback always gets the fixed text "Pass validation failed"; the Volley message and
        // stack trace go only to the exception table.
        sendError(tagSplit[1], callBack, "Pass validation failed", isGalaxyPass());
    }

    public void deleteSyncedTickets() {
        new TableExtTicketProvider().deleteSyncedTickets();
    }

    private String getBaseUrl() {
        return url;
    }

    private Map<String, String> getHeader() {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-api-key", apiKey);
        return headers;
    }

    /**
     * True only when Galaxy is enabled and the given plan id equals the parsed default account
     * plan.
     */
    public boolean isGalaxyPass(int accountPlanId) {
        return (isGalaxyEnabled() && Utils.tryParseInt(accountPlan) == accountPlanId);
    }

    /**
     * Looks up the monthly parker by the barcode stored by the latest galaxyPassEntry; no parker
     * gives false.
     */
    private boolean isGalaxyPass() {
        MonthlyParker parker = DBManager.getInstance().getMonthlyParker(barcode);
        if (parker != null) {
            return isGalaxyPass(parker.getMonthlyPlanId());
        }
        return false;
    }
}
