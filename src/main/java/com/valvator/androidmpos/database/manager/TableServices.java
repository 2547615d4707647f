/*
 * Holds only the schema and column projection for the Services table and defines no queries of its
 * own.
 */
package com.valvator.androidmpos.database.manager;

public class TableServices {

	private static final String SERVICE_ID 	= "service_id";
	private static final String SERVICE_DESC 	= "service_desc";
	private static final String SERVICE_AMT = "service_amount";
	private static final String SERVICE_TAX 	= "service_tax";
	private static final String SERVICE_ACTIVE 	= "service_active";
	private static final String SERVICE_TKT_TXT 	= "service_ticketText";
	
	public static final String TABLE_SERVICES = "Services";
	/**
	 * UNIQUE(service_id) ON CONFLICT REPLACE makes an insert with an existing service_id overwrite
	 * that service rather than fail.
	 */
	public static final String DATABASE_CREATE_TABLE_SERVICES = "create table " + TABLE_SERVICES +
            "(" 
          + SERVICE_ID    + " INTEGER , "
          + SERVICE_DESC       + " VARCHAR(50) , "
          + SERVICE_AMT     + " DECIMAL(18,2) , " 
          + SERVICE_TAX    + " DECIMAL(18,2) , "
          + SERVICE_ACTIVE + " INTEGER , " 
          + SERVICE_TKT_TXT + " VARCHAR(50) " 
          +",UNIQUE("+SERVICE_ID+") ON CONFLICT REPLACE);";
	
	/**
	 * Projection listing all six columns in creation order, exposed through getField.
	 */
	private static final String[] field = { SERVICE_ID,SERVICE_DESC,SERVICE_AMT, SERVICE_TAX, SERVICE_ACTIVE, SERVICE_TKT_TXT };

    public static String[] getField() { return field; }
}
