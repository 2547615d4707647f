/*
 * Maps the SalesItem table: it holds the table's schema and column projection and turns cursor
 * rows into SalesItem objects. getAllSalesItem pages through rows returned by MposDao, whose query
 * exposes the price under a "Price" column. getSalesItem instead queries the table itself through
 * the content provider by id. Both read a row the same way, read the account and expiration
 * columns through CursorUtil, and close the cursor in a finally block.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.MposDao;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;

import java.util.ArrayList;

public class TableSalesItem {

	private static final String SALES_ITEM_ID 		= "SalesItemID";
	private static final String SALES_NAME 			= "Name";
	private static final String SALES_ACTIVE 		= "Active";
	private static final String SALES_DFLT_PRICE 	= "DefaultPrice";
	private static final String SALES_PRIOROTY 		= "Priority";
	private static final String SALES_ACCOUNT_PLAN_ID = "AccountId";
	private static final String SALES_EXPIRATION_DAYS = "ExpirationDays";
	
	public static final String TABLE_SALES_ITEM = "SalesItem";
	/**
	 * UNIQUE(SalesItemID) ON CONFLICT REPLACE makes a second insert with the same SalesItemID
	 * overwrite the stored row instead of failing, so syncing an item again updates it in place.
	 */
	public static final String DATABASE_CREATE_TABLE_SALES_ITEM = "create table " + TABLE_SALES_ITEM +
            "(" 
          + SALES_ITEM_ID    + " INTEGER , "
          + SALES_NAME       + " VARCHAR(10) , "
          + SALES_ACTIVE     + " INTEGER , " 
          + SALES_ACCOUNT_PLAN_ID  + " INTEGER , " 
          + SALES_EXPIRATION_DAYS  + " INTEGER , "		
          + SALES_DFLT_PRICE + " DECIMAL(18,2) , " 
          + SALES_PRIOROTY   + " INTEGER " 
          +",UNIQUE("+SALES_ITEM_ID+") ON CONFLICT REPLACE);";
	
	/**
	 * Projection used by getSalesItem; these names must match the columns created above, or the
	 * getColumnIndex lookups in the read loops will not find them.
	 */
	private static final String[] field = { SALES_ITEM_ID,SALES_NAME,SALES_ACTIVE,SALES_DFLT_PRICE,SALES_PRIOROTY, SALES_ACCOUNT_PLAN_ID, SALES_EXPIRATION_DAYS };
	
    public static String[] getField() { return field; }
    
    public  TableSalesItem() {

	}

	/**
	 * Builds one SalesItem per row of the paged DAO query, in cursor order. limit and offset are
	 * passed through unchanged, and a null cursor yields an empty list.
	 */
	public ArrayList<SalesItem> getAllSalesItem(int limit, int offset) {
		ArrayList<SalesItem> response = new ArrayList<SalesItem>();
		Cursor cursor = null;
		try {
			cursor = MposDao.getInstance().getSalesItems(limit, offset);
			
			while (cursor != null && cursor.moveToNext()) {
				SalesItem res = new SalesItem();
				res.setActive(cursor.getInt(cursor.getColumnIndex(SALES_ACTIVE)));
				// the DAO query returns the event lot price as "Price"
				res.setDefaultPrice(cursor.getDouble(cursor.getColumnIndex("Price")));
				res.setName(cursor.getString(cursor.getColumnIndex(SALES_NAME)));
				res.setPriority(cursor.getInt(cursor.getColumnIndex(SALES_PRIOROTY)));
				res.setSalesItemID(cursor.getInt(cursor.getColumnIndex(SALES_ITEM_ID)));
				res.setAccountId(CursorUtil.getInt(SALES_ACCOUNT_PLAN_ID, cursor));
				res.setExpirationDays(CursorUtil.getInt(SALES_EXPIRATION_DAYS, cursor));			
				response.add(res);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return response;
	}
	
	/**
	 * The id is an int, so putting it straight into the where clause gives a plain numeric test
	 * such as SalesItemID = 42. When nothing matches, the caller gets a fresh SalesItem with
	 * default fields rather than null. The UNIQUE constraint keeps at most one matching row, so
	 * the loop body runs at most once.
	 */
	public  SalesItem getSalesItem(int salesItemId) {
		SalesItem res = new SalesItem();
		Cursor cursor = null;
		try {
			String whereClause = SALES_ITEM_ID + " = " + salesItemId;
			ContentResolver cr = MposApp.getAppContext().getContentResolver();
			cursor = cr.query(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_SALES_ITEM,
					field,whereClause, null, null,null);
			
			while (cursor != null && cursor.moveToNext()) {
				res.setActive(cursor.getInt(cursor.getColumnIndex(SALES_ACTIVE)));
				res.setDefaultPrice(cursor.getDouble(cursor.getColumnIndex(SALES_DFLT_PRICE)));
				res.setName(cursor.getString(cursor.getColumnIndex(SALES_NAME)));
				res.setPriority(cursor.getInt(cursor.getColumnIndex(SALES_PRIOROTY)));
				res.setSalesItemID(cursor.getInt(cursor.getColumnIndex(SALES_ITEM_ID)));
				res.setAccountId(CursorUtil.getInt(SALES_ACCOUNT_PLAN_ID, cursor));
				res.setExpirationDays(CursorUtil.getInt(SALES_EXPIRATION_DAYS, cursor));			
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return res;
	}
}
