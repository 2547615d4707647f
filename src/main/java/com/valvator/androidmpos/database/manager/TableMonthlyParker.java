/*
 * Defines the schema for monthly-parker rows, unique per mP_Id and eventId, and the
 * content-provider reads, writes and deletes on them. Reads query
 * Provider.CONTENT_URI_TABLE_MONTHLY_PARKER with the field projection, and getMp turns each row
 * into a MonthlyParker by looking up columns by name. The usage counters are raised by a raw SQL
 * statement sent through MposDao, not through the provider. Rows go away on a full clear, on a
 * list of mP_Ids, on plan/event pairs from sync data, or through the trigger when an Event row is
 * deleted.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.DeletedMonthlyPlans;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.util.Utils;

import java.util.List;

public class TableMonthlyParker {

    public static final String TABLE_EVENT_MONTHLY_PARKER = "MonthlyParker";
    private static final String ACCOUNT_NUMBER = "accountNumber";
    private static final String MP_ID = "mP_Id";
    private static final String FIRST_NAME = "firstName";
    private static final String LAST_NAME = "lastName";
    private static final String EVENT_ID = "eventId";
    private static final String VALIDATION_TO_APPLY = "validationToApply";
    private static final String DAILY_LIMIT = "dailyLimit";
    private static final String EVENT_LIMIT = "eventLimit";
    private static final String DAILY_USES = "dailyUses";
    private static final String EVENT_USES = "eventUses";
    public static final String MONTHLY_PLAN_ID = "monthlyplan_id";
    public static final String EXPIRATION_TIME = "expiration_time";
    /**
     * Projection used by both lookups. getMp reads columns by name, so this order need not match
     * the column order in the create statement.
     */
    private static final String[] field = new String[]{ACCOUNT_NUMBER, MP_ID, FIRST_NAME, LAST_NAME, EVENT_ID, VALIDATION_TO_APPLY, DAILY_LIMIT, EVENT_LIMIT, DAILY_USES, EVENT_USES, MONTHLY_PLAN_ID, EXPIRATION_TIME};

    public static String[] getField() {
        return field;
    }

    //unique to on monthly parker per event
    public static final String CREATE_TABLE_EVENT_MONTHLY_PARKER = "create table " + TABLE_EVENT_MONTHLY_PARKER +
            "(" +
            ACCOUNT_NUMBER + " VARCHAR(10) , " +
            MP_ID + " INTEGER , " +
            FIRST_NAME + " VARCHAR(30) , " +
            LAST_NAME + " VARCHAR(30) , " +
            EXPIRATION_TIME + " VARCHAR(100) , " +
            EVENT_ID + " INTEGER , " +
            VALIDATION_TO_APPLY + " INTEGER , " +
            DAILY_LIMIT + " INTEGER , " +
            EVENT_LIMIT + " INTEGER , " +
            DAILY_USES + " INTEGER , " +
            EVENT_USES + " INTEGER , " +
            MONTHLY_PLAN_ID + " INTEGER,UNIQUE(" + MP_ID + "," + EVENT_ID + ") ON CONFLICT REPLACE);";

    //create Trigger for delete Event
    public static final String TRIGGER_NAME = "monthly_parker_delete_trigger";
    /**
     * Runs once for each Event row deleted and removes parkers whose eventId equals that row's
     * ev_eventId, so parker rows do not outlive their event.
     */
    public static final String MONTHLY_PARKER_DELETE_TRIGGER = "CREATE TRIGGER " + TRIGGER_NAME + " AFTER DELETE on Event FOR EACH ROW BEGIN DELETE FROM " + TABLE_EVENT_MONTHLY_PARKER + " WHERE " + EVENT_ID + " = old.ev_eventId; END";

    /**
     * Looks up one parker by account number and event. The unique key is mP_Id plus eventId, not
     * accountNumber, so several rows can match; the loop keeps the last row read. Returns null
     * when nothing matches.
     */
    public MonthlyParker getMonthlyParker(String accountNumber, int eventId) {
        MonthlyParker monthlyParker = null;
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, field, ACCOUNT_NUMBER + " = ? and " + EVENT_ID + " = ?", new String[]{String.valueOf(accountNumber), String.valueOf(eventId)}, null, null);
            while (c != null && c.moveToNext()) {
                monthlyParker = getMp(c);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return monthlyParker;
    }

    public void updateDailyUse(String mpId) {
        // mpId is quoted, with any embedded quotes doubled, by DatabaseUtils.sqlEscapeString
        // because the statement is built as raw text with no bound arguments; the same literal is
        // used in the subquery and in the WHERE clause.
        String mpIdLiteral = DatabaseUtils.sqlEscapeString(String.valueOf(mpId));
        // dailyUses rises on every row for this mP_Id, across all of its events. eventUses rises
        // only when the parker's plan has monthly_plan_event_specific = 1; otherwise the CASE
        // keeps the stored value.
        String query = "Update MonthlyParker set dailyUses=dailyUses+1,"
                + "eventUses=CASE when (select monthly_plan_event_specific from MonthlyPlan where monthly_plan_id=(select monthlyplan_id from MonthlyParker where mP_Id="+mpIdLiteral+") = 1) then eventUses+1 else eventUses end \n" +
                 "where mP_Id =" + mpIdLiteral + ";";
        // The finished statement is passed as text to MposDao, so it skips the content provider,
        // and provider change notifications are not raised from this class.
        MposDao.getInstance().updateDailyUse(query);

    }

    /**
     * Looks up a parker by account number alone and logs the start and end of the lookup to the
     * transaction log. Returns null when no row matches.
     */
    public MonthlyParker getMonthlyParker(String reservationID) {
        Utils.addTransactionLog("getMonthlyParker: reservationID = " + reservationID, TableMonthlyParker.class.getSimpleName());
        MonthlyParker monthlyParker = null;
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, field, ACCOUNT_NUMBER + " = ?", new String[]{String.valueOf(reservationID)}, ACCOUNT_NUMBER + " ASC LIMIT 1", null);
            while (c != null && c.moveToNext()) {
                monthlyParker = getMp(c);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        Utils.addTransactionLog("getMonthlyParker:finished", TableMonthlyParker.class.getSimpleName());
        return monthlyParker;
    }

    /**
     * Copies one cursor row into a new MonthlyParker by column name; the cursor must already be
     * positioned on a row and its projection must include every column read here.
     */
    private MonthlyParker getMp(Cursor c) {
        MonthlyParker monthlyParker = new MonthlyParker();
        monthlyParker.setAccountNumber(c.getString(c.getColumnIndex(ACCOUNT_NUMBER)));
        monthlyParker.setMpId(c.getInt(c.getColumnIndex(MP_ID)));
        monthlyParker.setFirstName(c.getString(c.getColumnIndex(FIRST_NAME)));
        monthlyParker.setLastName(c.getString(c.getColumnIndex(LAST_NAME)));
        monthlyParker.setEventId(c.getInt(c.getColumnIndex(EVENT_ID)));
        monthlyParker.setValidationToApply(c.getInt(c.getColumnIndex(VALIDATION_TO_APPLY)));
        monthlyParker.setDailyLimit(c.getInt(c.getColumnIndex(DAILY_LIMIT)));
        monthlyParker.setDailyUses(c.getInt(c.getColumnIndex(DAILY_USES)));
        monthlyParker.setEventLimit(c.getInt(c.getColumnIndex(EVENT_LIMIT)));
        monthlyParker.setEventUses(c.getInt(c.getColumnIndex(EVENT_USES)));
        monthlyParker.setMonthlyPlanId(c.getInt(c.getColumnIndex(MONTHLY_PLAN_ID)));
        monthlyParker.setMonthlyPlanId(c.getInt(c.getColumnIndex(MONTHLY_PLAN_ID)));
        monthlyParker.setExpirationTime(c.getString(c.getColumnIndex(EXPIRATION_TIME)));
        return monthlyParker;
    }

    /**
     * Deletes every parker row through the provider, with no selection.
     */
    public void clear() {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, null, null);
    }

    /**
     * Returns the row count from a count(*) projection; the single result column is read by index
     * 0.
     */
    public int getCount() {
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, new String[]{"count(*) AS count"}, null, null, null);

            c.moveToFirst();
            return c.getInt(0);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Deletes rows whose mP_Id is in the given array, with one bound placeholder per id. For three
     * ids, new char[2] gives two NUL characters, the replace turns them into "?,?,", and the
     * trailing "?" completes "?,?,?". At least one id is needed: an empty array gives a char array
     * length of -1, which throws NegativeArraySizeException.
     */
    public void deleteMonthlyParker(String[] deleteMPIdList) {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, MP_ID + " IN (" + new String(new char[deleteMPIdList.length - 1]).replace("\0", "?,") + "?)", deleteMPIdList);
    }

    /**
     * Removes the parker rows for each deleted plan in the sync data, matched on both monthly plan
     * id and event id. A null or empty list does nothing.
     */
    public void deleteMonthlyParker(List<DeletedMonthlyPlans> deletedMonthlyPlansList) {
        if (deletedMonthlyPlansList == null || deletedMonthlyPlansList.isEmpty()) {
            return;
        }
        for (DeletedMonthlyPlans plans : deletedMonthlyPlansList) {
            // Only entries with a non-empty deletedOn value cause a delete; the others are
            // skipped.
            if (Utils.checkStringNotEmpty(plans.getDeletedOn())) {
                MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_MONTHLY_PARKER, MONTHLY_PLAN_ID + "=? AND " + EVENT_ID + "=?", new String[]{String.valueOf(plans.getMonthlyPlanId()), String.valueOf(plans.getEventId())});
            }
        }
    }
}
