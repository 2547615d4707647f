/*
 * Defines the MonthlyPlan table schema and reads a single plan from it by id or by description
 * through the content provider. Each lookup builds a fresh MonthlyPlan and fills it from the
 * matching rows. The monthly_plan_event_specific column it stores is also read by the subquery in
 * TableMonthlyParker.updateDailyUse, which decides from it whether eventUses rises.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;

public class TableMonthlyPlans {

    public static final String TABLE_MONTHLY_PLAN = "MonthlyPlan";
    private static final String MONTHLY_PLAN_ID = "monthly_plan_id";
    private static final String MP_DESC = "monthly_plan_desc";
    private static final String PARKING_LOTS = "monthly_plan_parking_lots";
    private static final String DAILY_LIMIT = "monthly_plan_daily_limit";
    private static final String EVENT_SPECIFIC = "monthly_plan_event_specific";
    private static final String VALIDATION = "monthly_plan_VALIDATION";

    private static final String[] field = new String[]{MONTHLY_PLAN_ID, MP_DESC, PARKING_LOTS, DAILY_LIMIT, EVENT_SPECIFIC, VALIDATION};

    public static String[] getField() {
        return field;
    }

    //Monthly Plan IDs must be Unique
    public static final String CREATE_TABLE_MONTHLY_PLAN = "create table " + TABLE_MONTHLY_PLAN +
            "(" +
            MONTHLY_PLAN_ID + " INTEGER , " +
            MP_DESC + " TEXT , " +
            PARKING_LOTS + " TEXT , " +
            DAILY_LIMIT + " INTEGER , " +
            EVENT_SPECIFIC + " INTEGER , " +
            VALIDATION + " INTEGER,UNIQUE(" + MONTHLY_PLAN_ID + ") ON CONFLICT REPLACE);";

    /**
     * Always returns a MonthlyPlan, never null. When no row matches, the object keeps its default
     * field values, so callers cannot tell a miss from a plan whose values are all defaults.
     * Because the id is unique, at most one row fills it.
     */
    public MonthlyPlan getMonthlyPlan(int monthlyPlanID) {
        MonthlyPlan monthlyPlan = new MonthlyPlan();
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_MONTHLY_PLAN, field, MONTHLY_PLAN_ID + "='" + monthlyPlanID + "'", null, null, null);

            while (c != null && c.moveToNext()) {
                monthlyPlan.setMpId(c.getInt(c.getColumnIndex(MONTHLY_PLAN_ID)));
                monthlyPlan.setMpDesc(c.getString(c.getColumnIndex(MP_DESC)));
                monthlyPlan.setMpDailyLimit(c.getInt(c.getColumnIndex(DAILY_LIMIT)));
                monthlyPlan.setMpParkingLots(c.getString(c.getColumnIndex(PARKING_LOTS)));
                monthlyPlan.setMpEventSpecific(c.getInt(c.getColumnIndex(EVENT_SPECIFIC)));
                monthlyPlan.setValidationId(c.getInt(c.getColumnIndex(VALIDATION)));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return monthlyPlan;
    }

    /**
     * Returns the column name for the plan id, not a plan's id value.
     */
    public static String getMonthlyPlanId() {
        return MONTHLY_PLAN_ID;
    }

    /**
     * Looks up a plan by its description text. Descriptions are not unique in the schema, so if
     * several rows match, the values from the last row read are kept. When nothing matches, it
     * returns an unfilled MonthlyPlan.
     */
    public MonthlyPlan getMonthlyPlan(String name) {
        MonthlyPlan monthlyPlan = new MonthlyPlan();
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_MONTHLY_PLAN, field, MP_DESC + "=?", new String[]{String.valueOf(name)}, null, null);

            while (c != null && c.moveToNext()) {
                monthlyPlan.setMpId(c.getInt(c.getColumnIndex(MONTHLY_PLAN_ID)));
                monthlyPlan.setMpDesc(c.getString(c.getColumnIndex(MP_DESC)));
                monthlyPlan.setMpDailyLimit(c.getInt(c.getColumnIndex(DAILY_LIMIT)));
                monthlyPlan.setMpParkingLots(c.getString(c.getColumnIndex(PARKING_LOTS)));
                monthlyPlan.setMpEventSpecific(c.getInt(c.getColumnIndex(EVENT_SPECIFIC)));
                monthlyPlan.setValidationId(c.getInt(c.getColumnIndex(VALIDATION)));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return monthlyPlan;
    }
}
