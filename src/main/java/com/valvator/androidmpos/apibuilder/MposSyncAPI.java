/*
 * Builds the Volley POST requests that sync VIP, reservation and monthly parker data, and stores
 * their responses in the local database off the main thread. The singleton is both success and
 * error listener for most requests, so onResponse picks the work by the response type: reservation
 * text goes through createReservations into an AsyncTask insert, VIP responses go to
 * DBManager.insertVip, and monthly parker arrays are mapped by monthlyParkerValues before
 * insertion. Reservation data arrives as one string of newline-separated records with
 * pipe-delimited fields. Each handled response and each error ends in exactly one
 * RequestManager.reduceVipResLatch call, passing whether the step succeeded, so whatever waits on
 * that latch can go on.
 */
package com.valvator.androidmpos.apibuilder;

import android.content.ContentValues;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.valvator.androidmpos.database.DBManager;
import com.valvator.androidmpos.database.manager.TableMonthlyParker;
import com.valvator.androidmpos.database.manager.TableReservations;
import com.valvator.androidmpos.model.response.reservation.ReservationResponse;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.vip.EventVipResponse;
import com.valvator.androidmpos.network.GsonRequest;
import com.valvator.androidmpos.network.RequestManager;
import com.valvator.androidmpos.util.AnalyticsManager;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the shared Volley listener pair for the event sync requests built below; the non-event
 * reservation request uses its own success listener but forwards errors here.
 */
public class MposSyncAPI implements Response.ErrorListener, Response.Listener {
    private static final String TAG = MposSyncAPI.class.getSimpleName();
    /**
     * Log tag for the reservation sync diagnostics, which are written at error level so they show
     * in filtered logs.
     */
    private static final String RES_SYNC_DIAG = "RES_SYNC_DIAG";
    /**
     * Set once the singleton exists; getInstance checks it before and after taking the class lock.
     */
    private static boolean flag = false;
    private static MposSyncAPI instance;

    /**
     * Creates the single instance on the first call under the class lock and returns that same
     * instance on every later call.
     */
    public static MposSyncAPI getInstance() {
        if (!flag) {
            synchronized (MposSyncAPI.class) {
                if (!flag) {
                    instance = new MposSyncAPI();
                    flag = true;
                }
            }
        }
        return instance;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Records the failure in the local exception table under one of three labels: the error
        // message when there is one, else the HTTP status code when a network response exists,
        // else "Time out on request" for a TimeoutError; a message-less error of any other kind is
        // only logged.
        Log.d(TAG, "onErrorResponse: error = " + error.getMessage());
        if (error.getMessage() == null) {
            if (error.networkResponse != null) {
                Utils.addExceptionToLocalTable("" + error.networkResponse.statusCode,
                        "100 - Network connection errors",
                        Log.getStackTraceString(error), true);
            } else if (error instanceof TimeoutError) {
                Utils.addExceptionToLocalTable("Time out on request",
                        "100 - Network connection errors",
                        Log.getStackTraceString(error), true);
            }
        } else {
            Utils.addExceptionToLocalTable(error.getMessage(),
                    "100 - Network connection errors",
                    Log.getStackTraceString(error), true);
        }
        // Runs for every error, whichever branch above was taken, so a failed sync request still
        // counts down the latch, marked as failed.
        RequestManager.getInstance().reduceVipResLatch(false);
    }


    @Override
    public void onResponse(Object response) {

        // Parsing and inserting happen on a background task, and the latch is counted down in that
        // task's onPostExecute rather than here.
        if (response instanceof ReservationResponse) {
            new parseAndInsertReservation(((ReservationResponse)response).
                    getReservations()).execute();
        } else if (response instanceof EventVipResponse) {
            // insertVip queues its inserts on AsyncTask's serial executor. The latch is counted
            // down on the same executor after them, so the waiter resumes once the VIP rows are
            // stored.
            DBManager.getInstance().insertVip((EventVipResponse) response);
            AsyncTask.SERIAL_EXECUTOR.execute(() -> RequestManager.getInstance().reduceVipResLatch(true));
        } else if (response instanceof MonthlyParker[]) {
            // The response class requested for monthly parkers is MonthlyParker[], which is why
            // this branch tests for an array type.
            new SaveMonthlyParkerAsync((MonthlyParker[]) response).execute();
        }
    }


    /**
     * will send post request to get the VIP details of an event
     */
    public Request getVipForEvent(String json, boolean isGltUser) {
        // Both listeners are this singleton, so the parsed EventVipResponse arrives in onResponse
        // and any failure in onErrorResponse.
        return new GsonRequest<>(Request.Method.POST,
                Utils.getBaseUrl("GetEventVIPDetailsForEvent"),
                EventVipResponse.class, json, false, MposSyncAPI.this,
                MposSyncAPI.this);
    }


    /**
     * will send request to get monthly recurring user
     */
    public Request getMonthlyParkerForEvent(String json, boolean isGltUser) {
        // GLT users are sent to the updated endpoint; either way the body is parsed as a
        // MonthlyParker array, which onResponse recognizes.
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl(
                isGltUser ? "GetMonthlyParkersForEventUpdated" : "GetMonthlyParkersForEvent"),
                MonthlyParker[].class, json, false, MposSyncAPI.this,
                MposSyncAPI.this);
    }
    /**
     * Builds the event reservation request; GLT users get the updated endpoint, and the
     * ReservationResponse is handled by the ReservationResponse branch in onResponse.
     */
    public Request getReservationsForEvent(String json, boolean isGltUser) {
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl(
                isGltUser ? "GetReservationsUpdated" : "GetReservationsForEvent"),
                ReservationResponse.class, json, false, MposSyncAPI.this, MposSyncAPI.this);
    }

    /**
     * Sync reservations that are not tied to an event. This uses the endpoint for non event reservation
     */
    public Request getNonEventReservation(String json) {
        // Uses its own success listener so non-event reservations go through
        // insertNonEventReservation and its logging instead of the event path, while errors reuse
        // the shared onErrorResponse.
        return new GsonRequest<>(Request.Method.POST, Utils.getBaseUrl("GetReservationsForNonEvent"),
                ReservationResponse.class, json, false, new Response.Listener<ReservationResponse>() {
            @Override
            public void onResponse(ReservationResponse reservationResponse) {
                // A null body still counts down the latch with failure, so the waiter is not left
                // hanging on a request that produced nothing to parse.
                if (reservationResponse == null) {
                    Utils.addExceptionToLocalTable("Null non-event reservation response", "non_event_reservation",
                            "Null non-event reservation response", true);
                    RequestManager.getInstance().reduceVipResLatch(false);
                } else {
                    // Parse the reservations response and insert into reservation table
                    new insertNonEventReservation(reservationResponse.getReservations()).execute();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MposSyncAPI.this.onErrorResponse(error);
            }
        });
    }

    /**
     * Retrieve reservations list from the given response
     *
     * @param response Reservation response
     * @return list of reservations
     */
    private List<Reservations> getReservations(ReservationResponse response) {

        List<Reservations> arrayList = null;
        Reservations reservations;
        String[] resArray;
        String[] attrArray;
        if(response.getReservations()==null){

        }
        else{
            resArray = response.getReservations().split("\\n");
            int count = resArray.length;
            arrayList = new ArrayList<>();
            for (String resv : resArray){
                reservations = new Reservations();
                attrArray = resv.split("\\|");
                if(attrArray.length > 13) {
                    reservations.setRes_id(attrArray[0]);//String - RES_ID
                    reservations.setCreditcardtype_id(Utils.tryParseInt(attrArray[1]));//Number - CreditCardType_ID
                    reservations.setCcMask(attrArray[2]);//String
                    reservations.setDropoffDate(attrArray[3]);//Date
                    reservations.setDropoffTime(attrArray[4]);//Time
                    reservations.setPickupDate(attrArray[5]);//DATE MM/dd/yyyy h:mm:ss a Format

                    reservations.setOverrideuser_id(0);
                    reservations.setXaction_id(attrArray[7]);
                    reservations.setEventId(attrArray[8]);//Number
                    reservations.setLotId(attrArray[9]);//number
                    reservations.setZoneId(attrArray[10]);//number
                    reservations.setUpdated(attrArray[13]);
                    if(attrArray.length == 15) {
                        reservations.setValidationId(Utils.tryParseInt(attrArray[14]));//number
                    }
                    if(attrArray.length > 16) {
                        reservations.setVehicle_tagnum(attrArray[16]);
                    }
                    arrayList.add(reservations);
                }
            }

        }

        return arrayList;
    }

    /**
     * Starts the non-event insert task for already-fetched reservation text; as with the network
     * path, the task counts down the latch when it finishes.
     */
    public void insertNonEventReservation(String reservation) {
        new insertNonEventReservation(reservation).execute();
    }

    /**
     * Turns the reservation text into one ContentValues row per record, keyed by the column names
     * in TableReservations.getField(). A null input returns null, while text in which no record
     * has at least 14 fields returns an empty list. Records with 13 or fewer fields are dropped
     * without any log entry.
     */
    private List<ContentValues> createReservations(String reservation) {

        List<ContentValues> arrayList = null;
        ContentValues reservations;
        String[] resArray;
        String[] attrArray;
        if(reservation==null){

        }
        else{
            resArray = reservation.split("\\n");
            int count = resArray.length;
            arrayList = new ArrayList<>();
            String[] field = TableReservations.getField();
            for (String resv : resArray){
                reservations = new ContentValues();
                attrArray = resv.split("\\|");
                // Indices 0 through 13 are read below without further checks, so a record needs at
                // least 14 fields to be used.
                if(attrArray.length > 13) {
                    reservations.put(field[0], attrArray[0]);//String - RES_ID
                    // Columns the feed does not supply are seeded with empty strings or zero so
                    // every row carries the same set of keys.
                    reservations.put(field[2], "");
                    reservations.put(field[3], "");
                    reservations.put(field[4], "");
                    reservations.put(field[5], "");
                    reservations.put(field[6], 0);
                    reservations.put(field[7], 0);
                    reservations.put(field[8], 0);
                    reservations.put(field[8], Utils.tryParseInt(attrArray[1]));//Number - CreditCardType_ID
                    reservations.put(field[9], attrArray[2]);//String
                    reservations.put(field[10], attrArray[3]); //Date
                    reservations.put(field[11], attrArray[4]); //Time
                    // The pickup time arrives in 12-hour month/day/year form with AM/PM and is
                    // stored in year-month-day 24-hour form, so 2:05:09 PM becomes 14:05:09.
                    reservations.put(field[12], Utils.convertDateFormat(attrArray[5],
                            "MM/dd/yyyy h:mm:ss a",
                            "yyyy-MM-dd HH:mm:ss")); //DATE MM/dd/yyyy h:mm:ss a Format

                    reservations.put(field[13], ""); //String
                    reservations.put(field[14], 0); //int

                    reservations.put(field[15], attrArray[7]);
                    reservations.put(field[16], attrArray[8]);//Number
                    reservations.put(field[17], attrArray[9]);//number
                    reservations.put(field[18], attrArray[10]);//number
                    reservations.put(field[19], attrArray[11]);
                    reservations.put(field[20], "");
                    reservations.put(field[21], attrArray[12]);
                    reservations.put(field[22], attrArray[13]);
                    // The trailing fields are optional: with 14 fields the validation id is 0 and
                    // the grouping id is empty, with 15 the validation id is parsed from index 14,
                    // and with 16 the grouping id is also read from index 15.
                    reservations.put(field[23], attrArray.length>14 ? Utils.tryParseInt(attrArray[14]) : 0);//number
                    reservations.put(field[24], attrArray.length>15 ? attrArray[15] : "");//Grouping Id
                    // field[4] was seeded with an empty string above; this replaces it with the
                    // plate at index 16 only when the record has 17 or more fields.
                    reservations.put(field[4], attrArray.length > 16 ? attrArray[16] : "");
                    // Emits one diagnostic line per accepted record, showing the field count and
                    // optional fields to help trace records with missing data.
                    Log.e(
                            RES_SYNC_DIAG,
                            "parsed reservation resId=" + attrArray[0]
                                    + " fields=" + attrArray.length
                                    + " eventId=" + attrArray[8]
                                    + " lotId=" + attrArray[9]
                                    + " sourceId=" + (attrArray.length > 12 ? attrArray[12] : "")
                                    + " groupingId=" + (attrArray.length > 15 ? attrArray[15] : "")
                                    + " plate=" + (attrArray.length > 16 ? attrArray[16] : "")
                    );
                    // A record with 16 or fewer fields, or with a blank plate, is recorded in the
                    // local exception table with the raw record as detail, but the row is still
                    // added below.
                    if (attrArray.length <= 16 || !Utils.checkStringNotEmpty(
                            reservations.getAsString(field[4]))) {
                        Utils.addExceptionToLocalTable(
                                "reservation sync missing vehicle_tagnum for resId=" + attrArray[0]
                                        + ", eventId=" + (attrArray.length > 8
                                        ? attrArray[8]
                                        : "")
                                        + ", fieldCount=" + attrArray.length,
                                "reservation_sync_diag",
                                resv,
                                false
                        );
                    }

                    arrayList.add(reservations);
                }
            }

        }

        return arrayList;
    }


    /**
     * parse monthly parker
     *
     * @param monthlyParkers
     * @return
     */
    private List<ContentValues> monthlyParkerValues(MonthlyParker[] monthlyParkers) {

        // Maps each parker to one row, in the column order of TableMonthlyParker.getField(); a
        // null array gives a null list, and an empty array gives an empty list.
        List<ContentValues> arrayList = null;
        if (monthlyParkers != null) {
            arrayList = new ArrayList<>();

            String[] field = TableMonthlyParker.getField();
            //converting array to list
            for (MonthlyParker reservations : monthlyParkers) {
                ContentValues createObj = new ContentValues();
                createObj.put(field[0], reservations.getAccountNumber());
                createObj.put(field[1], reservations.getMpId());
                createObj.put(field[2], reservations.getFirstName());
                createObj.put(field[3], reservations.getLastName());
                createObj.put(field[4], reservations.getEventId());

                createObj.put(field[5], reservations.getValidationToApply());
                createObj.put(field[6], reservations.getDailyLimit());
                createObj.put(field[7], reservations.getEventLimit());
                createObj.put(field[8], reservations.getDailyUses());

                createObj.put(field[9], reservations.getEventUses());
                createObj.put(field[10], reservations.getMonthlyPlanId());
                // The expiration time must be non-null because replace is called on it directly;
                // the ISO date/time separator T becomes a space, so yyyy-MM-ddTHH:mm:ss is stored
                // as yyyy-MM-dd HH:mm:ss.
                createObj.put(field[11], reservations.getExpirationTime().replace("T", " "));


                arrayList.add(createObj);
            }

        }

        return arrayList;
    }

    /**
     * Parse reservation and insert into db
     */
    public class parseAndInsertReservation extends AsyncTask<Void, Void, Boolean> {

        /**
         * Raw newline-separated reservation text taken from the ReservationResponse.
         */
        String reservation;
        public parseAndInsertReservation(String reservation) {
            this.reservation = reservation;
        }

        /**
         * Reports success when nothing was parsed, so an empty reservation feed does not count as
         * a failed sync.
         */
        @Override
        protected Boolean doInBackground(Void... booleans) {
            LogUtil.LOGE("---Started", "reservation sync ");
            // Parse the reservations response and insert into reservation table
            List<ContentValues> reservations = createReservations(reservation);
            boolean result = true;

            if (reservations != null && !reservations.isEmpty()) {
                List<ContentValues> reservationsToInsert = reservations;
                // While local transactions are still waiting to upload, the list is filtered so a
                // reservation already redeemed on this device is not replaced by the server copy.
                int pendingTransactions = DBManager.getInstance().getPendingTransactionNum();
                if (pendingTransactions > 0) {
                    reservationsToInsert = new ArrayList<>();
                    // Only insert reservation rows that do not already exist locally as redeemed transactions.
                    for (ContentValues values : reservations) {
                        // Reads the id under the literal column name res_id, which has to match
                        // field[0], the key under which createReservations stored it.
                        String resId = values.getAsString("res_id");
                        Reservations existingReservation = DBManager.getInstance().getReservationForId(resId);
                        // A row is kept when there is no local copy, or the local copy has a blank
                        // id, a blank transaction id or a transaction id of "0"; a local copy with
                        // a real transaction id is skipped.
                        if (existingReservation == null
                                || !Utils.checkStringNotEmpty(existingReservation.getRes_id())
                                || !Utils.checkStringNotEmpty(existingReservation.getXaction_id())
                                || "0".equals(existingReservation.getXaction_id())) {
                            reservationsToInsert.add(values);
                        }
                    }
                }

                // Success means every eligible row was inserted: for example 10 parsed, 3 already
                // redeemed and 7 eligible gives true only if insertReservations returns 7, and an
                // empty eligible list gives 0 == 0, which is true.
                int count = reservationsToInsert.isEmpty() ? 0 : DBManager.getInstance().insertReservations(reservationsToInsert);
                result = count == reservationsToInsert.size();
                Log.e(RES_SYNC_DIAG,
                        "event reservation insert parsed=" + reservations.size()
                                + " eligible=" + reservationsToInsert.size()
                                + " inserted=" + count
                                + " pendingTransactions=" + pendingTransactions
                                + " success=" + result);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Runs on the main thread after the insert and passes the insert result on to the
            // latch.
            RequestManager.getInstance().reduceVipResLatch(result);
        }
    }


    /**
     * Parse reservation and insert into db
     */
    public class insertNonEventReservation extends AsyncTask<Void, Void, Boolean> {

        String reservation;
        public insertNonEventReservation(String reservation) {
            this.reservation = reservation;
        }

        @Override
        protected Boolean doInBackground(Void... booleans) {
            try {
                LogUtil.LOGE("---Started", "non event reservation sync ");
                // Parse the reservations response and insert into reservation table
                List<ContentValues> reservations = createReservations(reservation);
                
                // Whitespace-only text counts as no data, which leads to the "No reservation
                // synced" branch rather than a parse failure.
                boolean hasResponseData = reservation != null && reservation.trim().length() > 0;
                if (reservations != null && !reservations.isEmpty()) {
                    // Reports success once any rows were parsed, even if the insert count is lower
                    // than the parsed count; the two numbers are only logged.
                    int count = DBManager.getInstance().insertReservations(reservations);
                    String message = "total reservation= " + reservations.size() + " insert count= " + count;
                    Utils.addExceptionToLocalTable(message, "non_event_reservation", message, false);
                    AnalyticsManager.logEvent("non_event_reservation", message);
                } else if (hasResponseData) {
                    // The backend returned reservation data that could not be parsed.
                    Utils.addExceptionToLocalTable("Unable to parse non-event reservation response",
                            "non_event_reservation", reservation, true);
                    AnalyticsManager.logEvent("non_event_reservation", "Unable to parse non-event reservation response");
                    // Text was present but yielded no usable record, so the latch is counted down
                    // as failed.
                    return false;
                } else {
                    // No reservations were returned for this non-event search.
                    Utils.addExceptionToLocalTable("No reservation synced", "non_event_reservation",
                            "No reservation synced", false);
                    AnalyticsManager.logEvent("non_event_reservation", "No reservation synced");
                }
                return true;
            } catch (Exception e){
                // Any exception from parsing or inserting is logged with its stack trace and
                // reported to the latch as a failure instead of ending the task.
                Utils.addExceptionToLocalTable(e.getMessage(), "non_event_reservation", Log.getStackTraceString(e), true);
                AnalyticsManager.logEvent("non_event_reservation", "Non-event reservation sync failed");
                return false;
            }
        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Counts down the latch with the task result, true or false.
            RequestManager.getInstance().reduceVipResLatch(result);
        }
    }


    /**
     * Inserts the monthly parker rows in the background and then reports success to the latch
     * unconditionally; the insert result is not checked.
     */
    private class SaveMonthlyParkerAsync extends AsyncTask<Void, Void, Void> {

        private MonthlyParker[] monthlyParkers;

        public SaveMonthlyParkerAsync(MonthlyParker[] monthlyParkers) {
            this.monthlyParkers = monthlyParkers;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            DBManager.getInstance().insertMonthlyParkers(monthlyParkerValues(monthlyParkers));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            RequestManager.getInstance().reduceVipResLatch(true);
        }
    }
}
