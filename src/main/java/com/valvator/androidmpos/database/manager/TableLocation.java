/*
 * Reads the Location table, whose rows hold a location id, name, abbreviation, shortlist flag and
 * shortlist order. The code uses it to fill a state list and to convert between state names, ids
 * and codes. All reads go through the content provider and close the cursor in finally.
 * Single-value lookups return an empty string when nothing matches and otherwise the value from
 * the last matching row.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.ArrayList;

public class TableLocation {

    public static final String TABLE_LOCATION = "Location";

    private static final String LOCATION_ID = "location_id";
    private static final String LOCATION_NAME = "location_name";
    private static final String LOCATION_SHORT_LIST = "location_shortlist";
    private static final String LOCATION_SHORTLIST_ORDER = "location_shortlist_order";
    private static final String LOCATION_ABBREW = "location_abbrev";

    private static final String[] field = {LOCATION_ID, LOCATION_NAME, LOCATION_SHORT_LIST,
            LOCATION_SHORTLIST_ORDER, LOCATION_ABBREW};

    public static String[] getField() {
        return field;
    }

    /**
     * location_id is TEXT and unique with ON CONFLICT REPLACE, so lookups by a numeric id compare
     * against its text form.
     */
    public static final String DATABASE_CREATE_TABLE_LOCATION = "create table "
            + TABLE_LOCATION
            + "("
            + LOCATION_ID + " TEXT , "
            + LOCATION_NAME + " TEXT , "
            + LOCATION_SHORT_LIST + " INTEGER , "
            + LOCATION_SHORTLIST_ORDER + " INTEGER , "
            + LOCATION_ABBREW + " TEXT,"
            +"UNIQUE("+LOCATION_ID+")" + " ON CONFLICT REPLACE);";


    /**
     * Rows with location_shortlist 1 sort before rows with 0 because of location_shortlist DESC.
     * Each CASE yields NULL outside its own group, so shortlisted rows are ordered by
     * location_shortlist_order and the others by location_name. For example, two shortlisted rows
     * with orders 2 and 1 come first, order 1 then 2, followed by the rest alphabetically.
     */
    public ArrayList<String> getAllStateName() {
        ArrayList<String> arrayList = new ArrayList<String>();
        String orderBy = "location_shortlist DESC,CASE location_shortlist " +
                " WHEN '0' THEN location_name END ASC," +
                "CASE location_shortlist WHEN '1' THEN location_shortlist_order END ASC";

        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LOCATION, field, null, null, orderBy, null);

            while (cursor != null && cursor.moveToNext()) {
                String locationName = cursor.getString(cursor.getColumnIndex(LOCATION_NAME));
                arrayList.add(locationName);
            }
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return arrayList;

    }

    /**
     * The name is bound as a parameter. Returns the id text, or an empty string when nothing
     * matches.
     */
    public String getLicenceStateId(String stateName){
        Cursor curosor = null;
        String stateId = "";
        try
        {
            curosor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LOCATION, field,  LOCATION_NAME + "=?", new String[]{stateName}, null, null);

            while (curosor != null && curosor.moveToNext()) {
                stateId = curosor.getString(curosor.getColumnIndex(LOCATION_ID));
            }
        }
        finally {
            if(curosor!=null)
                curosor.close();
        }
        return stateId;
    }

    /**
     * The int id is quoted into the selection, so 5 becomes location_id='5' and matches the TEXT
     * column.
     */
    public String getLicenceStateName(int stateId){
        Cursor cursor = null;
        String stateName = "";
        try
        {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LOCATION, field,  LOCATION_ID + "='" + stateId+"'", null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                stateName = cursor.getString(cursor.getColumnIndex(LOCATION_NAME));
            }
        }
        finally{
            if(cursor!=null)
                cursor.close();
        }
        return stateName;
    }

    /**
     * Returns location_abbrev for the id, or an empty string when no row matches.
     */
    public String getStateCode(int stateId){
        Cursor cursor = null;
        String stateCode = "";
        try
        {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LOCATION, field,  LOCATION_ID + "='" + stateId+"'", null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                stateCode = cursor.getString(cursor.getColumnIndex(LOCATION_ABBREW));
            }
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
        return stateCode;
    }

}
