/*
 * Checks scanned barcodes against AXS endpoints configured per external source, stores accepted
 * tickets and reports each outcome through a listener. init must run before any scan: it reads
 * settings, rebuilds the session map keyed by source id, purges synced tickets and builds the HTTP
 * client with the configured timeout. axsBarcodeEntry picks a session and posts a JSON scan
 * request asynchronously. The OkHttp callback parses the reply: a successful reply is passed to
 * processScanResponse, while transport and HTTP failures go straight to sendError. The listener is
 * kept in one field shared by all requests, so a later scan replaces the listener for any earlier
 * request still in flight.
 */
package com.valvator.androidmpos.tktprovider.axs;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.axs.model.AxsScanRequest;
import com.valvator.androidmpos.tktprovider.axs.model.AxsScanResponse;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class AxsController {

    private static final String TAG = AxsController.class.getSimpleName();

    private static volatile AxsController instance;
    private static final String AXS_ENTRY = "AxsEntry";

    private static final String ENTRY_ENDPOINT = "thirdparty/scan";

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_AUTH_TOKEN = "X-VTX-AUTHTOKEN";
    private static final String CONTENT_TYPE_JSON = "application/json";

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String FLASHPARKING_AXS = "flashparking-axs";

    private static volatile boolean initialized = false;
    /**
     * Keyed by external source id; each init clears and refills it, so a repeated source id keeps
     * only the last session added.
     */
    private Map<Integer, AxsSession> sessionMap = new HashMap<>();
    /**
     * Holds the last listener passed to axsBarcodeEntry; after destroy nulls it, results are only
     * logged locally.
     */
    private AxsCallBack callBack;
    private int timeOut;
    private boolean isAxsEnabled;
    private OkHttpClient client;

    private AxsController() {
    }

    /**
     * Double-checked locking on the volatile flag: instance is written before initialized is set,
     * so a thread that reads true also sees the instance.
     */
    public static AxsController getInstance() {
        if (!initialized) {
            synchronized (AxsController.class) {
                if (!initialized) {
                    instance = new AxsController();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    /**
     * Calling init again reloads settings and sessions and replaces the HTTP client. The client is
     * built even when validation is disabled.
     */
    public void init() {
        initConfigs();
        // Clearing before the enabled check means that turning the setting off also drops old
        // sessions, so isAxsPassValidationEnabled returns false.
        sessionMap.clear();

        if (isAxsEnabled) {
            deleteSyncedTickets();

            List<ExternalSource> list = new TableExternalSource().getExternalSourceByType(ExternalSourceType.AXS.name());
            if (list != null && !list.isEmpty()) {
                for (ExternalSource item : list) {
                    addSession(item);
                }
            } else {
                Utils.addExceptionToLocalTable("AXS not configured for the device", TAG, "AXS no external source found", true);
            }
        }

        client = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();
    }

    public void destroy() {
        callBack = null;
    }

    /**
     * True only when the setting is on and at least one source passed addSession's URL and token
     * check.
     */
    public boolean isAxsPassValidationEnabled() {
        return isAxsEnabled && !sessionMap.isEmpty();
    }

    private void initConfigs() {
        String axsPassValidationEnabled = DBManager.getInstance()
                .getSettingsValue(Constants.AXS_PASS_VALIDATION_ENABLED);
        // Only the exact string "1" enables validation; null or any other value disables it.
        isAxsEnabled = "1".equals(axsPassValidationEnabled);

        String timeOutStr = DBManager.getInstance()
                .getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION);
        int timeOutTemp = Utils.tryParseInt(timeOutStr);
        // A parsed value of 0 falls back to 10 seconds; "30" gives 30-second connect, read and
        // write timeouts.
        timeOut = timeOutTemp == 0 ? 10 : timeOutTemp;
    }

    private void addSession(ExternalSource source) {
        // A source without a URL or auth token gets no session, so a later scan for that source id
        // reports "AXS session not configured".
        if (Utils.checkStringNotEmpty(source.getUrl()) && Utils.checkStringNotEmpty(source.getAuthToken())) {
            AxsSession session = new AxsSession();
            session.setSourceId(source.getSourceId());
            session.setBaseUrl(trimTrailingSlash(source.getUrl()));
            session.setAuthToken(source.getAuthToken());
            session.setCustomHeader(source.getExtra2());
            // A parsed 0 here makes resolveValidation fall back to the app default validation.
            session.setValidationId(Utils.tryParseInt(source.getExtra1()));
            sessionMap.put(source.getSourceId(), session);
        } else {
            Utils.addExceptionToLocalTable("Invalid AXS configuration for source " + source.getSourceId(),
                    TAG, "Missing URL or auth token", true);
        }
    }

    private String trimTrailingSlash(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String result = url;
        // Removes every trailing slash, so "host/api//" becomes "host/api".
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    public void deleteSyncedTickets() {
        new TableExtTicketProvider().deleteSyncedTickets();
    }

    public void axsBarcodeEntry(String barcode, String ticketNumber, AxsCallBack callBack) {
        if (!sessionMap.isEmpty()) {
            // HashMap iteration order decides which source is used when several are configured.
            AxsSession session = sessionMap.values().iterator().next();
            axsBarcodeEntry(barcode, ticketNumber, callBack, session.getSourceId());
        } else {
            // Stored first because sendError reports through the field, not the parameter.
            this.callBack = callBack;
            sendError(ticketNumber, "AXS session not configured", false);
        }
    }

    /**
     * A missing session or no network is reported synchronously on the caller's thread; all later
     * outcomes arrive on an OkHttp worker thread.
     */
    public void axsBarcodeEntry(String barcode, String ticketNumber, AxsCallBack callBack, int sourceId) {
        this.callBack = callBack;
        AxsSession session = sessionMap.get(sourceId);
        if (session == null) {
            sendError(ticketNumber, "AXS session not configured", false);
            return;
        }

        if (!Utils.isNetworkAvailable()) {
            sendError(ticketNumber, "Internet connection not available", false);
            return;
        }

        // The device name serves as the device identifier in the request body.
        AxsScanRequest request = new AxsScanRequest(barcode, getUniqueDeviceId());
        String url = buildScanUrl(session);

        RequestBody body = RequestBody.create(MposApp.getGson().toJson(request), JSON);
        Request httpRequest = new Request.Builder()
                .url(url)
                .tag(AXS_ENTRY + "::::" + ticketNumber + "::::" + sourceId) // tag entry type, ticket number and source id
                .addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON)
                .addHeader(HEADER_AUTH_TOKEN, session.getAuthToken())
                .post(body)
                .build();

        // enqueue returns at once, and the request runs on OkHttp's dispatcher.
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendError(ticketNumber, "AXS API error: " + e.getMessage(), false);
                Utils.addExceptionToLocalTable(e.getMessage(), TAG, Log.getStackTraceString(e), true);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body and closes it.
                    String serverResponse = response.body().string();
                    AxsScanResponse axsResponse;
                    try {
                        axsResponse = MposApp.getGson().fromJson(serverResponse, AxsScanResponse.class);
                    } catch (JsonParseException e) {
                        sendError(ticketNumber, "AXS API error: " + e.getMessage(), false);
                        return;
                    }
                    processScanResponse(ticketNumber, sourceId, axsResponse);
                } else {
                    if (response.body() != null) {
                        // Bodies of non-2xx replies are closed unread to release the connection.
                        response.body().close();
                    }
                    String message = "AXS API error: " + response.message();
                    sendError(ticketNumber, message, false);
                    Utils.addExceptionToLocalTable(message, TAG, "Response code: " + response.code(), true);
                }
            }
        });
    }

    private String buildScanUrl(AxsSession session) {
        String baseUrl = session.getBaseUrl();
        // addSession already trimmed trailing slashes, so one is added here: "host/api" becomes
        // "host/api/thirdparty/scan".
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/";
        }
        return baseUrl + ENTRY_ENDPOINT;
    }

    private String getUniqueDeviceId() {
        return Utils.getDeviceName();
    }

    /**
     * isAxsPass becomes AxsError.valid; errors raised locally pass false. Each error is logged
     * locally before the listener is called.
     */
    private void sendError(String ticketNumber, String message, boolean isAxsPass) {
        Utils.addExceptionToLocalTable(message, TAG, message, true);

        if (callBack != null) {
            callBack.onAxsFailure(new AxsError(ticketNumber, message, isAxsPass));
        } else {
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    private void processScanResponse(String ticketNumber, int sourceId, AxsScanResponse response) {
        // A null response, or one whose isSuccess is false, takes the failure branch.
        if (response != null && response.isSuccess()) {
            ExtTicketDetails ticketDetails = createTicketDetails(ticketNumber, sessionMap.get(sourceId), response);
            insertAndNotify(ticketDetails);
        } else {
            String errorMessage = getFailureMessage(response);
            // Even when the scan fails, the entry status decides whether the barcode is still
            // flagged as a pass.
            boolean isAxsPass = isAxsPass(response);
            sendError(ticketNumber, errorMessage, isAxsPass);
        }
    }

    private boolean isAxsPass(AxsScanResponse response) {
        if (response == null) {
            return false;
        }
        // entry status codes that still identify the barcode as an AXS pass
        int[] passCodes = new int[]{0, 2, 3, 4, 12, 13, 15, 16, 18, 19, 21, 23};
        // Linear check against the listed codes; any other status, such as 1, returns false.
        for (int passCode : passCodes) {
            if (response.getEntryStatus() == passCode) {
                return true;
            }
        }
        return false;
    }

    private ExtTicketDetails createTicketDetails(String ticketNumber, AxsSession session, AxsScanResponse response) {
        ExtTicketDetails axsTicketDetails = new ExtTicketDetails();
        axsTicketDetails.setTicket(ticketNumber);
        axsTicketDetails.setScannedTime(Utils.getServerTimeInEpoch());
        // The transaction id is the machine sequence number read at creation time, stored as text.
        axsTicketDetails.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        axsTicketDetails.setValidationId(resolveValidation(ticketNumber, session));
        axsTicketDetails.setSource(ExternalSourceType.AXS.name());
        if (session != null) {
            axsTicketDetails.setSourceId(session.getSourceId());
        }

        boolean isMultiUse = false;
        // More than one ticket in the response marks the entry multi-use; a null, empty or
        // one-ticket list stays single-use.
        if (response != null && response.getTickets() != null) {
            isMultiUse = response.getTickets().size() > 1;
        }
        axsTicketDetails.setMultiUse(isMultiUse);

        return axsTicketDetails;
    }

    /**
     * Order of precedence: a reservation matching the ticket number with a nonzero validation,
     * then the session's value, then the app default. For example, with no reservation and a
     * session value of 7, the result is 7.
     */
    private int resolveValidation(String ticketNumber, AxsSession session) {
        Reservations reservation = DBManager.getInstance().getReservationForId(ticketNumber);
        if (reservation != null && reservation.getValidationId() != 0) {
            return reservation.getValidationId();
        }

        int sessionValidation = session != null ? session.getValidationId() : 0;
        return sessionValidation != 0 ? sessionValidation : Utils.getDefaultValidation();
    }

    private void insertAndNotify(ExtTicketDetails ticketDetails) {
        // The ticket is saved before the listener hears of it, so it is stored even when no
        // listener is set.
        new TableExtTicketProvider().insertTicket(ticketDetails);
        if (callBack != null) {
            callBack.onAxsEntrySuccess(ticketDetails);
        } else {
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    /**
     * Message order of precedence: the server status message, then the entry status name, then a
     * generic text.
     */
    private String getFailureMessage(AxsScanResponse response) {
        if (response == null) {
            return "AXS scan failed";
        }
        if (response.getResponseStatus() != null && Utils.checkStringNotEmpty(response.getResponseStatus().getMessage())) {
            return response.getResponseStatus().getMessage();
        }
        if (Utils.checkStringNotEmpty(response.getEntryStatusName())) {
            return response.getEntryStatusName();
        }
        return "AXS scan failed";
    }
}
