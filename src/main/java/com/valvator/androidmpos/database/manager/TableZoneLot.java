/*
 * Defines the ZoneLot table, which links zone ids to lot ids, and counts the links for one pair.
 * All three columns are text, and ZoneLotId is unique, so a row with an existing ZoneLotId
 * replaces the old one.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

public class TableZoneLot {

    public static final String TABLE_ZONELOT = "ZoneLot";

    //Attributes
    private static final String ZONELOT_ZONE_LOT_ID = "ZoneLotId";
    private static final String ZONELOT_ZONE_ID = "ZoneId";
    private static final String ZONELOT_LOT_ID = "LotId";

    private static final String[] field = {
              ZONELOT_ZONE_LOT_ID,ZONELOT_ZONE_ID,ZONELOT_LOT_ID
    };

    public static String[] getField() {
        return field;
    }
    
    //Create table query
    public static final String DATABASE_CREATE_TABLE_ZONELOT = "create table "
                + TABLE_ZONELOT + "("
                + ZONELOT_ZONE_LOT_ID + " TEXT , "
                + ZONELOT_ZONE_ID + " TEXT , "
                + ZONELOT_LOT_ID + " TEXT,"
                + "UNIQUE(" + ZONELOT_ZONE_LOT_ID + ") ON CONFLICT REPLACE);";

    /**
     * Counts rows that link zoneid to lotid. Both ids are compared as text.
     */
    public int getZoneCountForLotId(int lotid,int zoneid) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_ZONELOT, field, ZONELOT_LOT_ID + "=? and " + ZONELOT_ZONE_ID + "=?", new String[]{String.valueOf(lotid), String.valueOf(zoneid)}, null,null);

            // getCount is the cursor's total row count, so each pass assigns the same number; e.g.
            // two matching rows give 2, and with no rows the loop is skipped and the count stays
            // 0.
            while (cursor != null && cursor.moveToNext()) {
                count = cursor.getCount();
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }
}
