/*
 * Answers lookups on the VehicleMake table: getVehMake maps a name to an id, getVehMakeName maps
 * an id to a name, and getVehicleMake returns an ordered list of all names for display. The single
 * lookups return "" when nothing matches, and the last matching row wins. The list puts
 * short-listed makes first in their set order, followed by the rest alphabetically. Each call
 * opens and closes its own cursor through the app's content provider.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.ArrayList;

public class TableVehicleMake {
    /**
     * vehiclemakeId is unique with ON CONFLICT REPLACE, so reloading a make id replaces its row
     * instead of adding a duplicate.
     */
    public static final String DATABASE_CREATE_TABLE_VEHICLE_MAKE =
            "create table " + TableVehicleMake.TABLE_VEHICLE_MAKE + "("
                    + TableVehicleMake.VEHICLE_MAKE_ID + " INTEGER , "
                    + TableVehicleMake.VEHICLE_MAKE_NAME + " TEXT , "
                    + TableVehicleMake.VEHICLE_MAKE_SHORTLIST + " INTEGER , "
                    + TableVehicleMake.VEHICLE_MAKE_SHORTLIST_ORDER + " INTEGER, "
                    + "UNIQUE(" + TableVehicleMake.VEHICLE_MAKE_ID + ") ON CONFLICT REPLACE);";
    public static final String TABLE_VEHICLE_MAKE = "VehicleMake";
    public static final String VEHICLE_MAKE_ID = "vehiclemakeId";
    public static final String VEHICLE_MAKE_NAME = "vehiclemakeName";
    public static final String VEHICLE_MAKE_SHORTLIST = "vehiclemakeShortlist";
    public static final String VEHICLE_MAKE_SHORTLIST_ORDER = "vehiclemakeShortlistOrder";

    private static final String[] field = {"vehiclemakeId",
            "vehiclemakeName",
            "vehiclemakeShortlist",
            "vehiclemakeShortlistOrder"
    };

    public static String[] getField() {
        return field;
    }

    /**
     * The id is read with getString, so an INTEGER id comes back as its decimal text, for example
     * "12".
     */
    public String getVehMake(String makeName) {
        String makeID = "";
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_MAKE,
                    field, TableVehicleMake.VEHICLE_MAKE_NAME + "=?", new String[]{String.valueOf(makeName)}, null, null);
            while (cursor != null && cursor.moveToNext()) {
                makeID = cursor.getString(cursor.getColumnIndex(TableVehicleMake.VEHICLE_MAKE_ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return makeID;
    }

    /**
     * The quoted id is compared with the INTEGER id column; SQLite applies the column's numeric
     * affinity to '7', so it matches id 7.
     */
    public String getVehMakeName(int makeId) {
        String makeName = "";
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_MAKE,
                    field, TableVehicleMake.VEHICLE_MAKE_ID + "='" + makeId + "'", null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                makeName = cursor.getString(cursor.getColumnIndex(TableVehicleMake.VEHICLE_MAKE_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return makeName;
    }

    public ArrayList<String> getVehicleMake() {
        ArrayList<String> makeList = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // vehiclemakeShortlist DESC puts short-listed rows (1) before the others (0). For 0
            // rows the first CASE sorts by name, while the second CASE yields NULL and has no
            // effect. For 1 rows the second CASE sorts by vehiclemakeShortlistOrder. Example:
            // A(0), B(1, order 2), C(1, order 1), D(0) comes out as C, B, A, D.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_MAKE,
                    field, null, null, "vehiclemakeShortlist DESC,CASE vehiclemakeShortlist" +
                            "  WHEN '0' THEN vehiclemakeName END ASC,CASE vehiclemakeShortlist" +
                            " WHEN '1' THEN vehiclemakeShortlistOrder END ASC", null);
            while (cursor != null && cursor.moveToNext()) {
                String vehMake = cursor.getString(cursor.getColumnIndex(TableVehicleMake.VEHICLE_MAKE_NAME));
                makeList.add(vehMake);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return makeList;
    }
}
