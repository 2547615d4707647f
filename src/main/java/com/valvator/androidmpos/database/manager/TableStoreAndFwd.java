/*
 * Keeps offline payments in the StoreAndFwd table so they can be forwarded to the server later.
 * insertTicket records a payment, and the update methods change its outcome, auth and
 * sync_to_server flag. The query methods list rows still to send or awaiting authorization, while
 * deleteProcessedOfflineTxn and updateExpiredTxns clean up. The sync flag is 0 for rows still to
 * send, which both payment update methods reset it to, and 2 once synced. Outcomes are
 * PaymentStatus names stored as text, and every access goes through this table's content provider
 * URI.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.payment.selnebex.PaymentStatus;
import com.valvator.androidmpos.payment.selnebex.standin.StandInRequest;
import com.valvator.androidmpos.payment.selnebex.standin.StoreAndFwd;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableStoreAndFwd {

	private static final String ID 				= "ID";
	private static final String TRANSACTION_ID 	= "transaction_id";
	private static final String XACTION_ID 		= "xaction_id";
	private static final String AMOUNT 			= "amount";
	private static final String AUTH 			= "auth";
	private static final String OUTCOME 		= "outcome";
	private static final String MACHINE_ID 		= "machine_id";
	private static final String ZIP_USER_ID 	= "zip_user_id";
	private static final String SYNC_TO_SERVER 	= "sync_to_server";
	private static final String CREATED_ON 		= "created_on";
	private static final String UPDATED_ON 		= "updated_on";
	
	public static final String TABLE_STORE_AND_FWD = "StoreAndFwd";
	/**
	 * UNIQUE(xaction_id) with REPLACE means inserting a payment whose xaction_id already exists
	 * deletes the old row and stores the new one under a fresh ID.
	 */
	public static final String DATABASE_CREATE_TABLE_STORE_AND_FWD = "create table " + TABLE_STORE_AND_FWD +
            "(" 
      + ID    + " INTEGER PRIMARY KEY AUTOINCREMENT , "
      + TRANSACTION_ID       + " VARCHAR(500) , "
      + XACTION_ID     + " VARCHAR(500), "
      + AMOUNT    + " REAL, "
      + AUTH    + " VARCHAR(500), "		
      + OUTCOME + " VARCHAR(500), " 
      + MACHINE_ID + " INTEGER, " 
      + ZIP_USER_ID    + " INTEGER, "
      + SYNC_TO_SERVER + " INTEGER DEFAULT 0, " 
      + CREATED_ON + " VARCHAR(50), " 
      + UPDATED_ON + " VARCHAR(50) " 
      +",UNIQUE("+XACTION_ID+") ON CONFLICT REPLACE);";
	
    private static final String[] field = { ID, TRANSACTION_ID,XACTION_ID,
    									   AMOUNT, AUTH, OUTCOME, 
    									   MACHINE_ID, ZIP_USER_ID,
    									   SYNC_TO_SERVER, CREATED_ON, UPDATED_ON };
    public static String[] getField() { return field; }
    
	/**
	 * The sync flag is taken from the StoreAndFwd object rather than the column default of 0, so
	 * the caller decides whether getUnsyncedStandInTxns picks the row up.
	 */
	public void insertTicket(StoreAndFwd fwd) {
		ContentValues cv = new ContentValues();
		 
		cv.put(XACTION_ID, fwd.getXactionId());
		cv.put(TRANSACTION_ID, fwd.getTransactionId());
		cv.put(AMOUNT, fwd.getAmount());
		cv.put(AUTH, fwd.getAuth());
		cv.put(OUTCOME, fwd.getOutcome());
		cv.put(MACHINE_ID, fwd.getMachineId());
		cv.put(ZIP_USER_ID, fwd.getZipUserId());
		cv.put(SYNC_TO_SERVER, fwd.getSyncToServer());
		cv.put(CREATED_ON, fwd.getCreatedOn());
		cv.put(UPDATED_ON, fwd.getUpdatedOn());
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.insert(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, cv);
	}
	
    /**
     * Deletes only rows that are both synced and final. PENDING or AUTH_PENDING rows stay even
     * when synced, and unsynced final rows stay until they are sent.
     */
    public void deleteProcessedOfflineTxn() {
    	String whereClause = SYNC_TO_SERVER + "=? AND (" + OUTCOME + "=? OR " +  OUTCOME + "=? )";
    	// sync status 2: already synced with the server
    	String[] values = new String[] {"2", PaymentStatus.SUCCESS.name(), PaymentStatus.FAILED.name()};
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.delete(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, whereClause, values);
    }
    
    public void updateExpiredTxns(String numDays) {
		// date('now', '-N day') gives the UTC date N days back as YYYY-MM-DD, and created_on is
		// compared with it as text. With numDays "3", PENDING rows created before that date become
		// FAILED. The day count is bound as an argument, while the status is written into the
		// clause.
		String whereClause = CREATED_ON  + "< date('now',?) AND " + OUTCOME + "='" + PaymentStatus.PENDING.name()+"'";
		String[] values = new String[] {"-" + numDays + " day"};
		ContentValues cv = new ContentValues();
		cv.put(OUTCOME, PaymentStatus.FAILED.name());
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.update(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, cv, whereClause,	values);
    }
    
    /**
     * Matches rows whose transaction_id equals the xactionId argument, and may rewrite
     * transaction_id itself from fwd. sync_to_server goes back to 0 so the changed outcome is sent
     * again.
     */
    public void updateOfflinePayment(StoreAndFwd fwd, String xactionId) {
		ContentValues cv = new ContentValues();
		String whereClause = TRANSACTION_ID + "=?";
		String[] values = new String[] {xactionId};
		
		cv.put(SYNC_TO_SERVER, 0);
		cv.put(TRANSACTION_ID, fwd.getTransactionId());
		cv.put(UPDATED_ON, fwd.getUpdatedOn());
		cv.put(OUTCOME, fwd.getOutcome());
		cv.put(AUTH, fwd.getAuth());
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.update(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, cv, whereClause, values);
    }
    
    /**
     * Nothing happens when Utils.checkStringNotEmpty rejects auth. Otherwise the matching row is
     * marked SUCCESS with that code and queued for sync again.
     */
    public void updateAuthNumber(String auth, String xactionId) {
    	if (Utils.checkStringNotEmpty(auth)) {
			ContentValues cv = new ContentValues();
			String whereClause = TRANSACTION_ID + "=?";
			String[] values = new String[] {xactionId};
			
			cv.put(SYNC_TO_SERVER, 0);
			cv.put(OUTCOME, PaymentStatus.SUCCESS.name());
			cv.put(AUTH, auth);
			ContentResolver cr = MposApp.getAppContext().getContentResolver();
			cr.update(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, cv, whereClause, values);
    	}
    }
    
    public List<StandInRequest> getUnsyncedStandInTxns() {
        String whereClause = SYNC_TO_SERVER + "=?";
        String[] values = new String[] {"0"};
        List<StandInRequest> response = new ArrayList<StandInRequest>();
 		Cursor cursor = null;
 		
		try {
			// A null projection returns every column. amount is read as a string and converted by
			// Utils.convertStringToDouble rather than read directly as a double.
			cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_STORE_AND_FWD, null, whereClause, values, null);
			 while (cursor != null && cursor.moveToNext()) {
				 StandInRequest sir = new StandInRequest();
				 sir.setXactionId(getString(XACTION_ID, cursor));
				 sir.setTransactionId(getString(TRANSACTION_ID, cursor));
				 sir.setMachineId(getInt(MACHINE_ID, cursor));
				 sir.setZipuserId(getInt(ZIP_USER_ID, cursor));
				 sir.setAmount(Utils.convertStringToDouble(getString(AMOUNT, cursor)));
				 sir.setAuth(getString(AUTH, cursor));
				 sir.setOutcome(getString(OUTCOME, cursor));
				 response.add(sir);
			 }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return response;
    }
    
    public List<String> getAuthPendingTxns() {
        String whereClause = OUTCOME + "=?";
        String[] values = new String[] {PaymentStatus.AUTH_PENDING.name()};
        List<String> response = new ArrayList<String>();
 		Cursor cursor = null;
 		
		try {
			// Collects one transaction_id per AUTH_PENDING row, in cursor order.
			cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_STORE_AND_FWD, null, whereClause, values, null);
			while (cursor != null && cursor.moveToNext()) {
				response.add(getString(TRANSACTION_ID, cursor));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return response;
    }
    
    public void updateSyncStatus(String transactionIds, int status) {
		ContentValues cv = new ContentValues();
		String[] values = transactionIds.split(",");
		// transactionIds is a comma-separated list, and one placeholder is built per element by
		// filling a char array of length n-1 with "?," and appending "?". For example, "a,b,c"
		// gives three values and IN (?,?,?). An empty string splits into one empty value and
		// yields IN (?).
		String listOfQuestionMarks = new String(new char[values.length-1]).replace("\0", "?,")+"?" ; 
		String whereClause = TRANSACTION_ID + " IN (" + listOfQuestionMarks + ")";
		cv.put(SYNC_TO_SERVER, status);
		ContentResolver cr = MposApp.getAppContext().getContentResolver();
		cr.update(com.valvator.androidmpos.database.Provider.CONTENT_URI_TABLE_STORE_AND_FWD, cv, whereClause,	values);
    }
    
	public int getCount() {
		int count;
		Cursor cursor = null;
		// count(*) over the whole table yields exactly one row, so the total is read from column 0
		// after moveToFirst.
		String[] columns = new String[]{"count(*) AS count"};
 		try {
			cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_STORE_AND_FWD,columns,null, null,null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return count;
    }
	
	/**
	 * Same single-row count, restricted to PENDING rows.
	 */
	public int getPendingCount() {
		int count;
		Cursor cursor = null;
 		try {
 			String whereClause = OUTCOME + "=?";
 			String[] values = new String[] {PaymentStatus.PENDING.name()};
			String[] columns = new String[]{"count(*) AS count"};
			cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_STORE_AND_FWD,columns,whereClause, values,null);
			cursor.moveToFirst();
			count = cursor.getInt(0);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return count;
    }
	
	/**
	 * Sums the amount column over PENDING rows and returns the single aggregate value from column
	 * 0.
	 */
	public double getPendingAmount() {
		Cursor cursor = null;
 		try {
 			String whereClause = OUTCOME + "=?";
 			String[] values = new String[] {PaymentStatus.PENDING.name()};
			String[] columns = new String[]{"SUM("+AMOUNT+") AS amount"};
			cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_STORE_AND_FWD,columns,whereClause, values,null);
			cursor.moveToFirst();
			return cursor.getDouble(0);
		} finally {
			if (cursor != null)
				cursor.close();
		}
    }
	private long getLong(String column, Cursor cursor) {
		return cursor.getLong(cursor.getColumnIndex(column));
	}
	
	/**
	 * These helpers look up the column index by name on every call, so they work with the null
	 * projection used in the queries above.
	 */
	private String getString(String column, Cursor cursor) {
		return cursor.getString(cursor.getColumnIndex(column));
	}
	
	private int getInt(String column, Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex(column));
	}
}
