/*
 * Runs the app's SQL against the local SQLite database held by DatabaseHelper, through one shared
 * MposDao instance. Read methods build query text from the string fragments below and return a
 * Cursor. These cover events open now at a lot, priced sales items for a lot and event, row counts
 * per table, and whether listed event ids are stored. Write methods prune expired or orphaned rows
 * in a fixed order, or empty whole groups of tables during a reload. Dates come from
 * Utils.updateToServerTime and are compared with SQLite datetime().
 */
package com.valvator.androidmpos.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.manager.TableMonthlyPlans;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.Utils;

import java.util.Collections;

public class MposDao {

    private static final String TAG = MposDao.class.getSimpleName();
    /**
     * Created on the first getInstance call and then returned by every later call.
     */
    private static MposDao instance = null;

    /**
     * The query fragments from here on are joined in a fixed order. Event columns come first, then
     * the optional EventLot join, then the end-date and start-date bounds, then the lot filter.
     */
    private static final String GET_EVENTS = "SELECT ev_eventId , ev_eventName, ev_EventStartDate , ev_EventEndDate , ev_updated, ev_VipSingleEntry  from Event as e ";
    private static final String GET_EVENT_FOR_LOT = "inner join EventLot as et on e.ev_eventId=et.ev_lv_eventid";
    private static final String GET_EVENT_LOT_ID = " and et.ev_lv_lotid=";
    private static final String GET_EVENT_END_DATE = " where ev_EventEndDate > datetime('";
    private static final String GET_EVENT_START_DATE = "')  and  ev_EventStartDate <=datetime('";
    private static final String CLOSE_BRACE = "')";
    private static final String DELETEEXPIREDEVENT = "delete from Event where ev_EventEndDate < datetime('";
    private static final String GET_SALES_ITEMS = "SELECT s.SalesItemID,s.Name,s.Active,s.DefaultPrice,s.Priority,s.AccountId,s.ExpirationDays,sl.Price " +
            "from SalesItem as s inner join SalesItemEventLot as sl on s.SalesItemID=sl.SalesItemID  " +
            "inner join EventLot as el  on sl.EventLotId=el.ev_lv_event_lotid where el." +
            "ev_lv_lotid=";
    private static final String SALES_ITEM_EVENT_ID = " and el.ev_lv_eventid=";
    private static final String SALES_ITEM_ORDER = " and s.Active=1 and sl.Active=1 order by s.Priority ASC";
    /**
     * The date_var token is replaced with the current server time in syncDb. Event reservations
     * whose event is gone are deleted, and so are non-event reservations picked up before now.
     */
    private static final String RESERVATIONQUERY="Delete from Reservations where (EventId!='' AND EventId not in (select ev_eventId from Event)) OR (EventId='' AND pickupdate < datetime('date_var'))";
    private static final String MP_DELETE_QUERY="Delete from MonthlyParker where expiration_time!='' AND expiration_time < datetime('date_var')";

    private static final String EVENTVIP="Delete from EventVIP where EventId not in (select ev_eventId from Event)";
    private static final String EVENTVIPQUERY="Delete From EventVIPAdmitted Where EventVIPId not in (select EventVIPId from EventVIP)";
    private static final String DELETE_RESERVATION_QUERY="Delete from Reservations where EventId!=''";
    private static final String DELETE_NON_EVENT_RESERVATION_QUERY="Delete  from Reservations where EventId =''";
    private static final String DELETE_EXP_EVENT ="Delete From Event Where ev_EventEndDate < now()";
    /**
     * These three pieces form one statement with two bind slots, the reservation id and the void
     * date. It deletes only rows updated before that date that have no transaction id.
     */
    private static final String DELETE_RES_FOR_VOID="Delete From Reservations Where res_id =?";
    private static final String DELETE_RES_FOR_VOID_DATE=" and ExternalUpdateDate < datetime(?";
    private static final String DELETE_RES_FOR_VOID_XACTION=") and (xaction_id is null or xaction_id=\"\")";
    private static final String EVENT_COUNT = "SELECT count(*) FROM Event where ev_eventId in (";
    private static final String DELETE_RESERVATION = "Delete From Reservations Where xaction_id=null or xaction_id=\"\"";

    /**
     * The plan id column name is taken from TableMonthlyPlans. Parkers whose plan row is gone are
     * removed.
     */
    private String deleteExpiredMonthlyParker = "DELETE FROM MonthlyParker WHERE monthlyplan_id NOT IN (SELECT " + TableMonthlyPlans.getMonthlyPlanId() + " FROM MonthlyPlan)" ;

    /**
     * This list feeds the row-count query and createDeleteQuery.
     */
    private String[] tables = new String[]{"AdtSalesItem", "autoIDDataFormat", "Credentials",
            "Event", "EventLot", "EventTransactions", "EventValidation", "EventVIP",
            "EventVIPAdmitted", "Exception", "Lane", "LocalExceptions", "Location",
            "MonthlyPlan", "MonthlyParker", "ParkingLot", "preference",
            "RePrintEventTransaction", "Reservations", "ReservationScanStatus",
            "SalesItem", "SalesItemEventLot", "selectedValidations",
            "Services", "StoreAndFwd", "setting",
            "ValetImage", "VehicleColor", "VehicleMake", "VehicleType", "ZipUser", "Zone",
            "ZoneLot"};

    /**
     * clearAllTable walks this list in order, so Credentials is cleared before Event. Reservations
     * gets special handling there.
     */
    private String[] deltetables = new String[]{"EventLot", "EventValidation", "EventVIP",
            "EventVIPAdmitted", "Exception", "Lane", "MonthlyParker", "ParkingLot",
            "RePrintEventTransaction", "Reservations", "SalesItem",
            "SalesItemEventLot", "Services", "Zone", "Credentials", "Event"};

    /**
     * clearHHDataLoad empties each of these tables.
     */
    private String[] deleteHHData = new String[]{"setting", "Location", "VehicleColor", "VehicleMake", "VehicleType", "ZipUser", "ZoneLot", "autoIDDataFormat", "MonthlyPlan", "Scanner", "ExternalSource", "ExternalSourceLots", "BalanceAccounts"};

    private MposDao() {

    }

    public static MposDao getInstance() {
        if (instance == null) {
            instance = new MposDao();
        }
        return instance;
    }

    /**
     * The database used by the read and delete methods here is the one from getReadableDatabase.
     */
    private SQLiteDatabase getDatabase(Context context) {

        return DatabaseHelper.getInstance(context).getReadableDatabase();
    }

    public SQLiteDatabase getWritableDatabase() {
        return DatabaseHelper.getInstance(MposApp.getAppContext()).getWritableDatabase();
    }



    public void syncDb() {


        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        // HH counts hours 0 to 23, so a midnight time is written as 00 in the date text built
        // from this pattern.
        String date = Utils.updateToServerTime("yyyy-MM-dd HH:mm:ss");
        // EventVIPAdmitted is pruned against EventVIP before EventVIP itself is pruned.
        // Reservations are also checked against the event list before expired events are deleted.
        // Rows tied to VIPs or events removed in this same call are therefore left until a later
        // call. Credentials runs after the event delete, so it is pruned in the same pass.
        database.execSQL(EVENTVIPQUERY);
        database.execSQL(RESERVATIONQUERY.replace("date_var", date));
        database.execSQL(MP_DELETE_QUERY.replace("date_var", date));
        database.execSQL(EVENTVIP);
        database.execSQL(DELETEEXPIREDEVENT + date + CLOSE_BRACE);
        database.execSQL("DELETE FROM Credentials WHERE eventId NOT IN (select ev_eventId from Event)");
        LogUtil.LOGE("delete query", DELETEEXPIREDEVENT + date + CLOSE_BRACE);

    }

    public Cursor getAllEventsForLot(int lotID, Context context) {
        // An event qualifies when it ends after now and starts no later than now plus the grace
        // offset, so an event about to open is already listed. Only events linked to lotID through
        // EventLot are returned.
        String eventGraceTime = getUpdatedDate();
        String date = Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss");
        return getDatabase(context).rawQuery(GET_EVENTS + GET_EVENT_FOR_LOT + GET_EVENT_END_DATE + date + GET_EVENT_START_DATE + eventGraceTime + CLOSE_BRACE + GET_EVENT_LOT_ID + lotID, null);
    }

    /**
     * Returns all events which are active.
     */
    public Cursor getActiveEvents() {
        // This uses the same time window as getAllEventsForLot, but with no lot join, so events at
        // every lot are returned.
        String eventGraceTime = getUpdatedDate();
        String date = Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss");
        return getDatabase(MposApp.getAppContext()).rawQuery(GET_EVENTS + GET_EVENT_END_DATE + date + GET_EVENT_START_DATE + eventGraceTime + CLOSE_BRACE, null);
    }

    public Cursor getAllExceptionWithCondtion(String query, Context context) {
        // The caller's SQL is run exactly as given, with no bind arguments.
        return getDatabase(context).rawQuery(query, null);
    }

    public void updateDailyUse(String query) {
        getDatabase(MposApp.getAppContext()).execSQL(query);
        LogUtil.LOGE("update daily limit", query);
    }

    public void clearAllTable() {

        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        // Event reservations are deleted only when no transactions are pending. Non-event
        // reservations are never touched here.
        int pendingTransaction = DBManager.getInstance().getPendingTransactionNum();
        for (String table : deltetables) {
            if (!table.equals("Reservations")) {
                database.delete(table, null, null);
            } else if (pendingTransaction == 0) {
                database.execSQL(DELETE_RESERVATION_QUERY);
            }
        }
    }

    public void clearHHDataLoad() {
        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        for (String table : deleteHHData) {
            database.delete(table, null, null);
        }
        // After the listed tables are emptied, reservations with an empty EventId are cleared too.
        clearNonEventReservations();
    }

    public void clearNonEventReservations() {
        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        database.execSQL(DELETE_NON_EVENT_RESERVATION_QUERY);
    }

    /**
     * Every listed table except Event gets one statement, joined into a single string, for example
     * "DELETE FROM AdtSalesItem;DELETE FROM autoIDDataFormat;".
     */
    private String createDeleteQuery() {
        StringBuilder builder = new StringBuilder();
        for (String table : tables) {
            if (!table.equals("Event")) {
                builder.append("DELETE FROM ").append(table).append(";");
            }
        }
        LogUtil.LOGE("update daily limit", builder.toString());
        return builder.toString();
    }

    public Cursor getSalesItems(int lotID, int eventID) {
        // Only rows where both the sales item and its event-lot link are active are returned,
        // ordered by Priority ascending. Each row carries the lot-specific price next to the
        // default price.
        return getDatabase(MposApp.getAppContext()).rawQuery(GET_SALES_ITEMS + lotID + SALES_ITEM_EVENT_ID + eventID + SALES_ITEM_ORDER, null);
    }

    public Cursor getCountOfAllTables() {
        return getDatabase(MposApp.getAppContext()).rawQuery(getTableCountQuery(), null);
    }

    /**
     * An empty grace setting becomes "0". The setting is multiplied by 60, so a setting of 2 gives
     * 120, and that value is added to the current server time.
     */
    private String getUpdatedDate() {
        String limitTime = DBManager.getInstance().getSettingsValue(Constants.EVENT_GRACE_HOURS);
        limitTime = limitTime.isEmpty() ? "0" : limitTime;
        int eventGraceTime = (int) (60 * Utils.tryParseInt(limitTime));
        String date = Utils.updateToServerTime("yyyy-MM-dd kk:mm:ss");
        return Utils.add_n_datetime(date, eventGraceTime);
    }

    private String getTableCountQuery() {
        StringBuilder builder = new StringBuilder();
        for (String table : tables) {
            // The first table starts the statement and each later one is appended with UNION ALL.
            // This gives one row per listed table, holding MyCount and a Description label.
            if (builder.toString().isEmpty()) {
                builder.append(" SELECT COUNT(*) AS MyCount, '").append(getDescription(table));
                builder.append("' AS Description FROM ").append(table);
            } else {
                builder.append(" UNION ALL SELECT COUNT(*) AS MyCount, '").append(getDescription(table));
                builder.append("' AS Description FROM ").append(table);
            }
        }
        return builder.toString();
    }

    private String getDescription(String tableName) {
        // StoreAndFwd is the only table shown under a different label. Every other table is
        // labelled by its own name.
        if (tableName.equals("StoreAndFwd")) {
            return "Unprocessed Transactions";
        } else {
            return tableName;
        }
    }

    public void deleteReservation(String res_id, String voidDate) {
        Log.d(TAG, "deleteReservation: voidDate = " + voidDate);
        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        database.execSQL(DELETE_RES_FOR_VOID+DELETE_RES_FOR_VOID_DATE+DELETE_RES_FOR_VOID_XACTION, new Object[]{res_id, validateDate(voidDate)});
    }

    /**
     * The four patterns are tried in order, from no fraction digits up to three, and the first
     * match is rewritten in whole seconds. If none matches, an empty string is returned.
     */
    private String validateDate(String dateValue){
        Log.d(TAG, "validateDate: voidDate = " + dateValue);
        if(Utils.isDateFormatValid("yyyy-MM-dd HH:mm:ss",dateValue)){
            return Utils.convertDateTimeFormat(dateValue, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss");
        }else if(Utils.isDateFormatValid("yyyy-MM-dd HH:mm:ss.S",dateValue)){
            return Utils.convertDateTimeFormat(dateValue, "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss");
        }else if(Utils.isDateFormatValid("yyyy-MM-dd HH:mm:ss.SS",dateValue)){
            return Utils.convertDateTimeFormat(dateValue, "yyyy-MM-dd HH:mm:ss.SS", "yyyy-MM-dd HH:mm:ss");
        }else if(Utils.isDateFormatValid("yyyy-MM-dd HH:mm:ss.SSS",dateValue)){
            return Utils.convertDateTimeFormat(dateValue, "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss");
        }
        return "";
    }


    public Cursor checkNewEventAvailable(String ev_updated) {
        // Counts the stored events among the comma-separated ids, one parameter per id.
        String[] eventIds = ev_updated.split(",");
        // For example, "12,15" binds two values into "in (?,?)". An empty input still yields one
        // placeholder, bound to an empty string.
        return getDatabase(MposApp.getAppContext()).rawQuery(EVENT_COUNT + TextUtils.join(",", Collections.nCopies(eventIds.length, "?")) + ")", eventIds);

    }
    /**
     * Run this after MonthlyPlan is reloaded, since it removes parkers whose plan id is no longer
     * present there.
     */
    public void clearMonthlyParker() {
        SQLiteDatabase database = getDatabase(MposApp.getAppContext());
        database.execSQL(deleteExpiredMonthlyParker);
    }
}
