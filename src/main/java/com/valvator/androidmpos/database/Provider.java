/*
 * Exposes the app's local SQLite database as an Android ContentProvider, where each content URI
 * under one authority is turned by a UriMatcher into a numeric code and then into a table name.
 * query, insert, update and delete forward directly to the database obtained from the
 * DatabaseHelper singleton; update, delete and inserts into the preference table then notify
 * ContentResolver observers of that URI. bulkInsert has two paths: Reservations and MonthlyParker
 * rows arrive as ContentValues and are inserted one by one, while every other table receives a
 * JSON array in the first ContentValues. That array is parsed with the app's Gson instance and
 * written through a compiled INSERT OR REPLACE statement inside a single transaction. Adding a
 * table means keeping the URI constant, the code constant, the matcher entry and the getTableName
 * case in step, plus a parsing case in startTransaction if the table is bulk loaded.
 */
package com.valvator.androidmpos.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.util.Log;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.manager.TableAccounts;
import com.valvator.androidmpos.database.manager.TableAdmit;
import com.valvator.androidmpos.database.manager.TableAutoIDDataFormat;
import com.valvator.androidmpos.database.manager.TableBalanceAccounts;
import com.valvator.androidmpos.database.manager.TableEvent;
import com.valvator.androidmpos.database.manager.TableEventAccountPlan;
import com.valvator.androidmpos.database.manager.TableEventLot;
import com.valvator.androidmpos.database.manager.TableEventTransaction;
import com.valvator.androidmpos.database.manager.TableEventVIP;
import com.valvator.androidmpos.database.manager.TableEventVIPAdmitted;
import com.valvator.androidmpos.database.manager.TableEventValidation;
import com.valvator.androidmpos.database.manager.TableException;
import com.valvator.androidmpos.database.manager.TableExternalSource;
import com.valvator.androidmpos.database.manager.TableExternalSourceLots;
import com.valvator.androidmpos.database.manager.TableLane;
import com.valvator.androidmpos.database.manager.TableLocalExceptions;
import com.valvator.androidmpos.database.manager.TableLocation;
import com.valvator.androidmpos.database.manager.TableMachineScanner;
import com.valvator.androidmpos.database.manager.TableMonthlyParker;
import com.valvator.androidmpos.database.manager.TableMonthlyPlans;
import com.valvator.androidmpos.database.manager.TableParkingLot;
import com.valvator.androidmpos.database.manager.TableRePrintEventTransaction;
import com.valvator.androidmpos.database.manager.TableReservationScanStatus;
import com.valvator.androidmpos.database.manager.TableReservations;
import com.valvator.androidmpos.database.manager.TableSalesItem;
import com.valvator.androidmpos.database.manager.TableSalesItemEventLot;
import com.valvator.androidmpos.database.manager.TableServices;
import com.valvator.androidmpos.database.manager.TableSettings;
import com.valvator.androidmpos.database.manager.TableTiba;
import com.valvator.androidmpos.database.manager.TableValetImage;
import com.valvator.androidmpos.database.manager.TableVehicleColor;
import com.valvator.androidmpos.database.manager.TableVehicleMake;
import com.valvator.androidmpos.database.manager.TableVehicleType;
import com.valvator.androidmpos.database.manager.TableZipUser;
import com.valvator.androidmpos.database.manager.TableZone;
import com.valvator.androidmpos.database.manager.TableZoneLot;
import com.valvator.androidmpos.model.defaults.LocalException;
import com.valvator.androidmpos.model.defaults.RePrintEventTransaction;
import com.valvator.androidmpos.model.defaults.ReservationScanStatus;
import com.valvator.androidmpos.model.defaults.ValetImage;
import com.valvator.androidmpos.model.response.defaults.Admit;
import com.valvator.androidmpos.model.response.hhdataload.Accounts;
import com.valvator.androidmpos.model.response.hhdataload.AutoIDDataFormat;
import com.valvator.androidmpos.model.response.hhdataload.EventAccountPlan;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSource;
import com.valvator.androidmpos.model.response.hhdataload.ExternalSourceLot;
import com.valvator.androidmpos.model.response.hhdataload.Location;
import com.valvator.androidmpos.model.response.hhdataload.MachineScanner;
import com.valvator.androidmpos.model.response.hhdataload.MonthlyPlan;
import com.valvator.androidmpos.model.response.hhdataload.Settings;
import com.valvator.androidmpos.model.response.hhdataload.VehicleColor;
import com.valvator.androidmpos.model.response.hhdataload.VehicleMake;
import com.valvator.androidmpos.model.response.hhdataload.VehicleType;
import com.valvator.androidmpos.model.response.hhdataload.ZipUser;
import com.valvator.androidmpos.model.response.hhdataload.ZoneLot;
import com.valvator.androidmpos.model.response.reservation.Reservations;
import com.valvator.androidmpos.model.response.syncupdate.Event;
import com.valvator.androidmpos.model.response.syncupdate.EventLot;
import com.valvator.androidmpos.model.response.syncupdate.EventValidation;
import com.valvator.androidmpos.model.response.syncupdate.Exceptions;
import com.valvator.androidmpos.model.response.syncupdate.Lane;
import com.valvator.androidmpos.model.response.syncupdate.MonthlyParker;
import com.valvator.androidmpos.model.response.syncupdate.ParkingLot;
import com.valvator.androidmpos.model.response.syncupdate.SalesItem;
import com.valvator.androidmpos.model.response.syncupdate.SalesItemEvent;
import com.valvator.androidmpos.model.response.syncupdate.Services;
import com.valvator.androidmpos.model.response.syncupdate.TibaReservation;
import com.valvator.androidmpos.model.response.syncupdate.Zone;
import com.valvator.androidmpos.model.response.transaction.EventTransaction;
import com.valvator.androidmpos.model.response.vip.EventVIP;
import com.valvator.androidmpos.model.response.vip.EventVIPAdmitted;
import com.valvator.androidmpos.payment.adyen.model.ba.BalanceAccount;
import com.valvator.androidmpos.util.LogUtil;
import com.valvator.androidmpos.util.PreferenceManager;

/**
 * A ContentProvider with no instance state of its own: the URI matcher is static, and the database
 * comes from DatabaseHelper.getInstance on every call, so any instance serves any request.
 */
public class Provider extends ContentProvider {

    /**
     * Log tag used only for the verbose insert-count message in bulkInsert.
     */
    private static final String TAG = "Provider";
    /**
     * Prefix of every matcher pattern. It equals the first path segment of URL, so a URI such as
     * CONTENT_URI_TABLE_LANE has path segments AndroidMPOS and Lane and matches the pattern
     * AndroidMPOS/Lane.
     */
    private static final String DB_PATH = "AndroidMPOS/";

    /**
     * Authority used both to build URL and in every addURI call; the two must stay identical, or
     * no URI built from URL would match.
     */
    public static final String PROVIDER_NAME = "com.valvator.androidmpos.database.Provider";
    /**
     * Base string that every table URI extends with "/Name". Each Name must equal the matching
     * addURI path exactly, including case, because the matcher compares path segments literally.
     */
    private static final String URL = "content://" + PROVIDER_NAME + "/AndroidMPOS";
    /**
     * Root URI of the provider; insert also uses it as the base of the row URI it returns,
     * appending the new row id.
     */
    public static final Uri CONTENT_URI = Uri.parse(URL);

    /**
     * Public table URIs that callers pass to the ContentResolver; each one is registered in the
     * static block below under the same final path segment.
     */
    public static final Uri CONTENT_URI_TABLE_EVENT = Uri.parse(URL + "/Event");
    public static final Uri CONTENT_URI_TABLE_EVENT_VALIDATION_ = Uri.parse(URL + "/EventValidation");
    public static final Uri CONTENT_URI_TABLE_EXCEPTION = Uri.parse(URL + "/Exception");
    public static final Uri CONTENT_URI_TABLE_LANE = Uri.parse(URL + "/Lane");
    public static final Uri CONTENT_URI_TABLE_PARKING_LOT = Uri.parse(URL + "/ParkingLot");

    public static final Uri CONTENT_URI_TABLE_EVENT_LOT = Uri.parse(URL + "/EventLot");
    public static final Uri CONTENT_URI_TABLE_EVENT_VIP = Uri.parse(URL + "/EventVIP");
    public static final Uri CONTENT_URI_TABLE_EVENT_VIP_ADMIT = Uri.parse(URL + "/EventVIPAdmitted");

    public static final Uri CONTENT_URI_TABLE_EVENT_TRANSACTIONS = Uri.parse(URL + "/EventTransactions");
    public static final Uri CONTENT_URI_TABLE_REPRINT_EVENT_TRA = Uri.parse(URL + "/RePrintEventTransaction");
    public static final Uri CONTENT_URI_TABLE_RESER_SCAN_STATUS = Uri.parse(URL + "/ReservationScanStatus");
    public static final Uri CONTENT_URI_TABLE_SALES_ITEM = Uri.parse(URL + "/SalesItem");
    public static final Uri CONTENT_URI_TABLE_SALES_ITEM_EVENT_LOT = Uri.parse(URL + "/SalesItemEventLot");
    public static final Uri CONTENT_URI_TABLE_SERVICES = Uri.parse(URL + "/Services");
    public static final Uri CONTENT_URI_TABLE_ZONE = Uri.parse(URL + "/Zone");
    /**
     * The table URI behind this constant uses the path segment Credentials; the matcher maps it to
     * TABLE_TIBA, and getTableName maps that code to the Credentials table.
     */
    public static final Uri CONTENT_URI_TABLE_TIBA = Uri.parse(URL + "/Credentials");
    public static final Uri CONTENT_URI_TABLE_ZONELOT = Uri.parse(URL + "/ZoneLot");
    public static final Uri CONTENT_URI_TABLE_ZIP_USER = Uri.parse(URL + "/ZipUser");
    public static final Uri CONTENT_URI_TABLE_LOCATION = Uri.parse(URL + "/Location");
    public static final Uri CONTENT_URI_TABLE_AUTO_IDDATA_FORMAT = Uri.parse(URL + "/autoIDDataFormat");
    public static final Uri CONTENT_URI_TABLE_VEHICLE_TYPE = Uri.parse(URL + "/VehicleType");
    public static final Uri CONTENT_URI_TABLE_VEHICLE_COLOR = Uri.parse(URL + "/VehicleColor");
    public static final Uri CONTENT_URI_TABLE_VEHICLE_MAKE = Uri.parse(URL + "/VehicleMake");
    public static final Uri CONTENT_URI_TABLE_RESERVATIONS = Uri.parse(URL + "/Reservations");
    public static final Uri CONTENT_URI_TABLE_LOCAL_EXCEPTION = Uri.parse(URL + "/LocalExceptions");
    /**
     * The admit, setting and preference paths are lowercase, and the matcher patterns and table
     * names use the same lowercase spelling.
     */
    public static final Uri CONTENT_URI_TABLE_ADMIT = Uri.parse(URL + "/admit");
    public static final Uri CONTENT_URI_TABLE_SETTINGS = Uri.parse(URL + "/setting");
    public static final Uri CONTENT_URI_TABLE_ADT_SALES = Uri.parse(URL + "/AdtSalesItem");
    /**
     * Registered in the matcher and mapped by getTableName, but it has no parsing case in
     * startTransaction, so a JSON bulk insert through it commits an empty transaction and returns
     * 0.
     */
    public static final Uri CONTENT_URI_TABLE_PREFERENCE = Uri.parse(URL + "/preference");
    public static final Uri CONTENT_URI_TABLE_SELECTED_VALIDATION = Uri.parse(URL + "/selectedValidations");
    public static final Uri CONTENT_URI_TABLE_ACCOUNTS = Uri.parse(URL + "/Accounts");
    public static final Uri CONTENT_URI_TABLE_EVENT_ACCOUNT_PLAN = Uri.parse(URL + "/EventAccountPlan");
    public static final Uri CONTENT_URI_TABLE_MONTHLY_PARKER = Uri.parse(URL + "/MonthlyParker");
    public static final Uri CONTENT_URI_TABLE_MONTHLY_PLAN = Uri.parse(URL + "/MonthlyPlan");
    public static final Uri CONTENT_URI_TABLE_VALET_IMG = Uri.parse(URL + "/ValetImage");
    public static final Uri CONTENT_URI_TABLE_TICKET_MASTER = Uri.parse(URL + "/TicketMaster");
    public static final Uri CONTENT_URI_TABLE_EXT_TKT_PROVIDER = Uri.parse(URL + "/ExternalTicketProvider");
    public static final Uri CONTENT_URI_TABLE_STORE_AND_FWD = Uri.parse(URL + "/StoreAndFwd");

    public static final Uri CONTENT_URI_TABLE_SCANNER = Uri.parse(URL + "/Scanner");
    public static final Uri CONTENT_URI_TABLE_EXTERNAL_SOURCE_LOTS = Uri.parse(URL + "/ExternalSourceLots");
    public static final Uri CONTENT_URI_TABLE_EXTERNAL_SOURCE = Uri.parse(URL + "/ExternalSource");
    public static final Uri CONTENT_URI_TABLE_PAYMENT_FAILURE = Uri.parse(URL + "/PaymentFailure");
    public static final Uri CONTENT_URI_TABLE_BALANCE_ACCOUNTS = Uri.parse(URL + "/BalanceAccounts");
    public static final Uri CONTENT_URI_TABLE_XACTION_AUDIT = Uri.parse(URL + "/TransactionAudit");

    /**
     * Match codes returned by uriMatcher.match and switched on by getTableName, bulkInsert and
     * startTransaction. Each must be unique and must differ from UriMatcher.NO_MATCH, which is -1.
     */
    private static final int TABLE_EVENT = 1;
    private static final int TABLE_EVENT_VALIDATION = 2;
    private static final int TABLE_EXCEPTION = 3;
    private static final int TABLE_LANE = 4;
    private static final int TABLE_PARKING_LOT = 5;
    private static final int TABLE_EVENT_LOT = 6;
    private static final int TABLE_EVENT_VIP = 7;
    private static final int TABLE_EVENT_VIP_ADMIT = 8;
    private static final int TABLE_EVENT_TRANSACTIONS = 9;
    private static final int TABLE_REPRINT_EVENT_TRA = 10;
    private static final int TABLE_RESER_SCAN_STATUS = 11;
    private static final int TABLE_SALES_ITEM = 12;
    private static final int TABLE_SALES_ITEM_EVENT_LOT = 13;
    private static final int TABLE_SERVICES = 14;
    private static final int TABLE_ZONE = 15;
    private static final int TABLE_ZONELOT = 16;
    private static final int TABLE_ZIP_USER = 17;
    private static final int TABLE_LOCATION = 18;
    private static final int TABLE_VEHICLE_TYPE = 19;
    private static final int TABLE_VEHICLE_COLOR = 20;
    private static final int TABLE_RESERVATIONS = 21;

    private static final int TABLE_LOCAL_EXCEPTION = 22;
    private static final int TABLE_ADMIT = 23;
    private static final int TABLE_SETTINGS = 24;
    private static final int TABLE_VEHICLE_MAKE = 25;
    private static final int TABLE_ADT_SALES = 26;
    private static final int TABLE_PREFERENCE = 27;
    private static final int TABLE_SELECTED_VALIDATION = 28;
    private static final int TABLE_AUTO_IDDATA_FORMAT = 29;
    private static final int TABLE_ACCOUNTS = 30;
    private static final int TABLE_EVENT_ACCOUNT_PLAN = 31;
    private static final int TABLE_MONTHLY_PARKER = 32;
    private static final int TABLE_MONTHLY_PLAN = 33;
    private static final int TABLE_VALET_IMG = 34;
    private static final int TABLE_TIBA = 35;

    /**
     * Codes 26 to 28, 36, 37, 41, 42 and 44 resolve to a table name but have no case in
     * startTransaction; they can still be read, updated, deleted or inserted one row at a time.
     */
    private static final int TABLE_TICKET_MASTER = 36;
    private static final int TABLE_EXT_TKT_PROVIDER = 37;

    private static final int TABLE_SCANNER = 38;
    private static final int TABLE_EXTERNAL_SOURCE_LOTS = 39;
    private static final int TABLE_EXTERNAL_SOURCE = 40;

    private static final int TABLE_STORE_AND_FWD = 41;
    private static final int TABLE_PAYMENT_FAILURE = 42;
    private static final int TABLE_BALANCE_ACCOUNTS = 43;
    private static final int TABLE_XACTION_AUDIT = 44;

    /**
     * Built once in the static initializer and only read afterwards, so every provider call shares
     * the same table of patterns.
     */
    private static final UriMatcher uriMatcher;

    static {
        // NO_MATCH as the root code means any URI not registered below yields -1, which reaches
        // the default branches: an empty table name in getTableName and the JSON path in
        // bulkInsert.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // Each pattern is PROVIDER_NAME plus AndroidMPOS/Name and has no wildcard, so URIs with an
        // extra segment, such as a row id, do not match.
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Event", TABLE_EVENT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventValidation", TABLE_EVENT_VALIDATION);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Exception", TABLE_EXCEPTION);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Lane", TABLE_LANE);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ParkingLot", TABLE_PARKING_LOT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventLot", TABLE_EVENT_LOT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventVIP", TABLE_EVENT_VIP);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventVIPAdmitted", TABLE_EVENT_VIP_ADMIT);

        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventTransactions", TABLE_EVENT_TRANSACTIONS);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "RePrintEventTransaction", TABLE_REPRINT_EVENT_TRA);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ReservationScanStatus", TABLE_RESER_SCAN_STATUS);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "SalesItem", TABLE_SALES_ITEM);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "SalesItemEventLot", TABLE_SALES_ITEM_EVENT_LOT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Services", TABLE_SERVICES);
        // The Credentials path is registered under TABLE_TIBA, the same code the TIBA bulk-load
        // case and getTableName use.
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Credentials", TABLE_TIBA);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Zone", TABLE_ZONE);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ZoneLot", TABLE_ZONELOT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ZipUser", TABLE_ZIP_USER);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Location", TABLE_LOCATION);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "VehicleType", TABLE_VEHICLE_TYPE);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "VehicleColor", TABLE_VEHICLE_COLOR);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Reservations", TABLE_RESERVATIONS);

        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "LocalExceptions", TABLE_LOCAL_EXCEPTION);
        // Lowercase paths must be requested in lowercase; a URI ending in Admit or Setting returns
        // NO_MATCH.
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "admit", TABLE_ADMIT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "setting", TABLE_SETTINGS);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "VehicleMake", TABLE_VEHICLE_MAKE);


        // The patterns from here to StoreAndFwd cover tables that are only accessed row by row
        // through query, insert, update and delete, apart from the JSON cases that
        // startTransaction does handle.
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "AdtSalesItem", TABLE_ADT_SALES);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "preference", TABLE_PREFERENCE);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "selectedValidations", TABLE_SELECTED_VALIDATION);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "autoIDDataFormat", TABLE_AUTO_IDDATA_FORMAT);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Accounts", TABLE_ACCOUNTS);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "EventAccountPlan", TABLE_EVENT_ACCOUNT_PLAN);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "MonthlyParker", TABLE_MONTHLY_PARKER);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "MonthlyPlan", TABLE_MONTHLY_PLAN);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ValetImage", TABLE_VALET_IMG);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "TicketMaster", TABLE_TICKET_MASTER);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ExternalTicketProvider", TABLE_EXT_TKT_PROVIDER);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "StoreAndFwd", TABLE_STORE_AND_FWD);

        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "Scanner", TABLE_SCANNER);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ExternalSourceLots", TABLE_EXTERNAL_SOURCE_LOTS);
        // ExternalSource and ExternalSourceLots are separate patterns; the matcher compares whole
        // segments, so neither one is taken as a prefix of the other.
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "ExternalSource", TABLE_EXTERNAL_SOURCE);

        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "PaymentFailure", TABLE_PAYMENT_FAILURE);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "BalanceAccounts", TABLE_BALANCE_ACCOUNTS);
        uriMatcher.addURI(PROVIDER_NAME, DB_PATH + "TransactionAudit", TABLE_XACTION_AUDIT);
    }


    /**
     * Does no setup at all; the database is opened lazily through
     * DatabaseHelper.getInstance(getContext()) inside each operation instead.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    /**
     * Resolves the table from the URI and forwards projection, selection, arguments and sort order
     * unchanged. Grouping, having and the row limit are always null. The returned cursor is not
     * registered for change notification here.
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
        return DatabaseHelper.getInstance(getContext()).getReadableDatabase()
                .query(getTableName(uri), projection, selection, selectionArgs, null, null, sortOrder, null);
    }

    /**
     * Returns null for every URI, so no MIME type is reported to callers.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Inserts one row with replace-on-conflict. For the preference table it notifies observers and
     * returns the caller's URI; for other tables it returns CONTENT_URI plus the new row id, or
     * the caller's URI if no positive id came back.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Every insert goes through the shared helper's writable database, the same one used by
        // update, delete and the bulk paths.
        final SQLiteDatabase db = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        // An unmatched URI gives an empty table name here, and that name is passed on to the
        // database call unchanged.
        final String table = getTableName(uri);
        if (null != db) {
            // With CONFLICT_REPLACE, a row that collides with an existing row on a primary key or
            // unique constraint replaces it. The call returns the new rowid, or -1 when the insert
            // fails.
            long rowID = db.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            // Only the preference table fires a change notification on insert, and it returns
            // before the row-id check, so callers of that table never receive an id URI.
            if (table.equals("preference")) {
                getContext().getContentResolver().notifyChange(uri, null);
                return uri;
            }
            if (rowID > 0) {
                return ContentUris.withAppendedId(CONTENT_URI, rowID);
            }
        }
        // Reached when the insert returned -1 (or 0), or when the database was null; the caller
        // gets its own URI back, so a returned URI alone does not show that a row was written.
        return uri;
    }

    /**
     * Chooses how to load an array of rows. The Reservations and MonthlyParker URIs insert each
     * ContentValues directly. Every other URI treats the first element as a carrier for a JSON
     * array under the key data and hands it to startTransaction.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] contentValues) {
        int NUM = 0;
        switch (uriMatcher.match(uri)) {
            // On this path the ContentValues keys must be the Reservations column names, because
            // bulkTransaction passes them straight to SQLiteDatabase.insert.
            case TABLE_RESERVATIONS:
                NUM = bulkTransaction(contentValues, "Reservations");
                return NUM;
            // MonthlyParker also takes the ContentValues path; the JSON parsing case for this
            // table in startTransaction is not reached through this branch.
            case TABLE_MONTHLY_PARKER:
                NUM = bulkTransaction(contentValues, "MonthlyParker");
                return NUM;
            // Unregistered URIs also land here. startTransaction then finds no matching case,
            // commits an empty transaction and returns 0.
            default:
                // Only element 0 is read. Any further elements are ignored, an empty array fails
                // with an index exception, and a missing data key yields null for startTransaction
                // to parse.
                String jsondata = contentValues[0].getAsString("data");

                // The count returned is the length of the parsed JSON array, not the number of
                // rows the database confirmed.
                NUM = startTransaction(uri, jsondata);
                Log.v(TAG, "length of insert" + NUM);
                return NUM;
        }
    }

    /**
     * Inserts every ContentValues into table_name inside one transaction and counts the inserts
     * that did not return -1. Rows are plain inserts, not replace, so a key collision makes that
     * row fail and leave the count unchanged.
     */
    private int bulkTransaction(ContentValues[] contentValues, String table_name) {
        int NUM = 0;
        final SQLiteDatabase db = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        // One transaction for the whole batch means either all successful rows commit together at
        // endTransaction, or none do.
        db.beginTransaction();
        try {
            for (int i = 0, length = contentValues.length; i < length; i++) {
                // SQLiteDatabase.insert reports a failed row by returning -1 rather than throwing,
                // so a single bad row does not stop the loop.
                long res = db.insert(table_name, null, contentValues[i]);
                if (res != -1)
                    NUM++;
            }
            // Marks the batch for commit only after every row was attempted; an exception before
            // this line leaves the transaction unmarked.
            db.setTransactionSuccessful();
        } catch (SQLException exp) {
            // On an SQLException the success mark is skipped, so endTransaction rolls back the
            // whole batch, and a fixed last-updated value is stored through PreferenceManager. The
            // count already gathered is still returned.
            PreferenceManager.setLastUpdated("3/3/2000 3:00 PM");
        } finally {
            // Always runs, committing if setTransactionSuccessful was reached and rolling back
            // otherwise.
            db.endTransaction();
        }
        LogUtil.LOGE("---finished", table_name + " insertion");
        return NUM;
    }


    /**
     * Updates the resolved table and then notifies observers of the same URI, even when zero rows
     * changed. It returns the number of rows the database reports as updated.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        int length = db.update(getTableName(uri), values, selection, selectionArgs);
        // Notification happens after the write, so an observer that re-queries sees the new
        // values.
        getContext().getContentResolver().notifyChange(uri, null);
        return length;
    }

    /**
     * Deletes from the resolved table with the given selection; with a null selection
     * SQLiteDatabase.delete removes every row. Observers are notified afterwards whatever the
     * count.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        int length = db.delete(getTableName(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return length;
    }


    /**
     * Parses a JSON array into the model type for the matched table and writes each element
     * through one compiled INSERT OR REPLACE statement, all inside a single transaction. Each
     * element is bound by position, executed, and its bindings cleared before the next one. The
     * return value is the array length, or 0 for a null array in the cases that check for it and
     * for codes with no case here.
     */
    private int startTransaction(Uri uri, String json) {
        int NUM = 0;
        SQLiteDatabase db = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        // Starts null so the finally block can tell whether a statement was ever compiled; codes
        // with no case, and an empty Location array, leave it null.
        SQLiteStatement insert = null;
        // Begun before the try, so endTransaction in the finally block always pairs with a
        // transaction that really started.
        db.beginTransaction();

        try {
        // Any exception thrown inside a case, including a JSON parse error or a null array, skips
        // setTransactionSuccessful and makes the finally block roll back every row of this call.
        switch (uriMatcher.match(uri)) {
            case TABLE_EVENT: {

                // The statement's columns come from TableEvent.getField(); the bind positions
                // below must follow that array's order, because placeholders are numbered from 1
                // in column order.
                insert = db.compileStatement(createInsert("Event", TableEvent.getField()));
                // Gson returns null for null or empty JSON text; this case does not check for
                // null, so reading the length then throws and the transaction rolls back.
                Event[] event = MposApp.getGson().fromJson(json, Event[].class);
                // The count is taken from the parsed array before any row is written, so it
                // reports elements received rather than rows confirmed.
                NUM = event.length;
                for (Event m : event) {
                    // Numeric fields are bound with bindDouble; a whole number such as 17 is
                    // passed as 17.0, and an INTEGER-affinity column stores it back as an integer.
                    insert.bindDouble(1, m.getEventId());
                    // bindString rejects a null value with IllegalArgumentException, so every
                    // string getter bound without a null check must return non-null, or the whole
                    // load fails and rolls back.
                    insert.bindString(2, m.getEventName());
                    // replaceAll swaps every T in the date text for a space, turning a form such
                    // as YYYY-MM-DDThh:mm:ss into YYYY-MM-DD hh:mm:ss.
                    insert.bindString(3, m.getEventStartDate().replaceAll("T", " "));
                    insert.bindString(4, m.getEventEndDate().replaceAll("T", " "));
                    insert.bindString(5, m.getUpdated());
                    // The boolean is stored as 1 for true and 0 for false.
                    insert.bindDouble(6, m.isVipSingleEntry() ? 1 : 0);
                    // The same compiled statement is reused for each element; this executes it
                    // once with the values bound above.
                    insert.executeInsert();
                    // clearBindings resets every placeholder to NULL, so a value left unbound for
                    // the next element never carries over from this one.
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_EVENT_VALIDATION: {
                // Six positions, following the order of TableEventValidation.getField().
                insert = db.compileStatement(createInsert("EventValidation", TableEventValidation.getField()));
                EventValidation[] eventValidation = MposApp.getGson().fromJson(json, EventValidation[].class);
                NUM = eventValidation.length;
                for (EventValidation m : eventValidation) {
                    insert.bindDouble(1, m.getEventValidationId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindString(3, m.getValidationName());
                    insert.bindDouble(4, m.getValidationActive());
                    insert.bindDouble(5, m.getValidationAmount());
                    insert.bindString(6, m.getUpdated());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_EXCEPTION: {

                // The Exception table takes sixteen positions, following
                // TableException.getField().
                insert = db.compileStatement(createInsert("Exception", TableException.getField()));
                Exceptions[] exception = MposApp.getGson().fromJson(json, Exceptions[].class);
                // This case checks for a null array, so null or empty JSON commits nothing and
                // returns 0 instead of rolling back.
                if (exception != null) {
                    NUM = exception.length;
                    for (Exceptions m : exception) {
                        insert.bindDouble(1, m.getException_id());
                        insert.bindDouble(2, m.getException_active());
                        insert.bindDouble(3, m.getException_displayable());
                        insert.bindDouble(4, m.getException_mandatory());
                        insert.bindString(5, m.getException_desc());
                        insert.bindString(6, m.getException_name());
                        insert.bindString(7, m.getException_type());
                        insert.bindDouble(8, m.getException_rate());
                        insert.bindDouble(9, m.getException_number());
                        insert.bindDouble(10, m.getException_billToRoom());
                        insert.bindDouble(11, m.getException_manual());
                        insert.bindDouble(12, m.getException_units());
                        insert.bindString(13, m.getException_unitofmeasure());
                        insert.bindString(14, m.getException_dropoffpickup());
                        // The sales item id is bound as a string here, while the other numeric
                        // fields of this row use bindDouble.
                        insert.bindString(15, m.getSalesItemId());
                        insert.bindDouble(16, m.getExcludeFromEventStats());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
            }
            break;
            case TABLE_LANE: {

                // Six positions per lane, following TableLane.getField().
                insert = db.compileStatement(createInsert("Lane", TableLane.getField()));
                Lane[] lanes = MposApp.getGson().fromJson(json, Lane[].class);
                NUM = lanes.length;
                for (Lane m : lanes) {

                    insert.bindDouble(1, m.getLaneId());
                    insert.bindDouble(2, m.getLot_id());
                    insert.bindString(3, m.getDeviceId());
                    insert.bindString(4, m.getLaneName());
                    insert.bindDouble(5, m.getReaderId());
                    // A missing camera address is stored as an empty string, because bindString
                    // cannot take null.
                    String cameraAddress = m.getCameraIpAddress() == null ? "" : m.getCameraIpAddress();
                    insert.bindString(6, cameraAddress);
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_PARKING_LOT:
                // Seventeen positions per parking lot, following TableParkingLot.getField(); the
                // three receipt texts must be non-null.
                insert = db.compileStatement(createInsert("ParkingLot", TableParkingLot.getField()));
                ParkingLot[] lots = MposApp.getGson().fromJson(json, ParkingLot[].class);
                NUM = lots.length;
                for (ParkingLot lot : lots) {

                    insert.bindDouble(1, lot.getLot_id());
                    insert.bindString(2, lot.getLot_name());
                    insert.bindDouble(3, lot.getValet_spaces());
                    insert.bindString(4, lot.getLseMode());
                    insert.bindString(5, lot.getReceiptText1());
                    insert.bindString(6, lot.getReceiptText2());
                    insert.bindString(7, lot.getReceiptText3());
                    insert.bindDouble(8, lot.getUseBarcodedReceipts());
                    insert.bindDouble(9, lot.getSales());
                    insert.bindDouble(10, lot.getParking());
                    insert.bindDouble(11, lot.getValidations());
                    insert.bindDouble(12, lot.getVips());
                    insert.bindDouble(13, lot.getPrintClaimCheck());
                    insert.bindDouble(14, lot.getAcceptPayments());
                    insert.bindDouble(15, lot.getPrintPassesForSales());
                    insert.bindDouble(16, lot.getCnpLotId());
                    insert.bindDouble(17, lot.getMcAccId());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_EVENT_LOT:
                // Eight positions per event lot, following TableEventLot.getField().
                insert = db.compileStatement(createInsert("EventLot", TableEventLot.getField()));
                EventLot[] EventLots = MposApp.getGson().fromJson(json, EventLot[].class);
                NUM = EventLots.length;
                for (EventLot m : EventLots) {

                    insert.bindDouble(1, m.getEventLotId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindDouble(3, m.getLotId());
                    insert.bindDouble(4, m.getRateAmount());
                    insert.bindDouble(5, m.isActive());
                    insert.bindDouble(6, m.getPayFee());
                    insert.bindDouble(7, m.getSkiDataRateId());
                    insert.bindDouble(8, m.getAcceptCash());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_EVENT_VIP:
                // Eight positions per VIP entry; the name, details, start date, admit status and
                // license plate must be non-null strings.
                insert = db.compileStatement(createInsert("EventVIP", TableEventVIP.getField()));
                EventVIP[] EventVIPs = MposApp.getGson().fromJson(json, EventVIP[].class);
                NUM = EventVIPs.length;
                for (EventVIP m : EventVIPs) {

                    insert.bindDouble(1, m.getEventVIPId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindString(3, m.getVipName());
                    insert.bindString(4, m.getVipDetails());
                    insert.bindString(5, m.getEventStartDate());
                    insert.bindString(6, m.getAdmitStatus());
                    insert.bindDouble(7, m.getLocationId());
                    insert.bindString(8, m.getLicensePlate());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_EVENT_VIP_ADMIT:
                // Seven positions; the admitted-row id is bound last, in position 7, so its column
                // must be last in TableEventVIPAdmitted.getField().
                insert = db.compileStatement(createInsert("EventVIPAdmitted", TableEventVIPAdmitted.getField()));
                EventVIPAdmitted[] EventVIPAdmitts = MposApp.getGson().fromJson(json, EventVIPAdmitted[].class);
                NUM = EventVIPAdmitts.length;
                for (EventVIPAdmitted m : EventVIPAdmitts) {

                    insert.bindDouble(1, m.getEventVIPId());
                    insert.bindString(2, m.getAdmittedOn());
                    insert.bindDouble(3, m.getLotId());
                    insert.bindDouble(4, m.getAdmittedBy());
                    insert.bindString(5, m.getUpdated());
                    insert.bindString(6, m.getAdmittedByUser());
                    insert.bindDouble(7, m.getEventVIPAdmittedId());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_EVENT_TRANSACTIONS:

                // Thirty-three positions per transaction, following
                // TableEventTransaction.getField(); every string field, including the card and
                // voucher values, must be non-null.
                insert = db.compileStatement(createInsert("EventTransactions", TableEventTransaction.getField()));
                EventTransaction[] eventTransactions = MposApp.getGson().fromJson(json, EventTransaction[].class);
                NUM = eventTransactions.length;
                for (EventTransaction m : eventTransactions) {
                    insert.bindDouble(1, m.getTransactionUserId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindDouble(3, m.getLotId());
                    insert.bindDouble(4, m.getLaneId());
                    insert.bindDouble(5, m.getRateAmount());
                    insert.bindString(6, m.getCCEncrypted());
                    insert.bindString(7, m.getCCRawEncrypted());
                    insert.bindString(8, m.getCCMask());
                    insert.bindString(9, m.getCCExpDate());
                    insert.bindDouble(10, m.getCCType());
                    insert.bindString(11, m.getValidationName());
                    insert.bindDouble(12, m.getValidationId());
                    insert.bindDouble(13, m.getValidationAmount());
                    insert.bindString(14, m.getReservationId());
                    insert.bindString(15, m.getFirstName());
                    insert.bindString(16, m.getLastName());
                    insert.bindDouble(17, m.getColorId());
                    insert.bindDouble(18, m.getMakeId());
                    insert.bindDouble(19, m.getStateId());
                    insert.bindString(20, m.getTag());
                    insert.bindString(21, m.getSales());
                    insert.bindDouble(22, m.getMachineId());
                    insert.bindDouble(23, m.getMachineSequenceNumber());
                    insert.bindDouble(24, m.getTransactionUserId());
                    insert.bindString(25, m.getTransactionDateTime());
                    insert.bindString(26, m.getSelectedValidations());
                    insert.bindDouble(27, m.getReadyToSync());
                    insert.bindDouble(28, m.getEventVipAdmittedId());
                    insert.bindString(29, m.getTibaCredential());
                    insert.bindDouble(30, m.getCredential());
                    insert.bindString(31, m.getLicenseState());
                    insert.bindString(32, m.getLicensePlate());
                    insert.bindString(33, m.getVoucherBarcode());
                    insert.executeInsert();
                    insert.clearBindings();
                }

                break;
            case TABLE_REPRINT_EVENT_TRA:
                // Twenty-seven positions. Here the card expiry sits at 26 and the VIP-admitted id
                // at 27, which differs from the transaction layout above, so each table's getField
                // order governs its own case.
                insert = db.compileStatement(createInsert("RePrintEventTransaction", TableRePrintEventTransaction.getField()));
                RePrintEventTransaction[] RePrintEventTransactions = MposApp.getGson().fromJson(json, RePrintEventTransaction[].class);
                NUM = RePrintEventTransactions.length;
                for (RePrintEventTransaction m : RePrintEventTransactions) {

                    insert.bindDouble(1, m.getRePrintEventTransactionId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindDouble(3, m.getLotId());
                    insert.bindDouble(4, m.getLaneId());
                    insert.bindDouble(5, m.getRateAmount());
                    insert.bindString(6, m.getCcEncrypted());
                    insert.bindString(7, m.getCcRawEncrypted());
                    insert.bindString(8, m.getCcMask());
                    insert.bindDouble(9, m.getCcType());
                    insert.bindString(10, m.getValidationName());
                    insert.bindDouble(11, m.getValidationAmount());
                    insert.bindDouble(12, m.getValidationId());
                    insert.bindString(13, m.getReservationId());
                    insert.bindString(14, m.getFirstName());
                    insert.bindString(15, m.getLastName());
                    insert.bindDouble(16, m.getColorId());
                    insert.bindDouble(17, m.getMakeId());
                    insert.bindDouble(18, m.getStateId());
                    insert.bindString(19, m.getTag());
                    insert.bindString(20, m.getSales());
                    insert.bindDouble(21, m.getMachineId());
                    insert.bindDouble(22, m.getMachineSequenceNumber());
                    insert.bindDouble(23, m.getTransactionUserId());
                    insert.bindString(24, m.getTransactionDateTime());
                    insert.bindString(25, m.getSelectedValidations());
                    insert.bindString(26, m.getCcExpDate());
                    insert.bindDouble(27, m.getEventVIPAdmittedId());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_RESER_SCAN_STATUS:
                // Sixteen positions per scan record, following
                // TableReservationScanStatus.getField().
                insert = db.compileStatement(createInsert("ReservationScanStatus", TableReservationScanStatus.getField()));
                ReservationScanStatus[] ReservationScanStatuss = MposApp.getGson().fromJson(json, ReservationScanStatus[].class);
                NUM = ReservationScanStatuss.length;
                for (ReservationScanStatus m : ReservationScanStatuss) {

                    insert.bindDouble(1, m.getScanstatus_id());
                    insert.bindString(2, m.getRes_Id());
                    insert.bindString(3, m.getScanDateTime());
                    insert.bindDouble(4, m.getUserId());
                    insert.bindDouble(5, m.getMachineId());
                    insert.bindString(6, m.getResult());
                    insert.bindString(7, m.getSequence_number());
                    insert.bindDouble(8, m.getEventId());
                    insert.bindDouble(9, m.getLotId());
                    insert.bindDouble(10, m.getLaneId());
                    insert.bindString(11, m.getReportTo());
                    insert.bindDouble(12, m.getReported());
                    insert.bindString(13, m.getReportedTo());
                    insert.bindDouble(14, m.getIsSynced());
                    insert.bindString(15, m.getRawBarCode());
                    insert.bindString(16, m.getRejectReason());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_SALES_ITEM:
                // Seven positions per sales item, following TableSalesItem.getField().
                insert = db.compileStatement(createInsert("SalesItem", TableSalesItem.getField()));
                SalesItem[] SalesItems = MposApp.getGson().fromJson(json, SalesItem[].class);
                NUM = SalesItems.length;
                for (SalesItem m : SalesItems) {

                    insert.bindDouble(1, m.getSalesItemID());
                    insert.bindString(2, m.getName());
                    insert.bindDouble(3, m.getActive());
                    insert.bindDouble(4, m.getDefaultPrice());
                    insert.bindDouble(5, m.getPriority());
                    insert.bindDouble(6, m.getAccountId());
                    insert.bindDouble(7, m.getExpirationDays());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_SALES_ITEM_EVENT_LOT:
                // Five positions linking an event lot to a sales item with its price, following
                // TableSalesItemEventLot.getField().
                insert = db.compileStatement(createInsert("SalesItemEventLot", TableSalesItemEventLot.getField()));
                SalesItemEvent[] SalesItemEvents = MposApp.getGson().fromJson(json, SalesItemEvent[].class);
                NUM = SalesItemEvents.length;
                for (SalesItemEvent m : SalesItemEvents) {

                    insert.bindDouble(1, m.getEventLotId());
                    insert.bindDouble(2, m.getSalesItemID());
                    insert.bindDouble(3, m.getPrice());
                    insert.bindDouble(4, m.getActive());
                    insert.bindString(5, m.getUpdated());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_SERVICES:
                // Six positions per service, following TableServices.getField().
                insert = db.compileStatement(createInsert("Services", TableServices.getField()));
                Services[] Serviceses = MposApp.getGson().fromJson(json, Services[].class);
                NUM = Serviceses.length;
                for (Services m : Serviceses) {

                    insert.bindDouble(1, m.getService_id());
                    insert.bindString(2, m.getService_desc());
                    insert.bindDouble(3, m.getService_amount());
                    insert.bindDouble(4, m.getService_tax());
                    insert.bindDouble(5, m.getService_active());
                    insert.bindString(6, m.getService_ticketText());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_TIBA:
                // Writes to the Credentials table. The first five numeric positions are always
                // bound; the six string positions are bound only when non-null.
                insert = db.compileStatement(createInsert("Credentials", TableTiba.getField()));
                TibaReservation[] TibaReservations = MposApp.getGson().fromJson(json, TibaReservation[].class);
                NUM = TibaReservations.length;
                for (TibaReservation m : TibaReservations) {

                    insert.bindDouble(1, m.getCredentialId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindDouble(3, m.getDistributedMachineId());
                    insert.bindDouble(4, m.getDistributedEventId());
                    insert.bindDouble(5, m.getMachineId());
                    // A skipped bind leaves that placeholder NULL, because clearBindings after the
                    // previous element reset it. A null credential string therefore becomes a NULL
                    // column instead of an exception.
                    if (m.getCredentials() != null) {
                        insert.bindString(6, m.getCredentials());
                    }
                    if (m.getStatus() != null) {
                        insert.bindString(7, m.getStatus());
                    }
                    if (m.getDistributedDate() != null) {
                        insert.bindString(8, m.getDistributedDate());
                    }
                    if (m.getxActionId() != null) {
                        insert.bindString(9, m.getxActionId());
                    }
                    if (m.getDateTimeUsed() != null) {
                        insert.bindString(10, m.getDateTimeUsed());
                    }
                    if (m.getUserId() != null) {
                        insert.bindString(11, m.getUserId());
                    }
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_ZONE:

                // Four positions per zone, following TableZone.getField().
                insert = db.compileStatement(createInsert("Zone", TableZone.getField()));
                Zone[] Zones = MposApp.getGson().fromJson(json, Zone[].class);
                NUM = Zones.length;
                for (Zone m : Zones) {

                    insert.bindDouble(1, m.getZoneId());
                    insert.bindString(2, m.getZoneName());
                    insert.bindString(3, m.getZoneDesc());
                    insert.bindDouble(4, m.getIsActive());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_ZONELOT:

                // All three zone-lot values are bound as strings, so the ids arrive as text and
                // rely on column affinity for any conversion.
                insert = db.compileStatement(createInsert("ZoneLot", TableZoneLot.getField()));
                ZoneLot[] ZoneLots = MposApp.getGson().fromJson(json, ZoneLot[].class);
                NUM = ZoneLots.length;
                for (ZoneLot m : ZoneLots) {

                    insert.bindString(1, m.getZL_ZoneLotId());
                    insert.bindString(2, m.getZL_ZoneId());
                    insert.bindString(3, m.getZL_LotId());
                    insert.executeInsert();
                    insert.clearBindings();
                }

                break;
            case TABLE_ZIP_USER:
                // Seven string positions per user, following TableZipUser.getField(); none may be
                // null.
                insert = db.compileStatement(createInsert("ZipUser", TableZipUser.getField()));
                ZipUser[] ZipUsers = MposApp.getGson().fromJson(json, ZipUser[].class);
                NUM = ZipUsers.length;
                for (ZipUser m : ZipUsers) {

                    insert.bindString(1, m.getZipuser_id());
                    insert.bindString(2, m.getZipuser_active());
                    insert.bindString(3, m.getZipuser_lname());
                    insert.bindString(4, m.getZipuser_fname());
                    insert.bindString(5, m.getZipuser_username());
                    insert.bindString(6, m.getZipuser_password());
                    insert.bindString(7, m.getZipuser_badge());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_LOCATION:
                // Unlike the other cases, this one compiles a fresh statement for every element
                // instead of once before the loop.
                Location[] Locations = MposApp.getGson().fromJson(json, Location[].class);
                NUM = Locations.length;
                for (Location m : Locations) {
                    // Closes the statement from the previous element before compiling the next.
                    // The statement for the last element stays open until the finally block closes
                    // it.
                    if (insert != null) insert.close();
                    insert = db.compileStatement(createInsert("Location", TableLocation.getField()));
                    insert.bindString(1, m.getLocation_id());
                    insert.bindString(2, m.getLocation_name());
                    insert.bindDouble(3, m.getLocation_shortlist());
                    insert.bindDouble(4, m.getLocation_shortlist_order());
                    insert.bindString(5, m.getLocation_abbrev());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_VEHICLE_TYPE: {
                // Two string positions, id and name, following TableVehicleType.getField().
                insert = db.compileStatement(createInsert("VehicleType", TableVehicleType.getField()));
                VehicleType[] VehicleTypes = MposApp.getGson().fromJson(json, VehicleType[].class);
                NUM = VehicleTypes.length;
                for (VehicleType m : VehicleTypes) {

                    insert.bindString(1, m.getVehicletype_id());
                    insert.bindString(2, m.getVehicletype_name());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_VEHICLE_COLOR: {

                // Five positions per color; the ARGB value is stored as text.
                insert = db.compileStatement(createInsert("VehicleColor", TableVehicleColor.getField()));
                VehicleColor[] VehicleColors = MposApp.getGson().fromJson(json, VehicleColor[].class);
                NUM = VehicleColors.length;
                for (VehicleColor m : VehicleColors) {

                    insert.bindString(1, m.getVehiclecolor_id());
                    insert.bindString(2, m.getVehiclecolor_name());
                    insert.bindString(3, m.getVehiclecolor_colorARGB());
                    insert.bindDouble(4, m.getVehiclecolorShortlist());
                    insert.bindDouble(5, m.getVehiclecolorShortlistOrder());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_RESERVATIONS: {
                // Twenty-four positions per reservation, following TableReservations.getField();
                // the event, lot and zone ids are bound as strings here.
                insert = db.compileStatement(createInsert("Reservations", TableReservations.getField()));
                Reservations[] Reservationss = MposApp.getGson().fromJson(json, Reservations[].class);
                NUM = Reservationss.length;
                for (Reservations m : Reservationss) {
                    insert.bindString(1, m.getRes_id());
                    insert.bindString(2, m.getFirstName());
                    insert.bindString(3, m.getLastName());
                    insert.bindString(4, m.getEmailAddress());
                    insert.bindString(5, m.getVehicle_tagnum());
                    insert.bindDouble(6, m.getLocation_id());
                    insert.bindDouble(7, m.getVehiclemake_id());
                    insert.bindDouble(8, m.getVehiclecolor_id());
                    insert.bindDouble(9, m.getCreditcardtype_id());
                    insert.bindString(10, m.getCcMask());
                    insert.bindString(11, m.getDropoffDate());
                    insert.bindString(12, m.getDropoffTime());
                    insert.bindString(13, m.getPickupDate());
                    insert.bindString(14, m.getDateReserved());
                    insert.bindDouble(15, m.getOverrideuser_id());
                    insert.bindString(16, m.getXaction_id());
                    insert.bindString(17, m.getEventId());
                    insert.bindString(18, m.getLotId());
                    insert.bindString(19, m.getZoneId());
                    insert.bindString(20, m.getExternalUpdateDate());
                    insert.bindDouble(21, m.getExternalSourceReported());
                    insert.bindString(22, m.getExternalSource());
                    insert.bindString(23, m.getUpdated());
                    insert.bindDouble(24, m.getValidationId());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                // Logged after the loop ends but before the transaction commits.
                LogUtil.LOGE("---finished", "reservation");
            }
            break;

            case TABLE_LOCAL_EXCEPTION: {

                // Five positions per locally recorded exception, including its stack trace text.
                insert = db.compileStatement(createInsert("LocalExceptions", TableLocalExceptions.getField()));
                LocalException[] exceptions = MposApp.getGson().fromJson(json, LocalException[].class);
                NUM = exceptions.length;
                for (LocalException m : exceptions) {

                    insert.bindDouble(1, m.getExcetptionId());
                    insert.bindString(2, m.getExcetptionDate());
                    insert.bindString(3, m.getMessage());
                    insert.bindString(4, m.getSource());
                    insert.bindString(5, m.getStackTrace());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_ADMIT:

                // The admit table stores id and value pairs as two strings.
                insert = db.compileStatement(createInsert("admit", TableAdmit.getField()));
                Admit[] Admits = MposApp.getGson().fromJson(json, Admit[].class);
                NUM = Admits.length;
                for (Admit m : Admits) {

                    insert.bindString(1, m.getAdmitid());
                    insert.bindString(2, m.getAdmitvalue());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_SETTINGS:
                // The setting table stores setting name and value pairs; with replace-on-conflict,
                // a repeated key overwrites the earlier value if the table makes that key unique.
                insert = db.compileStatement(createInsert("setting", TableSettings.getField()));
                Settings[] settings = MposApp.getGson().fromJson(json, Settings[].class);
                NUM = settings.length;
                for (Settings m : settings) {

                    insert.bindString(1, m.getSetting());
                    insert.bindString(2, m.getValue());
                    insert.executeInsert();
                    insert.clearBindings();
                }
                break;
            case TABLE_VEHICLE_MAKE: {
                // Four positions per vehicle make, following TableVehicleMake.getField().
                insert = db.compileStatement(createInsert("VehicleMake", TableVehicleMake.getField()));
                VehicleMake[] VehicleMakes = MposApp.getGson().fromJson(json, VehicleMake[].class);
                NUM = VehicleMakes.length;
                for (VehicleMake m : VehicleMakes) {
                    insert.bindDouble(1, m.getVehiclemakeId());
                    insert.bindString(2, m.getVehiclemakeName());
                    insert.bindDouble(3, m.getVehiclemakeShortlist());
                    insert.bindDouble(4, m.getVehiclemakeShortlistOrder());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_AUTO_IDDATA_FORMAT: {

                // Stores the matching and id patterns as plain text together with their sequence
                // number; none of the strings may be null.
                insert = db.compileStatement(createInsert("autoIDDataFormat", TableAutoIDDataFormat.getField()));
                AutoIDDataFormat[] autoIDDataFormats = MposApp.getGson().fromJson(json, AutoIDDataFormat[].class);
                NUM = autoIDDataFormats.length;
                for (AutoIDDataFormat m : autoIDDataFormats) {
                    insert.bindDouble(1, m.getId());
                    insert.bindDouble(2, m.getSequence());
                    insert.bindString(3, m.getMatchRegex());
                    insert.bindString(4, m.getIdRegex());
                    insert.bindString(5, m.getNote());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_ACCOUNTS: {

                // Five string positions per account, following TableAccounts.getField().
                insert = db.compileStatement(createInsert("Accounts", TableAccounts.getField()));
                Accounts[] accounts = MposApp.getGson().fromJson(json, Accounts[].class);
                NUM = accounts.length;
                for (Accounts m : accounts) {
                    insert.bindString(1, m.getId());
                    insert.bindString(2, m.getAccountId());
                    insert.bindString(3, m.getAccountPlanId());
                    insert.bindString(4, m.getHoldEventID());
                    insert.bindString(5, m.getTransactionId());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_EVENT_ACCOUNT_PLAN: {
                // Six numeric positions per event account plan, following
                // TableEventAccountPlan.getField().
                insert = db.compileStatement(createInsert("EventAccountPlan", TableEventAccountPlan.getField()));

                EventAccountPlan[] eventAccountPlans = MposApp.getGson().fromJson(json, EventAccountPlan[].class);
                NUM = eventAccountPlans.length;
                for (EventAccountPlan m : eventAccountPlans) {
                    insert.bindDouble(1, m.getEventAccountPlanId());
                    insert.bindDouble(2, m.getEventId());
                    insert.bindDouble(3, m.getAccountPlanId());
                    insert.bindDouble(4, m.getDailyLimit());
                    insert.bindDouble(5, m.getEventLimit());
                    insert.bindDouble(6, m.getValidationToApply());
                    insert.executeInsert();
                    insert.clearBindings();
                }
            }
            break;
            case TABLE_MONTHLY_PARKER:

                // Twelve positions per monthly parker. On the bulkInsert path this table goes
                // through bulkTransaction instead, so this case is reached only for a URI that
                // matches here.
                insert = db.compileStatement(createInsert("MonthlyParker", TableMonthlyParker.getField()));
                MonthlyParker[] monthlyParkers = MposApp.getGson().fromJson(json, MonthlyParker[].class);
                // The count is reset to 0 so that a null array returns 0 and commits an empty
                // transaction.
                NUM = 0;
                if (monthlyParkers != null) {
                    NUM = monthlyParkers.length;
                    for (MonthlyParker m : monthlyParkers) {
                        insert.bindString(1, m.getAccountNumber());
                        insert.bindDouble(2, m.getMpId());
                        insert.bindString(3, m.getFirstName());
                        insert.bindString(4, m.getLastName());
                        insert.bindDouble(5, m.getEventId());
                        insert.bindDouble(6, m.getValidationToApply());
                        insert.bindDouble(7, m.getDailyLimit());
                        insert.bindDouble(8, m.getEventLimit());
                        insert.bindDouble(9, m.getDailyUses());
                        insert.bindDouble(10, m.getEventUses());
                        insert.bindDouble(11, m.getMonthlyPlanId());
                        insert.bindString(12, m.getExpirationTime());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
                break;

            case TABLE_MONTHLY_PLAN:

                // Six positions per monthly plan; the lot list is stored as one string.
                insert = db.compileStatement(createInsert("MonthlyPlan", TableMonthlyPlans.getField()));
                MonthlyPlan[] monthlyPlans = MposApp.getGson().fromJson(json, MonthlyPlan[].class);
                NUM = 0;
                if (monthlyPlans != null) {
                    NUM = monthlyPlans.length;
                    for (MonthlyPlan m : monthlyPlans) {
                        insert.bindDouble(1, m.getMpId());
                        insert.bindString(2, m.getMpDesc());
                        insert.bindString(3, m.getMpParkingLots());
                        insert.bindDouble(4, m.getMpDailyLimit());
                        insert.bindDouble(5, m.getMpEventSpecific());
                        insert.bindDouble(6, m.getValidationId());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
                break;
            case TABLE_VALET_IMG:

                // Seven positions per image record, including the image URI as text.
                insert = db.compileStatement(createInsert("ValetImage", TableValetImage.getField()));
                ValetImage[] valetImage = MposApp.getGson().fromJson(json, ValetImage[].class);
                NUM = 0;
                if (valetImage != null) {
                    NUM = valetImage.length;
                    for (ValetImage m : valetImage) {
                        insert.bindString(1, m.getTxId());
                        insert.bindString(2, m.getFileName());
                        insert.bindString(3, m.getDateStr());
                        insert.bindDouble(4, m.getPicNum());
                        insert.bindString(5, m.getLaneActivityKey());
                        insert.bindString(6, m.getZipUserId());
                        insert.bindString(7, m.getImgUri());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
                break;
            case TABLE_SCANNER:
                // Three positions linking a machine and a source to a scanner id.
                insert = db.compileStatement(createInsert("Scanner", TableMachineScanner.getField()));
                MachineScanner[] scanner = MposApp.getGson().fromJson(json, MachineScanner[].class);
                NUM = 0;
                if (scanner != null) {
                    NUM = scanner.length;
                    for (MachineScanner m : scanner) {
                        insert.bindDouble(1, m.getMachineId());
                        insert.bindDouble(2, m.getSourceId());
                        insert.bindString(3, m.getScannerId());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }

                break;
            case TABLE_EXTERNAL_SOURCE_LOTS:

                // The two extra fields pass through stringOrEmpty, so a missing value is stored as
                // an empty string rather than failing the bind.
                insert = db.compileStatement(createInsert("ExternalSourceLots", TableExternalSourceLots.getField()));
                ExternalSourceLot[] external1 = MposApp.getGson().fromJson(json, ExternalSourceLot[].class);
                NUM = 0;
                if (external1 != null) {
                    NUM = external1.length;
                    for (ExternalSourceLot m : external1) {
                        insert.bindDouble(1, m.getSourceId());
                        insert.bindDouble(2, m.getLotId());
                        insert.bindString(3, m.getSourceLot());
                        insert.bindString(4, stringOrEmpty(m.getExtra1()));
                        insert.bindString(5, stringOrEmpty(m.getExtra2()));
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
                break;

            case TABLE_EXTERNAL_SOURCE:

                // Every string field passes through stringOrEmpty, so a source with absent
                // credentials or URL still loads, with empty strings in those columns.
                insert = db.compileStatement(createInsert("ExternalSource", TableExternalSource.getField()));
                ExternalSource[] external = MposApp.getGson().fromJson(json, ExternalSource[].class);
                NUM = 0;
                if (external != null) {
                    NUM = external.length;
                    for (ExternalSource m : external) {

                        insert.bindDouble(1, m.getSourceId());
                        insert.bindString(2, stringOrEmpty(m.getSourceName()));
                        insert.bindString(3, stringOrEmpty(m.getSourceType()));
                        insert.bindString(4, stringOrEmpty(m.getUrl()));
                        insert.bindString(5, stringOrEmpty(m.getUserName()));
                        insert.bindString(6, stringOrEmpty(m.getPassword()));
                        insert.bindString(7, stringOrEmpty(m.getAuthToken()));
                        insert.bindString(8, stringOrEmpty(m.getFacilityId()));
                        insert.bindString(9, stringOrEmpty(m.getExtra1()));
                        insert.bindString(10, stringOrEmpty(m.getExtra2()));
                        insert.bindDouble(11, m.getCreateVoucher());

                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }

                break;

            case TABLE_BALANCE_ACCOUNTS:

                // Seven positions per balance account, following TableBalanceAccounts.getField();
                // the split type, balance-account id and account must be non-null.
                insert = db.compileStatement(createInsert("BalanceAccounts", TableBalanceAccounts.getField()));
                BalanceAccount[] balanceAccounts = MposApp.getGson().fromJson(json, BalanceAccount[].class);
                NUM = 0;
                if (balanceAccounts != null) {
                    NUM = balanceAccounts.length;
                    for (BalanceAccount m : balanceAccounts) {

                        insert.bindDouble(1, m.getLotId());
                        insert.bindDouble(2, m.getRagId());
                        insert.bindString(3, m.getSplitType());
                        insert.bindDouble(4, m.getIsDefault());
                        insert.bindDouble(5, m.getAmount());
                        insert.bindString(6, m.getBalanceAccountId());
                        insert.bindString(7, m.getAccount());
                        insert.executeInsert();
                        insert.clearBindings();
                    }
                }
                break;
        }
        // Reached only if the selected case finished without throwing; codes with no case also
        // reach it and commit an empty transaction.
        db.setTransactionSuccessful();
        } finally {
            // The statement is closed before the transaction ends, so it is released on both the
            // commit path and the rollback path.
            if (insert != null) insert.close();
            db.endTransaction();
        }
        // An exception skips this line and propagates to bulkInsert's caller once the rollback is
        // done.
        return NUM;
    }

    /**
     * Turns null into an empty string so the value can be passed to bindString, which rejects
     * null.
     */
    private String stringOrEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * Maps a match code to its table name. A URI that is not registered returns an empty string,
     * and query, insert, update and delete pass that string on unchanged.
     */
    private String getTableName(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case TABLE_EVENT:
                return "Event";
            case TABLE_EVENT_VALIDATION:
                return "EventValidation";
            case TABLE_EXCEPTION:
                return "Exception";
            case TABLE_LANE:
                return "Lane";
            case TABLE_PARKING_LOT:
                return "ParkingLot";
            case TABLE_EVENT_LOT:
                return "EventLot";
            case TABLE_EVENT_VIP:
                return "EventVIP";
            case TABLE_EVENT_VIP_ADMIT:
                return "EventVIPAdmitted";
            case TABLE_EVENT_TRANSACTIONS:
                return "EventTransactions";

            case TABLE_REPRINT_EVENT_TRA:
                return "RePrintEventTransaction";
            case TABLE_RESER_SCAN_STATUS:
                return "ReservationScanStatus";
            case TABLE_SALES_ITEM:
                return "SalesItem";
            case TABLE_SALES_ITEM_EVENT_LOT:
                return "SalesItemEventLot";
            case TABLE_SERVICES:
                return "Services";
            // TABLE_TIBA resolves to the Credentials table, consistent with the matcher entry for
            // the Credentials path.
            case TABLE_TIBA:
                return "Credentials";
            case TABLE_ZONE:
                return "Zone";
            case TABLE_ZONELOT:
                return "ZoneLot";
            case TABLE_ZIP_USER:
                return "ZipUser";
            case TABLE_LOCATION:
                return "Location";
            case TABLE_VEHICLE_TYPE:
                return "VehicleType";
            case TABLE_VEHICLE_COLOR:
                return "VehicleColor";
            case TABLE_RESERVATIONS:
                return "Reservations";
            case TABLE_VEHICLE_MAKE:
                return "VehicleMake";

            case TABLE_LOCAL_EXCEPTION:
                return "LocalExceptions";
            case TABLE_ADMIT:
                return "admit";

            case TABLE_ADT_SALES:
                return "AdtSalesItem";
            case TABLE_PREFERENCE:
                return "preference";
            case TABLE_SELECTED_VALIDATION:
                return "selectedValidations";
            case TABLE_SETTINGS:
                return "setting";
            case TABLE_AUTO_IDDATA_FORMAT:
                return "autoIDDataFormat";
            case TABLE_MONTHLY_PARKER:
                return "MonthlyParker";
            case TABLE_ACCOUNTS:
                return "Accounts";
            case TABLE_EVENT_ACCOUNT_PLAN:
                return "EventAccountPlan";
            case TABLE_MONTHLY_PLAN:
                return "MonthlyPlan";
            case TABLE_VALET_IMG:
                return "ValetImage";

            case TABLE_TICKET_MASTER:
                return "TicketMaster";
            case TABLE_EXT_TKT_PROVIDER:
                return "ExternalTicketProvider";
            case TABLE_SCANNER:
                return "Scanner";
            case TABLE_EXTERNAL_SOURCE_LOTS:
                return "ExternalSourceLots";
            case TABLE_EXTERNAL_SOURCE:
                return "ExternalSource";

            case TABLE_STORE_AND_FWD:
                return "StoreAndFwd";
            case TABLE_PAYMENT_FAILURE:
                return "PaymentFailure";
            case TABLE_BALANCE_ACCOUNTS:
                return "BalanceAccounts";
            case TABLE_XACTION_AUDIT:
                return "TransactionAudit";
            // Also taken for match codes that have a constant but no case here; each registered
            // code currently has a case.
            default:
                return "";
        }
    }

    /**
     * Builds a positional INSERT OR REPLACE statement. For table T with columns {"a","b"} it
     * yields INSERT OR REPLACE INTO T (a ,b) VALUES(  ? , ?). The column array needs at least one
     * entry; with none, the trimming steps cut into the surrounding text and the SQL is malformed.
     */
    private String createInsert(String tableName, String[] columns) {
        // The table name is concatenated into the SQL text, because a bound parameter cannot name
        // a table; only the values are bound.
        if (tableName == null) throw new IllegalArgumentException();
        StringBuilder buffer = new StringBuilder();

        // OR REPLACE makes a row that conflicts on a primary key or unique constraint replace the
        // stored row, so loading the same data again overwrites rather than duplicates.
        buffer.append("INSERT OR REPLACE INTO ").append(tableName).append(" (");

        for (String column : columns) {
            buffer.append(column).append(" ,");
        }
        // to remove last comma
        int lastComa = buffer.length();
        // Each column adds the two characters space and comma, so removing the last two characters
        // drops only the trailing separator.
        buffer.delete(lastComa - 2, lastComa);
        buffer.append(") VALUES( ");

        // One placeholder per column keeps the number of placeholders equal to the number of bind
        // positions the callers fill.
        for (String column : columns) {
            buffer.append(" ? ,");
        }
        // to remove last comma
        int Coma = buffer.length();
        // Trims the trailing space and comma after the last placeholder in the same way as the
        // column list.
        buffer.delete(Coma - 2, Coma);
        buffer.append(")");
        return buffer.toString();
    }

    /**
     * Same construction as createInsert, but with OR IGNORE: on a key or unique conflict, the
     * stored row is kept and the new row is skipped without an error.
     */
    private String createInsertIgnore(String tableName, String[] columns) {
        if (tableName == null) throw new IllegalArgumentException();
        StringBuilder buffer = new StringBuilder();

        buffer.append("INSERT OR IGNORE INTO ").append(tableName).append(" (");

        for (String column : columns) {
            buffer.append(column).append(" ,");
        }
        // to remove last comma
        int lastComa = buffer.length();
        buffer.delete(lastComa - 2, lastComa);
        buffer.append(") VALUES( ");

        // Counts placeholders by index instead of iterating the names; the result is the same, one
        // placeholder per column.
        for (int i = 0; i < columns.length; i++) {
            buffer.append(" ? ,");
        }
        // to remove last comma
        int Coma = buffer.length();
        buffer.delete(Coma - 2, Coma);
        buffer.append(")");
        return buffer.toString();
    }
}
