/*
 * Holds only the schema for the EventValidation table: its create statement and the column
 * projection that other code gets through getField.
 */
package com.valvator.androidmpos.database.manager;

public class TableEventValidation {

    public static final String TABLE_EVENT_VALIDATION = "EventValidation";

    private static final String EVENT_VALID_ID = "EventValidationId";
    private static final String EVENT_ID = "EventId";
    private static final String EVENT_VALID_NAME = "ValidationName";
    private static final String EVENT_VALID_ACTIVE = "ValidationActive";
    private static final String EVENT_VALID_AMOUNT = "ValidationAmount";
    private static final String EVENT_UPDATED = "Updated";

    /**
     * The unique constraint on EventValidationId with ON CONFLICT REPLACE keeps one row per
     * validation id. A re-sent row overwrites the stored one instead of failing.
     */
    public static final String DATABASE_CREATE_TABLE_EVENT_VALIDATION = "create table " + TABLE_EVENT_VALIDATION + "("
            + EVENT_VALID_ID + " INTEGER , "
            + EVENT_ID + " INTEGER , "
            + EVENT_VALID_NAME + " VARCHAR(50) "
            + " , "
            + EVENT_VALID_ACTIVE + " INTEGER , "
            + EVENT_VALID_AMOUNT + " DECIMAL(18,2) , "
            + EVENT_UPDATED + " TEXT,"
            + "UNIQUE(" + EVENT_VALID_ID + ")" + " ON CONFLICT REPLACE"
            + ");";

    /**
     * The order matches the create statement column by column.
     */
    private static final String[] field = new String[]{EVENT_VALID_ID, EVENT_ID, EVENT_VALID_NAME, EVENT_VALID_ACTIVE, EVENT_VALID_AMOUNT, EVENT_UPDATED};

    public static String[] getField() {

        return field;
    }


}
