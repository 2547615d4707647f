/*
 * Maps rows of the Event table to Event objects and answers lookups by event id, by lot, and for
 * active events. Cursors come either from the content provider or from MposDao queries.
 * getEventFromCursor reads the first five columns by position, so any cursor passed to addEvents
 * must carry id, name, start, end and updated in that order. Each method closes its cursor in a
 * finally block.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableEvent {

    //Constants for client DB field names
    private static final String EV_EVENTID = "ev_eventId";
    private static final String EV_EVENTNAME = "ev_eventName";
    private static final String EV_STARTDATE = "ev_EventStartDate";
    private static final String EV_ENDDATE = "ev_EventEndDate";
    private static final String EV_UPDATED = "ev_updated";
    public static final String EV_VIP_SINGLE_ENTRY = "ev_VipSingleEntry";
    public static final String TABLE_EVENT = "Event";
    /**
     * ev_VipSingleEntry defaults to 1, so rows inserted without it count as single entry. A
     * repeated ev_eventId replaces the earlier row.
     */
    public static final String DATABASE_CREATE_TABLE_EVENT = "create table " + TABLE_EVENT + "(" +
            EV_EVENTID + " INTEGER" + " , " +
            EV_EVENTNAME + " VARCHAR(50)" + " , " +
            EV_STARTDATE + " TEXT" + " , " +
            EV_ENDDATE + " TEXT" + " , " +
            EV_UPDATED + " INTEGER" + ", " +
            EV_VIP_SINGLE_ENTRY +
            " INTEGER" +
            " DEFAULT 1" +
            ",UNIQUE(" + EV_EVENTID + ") ON CONFLICT REPLACE" + ");";

    /**
     * The order matches the positions 0 to 4 that getEventFromCursor reads.
     */
    private static final String[] field = {
            EV_EVENTID,
            EV_EVENTNAME,
            EV_STARTDATE,
            EV_ENDDATE,
            EV_UPDATED,
            EV_VIP_SINGLE_ENTRY};


    public static String[] getField() {
        return field;
    }

    public List<Event> getAllEventForLotId(int lotId) {
        List<Event> eventList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MposDao.getInstance().getAllEventsForLot(lotId, MposApp.getAppContext());
            addEvents(cursor, eventList);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    public List<Event> getActiveEvents() {
        List<Event> eventList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MposDao.getInstance().getActiveEvents();
            addEvents(cursor, eventList);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }

    private void addEvents(Cursor cursor, List<Event> eventList) {
        while (cursor != null && cursor.moveToNext()) {
            Event event = getEventFromCursor(cursor);
            eventList.add(event);
        }
    }

    private Event getEventFromCursor(Cursor cursor) {
        // The first five columns are read by position. The VIP column is looked up by name because
        // getColumnIndex returns -1 when a cursor does not include it.
        int eventId = cursor.getInt(0);
        String eventName = cursor.getString(1);
        String eventStart = cursor.getString(2);
        String eventEnd = cursor.getString(3);
        // ev_updated is an INTEGER column but is read as a string, so SQLite converts a stored 1
        // to "1".
        String eventUpdated = cursor.getString(4);
        int vipSingleEntryIndex = cursor.getColumnIndex(EV_VIP_SINGLE_ENTRY);
        // A missing column counts as single entry
        boolean vipSingleEntry =
                vipSingleEntryIndex == -1
                        || cursor.getInt(vipSingleEntryIndex) == 1;
        return new Event(eventId, eventName, eventStart, eventEnd, eventUpdated, vipSingleEntry);
    }

    public int getCountEventForLotId(int lotId) {
        Cursor cursor = null;
        int num = 0;
        try {
            cursor = MposDao.getInstance().getAllEventsForLot(lotId, MposApp.getAppContext());

            while (cursor != null && cursor.moveToNext()) {
                // getCount is the total row count whatever the position, so num ends equal to it.
                // For example, 3 rows give 3, and a null or empty cursor leaves 0.
                num = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return num;
    }

    public String getEventName(int eventId) {
        Cursor cursor = null;
        String eventName = "";
        try {
            // The quoted id is compared against the INTEGER column; numeric affinity converts it,
            // so '12' matches 12.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT, field, EV_EVENTID + " = \'" + eventId + "\'", null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                // If no row matches, the method returns the empty string it started with.
                eventName = Utils.decodeHtmlEntities(cursor.getString(cursor.getColumnIndex(EV_EVENTNAME)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return eventName;
    }
    public Event getEventForId(int eventId) {
        Cursor cursor = null;
        Event event = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_EVENT, field, EV_EVENTID + " = ?", new String[] { String.valueOf(eventId) }, null, null);
            // The UNIQUE constraint on ev_eventId allows at most one row. No match leaves event
            // null, so callers must handle null.
            while (cursor != null && cursor.moveToNext()) {
                event = getEventFromCursor(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return event;
    }

    public String getEventIds() {
        StringBuilder eventId = new StringBuilder();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT, field, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {

                // A comma goes only before the second and later ids. For example, ids 4 and 9 give
                // "4,9", and an empty table gives "".
                if(eventId.toString().length()>0){
                    eventId.append(",");
                }
                eventId.append(cursor.getString(cursor.getColumnIndex(EV_EVENTID)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventId.toString();
    }

    /**
     * Returns true only when the count of the listed events stored here is below localEventCount.
     * Example: 3 stored with localEventCount 5 gives true, 5 stored gives false, and an empty cursor
     * gives false.
     */
    public boolean checkNewEventAvailable(String eventLotId, int localEventCount) {
        boolean newEventAvailable = false;
        Cursor cursor = null;

        try {
            cursor = MposDao.getInstance().checkNewEventAvailable(eventLotId);

            while (cursor != null && cursor.moveToNext()) {

                // A row whose first column is -1 is skipped. Any row at or above localEventCount
                // ends the loop with false, even if an earlier row had set true.
                if(cursor.getInt(0)!=-1){
                    if(cursor.getInt(0)>=localEventCount){
                        newEventAvailable = false;
                        break;
                    }
                    newEventAvailable = true;
                }
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return newEventAvailable;
    }

    public List<Event> getAllEvents() {
        List<Event> eventList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_EVENT, null, null, null, null);
            addEvents(cursor, eventList);

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventList;
    }
}
