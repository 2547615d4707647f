/*
 * Answers read-only lookups on the VehicleColor table: getColorName maps an id to a name,
 * getVehName maps a name to an id, and getVehicleColor lists every name. Each lookup returns ""
 * when nothing matches. When several rows match, the loop keeps reading to the end, so the last
 * row read wins. Every call opens and closes its own cursor through the app's content provider.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.ArrayList;

public class TableVehicleColor {
    /**
     * This statement uses the table and column constants declared below it. They are compile-time
     * constants, so Java inlines them and the string is complete despite the textual order.
     * Because vehiclecolor_id is unique with REPLACE, reloading a color id overwrites its row.
     */
    public static final String DATABASE_CREATE_TABLE_VEHICLE_COLOR =
            "create table " + TableVehicleColor.TABLE_VEHICLE_COLOR + "("
                    + TableVehicleColor.VEHICLE_COLOR_ID + " TEXT , "
                    + TableVehicleColor.VEHICLE_COLOR_NAME + " TEXT , "
                    + TableVehicleColor.VEHICLE_COLOR_ARGB + " TEXT , "
                    + TableVehicleColor.VEHICLE_COLOR_SHORT_LIST + " INTEGER , "
                    + TableVehicleColor.VEHICLECOLOR_SHORTLIST_ORDER + " INTEGER,"
                    + "UNIQUE(" + TableVehicleColor.VEHICLE_COLOR_ID + ") ON CONFLICT REPLACE);";
    public static final String TABLE_VEHICLE_COLOR = "VehicleColor";
    private static final String VEHICLE_COLOR_ID = "vehiclecolor_id";
    private static final String VEHICLE_COLOR_NAME = "vehiclecolor_name";
    private static final String VEHICLE_COLOR_ARGB = "vehiclecolor_colorARGB";
    private static final String VEHICLE_COLOR_SHORT_LIST = "vehiclecolor_shortlist";
    private static final String VEHICLECOLOR_SHORTLIST_ORDER = "vehiclecolor_shortlist_order";

    private static final String[] field = {"vehiclecolor_id",
            "vehiclecolor_name",
            "vehiclecolor_colorARGB",
            "vehiclecolor_shortlist",
            "vehiclecolor_shortlist_order"
    };

    public static String[] getField() {
        return field;
    }

    /**
     * The id is quoted and compared as text against the TEXT id column. For example, 3 builds
     * vehiclecolor_id='3', which matches the stored "3" but not "03".
     */
    public String getColorName(int vehicleColorID) {
        String colorName = "";
        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver()
                    .query(Provider.CONTENT_URI_TABLE_VEHICLE_COLOR, field,
                            TableVehicleColor.VEHICLE_COLOR_ID + "='" + vehicleColorID + "'",
                            null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                colorName = cursor.getString(cursor.getColumnIndex(TableVehicleColor.VEHICLE_COLOR_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return colorName;
    }

    /**
     * Returns the vehiclecolor_id for the given name, or "" when none matches. String.valueOf
     * turns a null name into the text "null", which is then matched literally.
     */
    public String getVehName(String colorName) {
        String colorID = "";
        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_COLOR, field,
                    TableVehicleColor.VEHICLE_COLOR_NAME + "=?", new String[]{String.valueOf(colorName)}, null, null);
            while (cursor != null && cursor.moveToNext()) {
                colorID = cursor.getString(cursor.getColumnIndex(TableVehicleColor.VEHICLE_COLOR_ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return colorID;
    }

    /**
     * Returns the names in the provider's order, since no sort order is passed. The short-list
     * columns are fetched but not used for ordering here.
     */
    public ArrayList<String> getVehicleColor() {
        ArrayList<String> colorList = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_COLOR, field, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String colorName = cursor.getString(cursor.getColumnIndex(TableVehicleColor.VEHICLE_COLOR_NAME));
                colorList.add(colorName);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return colorList;
    }
}
