/*
 * Defines the Accounts table schema and column list, and updates rows through the app's content
 * resolver. Every column is TEXT. The UNIQUE constraint on id uses ON CONFLICT REPLACE, so
 * inserting a row whose id already exists replaces the older row.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;

public class TableAccounts {

    //Constants for client DB field names
    private static final String ID = "id";
    private static final String ACCOUNT_PLAN_ID = "AccountPlanId";
    private static final String ACCOUNT_ID = "AccountId";
    private static final String TRANSACTION_ID = "TransactionId";

    private static final String HOLD_EVENT_ID = "Hold_EventID";

    public static final String TABLE_ACCOUNTS = "Accounts";

    public static final String CREATE_TABLE_ACCOUNTS = "create table "
            + TABLE_ACCOUNTS + "(" +
            ID + " TEXT , " +
            ACCOUNT_ID + " TEXT , " +
            ACCOUNT_PLAN_ID + " TEXT , " +
            HOLD_EVENT_ID + " TEXT , " +
            TRANSACTION_ID + " TEXT" +

            ",UNIQUE(" + ID + ") ON CONFLICT REPLACE" + ");";

    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_ACCOUNTS;


    /**
     * Column order matches the create statement. getField returns this same array, not a copy, so
     * a caller that changes it changes it for every other caller.
     */
    private static final String[] field = {ID,
                                            ACCOUNT_ID,
                                            ACCOUNT_PLAN_ID,
                                            HOLD_EVENT_ID,
                                            TRANSACTION_ID};


    public static String[] getField() {
        return field;
    }


    public int updateAccountId(int holdEventId, String accountId) {
        ContentValues values = new ContentValues();
        values.put(ACCOUNT_ID, accountId);


        // Sets AccountId on every row whose Hold_EventID equals holdEventId and returns the count
        // of rows updated. The int is quoted to match the TEXT column: for example, holdEventId 7
        // builds the clause Hold_EventID='7'.
        return MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_ACCOUNTS, values, HOLD_EVENT_ID + "=\'" + holdEventId + "\'", null);
    }
}
