/*
 * Keeps a queue of payment failures keyed by order number, with a retry counter, sync and success
 * flags, a merchant account id and a creation time, all through the content provider.
 * insertFailure works as an upsert: a second failure for the same order overwrites its details and
 * resets its flags instead of adding a row. Retries are counted per row id with updateRetryCount,
 * capped at 6, and deleteTransaction() removes the rows that reached that cap. getAllTransaction
 * and getTransaction rebuild PaymentFailure objects by looking up columns by name.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.payment.selnebex.api.PaymentFailure;
import com.valvator.androidmpos.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class TablePaymentFailure {

    public static final String TABLE_PAYMENT_FAILURE = "PaymentFailure";

    private static final String ID = "ID";
    private static final String RETRY_COUNT = "retry_count";
    private static final String AUTH_AMOUNT = "auth_amount";
    private static final String ORDER_NUM = "order_num";
    private static final String REASON = "reason";
    private static final String CREATED_ON = "created_on";
    private static final String SYNC_PROGRESS = "sync_progress";
    private static final String SUCCESS_REPORTED = "success_reported";
    private static final String MC_ACC_ID = "mc_acc_id";


    private static final String[] field = new String[]{ID, ORDER_NUM, REASON, RETRY_COUNT, CREATED_ON, AUTH_AMOUNT, SYNC_PROGRESS, SUCCESS_REPORTED, MC_ACC_ID};

    public static String[] getField() {
        return field;
    }

    /**
     * ID autoincrements as the primary key; order_num has no unique constraint, so insertFailure
     * keeps one row per order by checking isExist first.
     */
    public static final String DATABASE_CREATE_TABLE_PAYMENT_FAILURE =
            "create table " + TABLE_PAYMENT_FAILURE + "(" +
                    ID + " INTEGER PRIMARY KEY AUTOINCREMENT , " +
                    ORDER_NUM + " VARCHAR(500) , " +
                    REASON + " VARCHAR(500), " +
                    AUTH_AMOUNT + " VARCHAR(50), " +
                    RETRY_COUNT + " INTEGER, " +
                    SYNC_PROGRESS + " INTEGER, " +
                    SUCCESS_REPORTED + " INTEGER, " +
                    MC_ACC_ID + " INTEGER, " +
                    CREATED_ON + " VARCHAR(50) ,UNIQUE(" + ID + ") ON CONFLICT REPLACE);";

    /**
     * For an order number that is already stored, this only updates the reason, amount, account,
     * flags and time, and keeps the row's ID and retry_count. For a new order, it inserts a row
     * with retry_count, sync_progress and success_reported all set to 0. The check and the insert
     * are two separate provider calls.
     */
    public void insertFailure(String orderNum, String reason, String authAmount, int mcAccId) {

        if (isExist(orderNum)) {
            updateFailureDetails(orderNum, reason, authAmount, mcAccId);
            return;
        }

        ContentValues values = new ContentValues();
        values.put(ORDER_NUM, orderNum);
        values.put(REASON, reason);
        values.put(AUTH_AMOUNT, authAmount);
        values.put(RETRY_COUNT, 0);
        values.put(SYNC_PROGRESS, 0);
        values.put(SUCCESS_REPORTED, 0);
        values.put(MC_ACC_ID, mcAccId);
        // The creation time is the string Utils.updateToServerTime returns for this pattern;
        // updateFailureDetails writes the same pattern when it refreshes the row.
        values.put(CREATED_ON, Utils.updateToServerTime("yyyy-MM-dd HH:mm:ssZZZZ"));


        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, values);
    }

    /**
     * Same as the four-argument form, with merchant account id 0.
     */
    public void insertFailure(String orderNum, String reason, String authAmount) {
        insertFailure(orderNum, reason, authAmount, 0);
    }

    /**
     * Sets success_reported to 1 on every row for the order number; an unknown order number
     * changes nothing.
     */
    public void updateFailure(String orderNum) {

        if (isExist(orderNum)) {
            String strFilter = ORDER_NUM + "=?";
            String[] whereArgs = {orderNum};
            ContentValues args = new ContentValues();
            args.put(SUCCESS_REPORTED, 1);
            MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, args, strFilter, whereArgs);
        }
    }

    /**
     * Resets sync_progress and success_reported to 0 so the refreshed failure is treated as
     * unreported again; retry_count is left as it was.
     */
    private void updateFailureDetails(String orderNum, String reason, String authAmount, int mcAccId) {
        String strFilter = ORDER_NUM + "=?";

        String[] whereArgs = {orderNum};

        ContentValues args = new ContentValues();
        args.put(REASON, reason);
        args.put(AUTH_AMOUNT, authAmount);
        args.put(MC_ACC_ID, mcAccId);
        args.put(SYNC_PROGRESS, 0);
        args.put(SUCCESS_REPORTED, 0);
        args.put(CREATED_ON, Utils.updateToServerTime("yyyy-MM-dd HH:mm:ssZZZZ"));
        MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, args, strFilter, whereArgs);
    }


    /**
     * Raises the stored retry_count for the row with this ID by one, capped at 6: a count of 5
     * becomes 6, and 6 stays at 6 because Integer.min(6, 7) is 6. An unknown ID changes nothing.
     */
    public void updateRetryCount(String id) {

        PaymentFailure paymentFailure = getTransaction(id);
        if (paymentFailure != null) {
            String strFilter = ID + "=?";

            String[] whereArgs = {String.valueOf(id)};

            ContentValues args = new ContentValues();
            args.put(RETRY_COUNT, Integer.min(6, paymentFailure.getRetryCount() + 1));
            MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, args, strFilter, whereArgs);
        }
    }

    /**
     * A null projection returns every column, which getPaymentFailure reads by name. Returns an
     * empty list when no rows exist.
     */
    public List<PaymentFailure> getAllTransaction() {

        List<PaymentFailure> paymentFailureList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                PaymentFailure paymentFailure = getPaymentFailure(cursor);
                paymentFailureList.add(paymentFailure);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paymentFailureList;
    }

    private PaymentFailure getPaymentFailure(Cursor cursor) {
        PaymentFailure paymentFailure = new PaymentFailure();
        paymentFailure.setId(getInt(ID, cursor));
        paymentFailure.setAuthAmount(getString(AUTH_AMOUNT, cursor));
        paymentFailure.setOrderNum(getString(ORDER_NUM, cursor));
        paymentFailure.setReason(getString(REASON, cursor));
        paymentFailure.setRetryCount(getInt(RETRY_COUNT, cursor));
        paymentFailure.setCreatedOn(getString(CREATED_ON, cursor));
        paymentFailure.setSuccessReported(getInt(SUCCESS_REPORTED, cursor));
        paymentFailure.setSyncProgress(getInt(SYNC_PROGRESS, cursor));
        paymentFailure.setMcAccId(getInt(MC_ACC_ID, cursor));
        return paymentFailure;
    }

    /**
     * Returns the row with the given ID, or null when none exists; since ID is unique, at most one
     * row matches.
     */
    public PaymentFailure getTransaction(String id) {
        String strFilter = ID + "=?";
        String[] whereArgs = {id};


        PaymentFailure paymentFailure = null;
        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, null, strFilter, whereArgs, null);

            while (cursor != null && cursor.moveToNext()) {
                paymentFailure = getPaymentFailure(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return paymentFailure;
    }

    public void deleteTransaction(String id) {
        String strFilter = ID + "=?";
        String[] whereArgs = {id};

        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, strFilter, whereArgs);
    }

    /**
     * Deletes every row whose retry_count has reached the cap of 6 set in updateRetryCount; the
     * value is bound as the text "6".
     */
    public void deleteTransaction() {
        String strFilter = RETRY_COUNT + "=?";
        String[] whereArgs = {"6"};

        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, strFilter, whereArgs);
    }

    /**
     * Counts all failure rows with a count(*) projection read at index 0.
     */
    public int getCount() {
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, new String[]{"count(*) AS count"}, null, null, null);
            c.moveToFirst();

            return c.getInt(0);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * True when at least one row has this order number; this is the check insertFailure uses to
     * choose between update and insert.
     */
    public boolean isExist(String orderNum) {
        int count = 0;
        String strFilter = ORDER_NUM + "=?";
        String[] whereArgs = {orderNum};
        Cursor c = null;
        try {
            //Get Data cursor.
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PAYMENT_FAILURE, new String[]{"count(*) AS count"}, strFilter, whereArgs, null);

            c.moveToFirst();
            count = c.getInt(0);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count > 0;
    }

    /**
     * Reads a long value by column name; the named column must be in the cursor's projection.
     */
    private long getLong(String field, Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(field));
    }

    private String getString(String field, Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(field));
    }

    private int getInt(String field, Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(field));
    }

}
