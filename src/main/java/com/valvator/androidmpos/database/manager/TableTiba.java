/*
 * Wraps the Credentials table behind the app's content provider. getTopMostUnusedTibaCredential
 * hands out the unused credential with the lowest credentialId for an event, and
 * updateTibaCredentialXActionId marks a credential as used. A row counts as unused while xActionId
 * is null, so calling the update after the lookup keeps the same credential from being picked
 * again. getCredentialID and deleteTibaCredential look up and remove rows by credentialId. Each
 * call opens and closes its own cursor through the application context's ContentResolver, and no
 * state is kept between calls.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

public class TableTiba {

    public static final String TABLE_TIBA = "Credentials";

    private static final String CREDENTIAL_ID = "credentialId";
    private static final String EVENT_ID = "eventId";
    private static final String DISTRIBUTED_EVENT_ID = "distributedEventId";
    private static final String DISTRIBUTED_MACHINE_ID = "distributedMachineId";
    private static final String MACHINE_ID = "machineId";
    private static final String CREDENTIALS = "credentials";
    private static final String STATUS = "status";
    private static final String DISTRIBUTED_DATE = "distributedDate";
    private static final String X_ACTION_ID = "xActionId";
    private static final String DATE_TIME_USED = "dateTimeUsed";
    private static final String USER_ID = "userId";

    /**
     * UNIQUE ... ON CONFLICT REPLACE makes an insert with an existing credentialId delete the old
     * row and store the new one instead of failing. SQLite treats NULLs as distinct, so rows with
     * a null credentialId are never merged.
     */
    public static final String DATABASE_CREATE_TABLE_TIBA =
            "create table " + TABLE_TIBA + "("
                    + CREDENTIAL_ID + " INTEGER , "
                    + EVENT_ID + " INTEGER , "
                    + DISTRIBUTED_MACHINE_ID + " INTEGER , "
                    + DISTRIBUTED_EVENT_ID + " INTEGER , "
                    + MACHINE_ID + " INTEGER , "
                    + CREDENTIALS + " TEXT , "
                    + STATUS + " TEXT , "
                    + DISTRIBUTED_DATE + " TEXT , "
                    + X_ACTION_ID + " TEXT , "
                    + DATE_TIME_USED + " TEXT , "
                    + USER_ID + " TEXT ,"
                    + "UNIQUE(" + CREDENTIAL_ID + ") ON CONFLICT REPLACE);";

    /**
     * Same column order as the create statement; getTopMostUnusedTibaCredential reads index 5 of
     * this projection, which is "credentials", so reordering this array changes what it returns.
     */
    private static final String[] field =  { "credentialId",
            "eventId",
            "distributedMachineId",
            "distributedEventId",
            "machineId",
            "credentials",
            "status",
            "distributedDate",
            "xActionId",
            "dateTimeUsed",
            "userId"};

    /**
     * Returns the shared array itself, so a caller that writes into it changes the projection the
     * query methods here use.
     */
    public static String[] getField() {
        return field;
    }

    private static final String TAG = TableTiba.class.getSimpleName();

    /**
     * Returns the credentials text of the matching row with the lowest credentialId, or null when
     * the event has no unused row or the provider throws IllegalArgumentException. Example: event
     * 7 has unused rows with ids 15 and 12, so the ascending sort puts 12 first and its
     * credentials are returned.
     */
    public String getTopMostUnusedTibaCredential(int eventIdKey) {
        Cursor cursor = null;
        String topMostUnusedTibaCredential = null;
        try {
            // The six-argument query takes a CancellationSignal as its last argument; null means
            // the query cannot be cancelled.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_TIBA,
                    field, X_ACTION_ID + " IS NULL AND " + EVENT_ID + "=?", new String[]{String.valueOf(eventIdKey)}, "credentialId ASC ", null);
            if (cursor != null && cursor.moveToNext()) {
                topMostUnusedTibaCredential = cursor.getString(5);
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "getCredentialID: " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        Log.d(TAG, "getTopMostUnusedTibaCredential: tiba credential = " + topMostUnusedTibaCredential);
        return topMostUnusedTibaCredential;
    }

    /**
     * Matches rows by credential text, not by id, so every row holding that text gets the new
     * xActionId. Returns true when at least one row changed, and false when none matched or the
     * provider threw. Passing a null xActionID stores null, which makes the row unused again for
     * getTopMostUnusedTibaCredential.
     */
    public boolean updateTibaCredentialXActionId(String tibaCredential, String xActionID) {
        int rows_updated = 0;
        Log.d(TAG, "updateTibaCredentialXActionId: " + "tibaCredential = " + tibaCredential + "\n" +
                                                    "xActionID = " + xActionID);
        ContentValues cv = new ContentValues();
        cv.put(X_ACTION_ID, xActionID);
        try {
            rows_updated = MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_TIBA,
                    cv, CREDENTIALS +" = ?",
                    new String[]{tibaCredential});
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "getCredentialID: " + e.getMessage());
        }
        Log.d(TAG, "updateTibaCredentialXActionId: returns = " + (rows_updated > 0));
        return rows_updated > 0;
    }

    /**
     * Returns true only when at least one row with that credentialId was removed. An unknown id or
     * an IllegalArgumentException from the provider both give false.
     */
    public boolean deleteTibaCredential(int credentialID) {
        int rows_deleted = 0;
        Log.d(TAG, "deleteTibaCredential: credentialID = " + credentialID);
        try {
            rows_deleted = MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_TIBA,
                    CREDENTIAL_ID +" = ?",
                    new String[]{String.valueOf(credentialID)});
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "getCredentialID: " + e.getMessage());
        }
        Log.d(TAG, "deleteTibaCredential: returns = " + (rows_deleted > 0));
        return rows_deleted > 0;
    }

    /**
     * No sort order is given, so the first matching row in the provider's order supplies the id.
     * The method returns 0 when nothing matches or the query throws, so 0 also means not found.
     */
    public int getCredentialID(String tibaCredential) {
        Cursor cursor = null;
        int id = 0;
        Log.d(TAG, "getCredentialID: tibaCredential = " + tibaCredential);
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_TIBA,
                    new String[]{CREDENTIAL_ID}, CREDENTIALS + " = ? ",
                    new String[]{tibaCredential}, null);
            if (cursor != null && cursor.moveToNext()) {
                id = cursor.getInt(0);
            }
        } catch (IllegalArgumentException e) {
            Log.d(TAG, "getCredentialID: " + e.getMessage());
        } finally {
            if (cursor != null)
                cursor.close();
        }
        Log.d(TAG, "getCredentialID: returns = " + id);
        return id;
    }

}
