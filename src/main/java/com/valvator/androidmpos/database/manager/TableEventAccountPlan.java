/*
 * Holds only the schema and column list for the EventAccountPlan table, whose six columns are all
 * INTEGER. A repeated EventAccountPlanId replaces the earlier row, and DailyLimit may be left
 * null.
 */
package com.valvator.androidmpos.database.manager;

public class TableEventAccountPlan {

    //Constants for client DB field names
    private static final String EVENT_ACCOUNT_PLANID = "EventAccountPlanId";
    private static final String EVENT_ID = "EventId";
    private static final String ACCOUNT_PLANID = "AccountPlanId";
    private static final String DAILY_LIMIT = "DailyLimit";
    private static final String EVENT_LIMIT = "EventLimit";
    private static final String VALIDATION_TOAPPLY = "ValidationToApply";

    public static final String TABLE_EVENT_ACCOUNT_PLAN = "EventAccountPlan";

    public static final String CREATE_TABLE_EVENT_ACCOUNT_PLAN = "create table " + TABLE_EVENT_ACCOUNT_PLAN +"(" +
            EVENT_ACCOUNT_PLANID + " INTEGER" + " , " +
            EVENT_ID + " INTEGER" + " , " +
            ACCOUNT_PLANID + " INTEGER" + " , " +
            DAILY_LIMIT + " INTEGER" + " , " +   //Can be null
            EVENT_LIMIT+ " INTEGER"+ " , " +
            VALIDATION_TOAPPLY + " INTEGER"+
            ",UNIQUE(" + EVENT_ACCOUNT_PLANID + ") ON CONFLICT REPLACE" + ");";

    /**
     * Column order matches the create statement. getField returns this array itself, so changes
     * made through it reach every caller.
     */
    private static final String[] field = {EVENT_ACCOUNT_PLANID,
            EVENT_ID,
            ACCOUNT_PLANID,
            DAILY_LIMIT,
            EVENT_LIMIT,
            VALIDATION_TOAPPLY};


    public static String[] getField() {
        return field;
    }
}
