/*
 * Keeps a registry of Ticketmaster sessions and offline secrets per source, which initDevice
 * rebuilds on a background thread while the two tmPassEntry overloads read it, both under the
 * instance's own lock. Every HTTP exchange goes through post, which turns any transport, status or
 * parse failure into null. isSuccess and message then turn the BaseResponse result into a yes or
 * no and an error text. A scan ends in one call to either insertAndNotify or sendError. Until
 * initDevice has registered a source, a scan for it is answered as not configured.
 */
package com.valvator.androidmpos.tktprovider.ticketmaster;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.database.manager.TableTicketMaster;
import com.valvator.androidmpos.dialogs.ProgressDialogs;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.network.NetworkUtils;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.BaseResponse;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.TmSession;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.device.DeviceInfo;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.device.DeviceInitResponse;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.entry.EntryRequest;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.entry.EntryResponse;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.offline.OfflineSecretResponse;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.offline.OfflineUploadData;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.offline.OfflineUploadResponse;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.offline.SecretInfo;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Validates Ticketmaster passes for the event screen. initDevice registers this device with each
 * configured Ticketmaster source (the TMOnline external sources: url, venue, api key), fetches
 * the per-event offline secrets and uploads the passes admitted offline. tmPassEntry sends a scan
 * to the source online, or, with no network, checks the barcode's signature against the offline
 * secrets. Every admitted pass is stored in the TicketMaster table before the callback hears of
 * it. Calls run on a worker thread, so the callback hears of passes off the main thread (and of
 * the device configuration on it).
 */
public class TmController {

    /**
     * Used as the tag on every entry this class writes to the local exception table.
     */
    private static final String TAG = TmController.class.getSimpleName();
    /**
     * Each path is appended by post to the source's base url once its trailing slashes are cut, so
     * each path needs its own leading slash.
     */
    private static final String DEVICE_INIT = "/device/init";
    private static final String OFFLINE_SECRETS = "/offline/secrets";
    private static final String ENTRY = "/entry";
    private static final String OFFLINE_UPLOAD = "/offline/upload";
    /**
     * Sent on every call with the source's api key, or with an empty value when the key is null.
     */
    private static final String HEADER_API_KEY = "X-Api-Key";
    /**
     * Compared with the reply's result status ignoring case, so "success" and "Success" also
     * count.
     */
    private static final String STATUS_SUCCESS = "SUCCESS";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * The volatile read, together with the second check in getInstance, keeps a thread from seeing
     * a half-built instance.
     */
    private static volatile TmController instance;
    /**
     * Holds only sources whose device init succeeded, keyed by source id; a source that failed
     * init never appears here.
     */
    private final Map<Integer, TmSession> sessionMap = new HashMap<>();
    /**
     * A source has an entry only when its secrets call succeeded; without one, offlineEntry
     * refuses every pass for that source.
     */
    private final Map<Integer, List<SecretInfo>> sourceSecrets = new HashMap<>();
    /**
     * Each initDevice or tmPassEntry call replaces this, so a result is reported to whichever
     * caller set it last.
     */
    private TmCallBack callBack;
    private boolean isTmEnabled;
    /**
     * Rebuilt by each initDevice with that call's timeout; post uses it, so initDevice has to run
     * before any call goes out.
     */
    private OkHttpClient client;

    private TmController() {
    }

    public static TmController getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (TmController.class) {
                if (instance == null) {
                    instance = new TmController();
                }
            }
        }
        return instance;
    }

    /**
     * True only when the setting is "1" and at least one source is configured.
     */
    public boolean isTmPassValidationEnabled() {
        return isTmEnabled && !sessionMap.isEmpty();
    }

    /**
     * Re-reads the settings and sources, then registers the device for the lot with each source.
     * The progress dialog that the caller shows for it is closed, and callBack hears
     * onDeviceConfigResponse on the main thread, when this is done.
     */
    public void initDevice(int lotId, TmCallBack callBack) {
        // Stored first so that onInitDone reports to this caller on every path, including the
        // early returns below.
        this.callBack = callBack;
        isTmEnabled = "1".equals(DBManager.getInstance().getSettingsValue(Constants.TM_PASS_VALIDATION_ENABLED));
        int timeOut = Utils.tryParseInt(DBManager.getInstance().getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION));
        // A timeout that parses to 0 falls back to 10 seconds; a setting of "30" gives 30 seconds
        // for each whole call.
        client = new OkHttpClient.Builder().callTimeout(timeOut == 0 ? 10 : timeOut, TimeUnit.SECONDS).build();
        // Cleared before either early return, so a disabled or unconfigured device ends up with no
        // sessions and no secrets.
        synchronized (this) {
            sessionMap.clear();
            sourceSecrets.clear();
        }
        if (!isTmEnabled) {
            onInitDone();
            return;
        }
        // Only tickets already synced are dropped; unsynced ones stay for uploadOfflineTickets
        // below.
        new TableTicketMaster().deleteSyncedTickets();
        Map<Integer, TmSession> sources = new TableExternalSource().getTmSourceByType();
        if (sources.isEmpty()) {
            Utils.addExceptionToLocalTable("Ticketmaster not configured for the device", TAG, "Ticketmaster no external source found", true);
            onInitDone();
            return;
        }
        String mac = NetworkUtils.getMacAddress();
        // The MAC address identifies the device when it is non-empty; otherwise the device name is
        // used.
        String deviceName = Utils.checkStringNotEmpty(mac) ? mac : Utils.getDeviceName();
        // The calls block on execute, so they run on a new thread and not on the Android main
        // thread.
        new Thread(() -> {
            // Sources are handled one after another; a failed init skips only that source and the
            // loop goes on.
            for (TmSession session : sources.values()) {
                session.setLotId(lotId);
                session.setMac(deviceName);
                // A session is published only once init has filled in its device, gate and event,
                // so a scan never sees a half-set session.
                if (initSession(session)) {
                    synchronized (this) {
                        sessionMap.put(session.getSourceId(), session);
                    }
                    uploadOfflineTickets(session);
                }
            }
            // Reached after every source has been tried, whether or not any succeeded.
            onInitDone();
        }).start();
    }

    private void onInitDone() {
        // Posted to the main looper, so the dialog and callback are handled on the UI thread
        // whichever thread ends the init.
        new Handler(Looper.getMainLooper()).post(() -> {
            ProgressDialogs.getInstance().dissmiss();
            if (callBack != null) {
                callBack.onDeviceConfigResponse();
            }
        });
    }

    /**
     * Device init, then the offline secrets. A source whose init fails is left out.
     */
    private boolean initSession(TmSession session) {
        JsonObject body = new JsonObject();
        body.addProperty("mac", session.getMac());
        body.addProperty("venueId", session.getVenueId());
        body.addProperty("lotId", session.getLotId());
        // A null reply covers transport failures, non-2xx replies and unparsable bodies.
        DeviceInitResponse init = post(session, DEVICE_INIT, body.toString(), DeviceInitResponse.class);
        if (!isSuccess(init) || init.getData() == null) {
            Utils.addExceptionToLocalTable("Ticketmaster device init failed for source " + session.getSourceId(), TAG, message(init), true);
            return false;
        }
        DeviceInfo info = init.getData();
        // These values go into every entry request and every stored ticket for this source.
        session.setDeviceId(info.getDeviceId());
        session.setGateId(info.getGateId());
        session.setGateName(info.getGateName());
        session.setEventId(info.getEventId());

        JsonObject secretBody = new JsonObject();
        secretBody.addProperty("venueId", session.getVenueId());
        secretBody.addProperty("deviceId", session.getDeviceId());
        // The secrets request uses the device id just assigned, so it has to follow a successful
        // init.
        OfflineSecretResponse secretResponse = post(session, OFFLINE_SECRETS, secretBody.toString(), OfflineSecretResponse.class);
        // A failed secrets call does not fail the session; the source still works online but has
        // no offline secrets.
        if (isSuccess(secretResponse) && secretResponse.getData() != null) {
            synchronized (this) {
                // Copied into a new list, so later changes to the reply's list do not reach the
                // stored secrets.
                sourceSecrets.put(session.getSourceId(), new ArrayList<>(secretResponse.getData()));
            }
        }
        return true;
    }

    /**
     * Sends the passes admitted offline for this session's source; on success they are marked uploaded.
     */
    private void uploadOfflineTickets(TmSession session) {
        List<OfflineUploadData> tickets = new TableTicketMaster().getTmUnSyncedTickets(session.getSourceId());
        // Without tickets or without network nothing is sent, and the tickets stay unsynced until
        // a later init.
        if (tickets.isEmpty() || !Utils.isNetworkAvailable()) {
            return;
        }
        // All pending tickets go in one request as a JSON array.
        OfflineUploadResponse response = post(session, OFFLINE_UPLOAD, MposApp.getGson().toJson(tickets), OfflineUploadResponse.class);
        if (isSuccess(response)) {
            StringBuilder list = new StringBuilder();
            for (OfflineUploadData ticket : tickets) {
                // Joins the tokens with commas and no leading comma: tokens A, B and C give
                // "A,B,C".
                list.append(list.length() == 0 ? "" : ",").append(ticket.getToken());
            }
            // Status 1 marks the tickets as uploaded, the same value online admits get. If the
            // upload fails they keep 0 and are sent again at the next init.
            new TableTicketMaster().updateTmUploadStatus(list.toString(), 1);
        }
    }

    public void tmPassEntry(String barcode, String ticket, TmCallBack callBack) {
        this.callBack = callBack;
        TmSession first;
        synchronized (this) {
            // Takes whichever session the HashMap iterates first; with a single source that is the
            // only one.
            first = sessionMap.isEmpty() ? null : sessionMap.values().iterator().next();
        }
        if (first != null) {
            tmPassEntry(barcode, ticket, callBack, first.getSourceId());
        } else {
            sendError(ticket, "Ticketmaster session not configured", false);
        }
    }

    /**
     * A pass already admitted on this device is refused without a call. With no network the
     * barcode is checked offline.
     */
    public void tmPassEntry(String barcode, String ticket, TmCallBack callBack, int sourceId) {
        this.callBack = callBack;
        TmSession session;
        synchronized (this) {
            // Read under the lock because the init thread may still be filling the map.
            session = sessionMap.get(sourceId);
        }
        if (session == null) {
            sendError(ticket, "Ticketmaster session not configured", false);
            return;
        }
        // This local check runs before any network test, so a barcode admitted earlier on this
        // device is refused both online and offline.
        if (new TableTicketMaster().isTicketFound(barcode)) {
            sendError(ticket, "Already used", true);
            return;
        }
        if (!Utils.isNetworkAvailable()) {
            // The offline path runs on the calling thread, so its callback comes on that thread.
            offlineEntry(barcode, ticket, session);
            return;
        }
        new Thread(() -> {
            EntryRequest request = new EntryRequest();
            request.setToken(barcode);
            request.setChannelId(String.valueOf(Utils.getMachineID()));
            request.setDeviceOs("Android");
            request.setVenueId(session.getVenueId());
            // Scan time in epoch form, from the same clock that insertAndNotify stamps tickets
            // with.
            request.setScanTime(Utils.getServerTimeInEpoch());
            request.setDeviceId(session.getDeviceId());
            request.setGateId(String.valueOf(session.getGateId()));
            request.setGateName(session.getGateName());
            EntryResponse response = post(session, ENTRY, MposApp.getGson().toJson(request), EntryResponse.class);
            // No reply or no result gives the generic failure, with isTmPass false.
            if (response == null || response.getResult() == null) {
                sendError(ticket, "Ticketmaster API failed", false);
            } else if (isSuccess(response)) {
                // Stored with upload status 1 because the server has already recorded this entry,
                // and with the event id given at init.
                insertAndNotify(barcode, ticket, session, session.getEventId(), 1);
            } else {
                // A refusal carries the server's message and the reply's own pass flag.
                sendError(ticket, message(response), response.isTmPass());
            }
        }).start();
    }

    /**
     * A barcode signed with the secret of one of the source's events is admitted and kept for
     * upload; with no secrets at all the pass can't be judged.
     */
    private void offlineEntry(String barcode, String ticket, TmSession session) {
        List<SecretInfo> known;
        // The secrets are copied under the lock and checked outside it, so a concurrent init that
        // clears the map cannot change the list mid-loop.
        synchronized (this) {
            known = new ArrayList<>();
            List<SecretInfo> own = sourceSecrets.get(session.getSourceId());
            if (own != null) {
                known.addAll(own);
            }
        }
        // An empty list means init got no secrets for this source, so the pass cannot be judged
        // offline.
        if (known.isEmpty()) {
            sendError(ticket, "Internet connection not available", false);
            return;
        }
        // The first secret that validates the barcode wins, and its event code is stored with the
        // ticket.
        for (SecretInfo secret : known) {
            if (secret.getHmacKey() != null && OfflineValidator.isValidTmTicket(barcode, secret.getHmacKey())) {
                // Status 0 leaves the ticket for uploadOfflineTickets at the next init with
                // network.
                insertAndNotify(barcode, ticket, session, secret.getEventCode(), 0);
                return;
            }
        }
        sendError(ticket, "Invalid Ticketmaster pass", false);
    }

    private void insertAndNotify(String barcode, String ticket, TmSession session, String eventCode, int tmUploadStatus) {
        TmTicketDetails details = new TmTicketDetails();
        details.setTicket(barcode);
        details.setScannedTime(Utils.getServerTimeInEpoch());
        // The transaction id is the machine's sequence number as text.
        details.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        details.setTmValidation(resolveValidation(ticket, session));
        details.setTmUploadStatus(tmUploadStatus);
        details.setDeviceId(session.getDeviceId());
        details.setGateId(session.getGateId());
        details.setSourceId(session.getSourceId());
        details.setEventCode(eventCode);
        DBManager.getInstance().insertTmTicket(details);
        if (callBack != null) {
            callBack.onTmEntrySuccess(details);
        } else {
            // With no callback the ticket stays stored and only a local error is logged.
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    /**
     * The reservation's validation, then the source's, then the device default; 0 means unset.
     */
    private int resolveValidation(String ticket, TmSession session) {
        // Example: a reservation with validation 5 gives 5. Reservation 0 with session 3 gives 3.
        // Both 0 gives the device default, as does no reservation and session 0.
        Reservations reservation = DBManager.getInstance().getReservationForId(ticket);
        if (reservation != null && reservation.getValidationId() != 0) {
            return reservation.getValidationId();
        }
        return session.getValidationId() != 0 ? session.getValidationId() : Utils.getDefaultValidation();
    }

    /**
     * isTmPass: the barcode is a Ticketmaster pass that was refused, so no other provider is
     * asked.
     */
    private void sendError(String ticket, String message, boolean isTmPass) {
        // Every failure is logged locally before the caller hears of it, including "Already used".
        Utils.addExceptionToLocalTable(message, TAG, "Ticketmaster failure response:- " + message, true);
        if (callBack != null) {
            callBack.onTmFailure(new TmError(ticket, message, isTmPass));
        } else {
            Utils.addExceptionToLocalTable("Callback not initialized properly", TAG, "Callback not initialized properly", true);
        }
    }

    /**
     * Posts on the calling thread. A transport failure, a non-2xx reply or a body that isn't JSON
     * gives null.
     */
    private <T> T post(TmSession session, String path, String json, Class<T> type) {
        // A base of "x/api/" plus "/entry" gives "x/api/entry", not "x/api//entry". A null url
        // leaves only the path, which OkHttp rejects when the request is built; that error is
        // caught below.
        String url = session.getUrl() == null ? "" : session.getUrl().replaceAll("/+$", "");
        try {
            Request request = new Request.Builder()
                    .url(url + path)
                    .addHeader(HEADER_API_KEY, session.getApiKey() == null ? "" : session.getApiKey())
                    .post(RequestBody.create(json, JSON))
                    .build();
            // Try-with-resources closes the response on every exit, which releases its connection.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return null;
                }
                // Malformed JSON throws from Gson as a runtime exception, caught below, so the
                // method returns null instead of throwing.
                return MposApp.getGson().fromJson(response.body().string(), type);
            }
        } catch (IOException | RuntimeException e) {
            // Catches IOException from execute or from reading the body, and runtime errors from
            // building the url or parsing.
            Utils.addExceptionToLocalTable(e.getMessage(), TAG, "Ticketmaster call " + path + " failed", true);
            return null;
        }
    }

    private boolean isSuccess(BaseResponse<?> response) {
        // Null-safe at each level, so a missing reply or result counts as failure and never
        // throws.
        return response != null && response.getResult() != null
                && STATUS_SUCCESS.equalsIgnoreCase(response.getResult().getStatus());
    }

    private String message(BaseResponse<?> response) {
        if (response == null || response.getResult() == null) {
            return "Ticketmaster API failed";
        }
        // Prefers the server's message and falls back to the status text when the message is
        // empty.
        return Utils.checkStringNotEmpty(response.getResult().getMessage())
                ? response.getResult().getMessage() : response.getResult().getStatus();
    }
}
