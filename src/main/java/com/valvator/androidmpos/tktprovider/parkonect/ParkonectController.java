/*
 * Talks to the reservation service for one configured source, which is read again from the
 * external source table on every call. lookUpParkonectPass and createReservation each queue one
 * Volley request whose tag packs the call kind and its arguments joined by "::::"; onResponse and
 * onErrorResponse split that tag to route the reply, so the arguments come back without any
 * per-request state. Outcomes go to the single callback, if one is set, and a successful check-in
 * also stores the pass as a ticket and keeps it in parkonectPass until reset or the next check-in.
 */
package com.valvator.androidmpos.tktprovider.parkonect;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExtTicketProvider;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.UrlEncodedRequest;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.network.XmlRequest;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.parkonect.lookup.LookUpFailure;
import com.valvator.androidmpos.tktprovider.parkonect.lookup.LookUpResponse;
import com.valvator.androidmpos.tktprovider.parkonect.lookup.Reservation;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parkonect, the reservation provider of the lot, configured by its PK external source (url, api
 * key in auth_token, facility id, validation in extra1). A scanned pass is looked up (JSON); a
 * finished transaction is checked in (XML), which admits the scanned pass or, for a sale, issues
 * the pass that the receipt prints. Volley delivers the answers on the main thread.
 */
public class ParkonectController implements SuccessListener<Object>, VolleyErrorListener {

    private static final String TAG = ParkonectController.class.getSimpleName();
    private static final String LOOKUP = "lookup";
    private static final String CHECK_IN = "checkin";
    private static final String STATUS_ACTIVE = "Active";
    private static final String STATUS_CHECKED_IN = "CheckedIn";
    private static final String HEADER_API_KEY = "X-Api-Key";

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ParkonectController instance;
    /**
     * One listener at a time: setCallBack replaces it, and with none set, outcomes are only
     * logged.
     */
    private ParkonectCallback callBack;
    private String parkonectPass;
    private String transactionType;

    private ParkonectController() {
    }

    public static ParkonectController getInstance() {
        if (instance == null) {
            synchronized (ParkonectController.class) {
                if (instance == null) {
                    instance = new ParkonectController();
                }
            }
        }
        return instance;
    }

    public void setCallBack(ParkonectCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Forgets the pass and the transaction type of the last check-in, before the next sale.
     */
    public void reset() {
        parkonectPass = null;
        transactionType = null;
    }

    /**
     * On while a PK source with an address is configured.
     */
    public boolean isParkonectEnabled() {
        return getSource() != null;
    }

    public String getParkonectPass() {
        return parkonectPass;
    }

    public String getTransactionType() {
        return transactionType;
    }

    private ExternalSource getSource() {
        // Takes the first source of the type that has a non-empty url; sources without one are
        // skipped, and null means no usable source.
        List<ExternalSource> sources = new TableExternalSource().getExternalSourceByType(ExternalSourceType.PK.name());
        for (ExternalSource source : sources) {
            if (Utils.checkStringNotEmpty(source.getUrl())) {
                return source;
            }
        }
        return null;
    }

    private String url(ExternalSource source, String path) {
        // Trailing slashes are stripped before the path is added, so a url ending in "api//" gives
        // "api/lookup".
        return source.getUrl().replaceAll("/+$", "") + "/" + path;
    }

    private Map<String, String> headers(ExternalSource source) {
        Map<String, String> headers = new HashMap<>();
        // A missing token is sent as an empty header value rather than left out.
        headers.put(HEADER_API_KEY, source.getAuthToken() == null ? "" : source.getAuthToken());
        return headers;
    }

    /**
     * An Active reservation with this barcode passes. One in any other state is a Parkonect pass
     * that may not enter (a valid failure); none at all, or no answer, lets the app's own
     * reservations decide.
     */
    public void lookUpParkonectPass(String barcode, String reservationId, String txnType) {
        ExternalSource source = getSource();
        // Not configured or offline counts as no answer (false), so the app's own reservations
        // decide and no request is made.
        if (source == null || !Utils.isNetworkAvailable()) {
            notifyLookUpFailure(new LookUpFailure(false, barcode, txnType, "Parkonect not reachable"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("FacilityID", source.getFacilityId());
        body.addProperty("Barcode", barcode);
        UrlEncodedRequest<LookUpResponse> request = new UrlEncodedRequest<>(Request.Method.POST, url(source, LOOKUP),
                headers(source), LookUpResponse.class, body.toString(), (SuccessListener) this, this, false);
        // The tag carries barcode, reservationId and txnType for the reply; a null reservationId
        // comes back as the text "null".
        RequestManager.getInstance().addRequestWithTag(request, LOOKUP + "::::" + barcode + "::::" + reservationId + "::::" + txnType);
    }

    /**
     * Checks the transaction in with Parkonect: the barcode of the scanned pass, or none for a
     * sale, which gets a new pass.
     */
    public void createReservation(String from, String barcode) {
        // Set before any request, with the pass cleared, so a failed or pending check-in never
        // leaves the previous pass in place.
        transactionType = from;
        parkonectPass = null;
        ExternalSource source = getSource();
        if (source == null) {
            notifyCheckInFailed(from, "Parkonect not configured", barcode);
            return;
        }
        // Each value taken from outside goes through xml(); the machine id is inserted as it is.
        String body = "<CheckIn><FacilityID>" + xml(source.getFacilityId()) + "</FacilityID><Barcode>" + xml(barcode)
                + "</Barcode><TransactionType>" + xml(from) + "</TransactionType><MachineID>" + Utils.getMachineID()
                + "</MachineID></CheckIn>";
        // A parsed value of 0 falls back to a timeout of 10.
        int timeOut = Utils.tryParseInt(DBManager.getInstance().getSettingsValue(Constants.EXTERNAL_API_TIMEOUT_DURATION));
        XmlRequest<CheckInResult> request = new XmlRequest<>(Request.Method.POST, url(source, CHECK_IN), headers(source),
                new CheckInResponseParser(), body, (SuccessListener) this, this, timeOut == 0 ? 10 : timeOut);
        // A null barcode is tagged as an empty string, so the split still yields three parts:
        // "checkin::::X::::" gives checkin, X and "".
        RequestManager.getInstance().addRequestWithTag(request, CHECK_IN + "::::" + from + "::::" + (barcode == null ? "" : barcode));
    }

    private static String xml(String text) {
        // & is replaced first so the entities made for < and > are not escaped again; with it
        // last, "<" would end as "&amp;lt;".
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    @Override
    public void onResponse(Object tag, Object data) {
        // The limit of -1 keeps trailing empty parts, which a tag with an empty barcode needs to
        // keep its length.
        String[] parts = tag.toString().split("::::", -1);
        // Checking the length as well as the kind means a tag of another shape, such as one whose
        // barcode itself contains "::::", is ignored instead of misread.
        if (LOOKUP.equals(parts[0]) && parts.length == 4) {
            onLookUpResponse(parts[1], parts[2], parts[3], (LookUpResponse) data);
        } else if (CHECK_IN.equals(parts[0]) && parts.length == 3) {
            onCheckInResponse(parts[1], parts[2], (CheckInResult) data);
        }
    }

    @Override
    public void onErrorResponse(Object tag, VolleyError error) {
        // Every error is logged with its tag before routing; the VolleyError itself is not passed
        // on, only a fixed message.
        Utils.addExceptionToLocalTable(error.getMessage(), TAG, "Parkonect call failed: " + tag, true);
        String[] parts = tag.toString().split("::::", -1);
        if (LOOKUP.equals(parts[0]) && parts.length == 4) {
            notifyLookUpFailure(new LookUpFailure(false, parts[1], parts[3], "Parkonect lookup failed"));
        } else if (CHECK_IN.equals(parts[0]) && parts.length == 3) {
            notifyCheckInFailed(parts[1], "Parkonect check-in failed", parts[2]);
        }
    }

    private void onLookUpResponse(String barcode, String reservationId, String txnType, LookUpResponse response) {
        Reservation found = null;
        if (response != null && response.getReservations() != null) {
            for (Reservation reservation : response.getReservations()) {
                // Matches ignore case; there is no break, so with several matches the last one
                // decides.
                if (barcode.equalsIgnoreCase(reservation.getBarcode())) {
                    found = reservation;
                }
            }
        }
        // Only Active passes; any other status found is a real refusal (true), while no match
        // passes the server's message, or "Pass not found", as no answer (false).
        if (found != null && STATUS_ACTIVE.equalsIgnoreCase(found.getStatus())) {
            if (callBack != null) callBack.onLookUpSuccess(barcode, reservationId);
        } else if (found != null) {
            notifyLookUpFailure(new LookUpFailure(true, barcode, txnType, "Pass " + found.getStatus()));
        } else {
            String message = response != null && Utils.checkStringNotEmpty(response.getMessage()) ? response.getMessage() : "Pass not found";
            notifyLookUpFailure(new LookUpFailure(false, barcode, txnType, message));
        }
    }

    /**
     * A checked-in pass is kept for the receipt and stored with the transaction's tickets.
     */
    private void onCheckInResponse(String from, String barcode, CheckInResult result) {
        // Anything short of a CheckedIn status with a non-empty barcode is a failure, carrying the
        // server's message when there is a result.
        if (result == null || result.info == null || !STATUS_CHECKED_IN.equalsIgnoreCase(result.info.status)
                || !Utils.checkStringNotEmpty(result.info.barcode)) {
            notifyCheckInFailed(from, result != null ? result.message : null, barcode);
            return;
        }
        parkonectPass = result.info.barcode;
        ExternalSource source = getSource();
        ExtTicketDetails ticket = new ExtTicketDetails();
        ticket.setTicket(parkonectPass);
        ticket.setScannedTime(Utils.getServerTimeInEpoch());
        // The ticket is tied to the current machine sequence number as its transaction id.
        ticket.setxActionId(Integer.toString(PreferenceManager.getMachineSeqNum()));
        // extra1 of the source gives the validation; if it parses to 0, or no source is found now,
        // the app's default validation is used.
        int validationId = source != null ? Utils.tryParseInt(source.getExtra1()) : 0;
        ticket.setValidationId(validationId != 0 ? validationId : Utils.getDefaultValidation());
        ticket.setSource(ExternalSourceType.PK.name());
        if (source != null) ticket.setSourceId(source.getSourceId());
        // Stored before the callback runs, so the listener can already find the ticket.
        new TableExtTicketProvider().insertTicket(ticket);
        if (callBack != null) callBack.onCheckInComplete(from);
    }

    private void notifyLookUpFailure(LookUpFailure failure) {
        Utils.addExceptionToLocalTable(failure.getErrorMessage(), TAG, "Parkonect lookup failure:- " + failure.getErrorMessage(), true);
        if (callBack != null) callBack.onLookUpFailure(failure);
    }

    private void notifyCheckInFailed(String from, String message, String barcode) {
        // A null message is logged as the text "null"; the callback receives it unchanged.
        Utils.addExceptionToLocalTable(String.valueOf(message), TAG, "Parkonect check-in failure:- " + message, true);
        if (callBack != null) callBack.onCheckInFailed(from, message, barcode);
    }

    /**
     * Told the outcome of a lookup and of a check-in.
     */
    public interface ParkonectCallback {
        void onLookUpSuccess(String barcode, String reservationId);

        void onLookUpFailure(LookUpFailure failure);

        void onCheckInComplete(String from);

        void onCheckInFailed(String from, String message, String barcode);
    }
}
