/*
 * Persists event parking transactions, with their card, validation, vehicle, machine-sequence and
 * sync-state fields, in a local table reached through the content provider. createTransaction
 * writes a row, and the read methods map rows back into EventTransaction objects through one
 * shared private mapper. That mapper relies on the shared field array's column order. Sync state
 * lives in the ReadyToSync column: rows at 0 are returned as unsynced, updateReadyToSync sets a
 * value per transaction, and resetReadyToSync turns every 1 back into 0. getMachineSeqNo reads the
 * sequence number stored on the row with the highest id.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;

import java.util.ArrayList;
import java.util.List;

public class TableEventTransaction {


    public static final String TABLE_EVENT_TRANSACTIONS = "EventTransactions";

    private static final String ET_EVENT_TRANSACTION_ID = "EventTransactionId";
    private static final String ET_EVENT_ID = "EventId";
    private static final String ET_LOT_ID = "LotId";
    private static final String ET_LANE_ID = "LaneId";
    private static final String ET_RATE_AMOUNT = "RateAmount";
    private static final String ET_CC_ENCRYPTED = "CCEncrypted";
    private static final String ET_CC_RAW_ENCRYPTED = "CCRawEncrypted";
    private static final String ET_CC_MASK = "CCMask";
    private static final String ET_CC_EXP_DATE = "CCExpDate";
    private static final String ET_CC_TYPE = "CCType";
    private static final String ET_VALIDATION_NAME = "ValidationName";
    private static final String ET_VALIDATION_ID = "ValidationId";
    private static final String ET_VALIDATION_AMOUNT = "ValidationAmount";
    private static final String ET_RESERVATION_ID = "ReservationId";
    private static final String ET_FIRST_NAME = "FirstName";
    private static final String ET_LAST_NAME = "LastName";
    private static final String ET_COLOR_ID = "ColorId";
    private static final String ET_MAKE_ID = "MakeId";
    private static final String ET_STATE_ID = "StateId";
    private static final String ET_TAG = "Tag";
    private static final String ET_SALES = "Sales";
    private static final String ET_MACHINE_ID = "MachineId";
    private static final String ET_MACHINE_SEQUENCE_NUMBER = "MachineSequenceNumber";
    private static final String ET_TRANSACTION_USER_ID = "TransactionUserId";
    private static final String ET_TRANSACTION_DATE_TIME = "TransactionDateTime";
    private static final String ET_SELECTED_VALIDATIONS = "SelectedValidations";
    private static final String ET_READY_TO_SYNC = "ReadyToSync";
    private static final String ET_EVENT_VIP_ADMITTED_ID = "EventVipAdmittedId";
    private static final String ET_MONTHLY_PARKER_IDS = "MonthlyParkerIds";
    public static final String ET_TIBA_CREDENTIAL = "TibaCredential";
    public static final String ET_TIBA_CREDENTIAL_ID = "CredentialID";
    public static final String ET_VIP_LICENSE__STATE = "VipLicenseState";
    public static final String ET_VIP_LICENSE_PLATE = "VipLicensePlate";
    public static final String ET_PROCESSING_MODE = "ProcessingMode";
    public static final String ET_VOUCHER_BARCODE = "VoucherBarcode";


    /**
     * Projection for every query here, with 35 columns at indices 0 to 34. The cursor follows this
     * order rather than the CREATE TABLE order, which differs (for example, TibaCredential comes
     * before MonthlyParkerIds in the table). The mapper reads indices 0 to 32 by position, so
     * inserting or reordering entries means changing those indices.
     */
    private static final String[] field = new String[]{ET_EVENT_TRANSACTION_ID, ET_EVENT_ID, ET_LOT_ID, ET_LANE_ID, ET_RATE_AMOUNT, ET_CC_ENCRYPTED, ET_CC_RAW_ENCRYPTED,
            ET_CC_MASK, ET_CC_EXP_DATE, ET_CC_TYPE, ET_VALIDATION_NAME, ET_VALIDATION_ID, ET_VALIDATION_AMOUNT, ET_RESERVATION_ID, ET_FIRST_NAME, ET_LAST_NAME,
            ET_COLOR_ID, ET_MAKE_ID, ET_STATE_ID, ET_TAG, ET_SALES, ET_MACHINE_ID, ET_MACHINE_SEQUENCE_NUMBER, ET_TRANSACTION_USER_ID, ET_TRANSACTION_DATE_TIME,
            ET_SELECTED_VALIDATIONS, ET_READY_TO_SYNC, ET_EVENT_VIP_ADMITTED_ID, ET_MONTHLY_PARKER_IDS, ET_TIBA_CREDENTIAL, ET_TIBA_CREDENTIAL_ID, ET_VIP_LICENSE__STATE, ET_VIP_LICENSE_PLATE, ET_VOUCHER_BARCODE, ET_PROCESSING_MODE};

    /**
     * Returns the shared array itself rather than a copy.
     */
    public static String[] getField() {
        return field;
    }

    /**
     * EventTransactionId is assigned by AUTOINCREMENT. UNIQUE on MachineSequenceNumber with ON
     * CONFLICT REPLACE means that inserting a second transaction with the same sequence number
     * deletes the earlier row, and the new row gets a fresh id. CredentialID and ProcessingMode
     * default to 0 when no value is supplied.
     */
    public static final String DATABASE_CREATE_TABLE_TABLE_EVENT_TRANSACTIONS = "create table " +
            TABLE_EVENT_TRANSACTIONS + "(" +
            ET_EVENT_TRANSACTION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ET_EVENT_ID + " INTEGER, " +
            ET_LOT_ID + " INTEGER, " +
            ET_LANE_ID + " INTEGER, " +
            ET_RATE_AMOUNT + " REAL, " +
            ET_CC_ENCRYPTED + " VARCHAR(100), " +
            ET_CC_RAW_ENCRYPTED + " VARCHAR(100), " +
            ET_CC_MASK + " VARCHAR(100), " +
            ET_CC_EXP_DATE + " VARCHAR(100), " +
            ET_CC_TYPE + " INTEGER, " +
            ET_VALIDATION_NAME + " VARCHAR(100), " +
            ET_VALIDATION_ID + " INTEGER, " +
            ET_VALIDATION_AMOUNT + " REAL, " +
            ET_RESERVATION_ID + " VARCHAR(100), " +
            ET_FIRST_NAME + " VARCHAR(100), " +
            ET_LAST_NAME + " VARCHAR(100), " +
            ET_COLOR_ID + " INTEGER, " +
            ET_MAKE_ID + " INTEGER, " +
            ET_STATE_ID + " INTEGER, " +
            ET_TAG + " VARCHAR(100), " +
            ET_SALES + " VARCHAR(100), " +
            ET_MACHINE_ID + " INTEGER, " +
            ET_MACHINE_SEQUENCE_NUMBER + " INTEGER, " +
            ET_TRANSACTION_USER_ID + " INTEGER, " +
            ET_TRANSACTION_DATE_TIME + " VARCHAR(100), " +
            ET_SELECTED_VALIDATIONS + " VARCHAR(20), " +
            ET_READY_TO_SYNC + " INTEGER, " +
            ET_EVENT_VIP_ADMITTED_ID + " INTEGER, " +
            ET_TIBA_CREDENTIAL + " TEXT, " +
            ET_TIBA_CREDENTIAL_ID + " INTEGER DEFAULT 0, " +
            ET_MONTHLY_PARKER_IDS + " TEXT," +
            ET_VIP_LICENSE__STATE + " TEXT," +
            ET_VIP_LICENSE_PLATE + " TEXT," +
            ET_VOUCHER_BARCODE + " TEXT," +
            ET_PROCESSING_MODE + " INTEGER DEFAULT 0," +
            "UNIQUE(" + ET_MACHINE_SEQUENCE_NUMBER + ") ON CONFLICT REPLACE" +
            ");";

    /**
     * No EventTransactionId is put into the values, so the database assigns one. Every other
     * column in the projection is copied from the model.
     */
    public long createTransaction(EventTransaction eventTransaction) {

        ContentValues values = new ContentValues();
        values.put(ET_EVENT_ID, eventTransaction.getEventId());
        values.put(ET_LOT_ID, eventTransaction.getLotId());
        values.put(ET_LANE_ID, eventTransaction.getLaneId());
        values.put(ET_RATE_AMOUNT, eventTransaction.getRateAmount());
        values.put(ET_CC_ENCRYPTED, eventTransaction.getCCEncrypted());
        values.put(ET_CC_RAW_ENCRYPTED, eventTransaction.getCCRawEncrypted());
        values.put(ET_CC_MASK, eventTransaction.getCCMask());
        values.put(ET_CC_EXP_DATE, eventTransaction.getCCExpDate());
        values.put(ET_CC_TYPE, eventTransaction.getCCType());
        values.put(ET_VALIDATION_NAME, eventTransaction.getValidationName());
        values.put(ET_VALIDATION_ID, eventTransaction.getValidationId());
        values.put(ET_VALIDATION_AMOUNT, eventTransaction.getValidationAmount());
        values.put(ET_RESERVATION_ID, eventTransaction.getReservationId());
        values.put(ET_FIRST_NAME, eventTransaction.getFirstName());
        values.put(ET_LAST_NAME, eventTransaction.getLastName());
        values.put(ET_COLOR_ID, eventTransaction.getColorId());
        values.put(ET_MAKE_ID, eventTransaction.getMakeId());
        values.put(ET_STATE_ID, eventTransaction.getStateId());
        values.put(ET_TAG, eventTransaction.getTag());
        values.put(ET_SALES, eventTransaction.getSales());
        values.put(ET_MACHINE_ID, eventTransaction.getMachineId());
        values.put(ET_MACHINE_SEQUENCE_NUMBER, eventTransaction.getMachineSequenceNumber());
        values.put(ET_TRANSACTION_USER_ID, eventTransaction.getTransactionUserId());
        values.put(ET_TRANSACTION_DATE_TIME, eventTransaction.getTransactionDateTime());
        values.put(ET_SELECTED_VALIDATIONS, eventTransaction.getSelectedValidations());
        values.put(ET_READY_TO_SYNC, eventTransaction.getReadyToSync());
        values.put(ET_EVENT_VIP_ADMITTED_ID, eventTransaction.getEventVipAdmittedId());
        values.put(ET_MONTHLY_PARKER_IDS, eventTransaction.getMonthlyParkerIds());
        values.put(ET_TIBA_CREDENTIAL, eventTransaction.getTibaCredential());
        // The model's getCredential value goes into the CredentialID column, while
        // getTibaCredential fills the TibaCredential text column.
        values.put(ET_TIBA_CREDENTIAL_ID, eventTransaction.getCredential());
        values.put(ET_VIP_LICENSE__STATE, eventTransaction.getLicenseState());
        values.put(ET_VIP_LICENSE_PLATE, eventTransaction.getLicensePlate());
        values.put(ET_VOUCHER_BARCODE, eventTransaction.getVoucherBarcode());
        values.put(ET_PROCESSING_MODE, eventTransaction.getProcessingMode());

        // ContentUris.parseId takes the trailing numeric segment of the URI returned by insert,
        // which is the new row id the caller receives.
        return ContentUris.parseId(MposApp.getAppContext().getContentResolver().insert(
                Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS, values));

    }

    /**
     * Unsynced means ReadyToSync equals 0. Rows set to 1 or any other value are skipped until
     * resetReadyToSync returns the 1s to 0.
     */
    public List<EventTransaction> getAllUnSyncedTransactions() {
        Cursor cursor = null;
        List<EventTransaction> list = new ArrayList<EventTransaction>();
        try {
            String[] evlotids = new String[]{"0"};
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS,
                    field, ET_READY_TO_SYNC + " = ? ", evlotids, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(getEventTransaction(cursor));

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * Counts every row in the table regardless of sync state, and returns 0 if the cursor is null.
     */
    public int getCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS,
                    field, null, null, null, null);

            if (cursor != null) {
                count = cursor.getCount();

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Looks up a row by its primary key, so at most one row matches. When no row matches, the
     * caller gets a new, empty EventTransaction instead of null.
     */
    public EventTransaction getEventTransaction(String transactionId) {
        Cursor cursor = null;
        EventTransaction eventTransaction = new EventTransaction();
        try {
            String[] evlotids = new String[]{String.valueOf(transactionId)};
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS,
                    field, ET_EVENT_TRANSACTION_ID + " = ? ", evlotids, null, null);
            while (cursor != null && cursor.moveToNext()) {
                eventTransaction = getEventTransaction(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return eventTransaction;
    }

    /**
     * Maps the cursor's current row. The caller must already have moved onto a row, and the query
     * must have used field as its projection, because indices 0 to 32 are read by position.
     */
    private EventTransaction getEventTransaction(Cursor cursor) {
        EventTransaction eventTransaction;
        int eventTransactionId, eventId, lotId, laneId,
                ccType, validationId, colorId, makeId, stateId, machineId, machineSequenceNumber, transactionUserId, readyToSync,
                eventVipAdmittedId, ccCredentialID;
        double rateAmount, validationAmount;
        String ccEncrypted, ccRawEncrypted, ccMask, ccExpDate, validationName, reservationId, firstName,
                lastName, tag, sales, transactionDateTime, selectedValidations, monthlyParkerIds, tibaCredential, licenseState, licensePlate;
        int procMode;
        String voucherBarcode;

        eventTransactionId = cursor.getInt(0);
        eventId = cursor.getInt(1);
        lotId = cursor.getInt(2);
        laneId = cursor.getInt(3);
        rateAmount = cursor.getDouble(4);
        // Only the encrypted card value has null turned into an empty string; the other string
        // columns may still come back null.
        ccEncrypted = cursor.getString(5) == null ? "" : cursor.getString(5);
        ccRawEncrypted = cursor.getString(6);
        ccMask = cursor.getString(7);
        ccExpDate = cursor.getString(8);
        ccType = cursor.getInt(9);
        validationName = cursor.getString(10);
        validationId = cursor.getInt(11);
        validationAmount = cursor.getDouble(12);
        reservationId = cursor.getString(13);
        firstName = cursor.getString(14);
        lastName = cursor.getString(15);
        colorId = cursor.getInt(16);
        makeId = cursor.getInt(17);
        stateId = cursor.getInt(18);
        tag = cursor.getString(19);
        sales = cursor.getString(20);
        machineId = cursor.getInt(21);
        machineSequenceNumber = cursor.getInt(22);
        transactionUserId = cursor.getInt(23);
        transactionDateTime = cursor.getString(24);
        selectedValidations = cursor.getString(25);
        readyToSync = cursor.getInt(26);
        eventVipAdmittedId = cursor.getInt(27);
        monthlyParkerIds = cursor.getString(28);
        tibaCredential = cursor.getString(29);
        ccCredentialID = cursor.getInt(30);
        licenseState = cursor.getString(31);
        licensePlate = cursor.getString(32);
        // The last two columns are fetched through CursorUtil by column name rather than by
        // position.
        voucherBarcode = CursorUtil.getString(ET_VOUCHER_BARCODE, cursor);
        procMode = CursorUtil.getInt(ET_PROCESSING_MODE,cursor);

        eventTransaction = new EventTransaction(eventTransactionId, eventId, lotId, laneId, rateAmount, ccEncrypted, ccRawEncrypted,
                ccMask, ccExpDate, ccType, validationName, validationId, validationAmount, reservationId, firstName, lastName,
                colorId, makeId, stateId, tag, sales, machineId, machineSequenceNumber, transactionUserId, transactionDateTime, selectedValidations, readyToSync,
                eventVipAdmittedId, monthlyParkerIds, tibaCredential, ccCredentialID, licenseState, licensePlate, voucherBarcode, procMode);


        return eventTransaction;

    }

    /**
     * Deletes by primary key; an id that matches no row changes nothing.
     */
    public void deleteTransaction(String transactionId) {
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS, ET_EVENT_TRANSACTION_ID + " = ? ", new String[]{transactionId});
    }

    /**
     * synchronized only serializes calls made on the same TableEventTransaction instance; separate
     * instances can update at the same time.
     */
    public synchronized void updateReadyToSync(String transactionId, int readyToSync) {
        ContentValues values = new ContentValues();
        values.put(ET_READY_TO_SYNC, readyToSync);
        String[] evlotids = new String[]{transactionId};

        MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS, values, ET_EVENT_TRANSACTION_ID + " = ? ", evlotids);
    }

    /**
     * Sets every row whose ReadyToSync is 1 back to 0 so that getAllUnSyncedTransactions returns
     * them again. For example, rows holding 0, 1 and 2 end up as 0, 0 and 2.
     */
    public void resetReadyToSync() {
        ContentValues values = new ContentValues();
        values.put(ET_READY_TO_SYNC, 0);
        String[] evlotids = new String[]{"1"};
        MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS, values, ET_READY_TO_SYNC + " = ? ", evlotids);
    }

    /**
     * The sort order sorts by id in descending order and carries LIMIT 1, so the value comes from
     * the newest row by id. The loop keeps the last row read, and the result stays 0 when the
     * table is empty.
     */
    public int getMachineSeqNo() {
        Cursor cursor = null;
        int machineSeqNo = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EVENT_TRANSACTIONS,
                    field, null, null, ET_EVENT_TRANSACTION_ID+" DESC LIMIT 1", null);
            while (cursor != null && cursor.moveToNext()) {
                machineSeqNo = cursor.getInt(cursor.getColumnIndex(ET_MACHINE_SEQUENCE_NUMBER));

            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return machineSeqNo;
    }
}
