/*
 * Holds only the schema for the admit table, a text key and a text value where a repeated admit_id
 * replaces the earlier row, plus the column list getField exposes.
 */
package com.valvator.androidmpos.database.manager;

public class TableAdmit {

    private static final String ADMITID = "admit_id";
    private static final String ADMIT_VALUE = "admit_value";
    public static final String TABLE_ADMIT = "admit";

    public static final String DATABASE_CREATE_TABLE_ADMIT = "create table "
            + TABLE_ADMIT + "("
            + ADMITID + " TEXT , "
            + ADMIT_VALUE + " TEXT"

            + ",UNIQUE(" + ADMITID + ") ON CONFLICT REPLACE" + ");";

    private static final String[] field = {ADMITID, ADMIT_VALUE};

    public static String[] getField() {
        return field;
    }
}
