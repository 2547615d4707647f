/*
 * Reads values by key from a key-value settings table through the content provider and normalizes
 * boolean text to 1 or 0.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

public class TableSettings {
	
	private static final String TAG = "TableSettings";

	private static final String SETTINGS_ID 	= "settings_id";
	public static final String SETTING 	= "setting";
	public static final String VALUE 	= "value";

	public static final String TABLE_SETTINGS		= "setting";
	/**
	 * UNIQUE(setting) with REPLACE keeps one row per key, so writing a key again replaces both its
	 * value and its settings_id.
	 */
	public static final String DATABASE_CREATE_TABLE_LANE = "create table " + TABLE_SETTINGS +
            "(" 
          + SETTINGS_ID    + " INTEGER PRIMARY KEY AUTOINCREMENT, "
          + SETTING       + " TEXT , "
          + VALUE     + " TEXT " 
          +",UNIQUE("+SETTING+") ON CONFLICT REPLACE);";

	private static final String[] field = { SETTING, VALUE };

    public static String[] getField() { return field; }

	public  TableSettings() {
	}

	/**
	 * Returns an empty string when the key is missing. A stored "true" or "false" in any letter
	 * case comes back as "1" or "0", so callers can treat flags as numbers. Other values come back
	 * as stored; for example, "15" stays "15".
	 */
	public String getSettingsValue(String settings) {
		String value = "";
		Cursor cursor = null;
		try {
			ContentResolver cr = MposApp.getAppContext().getContentResolver();
			String whereqry1 = SETTING 	+ "=?" ;
			
			cursor = cr.query(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_SETTINGS,field,whereqry1, new String[] {String.valueOf(settings)},null);
			while (cursor != null && cursor.moveToNext()) {
				value = cursor.getString(cursor.getColumnIndex(VALUE));
				Log.d(TAG, "getSettingsValue: settings = "+settings+", value = "+value);
				if ("true".equalsIgnoreCase(value)) {
					value = "1";
				} else if ("false".equalsIgnoreCase(value)) {
					value = "0";
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return value;
	}
}
