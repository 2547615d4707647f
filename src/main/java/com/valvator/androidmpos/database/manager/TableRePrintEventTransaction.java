/*
 * Defines the schema of a reprint table for event transactions: its name, its column names, the
 * column list handed out by getField and the CREATE TABLE statement. No reads or writes happen
 * here. The column constants are private, so other code reaches the columns only through getField
 * or the DDL text.
 */
package com.valvator.androidmpos.database.manager;

/**
 * The table declares no primary key; RePrintEventTransactionId is made unique instead, and ON
 * CONFLICT REPLACE means inserting a row whose id is already stored deletes the old row before the
 * new one is written.
 */
public class TableRePrintEventTransaction {

	/* Re-Print Transaction */

	/*
	 * Table Name
	 */
	public static final String TABLE_REPRINT_EVENT_TRA = "RePrintEventTransaction";

	/*
	 * Table Column Name
	 */

	private static final String REPRINT_TRA_ID = "RePrintEventTransactionId";
	private static final String REPRINT_EVNT_ID = "EventId";
	private static final String REPRINT_LOT_ID = "LotId";
	private static final String REPRINT_LANE_ID = "LaneId";

	/**
	 * Amount columns such as RateAmount and ValidationAmount are declared REAL, while
	 * TransactionDateTime and SelectedValidations are kept as TEXT.
	 */
	private static final String REPRINT_RATE_AMT = "RateAmount";
	/**
	 * SQLite does not enforce the VARCHAR lengths used in this table; they only give the columns
	 * text affinity, so longer values are stored whole.
	 */
	private static final String REPRINT_CC_ENCRYPT = "CCEncrypted";
	private static final String REPRINT_CC_RAW_ENCRYPT = "CCRawEncrypted";
	private static final String REPRINT_CC_MASK = "CCMask";
	private static final String REPRINT_CC_TYPE = "CCType";
	private static final String REPRINT_VALID_NAME = "ValidationName";
	private static final String REPRINT_VALID_AMT = "ValidationAmount";
	private static final String REPRINT_VALID_ID = "ValidationId";
	private static final String REPRINT_RESERVE_ID = "ReservationId";
	private static final String REPRINT_FIRST_NAME = "FirstName";

	private static final String REPRINT_LAST_NAME = "LastName";
	private static final String REPRINT_COLOR_ID = "ColorId";
	private static final String REPRINT_MAKE_ID = "MakeId";
	private static final String REPRINT_STATE_ID = "StateId";
	private static final String REPRINT_TAG = "Tag";
	private static final String REPRINT_SALE = "Sales";
	private static final String REPRINT_MACH_ID = "MachineId";

	private static final String REPRINT_MACH_SEQ_NUM = "MachineSequenceNumber";
	private static final String REPRINT_TRAN_UID = "TransactionUserId";
	private static final String REPRINT_TRAN_DATE_TIME = "TransactionDateTime";
	private static final String REPRINT_SEL_VALID = "SelectedValidations";
	private static final String REPRINT_CC_EXP_DATE = "CCExpDate";
	private static final String REPRINT_EVNT_VIP_ADMIT_ID = "EventVIPAdmittedId";
	/**
	 * Lists all 27 columns in the same order as the CREATE TABLE statement, starting with
	 * RePrintEventTransactionId, so a column added to one should be added to the other.
	 */
	private static final String[] field = { REPRINT_TRA_ID, REPRINT_EVNT_ID, REPRINT_LOT_ID, REPRINT_LANE_ID,

	REPRINT_RATE_AMT, REPRINT_CC_ENCRYPT, REPRINT_CC_RAW_ENCRYPT, REPRINT_CC_MASK, REPRINT_CC_TYPE,

	REPRINT_VALID_NAME, REPRINT_VALID_AMT, REPRINT_VALID_ID, REPRINT_RESERVE_ID, REPRINT_FIRST_NAME,

	REPRINT_LAST_NAME, REPRINT_COLOR_ID, REPRINT_MAKE_ID, REPRINT_STATE_ID, REPRINT_TAG,

	REPRINT_SALE, REPRINT_MACH_ID, REPRINT_MACH_SEQ_NUM, REPRINT_TRAN_UID, REPRINT_TRAN_DATE_TIME,
			REPRINT_SEL_VALID, REPRINT_CC_EXP_DATE, REPRINT_EVNT_VIP_ADMIT_ID };

	/**
	 * Returns the shared array itself, so a caller that writes into it changes the column list for
	 * every later caller.
	 */
	public static String[] getField() {
		return field;
	}

	/*
	 * Table Create
	 */

	public static final String DATABASE_CREATE_TABLE_REPRINT_EVENT_TRA =

	"create table " + TABLE_REPRINT_EVENT_TRA +

	"(" +

	REPRINT_TRA_ID + " INTEGER" + " , " +
			REPRINT_EVNT_ID + " INTEGER" + " , " +
			REPRINT_LOT_ID + " INTEGER" + " , " +
			REPRINT_LANE_ID + " INTEGER" + ", " +

	REPRINT_RATE_AMT + " REAL" + ", " +
			REPRINT_CC_ENCRYPT + " VARCHAR(100)" + ", " +
			REPRINT_CC_RAW_ENCRYPT + " VARCHAR(100)" + ", " +
			REPRINT_CC_MASK + " VARCHAR(100)" + ", " +
			REPRINT_CC_TYPE + " INTEGER" + ", " +

	REPRINT_VALID_NAME + " VARCHAR(100)" + ", " +
			REPRINT_VALID_AMT + " REAL" + ", " +
			REPRINT_VALID_ID + " INTEGER" + ", " +
			REPRINT_RESERVE_ID + " VARCHAR(100)" + ", " +
			REPRINT_FIRST_NAME + " VARCHAR(100)" + ", " +

	REPRINT_LAST_NAME + " VARCHAR(100)" + ", " +
			REPRINT_COLOR_ID + " INTEGER" + ", " +
			REPRINT_MAKE_ID + " INTEGER" + ", " +
			REPRINT_STATE_ID + " INTEGER" + ", " +
			REPRINT_TAG + " VARCHAR(100)" + ", " +

	REPRINT_SALE + " TEXT" + ", " +
			REPRINT_MACH_ID + " INTEGER" + ", " +
			REPRINT_MACH_SEQ_NUM + " INTEGER" + ", " +
			REPRINT_TRAN_UID + " INTEGER" + ", " +
			REPRINT_TRAN_DATE_TIME + " TEXT" + ", " +
			REPRINT_SEL_VALID + " TEXT" + ", " +
			REPRINT_CC_EXP_DATE + " VARCHAR(20)" + ", " +
			REPRINT_EVNT_VIP_ADMIT_ID + " INTEGER" +

			"," + "UNIQUE(RePrintEventTransactionId) ON CONFLICT REPLACE" +

			");";

}
