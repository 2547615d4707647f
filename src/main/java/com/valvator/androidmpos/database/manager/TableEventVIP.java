/*
 * Keeps the list of VIPs for each event, with their name, details, start date, location, licence
 * plate and admit status, in a table reached through the content provider. Two triggers on the
 * EventVIPAdmitted table mark the matching VIP as admitted whenever an admission row is inserted
 * or updated. Callers can also set the status directly, read the VIPs of one event sorted by name,
 * or clear the table entirely.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.vip.EventVIP;

import java.util.ArrayList;

public class TableEventVIP {

    public static final String TABLE_EVENT_VIP = "EventVIP";

    /**
     * Stored as TEXT; the triggers below write '1' into it to mark a VIP as admitted.
     */
    public static final String VIP_ADMIT_STATUS = "vip_admit_status";
    private static final String VIP_DETAILS = "VIPDetails";
    private static final String VIP_EVENT_START_DATE = "EventStartDate";
    public static final String VIP_LOCATION_ID = "LocationId";
    public static final String VIP_LICENSE_PLATE = "LicensePlate";

    private static final String VIP_ID = "EventVIPId";
    private static final String VIP_EVENT_ID = "EventId";
    private static final String VIP_NAME = "VIPName";


    private static final String[] field = new String[]{VIP_ID, VIP_EVENT_ID, VIP_NAME, VIP_DETAILS, VIP_EVENT_START_DATE, VIP_ADMIT_STATUS, VIP_LOCATION_ID, VIP_LICENSE_PLATE};


    public static String[] getField() {
        return field;
    }

    /**
     * ON CONFLICT REPLACE on EventVIPId means that inserting a VIP id that already exists replaces
     * the stored row.
     */
    public static final String DATABASE_CREATE_TABLE_EVENT_VIP = "create table " + TABLE_EVENT_VIP + "("
            + VIP_ID + " INTEGER , "
            + VIP_EVENT_ID + " INTEGER , "
            + VIP_NAME + " VARCHAR(100), "
            + VIP_DETAILS + " TEXT, "
            + VIP_EVENT_START_DATE + " TEXT, "
            + VIP_ADMIT_STATUS + " TEXT, "
            + VIP_LOCATION_ID + " INTEGER, "
            + VIP_LICENSE_PLATE + " TEXT,"
            + "UNIQUE(" + VIP_ID + ") ON CONFLICT REPLACE);";


    /**
     * The update trigger matches the VIP through old.EventVIPId, that is, the admission row's
     * value before the update.
     */
    public static final String TRIGGER_AFTER_UPDATE_ADMIT = " CREATE TRIGGER trigger_after_update_admit" +
            " AFTER UPDATE ON EventVIPAdmitted" +
            " FOR EACH ROW " +
            " BEGIN" +
            " UPDATE " + TABLE_EVENT_VIP + " SET " + VIP_ADMIT_STATUS + "='1'" +
            " WHERE " + VIP_ID + "= old.EventVIPId;" +
            " END";


    /**
     * The insert trigger matches the VIP through new.EventVIPId from the admission row just
     * inserted.
     */
    public static final String TRIGGER_AFTER_INSERT_ADMIT = " CREATE TRIGGER trigger_after_insert_admit" +
            " AFTER INSERT ON EventVIPAdmitted" +
            " FOR EACH ROW " +
            " BEGIN" +
            " UPDATE " + TABLE_EVENT_VIP + " SET " + VIP_ADMIT_STATUS + "='1'" +
            " WHERE " + VIP_ID + "= new.EventVIPId;" +
            " END";


    /**
     * Orders VIPs by name without regard to case. Each column is looked up by name, so this method
     * does not depend on the order of field. The result is an empty list when the event has none.
     */
    public ArrayList<EventVIP> getVipsForEvent(int eventId) {
        ArrayList<EventVIP> eventVIPArrayList = new ArrayList<>();
        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_VIP, field, VIP_EVENT_ID + " = " + eventId, null, VIP_NAME + " COLLATE " + "NOCASE" + " ASC", null);
            while (cursor != null && cursor.moveToNext()) {
                EventVIP eventVIP = new EventVIP();
                eventVIP.setEventVIPId(cursor.getInt(cursor.getColumnIndex(VIP_ID)));
                eventVIP.setEventId(cursor.getInt(cursor.getColumnIndex(VIP_EVENT_ID)));
                eventVIP.setVipName(cursor.getString(cursor.getColumnIndex(VIP_NAME)));
                eventVIP.setEventStartDate(cursor.getString(cursor.getColumnIndex(VIP_EVENT_START_DATE)));
                eventVIP.setAdmitStatus(cursor.getString(cursor.getColumnIndex(VIP_ADMIT_STATUS)));
                eventVIP.setVipDetails(cursor.getString(cursor.getColumnIndex(VIP_DETAILS)));
                eventVIP.setLocationId(cursor.getInt(cursor.getColumnIndex(VIP_LOCATION_ID)));
                eventVIP.setLicensePlate(cursor.getString(cursor.getColumnIndex(VIP_LICENSE_PLATE)));
                eventVIPArrayList.add(eventVIP);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventVIPArrayList;
    }

    /**
     * Returns the number of rows changed, which is 0 when no VIP has that id. The int is written
     * into a TEXT column, and SQLite's TEXT affinity stores 1 as '1', the same value the triggers
     * write.
     */
    public int updateAdmitStatus(int eventVipId, int admitStatus) {
        ContentValues values = new ContentValues();
        values.put(VIP_ADMIT_STATUS, admitStatus);
        return MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_EVENT_VIP,
                values, VIP_ID + "=" + eventVipId, null);

    }

    /**
     * A null selection deletes every VIP row for all events.
     */
    public void clearEventVip() {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT_VIP,
                null, null);
    }
}
