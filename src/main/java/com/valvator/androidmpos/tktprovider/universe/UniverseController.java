/*
 * Validates scanned passes against a remote GraphQL check-in service that is configured in the
 * external-source table, and records accepted passes in the local ticket table. init loads one
 * session per configured source, keyed by source id, and builds the shared OkHttp client; callers
 * must run it before any barcode entry, because the client is created only there. Each entry first
 * queries the order item's check-in state, then sends the check-in mutation to the same endpoint.
 * It moves along the endpoint candidate list on failures and falls back to the local reservation
 * when the network or the endpoints fail. Outcomes reach the caller through the callBack field,
 * which each entry call overwrites.
 */
package com.valvator.androidmpos.tktprovider.universe;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton. sessionMap, client and timeOut are written only by init; callBack is
 * written by every entry call and read when an asynchronous response arrives.
 */
public class UniverseController {

    private static final String TAG = "UniverseController";
    private static final String UNIVERSE_DIAG = "UNIVERSE_DIAG";
    /**
     * Media type given to every request body; createGraphqlRequest also adds the same value as an
     * explicit Content-Type header.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final String SOURCE_TYPE_UNIVERSE = "Universe";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String CONTENT_TYPE_JSON = "application/json; charset=utf-8";
    /**
     * Keys read from the extra2 JSON: "ac" is tried first, "at" only when "ac" is empty, and "rt"
     * is stored as the session's API key.
     */
    private static final String EXTRA_ACCESS_TOKEN = "ac";
    private static final String EXTRA_ACCESS_TOKEN_LEGACY = "at";
    private static final String EXTRA_REFRESH_TOKEN = "rt";
    /**
     * Key (in JSON) or element name (in XML) whose text is Base64-decoded by extractPayload before
     * the response is judged.
     */
    private static final String AUTH_CODE_RESULT = "AuthCodeResult";
    private static final String GRAPHQL_ENDPOINT = "/graphql";
    private static final String GRAPHIQL_ENDPOINT = "/graphiql";
    /**
     * Only checkInState from this query is read back, by parseOrderItemState; state and name are
     * requested but ignored.
     */
    private static final String ORDER_ITEM_STATE_QUERY =
            "query GetOrderItemState($id: ID!) { orderItem(id: $id) { checkInState state name }}";

    /**
     * A response counts as a successful check-in when the orderItem object comes back non-null;
     * see evaluatePayload.
     */
    private static final String ORDER_ITEM_CHECK_IN_MUTATION =
            "mutation OrderItemCheckIn($input: OrderItemCheckInInput!) { orderItemCheckIn(input: $input) { clientMutationId errors orderItem { id checkInState name amount state order { id } rate { id name } } }}";

    /**
     * Double-checked locking flag. instance is assigned before this volatile flag is set, so a
     * thread that reads true also sees the constructed instance.
     */
    private static volatile boolean initialized = false;

    private static volatile UniverseController instance;
    /**
     * Sessions keyed by source id. init clears and refills the map, and getUniverseSources has
     * already merged duplicate ids.
     */
    private final Map<Integer, UniverseSession> sessionMap = new HashMap<>();

    private OkHttpClient client;
    /**
     * Callback of the most recent entry call. A response still in flight from an earlier call is
     * delivered to whichever callback is stored when it arrives.
     */
    private UniverseCallBack callBack;
    /**
     * Timeout in seconds, applied to the connect, read and write phases of the client built in
     * init.
     */
    private int timeOut;

    private UniverseController() {
    }

    /**
     * Only constructs the instance; sessions and the HTTP client exist only after init has run.
     */
    public static UniverseController getInstance() {
        if (!initialized) {
            synchronized (UniverseController.class) {
                if (!initialized) {
                    instance = new UniverseController();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    /**
     * initConfigs must come first because timeOut is used to build the client at the end. Clearing
     * the map makes a repeated init replace the sessions rather than add to them. When no source
     * is found the client is still built, and isUniversePassValidationEnabled then returns false.
     */
    public void init() {
        initConfigs();
        sessionMap.clear();
        deleteSyncedTickets();

        List<ExternalSource> sources = getUniverseSources();
        if (sources.isEmpty()) {
            Utils.addExceptionToLocalTable(
                    "Universe not configured for the device",
                    TAG,
                    "Universe no external source found",
                    true
            );
        } else {
            for (ExternalSource source : sources) {
                addSession(source);
            }
        }

        // A new client is built on every init, so a later init replaces the client used by
        // subsequent requests.
        client = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .readTimeout(timeOut, TimeUnit.SECONDS)
                .writeTimeout(timeOut, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Only the callback is dropped. Responses that arrive afterwards still insert tickets, and
     * they log "Callback not initialized properly" instead of notifying anyone.
     */
    public void destroy() {
        callBack = null;
    }

    public boolean isUniversePassValidationEnabled() {
        // True once at least one source with a non-empty URL was turned into a session.
        return !sessionMap.isEmpty();
    }

    /**
     * Overload that targets the first session in HashMap iteration order. With several sources,
     * which one is chosen is not tied to table or insertion order.
     */
    public void universeBarcodeEntry(String ticket, String reservationId, UniverseCallBack callBack) {
        if (!sessionMap.isEmpty()) {
            universeBarcodeEntry(
                    ticket,
                    reservationId,
                    callBack,
                    sessionMap.values().iterator().next().getSourceId()
            );
        } else {
            // Stored before sendError so that this caller, not a previous one, receives the
            // failure.
            this.callBack = callBack;
            sendError(reservationId, "Universe session not configured", false);
        }
    }

    public void universeBarcodeEntry(String ticket,
                                     String reservationId,
                                     UniverseCallBack callBack,
                                     int sourceId) {
        // Set before the first early return so that every outcome of this call, including
        // configuration errors, goes to this caller's callback.
        this.callBack = callBack;
        UniverseSession session = sessionMap.get(sourceId);
        if (session == null) {
            sendError(reservationId, "Universe session not configured", false);
            return;
        }

        // Loaded once and reused both for the order item id and for the offline fallback. It is
        // null when the reservation is missing or has an empty res_id.
        Reservations offlineReservation = getReservationForOfflineCheck(reservationId);
        // Uses the reservation's trimmed grouping id when present; otherwise the reservationId
        // itself is sent as the order item id.
        String groupingId = resolveOrderItemId(reservationId, offlineReservation);
        logDiag("using groupingId for check-in: reservationId=" + reservationId
                + ", groupingId=" + (Utils.checkStringNotEmpty(groupingId) ? groupingId : "<empty>"));
        List<String> endpointCandidates = buildEndpointCandidates(session.getCheckInUrl());
        if (endpointCandidates.isEmpty()) {
            sendError(reservationId, "Universe check-in endpoint not configured", false);
            return;
        }

        // Without a network no request is attempted. A pass already in the local ticket table is
        // rejected as used, and a pass with a local reservation is accepted offline.
        if (!Utils.isNetworkAvailable()) {
            logDiag("real-time check-in skipped: network unavailable, reservationId=" + reservationId
                    + ", groupingId=" + (Utils.checkStringNotEmpty(groupingId) ? groupingId : "<empty>")
                    + ", falling back to offline reservation validation");
            if (!tryOfflineFallback(reservationId, session, offlineReservation, "network unavailable")) {
                sendError(reservationId, "Internet connection not available", false);
            }
            return;
        }

        // Starts with the first candidate; the state query and then the check-in run against the
        // same index.
        attemptEntry(endpointCandidates, 0, session, groupingId, reservationId, offlineReservation);
    }

    /**
     * Purges tickets that the ticket table reports as already synced; init calls this on every
     * start.
     */
    public void deleteSyncedTickets() {
        new TableExtTicketProvider().deleteSyncedTickets();
    }

    /**
     * Reads the API timeout setting. A parsed value of 0 becomes 10 seconds; any other value,
     * including a negative one, is used unchanged.
     */
    private void initConfigs() {
        timeOut = Utils.tryParseInt(DBManager.getInstance()
                .getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION));
        if (timeOut == 0) {
            timeOut = 10;
        }
    }

    /**
     * Runs three type lookups and merges them by source id. When the same source comes back from
     * more than one lookup, the later row overwrites the earlier one, so each id yields one
     * session.
     */
    private List<ExternalSource> getUniverseSources() {
        TableExternalSource tableExternalSource = new TableExternalSource();
        List<ExternalSource> allSources = new ArrayList<>();
        allSources.addAll(tableExternalSource.getExternalSourceByType(ExternalSourceType.UNIVERSE.name()));
        allSources.addAll(tableExternalSource.getExternalSourceByType(SOURCE_TYPE_UNIVERSE));
        allSources.addAll(tableExternalSource.getExternalSourceByType("UNIVERSE"));

        Map<Integer, ExternalSource> uniqueSources = new HashMap<>();
        for (ExternalSource source : allSources) {
            uniqueSources.put(source.getSourceId(), source);
        }
        // The returned order follows HashMap iteration, not the order in the table.
        return new ArrayList<>(uniqueSources.values());
    }

    /**
     * Builds a session from one source row. Rows without a URL are logged and skipped, so they
     * never enter sessionMap. The user name and password become the client id and secret.
     */
    private void addSession(ExternalSource source) {
        String checkInUrl = source.getUrl();
        if (!Utils.checkStringNotEmpty(checkInUrl)) {
            Utils.addExceptionToLocalTable(
                    "Invalid Universe configuration for source " + source.getSourceId(),
                    TAG,
                    "Missing endpoint URL",
                    true
            );
            return;
        }

        UniverseSession session = new UniverseSession();
        session.setSourceId(source.getSourceId());
        session.setCheckInUrl(checkInUrl.trim());
        session.setAuthToken(source.getAuthToken());
        session.setClientId(source.getUserName());
        session.setClientSecret(source.getPassword());
        // Runs after setAuthToken, so an access token found in extra2 replaces the source's own
        // auth token.
        parseExtra2(session, source.getExtra2());

        // extra2 doubles as the validation id when it is a plain integer; otherwise the facility
        // id is tried. Example: extra2 "42" gives validationId 42, and because "42" is not JSON,
        // parseExtra2 also sets "42" as the auth token.
        int validationId = parseIntQuietly(source.getExtra2());
        if (validationId == 0) {
            validationId = parseIntQuietly(source.getFacilityId());
        }
        session.setValidationId(validationId);
        sessionMap.put(source.getSourceId(), session);
    }

    // extra2 is either a JSON object holding the tokens or, when not JSON, the access token itself
    private void parseExtra2(UniverseSession session, String extra2) {
        if (!Utils.checkStringNotEmpty(extra2)) {
            return;
        }

        // Starts as the raw text, so non-JSON extra2 is used as the token as is. When the JSON
        // parses but has neither "ac" nor "at", optString yields "" and the source's own token is
        // kept.
        String accessToken = extra2;
        try {
            JSONObject extra2Json = new JSONObject(extra2);
            accessToken = extra2Json.optString(EXTRA_ACCESS_TOKEN);
            if (!Utils.checkStringNotEmpty(accessToken)) {
                accessToken = extra2Json.optString(EXTRA_ACCESS_TOKEN_LEGACY);
            }
            String refreshToken = extra2Json.optString(EXTRA_REFRESH_TOKEN);
            if (Utils.checkStringNotEmpty(refreshToken)) {
                session.setApiKey(refreshToken);
            }
        } catch (JSONException ignored) {
        }

        if (Utils.checkStringNotEmpty(accessToken)) {
            session.setAuthToken(accessToken);
        }
    }

    /**
     * Tries one endpoint. It sends the state query and, if the pass is neither already used nor
     * rejected, chains to runOrderItemCheckIn at the same index. Failures advance by calling
     * itself with index + 1. Each callback ends in exactly one notification, a recursion, or the
     * offline fallback.
     */
    private void attemptEntry(final List<String> endpointCandidates,
                              final int index,
                              final UniverseSession session,
                              final String groupingId,
                              final String reservationId,
                              final Reservations offlineReservation) {
        // Guard for an index past the end of the list. Callers in this class check index + 1 <
        // size before advancing.
        if (index >= endpointCandidates.size()) {
            logDiag("universe real-time retry exhausted: sourceId=" + session.getSourceId()
                    + ", reservationId=" + reservationId
                    + ", groupingId=" + (Utils.checkStringNotEmpty(groupingId) ? groupingId : "<empty>"));
            if (!tryOfflineFallback(reservationId, session, offlineReservation, "real-time endpoint retry exhausted")) {
                sendError(reservationId, "Universe API not reachable", false);
            }
            return;
        }

        String url = endpointCandidates.get(index);
        JSONObject stateJson = createOrderItemStatePayload(groupingId);
        Request request = createGraphqlRequest(url, stateJson.toString(), session);
        final String requestPayload = stateJson.toString();
        logPresenceRequest(
                session,
                url,
                requestPayload,
                groupingId,
                reservationId,
                index,
                endpointCandidates.size(),
                "state"
        );

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                logPresenceFailure(
                        session,
                        url,
                        groupingId,
                        reservationId,
                        error,
                        index,
                        endpointCandidates.size(),
                        "state"
                );
                // On a network error, the next endpoint is tried when there is one. On the last
                // endpoint the offline fallback runs, and its result decides whether an error is
                // sent.
                if (index + 1 < endpointCandidates.size()) {
                    attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                    return;
                }
                if (!tryOfflineFallback(reservationId, session, offlineReservation, "real-time state lookup failure")) {
                    sendError(reservationId, "Universe API error: " + error.getMessage(), false);
                }
                // The exception is recorded on the last endpoint even when the offline fallback
                // accepted or rejected the pass.
                Utils.addExceptionToLocalTable(error.getMessage(), TAG, Log.getStackTraceString(error), true);
            }

            @Override
            public void onResponse(Call response, Response responseData) {
                // The body can be read only once. It stays empty when there is no body or reading
                // fails, and an empty body is then judged by parseOrderItemState like any other
                // text.
                String body = "";
                try {
                    if (responseData.body() != null) {
                        body = responseData.body().string();
                    }
                } catch (Exception ignored) {
                }
                logPresenceResponse(
                        session,
                        url,
                        groupingId,
                        reservationId,
                        responseData.code(),
                        responseData.message(),
                        responseData.isSuccessful(),
                        body,
                        index,
                        endpointCandidates.size(),
                        "state"
                );
                // A non-2xx status moves to the next endpoint. On the last endpoint it reports an
                // error with valid=false and, unlike a network failure, does not try the offline
                // fallback.
                if (!responseData.isSuccessful()) {
                    if (index + 1 < endpointCandidates.size()) {
                        logDiag("universe real-time non-2xx state response; trying fallback endpoint. sourceId=" + session.getSourceId()
                                + ", reservationId=" + reservationId
                                + ", groupingId=" + previewCode(groupingId)
                                + ", httpCode=" + responseData.code());
                        attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                    } else {
                        sendError(reservationId, "Universe API error: " + responseData.code() + " " + responseData.message(), false);
                    }
                    return;
                }

                UniverseStateResult stateResult = parseOrderItemState(body);
                // Any message other than "not found" is a lookup failure, not an answer about the
                // pass, and it is decided before the checked-in state is looked at. A "not found" result never has
                // checkedIn set, so it always reaches the notFound branch below.
                if (Utils.checkStringNotEmpty(stateResult.message) && !stateResult.notFound) {
                    logDiag("universe real-time state lookup error: sourceId=" + session.getSourceId()
                            + ", reservationId=" + reservationId
                            + ", groupingId=" + previewCode(groupingId)
                            + ", message=" + stateResult.message);
                    if (index + 1 < endpointCandidates.size()) {
                        attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                    } else if (!tryOfflineFallback(reservationId, session, offlineReservation, "real-time state lookup error")) {
                        sendError(reservationId, stateResult.message, false);
                    }
                    return;
                }

                // valid=true is used whenever the service or the local table gave a verdict on the
                // pass itself; valid=false is used for configuration, network and API failures.
                if (stateResult.checkedIn) {
                    logDiag("universe real-time already used: sourceId=" + session.getSourceId()
                            + ", reservationId=" + reservationId
                            + ", groupingId=" + previewCode(groupingId)
                            + ", checkInState=" + stateResult.checkInState);
                    sendError(reservationId, "Already used", true);
                    return;
                }

                if (stateResult.notFound) {
                    logDiag("universe real-time state lookup rejected: sourceId=" + session.getSourceId()
                            + ", reservationId=" + reservationId
                            + ", groupingId=" + previewCode(groupingId)
                            + ", message=" + stateResult.message);
                    // The service's own "not found" text is passed through as the rejection
                    // message.
                    sendError(reservationId, stateResult.message, true);
                    return;
                }

                // Also reached when the body is empty or lacks data.orderItem, because
                // parseOrderItemState then returns its defaults: no message, not checked in.
                logDiag("universe real-time state lookup passed: sourceId=" + session.getSourceId()
                        + ", reservationId=" + reservationId
                        + ", groupingId=" + previewCode(groupingId)
                        + ", checkInState=" + stateResult.checkInState);
                runOrderItemCheckIn(endpointCandidates, index, session, groupingId, reservationId, offlineReservation);
            }
        });
    }

    /**
     * Sends the check-in mutation for groupingId to the endpoint whose state query just passed. A
     * failure here restarts at the next endpoint with a fresh state query.
     */
    private void runOrderItemCheckIn(final List<String> endpointCandidates,
                                     final int index,
                                     final UniverseSession session,
                                     final String groupingId,
                                     final String reservationId,
                                     final Reservations offlineReservation) {
        String url = endpointCandidates.get(index);
        JSONObject requestJson = createGraphqlPayload(groupingId);
        Request request = createGraphqlRequest(url, requestJson.toString(), session);
        logPresenceRequest(
                session,
                url,
                requestJson.toString(),
                groupingId,
                reservationId,
                index,
                endpointCandidates.size(),
                "checkin"
        );

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException error) {
                logPresenceFailure(
                        session,
                        url,
                        groupingId,
                        reservationId,
                        error,
                        index,
                        endpointCandidates.size(),
                        "checkin"
                );
                // Advancing goes through attemptEntry, so the next endpoint repeats the state
                // query before checking in again.
                if (index + 1 < endpointCandidates.size()) {
                    attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                    return;
                }
                if (!tryOfflineFallback(reservationId, session, offlineReservation, "real-time check-in request failure")) {
                    sendError(reservationId, "Universe API error: " + error.getMessage(), false);
                }
                Utils.addExceptionToLocalTable(error.getMessage(), TAG, Log.getStackTraceString(error), true);
            }

            @Override
            public void onResponse(Call response, Response responseData) {
                String body = "";
                try {
                    if (responseData.body() != null) {
                        body = responseData.body().string();
                    }
                } catch (Exception ignored) {
                }
                logPresenceResponse(
                        session,
                        url,
                        groupingId,
                        reservationId,
                        responseData.code(),
                        responseData.message(),
                        responseData.isSuccessful(),
                        body,
                        index,
                        endpointCandidates.size(),
                        "checkin"
                );
                // Parsed before the status check so that a non-2xx body carrying a rejection
                // keyword still produces a valid=true rejection.
                UniverseEntryResult result = parseEntryResult(body);
                if (responseData.isSuccessful()) {
                    if (result.accepted) {
                        logDiag("universe real-time accepted: sourceId=" + session.getSourceId()
                                + ", reservationId=" + reservationId
                                + ", groupingId=" + previewCode(groupingId));
                        // The reservationId, not the groupingId, is what gets stored as the ticket
                        // and checked later by isAlreadyUsed.
                        insertAndNotify(reservationId, session);
                    } else if (result.rejected) {
                        logDiag("universe real-time rejected: sourceId=" + session.getSourceId()
                                + ", reservationId=" + reservationId
                                + ", groupingId=" + previewCode(groupingId)
                                + ", message=" + result.message);
                        sendError(reservationId, result.message, true);
                    } else if (index + 1 < endpointCandidates.size()) {
                        logDiag("universe real-time unclassified success; trying fallback endpoint. sourceId=" + session.getSourceId()
                                + ", reservationId=" + reservationId
                                + ", groupingId=" + previewCode(groupingId));
                        attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                    } else {
                        sendError(reservationId, result.message, false);
                    }
                } else if (result.rejected) {
                    logDiag("universe real-time rejected with non-2xx: sourceId=" + session.getSourceId()
                            + ", reservationId=" + reservationId
                            + ", groupingId=" + previewCode(groupingId)
                            + ", httpCode=" + responseData.code()
                            + ", message=" + result.message);
                    sendError(reservationId, result.message, true);
                } else if (index + 1 < endpointCandidates.size()) {
                    logDiag("universe real-time non-2xx check-in response; trying fallback endpoint. sourceId=" + session.getSourceId()
                            + ", reservationId=" + reservationId
                            + ", groupingId=" + previewCode(groupingId)
                            + ", httpCode=" + responseData.code());
                    attemptEntry(endpointCandidates, index + 1, session, groupingId, reservationId, offlineReservation);
                } else {
                    sendError(reservationId, "Universe API error: " + responseData.code() + " " + responseData.message(), false);
                }
            }
        });
    }

    /**
     * Records the pass in the local ticket table before notifying anyone. That row is what makes
     * isAlreadyUsed reject a second scan of the same reservation. The transaction id comes from
     * the machine sequence number and the scan time from server time in epoch form.
     */
    private void insertAndNotify(String ticket, UniverseSession session) {
        ExtTicketDetails ticketDetails = new ExtTicketDetails();
        ticketDetails.setTicket(ticket);
        ticketDetails.setScannedTime(Utils.getServerTimeInEpoch());
        ticketDetails.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        ticketDetails.setValidationId(resolveValidation(ticket, session));
        ticketDetails.setSource(ExternalSourceType.UNIVERSE.name());
        ticketDetails.setSourceId(session.getSourceId());

        new TableExtTicketProvider().insertTicket(ticketDetails);

        // The ticket is already inserted at this point, so a missing callback loses only the
        // notification, not the record.
        if (callBack != null) {
            callBack.onUniverseEntrySuccess(ticketDetails);
        } else {
            Utils.addExceptionToLocalTable(
                    "Callback not initialized properly",
                    TAG,
                    "Callback not initialized properly",
                    true
            );
        }
    }

    /**
     * Precedence is the reservation's validation id, then the session's, then the app default. A
     * value of 0 counts as unset at each step.
     */
    private int resolveValidation(String reservationId, UniverseSession session) {
        Reservations reservation = DBManager.getInstance().getReservationForId(reservationId);
        if (reservation != null && reservation.getValidationId() != 0) {
            return reservation.getValidationId();
        }
        if (session != null && session.getValidationId() != 0) {
            return session.getValidationId();
        }
        return Utils.getDefaultValidation();
    }

    /**
     * Starts from a failure result with neither flag set. The decoded payload is judged first, and
     * the raw body is judged only when the decoded text was inconclusive and differs from the
     * body.
     */
    private UniverseEntryResult parseEntryResult(String body) {
        UniverseEntryResult result = new UniverseEntryResult();
        result.message = "Universe pass validation failed";
        if (!Utils.checkStringNotEmpty(body)) {
            return result;
        }

        String payload = extractPayload(body);
        UniverseEntryResult payloadResult = evaluatePayload(payload);
        // Comparing payload to body avoids judging the same text twice when extractPayload
        // returned the body unchanged.
        if (payloadResult.accepted || payloadResult.rejected || TextUtils.equals(payload, body)) {
            return payloadResult;
        }

        // the decoded payload was inconclusive, so judge the raw body instead
        return evaluatePayload(body);
    }

    /**
     * Recognises three response shapes: a JSON object with an AuthCodeResult key, XML with an
     * AuthCodeResult element, or any other text treated as Base64. When none of them yields
     * decoded text, the trimmed body itself is returned, for example a plain GraphQL JSON
     * response.
     */
    private String extractPayload(String responseBody) {
        String trimmed = responseBody.trim();
        if (trimmed.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(trimmed);
                if (json.has(AUTH_CODE_RESULT)) {
                    String decoded = decodeBase64(json.optString(AUTH_CODE_RESULT));
                    if (Utils.checkStringNotEmpty(decoded)) {
                        return decoded;
                    }
                }
            } catch (JSONException ignored) {
            }
        } else if (trimmed.startsWith("<")) {
            String xmlContent = extractXmlTagValue(trimmed, AUTH_CODE_RESULT);
            if (Utils.checkStringNotEmpty(xmlContent)) {
                String decoded = decodeBase64(xmlContent);
                if (Utils.checkStringNotEmpty(decoded)) {
                    return decoded;
                }
            }
        } else {
            // Plain text such as a status word is first tried as Base64. If that happens to decode
            // to some text, parseEntryResult still falls back to the raw body when the decoded
            // text is inconclusive.
            String decoded = decodeBase64(trimmed);
            if (Utils.checkStringNotEmpty(decoded)) {
                return decoded;
            }
        }
        return trimmed;
    }

    /**
     * Checks in a fixed order: exact success words, then reject keywords, then accept keywords
     * (non-JSON only), then structured JSON fields. Rejection is tested before acceptance, so
     * "accepted but invalid" counts as rejected. Example: "Ticket already used" returns rejected,
     * with that text as the message.
     */
    private UniverseEntryResult evaluatePayload(String payload) {
        UniverseEntryResult result = new UniverseEntryResult();
        result.message = "Universe pass validation failed";
        if (!Utils.checkStringNotEmpty(payload)) {
            return result;
        }

        String trimmed = payload.trim();
        String lower = trimmed.toLowerCase(Locale.US);
        if ("true".equalsIgnoreCase(trimmed)
                || "ok".equalsIgnoreCase(trimmed)
                || "success".equalsIgnoreCase(trimmed)) {
            result.accepted = true;
            result.message = "Universe check-in success";
            return result;
        }
        if (containsRejectKeyword(lower)) {
            result.rejected = true;
            result.message = trimmed;
            return result;
        }
        // JSON bodies skip this early keyword test and reach a similar test at the end, which is
        // skipped when the JSON has an errors key.
        if (!trimmed.startsWith("{") && containsAcceptKeyword(lower)) {
            result.accepted = true;
            result.message = "Universe check-in success";
            return result;
        }

        // Non-JSON text that matched no keyword stays inconclusive, with neither flag set.
        if (!trimmed.startsWith("{")) {
            return result;
        }

        try {
            JSONObject json = new JSONObject(trimmed);
            // When a message field is present it replaces the default text, including for results
            // accepted by the flag check that follows.
            String responseMessage = readMessage(json);
            if (Utils.checkStringNotEmpty(responseMessage)) {
                result.message = responseMessage;
            }
            // Any one of these keys holding a truthy value (see readBoolean) accepts the pass.
            if (readBoolean(json, "success")
                    || readBoolean(json, "isSuccess")
                    || readBoolean(json, "valid")
                    || readBoolean(json, "isValid")
                    || readBoolean(json, "accepted")
                    || readBoolean(json, "isAccepted")
                    || readBoolean(json, "checkedIn")
                    || readBoolean(json, "isCheckedIn")) {
                result.accepted = true;
                return result;
            }

            // Handles an orderItemCheckIn object at the top level, that is, a response without the
            // usual data wrapper.
            if (json.has("orderItemCheckIn")) {
                JSONObject checkInJson = json.optJSONObject("orderItemCheckIn");
                if (checkInJson != null && checkInJson.optJSONObject("orderItem") != null) {
                    result.accepted = true;
                    return result;
                }
                String checkInError = extractOrderItemCheckInError(checkInJson);
                if (Utils.checkStringNotEmpty(checkInError)) {
                    result.rejected = true;
                    result.message = checkInError;
                    return result;
                }
            }

            // Standard GraphQL shape: data.orderItemCheckIn. A non-null orderItem accepts;
            // non-empty errors reject with that text.
            if (json.has("data")) {
                JSONObject dataJson = json.optJSONObject("data");
                if (dataJson != null && dataJson.has("orderItemCheckIn")) {
                    JSONObject checkInJson = dataJson.optJSONObject("orderItemCheckIn");
                    if (checkInJson != null && checkInJson.optJSONObject("orderItem") != null) {
                        result.accepted = true;
                        return result;
                    }
                    String checkInError = extractOrderItemCheckInError(checkInJson);
                    if (Utils.checkStringNotEmpty(checkInError)) {
                        result.rejected = true;
                        result.message = checkInError;
                        return result;
                    }
                }
            }

            // A top-level GraphQL error sets the message but rejects only when its text contains a
            // reject keyword; otherwise the result stays unclassified.
            if (json.has("errors")) {
                String graphQlError = extractFirstError(json.optJSONArray("errors"));
                if (Utils.checkStringNotEmpty(graphQlError)) {
                    result.message = graphQlError;
                    if (containsRejectKeyword(graphQlError.toLowerCase(Locale.US))) {
                        result.rejected = true;
                    }
                }
            }

            // A reject keyword anywhere in the JSON text rejects, for example a field value
            // containing "expired".
            if (!result.rejected && containsRejectKeyword(trimmed.toLowerCase(Locale.US))) {
                result.rejected = true;
            }
            // lower is the whole JSON text. The checkInState pattern in containsAcceptKeyword
            // matches only when there is no whitespace around the colon.
            if (!result.rejected && !json.has("errors") && containsAcceptKeyword(lower)) {
                result.accepted = true;
                result.message = "Universe check-in success";
            }
        } catch (JSONException ignored) {
        }

        return result;
    }

    /**
     * Tries message, error, reason, then responseStatus.message. optString returns "" for a
     * missing key, which lets each step fall through to the next.
     */
    private String readMessage(JSONObject json) {
        String message = json.optString("message");
        if (!Utils.checkStringNotEmpty(message)) {
            message = json.optString("error");
        }
        if (!Utils.checkStringNotEmpty(message)) {
            message = json.optString("reason");
        }
        if (!Utils.checkStringNotEmpty(message) && json.has("responseStatus")) {
            JSONObject responseStatus = json.optJSONObject("responseStatus");
            if (responseStatus != null) {
                message = responseStatus.optString("message");
            }
        }
        return message;
    }

    /**
     * Returns the errors value as text when present, otherwise the first element of an errors
     * array, otherwise null. Callers treat any non-empty result as a rejection.
     */
    private String extractOrderItemCheckInError(JSONObject checkInJson) {
        if (checkInJson == null) {
            return null;
        }

        String directError = checkInJson.optString("errors");
        if (Utils.checkStringNotEmpty(directError)) {
            return directError;
        }

        JSONArray errors = checkInJson.optJSONArray("errors");
        if (errors != null && errors.length() > 0) {
            Object value = errors.opt(0);
            return value == null ? null : String.valueOf(value);
        }
        return null;
    }

    /**
     * Reads only the first error, preferring message over error. It returns null when the array is
     * empty or its first element is not an object.
     */
    private String extractFirstError(JSONArray errors) {
        if (errors == null || errors.length() == 0) {
            return null;
        }
        JSONObject error = errors.optJSONObject(0);
        if (error == null) {
            return null;
        }
        String errorMessage = error.optString("message");
        if (!Utils.checkStringNotEmpty(errorMessage)) {
            errorMessage = error.optString("error");
        }
        return errorMessage;
    }

    /**
     * Truthy values are Boolean true, the strings "true", "ok" (case-insensitive) or "1", and
     * numbers whose int value is 1. Example: 1.9 truncates to 1 and counts as true, while "yes"
     * and 2 do not.
     */
    private boolean readBoolean(JSONObject json, String key) {
        if (!json.has(key)) {
            return false;
        }
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            String stringValue = (String) value;
            return "true".equalsIgnoreCase(stringValue)
                    || "1".equals(stringValue)
                    || "ok".equalsIgnoreCase(stringValue);
        }
        return value instanceof Number && ((Number) value).intValue() == 1;
    }

    /**
     * Expects lower-case input; every caller lower-cases the text first.
     */
    private boolean containsRejectKeyword(String value) {
        return value.contains("already checked")
                || value.contains("already used")
                || value.contains("expired")
                || value.contains("cancelled")
                || value.contains("canceled")
                || value.contains("denied")
                || value.contains("rejected")
                || value.contains("invalid");
    }

    private boolean containsAcceptKeyword(String value) {
        return value.contains("checked in")
                || value.contains("checkinstate\":\"checkedin")
                || value.contains("accepted")
                || value.contains("entry granted");
    }

    /**
     * Returns null for empty input, for text the Base64 decoder rejects, and for a result that is
     * blank after trimming. extractPayload then keeps the undecoded text.
     */
    private String decodeBase64(String encoded) {
        if (!Utils.checkStringNotEmpty(encoded)) {
            return null;
        }
        try {
            byte[] decoded = Base64.decode(encoded, Base64.DEFAULT);
            String decodedString = new String(decoded, "UTF-8").trim();
            return Utils.checkStringNotEmpty(decodedString) ? decodedString : null;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Example: "<AuthCodeResult>abc</AuthCodeResult>" returns "abc" on the first path. The end >
     * start check makes a stray closing tag before the opening tag fall through to the
     * prefixed-tag search.
     */
    private String extractXmlTagValue(String xml, String tag) {
        String startTag = "<" + tag + ">";
        String endTag = "</" + tag + ">";
        int start = xml.indexOf(startTag);
        int end = xml.indexOf(endTag);
        if (start != -1 && end != -1 && end > start) {
            return xml.substring(start + startTag.length(), end);
        }

        // tag may carry a namespace prefix, e.g. <ns:AuthCodeResult>
        int tagNameIndex = xml.indexOf(tag + ">");
        if (tagNameIndex == -1) {
            return null;
        }
        // For "<ns:AuthCodeResult>x</ns:AuthCodeResult>", the first match of "AuthCodeResult>" is
        // inside the opening tag. Backing up to '<' and forward to '>' brackets that tag, and the
        // value runs to the next "</", giving "x". Nested elements therefore yield only the text
        // before the first closing tag.
        int openStart = xml.lastIndexOf("<", tagNameIndex);
        if (openStart == -1) {
            return null;
        }
        int openEnd = xml.indexOf(">", openStart);
        if (openEnd == -1) {
            return null;
        }
        int closeStart = xml.indexOf("</", openEnd + 1);
        if (closeStart == -1 || closeStart <= openEnd) {
            return null;
        }
        return xml.substring(openEnd + 1, closeStart);
    }

    /**
     * Normalises the configured URL to a single GraphQL endpoint. Example: a URL ending in "/api/"
     * becomes ".../api/graphql", while one already ending in "/GraphQL" is kept, because the check
     * ignores case. The result is empty for blank URLs and for schemes other than http and https.
     */
    private List<String> buildEndpointCandidates(String configuredUrl) {
        LinkedHashSet<String> candidates = new LinkedHashSet<>();
        String normalizedUrl = trimTrailingSlash(configuredUrl);
        if (!Utils.checkStringNotEmpty(normalizedUrl)) {
            return new ArrayList<>(candidates);
        }

        String lower = normalizedUrl.toLowerCase(Locale.US);
        String graphqlUrl;
        if (lower.endsWith(GRAPHQL_ENDPOINT)) {
            graphqlUrl = normalizedUrl;
        } else {
            graphqlUrl = appendPath(normalizedUrl, GRAPHQL_ENDPOINT);
        }

        addCandidate(candidates, graphqlUrl);
        return new ArrayList<>(candidates);
    }

    /**
     * The order item id comes from groupingId. The clientMutationId carries the current time in
     * milliseconds, so each call sends a different id.
     */
    private JSONObject createGraphqlPayload(String ticket) {
        JSONObject payload = new JSONObject();
        try {
            JSONObject variables = new JSONObject();
            JSONObject input = new JSONObject();
            input.put("id", ticket);
            input.put("clientMutationId", "acmevalet-" + System.currentTimeMillis());
            variables.put("input", input);

            payload.put("query", ORDER_ITEM_CHECK_IN_MUTATION);
            payload.put("variables", variables);
        } catch (JSONException ignored) {
        }
        return payload;
    }

    private JSONObject createOrderItemStatePayload(String groupingId) {
        JSONObject payload = new JSONObject();
        try {
            JSONObject variables = new JSONObject();
            variables.put("id", groupingId);
            payload.put("query", ORDER_ITEM_STATE_QUERY);
            payload.put("variables", variables);
        } catch (JSONException ignored) {
        }
        return payload;
    }

    /**
     * The Authorization header is added only when the session has a non-empty token. Without one,
     * the request is sent unauthenticated.
     */
    private Request createGraphqlRequest(String url, String payload, UniverseSession session) {
        RequestBody requestBody = RequestBody.create(payload, JSON);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .addHeader(HEADER_CONTENT_TYPE, CONTENT_TYPE_JSON)
                .post(requestBody);
        if (Utils.checkStringNotEmpty(session.getAuthToken())) {
            builder.addHeader(HEADER_AUTHORIZATION, "Bearer " + session.getAuthToken());
        }
        return builder.build();
    }

    /**
     * GraphQL errors take priority over data. Example: errors [{"message":"Order item not found"}]
     * sets notFound, which attemptEntry reports as a valid=true rejection. Any other error text is
     * treated as a lookup failure.
     */
    private UniverseStateResult parseOrderItemState(String body) {
        UniverseStateResult result = new UniverseStateResult();
        if (!Utils.checkStringNotEmpty(body)) {
            return result;
        }

        try {
            JSONObject json = new JSONObject(body);
            String graphQlError = extractFirstError(json.optJSONArray("errors"));
            if (Utils.checkStringNotEmpty(graphQlError)) {
                result.message = graphQlError;
                if (graphQlError.toLowerCase(Locale.US).contains("not found")) {
                    result.notFound = true;
                }
                return result;
            }

            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return result;
            }
            JSONObject orderItem = data.optJSONObject("orderItem");
            if (orderItem == null) {
                return result;
            }

            result.checkInState = orderItem.optString("checkInState");
            result.checkedIn = isCheckedInState(result.checkInState);
        } catch (Exception ex) {
            // An unparsable body becomes a lookup error carrying the exception's message, which
            // sends attemptEntry to the next endpoint or to the offline fallback.
            result.message = ex.getMessage();
        }
        return result;
    }

    /**
     * Case-insensitive substring match, so "checked_in" and "MANUALLY_CHECKED_IN" both count as
     * checked in.
     */
    private boolean isCheckedInState(String checkInState) {
        if (!Utils.checkStringNotEmpty(checkInState)) {
            return false;
        }
        String normalized = checkInState.toUpperCase(Locale.US);
        return normalized.contains("CHECKED_IN") || "MANUALLY_CHECKED_IN".equals(normalized);
    }

    /**
     * A reservation only counts when it has a non-empty res_id. Null here disables both the
     * grouping-id lookup and offline acceptance.
     */
    private Reservations getReservationForOfflineCheck(String reservationId) {
        Reservations reservation = DBManager.getInstance().getReservationForId(reservationId);
        return reservation != null && Utils.checkStringNotEmpty(reservation.getRes_id()) ? reservation : null;
    }

    private String resolveOrderItemId(String ticketNumber, Reservations reservation) {
        if (reservation != null && Utils.checkStringNotEmpty(reservation.getGroupingId())) {
            return reservation.getGroupingId().trim();
        }
        return ticketNumber;
    }

    /**
     * Returns true when it has already notified the caller, either as "Already used" from the
     * local ticket table or as an offline acceptance through insertAndNotify. On false the caller
     * sends its own error. The local used check comes first, so a pass recorded earlier is never
     * accepted twice offline.
     */
    private boolean tryOfflineFallback(String ticket,
                                       UniverseSession session,
                                       Reservations reservation,
                                       String reason) {
        if (isAlreadyUsed(ticket)) {
            logDiag("offline fallback rejected: already used locally, reservationId=" + ticket + ", reason=" + reason);
            sendError(ticket, "Already used", true);
            return true;
        }
        if (reservation != null) {
            logDiag("offline fallback accepted: reservationId=" + ticket
                    + ", groupingId=" + reservation.getGroupingId()
                    + ", reason=" + reason);
            insertAndNotify(ticket, session);
            return true;
        }
        logDiag("offline fallback not available: reservationId=" + ticket
                + ", reason=" + reason
                + ", reservationFound=" + false);
        return false;
    }

    /**
     * Only absolute http or https URLs are kept, and the LinkedHashSet drops duplicates while
     * keeping the order in which they were added.
     */
    private void addCandidate(LinkedHashSet<String> candidates, String url) {
        if (Utils.checkStringNotEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
            candidates.add(url);
        }
    }

    private String replaceSuffix(String url, String suffix, String replacement) {
        if (url.toLowerCase(Locale.US).endsWith(suffix.toLowerCase(Locale.US))) {
            return url.substring(0, url.length() - suffix.length()) + replacement;
        }
        return url;
    }

    private String replacePathSegment(String url, String segment, String replacement) {
        String lowerUrl = url.toLowerCase(Locale.US);
        String lowerSegment = segment.toLowerCase(Locale.US);
        int index = lowerUrl.indexOf(lowerSegment);
        if (index == -1) {
            return url;
        }
        return url.substring(0, index) + replacement + url.substring(index + segment.length());
    }

    /**
     * Trims whitespace first, then strips every trailing slash, so " a// " becomes "a".
     */
    private String trimTrailingSlash(String url) {
        if (!Utils.checkStringNotEmpty(url)) {
            return url;
        }
        String trimmed = url.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }

    /**
     * Leaves the URL unchanged when it already ends with the suffix, compared case-insensitively;
     * otherwise it strips trailing slashes before appending.
     */
    private String appendPath(String url, String suffix) {
        if (!Utils.checkStringNotEmpty(url)) {
            return url;
        }
        if (url.toLowerCase(Locale.US).endsWith(suffix.toLowerCase(Locale.US))) {
            return url;
        }
        return trimTrailingSlash(url) + suffix;
    }

    /**
     * Returns 0 for empty or non-integer text, so 0 also means "not configured" to addSession.
     * Example: " 12 " returns 12, while "12a" returns 0.
     */
    private int parseIntQuietly(String value) {
        if (!Utils.checkStringNotEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Every failure is written to the activity log and the exception table before the callback
     * runs. An empty message is replaced by a generic one so the caller never receives blank text.
     */
    private void sendError(String ticket, String message, boolean valid) {
        String finalMessage = Utils.checkStringNotEmpty(message) ? message : "Universe validation failed";
        logDiag("entry failure: reservationId=" + ticket + ", valid=" + valid + ", message=" + finalMessage);
        Utils.addExceptionToLocalTable(finalMessage, TAG, finalMessage, true);
        if (callBack != null) {
            callBack.onUniverseFailure(new UniverseError(ticket, finalMessage, valid));
        } else {
            Utils.addExceptionToLocalTable(
                    "Callback not initialized properly",
                    TAG,
                    "Callback not initialized properly",
                    true
            );
        }
    }

    /**
     * Looks up the reservationId in the local ticket table, which insertAndNotify fills and
     * deleteSyncedTickets prunes.
     */
    private boolean isAlreadyUsed(String ticket) {
        return new TableExtTicketProvider().isTicketFound(ticket);
    }

    /**
     * The attempt number is shown 1-based against the total number of candidates; the body is
     * capped separately before the whole line is capped.
     */
    private void logPresenceRequest(UniverseSession session,
                                    String url,
                                    String payload,
                                    String groupingId,
                                    String reservationId,
                                    int index,
                                    int total,
                                    String phase) {
        logDiag(trimDiag("universe real-time request: phase=" + phase
                + ", sourceId=" + session.getSourceId()
                + ", attempt=" + (index + 1) + "/" + total
                + ", reservationId=" + reservationId
                + ", groupingIdPreview=" + previewCode(groupingId)
                + ", url=" + sanitizeUrl(url)
                + ", body=" + sanitizePayload(payload)));
    }

    private void logPresenceResponse(UniverseSession session,
                                     String url,
                                     String groupingId,
                                     String reservationId,
                                     int httpCode,
                                     String message,
                                     boolean success,
                                     String body,
                                     int index,
                                     int total,
                                     String phase) {
        logDiag(trimDiag("universe real-time response: phase=" + phase
                + ", sourceId=" + session.getSourceId()
                + ", attempt=" + (index + 1) + "/" + total
                + ", reservationId=" + reservationId
                + ", groupingIdPreview=" + previewCode(groupingId)
                + ", url=" + sanitizeUrl(url)
                + ", httpCode=" + httpCode
                + ", httpMessage=" + message
                + ", successful=" + success
                + ", body=" + sanitizePayload(body)));
    }

    private void logPresenceFailure(UniverseSession session,
                                    String url,
                                    String groupingId,
                                    String reservationId,
                                    Exception error,
                                    int index,
                                    int total,
                                    String phase) {
        logDiag(trimDiag("universe real-time failure: phase=" + phase
                        + ", sourceId=" + session.getSourceId()
                        + ", attempt=" + (index + 1) + "/" + total
                        + ", reservationId=" + reservationId
                        + ", groupingIdPreview=" + previewCode(groupingId)
                        + ", url=" + sanitizeUrl(url)
                        + ", error=" + (error != null ? error.getMessage() : "unknown")));
    }

    /**
     * Shows a code in full with its length when it has at most 16 characters; otherwise shows the
     * first and last 8. Example: a 20-character "ABCDEFGHIJKLMNOPQRST" becomes
     * "ABCDEFGH...MNOPQRST(len=20)".
     */
    private String previewCode(String value) {
        if (!Utils.checkStringNotEmpty(value)) {
            return "";
        }
        if (value.length() <= 16) {
            return value + "(len=" + value.length() + ")";
        }
        return value.substring(0, 8) + "..." + value.substring(value.length() - 8)
                + "(len=" + value.length() + ")";
    }

    private String sanitizeUrl(String url) {
        return url == null ? "" : url;
    }

    private String sanitizePayload(String payload) {
        if (payload == null) {
            return "";
        }
        return trimDiag(payload);
    }

    /**
     * Caps diagnostic text at 3500 characters and marks the cut. Example: a 4000-character body
     * keeps its first 3500 characters plus "...(truncated)".
     */
    private String trimDiag(String value) {
        if (value == null) {
            return "";
        }
        int maxLength = 3500;
        return value.length() <= maxLength ? value : value.substring(0, maxLength) + "...(truncated)";
    }

    private void logDiag(String message) {
        Utils.addActivityLog(message, UNIVERSE_DIAG);
    }

    /**
     * Both flags false means the response was inconclusive. evaluatePayload never sets both,
     * because every acceptance either returns early or requires rejected to be false.
     */
    private static class UniverseEntryResult {
        boolean accepted;
        boolean rejected;
        String message;
    }

    /**
     * Defaults describe a lookup that found nothing wrong. notFound is set only together with a
     * non-empty message taken from a GraphQL error.
     */
    private static class UniverseStateResult {
        boolean checkedIn;
        boolean notFound;
        String checkInState = "";
        String message = "";
    }
}
