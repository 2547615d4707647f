/*
 * Holds only the schema of the Zone table: its name, its column names and its create statement.
 * ZoneId is an integer that is unique, and inserting a row with an existing ZoneId replaces the
 * old row. getField exposes the column list so callers can use it as a projection.
 */
package com.valvator.androidmpos.database.manager;

public class TableZone {

    public static final String TABLE_ZONE = "Zone";

    //Attributes
    private static final String ZONE_ID = "ZoneId";
    private static final String ZONE_NAME = "ZoneName";
    private static final String ZONE_DESC = "ZoneDesc";
    private static final String ZONE_IS_ACTIVE = "IsActive";

    private static final String[] field = {
            ZONE_ID,ZONE_NAME,ZONE_DESC,ZONE_IS_ACTIVE
    };

    public static String[] getField() {
        return field;
    }
    
    //Create table query
    public static final String DATABASE_CREATE_TABLE_ZONE = "create table "
            + TABLE_ZONE + "("
            + ZONE_ID + " INTEGER , "
            + ZONE_NAME + " VARCHAR(50) , "
            + ZONE_DESC + " VARCHAR(500) , "
            + ZONE_IS_ACTIVE + " INTEGER ,"
            + "UNIQUE(" + ZONE_ID + ") ON CONFLICT REPLACE);";

}
