/*
 * Keeps a local log of exceptions in the LocalExceptions table and hands the entries back for
 * reporting. insertLocalException writes one row through the content provider, and an insert
 * trigger trims the table to a row limit stored in the setting table. getLocalExceptions reads all
 * rows, newest id first, with machine and user identity stamped in, and deleteExceptions empties
 * the table.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.util.Constants;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableLocalExceptions {

    private static final String LOCAL_EXCE_ID = "ExcetptionId";

    private static final String LOCAL_EXCE_DATE = "ExcetptionDate";
    private static final String LOCAL_EXCE_MSG = "Message";
    private static final String LOCAL_EXCE_SOURCE= "Source";
    private static final String LOCAL_EXCE_SATCK_TRACE= "StackTrace";
    private static final String[] field = {LOCAL_EXCE_ID, LOCAL_EXCE_DATE, LOCAL_EXCE_MSG, LOCAL_EXCE_SOURCE ,LOCAL_EXCE_SATCK_TRACE};

    public static String[] getField() {
        return field;
    }

    public static final String TABLE_LOCAL_EXCEPTION = "LocalExceptions";
    /**
     * ExcetptionId is an AUTOINCREMENT primary key, so inserts that leave it out get a new,
     * increasing id.
     */
    public static final String DATABASE_CREATE_TABLE_LOCAL_EXCEPTION = "create table "
            + TABLE_LOCAL_EXCEPTION
            + "("
            + LOCAL_EXCE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + LOCAL_EXCE_DATE + " TEXT , "
            + LOCAL_EXCE_MSG + " VARCHAR(1020) , "
            + LOCAL_EXCE_SOURCE + " VARCHAR(255) , "
            + LOCAL_EXCE_SATCK_TRACE + " TEXT "
            +",UNIQUE("+LOCAL_EXCE_ID+")" + " ON CONFLICT REPLACE);";

    /**
     * No id is put, so the database assigns one, and the row is written through the provider.
     */
    public void insertLocalException(LocalException localException){
        ContentValues values=new ContentValues();
        values.put(TableLocalExceptions.LOCAL_EXCE_DATE,localException.getExcetptionDate());
        values.put(TableLocalExceptions.LOCAL_EXCE_MSG,localException.getMessage());
        values.put(TableLocalExceptions.LOCAL_EXCE_SOURCE,localException.getSource());
        values.put(TableLocalExceptions.LOCAL_EXCE_SATCK_TRACE,localException.getStackTrace());
        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_LOCAL_EXCEPTION, values);
    }

    /**
     * The stored Source column is not read back. Each item's source is rebuilt from the current
     * machine and user ids; for example, machine 12 and user 7 give "machineId: 12, UserId: 7".
     * The application name is set from Constants.
     */
    public List<LocalException> getLocalExceptions(){
        int macId= Utils.getMachineID();
        int userId=Utils.getZipUserID();
        List<LocalException> localExceptionList = new ArrayList<LocalException>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_LOCAL_EXCEPTION, null, null, null, TableLocalExceptions.LOCAL_EXCE_ID+ " DESC ");
            while (cursor != null && cursor.moveToNext()) {
                LocalException localException=new LocalException();
                localException.setExcetptionDate(getString( TableLocalExceptions.LOCAL_EXCE_DATE,cursor));
                localException.setMessage(getString( TableLocalExceptions.LOCAL_EXCE_MSG,cursor));
                localException.setStackTrace(getString( TableLocalExceptions.LOCAL_EXCE_SATCK_TRACE,cursor));
                localException.setApplicationName(Constants.APPLICATION_NAME);
                localException.setSource(MACHINE_ID + macId +", "+USER_ID + userId );
                localExceptionList.add(localException);
            }
        } finally {
            if(cursor!=null)
                cursor.close();
        }
        return localExceptionList;

    }
    public static String MACHINE_ID = "machineId: ";
    public static String USER_ID = "UserId: ";
    /**
     * Looks the column up by name, which works because the query asks for all columns.
     */
    private String getString(String cloumnName,Cursor cursor){
        return cursor.getString(cursor.getColumnIndex(cloumnName));
    }
    /**
     * Passes no selection, asking the provider to remove all rows.
     */
    public void deleteExceptions(){
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_LOCAL_EXCEPTION,null,null);
    }

    //Adding Delete trigger
    public static String EXCEPTION_DELETE_TRIGGER = "exception_delete_trigger";

    /**
     * Runs after each insert. When the row count exceeds the integer value of the
     * LocalExceptionsRowLimit setting, rows with the earliest ExcetptionDate are deleted. With a
     * limit of 100, the 101st insert removes the oldest-dated row, or several rows if they share
     * that date. If the setting row is absent, the comparison is NULL and nothing is deleted.
     */
    public static final String EXCEPTION_DELETE_ON_LIMIT_EXCEED_TRIGGER = "CREATE TRIGGER exception_delete_trigger AFTER INSERT on LocalExceptions WHEN (SELECT COUNT(*) FROM LocalExceptions) > cast( (SELECT value FROM setting WHERE setting ='LocalExceptionsRowLimit') as INTEGER) BEGIN DELETE FROM LocalExceptions WHERE ExcetptionDate = (SELECT MIN(ExcetptionDate) FROM LocalExceptions); END";
}
