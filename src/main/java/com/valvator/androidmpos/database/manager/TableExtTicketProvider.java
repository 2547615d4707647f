/*
 * Keeps the ExternalTicketProvider table of externally sourced tickets and the operations around
 * its upload lifecycle. insertTicket queues a scanned ticket. updateValvaTorUploadStatus marks
 * every ticket of one transaction id. deleteSyncedTickets then purges the marked rows. The read
 * methods filter by transaction id and source, with Galaxy tickets selected by the GA enum name,
 * and map rows by column name through CursorUtil. isTicketFound checks whether a ticket string is
 * already queued.
 */
package com.valvator.androidmpos.database.manager;

import android.content.ContentValues;
import android.database.Cursor;

import com.valvator.androidmpos.MposApp;
import com.valvator.androidmpos.database.CursorUtil;
import com.valvator.androidmpos.database.Provider;
import com.valvator.androidmpos.enums.ExternalSourceType;
import com.valvator.androidmpos.tktprovider.ExtTicket;
import com.valvator.androidmpos.tktprovider.ExtTicketDetails;
import com.valvator.androidmpos.tktprovider.galaxy.GalaxyTicket;

import java.util.ArrayList;
import java.util.List;

/**
 * Local queue of externally scanned tickets. Rows start at ValvaTorUploadStatus 0, and
 * deleteSyncedTickets removes those set to 1.
 */
public class TableExtTicketProvider {

    public static final String TABLE_EXT_TKT_PROVIDER = "ExternalTicketProvider";
    private static final String ID = "ID";
    private static final String TICKET = "Ticket";
    private static final String SOURCE = "Source";
    private static final String VALVATOR_UPLOAD_STATUS = "ValvaTorUploadStatus";
    private static final String XACTION_ID = "xaction_id";
    private static final String VALIDATION = "validation";
    private static final String SOURCE_ID = "source_id";
    private static final String MULTI_USE = "multi_use";
    private static final String SCANNED_TIME = "ScannedTime";
    /**
     * UNIQUE(Ticket) ON CONFLICT REPLACE means scanning the same ticket again deletes the old row
     * and inserts a new one with a new ID. Since insertTicket never sets ValvaTorUploadStatus, the
     * status falls back to 0.
     */
    public static final String DATABASE_CREATE_TABLE_EXT_TKT_PROVIDER = "create table "
            + TABLE_EXT_TKT_PROVIDER
            + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT , "
            + TICKET + " VARCHAR(500) , "
            + SOURCE + " VARCHAR(100) , "
            + VALVATOR_UPLOAD_STATUS + " INTEGER DEFAULT 0, "
            + XACTION_ID + " VARCHAR(500), "
            + VALIDATION + " INTEGER, "
            + MULTI_USE + " INTEGER, "
            + SOURCE_ID + " INTEGER, "
            + SCANNED_TIME + " VARCHAR(50) "
            + ","
            + "UNIQUE(" + TICKET + ")" + " ON CONFLICT REPLACE"
            + ");";

    /**
     * The query methods here pass a null projection and read every column by name, so this array
     * only matters to callers of getField.
     */
    private static final String[] field = new String[]{ID,
            TICKET,
            SOURCE,
            VALVATOR_UPLOAD_STATUS,
            XACTION_ID,
            VALIDATION,
            MULTI_USE,
            SOURCE_ID,
            SCANNED_TIME};

    public static String[] getField() {
        return field;
    }

    /**
     * multiUse is stored as 1 or 0, and the reads below turn it back into a boolean by comparing
     * with 1. ID is not set, so AUTOINCREMENT assigns it.
     */
    public void insertTicket(ExtTicketDetails ticket) {

        ContentValues content = new ContentValues();
        content.put(TICKET, ticket.getTicket());
        content.put(SOURCE, ticket.getSource());
        content.put(SCANNED_TIME, ticket.getScannedTime());
        content.put(XACTION_ID, ticket.getxActionId());
        content.put(VALIDATION, ticket.getValidationId());
        content.put(MULTI_USE, ticket.isMultiUse() ? 1 : 0);
        content.put(SOURCE_ID, ticket.getSourceId());
        MposApp.getAppContext().getContentResolver().insert(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER, content);
    }

    /**
     * Only rows whose status is exactly 1 are removed. Rows still at 0, or at any other value,
     * stay queued.
     */
    public void deleteSyncedTickets() {
        String selection = VALVATOR_UPLOAD_STATUS + "=?";
        String[] selectionArgs = {"1"};
        MposApp.getAppContext().getContentResolver().delete(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER,
                selection,
                selectionArgs);
    }

    /**
     * The xaction_id match can hit many rows, so all tickets scanned under one transaction get the
     * same status in one call. The int is turned into its decimal text, for example 42 becomes
     * "42", for the bound argument.
     */
    public void updateValvaTorUploadStatus(int xactionId, int uploadStatus) {

        ContentValues content = new ContentValues();

        String selection = XACTION_ID + "=?";
        String[] selectionArgs = {Integer.toString(xactionId)};

        content.put(VALVATOR_UPLOAD_STATUS, uploadStatus);

        MposApp.getAppContext().getContentResolver().update(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER,
                content,
                selection,
                selectionArgs);
    }

    /**
     * Filters by transaction id and by the given source name. Only ticket, scanned time,
     * validation id and source id are copied, so multi-use is left unset on the results. Returns
     * an empty list when nothing matches.
     */
    public List<ExtTicket> getTicketsForMachineSeqNo(int xActionId, String source) {

        Cursor c = null;
        List<ExtTicket> results = new ArrayList<>();
        try {
            String XACTION_ID_AND_SORCE_USER = XACTION_ID + "=? AND " + SOURCE + "=?";
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER, null,
                    XACTION_ID_AND_SORCE_USER,
                    new String[]{Integer.toString(xActionId), source}, null);
            while (c != null && c.moveToNext()) {

                ExtTicket extTicket = new ExtTicket();
                extTicket.setTicket(CursorUtil.getString(TICKET, c));
                extTicket.setScannedTime(CursorUtil.getLong(SCANNED_TIME, c));
                extTicket.setValidationId(CursorUtil.getInt(VALIDATION, c));
                extTicket.setSourceId(CursorUtil.getInt(SOURCE_ID, c));
                results.add(extTicket);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return results;
    }

    /**
     * Unlike the list variants, this takes the transaction id as a String and binds it unchanged.
     * It returns null when no GA row matches, and if several match, only the last row read is
     * returned.
     */
    public GalaxyTicket getGalaxyTicket(String xActionId) {

        Cursor c = null;
        GalaxyTicket gaTicketDetails = null;
        try {
            String XACTION_ID_AND_SORCE_USER = XACTION_ID + "=? AND " + SOURCE + "=?";
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER, null,
                    XACTION_ID_AND_SORCE_USER,
                    new String[]{xActionId, ExternalSourceType.GA.name()}, null);
            while (c != null && c.moveToNext()) {

                gaTicketDetails = new GalaxyTicket();
                gaTicketDetails.setTicket(CursorUtil.getString(TICKET, c));
                gaTicketDetails.setScannedTime(CursorUtil.getLong(SCANNED_TIME, c));
                gaTicketDetails.setValidationId(CursorUtil.getInt(VALIDATION, c));
                gaTicketDetails.setSourceId(CursorUtil.getInt(SOURCE_ID, c));
                // Only a stored 1 maps to true; 0 and any other value map to false.
                gaTicketDetails.setMultiUse(CursorUtil.getInt(MULTI_USE, c) == 1);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return gaTicketDetails;
    }

    /**
     * Same filter as getTicketsForMachineSeqNo with the source fixed to GA, but multi-use is
     * copied too. Each row gets its own GalaxyTicket.
     */
    public List<GalaxyTicket> getGalaxyTicketsForMachineSeqNo(int xActionId) {

        Cursor c = null;
        List<GalaxyTicket> results = new ArrayList<>();
        try {
            String XACTION_ID_AND_SORCE_USER = XACTION_ID + "=? AND " + SOURCE + "=?";
            c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER, null,
                    XACTION_ID_AND_SORCE_USER,
                    new String[]{Integer.toString(xActionId), ExternalSourceType.GA.name()}, null);
            while (c != null && c.moveToNext()) {

                GalaxyTicket gaTicketDetails = new GalaxyTicket();
                gaTicketDetails.setTicket(CursorUtil.getString(TICKET, c));
                gaTicketDetails.setScannedTime(CursorUtil.getLong(SCANNED_TIME, c));
                gaTicketDetails.setValidationId(CursorUtil.getInt(VALIDATION, c));
                gaTicketDetails.setMultiUse(CursorUtil.getInt(MULTI_USE, c) == 1);
                gaTicketDetails.setSourceId(CursorUtil.getInt(SOURCE_ID, c));
                results.add(gaTicketDetails);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return results;
    }

    /**
     * Because Ticket is unique, the count is 0 or 1. A null cursor leaves the count at 0, so the
     * method returns false.
     */
    public boolean isTicketFound(String extTicket) {
        boolean flag = false;
        int ticketCount = 0;
        // The query runs before the try block, so if it throws there is no cursor to close. A
        // COUNT aggregate with no GROUP BY always yields one row, which is why moveToFirst
        // followed by getInt(0) is read without checking the result.
        Cursor c = MposApp.getAppContext().getContentResolver().query(Provider.CONTENT_URI_TABLE_EXT_TKT_PROVIDER,
                new String[]{"count(" + TICKET + ") AS count"},
                TICKET + "=?", new String[]{extTicket}, null);
        try {
            if (c != null) {
                c.moveToFirst();
                ticketCount = c.getInt(0);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        if (ticketCount > 0) {
            flag = true;
        }
        return flag;
    }
}
