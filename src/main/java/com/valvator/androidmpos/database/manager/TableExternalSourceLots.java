/*
 * Maps an internal lot within an external source to that source's own lot name and location text,
 * read from the ExternalSourceLots table through the content provider. The pair (lot_id,
 * source_id) is unique with ON CONFLICT REPLACE, so a repeated insert for the same pair replaces
 * the old row and each lookup finds at most one row.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;
import android.os.Bundle;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.util.AnalyticsManager;

public class TableExternalSourceLots {
    public static final String DATABASE_CREATE_TABLE_EXTERNAL_SOURCE_LOTS = "create table ExternalSourceLots(source_id INTEGER , lot_id INTEGER , source_lot TEXT,extra_1 TEXT,extra_2 TEXT,UNIQUE(lot_id,source_id) ON CONFLICT REPLACE);";
    public static final String TABLE_EXTERNAL_SOURCE_LOTS = "ExternalSourceLots";
    private static final String SOURCE_ID = "source_id";
    private static final String LOT_ID = "lot_id";
    private static final String SOURCE_LOT = "source_lot";
    private static final String EXTRA_1 = "extra_1";
    private static final String EXTRA_2 = "extra_2";
    private static final String[] field = {SOURCE_ID, LOT_ID, SOURCE_LOT,
            EXTRA_1, EXTRA_2};

    public static String[] getField() {
        return field;
    }
    /**
     * Returns source_lot for the pair, or null when it is absent. In the null case an analytics
     * event named gate_not_found is logged with both ids and a message; this happens after the
     * cursor is closed. The caller still receives null and must handle it.
     */
    public String getLotName(int sourceId, int lotId)
    {
        String lotName= null;
        Cursor cursor = null;
        try{
         cursor = MposApp.getAppContext().
                getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE_LOTS,
                        null, LOT_ID+"=? AND " + SOURCE_ID+"=?", new String[]{Integer.toString(lotId), Integer.toString(sourceId)}, null);
        while (cursor != null && cursor.moveToNext())
        {
            lotName = CursorUtil.getString(SOURCE_LOT,cursor);
        }
        } finally {
            if(cursor!=null)
            cursor.close();
        }
        if(lotName == null)
        {
            Bundle params = new Bundle();
            params.putInt("gs_lot_id", lotId);
            params.putInt("gs_external_source_id", sourceId);
            params.putString("gs_message", "TM gate name not found");
            AnalyticsManager.logEvent("gate_not_found", params);
        }
        return lotName;
    }

    /**
     * Asks only for extra_1 and reads the first row, returning null when the pair has no row.
     */
    public String getSourceLocationName(int sourceId, int lotId)
    {
        Cursor cursor = null;
        try{
            cursor = MposApp.getAppContext().
                    getContentResolver().query(Provider.CONTENT_URI_TABLE_EXTERNAL_SOURCE_LOTS,
                            new String[]{EXTRA_1}, LOT_ID+"=? AND " + SOURCE_ID+"=?", new String[]{Integer.toString(lotId), Integer.toString(sourceId)}, null);
            if (cursor!=null  && cursor.moveToFirst())
            {
                return CursorUtil.getString(EXTRA_1,cursor);
            }
            return null;
        }
        finally {
            if(cursor!=null)
                cursor.close();
        }
    }
}
