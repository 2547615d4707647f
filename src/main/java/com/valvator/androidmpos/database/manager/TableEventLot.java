/*
 * Stores and reads the assignments that link events to lots, where each row carries a rate amount,
 * an active flag, pay-free and rate-skip values and a cash-acceptance flag. The class supplies the
 * table and trigger SQL, and all reads and deletes go through the content provider URI using the
 * application context's ContentResolver. A lookup by lot returns full EventLot objects, while
 * lookups by lot and event return one value from the last matching row or a default. A sync
 * cleanup removes assignments for the given events that are no longer in the list. Each query
 * passes the shared field array as its projection.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.EventLot;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TableEventLot {

    public static final String TABLE_EVENT_LOT = "EventLot";

    private static final String EV_LT_EVENT_LOT_ID = "ev_lv_event_lotid";
    private static final String EV_LT_EVENTID = "ev_lv_eventid";
    private static final String EV_LT_LOTID = "ev_lv_lotId";
    private static final String EV_LT_RATEAMOUNT = "ev_lv_rateAmount";
    private static final String EV_LT_ACTIVE = "ev_active";
    private static final String EV_LT_PAYFREE = "ev_lv_payfree";
    private static final String EV_LT_SKIPDATA_RATEID  = "ev_lv_skipdata_rated";
    private static final String EV_LT_ACCEPT_CASH = "ev_lv_accept_cash";
    /**
     * Projection for every query in this class. getEventLotForLotId reads columns by position 0 to
     * 7, so the order here must match those indices.
     */
    private static final String[] field = new String[]{EV_LT_EVENT_LOT_ID, EV_LT_EVENTID, EV_LT_LOTID, EV_LT_RATEAMOUNT, EV_LT_ACTIVE, EV_LT_PAYFREE, EV_LT_SKIPDATA_RATEID, EV_LT_ACCEPT_CASH};

    /**
     * ON CONFLICT REPLACE on the event lot id means an insert with an id that already exists
     * replaces the old row instead of failing. Re-syncing the same assignment therefore overwrites
     * it rather than duplicating it. The //n markers give each column's index in field.
     */
    public static final String DATABASE_CREATE_TABLE_EVENT_LOT = "create table " + TABLE_EVENT_LOT + "("
            + EV_LT_EVENT_LOT_ID + " INTEGER , " //0
            + EV_LT_EVENTID + " INTEGER , " //1
            + EV_LT_LOTID + " INTEGER, " //2
            + EV_LT_RATEAMOUNT + " DECIMAL(18,2) , " //3
            + EV_LT_ACTIVE + " INTEGER , " //4
            + EV_LT_PAYFREE + " INTEGER, " //5
            + EV_LT_SKIPDATA_RATEID + " INTEGER, " //6
            + EV_LT_ACCEPT_CASH + " INTEGER,"
            + "UNIQUE(" + EV_LT_EVENT_LOT_ID + ") ON CONFLICT REPLACE);";

    /**
     * After each row is deleted from Event, removes every EventLot row whose event id equals the
     * deleted row's ev_eventId, so assignments do not outlive their event.
     */
    public static final String EVENT_DELETE_TRIGGER = "CREATE TRIGGER " +
            "event_delete_trigger " +
            "AFTER DELETE on Event FOR EACH ROW " +
            "BEGIN " +
            "DELETE FROM "+TABLE_EVENT_LOT+" WHERE "+EV_LT_EVENTID+" = old.ev_eventId;" +
            " END";

    public TableEventLot() {

    }

    /**
     * Returns the shared array itself, so changing its elements changes the projection used by
     * this class.
     */
    public static String[] getField() {
        return field;
    }

    /**
     * Returns one EventLot for each row with the given lot id, or an empty list when none match.
     * The int lot id is concatenated straight into the selection.
     */
    public List<EventLot> getEventLotForLotId(int lotId) {
        List<EventLot> list = new ArrayList<EventLot>();
        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_LOT,
                    field, EV_LT_LOTID + "=" + lotId, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                int event_lotid = cursor.getInt(0);
                int ev_eventId = cursor.getInt(1);
                int ev_lotid = cursor.getInt(2);
                Double rateAmount = cursor.getDouble(3);
                int active = cursor.getInt(4);
                int payfree = cursor.getInt(5);
                int skipdata_rateid = cursor.getInt(6);
                int accept_cash = cursor.getInt(7);

                // The active column is reduced to a boolean where only 1 gives true. The pay-free,
                // skip and cash values are passed through as raw ints.
                list.add(new EventLot(event_lotid,
                        ev_eventId,
                        ev_lotid,
                        rateAmount,
                        active == 1 ? true : false,
                        payfree,
                        skipdata_rateid,
                        accept_cash
                ));
            }
        } finally {
            // Runs even when reading a row throws, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * Gives the cursor's total row count for the lot, which is the same on every loop pass, so the
     * result is that count. The result is 0 when no row matches or the cursor is null.
     */
    public int getCountEventLotForLotId(int lotId) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_LOT,
                    field, EV_LT_LOTID + "=" + lotId, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                count = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Matches on both lot and event using bound arguments. For example, if the matching rows hold
     * accept-cash values 1 and then 0 in cursor order, the result is false.
     */
    public boolean checkAcceptCash(int lotId, int eventId) {
        Cursor cursor = null;
        // With no matching row cash is accepted; otherwise the last row decides
        boolean isCashAccepted = true;

        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_LOT,
                    field, EV_LT_LOTID + "= ? and " + EV_LT_EVENTID + "= ? ", new String[]{String.valueOf(lotId), String.valueOf(eventId)}, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // The column is found by name and read as a double, so only a value exactly equal
                // to 1 counts as accepted; 0 or any other value rejects cash.
                if (cursor.getDouble(cursor.getColumnIndex(EV_LT_ACCEPT_CASH)) == 1) {
                    isCashAccepted = true;
                } else {
                    isCashAccepted = false;
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isCashAccepted;

    }

    /**
     * Returns the rate from the last row matching both ids, or 0.0 when there is none, so a
     * missing assignment cannot be told apart from a zero rate.
     */
    public double getEventRateAmount(int lotId, int eventId) {
        Cursor cursor = null;
        double rate = 0.0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_LOT,
                    field, EV_LT_LOTID + "=" + lotId + " and " + EV_LT_EVENTID + "=" + eventId,
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {

                rate = cursor.getDouble(cursor.getColumnIndex(EV_LT_RATEAMOUNT));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return rate;
    }

    /**
     * Returns the event lot id of the last row matching both ids, or 0 when no row matches.
     */
    public int getEventLotId(int lotId, int eventId) {
        Cursor cursor = null;
        int eventLotId = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_LOT,
                    field, EV_LT_LOTID + "=" + lotId + " and " + EV_LT_EVENTID + "=" + eventId,
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {

                eventLotId = cursor.getInt(cursor.getColumnIndex(EV_LT_EVENT_LOT_ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return eventLotId;
    }

    /**
     * For the given events, deletes stored assignments that are absent from the list. Example:
     * entries (event 5, lot id 10), (5, 11) and (7, 20) delete rows whose event is 5 or 7 and
     * whose event lot id is not 10, 11 or 20. Rows for other events are untouched, and a null or
     * empty list deletes nothing.
     */
    public void deleteMissingAssignmentsForSyncedEvents(List<EventLot> eventLotList) {
        if (eventLotList != null && !eventLotList.isEmpty()) {
            Set<Integer> eventIds = new HashSet<>();
            Set<Integer> eventLotIds = new HashSet<>();

            for (EventLot eventLot : eventLotList) {
                eventIds.add(eventLot.getEventId());
                eventLotIds.add(eventLot.getEventLotId());
            }

            // The sets collapse duplicate ids, so each placeholder count equals the number of
            // distinct values. With the example above, the clause gets two placeholders for IN and
            // three for NOT IN.
            StringBuilder where = new StringBuilder(EV_LT_EVENTID).append(" IN (").append(getPlaceholders(eventIds.size())).append(") AND ").append(EV_LT_EVENT_LOT_ID).append(" NOT IN (").append(getPlaceholders(eventLotIds.size())).append(")");
            // The arguments are filled with event ids first and event lot ids second, which is the
            // order of the placeholders in the clause.
            String[] whereArgs = new String[eventIds.size() + eventLotIds.size()];
            int index = 0;

            for (int eventId : eventIds) {
                whereArgs[index++] = String.valueOf(eventId);
            }

            for (int eventLotId : eventLotIds) {
                whereArgs[index++] = String.valueOf(eventLotId);
            }

            MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT_LOT, where.toString(), whereArgs);
        }

    }

    /**
     * Builds a comma-separated run of "?" marks. For example, 3 gives "?,?,?" and 0 gives an empty
     * string.
     */
    private String getPlaceholders(int elementCount) {
        StringBuilder placeholders = new StringBuilder();
        for (int index = 0; index < elementCount; index++) {

            if (index > 0) {
                placeholders.append(",");
            }
            placeholders.append("?");
        }
        return placeholders.toString();
    }
}
