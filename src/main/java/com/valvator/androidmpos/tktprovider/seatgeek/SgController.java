/*
 * Validates scanned tickets against a remote access-control service, keeping one session for each
 * configured external source. init reads settings, builds an HTTP client with the configured
 * timeout, creates sessions from the stored sources and registers each device in the background.
 * Each scan runs a chain for its source: get a token if needed, register the device once, then
 * post the barcode; replies arrive on HTTP worker threads. With a specific source id, the first
 * success is stored and reported at once. With id 0, every source is tried and a CountDownLatch
 * counts their replies; a background thread records the single success after all sources reply,
 * and a failure is reported only when no source succeeded. The callback, latch, flags and ticket
 * live on the shared singleton, so a new scan is refused while a latch is still counting.
 */
package com.valvator.androidmpos.tktprovider.seatgeek;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.network.NetworkUtils;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.seatgeek.model.SgError;
import com.valvator.androidmpos.tktprovider.seatgeek.model.SgSession;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SgController {

    private static final String TAG = "SgController";
    private static final String SG_ENTRY = "SgEntry";
    private static final String DEFAULT_AUTH_BASE_URL = "https://auth.seatgeek.com";
    private static final String DEFAULT_ACCESS_CONTROL_BASE_URL = "https://access-control.seatgeek.com";
    private static final String TOKEN_ENDPOINT = "/oauth/token";
    private static final String REGISTER_ENDPOINT = "/api/v1/scanner/register";
    private static final String SCAN_ENDPOINT = "/api/v1/scanner/scan";
    private static final String AUDIENCE = "https://access-control.seatgeek.com";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Tokens are renewed while they still have about a minute left, so a request does not carry a
     * token that expires in flight.
     */
    private static final long TOKEN_EXPIRY_BUFFER_MS = 60_000L;
    private static final String SG_PASS_VALIDATION_ENABLED = "EnableSeatGeek";
    private static SgController instance;
    private static volatile boolean initialized = false;
    private OkHttpClient client;

    /**
     * Replaced on each accepted scan and cleared by destroy; when it is null, insertAndNotify and
     * sendError log the event instead of notifying.
     */
    private SgCallBack sgCallBack;
    /**
     * True for an all-sources scan (entry 0); in that mode processSuccess defers the insert and
     * sendError holds back per-source failures.
     */
    private boolean isBulk;
    private int timeOut;
    private boolean isSgPassValidationEnabled;
    /**
     * Reset at the start of each scan; set by the first successful source reply of that scan.
     */
    private boolean hasSuccess;
    private boolean bulkFailureReported;
    /**
     * Counts the source replies still outstanding for the current scan; a nonzero count makes new
     * scans fail with an "in progress" error.
     */
    private CountDownLatch entryLatch;
    /**
     * Keyed by source id, so two sources with the same id leave only the later session.
     */
    private HashMap<Integer, SgSession> sessionMap = new HashMap<>();
    private ExtTicketDetails ticketDetails;
    private String reservationId;
    private String authBaseURL;

    private SgController() {

    }

    /**
     * Double-checked locking: instance is assigned before the volatile flag is written, so any
     * thread that reads initialized as true also sees the instance.
     */
    public static SgController getInstance() {
        if (!initialized) {
            synchronized (SgController.class) {
                if (!initialized) {
                    instance = new SgController();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    /**
     * initConfigs must run before the client is built, because the timeout comes from settings and
     * addSession reads authBaseURL.
     */
    public void init() {
        sessionMap.clear();
        initConfigs();
        // The same timeout in seconds applies to connect, read and write, so a value of 10 allows
        // up to 10 s for each phase.
        client = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();
        // When the feature is off, the client is still built but no sessions exist, so
        // isSgPassValidationEnabled reports false.
        if (!isSgPassValidationEnabled) {
            return;
        }

        // Clears locally stored tickets that are already synced before the sessions are rebuilt.
        deleteSyncedTickets();
        List<ExternalSource> configs = new TableExternalSource().getExternalSourceByType(ExternalSourceType.SG.name());
        if (configs == null || configs.isEmpty()) {
            String error = "SeatGeek not configured for the device";
            Utils.addExceptionToLocalTable(error, TAG, "SeatGeek no external source found", true);
            return;
        }
        // Sources with missing credentials or no device id are logged and skipped inside
        // addSession, so the map can end up smaller than the list.
        for (ExternalSource cfg : configs) {
            addSession(cfg);
        }
        // Registration starts asynchronously; init returns before any token or registration reply
        // arrives.
        registerDevices();
    }

    public void destroy() {
        sgCallBack = null;
        sessionMap.clear();
    }

    /**
     * Needs both the setting and at least one usable session; a setting of "1" with every source
     * rejected still yields false.
     */
    public boolean isSgPassValidationEnabled() {
        return isSgPassValidationEnabled && !sessionMap.isEmpty();
    }

    private void initConfigs() {
        String sgPassValidationEnabled = DBManager.getInstance().getSettingsValue(SG_PASS_VALIDATION_ENABLED);
        // Only the exact string "1" enables the feature; null, "0" or "true" leave it off.
        isSgPassValidationEnabled = "1".equals(sgPassValidationEnabled);
        timeOut = Utils.tryParseInt(DBManager.getInstance().getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION));
        authBaseURL = DBManager.getInstance().getSettingsValue("SeatGeekBaseUrl");
        // A parsed timeout of 0 becomes 10 seconds.
        timeOut = timeOut == 0 ? 10 : timeOut;
    }

    /**
     * Runs the token step and then the registration step for each session, without scanning, and
     * only logs the outcome.
     */
    private void registerDevices() {
        for (SgSession session : sessionMap.values()) {
            ensureToken(session, new PipelineCallback() {
                @Override
                public void onSuccess() {
                    ensureDeviceRegistered(session, new PipelineCallback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "SeatGeek device registered successfully for source: " + session.getSourceId());
                        }

                        @Override
                        public void onFailure(String error, boolean isInvalid) {
                            Log.e(TAG, "SeatGeek device registration failed for source: " + session.getSourceId() + " : " + error);
                        }
                    });
                }

                @Override
                public void onFailure(String error, boolean isInvalid) {
                    Log.e(TAG, "SeatGeek token acquisition failed for source: " + session.getSourceId() + " : " + error);
                }
            });
        }
    }

    /**
     * Builds a session from one stored source; the client id and secret come from the source's
     * user name and password fields.
     */
    private void addSession(ExternalSource cfg) {
        String deviceId = resolveDeviceId(cfg.getSourceId());
        if (!Utils.checkStringNotEmpty(cfg.getUserName()) || !Utils.checkStringNotEmpty(cfg.getPassword()) || !Utils.checkStringNotEmpty(deviceId)) {
            String error = "Invalid SeatGeek configuration for source " + cfg.getSourceId();
            Utils.addExceptionToLocalTable(error, TAG, "Missing SeatGeek credentials or device id", true);
            return;
        }

        SgSession sgSession = new SgSession();
        sgSession.setSourceId(cfg.getSourceId());
        // Extra1 is parsed as an int and later copied into each accepted ticket as its validation
        // id.
        sgSession.setValidationId(Utils.tryParseInt(cfg.getExtra1()));
        sgSession.setClientId(cfg.getUserName());
        sgSession.setClientSecret(cfg.getPassword());
        // Falls back to "ValvaTor" when no source name is set.
        sgSession.setProvider(Utils.checkStringNotEmpty(cfg.getSourceName()) ? cfg.getSourceName() : "ValvaTor");
        // The device id is normalized before it is sent as the macAddress in registration and as
        // the deviceId in scans.
        sgSession.setDeviceId(normalizeMacAddress(deviceId));
        // A configured source URL overrides the default access-control base; trailing slashes are
        // removed before endpoint paths are appended.
        sgSession.setAccessControlBaseUrl(trimTrailingSlash(Utils.checkStringNotEmpty(cfg.getUrl()) ? cfg.getUrl() : DEFAULT_ACCESS_CONTROL_BASE_URL));
        sgSession.setAuthBaseUrl(trimTrailingSlash(Utils.checkStringNotEmpty(authBaseURL) ? authBaseURL : DEFAULT_AUTH_BASE_URL));
        sessionMap.put(cfg.getSourceId(), sgSession);
    }

    /**
     * Prefers a saved id so the device keeps the same identity across runs. A freshly read MAC
     * address is saved; the device-name fallback is not saved.
     */
    private String resolveDeviceId(int sourceId) {
        String saved = Utils.getPrefData("mac_address_sg");
        if (Utils.checkStringNotEmpty(saved)) {
            return saved;
        }

        String generated = NetworkUtils.getMacAddress();
        if (Utils.checkStringNotEmpty(generated)) {
            Utils.setPrefData("mac_address_sg", generated);
            return generated;
        }
        return Utils.getDeviceName();
    }

    /**
     * Example: " aa-bb-cc-dd-ee-ff" becomes "AA:BB:CC:DD:EE:FF". Locale.US keeps upper-casing
     * independent of the device language.
     */
    private String normalizeMacAddress(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        return deviceId.trim().replace('-', ':').toUpperCase(Locale.US);
    }

    private String trimTrailingSlash(String value) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }
        String trimmed = value;
        // Removes every trailing slash, so "host//" becomes "host" and base plus "/oauth/token"
        // never has a double slash.
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    public void deleteSyncedTickets() {
        new TableExtTicketProvider().deleteSyncedTickets();
    }

    /**
     * Scans against a single session, the first one in HashMap iteration order, which is
     * unspecified.
     */
    public void sgBarcodeEntry(String barcode, String reservationId, final SgCallBack sgCallBack) {
        if (!sessionMap.isEmpty()) {
            sgBarcodeEntry(barcode, reservationId, sgCallBack, sessionMap.values().iterator().next().getSourceId());
        } else {
            // With no sessions the callback is still stored, so sendError has somewhere to report
            // the failure.
            this.sgCallBack = sgCallBack;
            sendError(reservationId, "SeatGeek session not configured", false);
        }
    }

    public void sgBarcodeEntry(String barcode, String reservationId, final SgCallBack sgCallBack, int entry) {
        this.reservationId = reservationId;
        // A latch with a nonzero count means an earlier scan is still waiting for replies; the new
        // request is rejected without touching the shared state.
        if (entryLatch != null && entryLatch.getCount() != 0) {
            if (sgCallBack != null) {
                sgCallBack.onSgScanFailure(
                        new SgError(
                                reservationId,
                                "Ticket validation is still in progress. Please try again.",
                                true
                        ));
            }
        } else {
            this.sgCallBack = sgCallBack;
            // Source id 0 selects bulk mode across all sessions; any other value scans only that
            // source.
            isBulk = (entry == 0);
            ticketDetails = null;
            hasSuccess = false;
            bulkFailureReported = false;
            // A duplicate or offline check fails here, and its error goes through sendError before
            // any latch is created.
            if (!validation(reservationId)) {
                return;
            }

            if (entry != 0) {
                // One count for the single source; the success, failure and missing-session paths
                // each count down once.
                entryLatch = new CountDownLatch(1);
                scanUsingSource(barcode, reservationId, entry);
            } else {
                // One count per session. Every source path counts down exactly once, so the wait
                // below ends only after all sources have replied.
                entryLatch = new CountDownLatch(sessionMap.size());
                final CountDownLatch bulkLatch = entryLatch;
                // Starting the requests and waiting run on a separate thread, because await blocks
                // until every asynchronous reply has counted down.
                new Thread(
                        () -> {

                            for (Integer sourceId : sessionMap.keySet()) {
                                scanUsingSource(barcode, reservationId, sourceId);
                            }

                            try {
                                bulkLatch.await();
                            } catch (InterruptedException e) {
                                Utils.addExceptionToLocalTable(e.getMessage(), TAG, "SeatGeek thread interrupted", true);
                            } finally {
                                // Runs even after an interrupt, so a success that already arrived
                                // is still recorded and reported once.
                                if (hasSuccess && ticketDetails != null) {
                                    insertAndNotify(ticketDetails);
                                }
                                // Resets isBulk only if no newer scan has replaced the latch, so
                                // the flag of a later scan is left alone.
                                if (entryLatch == bulkLatch) {
                                    isBulk = false;
                                }
                            }
                        }
                ).start();
            }
        }
    }

    private void scanUsingSource(String barcode, String reservationId, int sourceId) {
        SgSession session = sessionMap.get(sourceId);
        // An unknown source id still counts down so the latch can reach zero, and the error is
        // reported like any other failure.
        if (session == null) {
            countDownEntry();
            sendError(reservationId, "SeatGeek session not configured", false);
            return;
        }
        // The chain is token, then registration, then scan; a failure at any step counts down and
        // reports, and skips the steps after it.
        ensureToken(session, new PipelineCallback() {
            @Override
            public void onSuccess() {
                ensureDeviceRegistered(session, new PipelineCallback() {
                    @Override
                    public void onSuccess() {
                        performScan(session, barcode, reservationId);
                    }

                    @Override
                    public void onFailure(String error, boolean isInvalid) {
                        countDownEntry();
                        sendError(reservationId, error, isInvalid);
                    }
                });
            }

            @Override
            public void onFailure(String error, boolean isInvalid) {
                countDownEntry();
                sendError(reservationId, error, isInvalid);
            }
        });
    }

    private void ensureToken(SgSession session, PipelineCallback callback) {
        // Example: a token due to expire 30 s from now is checked against a time 60 s ahead, so it
        // is fetched again.
        if (session.hasValidToken(System.currentTimeMillis() + TOKEN_EXPIRY_BUFFER_MS)) {
            callback.onSuccess();
            return;
        }

        // Client-credentials request whose body carries the session's id and secret plus the fixed
        // audience.
        JsonObject body = new JsonObject();
        body.addProperty("client_id", session.getClientId());
        body.addProperty("client_secret", session.getClientSecret());
        body.addProperty("audience", AUDIENCE);
        body.addProperty("grant_type", "client_credentials");

        Request request = new Request.Builder()
                .url(session.getAuthBaseUrl() + TOKEN_ENDPOINT)
                .post(RequestBody.create(MposApp.getGson().toJson(body), JSON))
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Auth failures pass isInvalid false, so they are reported as service problems
                // rather than as a rejected ticket.
                callback.onFailure("SeatGeek auth failed", false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    callback.onFailure("SeatGeek auth failed", false);
                    return;
                }

                JsonObject json;
                try {
                    json = MposApp.getGson().fromJson(response.body().string(), JsonObject.class);
                } catch (JsonParseException e) {
                    json = null;
                }
                if (json == null) {
                    callback.onFailure("SeatGeek auth failed", false);
                    return;
                }
                // A missing expires_in yields 0, which sets the expiry to the current time.
                String token = json.has("access_token") ? json.get("access_token").getAsString() : null;
                long expiresIn = json.has("expires_in") ? json.get("expires_in").getAsLong() : 0L;
                if (!Utils.checkStringNotEmpty(token)) {
                    callback.onFailure("SeatGeek auth token missing", false);
                    return;
                }
                session.setAccessToken(token);
                // Example: expires_in 3600 stores the current time plus 3,600,000 ms.
                session.setAccessTokenExpiresAtMs(System.currentTimeMillis() + expiresIn * 1_000L);
                callback.onSuccess();
            }
        });
    }

    /**
     * Registers at most once per session; after any 2xx reply, later scans skip straight to the
     * scan step.
     */
    private void ensureDeviceRegistered(SgSession session, PipelineCallback callback) {
        if (session.isDeviceRegistered()) {
            callback.onSuccess();
            return;
        }

        JsonObject body = new JsonObject();
        body.addProperty("macAddress", session.getDeviceId());
        body.addProperty("provider", session.getProvider());

        Request request = authorizedPost(session, REGISTER_ENDPOINT, body);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure("SeatGeek device registration failed", false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The flag is set only on a 2xx reply; a failed registration is tried again on
                    // the next scan or registration.
                    session.setDeviceRegistered(true);
                    callback.onSuccess();
                } else {
                    callback.onFailure("SeatGeek device registration failed", false);
                }
                response.close();
            }
        });
    }

    /**
     * The barcode goes to the service, while reservationId is the local ticket key used for the
     * duplicate check and for the stored ticket.
     */
    private void performScan(SgSession session, String barcode, String reservationId) {
        JsonObject body = new JsonObject();
        body.addProperty("barcode", barcode);
        body.addProperty("deviceId", session.getDeviceId());
        body.addProperty("isEntrance", true);

        Request request = authorizedPost(session, SCAN_ENDPOINT, body);
        // Example: reservation "R1" on source 5 gives the tag "SgEntry::::R1::::5".
        String tag = SG_ENTRY + "::::" + reservationId + "::::" + session.getSourceId();
        request = request.newBuilder()
                .tag(tag)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                countDownEntry();
                sendError(reservationId, "SeatGeek API failed", false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    int code = response.code();
                    // Only 200 counts as success; any other status, including other 2xx codes,
                    // goes down the error path.
                    if (code == 200) {
                        processSuccess(session, reservationId);
                        return;
                    }

                    String message = extractErrorMessage(response);
                    // A 422 reply is reported with isInvalid true, which marks the ticket itself
                    // as not scannable; other codes report false.
                    boolean unscannable = code == 422;
                    if (code == 401) {
                        // A 401 drops the stored token so the session no longer holds it.
                        session.setAccessToken(null);
                    }
                    countDownEntry();
                    sendError(reservationId, message, unscannable);
                } finally {
                    // Runs on every path, including the early return after processSuccess, so the
                    // response is always closed.
                    response.close();
                }
            }
        });
    }

    /**
     * Adds the session's token as a Bearer header and posts JSON to the session's access-control
     * base plus the path.
     */
    private Request authorizedPost(SgSession session, String path, JsonObject body) {
        return new Request.Builder()
                .url(session.getAccessControlBaseUrl() + path)
                .addHeader("Authorization", "Bearer " + session.getAccessToken())
                .addHeader("Content-Type", "application/json")
                .post(RequestBody.create(MposApp.getGson().toJson(body), JSON))
                .build();
    }

    /**
     * Synchronized so that in bulk mode only one concurrent success builds the ticket; later
     * successes only count down.
     */
    private synchronized void processSuccess(SgSession session, String reservationId) {
        if (hasSuccess) {
            countDownEntry();
            return;
        }

        hasSuccess = true;

        ExtTicketDetails extTicketDetails = new ExtTicketDetails();
        extTicketDetails.setScannedTime(Utils.getServerTimeInEpoch());
        // The transaction id is the machine sequence number as a string, and the ticket key is the
        // reservation id, not the scanned barcode.
        extTicketDetails.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        extTicketDetails.setTicket(reservationId);
        extTicketDetails.setValidationId(session.getValidationId());
        extTicketDetails.setSource(ExternalSourceType.SG.name());
        extTicketDetails.setSourceId(session.getSourceId());
        this.ticketDetails = extTicketDetails;
        // Counts down before the insert; in bulk mode the waiting thread inserts after the last
        // source replies.
        countDownEntry();
        if (!isBulk) {
            insertAndNotify(extTicketDetails);
        }
    }

    /**
     * Returns the body's "message", then its "error", and otherwise the generic text. For example,
     * {"error":"expired"} gives "expired". Any read or parse exception also falls back to the
     * generic text.
     */
    private String extractErrorMessage(Response response) {
        try {
            if (response.body() != null) {
                String bodyString = response.body().string();
                if (Utils.checkStringNotEmpty(bodyString)) {
                    JsonObject json = MposApp.getGson().fromJson(bodyString, JsonObject.class);
                    if (json != null && json.has("message") && !json.get("message").isJsonNull()) {
                        return json.get("message").getAsString();
                    }
                    if (json != null && json.has("error") && !json.get("error").isJsonNull()) {
                        return json.get("error").getAsString();
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "SeatGeek API failed";
    }

    /**
     * The duplicate check comes first and reports isInvalid true; a missing network connection
     * reports false.
     */
    private boolean validation(String reservationId) {
        if (isAlreadyUsed(reservationId)) {
            sendError(reservationId, "Already used", true);
            return false;
        }

        if (!Utils.isNetworkAvailable()) {
            sendError(reservationId, "Internet connection not available", false);
            return false;
        }
        return true;
    }

    private boolean isAlreadyUsed(String reservationId) {
        return new TableExtTicketProvider().isTicketFound(reservationId);
    }

    /**
     * Records the ticket in the same table that isAlreadyUsed checks, and then notifies the stored
     * callback.
     */
    private void insertAndNotify(ExtTicketDetails ticket) {
        new TableExtTicketProvider().insertTicket(ticket);
        if (sgCallBack != null) {
            sgCallBack.onSgEntrySuccess(ticket);
        } else {
            String error = "Callback not initialized properly";
            Utils.addExceptionToLocalTable(error, TAG, error, true);
        }
    }

    private void sendError(String reservationId, String errorMessage, boolean isInvalid) {
        String info = "SeatGeek failure response:- " + errorMessage;
        // Every failure is logged locally, even when the rules below suppress it for the caller.
        Utils.addExceptionToLocalTable(errorMessage, TAG, info, true);

        // In bulk mode, one success hides all source failures.
        if (hasSuccess && isBulk) return;

        // In bulk mode only the last pending source reports the failure
        if (isBulk && (entryLatch == null || entryLatch.getCount() != 0)) {
            return;
        }
        // Two sources can both see a zero count; claimBulkFailureReport lets only the first of
        // them report. For example, with 3 sources failing in turn, the counts 2 and 1 return
        // early and only the last reply reports.
        if (isBulk && !claimBulkFailureReport()) {
            return;
        }


        if (sgCallBack != null) {
            sgCallBack.onSgScanFailure(
                    new SgError(
                            reservationId,
                            errorMessage,
                            isInvalid));
        } else {
            String error = "Callback not initialized properly";
            Utils.addExceptionToLocalTable(error, TAG, error, true);
        }
    }

    /**
     * The checks skip the call when there is no latch and avoid counting below zero.
     */
    private void countDownEntry() {
        if (entryLatch != null && entryLatch.getCount() > 0) {
            entryLatch.countDown();
        }
    }

    /**
     * Synchronized test-and-set; the flag is reset at the start of each scan, so each bulk scan
     * reports at most one failure.
     */
    private synchronized boolean claimBulkFailureReport() {
        if (bulkFailureReported) {
            return false;
        }
        bulkFailureReported = true;
        return true;
    }

    /**
     * Links the asynchronous steps; isInvalid tells a rejected ticket apart from a service or
     * network failure.
     */
    private interface PipelineCallback {
        void onSuccess();

        void onFailure(String error, boolean isInvalid);
    }
}
