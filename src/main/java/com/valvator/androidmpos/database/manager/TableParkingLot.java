/*
 * Defines the ParkingLot table schema, keyed uniquely by lot_id, and reads lots through the
 * content provider into ParkingLot objects. getParkingLot builds each object from column
 * positions, so the field projection array fixes which value lands in which constructor argument.
 * getAllParkingLotSettings adds a placeholder entry ahead of the stored lots for a selection list,
 * and getParkLotName fetches a single lot by id.
 */
package com.valvator.androidmpos.database.manager;

import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;

import java.util.ArrayList;
import java.util.List;

/**
 * This table contains details about parking lots.
 */

public class TableParkingLot {

    public static final String TABLE_PARKING_LOT = "ParkingLot";
    private static final String PARK_LOT_ID = "lot_id";
    private static final String PARK_LOT_NAME = "lot_name";
    private static final String PARK_LOT_LSE_MODE = "LSEMode";
    private static final String PARK_LOT_VALET_SPACE = "valet_spaces";
    private static final String PARK_LOT_REC_TXT_1 = "ReceiptText1";
    private static final String PARK_LOT_REC_TXT_2 = "ReceiptText2";
    private static final String PARK_LOT_REC_TXT_3 = "ReceiptText3";
    private static final String PARK_LOT_BAR_CODE_RECEIPT = "UseBarcodedReceipts";
    private static final String PARK_LOT_SALES = "Sales";
    private static final String PARK_LOT_PARK = "Parking";
    private static final String PARK_LOT_VALID = "Validations";
    private static final String PARK_LOT_VIPS = "VIPs";
    private static final String PARK_LOT_PRINT_CKLAIM_CHECK = "PrintClaimCheck";
    private static final String PARK_LOT_ACCPT_PAY = "AcceptPayments";
    private static final String PARK_LOT_PRINT_PASS_SALE = "PrintPassesForSales";

    private static final String PARK_LOT_CNP_ID = "CNPLotId";
    private static final String MERCHANT_ACC_ID = "MerchantAccId";
    /**
     * Order matters: getParkingLot reads by position, so index 2 is valet_spaces and index 3 is
     * LSEMode here, even though the create statement lists them in another order. Reordering this
     * array without changing getParkingLot shifts values into the wrong fields.
     */
    private static final String[] field = new String[]{
            PARK_LOT_ID, PARK_LOT_NAME, PARK_LOT_VALET_SPACE, PARK_LOT_LSE_MODE,
            PARK_LOT_REC_TXT_1, PARK_LOT_REC_TXT_2, PARK_LOT_REC_TXT_3, PARK_LOT_BAR_CODE_RECEIPT,
            PARK_LOT_SALES, PARK_LOT_PARK, PARK_LOT_VALID, PARK_LOT_VIPS,
            PARK_LOT_PRINT_CKLAIM_CHECK, PARK_LOT_ACCPT_PAY, PARK_LOT_PRINT_PASS_SALE,
            PARK_LOT_CNP_ID, MERCHANT_ACC_ID};

    public static String[] getField() {
        return field;
    }

    /**
     * ON CONFLICT REPLACE on lot_id means that inserting a lot that already exists overwrites its
     * stored row.
     */
    public static final String DATABASE_CREATE_TABLE_PARKING_LOT =
            "create table " + TABLE_PARKING_LOT + "(" + PARK_LOT_ID + " INTEGER , " +
                    PARK_LOT_NAME + " VARCHAR(20) , " + PARK_LOT_VALET_SPACE + " INTEGER, "
                    + PARK_LOT_LSE_MODE + " VARCHAR(10) , "
                    + PARK_LOT_REC_TXT_1 + " VARCHAR(47) , "
                    + PARK_LOT_REC_TXT_2 + " VARCHAR(47) , "
                    + PARK_LOT_REC_TXT_3 + " VARCHAR(47) , "
                    + PARK_LOT_BAR_CODE_RECEIPT + " INTEGER , "
                    + PARK_LOT_SALES + " INTEGER , " + PARK_LOT_PARK + " INTEGER , "
                    + PARK_LOT_VALID + " INTEGER , " + PARK_LOT_VIPS + " INTEGER , "
                    + PARK_LOT_PRINT_CKLAIM_CHECK + " INTEGER , " + PARK_LOT_ACCPT_PAY
                    + " INTEGER , " + PARK_LOT_PRINT_PASS_SALE + " INTEGER , "
                    + PARK_LOT_CNP_ID + " INTEGER , " + MERCHANT_ACC_ID + " INTEGER,UNIQUE(" + PARK_LOT_ID + ") ON CONFLICT REPLACE);";


    /**
     * Gets all parking lots from the database.
     */
    public List<ParkingLot> getAllParkingLot() {
        // Returns an empty list, not null, when the table has no rows or the query gives a null
        // cursor.
        List<ParkingLot> parkLotList = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PARKING_LOT, field, null, null, null, null);

            while (cursor != null && cursor.moveToNext()) {
                ParkingLot parkLotDB = getParkingLot(cursor);
                parkLotList.add(parkLotDB);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parkLotList;
    }

    /**
     * Maps one row by column index 0 to 16, matching the field projection, and passes the values
     * straight to the ParkingLot constructor in that same order. The cursor must come from a query
     * that used the field projection.
     */
    private ParkingLot getParkingLot(Cursor cursor) {
        int lotId = cursor.getInt(0);
        String name = cursor.getString(1);
        int valetSpace = cursor.getInt(2);
        String lseMode = cursor.getString(3);
        String recTxt1 = cursor.getString(4);
        String recTxt2 = cursor.getString(5);
        String recTxt3 = cursor.getString(6);
        int barCodedReceipt = cursor.getInt(7);
        int sales = cursor.getInt(8);
        int parking = cursor.getInt(9);
        int validations = cursor.getInt(10);
        int vips = cursor.getInt(11);
        int printClaimCheck = cursor.getInt(12);
        int acceptPayment = cursor.getInt(13);
        int printPassesForSales = cursor.getInt(14);
        int cnpLotId = cursor.getInt(15);
        int merchantAccId = cursor.getInt(16);

        return new ParkingLot(lotId, name, valetSpace, lseMode, recTxt1, recTxt2, recTxt3, barCodedReceipt, sales, parking, validations, vips, printClaimCheck, acceptPayment, printPassesForSales, cnpLotId, merchantAccId);
    }

    /**
     * Get all parking lot and adding dummy parking lot settings for not selected option.
     */
    public List<ParkingLot> getAllParkingLotSettings() {
        List<ParkingLot> parkLotList = new ArrayList<>();
        parkLotList = getAllParkingLot();
        // Placeholder entry with lot id 0 and name "Ask User", put at position 0 so it appears
        // ahead of the real lots.
        ParkingLot parkinglot = new ParkingLot();
        parkinglot.setLot_id(0);
        parkinglot.setLot_name("Ask User");
        parkLotList.add(0, parkinglot);
        return parkLotList;
    }

    /**
     * Returns the lot with the given id, or an empty ParkingLot when none matches, so the result
     * is never null. Since lot_id is unique, the loop fills the object at most once.
     */
    public ParkingLot getParkLotName(int id) {
        ParkingLot parkingLot = new ParkingLot();
        Cursor cursor = null;
        try {
            // The int id is put directly into the selection text; a value of type int can only
            // produce a plain number here.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_PARKING_LOT, field, PARK_LOT_ID + "=" + id , null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                parkingLot = getParkingLot(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parkingLot;
    }
}
