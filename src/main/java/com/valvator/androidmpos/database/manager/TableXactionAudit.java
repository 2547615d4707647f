/*
 * Keeps an audit trail of transactions keyed by order number in the TransactionAudit table, whose
 * id is filled by SQLite autoincrement. The expected sequence is insertInitializingAudit first,
 * which writes a row with status initializing and an empty reference, then updateAuditOnResponse,
 * which overwrites reference and status on rows with that order number. All reads and writes go
 * through the content resolver at the provider's audit URI.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.database.model.TransactionAudit;

public class TableXactionAudit {

    public static final String TABLE_XACTION_AUDIT = "TransactionAudit";

    private static final String ID = "id";
    private static final String ORDER_NO = "order_no";
    private static final String REFERENCE_NUMBER = "reference_number";
    private static final String STATUS = "status";


    private static final String[] field = {
            ID, ORDER_NO, REFERENCE_NUMBER, STATUS
    };

    public static String[] getField() {
        return field;
    }

    //Create table query
    public static final String DATABASE_CREATE_TABLE_XACTION_AUDIT = "create table "
            + TABLE_XACTION_AUDIT + "("
            + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + ORDER_NO + " TEXT , "
            + REFERENCE_NUMBER + " TEXT , "
            + STATUS + " TEXT);";


    /**
     * Sets only reference_number and status, leaving order_no and id untouched; order_no has no
     * unique constraint, so every row with that order number is updated. Returns true when at
     * least one row changed, and false if no row for the order was inserted first.
     */
    public boolean updateTransactionAudit(String orderNo, TransactionAudit xactionAudit) {
        ContentValues xaction_audit_content_values = new ContentValues();
        xaction_audit_content_values.put(REFERENCE_NUMBER, xactionAudit.getReferenceNumber());
        xaction_audit_content_values.put(STATUS, xactionAudit.getStatus());
        String strWhere = "order_no=?";
        String[] whereArg = new String[]{orderNo};
        return MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_XACTION_AUDIT, xaction_audit_content_values, strWhere, whereArg) > 0;
    }

    public boolean insertTransactionAudit(TransactionAudit xactionAudit) {
        ContentValues xaction_audit_content_values = new ContentValues();
        xaction_audit_content_values.put(ORDER_NO, xactionAudit.getOrderNo());
        xaction_audit_content_values.put(REFERENCE_NUMBER, xactionAudit.getReferenceNumber());
        xaction_audit_content_values.put(STATUS, xactionAudit.getStatus());

        // True when the provider returns a URI for the new row; a null result means no row was
        // inserted.
        return MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_XACTION_AUDIT, xaction_audit_content_values) != null;
    }

    public TransactionAudit getXactionByOrderNo(String orderNo) {

        TransactionAudit xactionAudit = null;
        String strWhere = "order_no=?";
        String[] whereArg = new String[]{orderNo};

        Cursor cursor = null;
        try {
            // A null projection asks for all columns; order_no is not unique, so when there are
            // duplicates only the first row returned is read.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_XACTION_AUDIT, null, strWhere, whereArg, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    xactionAudit = new TransactionAudit();
                    xactionAudit.setId(CursorUtil.getInt(ID, cursor));
                    xactionAudit.setOrderNo(CursorUtil.getString(ORDER_NO, cursor));
                    xactionAudit.setReferenceNumber(CursorUtil.getString(REFERENCE_NUMBER, cursor));
                    xactionAudit.setStatus(CursorUtil.getString(STATUS, cursor));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when no row matches or the cursor is null.
        return xactionAudit;
    }

    public boolean insertInitializingAudit(String orderNo) {

        TransactionAudit xactionAudit = new TransactionAudit();
        xactionAudit.setOrderNo(orderNo);
        xactionAudit.setReferenceNumber("");
        xactionAudit.setStatus("initializing");

        return insertTransactionAudit(xactionAudit);
    }

    public boolean updateAuditOnResponse(String orderNo, String referenceNumber, String status) {

        // The order number is left unset on this object; updateTransactionAudit uses orderNo only
        // in its where clause.
        TransactionAudit xactionAudit = new TransactionAudit();
        xactionAudit.setReferenceNumber(referenceNumber);
        xactionAudit.setStatus(status);

        return updateTransactionAudit(orderNo, xactionAudit);
    }

}
