/*
 * Defines the EventVIPAdmitted table schema and reads and clears its rows through the app's
 * content resolver at the provider URI for this table. The create statement and the column
 * projection share the same column-name constants, so a renamed column changes both together.
 * Reads copy each matching row positionally into an EventVIPAdmitted; the clear call empties the
 * whole table.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.vip.EventVIPAdmitted;

import java.util.ArrayList;
import java.util.List;

public class TableEventVIPAdmitted {

    public static final String TABLE_EVENT_VIP_ADMIT = "EventVIPAdmitted";
    private static final String ADMIT_VIP_ID = "EventVIPId";
    private static final String ADMIT_ON = "AdmittedOn";
    private static final String ADMIT_LOT_ID = "LotId";
    private static final String ADMIT_BY = "AdmittedBy";
    private static final String ADMIT_UPDATED = "Updated";
    private static final String ADMIT_BY_USER = "AdmittedByUser";
    private static final String ADMIT_EVENT_VIP_ID = "EventVIPAdmittedId";

    /**
     * UNIQUE(EventVIPId) ON CONFLICT REPLACE keeps at most one row per EventVIPId, so a second
     * insert with the same id replaces the first.
     */
    public static final String DATABASE_CREATE_TABLE_EVENT_VIP_ADMIT = "create table " + TABLE_EVENT_VIP_ADMIT
            + "(" + ADMIT_VIP_ID + " INTEGER , "
            + ADMIT_ON + " TEXT , "
            + ADMIT_LOT_ID + " INTEGER , "
            + ADMIT_BY + " INTEGER , "
            + ADMIT_UPDATED + " TEXT , "
            + ADMIT_BY_USER + " VARCHAR(100) , "
            + ADMIT_EVENT_VIP_ID + " INTEGER"
            + ","
            + "UNIQUE(" + ADMIT_VIP_ID + ")" + " ON CONFLICT REPLACE"
            + ");";
    /**
     * The reader takes values by position 0 to 6 in this order, so reordering this array without
     * changing those indices puts values into the wrong constructor arguments.
     */
    private static final String[] field = new String[]{ADMIT_VIP_ID, ADMIT_ON, ADMIT_LOT_ID, ADMIT_BY, ADMIT_UPDATED, ADMIT_BY_USER, ADMIT_EVENT_VIP_ID};

    public static String[] getField() {

        return field;
    }

    /**
     * Matches the parameter against the EventVIPId column, so the returned list holds zero or one
     * element. It is empty when nothing matches or the resolver returns a null cursor.
     */
    public List<EventVIPAdmitted> getVipAdmittedForLot(int eventLotVIPId) {

        Cursor c = null;
        List<EventVIPAdmitted> eventVIPAdmittedList = new ArrayList<>();
        try {
            // The int is concatenated straight into the selection with no quoting, because an int
            // can only produce digits and a sign.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_VIP_ADMIT, field, ADMIT_VIP_ID + " = " + eventLotVIPId, null, null, null);
            while (c != null && c.moveToNext()) {
                int eventVipId = c.getInt(0);
                String admitOn = c.getString(1);
                int lotId = c.getInt(2);
                int admitBy = c.getInt(3);
                String updated = c.getString(4);
                String admitByUser = c.getString(5);
                int eventVipAdmitId = c.getInt(6);
                EventVIPAdmitted eventVIPAdmitted = new EventVIPAdmitted(eventVipId, admitOn, lotId, admitBy, updated, admitByUser, eventVipAdmitId);
                eventVIPAdmittedList.add(eventVIPAdmitted);
            }

        } finally {
            // Closing in finally releases the cursor even when a read or the constructor throws.
            if (c != null) {
                c.close();
            }
        }

        return eventVIPAdmittedList;
    }

    /**
     * A null selection deletes every row in the table, not only the rows for one lot.
     */
    public void clearEventVipAdmitted() {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT_VIP_ADMIT, null, null);
    }
}
