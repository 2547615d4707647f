/*
 * Keeps scanned tickets locally and tracks two upload flags per ticket through the app's content
 * provider. insertTicket saves a scan. getTmUnSyncedTickets and getTicketsForMachineSeqNo read
 * rows back as upload or ticket objects. updateTmUploadStatus and updateValvaTorUploadStatus set
 * the flags after uploads, and deleteSyncedTickets removes rows once both flags are 1.
 * isTicketFound tells whether a ticket text is already stored. Each method opens and closes its
 * own cursor, and the class holds no state.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicket;
import com.valvator.androidmpos.tktprovider.ticketmaster.TmTicketDetails;
import com.valvator.androidmpos.tktprovider.ticketmaster.model.offline.OfflineUploadData;

import java.util.ArrayList;
import java.util.List;

public class TableTicketMaster {

    public static final String TABLE_TICKET_MASTER = "TicketMaster";

    private static final String  ID                   = "ID";
    private static final String  SCANNED_TIME         = "ScannedTime";
    private static final String  TICKET               = "Ticket";
    private static final String  TM_UPLOAD_STATUS     = "TicketMasterUploadStatus";
    private static final String  VALVATOR_UPLOAD_STATUS= "ValvaTorUploadStatus";
    private static final String  XACTION_ID           = "xaction_id";
    private static final String  TM_VALIDATION        = "TmValidation";
    private static final String  GATE_ID              = "GateId";
    private static final String  DEVICE_ID            = "DeviceId";
    private static final String  SOURCE_ID            = "SourceId";
    private static final String  EVENT_CODE           = "EventCode";

    /**
     * ID is assigned by SQLite. UNIQUE(Ticket) ON CONFLICT REPLACE means inserting a ticket that
     * is already stored deletes the old row, so the new row gets a fresh ID and the defaults for
     * any column not supplied. Both upload flags default to 0.
     */
    public static final String DATABASE_CREATE_TABLE_TICKET_MASTER =
            "create table " + TABLE_TICKET_MASTER + "("
                    + ID                    + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + TICKET                + " VARCHAR(500) , "
                    + TM_UPLOAD_STATUS      + " INTEGER DEFAULT 0, "
                    + VALVATOR_UPLOAD_STATUS + " INTEGER DEFAULT 0, "
                    + XACTION_ID            + " VARCHAR(500), "
                    + TM_VALIDATION         + " INTEGER, "
                    + GATE_ID               + " INTEGER, "
                    + DEVICE_ID             + " INTEGER, "
                    + SOURCE_ID             + " INTEGER, "
                    + EVENT_CODE            + " VARCHAR(100), "
                    + SCANNED_TIME          + " VARCHAR(50) ,"
                    + "UNIQUE("   + TICKET +") ON CONFLICT REPLACE);";

    /**
     * Lists the same columns as the create statement and is exposed through getField. The query
     * methods in this class pass a null projection instead, so they get every column.
     */
    private static final String[] field = {TableTicketMaster.ID, TableTicketMaster.TICKET, TableTicketMaster.TM_UPLOAD_STATUS,
            TableTicketMaster.VALVATOR_UPLOAD_STATUS, TableTicketMaster.XACTION_ID, TableTicketMaster.TM_VALIDATION,
            TableTicketMaster.GATE_ID, TableTicketMaster.DEVICE_ID, TableTicketMaster.SOURCE_ID,
            TableTicketMaster.EVENT_CODE, TableTicketMaster.SCANNED_TIME};

    public static String[] getField() {
        return field;
    }

    /**
     * insert ticket data to local ticket master table
     * 
     * @param ticket TmTicketDetails
     */
    public void insertTicket(TmTicketDetails ticket) {

        // ValvaTorUploadStatus is not put here, so every insert, including a replacing one, leaves
        // it at its default of 0.
        ContentValues values = new ContentValues();

        values.put(TableTicketMaster.TICKET, ticket.getTicket());
        values.put(TableTicketMaster.SCANNED_TIME, ticket.getScannedTime());
        values.put(TableTicketMaster.TM_UPLOAD_STATUS, ticket.getTmUploadStatus());
        values.put(TableTicketMaster.XACTION_ID, ticket.getxActionId());
        values.put(TableTicketMaster.TM_VALIDATION, ticket.getTmValidation());
        values.put(TableTicketMaster.DEVICE_ID, ticket.getDeviceId());
        values.put(TableTicketMaster.GATE_ID, ticket.getGateId());
        values.put(TableTicketMaster.SOURCE_ID, ticket.getSourceId());
        values.put(TableTicketMaster.EVENT_CODE, ticket.getEventCode());

        // Because of the unique-ticket rule, a rescanned ticket replaces its earlier row rather
        // than adding a second one.
        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_TICKET_MASTER, values);

    }

    /**
     * Deletes data from local ticket master table where both TM and ZP status is UPLOADED
     */
    public void deleteSyncedTickets() {
        // Both flags must equal 1 for a row to be removed; a row with either flag at any other
        // value stays.
        String whereClause = TableTicketMaster.TM_UPLOAD_STATUS + "=? AND " +
                TableTicketMaster.VALVATOR_UPLOAD_STATUS + "=?";
        String[] whereArgs = { "1", "1" };
        MposApp.getAppContext().getContentResolver().delete(
                Provider.CONTENT_URI_TABLE_TICKET_MASTER, whereClause, whereArgs);
    }

    /**
     * ticketList is comma-separated, and each piece is bound as its own argument. Example: "A,B,C"
     * splits into 3 pieces, new char[2] becomes "\0\0" and then "?,?,", so the clause is Ticket IN
     * (?,?,?). Pieces are not trimmed, so "A, B" matches "A" and " B".
     */
    public void updateTmUploadStatus(String ticketList, int value) {

        ContentValues values = new ContentValues();

        String[] tickets = ticketList.split(",");

        String whereClause = "Ticket"
                + " IN (" + new String(new char[ tickets.length - 1 ]).replace("\0", "?,") + "?)";

        values.put(TableTicketMaster.TM_UPLOAD_STATUS, value);

        MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_TICKET_MASTER, values, whereClause, tickets);
    }

    /**
     * Sets the ValvaTor flag on every row whose xaction_id equals the id written as decimal text;
     * for example, 42 binds as "42".
     */
    public void updateValvaTorUploadStatus(int xActionId, int uploadStatus) {
        ContentValues values = new ContentValues();
        String[] whereArgs = { Integer.toString( xActionId ) };

        values.put(TableTicketMaster.VALVATOR_UPLOAD_STATUS, uploadStatus);
        String whereClause = TableTicketMaster.XACTION_ID + "=?";

        MposApp.getAppContext().getContentResolver().update(
                Provider.CONTENT_URI_TABLE_TICKET_MASTER, values, whereClause, whereArgs);
    }

    /**
     * Returns the source's tickets with TM upload status 0, mapped to upload records.
     */
    public List<OfflineUploadData> getTmUnSyncedTickets(int sourceId) {

        return getTickets( TableTicketMaster.TM_UPLOAD_STATUS + "=0 AND " + TableTicketMaster.SOURCE_ID + "=?", Integer.toString( sourceId ) );

    }

    /**
     * Returns the tickets whose xaction_id equals machineSeqNo as text, or an empty list when none
     * match. Only ticket, scanned time, validation and source id are filled in. The null
     * projection fetches every column, so the by-name column lookups find what they need.
     */
    public List<TmTicket> getTicketsForMachineSeqNo(int machineSeqNo) {
        List<TmTicket> ticketListResult = new ArrayList<TmTicket>();

        Cursor cursor = null;

        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_TICKET_MASTER, null,
                    "xaction_id=?", new String[] { Integer.toString(machineSeqNo) }, null);

            while (cursor != null && cursor.moveToNext()) {
                TmTicket ticket = new TmTicket();

                String ticketNumber = this.getString(TICKET, cursor);
                ticket.setTicket(ticketNumber);
                // ScannedTime is stored in a VARCHAR column but read as a long, so the stored text
                // has to hold a number.
                ticket.setScannedTime(this.getLong(SCANNED_TIME, cursor));
                ticket.setTmValidation(this.getInt(TM_VALIDATION, cursor));
                ticket.setSourceId(this.getInt(SOURCE_ID, cursor));

                ticketListResult.add(ticket);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ticketListResult;
    }

    /**
     * whereClause is used as raw SQL, so it must be fixed text; values go in whereArgs.
     */
    private List<OfflineUploadData> getTickets(String whereClause, String... whereArgs) {
        List<OfflineUploadData> ticketListResult = new ArrayList<OfflineUploadData>();

        Cursor cursor = null;

        try {
            // With no sort order the rows come back in the provider's order; the null projection
            // is what lets the helpers below look up columns by name.
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_TICKET_MASTER, null, whereClause, whereArgs, null );

            while (cursor != null && cursor.moveToNext()) {
                OfflineUploadData ticket = new OfflineUploadData();

                String ticketNumber = this.getString(TICKET, cursor);
                ticket.setToken(ticketNumber);
                ticket.setScannedTime(this.getLong(SCANNED_TIME, cursor));
                ticket.setDeviceId(this.getInt(DEVICE_ID, cursor));
                ticket.setGateId(this.getInt(GATE_ID, cursor));
                ticket.setEventCode(this.getString(EVENT_CODE, cursor));

                ticketListResult.add(ticket);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return ticketListResult;
    }

    /**
     * These helpers look up a column by name on each call; the column must be in the cursor's
     * projection.
     */
    private long getLong(String key, Cursor cursor) {
        return cursor.getLong(cursor.getColumnIndex(key));
    }

    private String getString(String key, Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(key));
    }

    private int getInt(String key, Cursor cursor) {
        return cursor.getInt(cursor.getColumnIndex(key));
    }

    /**
     * The count() aggregate always yields exactly one row, so moveToFirst succeeds even when
     * nothing matches. The unique-ticket rule keeps the count at 0 or 1.
     */
    public boolean isTicketFound(String ticketNumber) {

        Cursor cursor = null;
        int count = 0;
        try {
            cursor = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_TICKET_MASTER, 
            		new String[] {"count(" + TableTicketMaster.TICKET + ") AS count" }, TableTicketMaster.TICKET + "=?", 
            		new String[] {ticketNumber}, null);
            if (cursor != null) {
            	cursor.moveToFirst();
            	count = cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return (count > 0);
    }
}
