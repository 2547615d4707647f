/*
 * Stores string settings as key/value rows in a preference table reached through the app's content
 * provider. The DDL constant defines the table, setPreference writes one pair, and the two
 * getPreference overloads read either every pair into a map or one value by key. Keys are unique
 * and the table replaces the row on a repeated key, so a later setPreference overwrites the
 * earlier value.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

import java.util.HashMap;

public class TablePreference {
    /*
     * Configuration For Preferences
	 */

    /*
     * Table Name
     */
    public static final String TABLE_PREFERENCE = "preference";
    /*
     * Table Column Name
     */
    private static final String _ID = "_id";
    /**
     * Holds only the key and value columns, not _id; getField returns this same array, so callers
     * must not change its entries.
     */
    private static final String[] field = {TablePreference.PREFERENCE_KEY, TablePreference.PREFERENCE_VALUE};

    public static String[] getField() {
        return field;
    }

    /*
     * Column Name
     */
    public static final String PREFERENCE_KEY = "preference_key";
    public static final String PREFERENCE_VALUE = "preference_value";

    /*
     * Create Table Preference
     */

    public static final String DATABASE_CREATE_TABLE_PREFERENCE = "create table " + TABLE_PREFERENCE + "(" +
            _ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + " , " +
            PREFERENCE_KEY + " TEXT " + " , " +
            PREFERENCE_VALUE + " TEXT" +
            "," + "UNIQUE(preference_key) ON CONFLICT REPLACE" +
            ");";


    /*
	 * Method For Set Preference to Table
	 */
    public void setPreference(String key, String value) {
        ContentValues vs = new ContentValues();
        vs.put(PREFERENCE_KEY, key);
        vs.put(PREFERENCE_VALUE, value);
        // A key that is already stored hits UNIQUE(preference_key) ON CONFLICT REPLACE, so the old
        // row is removed and the new pair takes its place.
        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_PREFERENCE, vs);
    }

    /*
     * Method for Get All Preference
	 */
    public HashMap<String, String> getPreference() {
        HashMap<String, String> storeData = new HashMap<String, String>();
        Cursor cur = null;
        try {
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PREFERENCE, null, null, null, null);
            // A null cursor skips the loop, so the method returns an empty map, never null.
            while (cur != null && cur.moveToNext()) {
                storeData.put(cur.getString(cur.getColumnIndex(PREFERENCE_KEY)), cur.getString(cur.getColumnIndex(PREFERENCE_VALUE)));
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return storeData;
    }

	/*
	 * Method for Get Specific Preference
	 */

    public String getPreference(String key) {
        Cursor cur = null;
        String value = null;
        try {
            // String.valueOf on a null key yields the text "null", so that literal key is what
            // gets searched.
            cur = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PREFERENCE,
                    null, TablePreference.PREFERENCE_KEY + " = ?", new String[]{String.valueOf(key)}, null);
            while (cur != null && cur.moveToNext()) {
                value = cur.getString(cur.getColumnIndex(PREFERENCE_VALUE));
                // Boolean text is normalised, so "TRUE" or "false" comes back as "1" or "0"; any
                // other value is returned unchanged, and a missing key gives null.
                if ("true".equalsIgnoreCase(value))
                    value = "1";
                else if ("false".equalsIgnoreCase(value))
                    value = "0";
            }
        } finally {
            if (cur != null)
                cur.close();
        }
        return value;
    }
}
