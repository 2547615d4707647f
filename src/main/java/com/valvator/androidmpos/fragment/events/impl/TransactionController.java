/*
 * Holds the state of one handheld sales session: the logged-in lot, lane and event, the lot, lane
 * and event currently chosen, and settings flags read once from the local database. Every network
 * request built here passes this object as both success and error listener. onResponse routes
 * replies by response class and onErrorResponse routes failures by the tag text before "::::";
 * both post results to the app event bus. Saving a transaction builds a request from local tables,
 * then uses the server's six-element reply to update or delete local rows, or to ask whether the
 * transaction already exists. The constructor runs setDefault, then init, then updateCreditConfig.
 */
package com.valvator.androidmpos.fragment.events.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.R;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.device.DeviceManager;
import com.valvator.androidmpos.event.PermitResponse;
import com.valvator.androidmpos.fragment.events.fragments.DigitalReceiptQRFragment;
import com.valvator.androidmpos.model.request.AdtSalesRequest;
import com.valvator.androidmpos.model.request.DigitalReceipt;
import com.valvator.androidmpos.model.request.GetReservationRequest;
import com.valvator.androidmpos.model.request.GetSelectedValidation;
import com.valvator.androidmpos.model.request.KeyValueObject;
import com.valvator.androidmpos.model.request.LotSpaceRequest;
import com.valvator.androidmpos.model.request.TransactionAlreadyUsed;
import com.valvator.androidmpos.model.request.TransactionRequest;
import com.valvator.androidmpos.model.response.login.Facility;
import com.valvator.androidmpos.model.response.login.LoginResponse;
import com.valvator.androidmpos.model.response.login.Machine;
import com.valvator.androidmpos.model.response.login.ZipUser;
import com.valvator.androidmpos.model.response.reservation.ReservationSearchResponse;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.LotSpaceResponse;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.transaction.DigitalReceiptResponse;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.response.transaction.SaveEventXactionResponse;
import com.valvator.androidmpos.model.response.transaction.xAlreadyUsedResponse;
import com.valvator.androidmpos.network.NetworkRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.network.SuccessListener;
import com.valvator.androidmpos.network.VolleyErrorListener;
import com.valvator.androidmpos.util.BarcodeUtil;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.PreferenceManager;
import com.valvator.androidmpos.util.Utils;

import java.util.List;
import java.util.UUID;

/**
 * Implements both listener interfaces so every request created here reports back to the onResponse
 * and onErrorResponse methods below.
 */
public class TransactionController implements SuccessListener, VolleyErrorListener {
    private static final String TAG = TransactionController.class.getSimpleName();

    /**
     * lotId and laneId are the current selection and are reset to the logged-in values by
     * setDefault. mcAccId comes from the logged-in lot at construction.
     */
    private int mcAccId, lotId, laneId;
    private boolean showSpaceAvailabilityOnHH, digitalReceiptEnabled, cashSliderEnabled;
    private LotSpaceResponse lotSpaceResponse;
    /**
     * lse holds the raw LOT_SPECIFIC_ENTRANCES setting that checkAcceptCash compares with "0".
     * Both URLs are built from the same base-URL setting.
     */
    private String lse, digitalReceiptUrl, apiKey, voucherBarcode, receiptUrl;
    private LoginResponse loginDetails;
    private ZipUser zipUser;

    /**
     * event is the active event and can be switched by scans or by the server. loggedInEvent is
     * fixed at construction and is what setDefault and isDefaultEventSelected compare against.
     */
    private Event event, loggedInEvent;
    private Machine machine;
    private int loggedInLotId, loggedInLaneId;

    private boolean vipLicensePlateEnabled, licensePlateEnabled, flashEnabled, customReceiptEnabled, acceptCash;
    private boolean isPlayerCardEnabled;


    /**
     * setDefault must run before anything reads the event, because setAcceptCash calls getEventId,
     * which dereferences event. init then loads the settings and login data, and
     * updateCreditConfig configures the payment device.
     */
    public TransactionController(int lotId, int laneId, Event event) {
        this.loggedInLotId = lotId;
        this.loggedInLaneId = laneId;
        loggedInEvent = event;
        setDefault();
        init();
        updateCreditConfig();
    }

    /**
     * Uses loggedInLotId rather than lotId, so a later setLotId does not change mcAccId or the
     * payment device configuration.
     */
    private void updateCreditConfig() {
        ParkingLot parkLotName = DBManager.getInstance().getParkLotName(loggedInLotId);
        mcAccId = parkLotName.getMcAccId(); //set mcAccId
        DeviceManager.paymentDevice.updateConfig(parkLotName.getMcAccId());
    }

    private void init(){
        lse = DBManager.getInstance().getSettingsValue(Constants.LOT_SPECIFIC_ENTRANCES);
        // Each flag is true only when its setting equals "1", ignoring case; "0", an empty value
        // or anything else gives false. equalsIgnoreCase is called on the returned value, so these
        // keys must yield a non-null string.
        showSpaceAvailabilityOnHH = DBManager.getInstance().getSettingsValue(Constants.SHOW_SPACE_AVAILABILITY_ON_HH).equalsIgnoreCase("1");
        digitalReceiptEnabled = DBManager.getInstance().getSettingsValue(Constants.DIGITAL_RECEIPT_ENABLED).equalsIgnoreCase("1");
        String cashSliderRaw = DBManager.getInstance().getSettingsValue(Constants.CASH_SLIDER_ENABLED);
        cashSliderEnabled = cashSliderRaw.equalsIgnoreCase("1");
        Log.d(TAG, "init: " + Constants.CASH_SLIDER_ENABLED + " raw='" + cashSliderRaw
                + "', resolved=" + cashSliderEnabled);
        // The path is appended directly, so the base setting must end with a separator. receiptUrl
        // gets "resources/" instead and is later suffixed with a UUID and ".html" in
        // uploadDigitalReceipt.
        digitalReceiptUrl = DBManager.getInstance().getSettingsValue(Constants.DIGITAL_RECEIPT_BASE_URL) + "api/Receipt/GenerateDigitalReceipt";
        receiptUrl = DBManager.getInstance().getSettingsValue(Constants.DIGITAL_RECEIPT_BASE_URL) + "resources/";
        apiKey = DBManager.getInstance().getSettingsValue(Constants.DIGITAL_RECEIPT_API_KEY);

        loginDetails = Utils.getLoginDetails();


        vipLicensePlateEnabled = DBManager.getInstance().getSettingsValue(Constants.VIP_LICENCE_PLATE_MANDATORY).equalsIgnoreCase("1");
        licensePlateEnabled = DBManager.getInstance().getSettingsValue(Constants.LICENCE_PLATE_CAPTURE).equalsIgnoreCase("1");
        flashEnabled = DBManager.getInstance().getSettingsValue(Constants.FLASH_ENABLE).equalsIgnoreCase("1");
        customReceiptEnabled = DBManager.getInstance().getSettingsValue(Constants.CUSTOM_RECEIPT_ENABLE).equalsIgnoreCase("1");
        // Calling equals on the literal lets a null setting give false here instead of throwing.
        isPlayerCardEnabled = "1".equals(DBManager.getInstance().getSettingsValue(Constants.ENABLE_PLAYERS_CARD));
        // Both helpers read loginDetails, so they must run after it is assigned above.
        setZipUser();
        setMachine();
    }

    /**
     * The value depends on the logged-in lot and the active event. It has to be reloaded whenever
     * the event changes, which setDefault and updateEvent both do.
     */
    private void setAcceptCash() {
        acceptCash = DBManager.getInstance().checkAcceptCash(loggedInLotId, getEventId());
    }

    /**
     * Takes the first ZipUser. When the list is missing or empty, zipUser stays null and the name
     * and id getters return "" and 0.
     */
    private void setZipUser() {
        if (loginDetails != null && loginDetails.getZipUser() != null && !loginDetails.getZipUser().isEmpty()) {
            List<ZipUser> zipUserList = loginDetails.getZipUser();
            zipUser = zipUserList.get(0);
        }
    }

    /**
     * Restores the logged-in selection and clears any voucher barcode made for a previous
     * transaction, then reloads acceptCash for the restored event.
     */
    public void setDefault(){
        lotId = loggedInLotId;
        laneId = loggedInLaneId;
        event = loggedInEvent;
        voucherBarcode = null;
        setAcceptCash();
    }

    /**
     * When both events exist they are compared by event id. Otherwise the result is true only when
     * both are null.
     */
    public boolean isDefaultEventSelected() {
        if (loggedInEvent != null && event != null)
            return (loggedInEvent.getEventId() == event.getEventId());
        else return loggedInEvent == event;
    }

    public int getLotId() {
        return lotId;
    }

    public void setLotId(int lotId) {
        this.lotId = lotId;
    }



    public int getLaneId() {
        return laneId;
    }

    public void setLaneId(int laneId) {
        this.laneId = laneId;
    }


    /**
     * Cash is allowed whenever the LOT_SPECIFIC_ENTRANCES setting is "0", whatever the lot says.
     * For any other value, the lot and event flag loaded by setAcceptCash decides.
     */
    public boolean checkAcceptCash(){
        Log.d(TAG, "checkAcceptCash: lot = "+lotId +", lse = "+lse+", lot cashAccept = "+acceptCash+",val = "+(lse.equalsIgnoreCase("0") || acceptCash));
        return (lse.equalsIgnoreCase("0") || acceptCash);
    }

    /**
     * The setting is read from the database on every call, so changes apply without rebuilding the
     * controller.
     */
    public boolean canAllowAnyActiveEvent(){
        return ("1".equalsIgnoreCase(DBManager.getInstance().getSettingsValue("AllowAnyActiveEvent")));
    }

    /**
     * Both the global "Sales" setting must be "1" and the logged-in lot's own sales flag must
     * equal 1.
     */
    public boolean checkSalesAllowed(){
        return (DBManager.getInstance().getSettingsValue("Sales").equalsIgnoreCase("1") &&
                DBManager.getInstance().getParkLotName(loggedInLotId).getSales() == 1);
    }

    public boolean isVipEnabled(){
        return (DBManager.getInstance().getSettingsValue("VIPs").equalsIgnoreCase("1"));
    }

    /**
     * Returns the receipt-printing value of the first facility, or 0 when the facility list is
     * empty.
     */
    public int getPrintSettings() {
        if (!loginDetails.getFacility().isEmpty()) {
            List<Facility> facilityList = loginDetails.getFacility();
            return facilityList.get(0).getFacility_receiptprinting();
        }
        return 0;
    }

    public boolean isVipLicensePlateMandatory() {
        return  vipLicensePlateEnabled;
    }

    public boolean isLicensePlateCaptureEnabled() {
        return licensePlateEnabled;
    }

    public String getFirstName(){
        return zipUser != null ? zipUser.getZipuser_fname() : "";
    }

    public String getLastName(){
        return zipUser != null ? zipUser.getZipuser_lname() : "";
    }

    public int getZipUserId(){

        return zipUser != null ? zipUser.getZipuser_id() : 0;
    }

    /**
     * Takes the first machine. When there is none, getMachineId returns 0, which the voucher
     * barcode then pads to "000".
     */
    private void setMachine() {
        List<Machine> machineList = (loginDetails != null ? loginDetails.getMachine() : null);
        if (loginDetails != null && machineList != null && !machineList.isEmpty())
            machine = machineList.get(0);
    }

    public int getMachineId() {
        return (machine != null ? machine.getMachine_id() : 0);
    }

    public Event getEvent(){
        return  event;
    }

    /**
     * Reads the active event directly with no null check, so it relies on an event having been
     * set.
     */
    public int getEventId(){
        return event.getEventId();
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    /**
     * Returns 0 when no event was given at login.
     */
    public int getDefaultEventId() {
        return (loggedInEvent == null ? 0 : loggedInEvent.getEventId());
    }

    public int getMcAccId() {
        return mcAccId;
    }

    /**
     * Switches the active event only when the scan resolves to a different event. Otherwise it
     * returns false and leaves the event and acceptCash unchanged.
     */
    public boolean updateActiveEvent(String permit) {
        Event event = resolveEventForScan(permit);
        return event != null && updateEvent(event);
    }

    /** Event id to use for GetReservation (not mutating the active event). */
    public int getEventIdForReservationScan(String scanValue) {
        // Falls back to the active event's id when the scan does not point to another event.
        Event event = resolveEventForScan(scanValue);
        return event != null ? event.getEventId() : getEventId();
    }

    /**
     * Returns an event only when AllowAnyActiveEvent is "1". A monthly parker with a positive
     * event id wins, and the reservation is then not checked; otherwise the reservation's event id
     * is parsed. An id of zero or less, or one equal to the active event, gives null. For example,
     * with active event 12, a parker on event 15 returns event 15, while a parker on event 12
     * returns null.
     */
    private Event resolveEventForScan(String permit) {
        if (canAllowAnyActiveEvent()) {
            int eventId = 0;
            MonthlyParker monthlyParker = DBManager.getInstance().getMonthlyParker(permit);

            if (monthlyParker != null && monthlyParker.getEventId() > 0) {
                if (monthlyParker.getEventId() != getEventId()) {
                    eventId = monthlyParker.getEventId();
                }
            } else {

                Reservations reservation = DBManager.getInstance().getReservationForId(permit);
                eventId = reservation != null ? Utils.tryParseInt(reservation.getEventId()) : 0;

                if (eventId <= 0 || eventId == getEventId()) {
                    eventId = 0;
                }
            }
            if (eventId > 0) {
                return DBManager.getInstance().getEventForId(eventId);
            }
        }
        return null;
    }

    /**
     * Integer.parseInt throws on non-numeric input. Unlike resolveEventForScan, an id equal to the
     * active event is not filtered out, so it is set again and true is returned.
     */
    public boolean updateActiveEventFromServer(String eventId) {
        if (canAllowAnyActiveEvent()) {
            Event event = null;
            int id = Integer.parseInt(eventId);
            if (id > 0) {
                event = DBManager.getInstance().getEventForId(id);
            }
            if (event != null) {
                return updateEvent(event);
            }
        }
        return false;
    }

    /**
     * acceptCash is reloaded after setEvent because setAcceptCash reads the new event's id. The
     * method always reports true.
     */
    private boolean updateEvent(Event event) {
        setEvent(event);
        setAcceptCash();
        return true;
    }

    /**
     * Only a permit of the scan_enter kind is replaced by its matched barcode pattern. If the
     * lookup or the comparison throws, the exception is logged and the raw permit is returned.
     */
    public String getMatchScanned(PermitResponse event) {
        String permit = event.getPermit();

        try {
            if (event.getWhichPermit().equals(Utils.getString(R.string.scan_enter))) {
                permit = DBManager.getInstance().getMatchBarcodePattern(event.getPermit());
            }
        } catch (Exception ex) {
            Utils.addExceptionToLocalTable(ex.getMessage(), "Scan cycle", this.getClass().getSimpleName(), true);
        }
        return permit;
    }

    /**
     * The reply arrives in onResponse as a ReservationSearchResponse. A failure arrives in
     * onErrorResponse under the "reservation-search" tag.
     */
    public void serverReservationCheck(String permit) {
        GetReservationRequest getReservationRequest = new GetReservationRequest();
        getReservationRequest.setRes_Id(permit);
        getReservationRequest.setUserid(getZipUserId());
        String request = MposApp.getGson().toJson(getReservationRequest);
        RequestManager.getInstance().addRequestWithTag(getReservation(request), "reservation-search");
    }

    private Request getReservation(String request) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("GetReservation"),
                ReservationSearchResponse.class,  request, this, this);
    }

    public boolean showSpaceAvailabilityOnHH() {
        return showSpaceAvailabilityOnHH;
    }

    /**
     * Queries availability for the current lotId and active event. onResponse caches the reply,
     * and updateSpaceCount later adjusts that cached copy.
     */
    public void getSpaceAvailability() {
        LotSpaceRequest request = new LotSpaceRequest(getLotId(), getEventId());
        Request lotAvailability = new NetworkRequest(Request.Method.POST, Utils.getBaseUrl("GetLotAvailability"),
                LotSpaceResponse.class, MposApp.getGson().toJson(request), this, this);
        RequestManager.getInstance().addRequestWithTag(lotAvailability, "lot-space");
    }

    public boolean isDigitalReceipt() {
        return digitalReceiptEnabled;
    }

    public boolean isCashSliderEnabled() {
        return cashSliderEnabled;
    }

    /**
     * The receipt URL is posted as a success before the upload starts, using the same UUID that is
     * sent in the request. onResponse therefore reposts only failures.
     */
    public void uploadDigitalReceipt(String receipt) {

        String uniqueIdentifier = UUID.randomUUID().toString();
        MposApp.getEventBus().post(new DigitalReceiptResponse(receiptUrl + uniqueIdentifier + ".html", true));

        // Parts are separated by "::::". For "text::::A::::B", part 0 is the receipt body and
        // parts 1 and 2 become barcode images; extra parts are ignored.
        String[] barcodes = receipt.split("::::");

        DigitalReceipt digitalReceipt = new DigitalReceipt();
        digitalReceipt.setReceipt(barcodes[0]);
        if (barcodes.length > 1) {
            try {
                // A barcode that fails to render is logged and left unset, and the receipt is
                // still uploaded without it.
                String base64 = BarcodeUtil.getBase64String(BarcodeUtil.generateBarcodeImage(barcodes[1].trim()));
                digitalReceipt.setBarcode1("data:image/png;base64," + base64);
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "119 - Error while generating digital receipt", Log.getStackTraceString(e), true);
            }
        }

        if (barcodes.length > 2) {
            try {
                String base64 = BarcodeUtil.getBase64String(BarcodeUtil.generateBarcodeImage(barcodes[2].trim()));
                digitalReceipt.setBarcode2("data:image/png;base64," + base64);
            } catch (Exception e) {
                Utils.addExceptionToLocalTable(e.getMessage(), "119 - Error while generating digital receipt", Log.getStackTraceString(e), true);
            }
        }

        digitalReceipt.setFacilityName(Utils.getFacilityName());
        digitalReceipt.setApiKey(apiKey);
        digitalReceipt.setUniqueIdentifier(uniqueIdentifier);

        Request request = new NetworkRequest<>(Request.Method.POST, digitalReceiptUrl,
                DigitalReceiptResponse.class, MposApp.getGson().toJson(digitalReceipt), this, this);
        
        RequestManager.getInstance().addRequestWithTag(request, "digital-receipt");
    }

    public void showQRFragment(FragmentTransaction ft, String result) {
        DigitalReceiptQRFragment qrFragment = DigitalReceiptQRFragment.newInstance();

        Bundle arguments = new Bundle();
        arguments.putString("QR_CODE_DATA", result);

        qrFragment.setArguments(arguments);

        // commitAllowingStateLoss lets the dialog commit even after the activity state was saved.
        // The fragment is added by tag only, with no container view.
        ft.add(qrFragment, "QR_FRAG_TAG").commitAllowingStateLoss();
    }

    // Adjusts the cached lot space counts locally and reposts them
    public void updateSpaceCount(int occupied, int reserved) {
        // Does nothing until a lot-availability reply has been cached. The occupied delta is
        // applied to the reservation figure as well, and the same cached object is then reposted
        // to listeners.
        if (lotSpaceResponse != null) {
            lotSpaceResponse.setOccupied(String.valueOf(lotSpaceResponse.getOccupied() + occupied));
            lotSpaceResponse.setReservations(String.valueOf(lotSpaceResponse.getReservations() + reserved + occupied));
            MposApp.getEventBus().post(lotSpaceResponse);
        }
    }

    /**
     * Sets a barcode only when flash is enabled, voucher creation is on for the event and a prefix
     * exists; otherwise the previous value stays. The format is prefix, machine id padded to three
     * digits, then sequence number padded to six. Prefix "EV", machine 7 and sequence 42 give
     * "EV007000042". Padding never truncates, so machine 1234 adds a digit.
     */
    public void setVoucherBarcode(int eventId) {
        if (flashEnabled && new TableExternalSource().isCreateVoucherEnabled(eventId)) {
            String prefix = Utils.getSetting(Constants.EVENT_RECEIPT_BARCODE_PREFIX);
            if (Utils.checkStringNotEmpty(prefix)) {
                voucherBarcode = prefix + String.format("%03d", getMachineId()) + String.format("%06d", PreferenceManager.getMachineSeqNum());
            }
        }
    }

    public String getVoucherBarcode() {
        return voucherBarcode;
    }

    /**
     * The caller tags this request as "save-xaction::::" plus the local id, and onErrorResponse
     * reads that id back from the tag.
     */
    private Request saveEventXaction(String transactionRequest) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("SaveEventXaction"),
                SaveEventXactionResponse.class ,  transactionRequest, this, this);
    }

    /**
     * Tagged "xaction-check::::" plus the old id; onResponse uses that id when the server says the
     * transaction is not yet used.
     */
    private Request checkTransactionExist(String transactionRequest) {
        return new NetworkRequest<>(Request.Method.POST, Utils.getBaseUrl("TransactionAlreadyUsed"),
                xAlreadyUsedResponse.class ,  transactionRequest, this, this);
    }

    private void UpdateLocalDBonXactionResponse(SaveEventXactionResponse serverResponse){

      // The reply is used only when it has exactly six entries: index 0 is the new server id, 4 a
      // credential id and 5 the old local id. Any other length, or null, leaves the local tables
      // untouched.
      if (serverResponse.getSaveXaction() != null && serverResponse.getSaveXaction().length == 6) {
        int xactionId = Integer.valueOf(serverResponse.getSaveXaction()[0]); //new xactionId at index 0, old xactionId at index 5

        String isBarcode = DBManager.getInstance().getSettingsValue(Constants.BAR_CODED_TIBA_RECEIPTS);
        // The credential is deleted whenever barcoded receipts are on, whether or not the server
        // assigned a new id. An empty value deletes with id 0.
        if (isBarcode != null && isBarcode.equals("1")) {
          String tibaIdStr = serverResponse.getSaveXaction()[4];

          int tibaId = !TextUtils.isEmpty(tibaIdStr) ? Integer.parseInt(tibaIdStr) : 0;
          DBManager.getInstance().deleteTibaCredential(tibaId);
        }

        String oldXactionId = serverResponse.getSaveXaction()[5];

        Log.d(TAG, "UpdateLocalDBonXactionResponse: transId = " + oldXactionId);
        if (xactionId != 0) {

          // The reservation and VIP updates and the multipass update both read rows that
          // clearTransactions deletes, so they must run first.
          EventTransaction  transaction = DBManager.getInstance().getEventTransaction(oldXactionId);

          // Update xaction id for the reservation, or admit status for the VIP
          if (transaction != null && !transaction.getReservationId().equals("0"))
            DBManager.getInstance().updateXactionId(xactionId, transaction.getReservationId());
          else if (transaction != null && transaction.getEventVipAdmittedId() > 0) {
            DBManager.getInstance().updateAdmitStatus(transaction.getEventVipAdmittedId(), 1);
          }

          // check is sales item has MultiPass
          updateXactionForMutipass(oldXactionId, xactionId);

          //Now clear all table with xactionId = oxactionId
          clearTransactions(oldXactionId);

        } else {
          // A new id of 0 means the server did not confirm storing the transaction. Its machine id
          // and sequence number are sent to TransactionAlreadyUsed, and the reply decides whether
          // the local rows are cleared.
          EventTransaction  transaction = DBManager.getInstance().getEventTransaction(oldXactionId);
          TransactionAlreadyUsed transactionObj = new TransactionAlreadyUsed(transaction.getMachineId(), transaction.getMachineSequenceNumber(), oldXactionId);
          RequestManager.getInstance().addRequestWithTag(checkTransactionExist(MposApp.getGson().toJson(transactionObj)), "xaction-check::::" + oldXactionId);
        }

      }
    }

    private void updateXactionForMutipass(String oldXactionId, int xactionId) {
      // An empty old id becomes -1 for the lookup. Integer.valueOf throws on other non-numeric
      // text.
      int nOldXactionId = TextUtils.isEmpty(oldXactionId) ? -1 : Integer.valueOf(oldXactionId);
      //UPDATE XACTIONID IN SELECTED_VALIDATION TABLE
      List<GetSelectedValidation> validationList =  DBManager.getInstance().getValidationList(nOldXactionId);
      if (validationList != null && !validationList.isEmpty()) {
        for (GetSelectedValidation getValidation: validationList) {
          // Each validation with a non-empty PassUsed value gets the new server id through the
          // same updateXactionId call used for reservations.
          if (getValidation.getPassUsed() != null && !getValidation.getPassUsed().isEmpty()) {
            DBManager.getInstance().updateXactionId(xactionId, getValidation.getPassUsed());
          }
        }
      }
    }

    private void clearTransactions(String oldXactionId){

      EventTransaction  transaction = DBManager.getInstance().getEventTransaction(oldXactionId);

      // The ticket upload flags are keyed by the transaction's machine sequence number, so they
      // are updated before the row holding that number is removed.
      if (transaction != null) {
         //update TM and ZP ticket
        DBManager.getInstance().updateTmValvaTorUploadStatus(transaction.getMachineSequenceNumber());
        DBManager.getInstance().updateExtValvaTorUploadStatus(transaction.getMachineSequenceNumber());
      }

      // These three deletes run by old id even when no transaction row was found.
      DBManager.getInstance().removeTransaction(oldXactionId);
      DBManager.getInstance().clearSalesItems(oldXactionId);
      DBManager.getInstance().clearSelectedValidations(oldXactionId);
    }


    /**
     * Nothing is sent if the local row is missing. The request is tagged with the id so a failure
     * can reset that row's sync flag.
     */
    public void saveXaction(long xactionId) {

     EventTransaction eventTransaction = DBManager.getInstance().getEventTransaction(Long.toString(xactionId));

       if (eventTransaction != null) {

         TransactionRequest transactionRequest = new TransactionRequest();
         Log.d(TAG, "run: tibaCredentials = " + eventTransaction.getTibaCredential());

         // serializeNulls keeps fields that are null as keys in the flattened key-value list, so
         // the server receives every transaction field.
         Gson gson = new GsonBuilder().serializeNulls().create();
         List<KeyValueObject> keyValueObjectList = Utils.getTrasactionAsHashTable(gson.toJson(eventTransaction));
         // Each ticket list is stored as a JSON string under its provider key, all looked up by
         // the transaction's machine sequence number.
         keyValueObjectList.add(new KeyValueObject("TmTickets", MposApp.getGson().toJson(DBManager.getInstance().getTmTickets(eventTransaction.getMachineSequenceNumber()))));
         keyValueObjectList.add(new KeyValueObject("SeatGeekTickets", MposApp.getGson().toJson(DBManager.getInstance().getSgTickets(eventTransaction.getMachineSequenceNumber()))));
         keyValueObjectList.add(new KeyValueObject("AsxTickets", MposApp.getGson().toJson(DBManager.getInstance().getAsxTickets(eventTransaction.getMachineSequenceNumber()))));
         keyValueObjectList.add(new KeyValueObject("UniverseTickets", MposApp.getGson().toJson(DBManager.getInstance().getUniverseTickets(eventTransaction.getMachineSequenceNumber()))));
         keyValueObjectList.add(new KeyValueObject("ParkonectTickets", MposApp.getGson().toJson(DBManager.getInstance().getParkonectTickets(eventTransaction.getMachineSequenceNumber()))));
         keyValueObjectList.add(new KeyValueObject("GalaxyTickets", MposApp.getGson().toJson(DBManager.getInstance().getGalaxyTickets(eventTransaction.getMachineSequenceNumber()))));

         transactionRequest.setAsHashTable(keyValueObjectList);

         AdtSalesRequest adtSalesRequest = new AdtSalesRequest();
         adtSalesRequest.setSalesItems(DBManager.getInstance().getAdtSalesList(eventTransaction.getEventTransactionId()));
         transactionRequest.setAdtSales(adtSalesRequest);
         transactionRequest.setSelectedValidations(DBManager.getInstance().getValidationList(eventTransaction.getEventTransactionId()));

         RequestManager.getInstance().addRequestWithTag(saveEventXaction(gson.toJson(transactionRequest)), "save-xaction::::" + xactionId);
       }

    }

    @Override
    public void onErrorResponse(Object tag, VolleyError volleyError) {

        // The text before "::::" names the request type; for "save-xaction" the part after it is
        // the local transaction id.
        String[] strings = tag.toString().split("::::");

        if (strings[0].equals("reservation-search")) {
            // An empty response is posted so listeners waiting on the search are still notified.
            ReservationSearchResponse reservationSearchResponse = new ReservationSearchResponse();
            MposApp.getEventBus().post(reservationSearchResponse);
        } else if (strings[0].equals("digital-receipt")) {
            MposApp.getEventBus().post(new DigitalReceiptResponse(null, false));
        } else if (strings[0].equals("save-xaction")) {
            // Resets the transaction's ready-to-sync flag to 0 and posts a response with a null
            // array. "lot-space" and "xaction-check" failures are only logged.
            DBManager.getInstance().updateTransactionReadyToSync(strings[1], 0);
            SaveEventXactionResponse saveEventXactionResponse = new SaveEventXactionResponse();
            saveEventXactionResponse.setSaveXaction(null);
            MposApp.getEventBus().post(saveEventXactionResponse);
        }

        // Logs the error message when there is one. Otherwise it logs the HTTP status code or a
        // timeout note; other errors without a message are not logged.
        if (volleyError.getMessage() == null) {
            if (volleyError.networkResponse != null) {
                String error = volleyError.networkResponse.statusCode + "";
                Utils.addExceptionToLocalTable(error, "100 - Network connection errors", Log.getStackTraceString(volleyError), true);
            } else if (volleyError instanceof TimeoutError) {
                Utils.addExceptionToLocalTable("Time out on request", "100 - Network connection errors", Log.getStackTraceString(volleyError), true);
            }
        } else {
            Utils.addExceptionToLocalTable(volleyError.getMessage(), "100 - Network connection errors", Log.getStackTraceString(volleyError), true);
        }

    }

    @Override
    public void onResponse(Object tag, Object response) {
        // Replies are routed by response class. The tag matters only for xaction-check, where its
        // second part carries the old id.
        String[] strings = tag.toString().split("::::");

        if (response instanceof ReservationSearchResponse) {
            MposApp.getEventBus().post(response);
        } else if (response instanceof LotSpaceResponse) {
            // Cached before posting so updateSpaceCount can adjust the same object later.
            lotSpaceResponse = (LotSpaceResponse) response;
            MposApp.getEventBus().post(lotSpaceResponse);
        } else if (response instanceof DigitalReceiptResponse) {
            DigitalReceiptResponse receiptResponse = (DigitalReceiptResponse) response;
            // Successful receipts were already announced in uploadDigitalReceipt, so only failures
            // are posted here.
            if (!receiptResponse.isSuccess()) {
                MposApp.getEventBus().post(receiptResponse);
            }
        } else if (response instanceof SaveEventXactionResponse) {
            SaveEventXactionResponse saveEventXactionResponse = (SaveEventXactionResponse) response;
            // The local tables are updated before the reply is posted, so listeners see the result
            // of that update.
            UpdateLocalDBonXactionResponse(saveEventXactionResponse);
            MposApp.getEventBus().post(response);
        } else if (response instanceof xAlreadyUsedResponse) {
            xAlreadyUsedResponse alreadyUsedResponse = (xAlreadyUsedResponse) response;
            // "TRUE", in any case, means the server already holds the transaction, and the local
            // rows are cleared using the id from the response body. Otherwise the sync flag is
            // reset using the id from the tag.
            if (alreadyUsedResponse.getTransactionAlreadyUsed().equalsIgnoreCase("TRUE")) {
                clearTransactions(alreadyUsedResponse.getxActionId());
            } else if (strings.length == 2) {
                DBManager.getInstance().updateTransactionReadyToSync(strings[1], 0);
            }
        }

    }

    /**
     * Read once during init; a later settings change takes effect only in a new controller.
     */
    public boolean isCustomReceiptEnabled() {
        return customReceiptEnabled;
    }

    /**
     * Read once during init; the check compares the setting with "1" exactly.
     */
    public boolean isPlayerCardEnabled() {
        return isPlayerCardEnabled;
    }
}
