/*
 * Defines the SalesItemEventLot table, which links sales items to event lots with a lot-specific
 * price, plus two triggers on the EventLot table that keep it consistent. Rows leave this table
 * either through those triggers or through deleteEventLotAssignments. getEventLotId reads back the
 * lot assigned to an item. Both methods go through this table's content provider URI.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.SalesItemEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TableSalesItemEventLot {
	
	public static final String TABLE_SALES_ITEM_EVENT_LOT = "SalesItemEventLot";

	private static final String SALES_LOT_ID 	= "EventLotId";
	private static final String SALES_LOT_ITEM_ID 	= "SalesItemID";
	private static final String SALES_LOT_PRICE 	= "Price";
	private static final String SALES_LOT_ACTIVE 	= "Active";
	private static final String SALES_LOT_UPDATED 	= "Updated";

	/**
	 * Removing an EventLot row deletes every assignment that carries that lot's ev_lv_event_lotid,
	 * so no row here points to a deleted lot.
	 */
	public static final String EVENT_LOT_DELETE_TRIGGER = "CREATE TRIGGER event_lot_delete_trigger AFTER DELETE on EventLot FOR EACH ROW BEGIN DELETE FROM "
			+ TABLE_SALES_ITEM_EVENT_LOT + " WHERE " + SALES_LOT_ID + " = old.ev_lv_event_lotid; END";
	/**
	 * Runs after an EventLot insert and clears any assignments carrying the new lot id, so stale
	 * rows for a reinserted lot do not survive.
	 */
	public static final String SALES_EVENT_LOT_DELETE_TRIGGER = "CREATE TRIGGER sales_event_lot_delete_trigger AFTER INSERT on EventLot FOR EACH ROW BEGIN DELETE FROM "
			+ TABLE_SALES_ITEM_EVENT_LOT + " WHERE " + SALES_LOT_ID + " = new.ev_lv_event_lotid; END";

	/**
	 * The unique pair (EventLotId, SalesItemID) with REPLACE lets one item appear under several
	 * lots while keeping a single row per pair.
	 */
	public static final String DATABASE_CREATE_TABLE_SALES_ITEM_EVENT_LOT = "create table " + TABLE_SALES_ITEM_EVENT_LOT +
            "(" 
          + SALES_LOT_ID    + " INTEGER , "
          + SALES_LOT_ITEM_ID       + " INTEGER , "
          + SALES_LOT_PRICE     + " DECIMAL(18,2) , "
          + SALES_LOT_ACTIVE    + " INTEGER , "
          + SALES_LOT_UPDATED + " TEXT" 
          +",UNIQUE("+SALES_LOT_ID+","+SALES_LOT_ITEM_ID+") ON CONFLICT REPLACE);";
	
	private static final String[] field = { SALES_LOT_ID,SALES_LOT_ITEM_ID,SALES_LOT_PRICE,SALES_LOT_ACTIVE,SALES_LOT_UPDATED };

    public static String[] getField() { return field; }
    
    public  TableSalesItemEventLot() {

	}
    
    /**
     * A null or empty list does nothing. Lot ids go into a set so duplicates are bound once, and
     * one ? is emitted per id. For example, events with lot ids 5, 5 and 7 give EventLotId IN
     * (?,?) with arguments 5 and 7, in the set's iteration order.
     */
    public void deleteEventLotAssignments(List<SalesItemEvent> events) {
    	if (events != null && !events.isEmpty()) {
    		
    		Set<Integer> eventLotIdSet = new HashSet<Integer>();
    		for(SalesItemEvent event : events) {
    			eventLotIdSet.add(event.getEventLotId());
    		}
    		
    		StringBuilder where = new StringBuilder(SALES_LOT_ID + " IN (");
    		String[] whereArgs = new String[eventLotIdSet.size()];
    		
    		int i = 0;
    		for(Integer e : eventLotIdSet) {
    			if (i > 0) {
    				where.append(",");
    			}
    			where.append("?");
    			whereArgs[i] = String.valueOf(e);
    			i++;
    		}
    		where.append(")");
    		ContentResolver cr = MposApp.getAppContext().getContentResolver();
    		cr.delete(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_SALES_ITEM_EVENT_LOT, where.toString(), whereArgs);
    	}
    }
    
    /**
     * Returns 0 when the item has no assignment. If several lots are assigned, the value from the
     * last row the cursor returns wins.
     */
    public int getEventLotId(int salesItemId) {
		int eventLotId = 0;
		Cursor cursor = null;
		try {
			String whereClause = SALES_LOT_ITEM_ID + " = " + salesItemId;
			ContentResolver cr = MposApp.getAppContext().getContentResolver();
			cursor = cr.query(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_SALES_ITEM_EVENT_LOT,field,whereClause, null, null,null);
			while (cursor != null && cursor.moveToNext()) {
				eventLotId = cursor.getInt(cursor.getColumnIndex(SALES_LOT_ID));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return eventLotId;
    }
}
