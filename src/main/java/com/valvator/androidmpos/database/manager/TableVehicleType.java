/*
 * Reads the VehicleType table through the app's content resolver, mapping a vehicle type's id to
 * its name and back, and listing all names. The create statement defines two text columns with a
 * unique id; under ON CONFLICT REPLACE, inserting a row whose id already exists replaces the old
 * row. Each query method opens a cursor, reads it in a loop and closes it in a finally block, so
 * the cursor is released even when reading throws.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.ArrayList;

public class TableVehicleType{

    public static final String TABLE_VEHICLE_TYPE = "VehicleType";

    //Attributes
    private static final String VEHICLE_TYPE_ID = "vehicletype_id";
    private static final String VEHICLE_TYPE_NAME = "vehicletype_name";

    /**
     * Projection used by every query here; getField hands out this same array rather than a copy.
     */
    private static final String[] field = {
            VEHICLE_TYPE_ID,VEHICLE_TYPE_NAME
    };
    
    public static String[] getField() {
        return field;
    }
    
    //Create table query
    public static final String DATABASE_CREATE_TABLE_VEHICLE_TYPE = "create table "
            + TABLE_VEHICLE_TYPE + "("
            + VEHICLE_TYPE_ID + " TEXT , "
            + VEHICLE_TYPE_NAME + " TEXT,"
            + "UNIQUE(" + VEHICLE_TYPE_ID + ") ON CONFLICT REPLACE);";

    public String getVehTypeId(String VehTypeName)
    {
        Cursor cursor = null;
        // Stays empty when no row has the name; with several matches the loop keeps the id of the
        // last row read.
        String vehid = "";
        try {

            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_TYPE,field, VEHICLE_TYPE_NAME + "=?", new String[]{String.valueOf(VehTypeName)}, null,null);
            while (cursor != null && cursor.moveToNext()) {
                vehid = cursor.getString(cursor.getColumnIndex(VEHICLE_TYPE_ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return vehid;
    }

    public String getVehTypeName(int VehTypeId)
    {
        Cursor cursor = null;
        String vehname = "";
        try {

            // The int goes into the selection as a quoted literal, e.g. 5 becomes
            // vehicletype_id='5', so it is compared against the text column as text.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_TYPE,field, VEHICLE_TYPE_ID + "='" + VehTypeId+"'", null, null,null);
            while (cursor != null && cursor.moveToNext()) {
                vehname = cursor.getString(cursor.getColumnIndex(VEHICLE_TYPE_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return vehname;
    }

    public ArrayList<String> getVehicleType()
    {

        // One entry per row, in whatever order the provider returns them since no sort order is
        // given; the list is empty when there are no rows or the cursor is null.
        ArrayList<String> ad_table=new ArrayList<>();
        Cursor cursor = null;
        try {

            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_VEHICLE_TYPE,field, null, null, null,null);
            while (cursor != null && cursor.moveToNext()) {
                ad_table.add(cursor.getString(cursor.getColumnIndex(VEHICLE_TYPE_NAME)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ad_table;
    }
}
