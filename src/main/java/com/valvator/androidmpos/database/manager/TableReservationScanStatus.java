/*
 * Keeps a local log of reservation scans and tracks whether each row has been uploaded through an
 * isSynced integer column. insertReservationStatus adds a row, getUnSyncedReservationStatus picks
 * rows with isSynced 0, and updateReservationScanUploadStatus or updateContent then write a new
 * isSynced value onto chosen rows. resetReservationStatus moves rows at 1 back to 0, and
 * clearScanStatusData deletes rows at 2. Every read goes through getReservationList, which turns a
 * cursor into model objects and closes it.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TableReservationScanStatus {


	/* Reservation Scan Status */

	/*
	 * Table Name
	 */
	public static final String TABLE_RESER_SCAN_STATUS = "ReservationScanStatus";

	/*
	 * Table Column Name
	 */

	private static final String RES_SCAN_STATUS_ID = "scanstatus_id";
	private static final String RES_SCAN_RES_ID = "res_Id";
	private static final String RES_SCAN_DATE_TIME = "scandatetime";
	private static final String RES_SCAN_USER_ID = "userid";
	private static final String RES_SCAN_MACH_ID = "machineid";
	private static final String RES_SCAN_RES = "result";
	private static final String RES_SCAN_SEQ_NUM = "sequence_number";
	private static final String RES_SCAN_EVNT_ID = "EventId";
	private static final String RES_SCAN_LOT_ID = "LotId";
	private static final String RES_SCAN_LANE_ID = "LaneId";
	private static final String RES_SCAN_REPORT_TO = "ReportTo";
	private static final String RES_SCAN_REPORTED = "Reported";
	private static final String RES_SCAN_REPORTED_TO = "ReportedTo";
	/**
	 * isSynced is 0 for rows not yet sent to the server; this class also filters on the values 1
	 * and 2 in resetReservationStatus and clearScanStatusData.
	 */
	private static final String RES_IS_SYNCED = "isSynced";
	private static final String RES_RAW_BARCODE = "RawBarCode";
	private static final String RES_REJECT_REASON = "reject_reason";

	/**
	 * Lists all 16 columns, including scanstatus_id; the CREATE TABLE statement declares
	 * reject_reason before isSynced, so this order differs from the table's column order.
	 */
	private static final String[] field = { RES_SCAN_STATUS_ID, RES_SCAN_RES_ID, RES_SCAN_DATE_TIME,
			RES_SCAN_USER_ID, RES_SCAN_MACH_ID, RES_SCAN_RES, RES_SCAN_SEQ_NUM, RES_SCAN_EVNT_ID,
			RES_SCAN_LOT_ID, RES_SCAN_LANE_ID, RES_SCAN_REPORT_TO, RES_SCAN_REPORTED,
			RES_SCAN_REPORTED_TO, RES_IS_SYNCED, RES_RAW_BARCODE, RES_REJECT_REASON };

	public static String[] getField() {
		return field;
	}

	/*
	 * Create Table
	 */

	public static final String DATABASE_CREATE_TABLE_RESER_SCAN_STATUS =

	"create table " + TABLE_RESER_SCAN_STATUS +

	"(" + RES_SCAN_STATUS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT" + ", " +
			RES_SCAN_RES_ID + " VARCHAR(50)" + " , " +
			RES_SCAN_DATE_TIME + " TEXT" + " , " +
			RES_SCAN_USER_ID + " INTEGER" + " , " +
			RES_SCAN_MACH_ID + " INTEGER" + " , " +
			RES_SCAN_RES + " VARCHAR(50)" + ", " +
			RES_SCAN_SEQ_NUM + " INTEGER" + " , " +
			RES_SCAN_EVNT_ID + " INTEGER" + ", " +
			RES_SCAN_LOT_ID + " INTEGER" + ", " +
			RES_SCAN_LANE_ID + " INTEGER" + ", " +
			RES_SCAN_REPORT_TO + " VARCHAR(10)" + ", " +
			RES_SCAN_REPORTED + " INTEGER" + ", " +
			RES_SCAN_REPORTED_TO + " VARCHAR(10)" + ", " +
			RES_REJECT_REASON + " VARCHAR" + ", " +
            RES_IS_SYNCED + " INTEGER" + ", " +
			RES_RAW_BARCODE + " VARCHAR(50)" +
            "," + "UNIQUE(scandatetime,result,sequence_number) ON CONFLICT IGNORE" +
            ");";


/**
 * scanstatus_id is not set, so AUTOINCREMENT assigns it, and ReportTo, Reported and ReportedTo
 * stay NULL. Because of UNIQUE(scandatetime,result,sequence_number) ON CONFLICT IGNORE, a second
 * scan with the same time, result and sequence number is dropped without error and the first row
 * is kept.
 */
public void insertReservationStatus(ReservationScanStatus reservationScanStatus){
    ContentValues v = new ContentValues();
    v.put(RES_SCAN_RES_ID, reservationScanStatus.getRes_Id());
    v.put(RES_SCAN_DATE_TIME, reservationScanStatus.getScanDateTime());
    v.put(RES_SCAN_USER_ID, reservationScanStatus.getUserId());
    v.put(RES_SCAN_MACH_ID, reservationScanStatus.getMachineId());
    v.put(RES_SCAN_EVNT_ID, reservationScanStatus.getEventId());
    v.put(RES_SCAN_LOT_ID, reservationScanStatus.getLotId());
    v.put(RES_SCAN_LANE_ID, reservationScanStatus.getLaneId());
    v.put(RES_SCAN_SEQ_NUM, reservationScanStatus.getSequence_number());
    v.put(RES_SCAN_RES, reservationScanStatus.getResult());
	v.put(RES_RAW_BARCODE, reservationScanStatus.getRawBarCode());
    v.put(RES_IS_SYNCED, reservationScanStatus.getIsSynced());
    v.put(RES_REJECT_REASON, reservationScanStatus.getRejectReason());
    MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, v);
}
	public List<ReservationScanStatus> getReservationStatus() {
		// The null projection returns every column, which getReservationList needs because it
		// reads each column by name.
		Cursor cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, null, null, null, null);
		return getReservationList(cursor);
	}

	/**
	 * Builds one model per row and closes the cursor in the finally block, so callers must not use
	 * the cursor afterwards; a null cursor gives an empty list. ReportTo, Reported and ReportedTo
	 * are not copied into the model.
	 */
	private List<ReservationScanStatus> getReservationList(Cursor cursor) {
		List<ReservationScanStatus> storeData = new ArrayList<ReservationScanStatus>();
		try {
			while (cursor != null && cursor.moveToNext()) {
				ReservationScanStatus reservationScanStatus = new ReservationScanStatus();
				reservationScanStatus.setResult(getString( RES_SCAN_RES, cursor));
				reservationScanStatus.setScanstatus_id(getInt(RES_SCAN_STATUS_ID, cursor));
				reservationScanStatus.setRes_Id( getString( RES_SCAN_RES_ID, cursor));
				reservationScanStatus.setScanDateTime(getString( RES_SCAN_DATE_TIME, cursor));
				reservationScanStatus.setSequence_number(getString( RES_SCAN_SEQ_NUM, cursor));
				reservationScanStatus.setRawBarCode(getString(RES_RAW_BARCODE, cursor));
				reservationScanStatus.setLotId(getInt( RES_SCAN_LOT_ID, cursor) );
				reservationScanStatus.setLaneId(getInt(RES_SCAN_LANE_ID, cursor) );
				reservationScanStatus.setMachineId(getInt( RES_SCAN_MACH_ID, cursor) );
				reservationScanStatus.setEventId(getInt( RES_SCAN_EVNT_ID, cursor) );
				reservationScanStatus.setUserId(getInt( RES_SCAN_USER_ID, cursor) );
				reservationScanStatus.setIsSynced(getInt(RES_IS_SYNCED, cursor) );
				String rejectReason = getString(RES_REJECT_REASON, cursor);
				// A reject_reason that Utils.checkStringNotEmpty rejects is stored on the model as
				// null, so callers see either null or a real reason.
				rejectReason = Utils.checkStringNotEmpty(rejectReason) ? rejectReason : null;
				reservationScanStatus.setRejectReason(rejectReason);
				storeData.add(reservationScanStatus);
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return storeData;
	}

	private String getString(String columnName, Cursor cursor) {
		// getColumnIndex returns -1 for a column the cursor lacks, and reading that index fails,
		// so every query feeding these helpers must include the column.
		return cursor.getString(cursor.getColumnIndex(columnName));
	}

	private int getInt(String columnName, Cursor cursor) {
		return cursor.getInt(cursor.getColumnIndex(columnName));
	}

	public void clearScanStatusData(){
		// Deletes only rows whose isSynced equals 2; rows at 0 or 1 are kept.
		String[] params = new String[] {String.valueOf(2)};
		MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, RES_IS_SYNCED + "=?", params);
	}

	public void updateContent(String scandatetime, int isSynced) {
		ContentValues values = new ContentValues();
		String[] params = {scandatetime};
		values.put(RES_IS_SYNCED, isSynced);
		// LIKE with the time string as the pattern matches ASCII letters without regard to case,
		// and any % or _ in the string acts as a wildcard, so more than one row can be updated.
		MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, values, RES_SCAN_DATE_TIME + " LIKE ?", params);
	}
	public void updateReservationScanUploadStatus(String commaSeparatedScanIds, int isSynced) {
		ContentValues values = new ContentValues();
		// Example: "4,7,9" splits into three ids, a char array of length 2 becomes "?,?,", and the
		// closing "?" gives scanstatus_id IN (?,?,?). split drops trailing empty strings, so
		// "4,7," yields two ids; an empty string yields one empty id and IN (?); a null argument
		// throws NullPointerException.
		String[] params = commaSeparatedScanIds.split(",");
		String whereClause = RES_SCAN_STATUS_ID + " IN (" +
				new String(new char[params.length - 1]).replace("\0", "?,") + "?" + ")";

		values.put(RES_IS_SYNCED, isSynced);
		MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, values, whereClause, params);
	}

	public List<ReservationScanStatus> getUnSyncedReservationStatus(){
		String[] param = new String[]{String.valueOf(0)};// 0 - un-synced to server
		// The LIMIT is appended to the sort order, so each call returns at most the 500 un-synced
		// rows with the highest scanstatus_id; older rows wait for later calls.
		Cursor cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, null, RES_IS_SYNCED + "=?", param, RES_SCAN_STATUS_ID+" DESC LIMIT 500");
		return getReservationList(cursor);
	}

	/**
	 * Sets every row with isSynced 1 back to 0, making those rows eligible again for
	 * getUnSyncedReservationStatus.
	 */
	public void resetReservationStatus() {
		String[] where = new String[] { String.valueOf(1) };
		ContentValues values = new ContentValues();
		values.put(RES_IS_SYNCED, 0);// 0 - un-synced to server
		MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_RESER_SCAN_STATUS, values, RES_IS_SYNCED + "=?", where);
	}
}
