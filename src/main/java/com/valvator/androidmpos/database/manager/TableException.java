/*
 * Defines the Exception table and offers lookups on it by id, by name and by description. Most
 * reads go through the content resolver at the provider URI for this table. One read builds a raw
 * SQL string and passes it to MposDao. Each read maps rows to Exceptions objects or plain strings
 * by column name. Every cursor is closed in a finally block. Lookups that find nothing return an
 * empty object, an empty list or an empty string, never null.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;

import java.util.ArrayList;
import java.util.List;

public class TableException {

    public static final String TABLE_EXCEPTION = "Exception";
    private static final String EXCEP_ID = "exception_id";
    private static final String EXCEP_ACTIVE = "exception_active";
    private static final String EXCEP_DISP = "exception_displayable";
    private static final String EXCEP_MANDATORY = "exception_mandatory";
    private static final String EXCEP_DESC = "exception_desc";
    private static final String EXCEP_NAME = "exception_name";
    private static final String EXCEP_TYPE = "exception_type";
    private static final String EXCEP_RATE = "exception_rate";
    private static final String EXCEP_NUMBER = "exception_number";
    private static final String EXCEP_BILL_TO_ROOM = "exception_billToRoom";
    private static final String EXCEP_MANUAL = "exception_manual";
    private static final String EXCEP_UNITS = "exception_units";
    private static final String EXCEP_UNIT_OF_MEASURE = "exception_unitofmeasure";
    private static final String EXCEP_DROP_OFF_PICKUP = "exception_dropoffpickup";
    private static final String SALES_ITEM_ID = "sales_item_id";
    private static final String EXCLUDE_FROM_EVENT_STATS = "exclude_from_event_stats";

    /**
     * UNIQUE(exception_id) ON CONFLICT REPLACE keeps one row per exception id, so a sync that
     * inserts an existing id overwrites it. The column order here differs from the projection
     * array, which is harmless because every read looks columns up by name.
     */
    public static final String DATABASE_CREATE_TABLE_EXCEPTION = "create table " + TABLE_EXCEPTION
            + "(" + EXCEP_ID + " INTEGER , "
            + EXCEP_ACTIVE + " INTEGER , "
            + EXCEP_DISP + " INTEGER , "
            + EXCEP_MANDATORY + " INTEGER , "
            + EXCEP_DESC + " VARCHAR(25) , "
            + EXCEP_NAME + " VARCHAR(50) , "
            + EXCEP_TYPE + " VARCHAR(25) , "
            + EXCEP_RATE + " INTEGER , "
            + EXCEP_NUMBER + " REAL , "
            + EXCEP_BILL_TO_ROOM + " INTEGER , "
            + EXCEP_MANUAL + " INTEGER , "
            + EXCEP_UNITS + " INTEGER , "
            + EXCLUDE_FROM_EVENT_STATS + " INTEGER , "
            + EXCEP_UNIT_OF_MEASURE + " VARCHAR(20) , "
            + EXCEP_DROP_OFF_PICKUP + " VARCHAR(20) , "
            + SALES_ITEM_ID + " TEXT "
            + ","
            + "UNIQUE(" + EXCEP_ID + ")" + " ON CONFLICT REPLACE"
            + ");";
    /**
     * Reads use getColumnIndex on these names, so the order here does not matter. A column left
     * out of this array would make getColumnIndex return -1 for it.
     */
    private static final String[] field = new String[]{EXCEP_ID,
            EXCEP_ACTIVE,
            EXCEP_DISP,
            EXCEP_MANDATORY,
            EXCEP_DESC,
            EXCEP_NAME, EXCEP_TYPE,
            EXCEP_RATE,
            EXCEP_NUMBER,
            EXCEP_BILL_TO_ROOM,
            EXCEP_MANUAL,
            EXCEP_UNITS,
            EXCEP_UNIT_OF_MEASURE,
            EXCEP_DROP_OFF_PICKUP, SALES_ITEM_ID, EXCLUDE_FROM_EVENT_STATS};

    public static String[] getField() {
        return field;
    }

    /**
     * The Exceptions object is created before the query, so a missing id yields an empty object
     * with default field values rather than null. The id is unique, so the loop sees at most one
     * row. Only seven fields are copied; active, displayable, mandatory and the others stay unset.
     */
    public Exceptions getExceptions(int id) {

        Exceptions exceptions = new Exceptions();
        Cursor c = null;
        try {
            // The id is appended unquoted because an int renders as plain digits, for example 12
            // gives exception_id=12.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXCEPTION, field,
                    EXCEP_ID + "="
                            + id, null, null, null);
            while (c != null && c.moveToNext()) {
                exceptions.setException_type(c.getString(c.getColumnIndex(EXCEP_TYPE)));
                exceptions.setException_name(c.getString(c.getColumnIndex(EXCEP_NAME)));
                exceptions.setException_number(c.getDouble(c.getColumnIndex(EXCEP_NUMBER)));
                exceptions.setException_id(c.getInt(c.getColumnIndex(EXCEP_ID)));
                exceptions.setException_manual(c.getInt(c.getColumnIndex(EXCEP_MANUAL)));
                exceptions.setSalesItemId(c.getString(c.getColumnIndex(SALES_ITEM_ID)));
                exceptions.setExcludeFromEventStats(c.getInt(c.getColumnIndex(EXCLUDE_FROM_EVENT_STATS)));
            }
        } finally {
            if (c != null)
                c.close();
        }
        return exceptions;
    }

    /**
     * The name is bound as a selection argument, so quotes or other SQL characters in it are
     * treated as text. A null name passes through String.valueOf as the literal string "null" and
     * matches only a row with that name. Names are not unique, so several rows can come back.
     */
    public List<Exceptions> getExceptions(String exception_name) {

        List<Exceptions> exceptions_list = new ArrayList<>();
        Cursor c = null;
        try {
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXCEPTION, field,
                    EXCEP_NAME + "=?", new String[]{String.valueOf(exception_name)}, null, null);
            while (c != null && c.moveToNext()) {
                // A new object per row is needed. Reusing one instance would fill the list with
                // references to the same object holding the last row's values.
                Exceptions exceptions = new Exceptions();

                exceptions.setException_type(c.getString(c.getColumnIndex(EXCEP_TYPE)));
                exceptions.setException_name(c.getString(c.getColumnIndex(EXCEP_NAME)));
                exceptions.setException_number(c.getDouble(c.getColumnIndex(EXCEP_NUMBER)));
                exceptions.setException_id(c.getInt(c.getColumnIndex(EXCEP_ID)));
                exceptions.setException_manual(c.getInt(c.getColumnIndex(EXCEP_MANUAL)));
                exceptions.setSalesItemId(c.getString(c.getColumnIndex(SALES_ITEM_ID)));
                exceptions.setExcludeFromEventStats(c.getInt(c.getColumnIndex(EXCLUDE_FROM_EVENT_STATS)));

                exceptions_list.add(exceptions);
            }
        } finally {
            if (c != null)
                c.close();
        }

        return exceptions_list;
    }

    /**
     * Returns only active rows whose description is 'Validation' and whose type is one of four
     * discount or validation kinds. Rows with exception_manual set sort first; within each manual
     * value, rows are sorted by name. For example, manual=1 "Zeta" comes before manual=0 "Alpha".
     */
    public List<Exceptions> getAllExceptions() {

        List<Exceptions> exception_list = new ArrayList<>();
        Cursor c = null;
        try {
            // The GROUP BY list includes the unique exception_id, so every group holds exactly one
            // row and no rows are merged. The sales_item_id and exclude_from_event_stats columns
            // are selected outside the GROUP BY.
            final String query = "SELECT " + EXCEP_ID
                    + "," + EXCEP_ACTIVE
                    + "," + EXCEP_DISP
                    + "," + EXCEP_MANDATORY
                    + "," + EXCEP_DESC
                    + "," + EXCEP_NAME
                    + "," + EXCEP_TYPE
                    + "," + EXCEP_RATE
                    + "," + EXCEP_NUMBER
                    + "," + EXCEP_BILL_TO_ROOM
                    + "," + EXCEP_MANUAL
                    + "," + EXCEP_UNITS
                    + "," + EXCEP_UNIT_OF_MEASURE
                    + "," + EXCEP_DROP_OFF_PICKUP
                    + "," + EXCLUDE_FROM_EVENT_STATS
                    + "," + SALES_ITEM_ID
                    + " FROM " + TABLE_EXCEPTION
                    + " WHERE " + EXCEP_DESC + " = 'Validation' AND " + EXCEP_ACTIVE + " = 1 AND " + EXCEP_TYPE + " IN ('Pct Discount', 'Full Validation', 'Single Discount','Flat Validation') group by " + EXCEP_MANUAL
                    + "," + EXCEP_ID
                    + "," + EXCEP_ACTIVE
                    + "," + EXCEP_DISP
                    + "," + EXCEP_MANDATORY
                    + "," + EXCEP_DESC
                    + "," + EXCEP_NAME
                    + "," + EXCEP_TYPE
                    + "," + EXCEP_RATE
                    + "," + EXCEP_NUMBER
                    + "," + EXCEP_BILL_TO_ROOM
                    + "," + EXCEP_UNITS
                    + "," + EXCEP_UNIT_OF_MEASURE
                    + "," + EXCEP_DROP_OFF_PICKUP
                    + " order by " + EXCEP_MANUAL + " desc" + "," + EXCEP_NAME + " ASC ";

            // This query runs through MposDao with the raw SQL string instead of the provider URI.
            // The cursor is still read by column name and closed in the finally block.
            c = MposDao.getInstance().getAllExceptionWithCondtion(query, MposApp.getAppContext());
            while (c != null && c.moveToNext()) {
                Exceptions exceptions = new Exceptions();

                exceptions.setException_type(c.getString(c.getColumnIndex(EXCEP_TYPE)));
                exceptions.setException_name(c.getString(c.getColumnIndex(EXCEP_NAME)));
                exceptions.setException_number(c.getDouble(c.getColumnIndex(EXCEP_NUMBER)));
                exceptions.setException_id(c.getInt(c.getColumnIndex(EXCEP_ID)));
                exceptions.setException_manual(c.getInt(c.getColumnIndex(EXCEP_MANUAL)));
                exceptions.setSalesItemId(c.getString(c.getColumnIndex(SALES_ITEM_ID)));
                exceptions.setExcludeFromEventStats(c.getInt(c.getColumnIndex(EXCLUDE_FROM_EVENT_STATS)));
                exception_list.add(exceptions);
            }
        } finally {
            if (c != null)
                c.close();
        }

        return exception_list;
    }

    /**
     * Returns the id as text, or an empty string when no row has this name. If several rows share
     * the name, the loop keeps the last row's id. With no sort order given, which row comes last
     * is up to the database.
     */
    public String getpark_Id(String parkName) {

        String sPARKID = "";
        Cursor c = null;
        try {
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXCEPTION, field,
                    EXCEP_NAME + "=?", new String[]{String.valueOf(parkName)}, null, null);
            while (c != null && c.moveToNext()) {
                sPARKID = c.getString(c.getColumnIndex(EXCEP_ID));
            }
        } finally {
            if (c != null)
                c.close();
        }
        return sPARKID;
    }

    /**
     * The id is wrapped in quotes, but SQLite applies the INTEGER column's affinity to the text
     * literal. So exception_id='7' still matches the stored integer 7. Returns an empty string
     * when nothing matches, and the last row's name if several match.
     */
    public String getparkName(int exceptionId) {

        String exceptionName = "";
        Cursor c = null;
        try {
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXCEPTION, field,
                    EXCEP_ID + "='"
                            + exceptionId + "'", null, null, null);
            while (c != null && c.moveToNext()) {
                exceptionName = c.getString(c.getColumnIndex(EXCEP_NAME));
            }
        } finally {
            if (c != null)
                c.close();
        }
        return exceptionName;
    }

    /**
     * Collects the names of rows described as 'ParkingID', in the order the cursor returns them,
     * and skips any name equal to "0". Duplicate names are kept.
     */
    public ArrayList<String> getAllParkingNames() {

        ArrayList<String> parkName = new ArrayList<>();

        Cursor c = null;
        try {

            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXCEPTION, field,
                    EXCEP_DESC + "= 'ParkingID'", null, null, null);

            while (c != null && c.moveToNext()) {
                String name = c.getString(c.getColumnIndex(EXCEP_NAME));

                if (!name.equals("0"))
                    parkName.add(name);
            }
        } finally {
            if (c != null)
                c.close();
        }
        return parkName;
    }
}
