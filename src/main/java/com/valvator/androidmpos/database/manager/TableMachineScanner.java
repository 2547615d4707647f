/*
 * Reads which scanner id a machine uses for each external source, from the Scanner table through
 * the content provider. The pair (machine_id, source_id) is unique with ON CONFLICT REPLACE, which
 * keeps one scanner per machine and source. So getScannerId sees at most one row, and getScanners
 * has at most one entry per source.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.hhdataload.MachineScanner;

import java.util.ArrayList;
import java.util.List;

public class TableMachineScanner {
    public static final String TABLE_SCANNER = "Scanner";
    private static final String MACHINE_ID = "machine_id";
    private static final String SOURCE_ID = "source_id";
    private static final String SCANNER_ID = "scanner_id";


    private static final String[] field = {MACHINE_ID, SOURCE_ID, SCANNER_ID};


    public static String[] getField() {
        return field;
    }

    public static final String DATABASE_CREATE_TABLE_SCANNER = "create table "
            + TABLE_SCANNER
            + "("
            + MACHINE_ID + " INTEGER , "
            + SOURCE_ID + " INTEGER , "
            + SCANNER_ID + " TEXT,"
            +"UNIQUE("+MACHINE_ID + "," + SOURCE_ID+")" + " ON CONFLICT REPLACE);";

    /**
     * Returns every scanner row for the machine, or an empty list when there are none. The cursor
     * is closed after the list is built.
     */
    public List<MachineScanner> getScanners(int machineId)
    {
       List<MachineScanner> scanners = new ArrayList<MachineScanner>();
        Cursor cursor = null;
        try{
       cursor = MposApp.getAppContext().
                getContentResolver().query(Provider.CONTENT_URI_TABLE_SCANNER,
                        null, MACHINE_ID+"=?", new String[]{Integer.toString(machineId)}, null);
        while (cursor != null && cursor.moveToNext())
        {
            MachineScanner scanner = new MachineScanner();
            scanner.setScannerId(CursorUtil.getString(SCANNER_ID,cursor));
            scanner.setMachineId(CursorUtil.getInt(MACHINE_ID,cursor));
            scanner.setSourceId(CursorUtil.getInt(SOURCE_ID,cursor));
            scanners.add(scanner);
        }
        return scanners;
       }
        finally{
            if(cursor!=null)
                cursor.close();
        }
    }
    /**
     * Returns the scanner id text for the machine and source pair, or null when no row exists.
     */
    public String getScannerId(int machinId, int sourceId)
    {
     String  scannerId = null;
        Cursor cursor = null;
        try{
        cursor = MposApp.getAppContext().
                getContentResolver().query(Provider.CONTENT_URI_TABLE_SCANNER,
                        null, MACHINE_ID+"=? AND " + SOURCE_ID+"=?", new String[]{Integer.toString(machinId), Integer.toString(sourceId)}, null);
        while (cursor != null && cursor.moveToNext())
        {
            scannerId = CursorUtil.getString(SCANNER_ID,cursor);
        }
        return scannerId;
       }
        finally{
            if(cursor!=null)
                cursor.close();
        }
    }



}
