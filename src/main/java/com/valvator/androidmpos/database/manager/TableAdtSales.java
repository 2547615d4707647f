/*
 * Stores and reads sale line items tied to a transaction through the app's content provider.
 * createAdtSales copies one AdtSales object into a row, getAdtSalesList rebuilds the objects for
 * one transaction id, and deleteSalesItems removes the rows for that id. The field array doubles
 * as the query projection in getAdtSalesList, so a column must be listed there to be read back.
 * Each read method closes its cursor in a finally block.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.transaction.AdtSales;

import java.util.ArrayList;

public class TableAdtSales {

    private static final String _ID = "_id";
    private static final String ADT_SALES_ITEM_ID = "adtSalesItemID";
    private static final String ADT_EVENT_LOT_ID = "eventLotId";
    private static final String ADT_TRANSACTION_ID = "transactionId";
    private static final String ADT_SALES_NAME = "name";
    private static final String ADT_SALES_QUANTITY = "quantity";
    private static final String ADT_BARCODE = "barcode";
    private static final String ADT_SALES_PRICE = "price";
    private static final String ADT_ACCOUNT_PLAN_ID = "account_plan_id";
    private static final String ADT_EXPIRATION_DATE = "expiration_date";
    private static final String ADT_SALES_BARCODE = "sales_barcode";

    public static final String TABLE_ADT_SALES = "AdtSalesItem";

    /**
     * Price is stored as TEXT while the other numbers are INTEGER. getAdtSalesList reads it with
     * getDouble, so the stored text is converted to a number on read.
     */
    public static final String DATABASE_CREATE_TABLE_ADT_SALES_ITEM = "create table "
            + TABLE_ADT_SALES + "("
            + _ID + " INTEGER PRIMARY KEY" + ", "
            + ADT_SALES_ITEM_ID + " INTEGER" + " , "
            + ADT_EVENT_LOT_ID + " INTEGER" + " , "
            + ADT_TRANSACTION_ID + " INTEGER" + " , "
            + ADT_SALES_NAME + " TEXT" + " , "
            + ADT_SALES_QUANTITY + " INTEGER" + " , "
            + ADT_ACCOUNT_PLAN_ID + " INTEGER" + " , "
            + ADT_BARCODE + " TEXT" + " , "
            + ADT_EXPIRATION_DATE + " TEXT" + " , "
            + ADT_SALES_BARCODE + " TEXT" + " , "
            + ADT_SALES_PRICE + " TEXT "

            + ",UNIQUE(" + _ID + ") ON CONFLICT REPLACE" + ");";

    /**
     * Leaves out _id, so the query in getAdtSalesList never returns the row key and the rebuilt
     * AdtSales objects carry none. The order here does not matter to readers, since columns are
     * found by name.
     */
    private static final String[] field = {ADT_SALES_ITEM_ID, ADT_EVENT_LOT_ID, ADT_TRANSACTION_ID,
                                            ADT_SALES_NAME, ADT_SALES_QUANTITY, ADT_BARCODE, ADT_SALES_PRICE,
                                            ADT_ACCOUNT_PLAN_ID, ADT_EXPIRATION_DATE, ADT_SALES_BARCODE};

    public static String[] getField() {
        return field;
    }


    public void createAdtSales(AdtSales adtSales) {

        ContentValues values = new ContentValues();
        values.put(ADT_SALES_ITEM_ID, adtSales.getSalesItemID());
        values.put(ADT_EVENT_LOT_ID, adtSales.getEventLotId());
        // The transaction id is boxed as a Long to fill the INTEGER transactionId column that
        // getAdtSalesList and deleteSalesItems select on.
        values.put(ADT_TRANSACTION_ID, Long.valueOf(adtSales.getTransactionId()));
        values.put(ADT_SALES_NAME, adtSales.getName());
        values.put(ADT_SALES_QUANTITY, adtSales.getQuantity());

        values.put(ADT_BARCODE, adtSales.getBarcode());
        values.put(ADT_SALES_PRICE, adtSales.getPrice());
        values.put(ADT_ACCOUNT_PLAN_ID, adtSales.getAccountPlanId());
        values.put(ADT_EXPIRATION_DATE, adtSales.getExpirationDate());
        values.put(ADT_SALES_BARCODE, adtSales.getAccountBarcode());

        // The insert's returned URI is discarded, so the caller gets no sign of whether the row
        // was written.
        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_ADT_SALES, values);
    }

    public ArrayList<AdtSales> getAdtSalesList(int transactionId) {

        ArrayList<AdtSales> adtSalesList = new ArrayList<>();

        Cursor cursor = null;

        try {
            // The quoted id is compared against an INTEGER column; SQLite's numeric affinity
            // converts '42' to 42, so transactionId 42 finds rows stored with 42.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_ADT_SALES, field, ADT_TRANSACTION_ID + " = " + "\'" + transactionId + "\'", null, null, null);

            // A null cursor yields an empty list rather than an exception.
            while (cursor != null && cursor.moveToNext()) {
                AdtSales adtSales = new AdtSales();
                adtSales.setName(cursor.getString(cursor.getColumnIndex(ADT_SALES_NAME)));
                adtSales.setBarcode(cursor.getString(cursor.getColumnIndex(ADT_BARCODE)));
                adtSales.setPrice(cursor.getDouble(cursor.getColumnIndex(ADT_SALES_PRICE)));

                adtSales.setEventLotId(cursor.getInt(cursor.getColumnIndex(ADT_EVENT_LOT_ID)));
                adtSales.setQuantity(cursor.getInt(cursor.getColumnIndex(ADT_SALES_QUANTITY)));
                adtSales.setSalesItemID(cursor.getInt(cursor.getColumnIndex(ADT_SALES_ITEM_ID)));
                adtSales.setAccountPlanId(cursor.getInt(cursor.getColumnIndex(ADT_ACCOUNT_PLAN_ID)));
                adtSales.setExpirationDate(cursor.getString(cursor.getColumnIndex(ADT_EXPIRATION_DATE)));
                adtSales.setAccountBarcode(cursor.getString(cursor.getColumnIndex(ADT_SALES_BARCODE)));

                adtSalesList.add(adtSales);
            }

        } finally {
            // Closing in finally releases the cursor even if a getter throws partway through a
            // row.
            if (cursor != null) {
                cursor.close();
            }
        }

        return adtSalesList;
    }

    public void deleteSalesItems(String transactionID) {
        // The id goes in as a bound argument; against the INTEGER column a numeric string such as
        // "42" matches rows stored with 42.
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_ADT_SALES, ADT_TRANSACTION_ID + " = ?", new String[]{String.valueOf(transactionID)});
    }
}
